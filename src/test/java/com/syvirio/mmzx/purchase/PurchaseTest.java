/*
 * Holds the steps that several purchase tests share. These cover the range, photo, unit and
 * deadline pickers of the publishing form, view-tree searches, the way to My purchases, and
 * seeding a published purchase. Robolectric does not pass results between activities, so the
 * picker helpers start each requested activity by hand and hand its result back with
 * receiveResult. Most steps end with idle or a waitFor, so later lookups see the screen after the
 * click has been handled.
 */
package com.syvirio.mmzx.purchase;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityPurchasingBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.uilibrary.photopicker.PhotoPickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps of the purchase screens that several tests take: the range, photo, unit and date
 * pickers of the publishing form, the way to My purchases, and purchases already published.
 */
abstract class PurchaseTest extends AppTest {

    /**
     * The content view's first child is the root of the layout the activity inflated; findBinding
     * returns the binding attached to that root. The callers cast the result to the purchasing
     * form's binding.
     */
    static ActivityPurchasingBinding form(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens the range picker from the form and confirms the first range of the first group. */
    static void chooseFirstRange(Activity activity) {
        // The range field starts the picker for a result; the request is then picked out of the
        // form's queue by class name.
        form(activity).mLocationText.performClick();
        idle();
        ShadowActivity.IntentForResult request = startedForResult(activity, RangeSelectActivity.class);
        RangeSelectActivity picker = start(RangeSelectActivity.class, request.intent);
        RecyclerView grid = picker.findViewById(R.id.listview_second);
        // Child 1 is the one clicked, so at least two children must be bound first.
        waitFor("the ranges", () -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        idle();
        picker.findViewById(R.id.tv_title_right).performClick();
        // The picker's result code and intent are handed to the form against the original request,
        // the same way the framework would return them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    /** The last activity of this class started for a result. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> type) {
        // Each getNextStartedActivityForResult call removes one request from the queue, so the
        // loop empties it and keeps the last match. Other requests are dropped, and the result is
        // null when nothing matches.
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            // Requests without a component, such as implicit intents, are skipped instead of
            // causing a failure.
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /** Adds a photo through the picker and the gallery, and waits for its upload. */
    static void addPhoto(Activity activity, String name) throws IOException {
        ActivityPurchasingBinding form = form(activity);
        // The child count before the click sets the target of the upload wait.
        int photos = form.layoutPhotos.getChildCount();
        form.tvAddPhoto.performClick();
        idle();
        ShadowActivity.IntentForResult request = startedForResult(activity, PhotoPickerActivity.class);
        // Building the picker runs its setup, which queues the gallery request that is read a few
        // lines below.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
        File photo = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A short fixed byte sequence is written so that the Uri handed back points at an
            // existing file.
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 1, 2, 3});
        }
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        // The gallery's answer goes to the picker first; the picker's own result is then relayed
        // to the form.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The wait needs one more child and the uploading mark hidden on the child at index photos
        // - 1. For example, starting from 1 child it waits for 2 children and checks child 0.
        waitFor("the upload", () -> form.layoutPhotos.getChildCount() == photos + 1
                && form.layoutPhotos.getChildAt(photos - 1).findViewById(R.id.item_uploading).getVisibility() != View.VISIBLE);
    }

    /** Picks the unit at this position of the unit list (0 is "Custom"). */
    static void chooseUnit(Activity activity, int position) {
        ActivityPurchasingBinding form = form(activity);
        ListView[] list = new ListView[1];
        // Each poll taps the unit field again and reads the showing popup, until the list has more
        // than position entries. The one-element array carries the list out of the lambda, because
        // captured locals must be effectively final.
        waitFor("the units", () -> {
            form.mEntryChoice.performClick();
            idle();
            list[0] = popupList(activity);
            return list[0] != null && list[0].getAdapter().getCount() > position;
        });
        // A null view is passed; position is used as both the position and the id of the click.
        list[0].performItemClick(null, position, position);
        idle();
    }

    /** Takes the date the deadline picker offers (today). */
    static void pickDeadline(Activity activity) {
        form(activity).mDeadlineText.performClick();
        idle();
        // The date picker is added to the framework fragment manager under the tag "datepicker";
        // its OK button accepts the date already set.
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("datepicker");
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** The first view of the tree, in order, that passes the test. */
    static View find(View view, Predicate<View> test) {
        // The search is depth-first and visits each view before its children, left to right, so
        // the first match in layout order is returned; it returns null when no view matches.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // Only an exact match of the full text counts, so a TextView whose text merely contains
        // this string is skipped.
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static RecyclerView firstList(Activity activity) {
        // The cast assumes the screen has a RecyclerView; when none is found the result is null.
        return (RecyclerView) find(activity.getWindow().getDecorView(), v -> v instanceof RecyclerView);
    }

    /** The list of the popup (menu or drop-down) on screen. */
    static ListView popupList(Activity activity) {
        // A dismissed or missing popup yields null, which lets chooseUnit keep retrying.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null
                : (ListView) find(popup.getContentView(), v -> v instanceof ListView);
    }

    /** The main screen of the signed-in buyer, with its profile tab's My purchases opened. */
    static <T extends Activity> T openMyPurchases(Class<T> type) {
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        // The profile tab is opened first, so its view with id email_text exists when it is
        // clicked; that view starts the screen, whose class is then checked.
        main.findViewById(R.id.main_profile).performClick();
        idle();
        main.findViewById(R.id.email_text).performClick();
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are scanned, so a row scrolled out of view is not found. The null
        // result is what the delete waits poll for.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        // button_positive is the app's own dialog button id, not the framework's.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        idle();
    }

    /** A purchase the buyer published earlier, as the stand-in keeps it. */
    static Map<String, Object> published(Map<String, Object> buyer, String title, int range) {
        // Times are in seconds. The deadline is 86400 * 30 = 2,592,000 seconds, or 30 days, after
        // now.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", title);
        row.put("description", title + " wanted");
        row.put("num", 10);
        row.put("unit", "件");
        row.put("budget", 5);
        row.put("push_rule", "1");
        row.put("duration", now + 86400 * 30);
        row.put("phone", buyer.get("phone"));
        row.put("adr", "2 Market Street");
        row.put("province", "Shanghai");
        row.put("city", "Shanghai");
        row.put("location_x", "121.4");
        row.put("location_y", "31.2");
        row.put("range_unique", range);
        row.put("img", "");
        row.put("status", 1);
        row.put("create_time", now);
        row.put("update_time", now);
        // The insert holds the store's monitor, so it cannot interleave with other code that locks
        // the store. The tests treat the returned map as the live stored row and read its id and
        // changed fields from it.
        synchronized (server.store) {
            return server.store.insert("purchases", row);
        }
    }
}
