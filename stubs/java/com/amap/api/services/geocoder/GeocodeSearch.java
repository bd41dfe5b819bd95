package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/**
 * Stand-in for AMap search's GeocodeSearch. AMap's servers cannot be had: reverse geocoding names
 * the point itself ("Near 30.2741,120.1551"), in the province and city of the host's location
 * (AMapLocationClient.setHostLocation; empty while none is set). The result comes to the listener
 * on the main looper with code 1000, as the real search answers.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    /** Receives search results. */
    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        AMapLocation region = AMapLocationClient.getHostLocation();
        // The address is built at once on the calling thread, and only its delivery is posted,
        // whereas AMap's search asks its server off the calling thread.
        RegeocodeAddress address = new RegeocodeAddress("Near " + query.getPoint(),
                region == null ? "" : region.getProvince(), region == null ? "" : region.getCity());
        RegeocodeResult result = new RegeocodeResult(query, address);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
