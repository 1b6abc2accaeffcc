package com.zendetor.job.ui.my.person.myresume;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Shell (home branch): the account issue writes this screen. */
public class MyResumeActivity extends AppCompatActivity {
    public static void skipTo(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MyResumeActivity.class), requestCode);
    }
}
