/*
 * Gives each page a shared startup path and shared helpers. onCreateView takes the binding from
 * the subclass, and onViewCreated resolves the VM class from the subclass's type arguments and
 * creates it scoped to this fragment. It then calls initData, setListener and loadData, in that
 * order. Login state comes from the user stored in SystemConst, and the loading dialog is the one
 * DialogUtils holds. OnCallback turns a Resource's failure and error hooks into two overridable
 * hooks that toast by default.
 */
package com.zendetor.job.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.MyUtils;
import com.zendetor.job.utils.DialogUtils;

/**
 * Base of the pages: inflates the binding, creates the view model, runs initData and setListener,
 * then loadData to start the page.
 */
public abstract class BaseFragment<VM extends ViewModel, VB extends ViewBinding> extends Fragment {

    public VM mViewModel;
    public VB binding;
    protected Activity mContext;
    /**
     * Optional and set by a subclass; when present, cancelLoading also stops its spinner, so
     * ending a request's loading ends pull-to-refresh too.
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected abstract VB getViewBinding();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void setListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting activity, captured on attach.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No inflater or container is passed on, so the subclass's getViewBinding inflates on its
        // own; binding must be set here because onViewCreated's initData uses it.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModelClass climbs from the concrete class to the one directly extending BaseFragment
        // and takes its first type argument; if that argument is a type variable rather than a
        // class, it throws IllegalStateException.
        mViewModel = new ViewModelProvider(this).get(BaseActivity.viewModelClass(getClass(), BaseFragment.class));
        // Views are prepared before listeners are attached, and loadData runs last so its requests
        // find both in place.
        initData(savedInstanceState);
        setListener();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view, so binding is null between here and the next onCreateView;
        // callbacks arriving in that gap must not touch it.
        binding = null;
    }

    public boolean isLogin() {
        UserInfoBean user = SystemConst.getUserInfoBean();
        return user != null && !StringUtils.isEmpty(user.getToken());
    }

    public boolean isPersonAccount() {
        // isLogin has already checked the stored user for null, so reading it again here is
        // guarded.
        return isLogin() && !SystemConst.getUserInfoBean().isCompanyAccount();
    }

    public boolean isCompanyAccount() {
        return isLogin() && SystemConst.getUserInfoBean().isCompanyAccount();
    }

    public void showLoading() {
        DialogUtils.INSTANCE.showLoading(requireContext());
    }

    public void cancelLoading() {
        DialogUtils.INSTANCE.cancelLoading();
        if (mSwipeRefreshLayout != null) {
            // A page without a SwipeRefreshLayout only closes the dialog.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void skipIntent(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void skipIntent(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getContext(), cls).putExtras(bundle));
    }

    public void skipIntentForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    public void skipIntentForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls).putExtras(bundle), requestCode);
    }

    /** The text of a TextView or EditText, trimmed. */
    public String getStringByUI(TextView view) {
        return view.getText().toString().trim();
    }

    /** A bottom list picker with this title and the theme colour on OK; the caller fills and shows it. */
    public OptionPicker getOptionPicker(String title) {
        // requireActivity throws if the fragment is not attached.
        OptionPicker picker = new OptionPicker(requireActivity());
        picker.setTitle(title);
        picker.getOkView().setTextColor(MyThemeUtils.mMainColorInt);
        return picker;
    }

    /** Gives a confirm popup the app's look: the theme colour on confirm, grey on cancel. */
    public void setConfirmPopupView(ConfirmPopupView view) {
        view.getConfirmTextView().setTextColor(MyThemeUtils.mMainColorInt);
        view.getCancelTextView().setTextColor(MyUtils.parseColor("#666666"));
    }

    /**
     * Callback for a Resource: failures reach onFailed(message, code), transport errors
     * onError(message, throwable); both are toasted unless a page overrides them.
     */
    public class OnCallback<T> implements Resource.OnHandleCallback<T> {

        public OnCallback() {
        }

        @Override
        public void onSuccess(T data) {
        }

        public void onFailed(String message, Integer code) {
            if (!StringUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }

        public void onError(String errorMessage, Throwable throwable) {
            if (!StringUtils.isEmpty(errorMessage)) {
                ToastUtils.showShort(errorMessage);
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            // The code arrives as text: "401" becomes 401, while null or a non-numeric code
            // becomes null.
            onFailed(msg, SystemConst.parseCode(code));
        }

        @Override
        public void onError(Throwable throwable) {
            // SystemConst.errorMessage returns the same network message for every throwable, and
            // the throwable itself is passed along for overrides.
            onError(SystemConst.errorMessage(throwable), throwable);
        }

        @Override
        public void onCompleted() {
        }
    }
}
