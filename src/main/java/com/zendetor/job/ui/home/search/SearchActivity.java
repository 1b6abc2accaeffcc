package com.zendetor.job.ui.home.search;

import androidx.appcompat.app.AppCompatActivity;

/** Shell (home branch): the search issue writes this screen. */
public class SearchActivity extends AppCompatActivity {
}
