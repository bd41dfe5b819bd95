package com.amap.api.services.core;

import java.util.Locale;

/** Stand-in for AMap search's LatLonPoint: a latitude and longitude. */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** For example "30.2741,120.1551". */
    @Override
    public String toString() {
        return String.format(Locale.US, "%.4f,%.4f", latitude, longitude);
    }
}
