package com.zendetor.job.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUIConstants;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

/**
 * Chats through TUIKit's chat screens.
 */
public class TUIKitUtil {
    /** A one-to-one chat with the chat user, titled with the title. */
    public static void openChat(Context context, String userId, String title) {
        Intent intent = new Intent(context, TUIC2CChatActivity.class);
        intent.putExtra(TUIConstants.TUIChat.CHAT_ID, userId);
        intent.putExtra(TUIConstants.TUIChat.CHAT_NAME, title);
        intent.putExtra(TUIConstants.TUIChat.CHAT_TYPE, V2TIMConversation.V2TIM_C2C);
        context.startActivity(intent);
    }
}
