/*
 * Lists the company's addresses and marks the chosen one both in the list and as a marker on an
 * AMap MapView. The address passed in by id is preselected once the list arrives. A tap selects
 * another address, and Confirm returns the selection. The activity forwards its lifecycle calls to
 * the MapView.
 */
package com.zendetor.job.ui.map;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.CompanyAddressBean;
import com.zendetor.job.databinding.ActivityMapAddressSelectBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.List;

/**
 * Chooses one of the company's addresses for a job; the chosen one shows as a marker on the map.
 * Answers "addressId", "addressName", "lat" and "lng".
 */
public class MapAddressSelectActivity extends BaseActivity<MainViewModel, ActivityMapAddressSelectBinding> {
    /**
     * The selection is compared by reference in convert, so it must be an object from the
     * adapter's current list.
     */
    private CompanyAddressBean mSelected;
    private BaseQuickAdapter<CompanyAddressBean, BaseViewHolder> mAdapter;

    /**
     * Without a prior address, 0 can be passed, and then nothing is preselected unless an address
     * has id 0.
     */
    public static void skipTo(BaseActivity context, int addressId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("addressId", addressId);
        context.skipIntentForResult(MapAddressSelectActivity.class, bundle, requestCode);
    }

    @Override
    protected ActivityMapAddressSelectBinding getViewBinding() {
        return ActivityMapAddressSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("地图位置");
        // The MapView must receive onCreate with the saved state before its map is used in select.
        binding.mapView.onCreate(savedInstanceState);
        mAdapter = new BaseQuickAdapter<CompanyAddressBean, BaseViewHolder>(R.layout.item_multi_choose) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CompanyAddressBean item) {
                // Only the selected row gets a tick and the highlight colour, and the other rows
                // return to the default colour.
                boolean chosen = item == mSelected;
                holder.setText(R.id.tv_name, chosen ? "✓ " + item.getName() : item.getName());
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), chosen ? R.color.color_FF6000 : R.color.color_333333));
            }
        };
        binding.rvAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddress.setAdapter(mAdapter);
        int addressId = getIntent().getIntExtra("addressId", 0);
        mViewModel.getCompanyAddressLiveData().observe(this, resource -> resource.handler(new InitDataCallback<List<CompanyAddressBean>>(this) {
            @Override
            public void loadSuccess(List<CompanyAddressBean> data) {
                mAdapter.setList(data);
                // If several addresses share the id the last one wins, and if none matches nothing
                // is selected.
                for (CompanyAddressBean address : data) {
                    if (address.getId() == addressId) {
                        select(address);
                    }
                }
            }
        }));
        loadData();
    }

    /** Marks the address and shows it on the map. */
    private void select(CompanyAddressBean address) {
        mSelected = address;
        // The whole list is redrawn, so the old tick goes away and the new one appears.
        mAdapter.notifyDataSetChanged();
        // The location list holds longitude at index 0 and latitude at index 1. For example,
        // [116.4, 39.9] becomes LatLng(39.9, 116.4).
        LatLng place = new LatLng(address.getLocation().get(1), address.getLocation().get(0));
        AMap map = binding.mapView.getMap();
        // Clearing first keeps the map to a single marker, the one for the current address.
        map.clear();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
        // The info window shows the address name given as the snippet.
        map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_loc))
                .position(place).snippet(address.getName())).showInfoWindow();
    }

    @Override
    protected void loadData() {
        showLoading();
        mViewModel.getCompanyAddress();
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(mAdapter.getItem(position)));
        binding.tvConfirm.setOnClickListener(v -> {
            // Confirm needs an address to be selected before it returns a result.
            if (mSelected == null) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            // The coordinates are cast so they are stored as double extras, and they use the same
            // index order as in select.
            setResult(RESULT_OK, new Intent().putExtra("addressId", mSelected.getId()).putExtra("addressName", mSelected.getName())
                    .putExtra("lat", (double) mSelected.getLocation().get(1)).putExtra("lng", (double) mSelected.getLocation().get(0)));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs these lifecycle calls forwarded to keep its rendering in step with
        // the activity.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's own state is saved into the bundle that onCreate later passes back.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed with the activity.
        binding.mapView.onDestroy();
    }
}
