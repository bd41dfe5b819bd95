/*
 * Checks PhotoPicker from the caller's side. The builder starts PhotoPickerActivity for a result,
 * and the picker in turn asks for a gallery pick. The test answers that pick itself with ClipData,
 * then reads what the picker returns under SELECTED_PHOTOS. A second round cancels the gallery and
 * expects a cancelled result with no data. The other test stores two pictures on the test server
 * in a purchase's img field and follows a tap on the detail banner to PhotoPagerActivity.
 */
package com.syvirio.mmzx.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;
import com.syvirio.uilibrary.photopicker.PhotoPagerActivity;
import com.syvirio.uilibrary.photopicker.PhotoPicker;
import com.syvirio.uilibrary.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J16.1: the picker hands its caller the selection it was given plus the picked photos, up to its
 * count; a detail page's pictures open full screen.
 */
public class PhotoPickerTest extends AppTest {

    @Test
    public void pickedPhotosFollowTheSelectionUpToTheCount() throws IOException {
        grantPermissions();
        // A plain Activity serves as caller, so the intent it started for a result is exactly what
        // the builder produced.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String kept = photo("kept.jpg").getAbsolutePath();
        // The count is 3, one photo is already selected and the camera is off; 233 must come back
        // as the request code.
        PhotoPicker.builder().setPhotoCount(3).setShowCamera(false)
                .setSelected(new ArrayList<>(Arrays.asList(kept))).start(caller, 233);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(233, request.requestCode);

        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
        // The picker asked for a gallery pick during its own setup; the test answers that request
        // below.
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        Intent picked = new Intent();
        // Four picks, in the order a, kept, b, c.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(photo("a.jpg")));
        for (String name : new String[]{"kept.jpg", "b.jpg", "c.jpg"}) {
            clip.addItem(new ClipData.Item(Uri.fromFile(photo(name))));
        }
        picked.setClipData(clip);
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, picked);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The given selection [kept] leads. a is added, the duplicate kept is skipped, b fills the
        // count of 3 and c is dropped.
        assertEquals(Arrays.asList(kept, photo("a.jpg").getAbsolutePath(), photo("b.jpg").getAbsolutePath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));

        // With nothing selected and the gallery cancelled, the picker finishes cancelled and
        // returns no intent.
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).start(caller, 233);
        picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void detailPicturesOpenFullScreen() {
        Map<String, Object> buyer = signIn("13900000711", 1);
        // keepFile stores the bytes on the test server and returns the string the app reads from
        // img, where several are joined with commas.
        String first = server.keepFile("pump.jpg", new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
        String second = server.keepFile("valve.jpg", new byte[]{(byte) 0xff, (byte) 0xd8, 3, 4});
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", buyer.get("id"));
        row.put("title", "Water pumps");
        row.put("img", first + "," + second);
        row.put("status", 1);
        row.put("create_time", System.currentTimeMillis() / 1000);
        row.put("update_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            server.store.insert("purchases", row);
        }
        // the Intent PurchasesDetailActivity.start builds
        PurchasesDetailActivity detail = start(PurchasesDetailActivity.class,
                new Intent(context(), PurchasesDetailActivity.class).putExtra("PUBLISH_ID", (int) row.get("id")));
        // The banner is found by type anywhere under the decor view.
        InfiniteIndicatorLayout banner = findBanner((ViewGroup) detail.getWindow().getDecorView());
        // The pictures arrive after the detail loads, so the wait lasts until the banner's pager
        // has a child.
        waitFor("the pictures", () -> pager(banner) != null && pager(banner).getChildCount() > 0);

        // Tapping the first picture starts PhotoPagerActivity, which is then started from that
        // intent to check it received both pictures.
        pager(banner).getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(PhotoPagerActivity.class.getName(), next.getComponent().getClassName());
        PhotoPagerActivity photos = start(PhotoPagerActivity.class, next);
        ViewPager pages = (ViewPager) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // A tap on a full-screen page closes the viewer.
        pages.getChildAt(0).performClick();
        assertTrue(photos.isFinishing());
    }

    /**
     * Searches depth-first and returns the first match in child order, or null when the tree has
     * none.
     */
    private static InfiniteIndicatorLayout findBanner(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof InfiniteIndicatorLayout) {
                return (InfiniteIndicatorLayout) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                InfiniteIndicatorLayout found = findBanner((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks at direct children only, and returns null until the banner has added its pager.
     */
    private static ViewPager pager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Made once per name in the cache directory and reused after that. The last byte is the name's
     * first character, so files with different initials differ in content.
     */
    private static File photo(String name) throws IOException {
        File file = new File(context().getCacheDir(), name);
        if (!file.exists()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) name.charAt(0)});
            }
        }
        return file;
    }
}
