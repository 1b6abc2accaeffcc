/*
 * Gates app start-up: it blocks rooted devices, drops a duplicate launcher start, then asks for
 * privacy consent before requesting remote config. A successful config is stored globally and
 * triggers initPage, which records map and location privacy consent, waits 2.5 seconds and then
 * opens either the guide or the main flow. The guide reports back through onActivityResult with
 * REQUEST_GUIDE. skipMainPage starts the push, IM and WeChat SDKs only at that point, after
 * consent, and chooses the next screen from the stored user. The pending timer lives in
 * mCompositeDisposable and is cleared in onDestroy.
 */
package com.zendetor.job.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendetor.job.BuildConfig;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.databinding.ActivityWelcomeBinding;
import com.zendetor.job.push.PushHelper;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.chat.IMUtils;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DialogUtils;
import com.zendetor.job.utils.RootCheckUtils;
import com.zendetor.job.utils.wechat.WeChatUtils;
import com.zendetor.job.widget.popup.OnPrivacyPolicyListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<MainViewModel, ActivityWelcomeBinding> {

    /**
     * No intent flags are added, so the new instance joins the caller's task.
     */
    public static void skip(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWelcomeBinding getViewBinding() {
        return ActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Assigned just before initPage runs, so it is already filled whenever skipMainPage reads it.
     */
    ConfigBean mConfigBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Either root check ends the activity before any consent dialog or network request
        // happens.
        if (RootCheckUtils.checkRootPathSU() || RootCheckUtils.checkRootWhichSU()) {
            ToastUtils.showLong("ROOT设备无法登陆");
            finish();
            return;
        }
        // A non-root activity started by a launcher MAIN intent means the app already has screens
        // in this task, so finishing returns the user to them instead of restarting the splash
        // flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();

            String action = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The observer is registered first so it is in place before either branch of
        // showAgreePrivacyDialog calls getConfig.
        initDataCallback();
        showAgreePrivacyDialog();
    }

    private void initDataCallback() {
        mViewModel.getConfigLiveData().observe(this, resource -> resource.handler(new OnCallback<ConfigBean>() {

            @Override
            public void onSuccess(ConfigBean data) {
                // Stored globally before initPage, whose timer reads SystemConst.getConfig() for
                // guide images.
                SystemConst.setConfig(data);
                mConfigBean = data;
                initPage();
            }

            @Override
            public void onFailure(String message) {
                // On failure the splash shows the message and closes, so the user is never routed
                // anywhere.
                super.onFailure(message);
                ToastUtils.showLong(message);
                finish();
            }
        }));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {

    }

    private void showAgreePrivacyDialog() {
        // Consent is persisted, so the dialog appears only until it is accepted once. Both the
        // accept path and the already-agreed path end in getConfig.
        if (!SystemConst.hasAgreePrivacyAgreement()) {
            DialogUtils.INSTANCE.showPrivacyPolicyDialog(getContext(),
                    "https://app.example/account/agreement?from=shanyan",
                    "https://app.example/account/privacypolicy?from=shanyan",
                    new OnPrivacyPolicyListener() {
                @Override
                public void onBtnConfirm() {
                    //同意
                    SystemConst.setAgreePrivacyAgreement(true);
                    // Consent is saved before the config request, so initPushSDK's later consent
                    // check passes.
                    mViewModel.getConfig();
                }

                @Override
                public void onBtnCancel() {
                    //不同意
                    showRejectAgreePrivacyDialog();
                }

                @Override
                public void onSkipPage(String url, String title) {
                    // Opens the agreement page in a web view while the consent dialog stays behind
                    // it.
                    WebViewActivity.skipTo(WelcomeActivity.this, url, title, true);
                }
            });
        } else {
            mViewModel.getConfig();
        }
    }

    private void showRejectAgreePrivacyDialog() {
        DialogUtils.INSTANCE.showMessage(getContext(), "温馨提示"
                , "我们非常重视对您个人信息的保护，值得您信赖。如果不同意该政策，很遗憾我们将无法为您提供服务。"
                , "我再看看"
                , "退出应用"
                , () -> showAgreePrivacyDialog()
                , () -> System.exit(0));
    }

    /**
     * Called only from the config success callback, after the user has agreed. It marks the
     * search, location and map SDKs as having shown and accepted their privacy terms.
     */
    final void initPage() {
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        mCompositeDisposable = new CompositeDisposable();
        // After 2500 ms on the main thread, the guide opens only when showGuide is true and the
        // config lists at least one guide image. For example, showGuide true with an empty list
        // goes straight to skipMainPage.
        Disposable disposable = Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (SystemConst.showGuide() && SystemConst.getConfig().getAppGuideImage() != null && SystemConst.getConfig().getAppGuideImage().size() > 0) {
                        GuideActivity.skipTo(WelcomeActivity.this, REQUEST_GUIDE);
                    } else {
                        skipMainPage();
                    }
                });
        mCompositeDisposable.add(disposable);

        // The key is marked right after the check, so loginLog runs once per day for a logged-in
        // user. This runs immediately and does not wait for the timer.
        if (isLogin() && SystemConst.isFirstDaily("firstDailyLogin")) {
            SystemConst.setFirstDaily("firstDailyLogin");
            mViewModel.loginLog();
        }
    }

    private CompositeDisposable mCompositeDisposable;
    public static final int REQUEST_GUIDE = 0x0001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the guide moves on to the main flow.
        if (requestCode == REQUEST_GUIDE && resultCode == Activity.RESULT_OK) {
            skipMainPage();
        }
    }

    private void skipMainPage() {
        initSdk();
        UserInfoBean userInfoBean = SystemConst.getUserInfoBean();
        if (userInfoBean != null) {
            // Company mode needs both the company flag and a non-empty token. Any other stored
            // user gets person mode. With no stored user, the config flag sends them to login, and
            // otherwise to person mode.
            if (userInfoBean.isCompanyAccount() && !StringUtils.isEmpty(userInfoBean.getToken())) {
                MainActivity.skipToNoNewTask(this, MainActivity.MODE_COMPANY);
            } else {
                MainActivity.skipToNoNewTask(this, MainActivity.MODE_PERSON);
            }
        } else {
            if (mConfigBean != null && mConfigBean.isUnlogin_no_auth_entry_app()) {
                LoginActivity.skipTo(this, "", -1);
            } else {
                MainActivity.skipToNoNewTask(this, MainActivity.MODE_PERSON);
            }
        }

        // Removes the splash so Back from the next screen does not return to it.
        finish();
    }

    private void initSdk() {
        //推送
        initPushSDK();
        UMConfigure.setLogEnabled(false);
        //IM
        IMUtils.initIMSDK(getApplicationContext(), BuildConfig.imSdkAppId);
        //微信
        WeChatUtils.init(getApplicationContext());
    }

    private void initPushSDK() {
        PushHelper.preInit(getApplicationContext());
        // preInit always runs, but full init needs stored consent. In the main process it runs on
        // a new thread, and otherwise on the caller's thread.
        if (SystemConst.hasAgreePrivacyAgreement()) {
            if (UMUtils.isMainProgress(this)) {
                new Thread(() -> PushHelper.init(getApplicationContext(), "")).start();
            } else {
                PushHelper.init(getApplicationContext(), "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending timer so it cannot navigate after the activity is
        // destroyed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
