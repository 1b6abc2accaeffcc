/*
 * A screen for picking job regions, and in type 1 also a trade area and a "nearby" option, that
 * hands the choice back to the caller as result extras. The skipTo helpers pass the mode and the
 * previous selection; initData reads them, builds the label views and restores that selection. In
 * type 1 everything waits for the view model's trade-area LiveData, which loadData triggers. The
 * confirm handler reads the selected labels back into the shared fields and packs tradeAreaId,
 * jobAreaValue, jobAreaLabel, lat and lng into the result. loc and onActivityResult together drive
 * the check of the location service and permission.
 */
package com.zendetor.job.ui.person.select;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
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

public class JobRegionSelectActivity_new extends BaseActivity<MainViewModel, ActivityJobRegionBinding> {


    /**
     * Type 1 start from an activity; tradeAreaId travels as a string and initData parses it with
     * Integer.parseInt, so any non-empty value must be a decimal integer. jobArea is a
     * comma-separated list of region values.
     */
    public static void skipTo(BaseActivity activity, String tradeAreaId, String jobArea, int requestCode) {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putString("tradeAreaId", tradeAreaId);
        args.putString("jobAreaValue", jobArea);
        activity.skipIntentForResult(JobRegionSelectActivity_new.class, args, requestCode);
    }

    /**
     * Same type 1 start as above, but the result returns to a fragment.
     */
    public static void skipTo(BaseFragment fragment, String tradeAreaId, String jobArea, int requestCode) {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putString("tradeAreaId", tradeAreaId);
        args.putString("jobAreaValue", jobArea);
        fragment.skipIntentForResult(JobRegionSelectActivity_new.class, args, requestCode);
    }

    /**
     * Type 2 shows regions only; no trade-area id is passed, and confirm returns at most one
     * region.
     */
    public static void skipTo(BaseFragment fragment, String jobArea, int requestCode) {
        Bundle args = new Bundle();
        args.putInt("type", 2);
        args.putString("jobAreaValue", jobArea);
        fragment.skipIntentForResult(JobRegionSelectActivity_new.class, args, requestCode);
    }


    /**
     * Set only by showTradeArea; confirm reads the trade-area selection only when this is true, so
     * a hidden trade-area list is never queried.
     */
    private boolean hasTradeArea;
    /**
     * -1 means no trade area and matches the id of the placeholder entry kept at position 0 of
     * mTradeAreaBeans.
     */
    int mTradeAreaId = -1;//商圈id
    private int mType;//1：商圈与区域，2：仅区域
    /**
     * Placeholder first, then the server's trade areas; stays null in type 2.
     */
    List<TradeAreaBean> mTradeAreaBeans;
    private String mAreaName = "";
    /**
     * Comma-separated region values or the NEAR_BY marker; overwritten on confirm.
     */
    String mAreaId = "";//区域
    /**
     * Region dictionary from SystemConst; a label's position in lvJobArea equals its index here,
     * which getJobAreaPosition relies on.
     */
    List<DictBean.REGIONLISTV2> mRegions;
    /**
     * Starts as an empty bean in type 1 and is replaced only by a LiveEventBus location that
     * reports isNormal.
     */
    LatLngBean mLatLngBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without extras nothing is set up and mType stays 0, so reset and confirm do nothing and
        // only the back button acts.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            MyThemeUtils.setButton(binding.bottom.btCancel, 0.1f);
            MyThemeUtils.setShapeColor(binding.bottom.btConfirm.getBackground());
            MyThemeUtils.setButton(binding.btGetLocation, 0.2f);

            // Grey when unselected, theme color when selected; shared by both label views and the
            // nearby text, so setSelected alone switches their color.
            ColorStateList colorStateList = MyThemeUtils.createColorStateSelectedList(MyUtils.parseColor("#666666"), MyThemeUtils.mMainColorInt);
            binding.lvTradeArea.setLabelTextColor(colorStateList);
            binding.lvJobArea.setLabelTextColor(colorStateList);
            binding.tvJobNearby.setTextColor(colorStateList);


            binding.lvJobArea.setMaxSelect(100);
            binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
            String tradeAreaId = extras.getString("tradeAreaId");//商圈
            String jobAreaValue = extras.getString("jobAreaValue");//区域
            // Example: "12" gives 12, while null or "" gives -1; a null jobAreaValue becomes "".
            mTradeAreaId = (TextUtils.isEmpty(tradeAreaId) ? -1 : Integer.parseInt(tradeAreaId));
            mAreaId = (TextUtils.isEmpty(jobAreaValue) ? "" : jobAreaValue);
            mType = extras.getInt("type");
            if (mType == 1) {
                Glide.with(getContext()).load(R.drawable.back_title).into(binding.title.ivLeft);
                binding.title.tvTitle.setText("工作区域");
                binding.bottom.btCancel.setText("重置");
                binding.bottom.btConfirm.setText("确定");
                mTradeAreaBeans = new ArrayList<>();
                mRegions = SystemConst.getRegion();
                mLatLngBean = new LatLngBean();
                // Registered before loadData requests the data; trade areas, the nearby option,
                // the region labels and their restored selection are all built inside this
                // callback, so in type 1 the regions appear only after a response or failure.
                mViewModel.getTradeAreaLiveData().observe(this, res -> {
                    res.handler(new OnCallback<List<TradeAreaBean>>() {
                        @Override
                        public void onSuccess(List<TradeAreaBean> data) {
                            // Cleared so a repeated delivery does not append the placeholder and
                            // data twice.
                            mTradeAreaBeans.clear();
                            // An empty answer hides the trade-area section and sets hasTradeArea
                            // to false.
                            if (data.size() == 0) {
                                showTradeArea(false);
                            } else {
                                // Placeholder with id -1 at position 0; reset selects position 0,
                                // and confirming it returns -1.
                                mTradeAreaBeans.add(new TradeAreaBean(-1, "不限"));
                                mTradeAreaBeans.addAll(data);
                                binding.lvTradeArea.setLabels(mTradeAreaBeans, (label, position, tradeArea) -> {
                                    label.setEllipsize(TextUtils.TruncateAt.END);
                                    label.setMaxLines(1);
                                    return tradeArea.getName();
                                });

                                // With this mode, clicking the selected label does not clear it,
                                // so one trade area stays chosen.
                                binding.lvTradeArea.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);

                                // Restores the earlier id; an unknown id falls back to position 0,
                                // the placeholder.
                                binding.lvTradeArea.setSelects(getTradeAreaPosition(mTradeAreaId));
                                showTradeArea(true);

                            }
                            // With the switch off the nearby text stays hidden and no location is
                            // requested.
                            if (SystemConst.getSwitch().getNear_jobs_status() == 1) {//附近职位是否开启
                                // Tied to this activity's lifecycle; registered before loc is
                                // called.
                                LiveEventBus.get(LatLngBean.class).observe(JobRegionSelectActivity_new.this, latLngBean -> {
                                    //只有定位结果正常时才显示附近选项
                                    if (latLngBean.isNormal()) {
                                        binding.tvJobNearby.setVisibility(View.VISIBLE);
                                        mLatLngBean = latLngBean;
                                    }
                                });
                                loc();
                            } else {
                                binding.tvJobNearby.setVisibility(View.GONE);
                            }


                            binding.lvJobArea.setLabels(mRegions, (label, position, region) -> {
                                label.setEllipsize(TextUtils.TruncateAt.END);
                                label.setMaxLines(1);
                                LogUtils.v(" data12.getLabel() : " + region.getLabel());
                                return region.getLabel();
                            });
                            // Holds indices into mRegions, or the NEAR_BY marker.
                            List<Integer> jobPosition = getJobAreaPosition(mAreaId);


                            LogUtils.v(" data12.getLabel()     jobPosition: " + jobPosition + "   mAreaId : " + mAreaId);
                            // The NEAR_BY marker from getJobAreaPosition means "nearby" was chosen
                            // before. Only the first element is checked, so "99999,3" restores
                            // nearby and drops region 3.
                            if (jobPosition != null && jobPosition.size() > 0 && jobPosition.get(0) == JobRegionSelectActivity.NEAR_BY) {
                                binding.tvJobNearby.setSelected(true);
                                binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                                binding.lvJobArea.clearAllSelect();
                            } else if (jobPosition != null && jobPosition.size() > 0) {
                                binding.tvJobNearby.setSelected(false);
                                binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                                binding.lvJobArea.setSelects(jobPosition);
                                LogUtils.v("jobPosition : " + jobPosition);
                            } else {
                                binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                                binding.lvJobArea.setMaxSelect(100);
                            }

                        }

                        // A failed request leaves the trade areas out, as an empty answer does.
                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            onSuccess(new ArrayList<>());
                        }
                    });
                });
                loadData();
            } else if (mType == 2) {
                Glide.with(getContext()).load(R.drawable.back_title).into(binding.title.ivLeft);
                binding.title.tvTitle.setText("选择区域");
                binding.bottom.btCancel.setText("重置");
                binding.bottom.btConfirm.setText("确定");
                // Type 2 requests no trade areas, so the regions are built at once instead of in a
                // callback.
                mRegions = SystemConst.getRegion();
                showTradeArea(false);
                binding.tvJobNearby.setVisibility(View.GONE);
                binding.lvJobArea.setLabels(mRegions, (label, position, region) -> {
                    label.setEllipsize(TextUtils.TruncateAt.END);
                    label.setMaxLines(1);
                    return region.getLabel();
                });
                // Indices of the earlier regions; the list is empty when jobAreaValue was empty.
                List<Integer> jobPosition = getJobAreaPosition(mAreaId);
                if (jobPosition.size() >= 0) {
                    binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                    binding.lvJobArea.setSelects(jobPosition);
                }
            }
        }
    }


    /**
     * Checks in order: location service on, then the runtime permission, then the stored answer.
     * If the service is off, a dialog offers the settings screen. If either location permission is
     * granted, locating starts. If no answer is stored, the permission is requested. Otherwise the
     * stored answer plus the current permission decide, and a refusal shows the reject layout.
     */
    public void loc() {
        if (isLocEnable()) {
            // Either coarse or fine permission counts as granted here.
            boolean locationPermissionGranted = PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (locationPermissionGranted) {
                startLoc(1);
                showRejectLocationPermissionLayout(false);
            } else {
                // btGetLocation passes null to setLocalPermissionGranted before calling loc, which
                // brings this check back into play.
                if (!SystemConst.containsLocalPermissionGranted()) {
                    PopuViewTips.getInstance(getContext()).showDialog("申请获取位置权限", "选择允许后,你可以完整使用其他与位置相关的功能，获取当前位置相关的推荐功能");
                    // The explanation popup stays up while the system prompt runs;
                    // onForwardToSettings offers the settings screen for permissions that can no
                    // longer be requested in place.
                    PermissionX.init(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "需要前往设置打开定位权限", "确定", "取消");
                    }).request((allGranted, grantedList, deniedList) -> {
                        // allGranted needs both coarse and fine, so granting only coarse stores
                        // false and shows the reject layout, although the check above would accept
                        // coarse alone.
                        PopuViewTips.getInstance(getContext()).dismissDialog();
                        if (allGranted) {
                            startLoc(1);
                        }
                        SystemConst.setLocalPermissionGranted(allGranted);
                        showRejectLocationPermissionLayout(!allGranted);
                    });


                } else {
                    // Both the stored answer and a current grant are needed before locating
                    // starts.
                    boolean locationPermissionOpen = SystemConst.getLocalPermissionGranted() && (PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionX.isGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION));
                    if (locationPermissionOpen) {
                        startLoc(1);
                        showRejectLocationPermissionLayout(false);
                    } else {
                        showRejectLocationPermissionLayout(true);
                    }
                }
            }
        } else {
            // The confirm action opens the location settings; cancel does nothing.
            DialogUtils.INSTANCE.showMessage(getContext(), "提示", "定位已关闭，附近职位需要使用位置信息，请打开定位", "去打开", "取消", () -> {
                skipToLocSetting();
            }, () -> {
            });
        }

    }

    private void showRejectLocationPermissionLayout(boolean isShow) {
        binding.llRejectLocationLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Request code 3 is what onActivityResult matches.
     */
    public void skipToLocSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only whether the location service is now on decides if loc
        // runs again.
        if (requestCode == 3) {
            boolean locEnable = isLocEnable();
            if (locEnable) {
                //定位已开启
                loc();
            }
        }
    }

    @Override
    protected void setListener() {
        binding.title.ivLeft.setOnClickListener(v -> finish());
        // Reset only clears the selection: type 1 selects the placeholder when trade areas exist
        // and clears regions and nearby. Nothing is returned and the screen stays open.
        binding.bottom.btCancel.setOnClickListener(v -> {
            if (mType == 1) {
                if (mTradeAreaBeans != null && mTradeAreaBeans.size() > 0) {
                    binding.lvTradeArea.setSelects(0);
                }
                binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                binding.lvJobArea.clearAllSelect();
                binding.tvJobNearby.setSelected(false);

            } else if (mType == 2) {
                binding.lvJobArea.setSelectType(LabelsView.SelectType.MULTI);
                binding.lvJobArea.clearAllSelect();
            }
        });
        ClickUtils.viewClick(binding.bottom.btConfirm, v -> {
            if (mType == 1) {
                // Fields are cleared first so that values from initData do not leak into the
                // result.
                String areaIds = "";
                mTradeAreaId = -1;
                mAreaId = "";
                mAreaName = "";
                if (hasTradeArea) {
                    List<TradeAreaBean> tradeAreaBeanList = binding.lvTradeArea.getSelectLabelDatas();

                    // Takes the first selected trade area.
                    mTradeAreaId = tradeAreaBeanList.get(0).getId();
                    mAreaName = tradeAreaBeanList.get(0).getName();
                }
                // Nearby and region labels exclude each other, so only one of these branches holds
                // data; nearby returns its marker, which getJobAreaPosition restores.
                if (binding.tvJobNearby.isSelected()) {
                    mAreaId = areaIds = String.valueOf(JobRegionSelectActivity.NEAR_BY);
                    mAreaName = "附近";
                } else {
                    List<DictBean.REGIONLISTV2> regions = binding.lvJobArea.getSelectLabelDatas();
                    if (regions != null) {
                        for (DictBean.REGIONLISTV2 region : regions) {
                            // Example: regions with values 3 and 5 and labels A and B give areaIds
                            // "3,5," and mAreaName "A、B". Only the name is trimmed, and
                            // getJobAreaPosition still reads "3,5," because split drops trailing
                            // empty strings.
                            areaIds = areaIds + region.getValue() + ",";
                            LogUtils.v("region.getLabel() : " + region.getLabel());
                            mAreaName = mAreaName + region.getLabel() + "、";
                        }
                        if (mAreaName.endsWith("、")) {
                            mAreaName = mAreaName.substring(0, mAreaName.length() - 1);
                        }
                    }

                }
                LogUtils.v("mTradeAreaId : " + mTradeAreaId + "     mAreaId: " + areaIds + "     mAreaName : " + mAreaName);
                Bundle bundle = new Bundle();
                // -1 when the trade-area section is hidden or the placeholder is chosen.
                bundle.putString("tradeAreaId", String.valueOf(mTradeAreaId));
                bundle.putString("jobAreaValue", areaIds);//区域可多选
                bundle.putString("jobAreaLabel", mAreaName);

                // Coordinates are sent only when nearby is selected; they come from the empty
                // initial bean if no normal location has arrived.
                bundle.putString("lat", binding.tvJobNearby.isSelected() ? (mLatLngBean != null ? mLatLngBean.getLat() : null) : null);
                bundle.putString("lng", binding.tvJobNearby.isSelected() ? (mLatLngBean != null ? mLatLngBean.getLng() : null) : null);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();


            } else if (mType == 2) {
                mAreaId = "";
                mAreaName = "";
                List<DictBean.REGIONLISTV2> regions = binding.lvJobArea.getSelectLabelDatas();
                // A region is returned only when exactly one is selected; zero or several give
                // empty strings.
                if (regions.size() == 1) {
                    mAreaId = mAreaId + regions.get(0).getValue();
                    mAreaName = regions.get(0).getLabel();
                }
                Bundle bundle = new Bundle();
                bundle.putString("jobAreaValue", String.valueOf(mAreaId));
                bundle.putString("jobAreaLabel", mAreaName);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }

        });

        binding.btGetLocation.setOnClickListener(v -> {
            // Clears the stored answer so that loc asks for permission again.
            SystemConst.setLocalPermissionGranted(null);

            loc();
        });


        // Selecting nearby switches the regions to single-select and clears them; clicking nearby
        // again does not deselect it.
        binding.tvJobNearby.setOnClickListener(v -> {
            v.setSelected(true);
            binding.lvJobArea.setSelectType(LabelsView.SelectType.SINGLE);
            binding.lvJobArea.clearAllSelect();

        });
        binding.lvJobArea.setOnLabelClickListener((label, data, position) -> {
            LogUtils.v("111111111111328-----------" + label.getText() + "   position : " + position);
            // Clicking a region deselects nearby and restores multi-select with the 100-label cap;
            // type 2 keeps to one region.
            binding.tvJobNearby.setSelected(false);
            binding.lvJobArea.setMaxSelect(100);
            // This listener is set after the selection change the click triggers, so the new mode
            // applies to the next click.
            binding.lvJobArea.setSelectType(mType == 1 ? LabelsView.SelectType.MULTI : LabelsView.SelectType.SINGLE);

        });
    }

    @Override
    protected ActivityJobRegionBinding getViewBinding() {
        return ActivityJobRegionBinding.inflate(getLayoutInflater());
    }


    /**
     * Keeps hasTradeArea in step with what is visible, which confirm depends on.
     */
    public void showTradeArea(boolean show) {
        hasTradeArea = show;
        binding.tvTradeArea.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.lvTradeArea.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // The empty argument is sent as given; the answer reaches the LiveData observed in
        // initData.
        mViewModel.getTradeArea("");
    }

    //商圈位置
    public int getTradeAreaPosition(int id) {
        int position = 0;
        for (int i = 0; i < mTradeAreaBeans.size(); i++) {
            if (mTradeAreaBeans.get(i).getId() == id) {
                position = i;
            }
        }
        return position;
    }

    //区域位置
    public List<Integer> getJobAreaPosition(String value) {
        if (StringUtils.isEmpty(value))
            return new ArrayList<>();
        List<Integer> list = new ArrayList<>();

        for (String s : value.split(",")) {
            if (s.equals(String.valueOf(JobRegionSelectActivity.NEAR_BY))) {
                list.add(JobRegionSelectActivity.NEAR_BY);
            } else {
                for (int i = 0; i < mRegions.size(); i++) {
                    LogUtils.v("mRegions.get(i).getValue() : " + mRegions.get(i).getValue());
                    // Compares as strings, so a numeric value still matches its text form.
                    if (s.equals(mRegions.get(i).getValue() + ""))
                        list.add(i);
                }
            }

        }

        return list;
    }
}
