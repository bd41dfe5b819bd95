/*
 * Exercises the business-range picker, both as the product form opens it and as a bare activity
 * opens it for a result. The first test adds a range through the picker's dialog, then checks the
 * new row in the store and the product form's field. The second changes the server's ranges behind
 * the picker and reopens it to show whether memory, the sales.range cache file or the network
 * served the tree. Which source wins depends on the download time kept under range_time in shared
 * preferences.
 */
package com.syvirio.mmzx.seller;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.cache.impl.FileCacheStoreFactory;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.mmzx.ui.company.product.ProductActivity;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J7.5: the business-range picker: a two-level tree of News/getRange, to which a seller adds a
 * range of his own, kept in memory and in a file.
 */
public class RangePickerTest extends SellerSteps {

    @Test
    public void sellerAddsRangeAndPicksIt() {
        SaleProductListActivity list = startNext(SaleProductListActivity.class,
                openFromProfile("13700004001", R.id.tv_profile));
        list.findViewById(R.id.ib_title_right).performClick();
        ProductActivity form = startNext(ProductActivity.class, nextStarted());
        // Tapping the product-name field starts the range picker for a result, which
        // openRangePicker picks up.
        form.findViewById(R.id.tv_product_name).performClick();
        RangeSelectActivity picker = openRangePicker(form);
        View grid = picker.findViewById(R.id.listview_second);

        // The grid's add entry opens an AlertDialog with a text field, and editText finds that
        // field by walking the dialog's views.
        row(grid, context().getString(R.string.txt_range_add)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("Glass blocks");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new range shows in the grid only after the server has answered.
        waitFor("the new range", () -> withText(grid, "Glass blocks") != null);
        pickRange(form, picker, "Glass blocks");

        Map<String, Object> added = server.store.find("ranges", "name", "Glass blocks");
        // The added range is stored as a child of 建材, the first top-level range, so it appears in
        // the grid the picker shows first.
        assertEquals(range("建材"), added.get("pid"));
        assertEquals("Glass blocks", ((TextView) form.findViewById(R.id.tv_product_name)).getText().toString());
    }

    /**
     * The tree comes from memory while it is fresh (five minutes after it was downloaded), from its
     * file when memory has none, and from the network once it is stale.
     */
    @Test
    public void rangesComeFromMemoryThenFileThenNetwork() {
        // The first open downloads the tree and writes the file afterwards, so the file is awaited
        // before the server's ranges change.
        assertTrue(open().contains("钢材"));
        File file = new File(context().getCacheDir(), "sales.range");
        waitFor("the cache file", file::exists);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", "Cache tiles");
        row.put("pid", range("建材"));
        synchronized (server.store) {
            server.store.insert("ranges", row);
        }

        // A reopen within five minutes is served from memory, so the row just added on the server
        // does not show.
        assertFalse(open().contains("Cache tiles"));
        // A store made anew by the factory has nothing in memory and loads from the file, which
        // must also lack the new row.
        CacheStore restarted = FileCacheStoreFactory.create(RangePickerTest::context).get();
        List<TreeNode> fromFile = restarted.load(0).blockingGet();
        assertEquals("建材", fromFile.get(0).getName());
        assertFalse(fromFile.get(0).getChildren().toString().contains("Cache tiles"));

        // Backdating range_time by 6 * 60 * 1000 = 360000 ms puts it past the five-minute window,
        // so the next open downloads the tree again.
        SharedPrefsUtil.putLong2(context(), "range_time", System.currentTimeMillis() - 6 * 60 * 1000);
        assertTrue(open().contains("Cache tiles"));
    }

    /**
     * Depth-first search that returns the first EditText under view, or null when there is none.
     * The loop condition alone stops it at views that are not groups.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picker as the app opens it for a result; returns what its grid shows of the first range. */
    private static List<String> open() {
        // A bare Activity acts as the caller, so the picker opens without the product form and is
        // read straight from that caller.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RangeSelectActivity.launchForResult(caller, 1, false);
        RangeSelectActivity picker = openRangePicker(caller);
        View grid = picker.findViewById(R.id.listview_second);
        assertNotNull(withText(grid, "建材"));
        return texts(grid);
    }
}
