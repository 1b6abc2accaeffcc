// Stand-in for AMap's location SDK (see AMapLocationClient): one fix, or an error code.
package com.amap.api.location;

/**
 * Unlike the real AMapLocation, which extends android.location.Location, this stub is a plain
 * class with only these getters.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_PRIVACY = 555570;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, String city) {
        this(latitude, longitude, city, LOCATION_SUCCESS, "success");
    }

    private AMapLocation(double latitude, double longitude, String city, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    static AMapLocation error(int code, String info) {
        return new AMapLocation(0, 0, "", code, info);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
