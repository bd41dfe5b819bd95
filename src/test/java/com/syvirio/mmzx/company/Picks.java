/*
 * Answers the pickers that the form screens start for a result, and reads data bindings out of
 * started screens. place and photo deliver a RESULT_OK intent with the extras a picker would
 * return, through the Robolectric shadow's receiveResult. Each must be called after the screen has
 * started its picker, and with the very intent it started, because the pending request is found by
 * that intent. content and tab return the ViewDataBinding of an activity's layout or of one of its
 * fragments' views, so the tests can reach the form fields directly.
 */
package com.syvirio.mmzx.company;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.syvirio.mmzx.ui.model.LocationInfo;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * What the screens the forms open hand back (the place search, the photo picker), and the data
 * bindings of the screens.
 */
final class Picks {

    private Picks() {
    }

    /** Answers the activity's request of this intent as the place search does. */
    static void place(Activity activity, Intent request, String address) {
        // Only the address varies between calls. City, province and coordinates are fixed, and the
        // tests read back only the address.
        LocationInfo place = new LocationInfo();
        place.setAddress(address);
        place.setCity("深圳");
        place.setProvince("广东");
        place.setLatitude(22.54);
        place.setLongitude(114.05);
        // The place is sent under the extra "search_poiitem". The receiving screen's
        // onActivityResult runs from this call.
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("search_poiitem", place));
    }

    /** Answers the activity's request of this intent as the photo picker does, with a small file. */
    static void photo(Activity activity, Intent request, String name) throws IOException {
        // The file goes into the activity's cache dir so that the path exists on disk when the
        // form reads it. Reusing a name overwrites the earlier file, because FileOutputStream
        // truncates it.
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // It writes four bytes. try-with-resources closes the stream before the path is handed
            // back, so the file is complete when the screen sees it.
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        // The path goes back as a one-element string list under "SELECTED_PHOTOS".
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
    }

    /** The data binding of the activity's layout. */
    static <T extends ViewDataBinding> T content(Activity activity, Class<T> type) {
        // The layout set by setContentView is the first child of android.R.id.content, so the
        // binding is read from that view. A binding of another class throws ClassCastException;
        // null passes through the cast unchanged.
        return type.cast(DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)));
    }

    /** The binding of the shown tab of this type. */
    static <T extends ViewDataBinding> T tab(FragmentActivity activity, Class<T> type) {
        // Walks the support manager's fragments in order and returns the first one whose view
        // carries a binding of the asked type. Fragments without a view are passed over, because
        // getBinding is only called on a present view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            ViewDataBinding binding = fragment.getView() == null ? null : DataBindingUtil.getBinding(fragment.getView());
            // isInstance is false for null, so a fragment view with no binding is skipped too.
            if (type.isInstance(binding)) {
                return type.cast(binding);
            }
        }
        // If no fragment matches, the test fails here.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
