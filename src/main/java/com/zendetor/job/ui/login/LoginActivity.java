package com.zendetor.job.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivityLoginBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * Log in. A request code of -1 opens it without waiting for a result.
 */
public class LoginActivity extends BaseActivity<MainViewModel, ActivityLoginBinding> {
    public static final String EXTRA_FROM = "from";

    public static void skipTo(Activity activity, String from, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class).putExtra(EXTRA_FROM, from);
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void skipTo(Fragment fragment, String from, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), LoginActivity.class).putExtra(EXTRA_FROM, from);
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
