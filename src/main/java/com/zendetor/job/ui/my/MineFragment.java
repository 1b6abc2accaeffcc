/*
 * Account tab shown inside MainActivity. loadData and onHiddenChanged redraw the name, the account
 * line and the person or company entries from the user stored in SystemConst. Login and logout
 * both end in showSide, which restarts MainActivity in the other mode when the account type no
 * longer matches the mode the activity was started with. The company-home button asks the view
 * model for the logged-in company, and the observer in initData stores it in SystemConst before it
 * opens the detail page.
 */
package com.zendetor.job.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CompanyBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.databinding.FragmentMineBinding;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.company.position.release.CompanyPositionReleaseActivity;
import com.zendetor.job.ui.my.company.moneymanage.CompanyMoneyManageActivity;
import com.zendetor.job.ui.my.company.vip.VipRightsActivity;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.my.person.myresume.MyResumeActivity;
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity;
import com.zendetor.job.utils.DialogUtils;

/**
 * The account page ("/mine"): who is logged in, log in / log out, and the account's own screens:
 * a person's resume; a company's own page (its jobs), job posting, VIP rights and e-coins.
 */
public class MineFragment extends BaseFragment<MainViewModel, FragmentMineBinding> {
    /**
     * Request codes for the screens started from here; onActivityResult acts only on
     * REQUEST_LOGIN.
     */
    public static final int REQUEST_LOGIN = 1;
    public static final int REQUEST_MY_RESUME = 2;
    public static final int REQUEST_RELEASE_POSITION = 3;
    public static final int REQUEST_VIP_RIGHTS = 4;
    public static final int REQUEST_MONEY_MANAGE = 5;

    @Override
    protected FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The company's own page opens for the company record of the logged-in account.
        mViewModel.getMyCompanyLiveData().observe(this, resource -> resource.handler(new OnCallback<CompanyBean>() {
            @Override
            public void onSuccess(CompanyBean data) {
                // The company is stored in SystemConst before the detail page starts, so it is
                // already set when that page runs.
                SystemConst.setCompanyBean(data);
                CompanyDetailActivity.Companion.skipTo(requireContext(), data.getId());
            }
        }));
    }

    @Override
    protected void loadData() {
        showUser();
    }

    @Override
    protected void setListener() {
        binding.tvLogin.setOnClickListener(v -> {
            if (!isLogin()) {
                // The login result comes back through onActivityResult with REQUEST_LOGIN.
                LoginActivity.skipTo(this, "", REQUEST_LOGIN);
            } else {
                // Logout asks first. Only the confirm action clears the stored user, and showSide
                // then picks the mode for the logged-out state.
                DialogUtils.INSTANCE.showMessage(getContext(), "提示", "确定退出当前账号？", "退出登录", "取消", () -> {
                    SystemConst.setUserInfoBean(null);
                    showSide();
                });
            }
        });
        binding.tvMyResume.setOnClickListener(v -> MyResumeActivity.skipTo(this, REQUEST_MY_RESUME));
        // No screen opens here directly; the company page starts from the observer in initData
        // once getMyCompany delivers.
        binding.tvCompanyHome.setOnClickListener(v -> mViewModel.getMyCompany());
        binding.tvReleasePosition.setOnClickListener(v -> CompanyPositionReleaseActivity.skipTo(this, "", REQUEST_RELEASE_POSITION));
        binding.tvVipRights.setOnClickListener(v -> VipRightsActivity.skipTo(this, REQUEST_VIP_RIGHTS));
        binding.tvMoneyManage.setOnClickListener(v -> CompanyMoneyManageActivity.skipTo(this, REQUEST_MONEY_MANAGE));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Another screen may have logged in or out while this tab was hidden.
        if (!hidden && binding != null) {
            showUser();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login redraws or switches the screen; a cancelled login leaves the
        // page as it was.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            showSide();
        }
    }

    /** Moves to the side that fits the account (company or person), or shows the change here. */
    private void showSide() {
        int mode = isCompanyAccount() ? MainActivity.MODE_COMPANY : MainActivity.MODE_PERSON;
        // The mode MainActivity was started with (person when the extra is absent) is compared
        // with the account's mode. For example, a company login from a person-mode MainActivity
        // gives MODE_COMPANY != MODE_PERSON and restarts it at ROUTE_MINE in company mode.
        if (requireActivity().getIntent().getIntExtra(MainActivity.EXTRA_MODE, MainActivity.MODE_PERSON) != mode) {
            MainActivity.skipTo(requireContext(), MainActivity.ROUTE_MINE, mode);
        } else {
            showUser();
        }
    }

    private void showUser() {
        // user is read only when login is true, so the logged-out branches never touch it.
        UserInfoBean user = SystemConst.getUserInfoBean();
        boolean login = isLogin();
        binding.tvName.setText(login ? user.getNickname() : "未登录");
        binding.tvAccount.setText(!login ? "登录后查看简历与职位" : (isCompanyAccount() ? "企业账号 " : "个人账号 ") + user.getMobile());
        binding.tvLogin.setText(login ? "退出登录" : "登录");
        // The resume entry and the company block each depend only on the account type, not on each
        // other.
        binding.tvMyResume.setVisibility(isPersonAccount() ? View.VISIBLE : View.GONE);
        binding.llCompany.setVisibility(isCompanyAccount() ? View.VISIBLE : View.GONE);
    }
}
