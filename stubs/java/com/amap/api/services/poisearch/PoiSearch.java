package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for AMap search's PoiSearch. AMap's servers cannot be had: a search finds up to five
 * places (fewer if the page is smaller) named after the keyword ("Place" for none), "keyword 1"
 * to "keyword n", spread inside the bound around its centre, or within 1000 m of the host's
 * location (AMapLocationClient.setHostLocation) when no bound is set; with neither it finds none.
 * The result comes to the listener on the main looper with code 1000, as the real search answers.
 */
public class PoiSearch {

    private static final double METRES_PER_DEGREE = 111320;

    /** Receives search results. */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: a keyword, categories and a city. */
    public static class Query {

        private final String queryString;
        private int pageSize = 20;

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
        PoiResult result = new PoiResult(query, search(query, bound));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query, SearchBound bound) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        AMapLocation region = AMapLocationClient.getHostLocation();
        LatLonPoint center = bound != null ? bound.center
                : region != null ? new LatLonPoint(region.getLatitude(), region.getLongitude()) : null;
        if (center == null) {
            return pois;
        }
        int radius = bound != null ? bound.radiusInMeters : 1000;
        String province = region == null ? "" : region.getProvince();
        String city = region == null ? "" : region.getCity();
        String name = query.getQueryString() == null || query.getQueryString().isEmpty() ? "Place" : query.getQueryString();
        int count = Math.min(5, query.pageSize);
        for (int i = 1; i <= count; i++) {
            // Place i lies at i/(count+1) of the radius, turned i/count of a full circle.
            double metres = radius * i / (count + 1.0);
            double angle = 2 * Math.PI * i / count;
            double latitude = center.getLatitude() + metres * Math.cos(angle) / METRES_PER_DEGREE;
            double longitude = center.getLongitude()
                    + metres * Math.sin(angle) / (METRES_PER_DEGREE * Math.cos(Math.toRadians(center.getLatitude())));
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            pois.add(new PoiItem(point, name + " " + i, "Near " + point, province, city, ""));
        }
        return pois;
    }
}
