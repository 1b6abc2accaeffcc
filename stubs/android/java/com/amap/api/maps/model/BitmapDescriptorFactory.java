// Stand-in for AMap's 3D map SDK (com.amap.api.maps; native drawing, see MapsInitializer): makes
// marker icons from the app's drawables.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
