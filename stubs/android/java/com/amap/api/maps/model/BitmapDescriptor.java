// Stand-in for AMap's 3D map SDK (com.amap.api.maps; native drawing, see MapsInitializer): a
// marker's icon, an app drawable.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The icon to draw, or null when the resource cannot be drawn. */
    public Drawable getDrawable(Context context) {
        try {
            return context.getDrawable(resId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
