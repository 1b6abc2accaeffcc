// Stand-in for Tencent TUIKit's one-to-one chat screen (see TUIConstants): a plain screen titled
// with the chat's name; what is sent stays on the device (no chat service here), kept per chat id
// while the app runs.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIC2CChatActivity extends Activity {
    private static final Map<String, List<String>> SENT = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike TUIKit, no history comes from the IM service: only texts sent in this process to
        // the same chat id show, and a missing id becomes the key "null", shared by all such
        // chats.
        List<String> sent = SENT.computeIfAbsent(String.valueOf(getIntent().getStringExtra(TUIConstants.TUIChat.CHAT_ID)), k -> new ArrayList<>());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(TUIConstants.TUIChat.CHAT_NAME));
        title.setTextSize(17);
        title.setPadding(36, 36, 36, 36);
        page.addView(title);
        TextView messages = new TextView(this);
        messages.setText(String.join("\n", sent));
        messages.setGravity(Gravity.END);
        messages.setBackgroundColor(Color.parseColor("#F4F5F8"));
        page.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        EditText input = new EditText(this);
        input.setHint("输入消息");
        page.addView(input);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (!input.getText().toString().trim().isEmpty()) {
                sent.add(input.getText().toString().trim());
                messages.setText(String.join("\n", sent));
                input.setText("");
            }
        });
        page.addView(send);
        setContentView(page);
    }
}
