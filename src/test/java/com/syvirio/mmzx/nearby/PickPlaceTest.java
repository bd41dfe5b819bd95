package com.syvirio.mmzx.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13.3: the address button of the company form opens the map, which lists the places around its
 * centre; the place tapped goes back to the form.
 */
public class PickPlaceTest extends AppTest {

    @Before
    public void freshDevice() throws ReflectiveOperationException {
        Places.newDevice();
        grantPermissions();
    }

    @Test
    public void pickedPlaceReturnsToTheForm() {
        signIn("13860000201", 2);
        AMapLocationClient.setHostLocation(30.2741, 120.1551, "Zhejiang", "Hangzhou", "1 Lake Road");
        // The Intent SimpleAuthActivity.start builds (its callers are activities).
        SimpleAuthActivity form = start(SimpleAuthActivity.class, new Intent(context(), SimpleAuthActivity.class));
        TextView address = form.findViewById(R.id.tv_simple_address);
        waitFor("the device's address", () -> "1 Lake Road".contentEquals(address.getText()));

        address.performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SearchNearbyActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchNearbyActivity map = start(SearchNearbyActivity.class, request.intent);
        // The map looks up its centre once the camera has rested for 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView places = map.findViewById(R.id.listView);
        waitFor("the places", () -> places.getAdapter().getCount() > 1);
        System.out.println("PLACES " + texts(places));

        places.performItemClick(places.getChildAt(1), 1, 0);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        LocationInfo picked = result.getParcelableExtra("search_poiitem");
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(picked.getDisplayName(), address.getText().toString());
    }
}
