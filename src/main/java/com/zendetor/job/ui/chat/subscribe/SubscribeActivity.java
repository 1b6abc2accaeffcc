package com.zendetor.job.ui.chat.subscribe;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Shell (home branch): the account issue writes this screen. */
public class SubscribeActivity extends AppCompatActivity {
    public static void skipTo(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), SubscribeActivity.class));
    }
}
