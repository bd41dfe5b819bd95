/*
 * Shows one read-only location on an AMap 2D map. start packs the coordinates, title and snippet
 * into the intent. setupMap reads them back, centres the camera at zoom 13 and drops a
 * non-draggable marker whose info window opens after the first layout. The map view is driven
 * through the activity's create, pause, resume and destroy callbacks, and the home button finishes
 * the activity.
 */
package com.syvirio.mmzx.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.syvirio.mmzx.R;

public class ViewLocationActivity extends android.support.v7.app.AppCompatActivity {

  private MapView mapView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_location);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    mapView = (MapView) findViewById(R.id.mapView);
    mapView.onCreate(savedInstanceState);
    setupMap();
  }

  void setupMap() {
    // Missing coordinates default to 0, which places the marker at latitude 0, longitude 0.
    double longitude = getIntent().getDoubleExtra("LONGITUE", 0);
    double latitude = getIntent().getDoubleExtra("LATITUE", 0);
    String title = getIntent().getStringExtra("TITLE");
    String snippet = getIntent().getStringExtra("SNIPPET");

    MarkerOptions markerOptions = new MarkerOptions();
    LatLng latLng = new LatLng(latitude, longitude);
    markerOptions.position(latLng).title(title).snippet(snippet);
    markerOptions.draggable(false);

    AMap map = mapView.getMap();
    map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 13.0f)));
    Marker marker = map.addMarker(markerOptions);

    mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Waits for layout so the info window is shown once the map view has a size; the listener
        // removes itself so this happens only once.
        marker.showInfoWindow();
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean ret = true;
    switch (item.getItemId()) {
      case android.R.id.home: {
        // Home finishes directly and consumes the event; other items go to the superclass.
        finish();
        break;
      }
      default: {
        ret = super.onOptionsItemSelected(item);
      }
    }
    return ret;
  }

  @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    mapView.onSaveInstanceState(outState);
  }

  @Override protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  /**
   * Takes longitude before latitude, the reverse of SearchNearbyActivity.startWithLocation; the
   * keys must match those read in setupMap.
   */
  public static void start(Context context, double longitude, double latitude, String title, String snippet) {
    Intent intent = new Intent(context, ViewLocationActivity.class);
    intent.putExtra("LATITUE", latitude);
    intent.putExtra("LONGITUE", longitude);
    intent.putExtra("TITLE", title);
    intent.putExtra("SNIPPET", snippet);
    context.startActivity(intent);
  }
}
