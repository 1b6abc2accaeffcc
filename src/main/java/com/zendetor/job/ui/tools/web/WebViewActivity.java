/*
 * Shows one web page inside the app, with an optional title bar and a back button that closes the
 * screen. Both skipTo methods build the same intent carrying the url, the title and whether to
 * show the bar. initData reads those extras back once the base activity has inflated the binding,
 * and setListener wires the back button.
 */
package com.zendetor.job.ui.tools.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivityWebViewBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * A web page in the app, under a title bar.
 */
public class WebViewActivity extends BaseActivity<MainViewModel, ActivityWebViewBinding> {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_TITLE = "showTitle";

    public static void skipTo(Context context, String url, String title, boolean showTitle) {
        context.startActivity(intent(context, url, title, showTitle));
    }

    public static void skipTo(Fragment fragment, String url, String title, boolean showTitle) {
        fragment.startActivity(intent(fragment.requireContext(), url, title, showTitle));
    }

    /**
     * The system needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity, such as the application context, so the flag is added only in that case.
     */
    private static Intent intent(Context context, String url, String title, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        binding.tvTitle.setText(title == null ? "" : title);
        // A missing showTitle extra defaults to true, so the bar shows unless a caller turns it
        // off; GONE also gives its space to the page.
        binding.clTitle.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
