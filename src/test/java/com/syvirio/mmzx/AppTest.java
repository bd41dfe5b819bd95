package com.syvirio.mmzx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import backend.Accounts;
import backend.BackendServer;

import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: the app runs from its manifest (MmzxAppliction, real injection) against
 * the backend stand-in, which is started before the app and pointed at through mmzx.api.url.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server = BackendServer.start();

    /**
     * The app installs its EventBus as the default once per process start; the tests start it
     * once per test in one JVM.
     */
    @After
    public void resetDefaultEventBus() throws ReflectiveOperationException {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        // ButterKnife drops clicks while a click's re-enable is pending; it is static, too.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // FileProvider keeps its roots statically: the next test's directories are other ones.
        Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The device's fix, the started location clients, the host's places and the app's
        // LocationHelper are static.
        Field fix = com.amap.api.location.AMapLocationClient.class.getDeclaredField("hostLocation");
        fix.setAccessible(true);
        fix.set(null, null);
        Field started = com.amap.api.location.AMapLocationClient.class.getDeclaredField("STARTED");
        started.setAccessible(true);
        ((List<?>) started.get(null)).clear();
        Field places = com.amap.api.services.poisearch.PoiSearch.class.getDeclaredField("HOST_PLACES");
        places.setAccessible(true);
        ((List<?>) places.get(null)).clear();
        Field helper = com.syvirio.mmzx.location.LocationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    protected static Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Grants what a user grants when asked. */
    protected static void grantPermissions() {
        ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS");
    }

    /**
     * The user grants what the activity asked for last, and Android hands the answer back to it.
     */
    protected static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        idle();
        return controller.get();
    }

    /**
     * Signs in as a user would: the stand-in holds a verified user of this phone (made if new,
     * password "secret1"), and the app's login screen logs in with phone and password.
     */
    protected static Map<String, Object> signIn(String phone, int role) {
        Map<String, Object> user = Accounts.ensureUser(server, phone, "secret1", role);
        SharedPrefsUtil.putInt2(context(), "role", role);
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        login.findViewById(R.id.ll_login_pwd).performClick();
        idle();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_type_pwd)).setText("secret1");
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor("the login", login::isFinishing);
        // Screens read the profile that the app's database hands on after the login.
        waitFor("the profile", () -> profile(login) != null);
        return user;
    }

    private static Object profile(Activity activity) {
        try {
            Method getUserProfile = BaseActivity.class.getDeclaredMethod("getUserProfile");
            getUserProfile.setAccessible(true);
            return getUserProfile.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger drags the list down by this many dp from its top and lets go. */
    protected static void pull(View list, int dp) {
        float distance = dp * list.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 50,
                    10 + distance * step / 4, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
        idle();
    }

    /** An open purchase request of the buyer of this phone (table "purchases", as a buyer publishes it). */
    protected static Map<String, Object> purchase(String buyerPhone, String title) {
        Map<String, Object> buyer = Accounts.ensureUser(server, buyerPhone, "secret1", 1);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", title);
        row.put("description", title + ", delivered");
        row.put("budget", 5);
        row.put("num", 20);
        row.put("unit", "t");
        row.put("phone", buyerPhone);
        row.put("img", "");
        row.put("province", "广东");
        row.put("city", "深圳");
        row.put("status", 1);
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return server.store.insert("purchases", row);
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the app's network work runs on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The activity the app started last, or null. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown view of the tree whose text is this, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
