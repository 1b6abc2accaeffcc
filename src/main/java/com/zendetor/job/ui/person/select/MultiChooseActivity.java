package com.zendetor.job.ui.person.select;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** Shell (home branch): the account issue writes this chooser. */
public class MultiChooseActivity extends AppCompatActivity {
    public static void skipTo(Activity activity, int type, String leftIds, String rightIds, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiChooseActivity.class), requestCode);
    }
}
