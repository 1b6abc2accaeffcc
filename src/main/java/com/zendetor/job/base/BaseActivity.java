package com.zendetor.job.base;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.DialogUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.bean.ChangeSiteNameEvent;
import com.zendetor.job.bean.LatLngBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: inflates the binding, creates the view model, then runs initData and
 * setListener. Screens start their own requests (loadData) from initData.
 */
public abstract class BaseActivity<VM extends ViewModel, VB extends ViewBinding> extends AppCompatActivity {

    public VM mViewModel;
    public VB binding;

    protected abstract VB getViewBinding();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        mViewModel = new ViewModelProvider(this).get(viewModelClass(getClass(), BaseActivity.class));
        initData(savedInstanceState);
        setListener();
    }

    /** The class given for VM where the subclass extends the base. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> viewModelClass(Class<?> cls, Class<?> base) {
        while (cls != null && cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type vm = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (vm instanceof Class) {
                return (Class<T>) vm;
            }
        }
        throw new IllegalStateException("No view model type on " + cls);
    }

    public Context getContext() {
        return this;
    }

    public boolean isLogin() {
        UserInfoBean user = SystemConst.getUserInfoBean();
        return user != null && !StringUtils.isEmpty(user.getToken());
    }

    public boolean isPersonAccount() {
        return isLogin() && !SystemConst.getUserInfoBean().isCompanyAccount();
    }

    public boolean isCompanyAccount() {
        return isLogin() && SystemConst.getUserInfoBean().isCompanyAccount();
    }

    public void showLoading() {
        DialogUtils.INSTANCE.showLoading(this);
    }

    public void showLoading(String msg) {
        DialogUtils.INSTANCE.showLoading(this, msg);
    }

    public void cancelLoading() {
        DialogUtils.INSTANCE.cancelLoading();
    }

    public void skipIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void skipIntent(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void skipIntentForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void skipIntentForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    /** The text of a TextView or EditText, trimmed. */
    public String getStringByUI(TextView view) {
        return view.getText().toString().trim();
    }

    /** Whether the device's location service is on. */
    public boolean isLocEnable() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * One location fix; it reaches LatLngBean observers with the given type (0 home nearby,
     * 1 region screen, 3 search result, 4 company resumes), followed by a ChangeSiteNameEvent.
     */
    public void startLoc(int type) {
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LiveEventBus.get(LatLngBean.class).post(new LatLngBean(String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()), type, location.getCity()));
                LiveEventBus.get(ChangeSiteNameEvent.class).post(new ChangeSiteNameEvent());
            } else {
                LiveEventBus.get(LatLngBean.class).post(new LatLngBean("", "", type, ""));
            }
        });
        client.startLocation();
    }

    /** A bottom list picker with this title and the theme colour on OK; the caller fills and shows it. */
    public OptionPicker getOptionPicker(String title) {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(title);
        picker.getOkView().setTextColor(MyThemeUtils.mMainColorInt);
        return picker;
    }

    /** Shows the values of these codes, defaultIndex picked; OK hands on the index and its bean. */
    public void showSinglePicker(String title, List<CodeValueBean> data, int defaultIndex, OnOptionPickedListener listener) {
        List<String> values = new ArrayList<>();
        for (CodeValueBean bean : data) {
            values.add(bean.getValue());
        }
        OptionPicker picker = getOptionPicker(title);
        picker.setData(values);
        picker.setDefaultPosition(defaultIndex);
        picker.setOnOptionPickedListener((position, item) -> listener.onOptionPicked(position, data.get(position)));
        picker.show();
    }

    /** Takes the view out of its parent, if it has one. */
    public void removeFromSuperview(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A prompt to log in; its confirm opens the login screen for request code 1 (RESULT_OK once logged in). */
    public void showLogin(String title, String msg) {
        DialogUtils.INSTANCE.showMessage(this, title, msg, "去登录", "取消", () -> LoginActivity.skipTo(this, "", 1));
    }

    /**
     * Callback for a Resource: failures and errors are toasted unless a screen overrides them.
     */
    public class OnCallback<T> implements Resource.OnHandleCallback<T> {

        public OnCallback() {
        }

        @Override
        public void onSuccess(T data) {
        }

        @Override
        public void onFailure(String code, String msg) {
            onFailure(msg);
        }

        public void onFailure(String message) {
            cancelLoading();
            if (!StringUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            onFailure(SystemConst.errorMessage(throwable));
        }

        @Override
        public void onCompleted() {
        }
    }

    /**
     * Callback with one error hook (message and the code, null for a transport error) and onAfter,
     * which runs after every result.
     */
    public class OnResourceCallback<T> implements Resource.OnHandleCallback<T> {

        public OnResourceCallback() {
        }

        @Override
        public void onSuccess(T data) {
        }

        public void onError(String msg, Integer code) {
            if (!StringUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }

        public void onAfter() {
        }

        @Override
        public void onFailure(String code, String msg) {
            onError(msg, SystemConst.parseCode(code));
        }

        @Override
        public void onError(Throwable throwable) {
            onError(SystemConst.errorMessage(throwable), null);
        }

        @Override
        public void onCompleted() {
            onAfter();
        }
    }

    /**
     * Callback of a screen's first load: the loading dialog closes on any result, and the data
     * reaches loadSuccess.
     */
    public static class InitDataCallback<T> implements Resource.OnHandleCallback<T> {
        private final BaseActivity<?, ?> activity;

        public InitDataCallback(BaseActivity<?, ?> activity) {
            this.activity = activity;
        }

        public void loadSuccess(T data) {
        }

        @Override
        public void onSuccess(T data) {
            loadSuccess(data);
        }

        @Override
        public void onFailure(String code, String msg) {
            if (!StringUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            onFailure(null, SystemConst.errorMessage(throwable));
        }

        @Override
        public void onCompleted() {
            activity.cancelLoading();
        }
    }
}
