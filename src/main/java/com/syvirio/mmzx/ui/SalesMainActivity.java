package com.syvirio.mmzx.ui;

import android.support.v4.app.Fragment;

/**
 * Main screen of a seller (role 2); opened through MainActivity.start.
 */
public class SalesMainActivity extends MainTabActivity {

    @Override
    protected Fragment createFragment(int id) {
        return null;
    }
}
