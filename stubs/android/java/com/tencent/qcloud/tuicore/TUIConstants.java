// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore), the IM SDK's chat screens, not served:
// the extras a chat screen is opened with.
package com.tencent.qcloud.tuicore;

public class TUIConstants {
    public static final class TUIChat {
        public static final String CHAT_ID = "chatId";
        public static final String CHAT_NAME = "chatName";
        public static final String CHAT_TYPE = "chatType";
    }
}
