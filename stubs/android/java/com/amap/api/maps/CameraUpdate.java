// Stand-in for AMap's 3D map SDK (com.amap.api.maps; native drawing, see MapsInitializer): a camera
// move, to a place and a zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
