/*
 * Covers the detail screen of the buyer's own purchase and the edit that starts from it. A
 * purchase is seeded and then given father and child ranges, and the detail screen is reached by
 * clicking its row in My purchases. The edit form is then checked in three ways: it is prefilled,
 * its range field is locked behind a notice dialog, and saving updates the stored row and returns
 * to the detail screen with the same id.
 */
package com.syvirio.mmzx.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityPurchasingBinding;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J5.3 and the edit of J5.1: the detail of an own purchase, opened from My purchases, and its edit.
 */
public class PurchaseDetailTest extends PurchaseTest {

    @Test
    public void buyerOpensDetailAndEditsThePurchase() {
        Map<String, Object> buyer = signIn("13900000531", 1);
        Map<String, Object> row = published(buyer, "Timber beams", 2);
        // The ranges are added to the stored map after insert; the detail screen loads from the
        // store, so they show among its texts.
        row.put("father", "建材");
        row.put("child", "钢材");
        MyPurchasesActivity list = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView rows = firstList(list);
        waitFor("the list", () -> row(rows, "Timber beams") != null);
        row(rows, "Timber beams").performClick();
        PurchasesDetailActivity detail = start(PurchasesDetailActivity.class, nextStarted());
        waitFor("the detail", () -> texts(detail.getWindow().getDecorView()).contains("Timber beams"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The expected texts come from published: "Timber beams wanted" is the generated
        // description, "10 件" joins num and unit, and the address and phone are the seeded values.
        // The failure message lists everything that was shown.
        assertTrue(shown.toString(), shown.containsAll(List.of("Timber beams wanted", "10 件", "建材", "钢材",
                "13900000531", "2 Market Street", detail.getString(R.string.purchase_push_nearby))));

        // The title bar's right button opens the edit form for this purchase.
        detail.findViewById(R.id.tv_title_right).performClick();
        Intent edit = nextStarted();
        assertEquals(PurchasingActivity.class.getName(), edit.getComponent().getClassName());
        PurchasingActivity form = start(PurchasingActivity.class, edit);
        ActivityPurchasingBinding fields = form(form);
        assertEquals("Timber beams", fields.mTitleEdit.getText().toString());

        // When editing, a tap on the range field starts no picker; it only shows a dialog with
        // purchase_tip_modify, which is then dismissed.
        fields.mLocationText.performClick();
        idle();
        assertNull(nextStarted());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(form.getString(R.string.purchase_tip_modify)));
        ShadowDialog.getLatestDialog().dismiss();

        fields.mTitleEdit.setText("Oak beams");
        fields.mBudgetEdit.setText("8");
        fields.mSubmitButton.performClick();
        waitFor("the update", form::isFinishing);
        // row is the store's own map, so the update made through the form is visible here without
        // a new lookup.
        assertEquals("Oak beams", row.get("title"));
        assertEquals(8, row.get("budget"));
        Intent back = nextStarted();
        assertEquals(PurchasesDetailActivity.class.getName(), back.getComponent().getClassName());
        // Saving restarts the detail screen for the same purchase id.
        assertEquals(row.get("id"), back.getIntExtra("PUBLISH_ID", 0));
    }
}
