/*
 * Launch screen that makes sure location and phone-state permissions are settled before going on.
 * After onPostCreate it checks both and requests the missing ones under request code 1. When both
 * are granted, or the user picks the negative button on a denial tip, it posts launchTask on the
 * shared handler. launchTask starts location, switches to fullscreen, then either opens
 * MainActivity when the publicity flag is above 0 or shows PublicityFragment. onDestroy drops any
 * posted task.
 */
package com.syvirio.mmzx.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.location.LocationHelper;
import com.syvirio.mmzx.util.PermissionDialogs;
import com.syvirio.mmzx.util.SharedPrefsUtil;

public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();
    private View decorView;

    /**
     * Set by SplashActivityInjector; launchTask reads the role from it.
     */
    UserSession session;

    private final Runnable launchTask = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            LocationHelper.getInstance(getApplicationContext()).startLocation(null);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // fullscreen, sticky immersive
            // The window bar colour setters exist only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            int preference = SharedPrefsUtil.getInt2(getApplicationContext(), "publicity", 0);
            int role = session.getRole();
            // PublicityFragment writes 1 when its last image is tapped, so the default 0 means the
            // images have not been tapped through yet.
            if (preference > 0) {
                MainActivity.start(role, SplashActivity.this, false);
                finish();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(android.R.id.content, PublicityFragment.newInstance(role));
                // The task runs from a handler post and may come after onSaveInstanceState, where
                // a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
    }

    @Override
    protected int getLayoutId() {
        // 0 makes TitleBarActivity skip setContentView; the screen's content is the fragment added
        // to android.R.id.content.
        return 0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so decorView is already set when launchTask runs.
        checkPermissionsAndProceed();
    }

    private void checkPermissionsAndProceed() {
        boolean hasLocation = ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        boolean hasPhoneState = ContextCompat.checkSelfPermission(this,
                "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        if (hasLocation && hasPhoneState) {
            handler.postDelayed(launchTask, 100L);
            return;
        }
        // Here only phone state is missing, so only it is requested; otherwise both are requested,
        // even when phone state was already granted.
        if (hasLocation) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        // Starts true, so an empty result, as when the request is interrupted, also goes on to
        // launch.
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (!permission.equals("android.permission.ACCESS_FINE_LOCATION") && !permission.equals(
                    "android.permission.READ_PHONE_STATE")) {
                continue;
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                boolean needsRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                // The flag is true when the system says no rationale should be shown; the positive
                // button re-runs the check and request, and the negative one launches without the
                // permission.
                PermissionDialogs.showPermissionTip(this, permission, !needsRationale,
                        (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                checkPermissionsAndProceed();
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                handler.postDelayed(launchTask, 0L);
                            }
                        });
                // Stops at the first denial so only one tip dialog appears; launching then waits
                // on that dialog.
                break;
            }
        }
        if (allGranted) {
            handler.postDelayed(launchTask, 0L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 14001 re-runs the permission check.
        if (requestCode == 14001) {
            checkPermissionsAndProceed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes launchTask if it is still pending, since it uses the window and the fragment
        // manager.
        handler.removeCallbacksAndMessages(null);
    }
}
