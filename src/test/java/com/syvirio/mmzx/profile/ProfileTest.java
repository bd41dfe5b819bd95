/*
 * Shared helpers for the profile tests. profileTab starts a main screen, switches to the profile
 * tab and drains the start queue, so later nextStarted calls see only what a test triggers. page
 * finds the profile fragment's binding, and rows filters a store table under its lock. opens,
 * started and open press an entry, assert which component was started, and can build that
 * activity.
 */
package com.syvirio.mmzx.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.MainTabActivity;
import com.syvirio.mmzx.ui.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The profile screens are reached from the profile tab of the main screen.
 */
abstract class ProfileTest extends AppTest {

    /** The main screen on its profile tab, with what it started before drained. */
    static <T extends MainTabActivity> T profileTab(Class<T> type) {
        T main = start(type, new Intent(context(), type));
        main.findViewById(R.id.main_profile).performClick();
        idle();
        // Each nextStarted call pops one queued intent. Looping until it returns null discards
        // everything started during launch.
        while (nextStarted() != null) {
            // the screens the main screen started before
        }
        return main;
    }

    /** The binding of the profile tab's page. */
    static <B extends ViewDataBinding> B page(MainTabActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        // This is reached when no ProfileFragment is attached, for example when profileTab was not
        // called first.
        throw new AssertionError("no profile tab");
    }

    /** The rows of a stand-in table whose key holds the value. */
    static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (server.store) {
            for (Map<String, Object> row : server.store.table(table)) {
                // Both sides go through String.valueOf, so 5 and "5" match. A null value matches
                // rows where the key is absent or null, since both give "null".
                if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Presses the entry and checks that it starts the screen; returns the Intent it started. */
    static Intent opens(View entry, Class<? extends Activity> screen) {
        entry.performClick();
        return started(screen);
    }

    /** The Intent the app started last, which must be for that screen. */
    static Intent started(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        // Comparing class names gives null against the expected name when nothing was started. The
        // failure then names the missing screen instead of throwing a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Presses the entry and starts the screen it opens. */
    static <A extends Activity> A open(View entry, Class<A> screen) {
        return start(screen, opens(entry, screen));
    }
}
