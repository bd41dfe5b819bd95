package com.syvirio.mmzx.nearby;

import android.content.Intent;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;

import org.junit.Test;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public class ProbeTest extends AppTest {
    @Test
    public void probe() throws Exception {
        Places.newDevice();
        grantPermissions();
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        Intent i = new Intent(context(), SearchNearbyActivity.class);
        i.putExtra("SEARCH_LATITUE", 30.2741);
        i.putExtra("SEARCH_LONGITUE", 120.1551);
        SearchNearbyActivity map = start(SearchNearbyActivity.class, i);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ListView places = map.findViewById(R.id.listView);
        MapView mv = map.findViewById(R.id.mapView);
        System.out.println("PROBE1 count=" + places.getAdapter().getCount() + " size=" + mv.getWidth() + "x" + mv.getHeight()
            + " cam=" + mv.getMap().getCameraPosition());
        mv.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.28, 120.16)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("PROBE2 count=" + places.getAdapter().getCount() + " cam=" + mv.getMap().getCameraPosition());
    }
}
