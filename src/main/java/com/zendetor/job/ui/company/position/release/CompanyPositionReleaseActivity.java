/*
 * Lets a company create a new job posting or edit an existing one. initData sets up the map
 * preview and the event-bus listener, registers every view-model observer through initCallback,
 * then calls loadData to fetch the company. The company callback either fills defaults (create
 * mode, no "id" extra) or requests the job detail, whose callback fills the form; region choices
 * then trigger trade-area and sub-site lookups that drive the map preview. Picker screens return
 * through onActivityResult and the bottom popup returns through BottomChooseReleaseEvent, all
 * writing into shared m-prefixed fields that the submit handler validates and packs into one map.
 * A successful post or save finishes with RESULT_OK, except that a new post may first pass through
 * the authentication and company-info requests.
 */
package com.zendetor.job.ui.company.position.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.Resource;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.BottomChooseReleaseEvent;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.CompanyBean;
import com.zendetor.job.bean.CompanyInfoBean;
import com.zendetor.job.bean.CompanySubsiteBean;
import com.zendetor.job.bean.JobDetailBean;
import com.zendetor.job.bean.MultiChooseRightBean;
import com.zendetor.job.bean.ReleasePositionDetailBean;
import com.zendetor.job.bean.ReleasePositionEditBean;
import com.zendetor.job.bean.TradeAreaBean;
import com.zendetor.job.common.Common;
import com.zendetor.job.databinding.ActivityPositionReleaseBinding;
import com.zendetor.job.databinding.InfoWindowJobDetailBinding;
import com.zendetor.job.databinding.ItemBasicInfoBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.company.select.CompanyChooseCategoryActivity;
import com.zendetor.job.ui.company.select.CompanyLabelFilterActivity;
import com.zendetor.job.ui.company.select.CompanyWelfareActivity;
import com.zendetor.job.ui.map.MapAddressSelectActivity;
import com.zendetor.job.ui.my.EditContentActivity;
import com.zendetor.job.ui.person.select.MultiChooseActivity;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.DialogUtils;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.click.ClickUtils;
import com.zendetor.job.widget.popup.BottomChooseReleasePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布职位
 */
public class CompanyPositionReleaseActivity extends BaseActivity<MainViewModel, ActivityPositionReleaseBinding> {

    /**
     * Opens this screen for a result with an "id" extra; a null or empty id opens it in create
     * mode and a non-empty id in edit mode. Because a bundle is always attached, initData's extras
     * check passes and the observers and loading are set up.
     */
    public static void skipTo(BaseActivity context, String id, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        context.skipIntentForResult(CompanyPositionReleaseActivity.class, bundle, requestCode);
    }


    /**
     * Same as the activity overload, for callers that are fragments; the result goes back through
     * the fragment's request code.
     */
    public static void skipTo(BaseFragment context, String id, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        context.skipIntentForResult(CompanyPositionReleaseActivity.class, bundle, requestCode);
    }

    /**
     * Assigned only in the getMyCompany callback. The detail callback reads getIs_service from it,
     * and the detail request is only issued from that same callback after the assignment. The
     * create-mode submit callback also reads isIs_vip from it.
     */
    CompanyBean mCompanyBean;

    /**
     * Setup order matters: the option lists are built first, then initView sets the row labels,
     * then the map view is created. Observers are registered only when extras exist, and loadData
     * runs last.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Whatever list SystemConst returns replaces the empty one, and its first entry is
        // removed. After that, index 0 counts as full-time: a code equal to entry 0 sets mPartTime
        // false and any other code sets it true, here and in showWorkTypeOptions.
        mWorkTypeBeans = new ArrayList<>();
        mWorkTypeBeans = SystemConst.getWorkTypeList();
        mWorkTypeBeans.remove(0);

        // Code "0" (not accepted) sits at index 0, so new jobs default to it. The detail callback
        // maps a stored code back to an index through getSelectIndex.
        mFreshGraduateBeans = new ArrayList<>();
        mFreshGraduateBeans.add(new CodeValueBean("0", "不接受"));
        mFreshGraduateBeans.add(new CodeValueBean("1", "接受"));

        // Stays empty until the company callback fills it from config. While it is empty,
        // setPositionContractVisibleOrInvisible leaves mPrivacyCode at its field default of "1".
        mPrivacyBeans = new ArrayList<>();

        // initView only sets texts, hints and visibilities on the binding. It must run before any
        // callback writes values into the same rows.
        initView();

        // The TextureMapView has to get onCreate with the saved state before getMap is called. The
        // other lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and
        // onDestroy.
        mMapView = binding.mapView;
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // Zoom controls and all gestures are turned off, so the map only shows a static preview. A
        // tap reaches the setOnMapClickListener registered in setListener, which opens the address
        // picker instead.
        mUiSettings = mAMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setLogoBottomMargin(-60);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setAllGesturesEnabled(false);
        mUiSettings.setLogoBottomMargin(-60);

//        设置自定义Window样式
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // A fresh info-window binding is inflated on every call and shows the marker's
            // snippet, which is always mAddressName. Markers only call showInfoWindow when that
            // name is non-empty.
            @Override
            public View getInfoWindow(Marker marker) {

                InfoWindowJobDetailBinding infoWindow = InfoWindowJobDetailBinding.inflate(getLayoutInflater());

                infoWindow.tvInfoAddress.setText(marker.getSnippet());

                return infoWindow.getRoot();
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here is allowed because getInfoWindow above already supplies the
                // whole window view.
                return null;
            }
        });

        // The popup opened from the three headcount, education and experience cells posts this
        // event. Each event overwrites all three values together, whichever cell opened the popup.
        // The popup is dismissed only when the event asks for it, so one popup can post several
        // updates.
        LiveEventBus.get(BottomChooseReleaseEvent.class)
                .observe(this, bottomChooseReleaseEvent -> {

                    if (mPopupView != null) {
                        if (bottomChooseReleaseEvent.isDismiss()) {
                            mPopupView.dismiss();
                        }
                    }

                    // The codes are what submission sends, and the values are only display text.
                    // mPeoples is also passed back into the next popup as its starting value.
                    mPeoples = bottomChooseReleaseEvent.getPeopleNum();
                    mEduCode = bottomChooseReleaseEvent.getEduCode();
                    mEduValue = bottomChooseReleaseEvent.getEduValue();
                    mWorkExpCode = bottomChooseReleaseEvent.getWorkExpCode();
                    mWorkExpValue = bottomChooseReleaseEvent.getWorkExpValue();

                    binding.peoples.tvPeopleNum.setText(String.valueOf(mPeoples));
                    binding.peoples.tvEduValue.setText(mEduValue);
                    binding.peoples.tvWoekExpValue.setText(mWorkExpValue);

                });

        // Without extras no observers are registered and nothing is loaded, so the form stays
        // blank. Both skipTo helpers always attach a bundle.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
            // All shared observers are registered before the mode branch. The branch only picks
            // which submit-result observer to add.
            initCallback();
            // Create mode. Here a successful releaseJob either finishes at once or starts the
            // topping pre-authentication chain: authentication center, then company info, then
            // finish.
            if (TextUtils.isEmpty(mId)) {
                binding.btConfirm.setText("发布职位");
                mViewModel.releaseJobLiveData().observe(this, jobDetailBeanResource -> jobDetailBeanResource.handler(new OnCallback<JobDetailBean>() {
                    @Override
                    public void onSuccess(JobDetailBean jobDetailBean) {
                        cancelLoading();

                        // A positive topping price for the company's vip or non-vip tier starts
                        // the chain. It records the new job id, marks the pending request type so
                        // the authentication callback knows to fetch company info, and sets
                        // mPreTop to true when the job's is_validated is anything but 1.
                        if (SystemConst.getConfig().getTopJobPrice(mCompanyBean.isIs_vip()) > 0) {
                            //开启预认证并设置置顶权限
                            mAuthenticationJobId = jobDetailBean.getId();
                            mAuthenticationJobType = TYPE_AUTHENTICATION_TOP_JOB;
                            mPreTop = jobDetailBean.getIs_validated() != 1;

                            //获取权限
                            mViewModel.companyAuthenticationCenter(mAuthenticationJobType);
                        } else {
                            // With no topping price, the post is complete: toast, return
                            // RESULT_OK, close.
                            ToastUtils.showShort("发布成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                }));
            } else {
                // Edit mode: a successful save only toasts and finishes, with no topping flow.
                binding.btConfirm.setText("保存");
                mViewModel.getReleasePositionEditLiveData().observe(this, releasePositionEditBeanResource -> releasePositionEditBeanResource.handler(new OnCallback<ReleasePositionEditBean>() {
                    @Override
                    public void onSuccess(ReleasePositionEditBean releasePositionEditBean) {
                        cancelLoading();
                        ToastUtils.showShort("修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
            }
            // Only the company is requested here. Everything else, including the job detail in
            // edit mode, is chained from the company callback.
            loadData();
        }
    }

    //config招聘配置关键字，is_vip是否会员 true为会员配置，false为非会员配置
    private void initPrivacyBeansByIsVip(boolean is_vip) {
        // The vip and non-vip configs each hold their own comma-separated list of allowed privacy
        // codes.
        if (is_vip) {
            initPrivacyBeans(SystemConst.getConfig().getVip_is_privacy());
        } else {
            initPrivacyBeans(SystemConst.getConfig().getIs_privacy());
        }
    }

    //config招聘配置关键字，为空时全部显示
    private void initPrivacyBeans(String privacyCodes) {

        // An empty config means all three options are offered in the order 0, 1, 2. The order
        // comes from the config string: "2,0" gives [fully hidden, fully public], and index 0
        // ("2") becomes the default for a new job.
        if (TextUtils.isEmpty(privacyCodes))
            privacyCodes = "0,1,2";

        // The list is cleared and refilled each time the company callback runs, so repeated loads
        // do not stack entries.
        if (mPrivacyBeans == null)
            mPrivacyBeans = new ArrayList<>();
        if (mPrivacyBeans.size() > 0)
            mPrivacyBeans.clear();

        // Tokens must match exactly. " 1" with a space, or any code other than 0, 1 or 2, adds
        // nothing, and a repeated code adds a duplicate option.
        String[] split = privacyCodes.split(",");
        for (String s : split) {
            if (s.equals("1")) {
                mPrivacyBeans.add(new CodeValueBean("1", "投递可看（投递简历后可查看联系方式）"));
            } else if (s.equals("2")) {
                mPrivacyBeans.add(new CodeValueBean("2", "完全隐藏（求职者无法查看）"));
            } else if (s.equals("0")) {
                mPrivacyBeans.add(new CodeValueBean("0", "完全公开（可直接查看联系方式）"));
            }
        }

    }

    /**
     * Registers one observer per view-model stream. The company, job-detail, pre-title, trade-area
     * and sub-site results fill the form, and the authentication, company-info and top-job results
     * end the screen with RESULT_OK.
     */
    private void initCallback() {
        mViewModel.getTradeAreaLiveData().observe(this, listResource -> listResource.handler(new OnCallback<List<TradeAreaBean>>() {
            @Override
            public void onSuccess(List<TradeAreaBean> tradeAreaBeans) {
                // A non-empty trade list makes the row's menu container visible. An empty one
                // hides it and clears the chosen trade, so no stale trade id from another site is
                // submitted.
                if (tradeAreaBeans.size() > 0) {
                    binding.positionTrade.cslMenu.setVisibility(View.VISIBLE);
                } else {
                    binding.positionTrade.cslMenu.setVisibility(View.GONE);
                    mTradeId = "";
                    mTradeName = "";
                    binding.positionTrade.tvInfoValue.setText(mTradeName);
                }
            }
        }));

        mViewModel.getCompanySubsiteLiveData().observe(this, companySubsiteBeanResource -> companySubsiteBeanResource.handler(new OnCallback<CompanySubsiteBean>() {
            @Override
            public void onSuccess(CompanySubsiteBean companySubsiteBean) {

                // The preview uses the company sub-site's location only when the configured resume
                // sub-site is non-empty and equals that sub-site's site value. In every other case
                // the map is cleared and the placeholder is shown.
                String resume_sub_site = SystemConst.getConfig().getResume_sub_site();

                if (TextUtils.isEmpty(resume_sub_site)) {

                    mAMap.clear();
                    showMap(false);

                } else {
                    if (resume_sub_site.equals(companySubsiteBean.getSite())) {

                        // The location list is read as [lng, lat], and at least two entries are
                        // needed. For example, [117.3, 32.3] gives mLat 32.3 and mLng 117.3.
                        if (companySubsiteBean.getLocation() != null && companySubsiteBean.getLocation().size() > 1) {
                            mLat = companySubsiteBean.getLocation().get(1);
                            mLng = companySubsiteBean.getLocation().get(0);
                            // This path sets the coordinates but not mAddressId, so a form that
                            // only has this preview still submits address_id as "".
                            mLatLng = new LatLng(companySubsiteBean.getLocation().get(1), companySubsiteBean.getLocation().get(0));
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14f));
                            // Zoom 14 centres on the point. The snippet is whatever mAddressName
                            // holds, which is null in a new job until an address is picked.
                            mMarker = mAMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_loc))
                                    .position(mLatLng)
                                    .snippet(mAddressName));

//                            设置定位点
                            mAMap.setPointToCenter(DensityUtil.dp2px(getContext(), 167.5f), DensityUtil.dp2px(getContext(), 90f));

                            // The info window is opened only when there is a name to show,
                            // matching the adapter that prints the snippet.
                            if (!TextUtils.isEmpty(mAddressName)) {
                                mMarker.showInfoWindow();
                            }

                            showMap(true);
                        } else {
                            mAMap.clear();
                            showMap(false);
                        }

                    } else {
                        mAMap.clear();
                        showMap(false);
                    }

                }

            }
        }));

        // Runs once the company is loaded. It rebuilds the privacy options for the company's vip
        // tier, then fills defaults (create mode) or requests the job detail (edit mode).
        mViewModel.getMyCompanyLiveData().observe(this, companyBeanResource -> companyBeanResource.handler(new OnCallback<CompanyBean>() {
            @Override
            public void onSuccess(CompanyBean companyBean) {

                mCompanyBean = companyBean;

                initPrivacyBeansByIsVip(mCompanyBean.isIs_vip());

                // Create mode, so the form is prefilled from the company's profile.
                if (TextUtils.isEmpty(mId)) {
                    // Service companies (is_service 1) pick a recruiting-company prefix from
                    // pre-titles. Once the row is visible, submit refuses an empty prefix.
                    if (mCompanyBean.getIs_service() == 1) {
                        mViewModel.getPreTitles();
                        binding.positionCompany.cslMenu.setVisibility(View.VISIBLE);
                    } else {
                        binding.positionCompany.cslMenu.setVisibility(View.GONE);
                    }
                    //默认工作类型
                    mWorkTypeCode = mWorkTypeBeans.get(0).getCode();
                    // New-job defaults: the first remaining work type (full-time), one person, and
                    // education and experience code "0" shown as "不限". Salary stays empty and must
                    // be entered before submit.
                    mPartTime = false;
                    binding.positionNature.tvInfoValue.setText(mWorkTypeBeans.get(0).getValue());
                    mPeoples = 1;
                    binding.peoples.tvPeopleNum.setText(String.valueOf(mPeoples));
                    mEduCode = "0";
                    mEduValue = "不限";
                    binding.peoples.tvEduValue.setText(mEduValue);
                    mWorkExpCode = "0";
                    mWorkExpValue = "不限";
                    binding.peoples.tvWoekExpValue.setText(mWorkExpValue);

                    // A region of 0 means the company has none, so the area stays empty and no
                    // sub-site lookup runs at the end of this branch. mSiteId is not set here, so
                    // the first area pick also clears the trade.
                    if (mCompanyBean.getRegion() != 0) {
                        mRegionId = String.valueOf(mCompanyBean.getRegion());
                        binding.positionArea.tvInfoValue.setText(SystemConst.getResumeRegionName(mCompanyBean.getRegion()));
                    }
                    // Contact fields are copied from the company only as editable starting text.
                    // Submission reads them back from the edit boxes.
                    binding.positionWorkAddress.edtInfoValue.setText(companyBean.getAddress());
                    binding.positionContact.edtInfoValue.setText(companyBean.getContact_name());
                    binding.positionPhone1.edtInfoValue.setText(companyBean.getMobile());
                    binding.positionPhone2.edtInfoValue.setText(companyBean.getPhone());

                    // Index 0 of the fresh-graduate list is "0", so new jobs default to not
                    // accepting graduates.
                    mFreshGraduateCode = mFreshGraduateBeans.get(0).getCode();
                    binding.graduate.tvInfoValue.setText(mFreshGraduateBeans.get(0).getValue());

                    // The welfare ids are kept for submission and for the welfare screen. The
                    // labels are shown only when the company has welfare values.
                    mWelfareIds = companyBean.getWelfare();
                    if (companyBean.getWelfare_value() != null) {
                        binding.positionWelfare.tvWelfareValue.setVisibility(View.GONE);
                        binding.positionWelfare.lvWelfare.setVisibility(View.VISIBLE);
                        binding.positionWelfare.lvWelfare.setLabels(SystemConst.getWelfare(companyBean.getWelfare_value()), (label, position, data1) -> data1.getValue());
                    } else {
                        binding.positionWelfare.tvWelfareValue.setVisibility(View.VISIBLE);
                        binding.positionWelfare.lvWelfare.setVisibility(View.GONE);
                    }
                    binding.email.edtInfoValue.setText(companyBean.getEmail());
                    binding.qq.edtInfoValue.setText(companyBean.getQq());

                    // An empty code selects index 0 of the privacy list just rebuilt, so a new job
                    // takes the first option the config allows.
                    setPositionContractVisibleOrInvisible("");

                    // The sub-site lookup needs a region, and its callback decides whether the map
                    // preview appears.
                    if (!TextUtils.isEmpty(mRegionId))
                        mViewModel.getCompanySubsite();
                } else {
                    // Edit mode. The detail callback fills every field, and this request is made
                    // only after mCompanyBean is set.
                    mViewModel.getReleasePositionDetail(mId);
                }

                // The auto-refresh section shows for service companies and for vip non-service
                // companies. The detail callback checks this visibility before applying the job's
                // refresh settings.
                if (companyBean.getIs_service() == 1) {
                    binding.llJobRefresh.setVisibility(View.VISIBLE);
                } else if (companyBean.getIs_service() == 0 && companyBean.isIs_vip()) {
                    binding.llJobRefresh.setVisibility(View.VISIBLE);
                } else {
                    binding.llJobRefresh.setVisibility(View.GONE);
                }

                // The map section depends only on the config switch. The detail callback sets it
                // the same way again.
                if (SystemConst.getConfig().isMap_switch()){
                    binding.cslMap.setVisibility(View.VISIBLE);
                }else {
                    binding.cslMap.setVisibility(View.GONE);
                }
            }
        }));

        // Fills the form from a stored job. It is kept in mReleasePositionDetailBean so the
        // pre-title callback can split its title later.
        mViewModel.getReleasePositionDetailLiveData().observe(this, releasePositionDetailBeanResource -> releasePositionDetailBeanResource.handler(new OnCallback<ReleasePositionDetailBean>() {
            @Override
            public void onSuccess(ReleasePositionDetailBean releasePositionDetailBean) {
                mReleasePositionDetailBean = releasePositionDetailBean;

                // For service companies the title is split into prefix and name once the pre-title
                // list arrives. Otherwise the whole stored title becomes the name with no prefix.
                if (mCompanyBean.getIs_service() == 1) {
                    mViewModel.getPreTitles();
                    binding.positionCompany.cslMenu.setVisibility(View.VISIBLE);
                } else {
                    mName = releasePositionDetailBean.getTitle();
                    mPreTitle = "";
                    binding.positionName.edtInfoValue.setText(mName);
                    binding.positionCompany.cslMenu.setVisibility(View.GONE);
                }

                // The category is restored only when both sub-area (left) and category (right) are
                // present. It is displayed as "left-right", the same format onActivityResult uses.
                if (releasePositionDetailBean.getInfo_subarea() != null && releasePositionDetailBean.getInfo_category() != null) {
                    mPositionLeftId = String.valueOf(releasePositionDetailBean.getInfo_subarea().getId());
                    mPositionRightId = String.valueOf(releasePositionDetailBean.getInfo_category().getId());
                    mPositionLeftName = releasePositionDetailBean.getInfo_subarea().getName();
                    mPositionRightName = releasePositionDetailBean.getInfo_category().getName();

                    binding.positionType.tvInfoValue.setText(mPositionLeftName + "-" + mPositionRightName);
                }

                // The work type decides part-time the same way showWorkTypeOptions does: any code
                // other than the first remaining entry's.
                mWorkTypeCode = String.valueOf(releasePositionDetailBean.getWork_type());
                mPartTime = !mWorkTypeCode.equals(mWorkTypeBeans.get(0).getCode());
                mType = releasePositionDetailBean.getSalary_model();
                mUnit = releasePositionDetailBean.getSalary_unit();
                Log.d(TAG, "onSuccess: " + mType);
                binding.positionNature.tvInfoValue.setText(releasePositionDetailBean.getWork_type_value());
                // A salary_face of 1 means negotiable. That only matters on the full-time path
                // below, and it is overwritten on every load.
                mFace = releasePositionDetailBean.getSalary_face() == 1;
                mLow = String.valueOf(releasePositionDetailBean.getSalary_low());
                mHigh = String.valueOf(releasePositionDetailBean.getSalary_high());
                // Part-time label example: mUnit 2, mLow "150" and mType "day" give "150元/天(日结)".
                if (mPartTime) {
                    binding.salaryRange.tvInfoValue.setText(getSalaryUnit());
                } else {
                    if (mFace) {
                        mLow = null;
                        mHigh = null;
                        binding.salaryRange.tvInfoValue.setText("薪资面议");
                    } else {
                        // Stored bounds of 0 and 0 count as no salary. The fields are nulled and
                        // the label blanked, so submit fails until a salary is entered. Otherwise,
                        // for example, 3000 and 5000 show "3000-5000元/月".
                        if (mLow.equals("0") && mHigh.equals("0")) {
                            mLow = null;
                            mHigh = null;
                            binding.salaryRange.tvInfoValue.setText("");
                        } else {
                            binding.salaryRange.tvInfoValue.setText(mLow + "-" + mHigh + "元/月");
                        }
                    }

                }

                // Headcount, education and experience are restored as both codes and display
                // values. The same fields feed the bottom popup.
                mPeoples = releasePositionDetailBean.getPeoples();
                binding.peoples.tvPeopleNum.setText(String.valueOf(mPeoples));

                // Codes are stored as strings of the server's numbers. Submission parses mEduCode
                // back with Integer.parseInt.
                mEduCode = String.valueOf(releasePositionDetailBean.getEdu());
                mEduValue = releasePositionDetailBean.getEdu_value();
                binding.peoples.tvEduValue.setText(mEduValue);

                mWorkExpCode = String.valueOf(releasePositionDetailBean.getWork_years());
                mWorkExpValue = releasePositionDetailBean.getWork_years_value();
                binding.peoples.tvWoekExpValue.setText(mWorkExpValue);

                mPositionDesc = releasePositionDetailBean.getContent();
                binding.positionDescription.tvInfoValue.setText(mPositionDesc);

                // The region code is converted to a string and parsed back to an int for the name
                // lookup, and the string form is what submit sends.
                if (releasePositionDetailBean.getRegionInfo() != null) {
                    mRegionId = String.valueOf(releasePositionDetailBean.getRegionInfo().getCode());
                    binding.positionArea.tvInfoValue.setText(SystemConst.getResumeRegionName(Integer.parseInt(mRegionId)));

                    // Trade areas are looked up by the site id of the job's region, which the
                    // trade picker also takes.
                    mSiteId = String.valueOf(releasePositionDetailBean.getRegionInfo().getSite_id());
                    mViewModel.getTradeArea(mSiteId);
                }

                // A missing trading area leaves mTradeId as it was: null on a fresh screen.
                if (releasePositionDetailBean.getTrading_area() != null) {
                    mTradeId = String.valueOf(releasePositionDetailBean.getTrading_area().getId());
                    mTradeName = releasePositionDetailBean.getTrading_area().getName();
                    binding.positionTrade.tvInfoValue.setText(mTradeName);
                }

                // Only an address with at least two location entries ([lng, lat]) gets a preview
                // and an mAddressId. Without one, address_id is sent as "".
                if (releasePositionDetailBean.getAddressInfo() != null && releasePositionDetailBean.getAddressInfo().getLocation() != null) {
                    if (releasePositionDetailBean.getAddressInfo().getLocation().size() > 1) {
                        mAddressId = releasePositionDetailBean.getAddressInfo().getId();
                        showMap(true);
                        mAddressName = releasePositionDetailBean.getAddressInfo().getName();
                        mLat = releasePositionDetailBean.getAddressInfo().getLocation().get(1);
                        mLng = releasePositionDetailBean.getAddressInfo().getLocation().get(0);
                        mLatLng = new LatLng(mLat, mLng);
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14f));
                        mMarker = mAMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_loc))
                                .position(mLatLng)
                                .snippet(mAddressName));

        //                            设置定位点
                        mAMap.setPointToCenter(DensityUtil.dp2px(getContext(), 167.5f), DensityUtil.dp2px(getContext(), 90f));

                        // As in the other marker paths, the window opens only for a non-empty
                        // address name.
                        if (!TextUtils.isEmpty(mAddressName)) {
                            mMarker.showInfoWindow();
                        }
                    }
                }

                // Contact details come from the job, not from the company profile used in create
                // mode.
                binding.positionWorkAddress.edtInfoValue.setText(releasePositionDetailBean.getAddress());
                binding.positionContact.edtInfoValue.setText(releasePositionDetailBean.getContact_name());
                binding.positionPhone1.edtInfoValue.setText(releasePositionDetailBean.getContact_mobile());
                binding.positionPhone2.edtInfoValue.setText(releasePositionDetailBean.getContact_phone());

                // A stored code that is not in the fresh-graduate list falls back to index 0
                // through getSelectIndex, but mFreshGraduateCode keeps the stored code.
                mFreshGraduateCode = String.valueOf(releasePositionDetailBean.getFresh_graduate());
                binding.graduate.tvInfoValue.setText(mFreshGraduateBeans.get(getSelectIndex(mFreshGraduateCode, mFreshGraduateBeans)).getValue());

                // mWelfares is rebuilt from the job's welfare values so the label view and the
                // welfare screen agree with the ids.
                mWelfareIds = releasePositionDetailBean.getWelfare();
                mWelfares = SystemConst.getWelfare(releasePositionDetailBean.getWelfare_value());
                if (TextUtils.isEmpty(mWelfareIds)) {
                    binding.positionWelfare.tvWelfareValue.setVisibility(View.VISIBLE);
                    binding.positionWelfare.lvWelfare.setVisibility(View.GONE);
                } else {
                    binding.positionWelfare.lvWelfare.setLabels(mWelfares, (label, position, data) -> data.getValue());
                    binding.positionWelfare.tvWelfareValue.setVisibility(View.GONE);
                    binding.positionWelfare.lvWelfare.setVisibility(View.VISIBLE);
                }
                binding.email.edtInfoValue.setText(releasePositionDetailBean.getContact_email());
                binding.qq.edtInfoValue.setText(releasePositionDetailBean.getQq());

                // A stored privacy code the current config no longer allows falls back to the
                // first allowed option. For example, a job saved as "2" under config "0,1" becomes
                // "0", and the tip below is then shown for it.
                mPrivacyCode = String.valueOf(releasePositionDetailBean.getIs_privacy());
                setPositionContractVisibleOrInvisible(mPrivacyCode);
                if (mPrivacyCode.equals("0")) {
                    binding.tvContractOpenTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tvContractOpenTips.setVisibility(View.GONE);
                }

                // If the section is hidden, the field defaults stay (5 hours, flag 0) and are
                // still submitted.
                if (binding.llJobRefresh.getVisibility() == View.VISIBLE) {
                    // The hours are applied first and the flag second. An hours value of 0 forces
                    // the flag to 0, but the job's stored flag is then applied anyway.
                    setRefreshCronText(releasePositionDetailBean.getRefresh_cron());
                    setIsRefreshCron(releasePositionDetailBean.getIs_refresh_cron());
                }


                // This lookup runs after the job's own address marker is placed. Depending on
                // whether the configured sub-site matches, its callback either adds a sub-site
                // marker or clears the map and hides the preview.
                if (!TextUtils.isEmpty(mRegionId))
                    mViewModel.getCompanySubsite();

                if (SystemConst.getConfig().isMap_switch()){
                    binding.cslMap.setVisibility(View.VISIBLE);
                }else {
                    binding.cslMap.setVisibility(View.GONE);
                }
            }
        }));

        // Stores the prefixes for the picker. In edit mode it also splits the stored title on ":",
        // which is the format submit builds as "prefix:name".
        mViewModel.getPreTitlesLiveData().observe(this, listResource -> listResource.handler(new OnCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                mPreTitles = strings;
                if (mReleasePositionDetailBean != null) {
                    // split breaks on every colon. "X:Driver" gives prefix "X" and name "Driver",
                    // while "X:Driver:Night" keeps only "Driver" as the name.
                    String[] split = mReleasePositionDetailBean.getTitle().split("\\:");
                    if (split.length == 1) {
                        mName = split[0];
                        mPreTitle = "";
                    } else {
                        // The prefix is kept only if it appears in the current list. Otherwise
                        // mPreTitle stays empty, and submit asks for a company to be chosen.
                        mName = split[1];
                        mPreTitle = "";
                        for (String title : mPreTitles)
                            if (split[0].equals(title)) {
                                mPreTitle = split[0];
                            }
                    }
                    binding.positionName.edtInfoValue.setText(mName);
                    binding.positionCompany.tvInfoValue.setText(mPreTitle);
                }

            }
        }));

        // Any success from the top-job stream closes the screen with RESULT_OK.
        mViewModel.getTopJobLiveData().observe(this, resource -> resource.handler(new OnCallback() {
            @Override
            public void onSuccess(Object data) {
                setResult(RESULT_OK);
                finish();
            }
        }));

        // Last step of the topping chain: once the company info has been refetched after
        // authentication, the screen closes with RESULT_OK.
        mViewModel.getCompanyInfoLiveData().observe(this, new Observer<Resource<CompanyInfoBean>>() {
            @Override
            public void onChanged(Resource<CompanyInfoBean> companyInfoBeanResource) {
                companyInfoBeanResource.handler(new OnCallback<CompanyInfoBean>() {
                    @Override
                    public void onSuccess(CompanyInfoBean companyInfoBean) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });

        // Handles the result of the authentication request started after a new post with a topping
        // price.
        mViewModel.getCompanyAuthenticationCenterLiveData().observe(this, resource -> resource.handler(new OnCallback() {
            @Override
            public void onSuccess(Object o) {
                // Only the topping type has follow-up work, which is to refetch the company info
                // whose callback finishes the screen.
                switch (mAuthenticationJobType) {
                    case TYPE_AUTHENTICATION_TOP_JOB:
                        //获取权限后刷新展示
                        mViewModel.getCompanyInfo();
                        break;
                }
                // The type is reset so a later emission of this stream does not repeat the
                // follow-up.
                mAuthenticationJobType = "";
            }

            // On failure the job is already posted, so every branch still returns RESULT_OK.
            @Override
            public void onFailure(String code, String message) {
                // This one code shows a message dialog and closes only when the user confirms it.
                // Any other code gets the default failure handling, then closes at once.
                if ("800400".equals(code)) {
                    //待审核
                    DialogUtils.INSTANCE.showMessage(getContext(), "提示", "请等待客服审核", "好的", () -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                } else {
                    super.onFailure(code, message);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));

    }

    /**
     * Sets the privacy row from a code. An empty or unknown code selects index 0. With no options
     * built yet, mPrivacyCode and the label stay as they were.
     */
    final void setPositionContractVisibleOrInvisible(String code) {
        if (mPrivacyBeans != null && mPrivacyBeans.size() > 0) {
            int selectIndex = 0;
            if (!TextUtils.isEmpty(code))
                selectIndex = getSelectIndex(code, mPrivacyBeans);

            mPrivacyCode = mPrivacyBeans.get(selectIndex).getCode();
            binding.hide.tvInfoValue.setText(mPrivacyBeans.get(selectIndex).getValue());
        }
        LogUtils.v("mPrivacyCode : " + mPrivacyCode + "   value : " + binding.hide.tvInfoValue.getText().toString());
    }

    /**
     * Labels every form row. Every text-entry row gets an edit box through setEditOrText(false).
     * The trade row starts hidden, and the optional section starts expanded, with "收起" as the
     * state marker that showOptions reads.
     */
    private void initView() {
        binding.positionName.tvInfoName.setText("职位名称");
        setEditOrText(binding.positionName, false, "请输入职位名称+亮点");
        binding.positionCompany.tvInfoName.setText("招聘公司");
        binding.positionCompany.tvInfoValue.setHint("请选择招聘公司");
        binding.positionType.tvInfoName.setText("职位类别");
        binding.positionType.tvInfoValue.setHint("请选择职位类别");
        binding.positionNature.tvInfoName.setText("职位性质");
        binding.positionNature.tvInfoValue.setHint("请选择职位性质");
        binding.salaryRange.tvInfoName.setText("薪资待遇");
        binding.salaryRange.tvInfoValue.setHint("请输入薪资待遇");
        binding.positionDescription.tvInfoName.setText("职位描述");
        binding.positionDescription.tvInfoValue.setHint("请输入职位具体要求");
        binding.positionDescription.tvInfoValue.setMaxLines(3);
        binding.positionArea.tvInfoName.setText("工作区域");
        binding.positionArea.tvInfoValue.setHint("请选择工作区域");
        binding.positionTrade.tvInfoName.setText("所在商圈");
        binding.positionTrade.tvInfoNeed.setVisibility(View.GONE);
        binding.positionTrade.tvInfoValue.setHint("请选择所在商圈");
        // The whole trade item is hidden here. The trade-area callback only changes the visibility
        // of the item's menu container.
        binding.positionTrade.getRoot().setVisibility(View.GONE);
        binding.tvMapTips.setVisibility(View.VISIBLE);
        binding.positionWorkAddress.tvInfoName.setText("工作地点");
        setEditOrText(binding.positionWorkAddress, false, "请填写工作地点");
        binding.positionContact.tvInfoName.setText("联系人");
        setEditOrText(binding.positionContact, false, "请输入联系人");
        binding.positionPhone1.tvInfoName.setText("联系方式一");
        setEditOrText(binding.positionPhone1, false, "请输入");
        binding.positionPhone2.tvInfoName.setText("联系方式二");
        binding.positionPhone2.tvInfoNeed.setVisibility(View.GONE);
        setEditOrText(binding.positionPhone2, false, "请输入");
        binding.tvTitle.setText("选填信息");
        binding.tvOptionClose.setText("收起");
        Glide.with(this).load(R.drawable.option_up).into(binding.ivOptionClose);
        binding.cslOption.setVisibility(View.VISIBLE);
        binding.graduate.tvInfoName.setText("可接受应届毕业生");
        binding.graduate.tvInfoValue.setHint("请选择");
        binding.positionWelfare.tvWelfareName.setText("职位福利");
        binding.positionWelfare.tvInfoNeed.setVisibility(View.GONE);
        binding.email.tvInfoName.setText("联系邮箱");
        setEditOrText(binding.email, false, "请输入邮箱");
        binding.email.edtInfoValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.email.tvInfoNeed.setVisibility(View.GONE);
        binding.qq.tvInfoName.setText("微信/QQ");
        setEditOrText(binding.qq, false, "请输入微信或QQ");
        binding.qq.tvInfoNeed.setVisibility(View.GONE);
        binding.hide.tvInfoName.setText("联系方式显示");
        binding.hide.tvInfoValue.setHint("请选择");

        // Hidden until the company callback decides from is_service and vip.
        binding.llJobRefresh.setVisibility(View.GONE);
        binding.refreshCron.tvInfoName.setText("自动刷新");
        // The field default of 5 is shown at first as "每5小时刷新".
        setRefreshCronText(mRefreshCron);

        // For one specific application package id, the row that toggles coin use when refreshes
        // run out is hidden. mIsRefreshCron is still submitted with whatever value it holds.
        if (AppUtils.getAppPackageName().equals("com.echuzhou.job")) {
            binding.isRefreshCron.cslMenu.setVisibility(View.GONE);
        } else {
            binding.isRefreshCron.cslMenu.setVisibility(View.VISIBLE);
            binding.isRefreshCron.tvInfoName.setText("开启后当刷新次数不足时使用虚拟币自动刷新");
            setIsRefreshCron(mIsRefreshCron);
            binding.isRefreshCron.tvInfoNeed.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the hours and updates the label. 0 means off and also forces the coin flag to 0,
     * while for example 12 shows "每12小时刷新".
     */
    final void setRefreshCronText(int hours) {
        mRefreshCron = hours;

        if (hours == 0) {
            binding.refreshCron.tvInfoValue.setText("关闭自动刷新");
            setIsRefreshCron(0);
        } else {
            binding.refreshCron.tvInfoValue.setText(String.format("每%d小时刷新", hours));
        }
    }

    /**
     * Only 1 shows "是". Any other value shows "否" but is still stored and submitted as given.
     */
    final void setIsRefreshCron(int isRefreshCron) {
        mIsRefreshCron = isRefreshCron;
        String value = isRefreshCron == 1 ? "是" : "否";
        binding.isRefreshCron.tvInfoValue.setText(value);
    }

    /**
     * true makes a read-only text with a more-arrow, and false makes an edit box. INVISIBLE keeps
     * the hidden view's space so both layouts line up, and every call in this class passes false.
     */
    private void setEditOrText(ItemBasicInfoBinding item, boolean isText, String hint) {
        if (isText) {
            item.tvInfoValue.setHint(hint);
            item.tvInfoValue.setVisibility(View.VISIBLE);
            item.edtInfoValue.setVisibility(View.INVISIBLE);
            item.ivInfoMore.setVisibility(View.VISIBLE);
        } else {
            item.edtInfoValue.setHint(hint);
            item.tvInfoValue.setVisibility(View.INVISIBLE);
            item.edtInfoValue.setVisibility(View.VISIBLE);
            item.ivInfoMore.setVisibility(View.GONE);
        }
    }

    /**
     * The label's current text is the only state. A label of "收起" (collapse) hides the section and
     * changes to "展开" (expand), so initView must start with the same string.
     */
    public void showOptions() {
        if (getStringByUI(binding.tvOptionClose).equals("收起")) {
            binding.tvOptionClose.setText("展开");
            Glide.with(this).load(R.drawable.option_down).into(binding.ivOptionClose);
            binding.cslOption.setVisibility(View.GONE);
        } else {
            binding.tvOptionClose.setText("收起");
            Glide.with(this).load(R.drawable.option_up).into(binding.ivOptionClose);
            binding.cslOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left sub-area and right category. They are empty until picked or loaded, and submit needs
     * both.
     */
    String mPositionLeftId = "";
    String mPositionRightId = "";
    String mPositionLeftName = "";
    String mPositionRightName = "";
    /**
     * Part-time settlement mode that getSalaryUnit switches on. It starts as "" so the switch
     * matches nothing.
     */
    String mType = "";
    /**
     * Salary bounds as strings. They are nulled for negotiable pay or a 0–0 stored range, and
     * emptied when the work type category changes.
     */
    String mLow, mHigh;
    /**
     * Coordinates of the current preview point, set from a picked address, the job's address or
     * the company sub-site.
     */
    double mLat, mLng;
    /**
     * Region id sent as "region". Together with the displayed area name it is required on submit.
     */
    String mRegionId;
    String mTradeId;
    String mTradeName;
    /**
     * 0 means no picked address, and submit then sends "" for address_id.
     */
    int mAddressId;
    String mAddressName;
    String mPositionDesc;
    String mName;
    /**
     * Null or empty selects create mode, and is also used on submit to choose release or edit.
     */
    private String mId;
    String mWorkTypeCode;
    String mEduCode;
    String mEduValue;
    String mWorkExpCode;
    String mWorkExpValue;
    /**
     * Field defaults stay in force until a list or a loaded job replaces them. The privacy default
     * "1" is used if no privacy options are built.
     */
    String mFreshGraduateCode = "0";
    String mPrivacyCode = "1";
    /**
     * Null until the pre-title response arrives, and taps on the company row do nothing while it
     * is null.
     */
    private List<String> mPreTitles;
    String mPreTitle;
    String mWelfareIds;
    List<CodeValueBean> mWelfares;

    /**
     * Headcount shown in the popup cell and sent as "peoples".
     */
    int mPeoples;
    List<CodeValueBean> mWorkTypeBeans;
    List<CodeValueBean> mFreshGraduateBeans;
    private List<CodeValueBean> mPrivacyBeans;
    /**
     * Chooses both which salary screen opens and which salary keys submission sends.
     */
    boolean mPartTime;

    private UiSettings mUiSettings;
    private TextureMapView mMapView;
    AMap mAMap;
    LatLng mLatLng;

    Marker mMarker;
    boolean mFace;
    int mUnit;
    ReleasePositionDetailBean mReleasePositionDetailBean;

    /**
     * Each child screen is started with its own code, and onActivityResult matches on it together
     * with RESULT_OK.
     */
    public static final int REQUEST_POSITION = 2;
    public static final int REQUEST_SALARY = 3;
    public static final int REQUEST_DESC = 4;
    public static final int REQUEST_AREA = 5;
    public static final int REQUEST_TRADE = 6;
    public static final int REQUEST_ADDRESS_MAP = 15;
    public static final int REQUEST_WELFARE = 11;
    private static final String TAG = "CompanyPositionRelease";

    // 自动刷新相关
    private int mRefreshCronIndex = 5;
    /**
     * mRefreshCron is the interval in hours (0 means off), sent as refresh_cron. mRefreshCronIndex
     * is only the picker's preselected position; it starts at 5 and is not updated when a job is
     * loaded.
     */
    private int mRefreshCron = 5;
    private int mIsRefreshCron;

    // 置顶预认证相关
    int mAuthenticationJobId = 0;
    /**
     * Empty when no authentication follow-up is pending, and set to the topping type right before
     * the request.
     */
    private String mAuthenticationJobType = "";
    /**
     * True when the new job's is_validated is not 1, recorded before authentication.
     */
    boolean mPreTop;
    public static final String TYPE_AUTHENTICATION_TOP_JOB = "topInfoInAll";


    /**
     * Entry point of the load chain: the company result decides every following request.
     */
    @Override
    public void loadData() {
        mViewModel.getMyCompany();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_POSITION && resultCode == Activity.RESULT_OK) {
            // The category screen returns one serializable choice carrying both the left and right
            // ids and names.
            MultiChooseRightBean result = (MultiChooseRightBean) data.getExtras().getSerializable("result");
            mPositionLeftName = result.getLeftName();
            mPositionLeftId = String.valueOf(result.getLeftId());
            mPositionRightName = result.getName();
            mPositionRightId = String.valueOf(result.getId());
            binding.positionType.tvInfoValue.setText(mPositionLeftName + "-" + mPositionRightName);
        }
        if (requestCode == REQUEST_SALARY && resultCode == Activity.RESULT_OK) {
            // The salary screen reports which mode it edited. Part-time keeps the mode, amount and
            // unit, while full-time clears the unit and keeps the negotiable flag and the bounds.
            boolean partTime = data.getBooleanExtra("partTime", false);
            if (partTime) {
                mType = data.getStringExtra("type");
                mLow = data.getStringExtra("low");
                mHigh = data.getStringExtra("low");
                mUnit = data.getIntExtra("unit", 0);
                binding.salaryRange.tvInfoValue.setText(getSalaryUnit());
            } else {
                // The negotiable flag nulls both bounds, so submit sends salary_face 1 without low
                // or high.
                mFace = data.getBooleanExtra("face", false);
                mLow = data.getStringExtra("low");
                mHigh = data.getStringExtra("high");
                mUnit = 0;
                if (mFace) {
                    mLow = null;
                    mHigh = null;
                    binding.salaryRange.tvInfoValue.setText("薪资面议");
                } else {
                    binding.salaryRange.tvInfoValue.setText(mLow + "-" + mHigh + "元/月");
                }
            }
        }
        // The description comes back as plain text and is shown in the three-line preview.
        if (requestCode == REQUEST_DESC && resultCode == Activity.RESULT_OK) {
            mPositionDesc = data.getStringExtra("content");
            binding.positionDescription.tvInfoValue.setText(mPositionDesc);
        }
        // selectLeftIds carries the site id and selectRightIds the region id. The trade list is
        // then reloaded for that site.
        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK) {
            Bundle result = data.getExtras();
            String selectRightNames = result.getString("selectRightNames");
            String selectLeftIds = result.getString("selectLeftIds");
            // Picking a different site invalidates the chosen trade area. On a new job's first
            // pick mSiteId is null, so the trade is cleared as well.
            if (!selectLeftIds.equals(mSiteId)) {
                mTradeId = "";
                mTradeName = "";
                binding.positionTrade.tvInfoValue.setText(mTradeName);
            }

            // Assigned only after the comparison above, so the check sees the previous site.
            mSiteId = selectLeftIds;
            mRegionId = result.getString("selectRightIds");
            binding.positionArea.tvInfoValue.setText(selectRightNames);

            mViewModel.getTradeArea(mSiteId);
        }
        // The trade picker returns an id and a name as string extras.
        if (requestCode == REQUEST_TRADE && resultCode == Activity.RESULT_OK) {
            mTradeId = data.getStringExtra("id");
            mTradeName = data.getStringExtra("name");
            binding.positionTrade.tvInfoValue.setText(mTradeName);
        }
        // A picked address shows the preview, stores the id, name and coordinates, and places a
        // new marker with the name as snippet.
        if (requestCode == REQUEST_ADDRESS_MAP && resultCode == Activity.RESULT_OK) {
            showMap(true);
            Bundle result = data.getExtras();
            mAddressId = result.getInt("addressId");
            mAddressName = result.getString("addressName");
            mLat = result.getDouble("lat");
            mLng = result.getDouble("lng");
            mLatLng = new LatLng(result.getDouble("lat"), result.getDouble("lng"));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14f));
            mMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_loc))
                    .position(mLatLng)
                    .snippet(mAddressName));

//                            设置定位点
            mAMap.setPointToCenter(DensityUtil.dp2px(getContext(), 167.5f), DensityUtil.dp2px(getContext(), 90f));

            if (!TextUtils.isEmpty(mAddressName)) {
                mMarker.showInfoWindow();
            }

        }
        // The welfare screen returns the id string for submission and the value list for the
        // labels. Empty ids bring back the placeholder text.
        if (requestCode == REQUEST_WELFARE && resultCode == Activity.RESULT_OK) {
            Bundle result = data.getExtras();
            mWelfareIds = result.getString("ids");
            mWelfares = result.getParcelableArrayList("welfare");

            if (TextUtils.isEmpty(mWelfareIds)) {
                binding.positionWelfare.tvWelfareValue.setVisibility(View.VISIBLE);
                binding.positionWelfare.lvWelfare.setVisibility(View.GONE);
            } else {
                binding.positionWelfare.lvWelfare.setLabels(mWelfares, (label, position, data1) -> data1.getValue());
                binding.positionWelfare.tvWelfareValue.setVisibility(View.GONE);
                binding.positionWelfare.lvWelfare.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the part-time label from mUnit (1 per hour, 2 per day, 3 per time) and mType. For
     * example, unit 1, mLow "20" and mType "week" give "20元/时(周结)". An unknown unit leaves only
     * the settlement suffix, and mHigh is never shown.
     */
    public String getSalaryUnit() {
        String label = "";
        switch (mUnit) {
            case 1:
                label = mLow + "元/时";
                break;
            case 2:
                label = mLow + "元/天";
                break;
            case 3:
                label = mLow + "元/次";
                break;
        }
        // An mType outside the four listed modes adds no suffix.
        switch (mType) {
            case "endAll":
                label += "(完工结算)";
                break;
            case "day":
                label += "(日结)";
                break;
            case "week":
                label += "(周结)";
                break;
            case "month":
                label += "(月结)";
                break;
        }
        return label;
    }

    /**
     * Wires every row, the map and the submit button. Pickers write straight into the shared
     * fields, and the labels mirror them.
     */
    @Override
    protected void setListener() {
        binding.titleRelease.ivLeft.setOnClickListener(v -> {
            finish();
        });
        // The company picker opens only after the pre-titles have loaded. It starts on the current
        // prefix, or on index 0 when there is none.
        binding.positionCompany.cslMenu.setOnClickListener(v -> {
            if (mPreTitles != null) {
                OptionPicker picker = getOptionPicker("选择招聘公司");
                picker.setData(mPreTitles);
                picker.setDefaultPosition(getPreTitleIndex(mPreTitle, mPreTitles));
                picker.setOnOptionPickedListener((position, item) -> {
                    mPreTitle = mPreTitles.get(position);
                    binding.positionCompany.tvInfoValue.setText(mPreTitle);
                });
                picker.show();
            }
        });
        // The category screen is opened with the current right id so it can preselect it.
        binding.positionType.cslMenu.setOnClickListener(v -> CompanyChooseCategoryActivity.skipTo(this, 2, mPositionRightId, REQUEST_POSITION));
        binding.positionNature.cslMenu.setOnClickListener(v -> showWorkTypeOptions());
        // The salary screen has two entry overloads: part-time passes the mode, amount and unit,
        // and full-time passes the negotiable flag and both bounds.
        binding.salaryRange.cslMenu.setOnClickListener(v -> {
            if (mPartTime) {
                CompanyReleaseSalaryActivity.skipTo(this, mType, mLow, mUnit, REQUEST_SALARY);
            } else {
                CompanyReleaseSalaryActivity.skipTo(this, mFace, mLow, mHigh, REQUEST_SALARY);
            }
        });

        // The three cells open the same popup on tabs 0, 1 and 2 with the current values. The
        // popup is kept in mPopupView so the event-bus listener can dismiss it.
        binding.peoples.cslOne.setOnClickListener(v -> {
            mPopupView = new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .isViewMode(true)
                    .asCustom(new BottomChooseReleasePopup(this, 0, mPeoples, mEduCode, mWorkExpCode))
                    .show();
        });

        binding.peoples.cslTwo.setOnClickListener(v -> {
            mPopupView = new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .isViewMode(true)
                    .asCustom(new BottomChooseReleasePopup(this, 1, mPeoples, mEduCode, mWorkExpCode))
                    .show();
        });

        binding.peoples.cslThree.setOnClickListener(v -> {
            mPopupView = new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .isViewMode(true)
                    .asCustom(new BottomChooseReleasePopup(this, 2, mPeoples, mEduCode, mWorkExpCode))
                    .show();
        });

        // The description editor gets a title, hint, current text, a bullet template and the
        // current category id.
        binding.positionDescription.cslMenu.setOnClickListener(v -> EditContentActivity.skipTo(this, "职位描述", "详细清晰的职位描述能获得更多求职者的关注", mPositionDesc, "· 岗位职责\n· 任职要求\n· 亮点说明", mPositionRightId, REQUEST_DESC));
        // The area picker in mode 6 is opened with the current region id selected.
        binding.positionArea.cslMenu.setOnClickListener(v -> {
            MultiChooseActivity.skipTo(this, 6, mRegionId, REQUEST_AREA);
        });
        // The trade picker needs the site id, which is set by an area pick or a loaded job's
        // region.
        binding.positionTrade.cslMenu.setOnClickListener(v -> CompanyLabelFilterActivity.skipTo(this, CompanyLabelFilterActivity.TYPE_TRADE_AREA, mSiteId, mTradeId, REQUEST_TRADE));
        binding.tvMapTips.setOnClickListener(v -> MapAddressSelectActivity.skipTo(this, mAddressId, REQUEST_ADDRESS_MAP));

        // Map gestures are off, so a tap anywhere on the map opens the address picker just as the
        // edit link does.
        mAMap.setOnMapClickListener(latLng -> {
            MapAddressSelectActivity.skipTo(this, mAddressId, REQUEST_ADDRESS_MAP);
        });

        binding.tvMapEdit.setOnClickListener(v -> MapAddressSelectActivity.skipTo(this, mAddressId, REQUEST_ADDRESS_MAP));

        // After confirmation, the address id, name and point are cleared and the marker is
        // removed, so submit then sends address_id "".
        binding.tvMapClear.setOnClickListener(v -> {
            DialogUtils.INSTANCE.showMessage(getContext(), "提示", "确认清除地图位置", () -> {
                mAddressId = 0;
                mAddressName = "";
                mLatLng = null;
                if (mMarker != null) {
                    mMarker.hideInfoWindow();
                    mMarker.remove();
                    mMarker = null;
                }
                showMap(false);
            });
        });

        //自动刷新
        binding.refreshCron.cslMenu.setOnClickListener(view -> {
            // The options come from two parallel arrays: hours in AUTO_REFRESH_TIME and labels in
            // AUTO_REFRESH_TIME_CONTENT, indexed together. The loop runs over the labels, so the
            // hours array must be at least as long.
            List<CodeValueBean> list = new ArrayList<>();
            for (int i = 0; i < Common.AUTO_REFRESH_TIME_CONTENT.length; i++) {
                list.add(new CodeValueBean(String.valueOf(Common.AUTO_REFRESH_TIME[i]), Common.AUTO_REFRESH_TIME_CONTENT[i]));
            }
            // The picked index becomes the next preselection, and its hours are applied. An option
            // of 0 hours also turns the coin flag off.
            DialogUtils.INSTANCE.showCustomSingleSelectPopup(this, "选择自动刷新周期", list, mRefreshCronIndex, index -> {
                mRefreshCronIndex = index;
                setRefreshCronText(Common.AUTO_REFRESH_TIME[index]);
            });
        });

        binding.isRefreshCron.cslMenu.setOnClickListener(view -> {
            // The coin toggle is blocked while refresh is off, which keeps the flag at the 0 that
            // setRefreshCronText forced.
            if (mRefreshCron == 0) {
                ToastUtils.showShort("您已关闭自动刷新");
                return;
            }

            List<CodeValueBean> list = new ArrayList<>();
            list.add(new CodeValueBean("1", "是"));
            list.add(new CodeValueBean("0", "否"));
            // The picker always opens on "是" (index 0), whatever the current flag. The chosen code
            // "1" or "0" is parsed into the flag.
            DialogUtils.INSTANCE.showCustomSingleSelectPopup(this, "刷新次数不足是否使用虚拟币", list, 0, index -> {
                setIsRefreshCron(Integer.parseInt(list.get(index).getCode()));
            });
        });


        // Both the label and the arrow toggle the optional section through the same label-driven
        // switch.
        binding.tvOptionClose.setOnClickListener(view -> {
            showOptions();
        });
        binding.ivOptionClose.setOnClickListener(view -> {
            showOptions();
        });

        // The fresh-graduate, welfare and privacy rows open pickers that write their code fields
        // directly.
        binding.graduate.cslMenu.setOnClickListener(v -> showFreshGraduate());
        binding.positionWelfare.csl.setOnClickListener(v -> CompanyWelfareActivity.skipTo(this, mWelfareIds, REQUEST_WELFARE));
        binding.hide.cslMenu.setOnClickListener(v -> showPrivacy());

        // Checks the fields in a fixed order and stops at the first failure with a toast. Only
        // when all pass does it build the payload and send it to create or edit.
        ClickUtils.viewClick(binding.btConfirm, view -> {
            // The name comes from the edit box, trimmed, and overwrites any name set by the
            // loaders.
            mName = binding.positionName.edtInfoValue.getText().toString().trim();
            String workAddress = getStringByUI(binding.positionWorkAddress.edtInfoValue);
            String contactName = getStringByUI(binding.positionContact.edtInfoValue);
            String phone1 = getStringByUI(binding.positionPhone1.edtInfoValue);
            String phone2 = getStringByUI(binding.positionPhone2.edtInfoValue);
            String email = getStringByUI(binding.email.edtInfoValue);
            String qq = getStringByUI(binding.qq.edtInfoValue);
            if (TextUtils.isEmpty(mName)) {
                ToastUtils.showShort("请输入职位名称");
                return;
            }
            // The bound is on String.length, so it counts UTF-16 units: a 2–50 limit over Chinese
            // or Latin text alike.
            if (mName.length() < 2 || mName.length() > 50) {
                ToastUtils.showShort("职位名称长度在2-50个字符");
                return;
            }
            // The prefix is required only while the company row is visible, which is the case for
            // service companies.
            if (binding.positionCompany.cslMenu.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mPreTitle)) {
                ToastUtils.showShort("请选择招聘公司");
                return;
            }
            if (TextUtils.isEmpty(mPositionLeftId) || TextUtils.isEmpty(mPositionRightId)) {
                ToastUtils.showShort("请选择职位类别");
                return;
            }
            if (TextUtils.isEmpty(mWorkTypeCode)) {
                ToastUtils.showShort("请选择职位性质");
                return;
            }
            // The salary is checked through its displayed label. A cleared or 0–0 salary leaves it
            // empty and fails here, while "薪资面议" passes.
            if (TextUtils.isEmpty(getStringByUI(binding.salaryRange.tvInfoValue))) {
                ToastUtils.showShort("请输入薪资待遇");
                return;
            }
            if (TextUtils.isEmpty(mEduCode)) {
                ToastUtils.showShort("请选择学历");
                return;
            }
            if (TextUtils.isEmpty(mWorkExpCode)) {
                ToastUtils.showShort("请选择工作经验");
                return;
            }
            if (TextUtils.isEmpty(mPositionDesc)) {
                ToastUtils.showShort("请输入职位具体要求");
                return;
            }
            // Both the stored region id and the displayed area name must be non-empty.
            if (TextUtils.isEmpty(mRegionId) || TextUtils.isEmpty(getStringByUI(binding.positionArea.tvInfoValue))) {
                ToastUtils.showShort("请选择工作区域");
                return;
            }
            if (TextUtils.isEmpty(workAddress)) {
                ToastUtils.showShort("请填写工作地点");
                return;
            }
            // Over 200 characters in the work address is refused.
            if (workAddress.length() > 200) {
                ToastUtils.showShort("工作地点不能超过200个字");
                return;
            }

            if (TextUtils.isEmpty(contactName)) {
                ToastUtils.showShort("请输入联系人");
                return;
            }
            // The contact name must have 2–10 characters and consist of Chinese characters,
            // optionally separated by "·", as checked by verifyName.
            if (contactName.length() < 2 || contactName.length() > 10) {
                ToastUtils.showShort("联系人名称，请输入2-10个字符");
                return;
            }
            if (!verifyName(contactName)) {
                ToastUtils.showShort("联系人名称，请输入汉字或者\"·\"");
                return;
            }
            if (TextUtils.isEmpty(phone1)) {
                ToastUtils.showShort("请输入联系方式一");
                return;
            }
            // Contact one is required and must match the phone pattern or the landline pattern.
            // Contact two is checked only when filled in.
            if (!phone1.matches(SystemConst.PHONE_REGEX) && !phone1.matches(SystemConst.PHONE_REGEX2)) {
                ToastUtils.showShort("联系方式一，请输入正确的手机号或座机号");
                return;
            }
            if (!TextUtils.isEmpty(phone2) && !phone2.matches(SystemConst.PHONE_REGEX) && !phone2.matches(SystemConst.PHONE_REGEX2)) {
                ToastUtils.showShort("联系方式二，请输入正确的手机号或座机号");
                return;
            }
            // The email is lowercased before matching, and the lowercased value is what gets sent.
            if (!TextUtils.isEmpty(email)) {
                email = email.toLowerCase();
                if (!email.matches(SystemConst.EMAIL_REGEX)) {
                    ToastUtils.showShort("请输入正确的邮箱");
                    return;
                }
            }
            if (!TextUtils.isEmpty(qq) && !qq.matches(SystemConst.WECHAT_QQ_REGEX)) {
                ToastUtils.showShort("请输入正确的微信或QQ");
                return;
            }
            if (TextUtils.isEmpty(mFreshGraduateCode)) {
                ToastUtils.showShort("请选择您是否接受应届毕业生");
                return;
            }
            if (TextUtils.isEmpty(mPrivacyCode)) {
                ToastUtils.showShort("请选择联系方式显示");
                return;
            }

            // The title is "prefix:name" when a prefix is chosen, for example "X:Driver". This is
            // the format the pre-title callback splits when the job is edited again.
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(mPreTitle)) {
                map.put("title", mPreTitle + ":" + mName);
            } else {
                map.put("title", mName);
            }
            map.put("subarea_id", mPositionLeftId);
            map.put("category_id", mPositionRightId);
            // Work type, education, fresh graduate and privacy codes are parsed with
            // Integer.parseInt, so they must be numeric strings. Work years is sent unparsed.
            map.put("work_type", Integer.parseInt(mWorkTypeCode));

            // Part-time sends salary_face 0 with the mode and both bounds, plus salary_unit only
            // when it is non-zero.
            if (mPartTime) {
                map.put("salary_face", 0);
                map.put("salary_model", mType);
                map.put("salary_low", mLow);
                map.put("salary_high", mHigh);
                if (mUnit != 0)
                    map.put("salary_unit", mUnit);
            } else {
                // Full-time sends either salary_face 1 alone, or 0 with the low and high bounds.
                if (mFace) {
                    map.put("salary_face", 1);
                } else {
                    map.put("salary_face", 0);
                    map.put("salary_low", mLow);
                    map.put("salary_high", mHigh);
                }
            }

            map.put("peoples", mPeoples);
            map.put("edu", Integer.parseInt(mEduCode));
            map.put("work_years", mWorkExpCode);
            map.put("content", mPositionDesc);
            map.put("region", mRegionId);
            map.put("trading_area_id", mTradeId);

            // A picked address sends its id, and having none sends "".
            map.put("address_id", mAddressId == 0 ? "" : mAddressId);
            map.put("address", workAddress);
            map.put("contact_name", contactName);
            map.put("contact_mobile", phone1);
            map.put("contact_phone", phone2);
            map.put("fresh_graduate", Integer.parseInt(mFreshGraduateCode));
            map.put("welfare", mWelfareIds);
            map.put("contact_email", email);
            map.put("qq", qq);
            map.put("is_privacy", Integer.parseInt(mPrivacyCode));
            map.put("refresh_cron", mRefreshCron);
            map.put("is_refresh_cron", mIsRefreshCron);

            // The loading dialog is cancelled in the release and edit success callbacks.
            showLoading("发布中...");
            // The same payload goes to releaseJob for a new job, or to editReleasePosition
            // together with the job id.
            if (TextUtils.isEmpty(mId)) {
                mViewModel.releaseJob(map);
            } else {
                mViewModel.editReleasePosition(mId, map);
            }
        });
    }

    /**
     * 判断是否为汉字，可用“·”分隔
     */
    public static boolean verifyName(String name) {
        // With "·" present, the name is split on runs of dots and each piece must be Chinese. For
        // example, "阿依·木" splits into "阿依" and "木", and both must pass. Without a dot, the whole
        // name is checked.
        if (name.contains("·")) {
            for (String s : name.split("·+")) {
                if (!RegexUtils.isZh(s)) {
                    return false;
                }
            }
            return true;
        } else {
            return RegexUtils.isZh(name);
        }
    }

    /**
     * Supplies the layout binding that the base activity exposes as binding.
     */
    @Override
    protected ActivityPositionReleaseBinding getViewBinding() {
        return ActivityPositionReleaseBinding.inflate(getLayoutInflater());
    }

    /**
     * Switches between the map preview with its edit and clear links, and the "add location"
     * placeholder with its more-arrow.
     */
    public void showMap(boolean show) {
        if (show) {
            binding.tvMapClear.setVisibility(View.VISIBLE);
            binding.tvMapEdit.setVisibility(View.VISIBLE);
            binding.ivMapLine.setVisibility(View.VISIBLE);
            binding.tvMapTips.setVisibility(View.GONE);
            binding.mapView.setVisibility(View.VISIBLE);
            binding.ivMapMore.setVisibility(View.GONE);
        } else {
            binding.tvMapClear.setVisibility(View.GONE);
            binding.tvMapEdit.setVisibility(View.GONE);
            binding.ivMapLine.setVisibility(View.GONE);
            binding.tvMapTips.setVisibility(View.VISIBLE);
            binding.mapView.setVisibility(View.GONE);
            binding.ivMapMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picking a work type that crosses between full-time (entry 0) and part-time clears the salary
     * fields, the unit and the label. Staying within the same kind keeps the entered salary.
     */
    private void showWorkTypeOptions() {
        showSinglePicker("选择职位性质", mWorkTypeBeans, getSelectIndex(mWorkTypeCode, mWorkTypeBeans), (index, item) -> {
            mWorkTypeCode = mWorkTypeBeans.get(index).getCode();
            binding.positionNature.tvInfoValue.setText(mWorkTypeBeans.get(index).getValue());

            // Going from part-time to full-time clears the mode. Going to part-time clears the
            // negotiable flag, since each mode sends different salary keys.
            if (mWorkTypeCode.equals(mWorkTypeBeans.get(0).getCode())) {
                if (mPartTime) {
                    mType = "";
                    mLow = "";
                    mHigh = "";

                    binding.salaryRange.tvInfoValue.setText("");
                    mPartTime = false;
                    mUnit = 0;
                }
            } else {
                if (!mPartTime) {
                    mFace = false;
                    mLow = "";
                    mHigh = "";

                    binding.salaryRange.tvInfoValue.setText("");
                    mPartTime = true;
                    mUnit = 0;
                }
            }

        });
    }

    /**
     * Stores the picked code and shows its label; the picker opens on the current code's index.
     */
    public void showFreshGraduate() {
        showSinglePicker("选择可接受应届毕业生", mFreshGraduateBeans, getSelectIndex(mFreshGraduateCode, mFreshGraduateBeans), (index, item) -> {
            mFreshGraduateCode = mFreshGraduateBeans.get(index).getCode();
            binding.graduate.tvInfoValue.setText(mFreshGraduateBeans.get(index).getValue());
        });
    }

    /**
     * Opens on the current code's index. The options are the ones the config allowed for the
     * company's tier.
     */
    public void showPrivacy() {
        showSinglePicker("选择联系方式显示", mPrivacyBeans, getSelectIndex(mPrivacyCode, mPrivacyBeans), (index, item) -> {
            if (mPrivacyBeans != null && mPrivacyBeans.size() > 0) {
                mPrivacyCode = mPrivacyBeans.get(index).getCode();
                binding.hide.tvInfoValue.setText(mPrivacyBeans.get(index).getValue());
                // "0" is the fully public option, so its tip is shown.
                if (mPrivacyCode.equals("0")) {
                    binding.tvContractOpenTips.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the tip's visibility change is laid
                    // out and the tip can be brought into view.
                    binding.constraintOut.post(() -> binding.constraintOut.fullScroll(ScrollView.FOCUS_DOWN));
                } else {
                    binding.tvContractOpenTips.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the index of the last entry whose code equals the given one, or 0 when none does.
     * For example, code "2" in [1, 2] gives 1, and a null code gives 0.
     */
    public int getSelectIndex(String code, List<CodeValueBean> codeValueBeans) {
        int selectIndex = 0;
        for (int i = 0; i < codeValueBeans.size(); i++) {
            if (codeValueBeans.get(i).getCode().equals(code)) {
                selectIndex = i;
            }
        }
        return selectIndex;
    }

    /**
     * Same rule for the prefix list: the last match wins, and no match gives 0.
     */
    public int getPreTitleIndex(String preTitle, List<String> preTitles) {
        int selectIndex = 0;
        for (int i = 0; i < preTitles.size(); i++) {
            if (preTitles.get(i).equals(preTitle)) {
                selectIndex = i;
            }
        }
        return selectIndex;
    }

    /**
     * The map view is passed to removeFromSuperview, added to the view with id container, given
     * onDestroy, then passed to removeFromSuperview again. Any exception in this teardown is
     * caught and ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mMapView != null) {
                removeFromSuperview(mMapView);
                ViewGroup container = findViewById(R.id.container);
                container.addView(mMapView);
                mMapView.onDestroy();
                removeFromSuperview(mMapView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The map view needs the activity's resume forwarded to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Pause is forwarded to the map view in the same way.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * The map view saves its own state into the same bundle that onCreate passes back to it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * The last popup shown from the three cells. The event-bus listener dismisses it when an event
     * asks to.
     */
    private BasePopupView mPopupView;

    /**
     * Null in create mode until an area is picked, and taken from the region info in edit mode. It
     * keys the trade-area lookup and the trade picker.
     */
    private String mSiteId;//地址站点Id
}
