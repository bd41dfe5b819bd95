/*
 * Shared steps for the seller tests, built on AppTest's sign-in, start, idle and waitFor helpers,
 * and run on a 1500dp-tall screen. A screen that starts another for a result is completed in three
 * steps: the started activity is built from its Intent, it is driven to a result, and its result
 * code and Intent go back to the caller through receiveResult. The row helpers insert products and
 * cases into the server's store in the columns the screens read, under the store's lock, and
 * return the stored row.
 */
package com.syvirio.mmzx.seller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.uilibrary.photopicker.PhotoPickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a seller does on the way to the screens under test: the profile tab's menu, the photo
 * picker and the range picker, each through the app's own screens; and the rows the stand-in
 * holds, in the shape Sellers documents.
 */
@Config(qualifiers = "h1500dp")
abstract class SellerSteps extends AppTest {

    /** Signs the seller in and taps a menu entry of the profile tab; returns the Intent started. */
    static Intent openFromProfile(String phone, int entryId) {
        // Permissions are granted and the seller (role 2) signed in before the main screen starts.
        grantPermissions();
        signIn(phone, 2);
        SalesMainActivity main = start(SalesMainActivity.class, new Intent(context(), SalesMainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        // idle lets the profile tab lay out its menu before the entry is looked up by id.
        idle();
        main.findViewById(entryId).performClick();
        return nextStarted();
    }

    static <T extends Activity> T startNext(Class<T> type, Intent intent) {
        // Fails at once when the screen started a different activity, instead of building the
        // wrong class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Picks a new photo in the app's photo picker, started by the screen, and hands it back. */
    static void pickPhoto(Activity screen, String name) throws IOException {
        // This takes the screen's next started-for-result Intent, so each pickPhoto consumes one
        // request, and the add tap must come just before it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPickerActivity gallery = Robolectric.buildActivity(PhotoPickerActivity.class, picker.intent).setup().get();
        // The file is written under the given name, and ProjectCaseTest expects the stored image
        // names to end with it.
        File photo = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        // The picker starts its own chooser. Answering that with the file's Uri makes the picker
        // set its result to this photo.
        ShadowActivity.IntentForResult chooser = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result is passed back unchanged, paired with the request Intent the screen
        // sent.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(gallery).getResultCode(),
                shadowOf(gallery).getResultIntent());
    }

    /**
     * Holds the request from openRangePicker until pickRange returns it, so pickRange works only
     * after openRangePicker. A later openRangePicker replaces it.
     */
    private static Intent rangeRequest;

    /** The range picker the screen started, once it shows the ranges. */
    static RangeSelectActivity openRangePicker(Activity screen) {
        rangeRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        RangeSelectActivity picker = Robolectric.buildActivity(RangeSelectActivity.class, rangeRequest).setup().get();
        // The picker is ready once its main list has rows, which arrive from memory, the file or
        // the network.
        waitFor("the ranges", () -> ((ListView) picker.findViewById(R.id.listView_main)).getCount() > 0);
        idle();
        return picker;
    }

    /** Taps the range of this name in the picker's grid, confirms, and hands the result back. */
    static void pickRange(Activity screen, RangeSelectActivity picker, String name) {
        row(picker.findViewById(R.id.listview_second), name).performClick();
        idle();
        // The title's right button confirms the choice and sets the picker's result that is handed
        // back below.
        picker.findViewById(R.id.tv_title_right).performClick();
        shadowOf(screen).receiveResult(rangeRequest, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    /** The row of a list (a child of a RecyclerView) showing this text. */
    static View row(View root, String text) {
        View view = withText(root, text);
        // Climbs from the text view to the direct child of a RecyclerView. The text must be found
        // and must sit in such a list, or the climb throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The id of a range of News/getRange. */
    static int range(String name) {
        synchronized (server.store) {
            // A name that is not in ranges makes find return null, and this line then throws.
            return (Integer) server.store.find("ranges", "name", name).get("id");
        }
    }

    /** A product of the seller of this phone, as news/publishRole2 keeps it. */
    static Map<String, Object> product(String phone, String range, String description) {
        Map<String, Object> seller = Accounts.ensureUser(server, phone, "secret1", 2);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", seller.get("id"));
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("img", server.keepFile("product.jpg", new byte[]{1}));
        row.put("description", description);
        row.put("phone", phone);
        row.put("adr", "8 Harbour Road");
        row.put("province", "广东");
        row.put("city", "深圳");
        row.put("location_x", "114.05");
        row.put("location_y", "22.54");
        row.put("name", range);
        row.put("rangeName", range);
        // range_unique holds the id looked up by name, while name and rangeName carry the name
        // itself.
        row.put("range_unique", range(range));
        row.put("sale_range", 2);
        row.put("sale_range_str", "同省");
        synchronized (server.store) {
            return server.store.insert("products", row);
        }
    }

    /** A project case of the seller of this phone, as news/projectRole2 keeps it. */
    static Map<String, Object> projectCase(String phone, String title, String description) {
        Map<String, Object> seller = Accounts.ensureUser(server, phone, "secret1", 2);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", seller.get("id"));
        row.put("title", title);
        row.put("description", description);
        // Each case gets a file kept on the server as its img value, like product.
        row.put("img", server.keepFile("case.jpg", new byte[]{1}));
        row.put("create_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            return server.store.insert("cases", row);
        }
    }
}
