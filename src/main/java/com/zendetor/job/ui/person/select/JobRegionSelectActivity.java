/*
 * Lets a user pick work regions and returns the choice to the caller as result extras, in one of
 * two modes set by the TYPE extra. A caller starts it through a skipTo overload that passes ids as
 * strings. initData parses those ids, fills the label views and preselects matching labels, and
 * the confirm button builds the result bundle from whatever is then selected. In person mode the
 * region list waits for the trade area request, and a nearby option appears only after a usable
 * position arrives through the event bus, with loc() dealing with location services and
 * permissions first. Company mode drops trade areas and nearby and returns a single region.
 */
package com.zendetor.job.ui.person.select;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.LatLngBean;
import com.zendetor.job.bean.TradeAreaBean;
import com.zendetor.job.databinding.ActivityJobRegionBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.DialogUtils;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.MyUtils;
import com.zendetor.job.utils.PopuViewTips;
import com.zendetor.job.utils.click.ClickUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the mode, the parsed ids and the loaded lists in fields shared by initData, the click
 * listeners and the two position lookups.
 */
public class JobRegionSelectActivity extends BaseActivity<MainViewModel, ActivityJobRegionBinding> {

    /**
     * Read from the TYPE extra. The reset and confirm handlers switch on it, and any other value
     * makes both buttons do nothing.
     */
    private int mType;
    public static final String TYPE = "type";
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_COMPANY = 2;

    /**
     * These keys serve both the input extras and the result bundle. Ids travel as strings, and the
     * job area value may be a comma-separated list.
     */
    public static final String TRADE_AREA_ID = "tradeAreaId";
    public static final String JOB_AREA_ID = "jobAreaValue";
    public static final String JOB_AREA_NAME = "jobAreaLabel";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String FRESH_GRADUATE = "fresh_graduate";


    /**
     * Starts person mode with the current trade area and job area ids. Either id may be empty or
     * null, which initData reads as -1.
     */
    public static void skipTo(BaseActivity baseActivity, String tradeAreaId, String jobAreaId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, TYPE_PERSON);
        bundle.putString(TRADE_AREA_ID, tradeAreaId);
        bundle.putString(JOB_AREA_ID, jobAreaId);
        baseActivity.skipIntentForResult(JobRegionSelectActivity.class, bundle, requestCode);
    }

    /**
     * Same as the activity overload, started from a fragment.
     */
    public static void skipTo(BaseFragment fragment, String tradeAreaId, String jobAreaId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, TYPE_PERSON);
        bundle.putString(TRADE_AREA_ID, tradeAreaId);
        bundle.putString(JOB_AREA_ID, jobAreaId);
        fragment.skipIntentForResult(JobRegionSelectActivity.class, bundle, requestCode);
    }

    /**
     * Starts company mode, which takes only a job area id and returns at most one region.
     */
    public static void skipTo(BaseFragment fragment, String jobAreaId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, TYPE_COMPANY);
        bundle.putString(JOB_AREA_ID, jobAreaId);
        fragment.skipIntentForResult(JobRegionSelectActivity.class, bundle, requestCode);
    }

    /**
     * Both ids use -1 for none, and mAreaId may also hold NEAR_BY.
     */
    int mTradeAreaId = -1;
    int mAreaId = -1;
    /**
     * mRegions is the backing list of lvJobArea, so label positions index into it. mTradeAreaBeans
     * does the same for lvTradeArea, with a "不限" entry of id -1 put at position 0.
     */
    List<DictBean.REGIONLISTV2> mRegions;
    List<TradeAreaBean> mTradeAreaBeans;


    /**
     * Used both as the job area id meaning nearby and as the position getJobAreaPosition returns
     * for it, so it must not equal a real region value or index.
     */
    public static final int NEAR_BY = 99999;
    /**
     * Rebuilt on each confirm and returned under JOB_AREA_NAME.
     */
    private String mAreaName = "";

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Without extras nothing is set up, not even button theming, and both lists stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            MyThemeUtils.setButton(binding.bottom.btCancel, 0.1f);
            MyThemeUtils.setShapeColor(binding.bottom.btConfirm.getBackground());
            MyThemeUtils.setButton(binding.btGetLocation, 0.2f);
            // Unselected labels are gray and selected ones take the theme's main color. The nearby
            // text shares this list, so its selected state looks the same.
            ColorStateList colorStateList = MyThemeUtils.createColorStateSelectedList(MyUtils.parseColor("#666666"), MyThemeUtils.mMainColorInt);
            binding.lvTradeArea.setLabelTextColor(colorStateList);
            binding.lvJobArea.setLabelTextColor(colorStateList);
            binding.tvJobNearby.setTextColor(colorStateList);

            // Job areas start as multi-select with a cap of 100, and the region click listener
            // restores these settings after nearby or reset change them.
            binding.lvJobArea.setMaxSelect(100);
            binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
            String tradeAreaId = bundle.getString(TRADE_AREA_ID);
            String jobAreaId = bundle.getString(JOB_AREA_ID);
            // Only empty or null extras fall back to -1. The job area may hold several values
            // ("3,5," as confirm returns them); the first one stands for them here.
            mTradeAreaId = TextUtils.isEmpty(tradeAreaId) ? -1 : Integer.parseInt(tradeAreaId);
            // An id that is not a whole number makes Integer.parseInt throw NumberFormatException,
            // for either extra.
            mAreaId = TextUtils.isEmpty(jobAreaId) ? -1 : Integer.parseInt(jobAreaId.split(",")[0]);
            mType = bundle.getInt(TYPE);
            switch (mType) {
                case TYPE_PERSON: {
                    Glide.with(getContext()).load(R.drawable.back_title).into(binding.title.ivLeft);
                    binding.title.tvTitle.setText("工作区域");
                    binding.bottom.btCancel.setText("重置");
                    binding.bottom.btConfirm.setText("确定");

                    mTradeAreaBeans = new ArrayList<>();
                    mRegions = SystemConst.getRegion();
                    // Confirm reads coordinates from whatever bean is held here, and an event
                    // replaces it only when isNormal() is true.
                    mLatLngBean = new LatLngBean();
                    // Every answer of the trade area request, success or failure, runs onSuccess,
                    // which also fills the region labels. Everything below therefore depends on
                    // the loadData() call at the end of this case.
                    mViewModel.getTradeAreaLiveData().observe(this, listResource -> {
                        listResource.handler(new OnCallback<List<TradeAreaBean>>() {
                            @Override
                            public void onSuccess(List<TradeAreaBean> data) {
                                mTradeAreaBeans.clear();
                                if (data.size() == 0) {
                                    showTradeArea(false);
                                } else {
                                    // Position 0 is always "不限" with id -1. Reset selects it with
                                    // setSelects(0), and getTradeAreaPosition falls back to it.
                                    mTradeAreaBeans.add(new TradeAreaBean(-1, "不限"));
                                    mTradeAreaBeans.addAll(data);
                                    binding.lvTradeArea.setLabels(mTradeAreaBeans, (label, position, tradeArea) -> {
                                        label.setEllipsize(TextUtils.TruncateAt.END);
                                        label.setMaxLines(1);
                                        return tradeArea.getName();
                                    });
                                    // Single irrevocable select keeps one trade area selected,
                                    // which lets confirm read get(0) of the selection.
                                    binding.lvTradeArea.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                    binding.lvTradeArea.setSelects(getTradeAreaPosition(mTradeAreaId));
                                    showTradeArea(true);
                                }
                                // The nearby option is set up only when the server switch equals
                                // 1. Otherwise the nearby text is hidden.
                                if (SystemConst.getSwitch().getNear_jobs_status() == 1) {
                                    // The nearby text turns visible only when a position with
                                    // isNormal() true arrives. That position is kept for the LAT
                                    // and LNG result extras.
                                    LiveEventBus.get(LatLngBean.class).observe(JobRegionSelectActivity.this, latLngBean -> {
                                        if (latLngBean.isNormal()) {
                                            binding.tvJobNearby.setVisibility(View.VISIBLE);
                                            mLatLngBean = latLngBean;
                                        }
                                    });
                                    // Starts locating, first asking for permission or for location
                                    // services when they are needed.
                                    loc();
                                } else {
                                    binding.tvJobNearby.setVisibility(View.GONE);
                                }
                                // Region labels are only filled once the trade area request
                                // answers or fails, so the region list stays empty until then.
                                binding.lvJobArea.setLabels(mRegions, (label, position, region) -> {
                                    label.setEllipsize(TextUtils.TruncateAt.END);
                                    label.setMaxLines(1);
                                    LogUtils.v(" data12.getLabel() : " + region.getLabel());
                                    return region.getLabel();
                                });
                                // Only the first passed id decides the branch. NEAR_BY selects the
                                // nearby text, a known region leads to reselecting every passed
                                // id, and -1 or an unknown id leaves nothing selected.
                                int jobPosition = getJobAreaPosition(mAreaId);
                                LogUtils.v(" data12.getLabel()     jobPosition: " + jobPosition);
                                if (jobPosition == NEAR_BY) {
                                    binding.tvJobNearby.setSelected(true);
                                    binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                                    binding.lvJobArea.clearAllSelect();
                                } else if (jobPosition > -1) {
                                    binding.tvJobNearby.setSelected(false);
                                    binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                                    List<Integer> positions = new ArrayList<>();
                                    // For "3,5," split gives "3" and "5", since String.split drops
                                    // the trailing empty part. Ids missing from mRegions are
                                    // skipped.
                                    for (String value : jobAreaId.split(",")) {
                                        int position = getJobAreaPosition(Integer.parseInt(value));
                                        if (position > -1) {
                                            positions.add(position);
                                        }
                                    }
                                    binding.lvJobArea.setSelects(positions);
                                    LogUtils.v("jobPosition : " + jobPosition);
                                } else {
                                    binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                                    binding.lvJobArea.setMaxSelect(100);
                                }
                            }

                            // A failed request leaves the trade areas out, as an empty answer does.
                            @Override
                            public void onFailure(String message) {
                                // Running onSuccess with an empty list still fills the region
                                // labels and sets up nearby, so the screen stays usable.
                                super.onFailure(message);
                                onSuccess(new ArrayList<>());
                            }
                        });

                    });
                    loadData();
                    break;
                }
                case TYPE_COMPANY: {
                    Glide.with(getContext()).load(R.drawable.back_title).into(binding.title.ivLeft);
                    binding.title.tvTitle.setText("选择区域");
                    binding.bottom.btCancel.setText("重置");
                    binding.bottom.btConfirm.setText("确定");
                    mRegions = SystemConst.getRegion();
                    // Hides both trade area views and sets hasTradeArea to false.
                    showTradeArea(false);
                    binding.tvJobNearby.setVisibility(View.GONE);
                    binding.lvJobArea.setLabels(mRegions, (label, position, region) -> {
                        label.setEllipsize(TextUtils.TruncateAt.END);
                        label.setMaxLines(1);
                        return region.getLabel();
                    });
                    // mAreaId -1 or an id not in mRegions gives -1 and leaves nothing selected. A
                    // match is selected single irrevocably, so the user can swap it but not drop
                    // it until reset switches the list to plain single select.
                    int jobPosition = getJobAreaPosition(mAreaId);
                    if (jobPosition >= 0) {
                        binding.lvJobArea.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                        binding.lvJobArea.setSelects(jobPosition);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Picks one of four outcomes. If location services are off, a dialog leads to the system
     * settings. If coarse or fine permission is held, locating starts at once. With no stored
     * permission answer, an explanatory popup and a PermissionX request run, and the answer is
     * stored. Otherwise locating starts only if the stored answer is true and a permission is
     * held; if not, the rejection layout shows.
     */
    public void loc() {
        if (isLocEnable()) {
            if (PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLoc(1);
                showRejectLocationPermissionLayout(false);
            } else {
                // The request callback dismisses the popup whatever the outcome, and a denial
                // shows the rejection layout, whose button can ask again.
                if (!SystemConst.containsLocalPermissionGranted()) {
                    PopuViewTips.getInstance(getContext()).showDialog("申请获取位置权限",
                            "选择允许后,你可以完整使用其他与位置相关的功能，获取当前位置相关的推荐功能");
                    PermissionX.init(this)
                            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, "需要前往设置打开定位权限", "确定", "取消");
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                PopuViewTips.getInstance(getContext()).dismissDialog();
                                if (allGranted) {
                                    startLoc(1);
                                }
                                SystemConst.setLocalPermissionGranted(allGranted);
                                showRejectLocationPermissionLayout(!allGranted);
                            });
                    return;
                } else if (SystemConst.getLocalPermissionGranted() &&
                        (PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ||
                                PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION))) {
                    startLoc(1);
                    showRejectLocationPermissionLayout(false);
                } else {
                    showRejectLocationPermissionLayout(true);
                }
            }
        } else {
            // Confirming opens the system location settings, and the cancel callback does nothing.
            DialogUtils.INSTANCE.showMessage(getContext(), "提示", "定位已关闭，附近职位需要使用位置信息，请打开定位", "去打开", "取消", () -> {
                skipToLocSetting();
                return null;
            }, () -> {
                return null;
            });
        }
    }

    /**
     * Toggles the layout holding the button that asks for location permission again.
     */
    private void showRejectLocationPermissionLayout(boolean show) {
        binding.llRejectLocationLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void skipToLocSetting() {
        //打开系统定位服务设置页
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // onActivityResult retries locating after the user returns.
        startActivityForResult(intent, REQUEST_LOC_SETTING);
    }

    /**
     * Handles only the location settings request. If location is still off on return, nothing
     * happens, so the dialog does not come back by itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOC_SETTING) {
            if (isLocEnable()) {
                loc();
            }
        }
    }

    /**
     * Holds the last usable position from the event bus, or the empty bean set in person mode. It
     * stays null in company mode, whose confirm does not read it.
     */
    LatLngBean mLatLngBean;
    public static final int REQUEST_LOC_SETTING = 3;

    @Override
    protected void setListener() {

        binding.title.ivLeft.setOnClickListener(v -> finish());

        // Person mode reselects "不限" only once trade areas are loaded, then clears regions and
        // nearby. Company mode switches the list to plain single select before clearing it.
        binding.bottom.btCancel.setOnClickListener(v -> {
            switch (mType) {
                case TYPE_PERSON: {
                    if (mTradeAreaBeans != null && mTradeAreaBeans.size() > 0) {
                        binding.lvTradeArea.setSelects(0);
                    }
                    binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                    binding.lvJobArea.clearAllSelect();
                    binding.tvJobNearby.setSelected(false);
                    break;
                }
                case TYPE_COMPANY: {
                    binding.lvJobArea.setSelectType(LabelsView.SelectType.SINGLE);
                    binding.lvJobArea.clearAllSelect();
                    break;
                }
            }
        });

        ClickUtils.viewClick(binding.bottom.btConfirm, v -> {
            switch (mType) {
                case TYPE_PERSON: {
                    String jobAreaIds="" ;
                    // The fields are rebuilt from the current selection on every confirm, so the
                    // ids passed in play no part in the result.
                    mTradeAreaId = -1;
                    mAreaId = -1;
                    mAreaName = "";
                    // hasTradeArea is true only after a non-empty trade area answer. Then "不限" (id
                    // -1) adds nothing to the name, and any other trade area starts it as "name、".
                    if (hasTradeArea) {
                        List<TradeAreaBean> tradeAreaSelectDatas = binding.lvTradeArea.getSelectLabelDatas();
                        mTradeAreaId = tradeAreaSelectDatas.get(0).getId();
                        mAreaName = mTradeAreaId == -1 ? "" : tradeAreaSelectDatas.get(0).getName() + "、";
                    }
                    // Choosing nearby replaces any trade area name with "附近". In that case
                    // jobAreaIds stays empty.
                    if (binding.tvJobNearby.isSelected()) {
                        mAreaId = NEAR_BY;
                        mAreaName = "附近";
                    } else {
                        List<DictBean.REGIONLISTV2> jobAreaSelectDatas = binding.lvJobArea.getSelectLabelDatas();
                        if (jobAreaSelectDatas!=null) {
                            // Every id is followed by "," and every name by "、", the last one then
                            // cut. For regions 3 "A" and 5 "B" with trade area "不限", this gives ids
                            // "3,5," and name "A、B".
                            for (DictBean.REGIONLISTV2 region : jobAreaSelectDatas) {
                               jobAreaIds =jobAreaIds+region.getValue()+",";
                                LogUtils.v("region.getLabel() : "+region.getLabel());
                                mAreaName = mAreaName + region.getLabel()+"、";
                            }
                        }
                    }
                    // With a trade area chosen and no region selected, cutting the trailing "、"
                    // leaves just the trade area name. With nothing chosen at all, the name stays
                    // "".
                    if (mAreaName.endsWith("、")) {
                        mAreaName = mAreaName.substring(0, mAreaName.length() - 1);
                    }
                    LogUtils.v("mTradeAreaId : " + mTradeAreaId + "     mAreaId: " + jobAreaIds + "     mAreaName : " + mAreaName);
                    Bundle bundle = new Bundle();
                    // A trade area of -1 is sent as "-1", while no selected regions give
                    // JOB_AREA_ID "". Passed back into skipTo, initData reads both as -1.
                    bundle.putString(TRADE_AREA_ID, String.valueOf(mTradeAreaId));
                    bundle.putString(JOB_AREA_ID, jobAreaIds);
                    bundle.putString(JOB_AREA_NAME, mAreaName);
                    // Coordinates are sent only when nearby is selected, and otherwise both extras
                    // are null.
                    bundle.putString(LAT, binding.tvJobNearby.isSelected() && mLatLngBean != null ? mLatLngBean.getLat() : null);
                    bundle.putString(LNG, binding.tvJobNearby.isSelected() && mLatLngBean != null ? mLatLngBean.getLng() : null);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                case TYPE_COMPANY: {
                    mAreaId = -1;
                    mAreaName = "";
                    List<DictBean.REGIONLISTV2> jobAreaSelectDatas = binding.lvJobArea.getSelectLabelDatas();
                    // The company result carries exactly one region. With none selected it returns
                    // id "-1" and an empty name.
                    if (jobAreaSelectDatas.size() == 1) {
                        mAreaId = jobAreaSelectDatas.get(0).getValue();
                        mAreaName = jobAreaSelectDatas.get(0).getLabel();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(JOB_AREA_ID, String.valueOf(mAreaId));
                    bundle.putString(JOB_AREA_NAME, mAreaName);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
            }
        });

        // Sets the stored permission answer to null and then runs loc() again.
        binding.btGetLocation.setOnClickListener(v -> {
            SystemConst.setLocalPermissionGranted(null);
            loc();
        });


        // Selecting nearby clears every region label, so nearby and regions exclude each other.
        // The region click listener below undoes the single select set here.
        binding.tvJobNearby.setOnClickListener(v -> {
            v.setSelected(true);
            binding.lvJobArea.setSelectType(LabelsView.SelectType.SINGLE);
            binding.lvJobArea.clearAllSelect();
        });

        binding.lvJobArea.setOnLabelClickListener((label, data, position) -> {
            LogUtils.v("111111111111328-----------" + label.getText() + "   position : " + position);
            // Picking a region deselects nearby and restores multi-select with the cap of 100; company
            // mode keeps to one region.
            binding.tvJobNearby.setSelected(false);
            binding.lvJobArea.setMaxSelect(100);
            binding.lvJobArea.setSelectType(mType == TYPE_PERSON ? LabelsView.SelectType.MULTI : LabelsView.SelectType.SINGLE);
        });
    }

    @Override
    protected ActivityJobRegionBinding getViewBinding() {
        return ActivityJobRegionBinding.inflate(getLayoutInflater());
    }

    private boolean hasTradeArea;

    /**
     * Confirm reads hasTradeArea to decide whether a trade area selection exists, so the flag must
     * follow the views' visibility.
     */
    public void showTradeArea(boolean show) {
        hasTradeArea = show;
        binding.tvTradeArea.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.lvTradeArea.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // The empty string goes as-is to the view model, and its answer arrives through
        // getTradeAreaLiveData, which initData observes.
        mViewModel.getTradeArea("");
    }

    /**
     * Returns the index of the last entry with the id, or 0 when none matches, which is the "不限"
     * entry. For ids [-1, 7, 9], id 9 gives 2 and id 4 gives 0.
     */
    public int getTradeAreaPosition(int tradeAreaId) {
        int position = 0;
        for (int i = 0; i < mTradeAreaBeans.size(); i++) {
            if (mTradeAreaBeans.get(i).getId() == tradeAreaId) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Returns NEAR_BY without searching. Otherwise it returns the index of the last region whose
     * value matches, or -1. For values [1, 3, 5], id 3 gives 1, and both 4 and -1 give -1. It
     * needs mRegions to be set first, which initData does.
     */
    public int getJobAreaPosition(int jobAreaId) {
        int position = NEAR_BY;
        if (jobAreaId != NEAR_BY) {
            position = -1;
            for (int i = 0; i < mRegions.size(); i++) {
                if (mRegions.get(i).getValue() == jobAreaId) {
                    position = i;
                }
            }
        }
        return position;
    }
}
