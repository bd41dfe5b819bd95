package com.syvirio.mmzx.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One location client for the whole app. Once started it keeps the position current: each fix is
 * stored under the prefs "latitude" and "longitude" that the lists read, sent to the server
 * (user/userLocation) while a user is logged in, and then handed to the listeners registered
 * through startLocation. apiService and userSession are set by LocationHelperInjector when the
 * application is injected.
 */
public class LocationHelper implements AMapLocationListener {

    private static LocationHelper instance;

    private final Context context;
    private final AMapLocationClient client;
    private final List<AMapLocationListener> listeners = new ArrayList<>();

    ApiService apiService;

    UserSession userSession;

    private LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        client = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * Starts locating if not yet started and asks for a fresh fix. A null listener only starts the
     * tracking.
     */
    public void startLocation(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        client.startLocation();
    }

    /**
     * The listener gets no more fixes; the tracking itself goes on for the app.
     */
    public void stopLocation(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() != 0) {
            return;
        }
        SharedPrefsUtil.putString2(context, "latitude", String.valueOf(location.getLatitude()));
        SharedPrefsUtil.putString2(context, "longitude", String.valueOf(location.getLongitude()));
        if (userSession.isLoggedIn()) {
            // The third parameter of user/userLocation is the city.
            apiService.updateLocation(location.getLatitude(), location.getLongitude(), location.getCity())
                    .subscribeOn(Schedulers.io())
                    .subscribe(o -> {
                    }, timber.log.Timber::w);
        }
        // A copy, so that a listener may stop itself while being called.
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}
