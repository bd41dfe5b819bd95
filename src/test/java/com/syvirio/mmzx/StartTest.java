/*
 * Covers both paths through the splash screen. On a first run, the test grants the splash's two
 * permission requests, pages the five-page tour to its end and clicks through to MainActivity. It
 * then checks that "publicity" was set to 1 and that the five tab-bar items exist, and picks the
 * seller in the role chooser. On a later run, with the permissions, the flag and role 2 already
 * stored, the splash must go straight to the seller's main screen.
 */
package com.syvirio.mmzx;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.SplashActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1.2/J1.3/J1.4: the launcher goes through the first-run tour to the main screen and its tab bar,
 * where the role is chosen.
 */
public class StartTest extends AppTest {

    @Test
    public void firstRunGoesThroughTourToMainScreen() {
        // J1.2: nothing is granted yet; the splash asks for location and phone state, the user grants.
        SplashActivity splash = start(SplashActivity.class, null);
        // Compares the exact array in order, so an extra, missing or reordered permission in the
        // splash's request fails here.
        assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE"}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        grantRequested(splash);
        // Advances the looper clock so that work the splash posted with a delay of up to 200 ms
        // after the grant has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        ViewPager tour = (ViewPager) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, tour.getAdapter().getCount());
        // Index 4 is the last of the five pages counted just above.
        tour.setCurrentItem(4);
        idle();
        for (int i = 0; i < tour.getChildCount(); i++) {
            tour.getChildAt(i).performClick();
        }
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // "publicity" at 1 marks the tour as seen. The second test stores that value itself to
        // skip the tour.
        assertEquals(1, SharedPrefsUtil.getInt2(splash, "publicity", 0));

        MainActivity main = start(MainActivity.class, next);
        View bar = main.findViewById(R.id.navigation);
        assertEquals(View.VISIBLE, bar.getVisibility());
        for (int id : new int[]{R.id.main_home, R.id.main_matching, R.id.main_publish, R.id.main_messages,
                R.id.main_profile}) {
            assertNotNull(bar.findViewById(id));
        }

        // J1.4: no role is stored yet, so the chooser opens; a seller goes to the seller's screen.
        DialogFragment chooser = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("role");
        assertTrue(chooser.getDialog().isShowing());
        chooser.getDialog().findViewById(R.id.iv_saler).performClick();
        idle();
        assertEquals(SalesMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The seller's role is stored as 2; the second test relies on that value to open
        // SalesMainActivity.
        assertEquals(2, SharedPrefsUtil.getInt2(main, "role", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterStartsOpenTheMainScreenOfTheStoredRole() {
        // With every permission already granted, the splash has nothing to request, so no
        // grantRequested step comes before it moves on.
        grantPermissions();
        SharedPrefsUtil.putInt2(context(), "publicity", 1);
        SharedPrefsUtil.putInt2(context(), "role", 2);
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SalesMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
