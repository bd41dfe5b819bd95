package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AMap search's PoiSearch. AMap's servers cannot be had: the host sets the places
 * there are with {@link #addHostPlace} (a name, an address and a point each), as it sets the
 * device's fix with AMapLocationClient.setHostLocation. A search finds the places whose name or
 * address holds the keyword (all for none; categories are not told apart), within the bound set,
 * else in the query's whole city (the host's places all lie in its region), nearest first to the
 * bound's centre or else to the host's fix, up to the page size. Each is named in the province and
 * city of the host's fix. The result comes to the listener on the main looper with code 1000, as
 * the real search answers.
 */
public class PoiSearch {

    private static final List<PoiItem> HOST_PLACES = new CopyOnWriteArrayList<>();

    /** Receives search results. */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: a keyword, categories and a city. */
    public static class Query {

        private final String queryString;
        private int pageSize = 20;

        /**
         * category and city are dropped here; AMap's search narrows its results by both.
         */
        public Query(String query, String category, String city) {
            this.queryString = query;
        }

        public String getQueryString() {
            return queryString;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle to search in. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /** Host/test entry: a place there is, which searches find from now on. */
    public static void addHostPlace(String name, String address, double latitude, double longitude) {
        HOST_PLACES.add(new PoiItem(new LatLonPoint(latitude, longitude), name, address, "", "", ""));
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The matching runs right away on the calling thread, and only the answer is posted,
        // whereas AMap's search does its work off the calling thread.
        PoiResult result = new PoiResult(query, search(query, bound));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query, SearchBound bound) {
        AMapLocation region = AMapLocationClient.getHostLocation();
        LatLonPoint from = bound != null ? bound.center
                : region != null ? new LatLonPoint(region.getLatitude(), region.getLongitude()) : null;
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().toLowerCase(Locale.ROOT);
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : HOST_PLACES) {
            if ((place.getTitle() + " " + place.getSnippet()).toLowerCase(Locale.ROOT).contains(keyword)
                    && (bound == null || metres(bound.center, place.getLatLonPoint()) <= bound.radiusInMeters)) {
                found.add(place);
            }
        }
        if (from != null) {
            found.sort(Comparator.comparingDouble(place -> metres(from, place.getLatLonPoint())));
        }
        String province = region == null ? "" : region.getProvince();
        String city = region == null ? "" : region.getCity();
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (PoiItem place : found.subList(0, Math.min(found.size(), query.pageSize))) {
            pois.add(new PoiItem(place.getLatLonPoint(), place.getTitle(), place.getSnippet(), province, city, ""));
        }
        return pois;
    }

    /** Metres between two points along the earth's surface. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
