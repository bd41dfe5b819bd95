/*
 * Lets the user pick a nearby place, either by panning an AMap 2D map under a fixed centre marker
 * or by typing a keyword. When the camera stops, CameraChangeHandler debounces the move, bounds
 * the POI search around the new centre and starts a reverse geocode. onRegeocodeSearched then
 * stores the address in currentPoi along with the city code and runs a POI search, whose results
 * onPoiSearched lists with currentPoi first. Typed queries run a keyword search in the stored
 * city, and tapping a row returns its LocationInfo as the activity result. initMap must run before
 * setupSearch because setupSearch uses aMap.
 */
package com.syvirio.mmzx.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.adapter.TextListAdapter;
import com.syvirio.mmzx.ui.item.converter.PoiItemMapper;
import com.syvirio.mmzx.ui.model.LocationInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchNearbyActivity extends android.support.v7.app.AppCompatActivity implements AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener,
    PoiSearch.OnPoiSearchListener {

  @BindView(R.id.mapView)
  MapView mMapView;
  @BindView(R.id.listView)
  ListView mAddressListView;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.progressbar)
  ProgressBar mProgressBar;

  private AMap aMap;
  private SearchView searchView;
  private TextListAdapter adapter;
  private Handler handler;

  private Marker locationMarker;
  GeocodeSearch geocodeSearch;
  PoiSearch poiSearch;
  /**
   * Empty until the first successful reverse geocode, so a keyword search before then runs without
   * a city.
   */
  private String cityCode = "";

  /**
   * Holds the map-centre address from the latest reverse geocode. It is prepended to category-only
   * result lists and changed in place, so every such list shares this same instance.
   */
  private LocationInfo currentPoi = new LocationInfo();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_search_nearby);
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.title_location);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    mMapView.onCreate(savedInstanceState);
    // Created before initMap registers the camera listener, so camera callbacks that post to it
    // find it set.
    handler = new CameraChangeHandler(this);
    initMap();
    setupSearch();
  }

  private void setupSearch() {
    // Both extras default to 0, and the camera is only moved when both are non-zero, so start
    // without a location leaves the map where it opens.
    double longitude = getIntent().getDoubleExtra("SEARCH_LONGITUE", 0);
    double latitude = getIntent().getDoubleExtra("SEARCH_LATITUE", 0);

    // An empty keyword with a fixed set of category types. Before the field's first search, this
    // query is replaced by the one built in onRegeocodeSearched.
    PoiSearch.Query query = new PoiSearch.Query("", "060101|060400|110000|120000|170100|170300|190100", "");
    poiSearch = new PoiSearch(this, query);
    poiSearch.setOnPoiSearchListener(this);
    if (latitude != 0 && longitude != 0) {
      LatLng latLng = new LatLng(latitude, longitude);
      aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    geocodeSearch = new GeocodeSearch(this);
    geocodeSearch.setOnGeocodeSearchListener(this);
    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.draggable(false);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_indicator));
    locationMarker = aMap.addMarker(markerOptions);

    // Pin the marker to the centre of the map view once it has been measured
    mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the pin is placed only once, after the map view has its size.
        mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Half the measured size, e.g. 1080 by 900 pixels gives (540, 450), keeps the marker at
        // the screen centre while the camera moves beneath it; this matches the centre that the
        // camera handler geocodes.
        locationMarker.setPositionByPixels(mMapView.getMeasuredWidth() >> 1, mMapView.getMeasuredHeight() >> 1);
        locationMarker.showInfoWindow();
      }
    });
  }

  private void initMap() {
    if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      // The request is not awaited; the map setup below runs whether or not permission has been
      // granted yet.
      android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    aMap = mMapView.getMap();
    aMap.setOnCameraChangeListener(this);
    aMap.setMyLocationEnabled(true);
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(1);
    myLocationStyle.showMyLocation(true);
    aMap.setMyLocationStyle(myLocationStyle);
    aMap.getUiSettings().setMyLocationButtonEnabled(true);

    mAddressListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // Returns the tapped LocationInfo under search_poiitem with RESULT_OK and closes the screen.
    mAddressListView.setOnItemClickListener((parent, view, position, id) -> {
      Intent intent = new Intent();
      LocationInfo item = (LocationInfo) parent.getItemAtPosition(position);
      intent.putExtra("search_poiitem", item);
      setResult(Activity.RESULT_OK, intent);
      supportFinishAfterTransition();
    });
    adapter = new TextListAdapter(this);
    mAddressListView.setAdapter(adapter);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search, menu);
    searchView = (SearchView) menu.findItem(R.id.ab_search).getActionView();
    if (searchView == null) return false;
    searchView.setQueryHint(getString(R.string.hint_search_address));
    searchView.setIconifiedByDefault(true);

    // Keyword searches go through this separate PoiSearch rather than the field, so the radius
    // bound set by the camera handler does not apply to them. Their results still arrive at
    // onPoiSearched.
    PoiSearch poiSearch = new PoiSearch(getApplicationContext(), null);
    poiSearch.setOnPoiSearchListener(this);

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Submitting only hides the keyboard; searching already happens on each text change.
        return true;
      }

      @Override public boolean onQueryTextChange(String newText) {
        // Clearing the text returns false and leaves the last results on screen.
        if (newText.length() == 0) return false;
        PoiSearch.Query query = new PoiSearch.Query(newText, "", cityCode);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();

        showLoading(true);
        return true;
      }
    });
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        // The back arrow first collapses an expanded search box; only when the box is already
        // collapsed does it finish the activity.
        if (!searchView.isIconified()) {
          searchView.setIconified(true);
          return true;
        }
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaches this activity from the map and the geocoder before destroying the map view.
    aMap.setOnCameraChangeListener(null);
    geocodeSearch.setOnGeocodeSearchListener(null);
    aMap.setLocationSource(null);
    mMapView.onDestroy();
  }

  @Override protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  void showLoading(boolean isLoading) {
    int progressVisibility = isLoading ? View.VISIBLE : View.GONE;
    int listVisibility = isLoading ? View.GONE : View.VISIBLE;
    mProgressBar.setVisibility(progressVisibility);
    mAddressListView.setVisibility(listVisibility);
  }

  @Override public void onCameraChange(CameraPosition cameraPosition) {
  }

  @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
    // Moves reported as abroad do not trigger a lookup.
    if (!cameraPosition.isAbroad) {
      // Debounce camera moves before reverse geocoding the new centre
      handler.removeMessages(111);
      // Replacing any pending message means only the last stop within 400 ms is looked up: stops
      // at 0 ms and 300 ms produce one lookup at 700 ms.
      Message message = Message.obtain(handler, 111, cameraPosition);
      handler.sendMessageDelayed(message, 400);
    }
  }

  @Override public void onPoiSearched(PoiResult poiResult, int rCode) {
    // Only result code 1000 counts as success; anything else shows a short toast, and the progress
    // bar is hidden either way.
    if (rCode == 1000) {
      String query = poiResult.getQuery().getQueryString();
      ArrayList<PoiItem> list = poiResult.getPois();
      List<LocationInfo> list2 = new ArrayList<>(list.size());
      // An empty query string marks the nearby category search, which gets the geocoded centre as
      // its first row; keyword results do not.
      if (TextUtils.isEmpty(query)) list2.add(currentPoi);
      for (int i = 0; i < list.size(); i++) {
        list2.add(PoiItemMapper.toLocationInfo(list.get(i)));
      }
      adapter.setItems(list2);
    } else {
      Toast.makeText(this, "获取数据失败!", Toast.LENGTH_SHORT).show();
    }
    timber.log.Timber.d("poiResult9:%s", poiResult.getPois());
    showLoading(false);
  }

  @Override public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    timber.log.Timber.d("onPoiItemSearched %d", rCode);
  }

  @Override public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    // Success returns without hiding progress, because the follow-up POI search keeps the spinner
    // until onPoiSearched. A failed code, a null result or a missing formatted address shows a
    // toast and hides it.
    if (rCode == 1000 && result != null) {
      RegeocodeAddress address = result.getRegeocodeAddress();
      if (address != null && address.getFormatAddress() != null) {
        cityCode = address.getCityCode();
        LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
        currentPoi.setLongitude(latLonPoint.getLongitude());
        currentPoi.setLatitude(latLonPoint.getLatitude());
        currentPoi.setName(address.getFormatAddress());
        currentPoi.setCity(address.getCity());
        currentPoi.setProvince(address.getProvince());
        timber.log.Timber.i("searched address:%s", address.getFormatAddress());

        // Uses the bound set by CameraChangeHandler and the new city code, limited to 30 results
        // per page.
        PoiSearch.Query query = new PoiSearch.Query("", "060101|060400|110000|120000|170100|170300|190100",
            address.getCityCode());
        query.setPageSize(30);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
        return;
      }
    }
    Toast.makeText(this, "获取位置失败!", Toast.LENGTH_SHORT).show();
    showLoading(false);
  }

  @Override public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
  }

  /**
   * Holds the activity weakly so a delayed message does not keep a destroyed activity alive; if
   * the activity has been collected, the message is dropped.
   */
  private static class CameraChangeHandler extends Handler {
    WeakReference<SearchNearbyActivity> activityRef;

    public CameraChangeHandler(SearchNearbyActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override public void handleMessage(Message msg) {
      SearchNearbyActivity activity = activityRef.get();
      if (activity == null) return;
      if (msg.what == 111) {
        CameraPosition cameraPosition = (CameraPosition) msg.obj;
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);

        // Limits the later POI search to a radius of 1500 around the new centre; the reverse
        // geocode below uses a radius of 200.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 1500);
        activity.poiSearch.setBound(searchBound);

        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        activity.geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        activity.showLoading(true);
      }
    }
  }

  /**
   * Without location extras, the map is not moved to a given point.
   */
  public static void start(Activity context, int requestCode) {
    Intent intent = new Intent(context, SearchNearbyActivity.class);
    context.startActivityForResult(intent, requestCode);
  }

  /**
   * Takes latitude before longitude; the keys must match the spellings read in setupSearch.
   */
  public static void startWithLocation(Activity context, int requestCode, double latitue, double longitude) {
    Intent intent = new Intent(context, SearchNearbyActivity.class);
    intent.putExtra("SEARCH_LATITUE", latitue);
    intent.putExtra("SEARCH_LONGITUE", longitude);
    context.startActivityForResult(intent, requestCode);
  }
}
