/*
 * Logs the user in with a phone number and password, or through WeChat. The view model's login
 * LiveData handles the answer by storing the user and token. The activity then sets RESULT_OK and
 * finishes. It opens the main screen on the side that matches the account type only if it was not
 * started for a result.
 */
package com.zendetor.job.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.bean.event.WechatRespEvent;
import com.zendetor.job.databinding.ActivityLoginBinding;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.wechat.WeChatUtils;

/**
 * Log in with phone and password, or with WeChat. The user and token are stored and the caller
 * gets RESULT_OK. A request code of -1 opens it without waiting for a result: the main screen
 * then follows, on the side of the account's type.
 */
public class LoginActivity extends BaseActivity<MainViewModel, ActivityLoginBinding> {
    public static final String EXTRA_FROM = "from";
    /**
     * This flag is set only when a real request code is given, and onSuccess checks it to decide
     * whether to open the main screen.
     */
    private static final String EXTRA_FOR_RESULT = "forResult";

    public static void skipTo(Activity activity, String from, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class).putExtra(EXTRA_FROM, from);
        // A requestCode of -1 starts the activity normally without the flag, so a successful login
        // also opens MainActivity.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent.putExtra(EXTRA_FOR_RESULT, true), requestCode);
        }
    }

    /**
     * This is the same as the Activity version, except that the result goes to the fragment's
     * onActivityResult.
     */
    public static void skipTo(Fragment fragment, String from, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), LoginActivity.class).putExtra(EXTRA_FROM, from);
        if (requestCode == -1) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent.putExtra(EXTRA_FOR_RESULT, true), requestCode);
        }
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViewModel.getLoginLiveData().observe(this, resource -> resource.handler(new OnCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                // The user and token are stored before any navigation, so the screens opened next
                // see the logged-in state.
                SystemConst.setUserInfoBean(data);
                if (!getIntent().getBooleanExtra(EXTRA_FOR_RESULT, false)) {
                    // A company account opens the company side, and any other account opens the
                    // person side.
                    MainActivity.skipToNoNewTask(LoginActivity.this, data.isCompanyAccount() ? MainActivity.MODE_COMPANY : MainActivity.MODE_PERSON);
                }
                // RESULT_OK is set in both cases. A caller waiting for a result reads it, and
                // otherwise it is ignored.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCompleted() {
                // Loading is cleared after success or failure, so a failed login leaves the form
                // usable.
                cancelLoading();
            }
        }));
        // WeChat's answer (from WXEntryActivity): the auth code is exchanged with the backend.
        // A cancelled or denied request carries no code.
        LiveEventBus.get(WechatRespEvent.class).observe(this, event -> {
            if (StringUtils.isEmpty(event.getAuthCode())) {
                ToastUtils.showShort("微信登录已取消");
            } else {
                showLoading();
                mViewModel.wechatLogin(event.getAuthCode());
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvLogin.setOnClickListener(v -> {
            showLoading();
            // The fields are passed as typed, and any checks happen in the view model.
            mViewModel.login(getStringByUI(binding.etPhone), getStringByUI(binding.etPassword));
        });
        binding.tvWechatLogin.setOnClickListener(v -> {
            // A false return from WeChatUtils.login means no request went out, and the message
            // tells the user WeChat is not installed.
            if (!WeChatUtils.login(this)) {
                ToastUtils.showShort("未安装微信，请使用手机号登录");
            }
        });
    }
}
