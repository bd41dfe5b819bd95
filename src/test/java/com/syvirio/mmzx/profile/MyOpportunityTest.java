/*
 * Tests the seller's list of purchases whose contact was bought, and the rating dialog on each
 * entry. The helpers seed an "unlocks" row directly in the server store. They open the list from
 * the profile page, wait for a rating label to appear, and then fetch the dialog fragment tagged
 * "dialog". One test submits a successful deal and checks the stored evaluation and the reward of
 * 5 beans. The other presses submit with fields missing, checks each toast in turn and confirms
 * that no evaluation row is written.
 */
package com.syvirio.mmzx.profile;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.profile.sale.MyOpportunityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J9.6: My opportunities lists the purchases whose contact the seller bought; a deal is rated once,
 * for beans.
 */
public class MyOpportunityTest extends ProfileTest {

    @Test
    public void boughtContactIsListedAndRated() {
        Map<String, Object> seller = signIn("13800000161", 2);
        Map<String, Object> purchase = unlocked(seller, "13800000162", "Need 40 pumps");
        MyOpportunityActivity opportunities = opportunities();
        View list = opportunities.findViewById(R.id.list);

        // Only one purchase is unlocked, so the first view carrying the rating label belongs to
        // it.
        withText(list, opportunities.getString(R.string.opport_rating)).performClick();
        View rating = ratingDialog(opportunities);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rating.findViewById(R.id.rating_edit)).setText("Fast and fair");
        ((EditText) rating.findViewById(R.id.et_rating_money)).setText("3000");
        rating.findViewById(R.id.rating_submit).performClick();

        waitFor("the rating", () -> !rows("evaluations", "user_id", seller.get("id")).isEmpty());
        Map<String, Object> evaluation = rows("evaluations", "user_id", seller.get("id")).get(0);
        // Both ids are compared as strings, so the check does not depend on which numeric type
        // each map stores the id as.
        assertEquals(String.valueOf(purchase.get("id")), String.valueOf(evaluation.get("purchase_id")));
        // The failed-deal option is left untouched, so the rating is stored as a success (1) with
        // the typed price 3000 and the typed text.
        assertEquals(1, evaluation.get("is_success"));
        assertEquals(3000, evaluation.get("deal_money"));
        assertEquals("Fast and fair", evaluation.get("disc"));
        // The reward appears in a later dialog. Polling that dialog's texts waits for it instead
        // of relying on timing.
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("积分 +5"));
        // beans is read from the same map signIn returned, which the server is expected to have
        // raised to 5.
        assertEquals(5, seller.get("beans"));
    }

    /**
     * A deal needs a text and a price; a failed one a reason or a text. Nothing is sent before.
     */
    @Test
    public void ratingRules() {
        Map<String, Object> seller = signIn("13800000163", 2);
        unlocked(seller, "13800000164", "Need 50 valves");
        MyOpportunityActivity opportunities = opportunities();
        withText(opportunities.findViewById(R.id.list), opportunities.getString(R.string.opport_rating)).performClick();
        View rating = ratingDialog(opportunities);
        EditText text = rating.findViewById(R.id.rating_edit);
        View submit = rating.findViewById(R.id.rating_submit);

        // Each press supplies one missing input, so each toast proves the next rule. The text
        // comes first, then the price for a deal. After switching to a failed deal, the text alone
        // still lacks a reason.
        submit.performClick();
        assertTrue(ShadowToast.showedToast("评价内容不能为空！"));
        text.setText("Fine");
        submit.performClick();
        assertTrue(ShadowToast.showedToast("请填写成交价！"));
        rating.findViewById(R.id.tv_rating_undeal).performClick();
        submit.performClick();
        assertTrue(ShadowToast.showedToast("请填写交易失败原因"));
        // idle lets any queued request run before the table is checked to be empty.
        idle();
        assertTrue(rows("evaluations", "user_id", seller.get("id")).isEmpty());
    }

    /** A purchase of that buyer whose contact the seller bought (table "unlocks", as a payment leaves it). */
    private static Map<String, Object> unlocked(Map<String, Object> seller, String buyerPhone, String title) {
        // The unlock row is inserted under the store lock, like every store access here, with
        // price 10 and a creation time in epoch seconds.
        Map<String, Object> purchase = purchase(buyerPhone, title);
        Map<String, Object> unlock = new LinkedHashMap<>();
        unlock.put("user_id", seller.get("id"));
        unlock.put("purchase_id", purchase.get("id"));
        unlock.put("price", 10);
        unlock.put("create_time", System.currentTimeMillis() / 1000);
        synchronized (server.store) {
            server.store.insert("unlocks", unlock);
        }
        return purchase;
    }

    private static MyOpportunityActivity opportunities() {
        SalesMainActivity main = profileTab(SalesMainActivity.class);
        FragmentPersonalSalesBinding page = page(main);
        MyOpportunityActivity opportunities = open(page.tvOrder, MyOpportunityActivity.class);
        String rate = opportunities.getString(R.string.opport_rating);
        waitFor("the list", () -> withText(opportunities.findViewById(R.id.list), rate) != null);
        return opportunities;
    }

    private static View ratingDialog(MyOpportunityActivity opportunities) {
        // idle first, so that the pending fragment transaction that shows the dialog is committed.
        // Without it, findFragmentByTag returns null and the assertion fails.
        idle();
        DialogFragment dialog = (DialogFragment) opportunities.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        return dialog.getView();
    }
}
