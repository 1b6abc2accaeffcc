package com.zendetor.job.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Calling a phone number: a confirm dialog, then the system dialler.
 */
public class CallPhoneUtils {

    public static void call(Context context, String title, String phone) {
        DialogUtils.INSTANCE.showMessage(context, title, phone, "呼叫", "取消",
                () -> context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
    }
}
