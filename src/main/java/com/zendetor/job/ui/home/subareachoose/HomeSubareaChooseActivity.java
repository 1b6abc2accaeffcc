package com.zendetor.job.ui.home.subareachoose;

import androidx.appcompat.app.AppCompatActivity;

/** Shell (home branch): the account issue writes this screen. */
public class HomeSubareaChooseActivity extends AppCompatActivity {
}
