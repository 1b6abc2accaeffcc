// Stand-in for AMap's location SDK (com.amap.api.location): the served jar carries native code.
// It reads the device's last known position from Android's LocationManager (the city from the
// fix's extras, "city", as the device's location provider gives it) and answers once per
// startLocation, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    /**
     * The real SDK's constructor declares throws Exception and fails when privacy consent has not
     * been reported; this stub's never throws and checks privacy only when it locates.
     */
    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * With default options the real client keeps reporting fixes until stopLocation; this stub
     * posts a single answer.
     */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (!sPrivacyShown || !sPrivacyAgreed) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_PRIVACY, "privacy not agreed");
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (fix == null && lm.isProviderEnabled(provider)) {
                    fix = lm.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
        if (fix == null) {
            return AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location");
        }
        String city = fix.getExtras() == null ? "" : fix.getExtras().getString("city", "");
        return new AMapLocation(fix.getLatitude(), fix.getLongitude(), city);
    }
}
