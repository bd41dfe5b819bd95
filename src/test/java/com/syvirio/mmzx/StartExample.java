/*
 * Walks through the app's first start from the launcher intent as a user would, and records each
 * screen. The launcher activity is found through the package manager, its permission request is
 * granted, and the tour is paged to its end and clicked through. The activity it starts is then
 * built from the next started intent. For every screen it prints the visible texts and draws the
 * view tree into a PNG under target. It asserts nothing, so it fails only on an exception. Native
 * graphics mode is what lets draw produce real pixels.
 */
package com.syvirio.mmzx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as the host does it: boots the app from its manifest, starts the LAUNCHER activity,
 * grants the permissions it asks for as a user does, runs the main looper, and prints what the screen shows
 * (also written to target/start-*.png): the first-run tour, then the main screen its last page
 * opens, and the role chooser open over it. Run with: mvn -q test -Dtest=StartExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {

    @Test
    public void start() throws IOException {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The activity class comes from the launcher intent rather than being named, so the walk
        // follows whichever activity the manifest marks as LAUNCHER.
        Activity splash = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        // The splash asks for location and phone state; the user grants them.
        grantRequested(splash);
        // idleFor moves the looper clock forward 200 ms and runs posts delayed up to then, which
        // plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        show("tour", splash);

        ViewPager tour = (ViewPager) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        tour.setCurrentItem(tour.getAdapter().getCount() - 1);
        idle();
        // Every attached page is clicked, so the last page is reached without knowing which child
        // of the pager holds it.
        for (int i = 0; i < tour.getChildCount(); i++) {
            tour.getChildAt(i).performClick();
        }
        Intent next = nextStarted();
        Activity main = Robolectric.buildActivity(launcherClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show("main", main);
        // No role is stored yet: the role chooser is open over the main screen.
        Dialog chooser = ShadowDialog.getLatestDialog();
        show("role", "RoleChooseFragment", chooser.getWindow().getDecorView());
    }

    /**
     * Loads the named component's class. A missing class becomes an unchecked exception, so
     * callers need no catch.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(String name, Activity activity) throws IOException {
        show(name, activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void show(String name, String what, View root) throws IOException {
        System.out.println("== " + name + ": " + what + " " + texts(root));
        // createBitmap rejects zero sizes, so each side is at least one pixel even for a view that
        // was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the process's working directory. Each name writes its own file
        // and replaces any earlier one.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
