package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AMap's AMapLocationClient. Neither the device's fix nor AMap's servers can be had:
 * the host says where the device is through {@link #setHostLocation}, and a started client reports
 * that fix to its listeners on the main looper, at start and each time the host sets a new one,
 * as a device would. Until the host sets one there is no fix and nothing is reported.
 */
public class AMapLocationClient {

    private static final List<AMapLocationClient> STARTED = new CopyOnWriteArrayList<>();
    private static AMapLocation hostLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    /**
     * Host/test entry: the device is now at this point, in this region, and started clients report
     * it.
     */
    public static void setHostLocation(double latitude, double longitude, String province, String city, String address) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        AMapLocation fix = new AMapLocation(location);
        fix.setProvince(province);
        fix.setCity(city);
        fix.setAddress(address);
        synchronized (AMapLocationClient.class) {
            hostLocation = fix;
        }
        for (AMapLocationClient client : STARTED) {
            client.report();
        }
    }

    /** A copy of the fix the host set, or null while it has set none. */
    public static synchronized AMapLocation getHostLocation() {
        return hostLocation == null ? null : copy(hostLocation, true);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
        report();
    }

    public void stopLocation() {
        STARTED.remove(this);
    }

    /** Posts the current fix, a fresh copy per listener; a once-only client then stops. */
    private void report() {
        AMapLocation fix;
        synchronized (AMapLocationClient.class) {
            fix = hostLocation;
        }
        if (fix == null) {
            return;
        }
        boolean withAddress = option.needAddress;
        if (option.onceLocation) {
            stopLocation();
        }
        mainHandler.post(() -> {
            for (AMapLocationListener listener : listeners) {
                listener.onLocationChanged(copy(fix, withAddress));
            }
        });
    }

    private static AMapLocation copy(AMapLocation fix, boolean withAddress) {
        AMapLocation location = new AMapLocation(fix);
        if (withAddress) {
            location.setProvince(fix.getProvince());
            location.setCity(fix.getCity());
            location.setAddress(fix.getAddress());
        }
        return location;
    }
}
