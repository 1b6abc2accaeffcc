package com.zendetor.job.ui.my.person.myresume.basic;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Shell (home branch): the account issue writes this screen. */
public class BasicPersonInfoActivity extends AppCompatActivity {
    public static void skipTo(Fragment fragment, int type, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), BasicPersonInfoActivity.class).putExtra("type", type), requestCode);
    }
}
