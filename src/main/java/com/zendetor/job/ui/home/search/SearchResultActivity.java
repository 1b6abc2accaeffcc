/*
 * Shows job search results inside one JobFragment. Each static skipTo method puts one kind of
 * filter (keyword, coordinates, job type or fresh-graduate flag) in a Bundle and opens this
 * screen. initData hands that Bundle to the fragment as its arguments, then adds the fragment, or
 * on recreation picks up the restored one. Activity results are forwarded to the fragment, and
 * getLocation requests location permission before calling startLoc(3).
 */
package com.zendetor.job.ui.home.search;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivitySearchResultBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.person.job.list.JobFragment;
import com.zendetor.job.utils.PopuViewTips;
import com.permissionx.guolindev.PermissionX;

public class SearchResultActivity extends BaseActivity<MainViewModel, ActivitySearchResultBinding> {

    private JobFragment jobFragment;
    public SearchResultActivity(){
        // Created in the constructor so that initData can give it arguments before it is added.
        jobFragment =  new JobFragment();
    }
    public static void skipTo(BaseActivity context,String keyWord) {
        Bundle bundle =new Bundle();
        bundle.putString("keyWord",keyWord);
        context.skipIntent(SearchResultActivity.class,bundle);
    }
    /**
     * Each launcher stores only its own keys, so a launch carries a single kind of filter.
     */
    public static void skipTo(BaseActivity context,String lat,String lng) {
        Bundle bundle =new Bundle();
        bundle.putString("lat",lat);
        bundle.putString("lng",lng);
        context.skipIntent(SearchResultActivity.class,bundle);
    }
    public static void skipToJobType(BaseActivity context,String jobType) {
        Bundle bundle =new Bundle();
        bundle.putString("jobType",jobType);
        context.skipIntent(SearchResultActivity.class,bundle);
    }
    public static void skipToSchool(BaseActivity context,int freshGraduate) {
        Bundle bundle =new Bundle();
        // Unlike the camelCase keys above, this key is spelled fresh_graduate.
        bundle.putInt("fresh_graduate",freshGraduate);
        context.skipIntent(SearchResultActivity.class,bundle);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // On recreation these arguments go to a new instance, which is replaced below.
            jobFragment.setArguments(bundle);
        }
        // A screen made anew (rotation, process restore) gets its fragment back from the saved state.
        if (savedInstanceState != null) {
            // The fragment manager already re-added the saved fragment, which keeps its saved
            // arguments. Adding another here would stack a second fragment in the container.
            jobFragment = (JobFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerView, jobFragment).commit();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ActivitySearchResultBinding getViewBinding() {
        return ActivitySearchResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setListener() {

    }
    /**
     * 定位权限申请
     */
    protected void getLocation() {
        // The tip dialog stays visible during the request and is dismissed in the callback,
        // whatever the result.
        PopuViewTips popuViewTips=PopuViewTips.getInstance(getContext());
        popuViewTips.showDialog("申请获取位置权限","选择允许后,你可以完整使用其他与位置相关的功能，获取当前位置相关的推荐功能");
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "地图职位需要位置信息，请允许获取位置信息", "确定", "取消"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "地图职位需要位置信息，请前往设置打开定位权限", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    PopuViewTips.getInstance(getContext()).dismissDialog();
                    if (allGranted) {
                        // Reached only when both coarse and fine location are granted.
                        startLoc(3);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // findFragmentById returns null if the container held nothing on restore.
        if(jobFragment!=null) {
            jobFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
