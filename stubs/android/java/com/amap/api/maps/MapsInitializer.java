// Stand-in for AMap's 3D map SDK (com.amap.api.maps): the served 8.0.0 lacks the privacy calls
// the app makes and draws with native code. It keeps the privacy state the app reports.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }
}
