/*
 * Runs a job search from a keyword field. Pressing the keyboard's search action opens the result
 * screen with the field's text, and the screen loads no data of its own.
 */
package com.zendetor.job.ui.home.search;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivitySearchBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * The search page: a keyword field whose search action shows the jobs matching the keyword.
 */
public class SearchActivity extends BaseActivity<MainViewModel, ActivitySearchBinding> {

    @Override
    protected ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the field keeps its default handling for them.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The keyword is passed exactly as typed and may be empty.
            SearchResultActivity.skipTo(this, getStringByUI(binding.etSearch));
            // Returning true consumes the search action.
            return true;
        });
    }
}
