/*
 * Loads images from the network into views with Glide, and saves a remote image to the device's
 * picture collection. downloadImage decides whether the storage permission is needed and tells the
 * listener when a permission request starts and ends. save then fetches the bytes over OkHttp on a
 * worker thread and writes them through MediaStore, posting either success or a failure toast to
 * the main thread.
 */
package com.zendetor.job.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Images from the network.
 */
public class ImgUtils {
    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    // ---- company page ----

    public interface DownloadImageListener {
        void downloadSuccess();

        void permissionRequestStart();

        void permissionRequestEnd();
    }

    /**
     * Saves the image at the url to the album, asking for the storage permission where the system
     * needs it (before Android 10); the listener hears on the main thread.
     */
    public static void downloadImage(FragmentActivity activity, String url, DownloadImageListener listener) {
        // From Android 10, inserting a new image through MediaStore needs no storage permission,
        // so no request is made. The application context keeps the save independent of the
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            save(activity.getApplicationContext(), url, listener);
            return;
        }
        // The start and end calls bracket the permission prompt whatever the answer; a denial only
        // shows a toast, and downloadSuccess is not called.
        listener.permissionRequestStart();
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request((granted, grantedList, deniedList) -> {
            listener.permissionRequestEnd();
            if (granted) {
                save(activity.getApplicationContext(), url, listener);
            } else {
                ToastUtils.showShort("未获得存储权限，无法保存图片");
            }
        });
    }

    private static void save(Context context, String url, DownloadImageListener listener) {
        // OkHttp callbacks arrive on a background thread, so every toast and listener call is
        // posted through this main-thread handler.
        Handler main = new Handler(Looper.getMainLooper());
        HttpOkUtils.getInstance().download(url, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> ToastUtils.showShort("图片保存失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The try-with-resources closes the response in every case. A non-2xx status, a
                // failed insert and a failed write are all caught below and end in the same toast.
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    byte[] bytes = answer.body().bytes();
                    ContentValues values = new ContentValues();
                    // The display name is built from the current time in milliseconds with a .png
                    // extension, whatever the image's real type. The MIME type comes from the
                    // server's Content-Type header and falls back to image/png when the header is
                    // absent.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
                    values.put(MediaStore.Images.Media.MIME_TYPE, answer.header("Content-Type", "image/png"));
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        out.write(bytes);
                    }
                    main.post(listener::downloadSuccess);
                } catch (Exception e) {
                        main.post(() -> ToastUtils.showShort("图片保存失败"));
                }
            }
        });
    }
}
