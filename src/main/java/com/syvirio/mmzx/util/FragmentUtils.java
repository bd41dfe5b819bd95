/*
 * Adds a fragment to a container in a single transaction.
 */
package com.syvirio.mmzx.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // commit runs the transaction later on the main thread, and it throws
        // IllegalStateException if called after the activity has saved its state.
        manager.beginTransaction().add(containerId, fragment).commit();
    }
}
