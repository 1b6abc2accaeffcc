/*
 * Shows one place on an AMap map. skipTo packs the name, address and coordinates into the Intent
 * under the four key constants. initData reads them back, fills the title bar and the address,
 * moves the camera to the point and opens a marker's info window there. The lifecycle overrides
 * pass each activity callback on to the map view.
 */
package com.zendetor.job.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivityMapShowBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * A place on the map: its name as the title, its address, and a marker at its coordinates.
 */
public class MapShowActivity extends BaseActivity<MainViewModel, ActivityMapShowBinding> {
    /**
     * Intent extra keys: skipTo writes them and initData reads them under the same names, so the
     * two must change together.
     */
    private static final String NAME = "name";
    private static final String ADDRESS = "address";
    private static final String LAT = "lat";
    private static final String LNG = "lng";

    /** type and id name what the place belongs to (0: a company). */
    public static void skipTo(Context context, int type, int id, String name, String address, double lat, double lng) {
        context.startActivity(new Intent(context, MapShowActivity.class).putExtra(NAME, name)
                .putExtra(ADDRESS, address).putExtra(LAT, lat).putExtra(LNG, lng));
    }

    @Override
    protected ActivityMapShowBinding getViewBinding() {
        return ActivityMapShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra(NAME);
        String address = getIntent().getStringExtra(ADDRESS);
        binding.title.tvTitle.setText(name);
        binding.tvAddress.setText(address);
        // The map view gets the saved state before its map is used below, and the same bundle
        // later holds the map's own state from onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);
        // A missing coordinate reads as 0, so an Intent without lat or lng puts the marker at 0,0
        // instead of failing.
        LatLng place = new LatLng(getIntent().getDoubleExtra(LAT, 0), getIntent().getDoubleExtra(LNG, 0));
        AMap map = binding.mapView.getMap();
        // moveCamera jumps straight to the point at zoom 16, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 16));
        // addMarker returns the new Marker, and its info window opens at once so the name and
        // address show without a tap.
        map.addMarker(new MarkerOptions().position(place).title(name).snippet(address)).showInfoWindow();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView does not follow the activity lifecycle by itself, so each callback is forwarded
        // after the activity's own.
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
        // The map view adds its state to the same outState bundle that initData later passes to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
