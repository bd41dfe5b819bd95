package com.syvirio.mmzx.profile;

import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.mine.collect.MineCollectActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * J9.5: a purchase kept on its detail screen shows in My favourites, opens from there, and is
 * removed there.
 */
@Config(qualifiers = "h1500dp")
public class FavouritesTest extends ProfileTest {

    @Test
    public void keptPurchaseIsListedAndRemoved() {
        Map<String, Object> seller = signIn("13800000151", 2);
        for (String title : new String[] {"Need 30t cement", "Need 2t rebar"}) {
            Map<String, Object> purchase = purchase("13800000152", title);
            OpportunityBuyerActivity.start(context(), (Integer) purchase.get("id"));
            OpportunityBuyerActivity detail = start(OpportunityBuyerActivity.class, nextStarted());
            detail.findViewById(R.id.ib_title_second_right).performClick();
        }
        waitFor("the favourites", () -> rows("favourites", "user_id", seller.get("id")).size() == 2);

        SalesMainActivity main = profileTab(SalesMainActivity.class);
        FragmentPersonalSalesBinding page = page(main);
        MineCollectActivity favourites = open(page.tvCollect, MineCollectActivity.class);
        View list = favourites.findViewById(R.id.xrecycle_empty);
        waitFor("the list", () -> withText(list, "Need 30t cement") != null && withText(list, "Need 2t rebar") != null);

        View item = row(list, "Need 30t cement");
        View other = row(list, "Need 2t rebar");
        opens(item.findViewById(R.id.ll_top), OpportunityBuyerActivity.class);
        // The second removal is asked before the first is answered.
        item.findViewById(R.id.rl_collect_delete).performClick();
        other.findViewById(R.id.rl_collect_delete).performClick();
        waitFor("the removal", () -> rows("favourites", "user_id", seller.get("id")).isEmpty());
        waitFor("the list without them", () -> withText(list, "Need 30t cement") == null && withText(list, "Need 2t rebar") == null);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.layout_data_empty).getVisibility());
    }

    private static View row(View list, String title) {
        View item = (View) withText(list, title).getParent();
        while (item.findViewById(R.id.rl_collect_delete) == null) {
            item = (View) item.getParent();
        }
        return item;
    }
}
