// Stand-in for AMap's 3D map SDK (com.amap.api.maps; native drawing, see MapsInitializer): the state
// of one map view (camera, markers, the open info window, listeners); the view draws it.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    int centerX = -1;
    int centerY = -1;
    InfoWindowAdapter infoWindowAdapter;
    OnMapClickListener mapClickListener;
    Marker infoWindowMarker;

    AMap(TextureMapView view) {
        this.view = view;
        uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        setZoom(update.zoom);
    }

    void setZoom(float level) {
        zoom = Math.max(3, Math.min(20, level));
        view.refresh();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    /** Removes every marker (and so the info window). */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        view.refresh();
    }

    /** The camera's target shows at this point of the view (pixels) instead of its middle. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        view.refresh();
    }

    /** Opens this marker's info window, closing any other (called by Marker). */
    public void showInfoWindow(Marker marker) {
        if (markers.contains(marker)) {
            infoWindowMarker = marker;
            view.refresh();
        }
    }

    /** Called by Marker. */
    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            view.refresh();
        }
    }

    /** Called by Marker. */
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
        view.refresh();
    }
}
