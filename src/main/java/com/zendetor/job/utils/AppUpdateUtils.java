/*
 * Offers an app update and installs it. showUpdateDialog shows a dialog only when the offered
 * version code is higher than the running one and a url is present; when the update is forced, the
 * dialog has only the update button. Accepting calls download, which streams the package over
 * OkHttp into the cache directory on a worker thread. On success it moves back to the UI thread
 * for install, which hands the file to the system installer through the app's FileProvider.
 */
package com.zendetor.job.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.zendetor.job.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app-update offer: when the backend names a newer version, a dialog offers it (without a way
 * out when the update is forced); accepting downloads the package and opens the installer.
 */
public class AppUpdateUtils {

    public static void showUpdateDialog(Activity activity, int version, boolean forced, String url) {
        // Nothing is shown for a null activity, a null or empty url, or a version no newer than
        // the build. For example, with VERSION_CODE 12 an offer of 12 is ignored and an offer of
        // 13 is shown.
        if (activity == null || version <= BuildConfig.VERSION_CODE || url == null || url.isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(forced ? "当前版本已停止使用，请更新后继续使用" : "有新版本可用，是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, url));
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private static void download(Activity activity, String url) {
        ToastUtils.showShort("正在下载新版本…");
        // The fixed file name means each download overwrites the package left by the previous one.
        File apk = new File(activity.getCacheDir(), "update.apk");
        HttpOkUtils.getInstance().download(url, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.runOnUiThread(() -> ToastUtils.showShort("下载失败，请稍后重试"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    activity.runOnUiThread(() -> ToastUtils.showShort("下载失败，请稍后重试"));
                    return;
                } finally {
                    response.close();
                }
                // Reached only when the copy finished without an IOException; the callback runs
                // off the main thread, so installing is posted to the UI thread.
                activity.runOnUiThread(() -> install(activity, apk));
            }
        });
    }

    private static void install(Activity activity, File apk) {
        // The authority is the application id plus ".fileprovider" and must match a declared
        // FileProvider, or getUriForFile throws. The read grant lets the installer open the
        // content uri.
        Uri uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
