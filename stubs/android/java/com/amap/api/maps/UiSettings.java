// Stand-in for AMap's 3D map SDK (com.amap.api.maps; native drawing, see MapsInitializer): the map
// view's controls: zoom buttons, dragging the map, and the logo's distance from the bottom edge.
package com.amap.api.maps;

public class UiSettings {
    private final TextureMapView view;
    boolean zoomControlsEnabled = true;
    boolean gesturesEnabled = true;
    int logoBottomMargin;

    UiSettings(TextureMapView view) {
        this.view = view;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        view.refresh();
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    /** In pixels; a negative margin moves the logo off the map. */
    public void setLogoBottomMargin(int pixels) {
        logoBottomMargin = pixels;
        view.refresh();
    }
}
