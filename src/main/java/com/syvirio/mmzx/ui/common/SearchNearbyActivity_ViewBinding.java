/*
 * Looks up, by id in the given root, the four views that SearchNearbyActivity uses and assigns
 * them to its fields, failing if any is missing or of the wrong type. unbind nulls those fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.syvirio.mmzx.ui.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.syvirio.mmzx.R;

public class SearchNearbyActivity_ViewBinding implements Unbinder {
  private SearchNearbyActivity target;

  public SearchNearbyActivity_ViewBinding(SearchNearbyActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mAddressListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mAddressListView'", ListView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    SearchNearbyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mAddressListView = null;
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
