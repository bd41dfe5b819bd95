/*
 * Checks the favourites flow for a seller. A purchase made for another phone is kept from its
 * detail screen, which must add exactly one "favourites" row for the seller. The list opened from
 * the profile page must then show it and open its detail from the item's top area. Deleting it
 * there must empty the table, remove the title from the list and show the empty-state layout.
 */
package com.syvirio.mmzx.profile;

import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.mine.collect.MineCollectActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * J9.5: a purchase kept on its detail screen shows in My favourites, opens from there, and is
 * removed there.
 */
public class FavouritesTest extends ProfileTest {

    @Test
    public void keptPurchaseIsListedAndRemoved() {
        Map<String, Object> seller = signIn("13800000151", 2);
        Map<String, Object> purchase = purchase("13800000152", "Need 30t cement");
        // start only records the launch intent. The activity itself is built from the intent that
        // nextStarted pops.
        OpportunityBuyerActivity.start(context(), (Integer) purchase.get("id"));
        OpportunityBuyerActivity detail = start(OpportunityBuyerActivity.class, nextStarted());
        detail.findViewById(R.id.ib_title_second_right).performClick();
        waitFor("the favourite", () -> rows("favourites", "user_id", seller.get("id")).size() == 1);

        SalesMainActivity main = profileTab(SalesMainActivity.class);
        FragmentPersonalSalesBinding page = page(main);
        MineCollectActivity favourites = open(page.tvCollect, MineCollectActivity.class);
        View list = favourites.findViewById(R.id.xrecycle_empty);
        waitFor("the list", () -> withText(list, "Need 30t cement") != null);

        // The title text sits deep inside the item. Walking up the parents until a view contains
        // the delete control finds the row's root, so the top area and the delete button are both
        // looked up within that one item.
        View item = (View) withText(list, "Need 30t cement").getParent();
        while (item.findViewById(R.id.rl_collect_delete) == null) {
            item = (View) item.getParent();
        }
        opens(item.findViewById(R.id.ll_top), OpportunityBuyerActivity.class);
        item.findViewById(R.id.rl_collect_delete).performClick();
        waitFor("the removal", () -> rows("favourites", "user_id", seller.get("id")).isEmpty());
        waitFor("the list without it", () -> withText(list, "Need 30t cement") == null);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.layout_data_empty).getVisibility());
    }
}
