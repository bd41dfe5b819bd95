package com.syvirio.mmzx.purchase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5.2: the buyer's own purchases, reached from the profile tab, with close and delete.
 */
public class MyPurchasesTest extends PurchaseTest {

    @Test
    public void buyerFindsOwnPurchaseAndOpensItsDetail() {
        published(Accounts.ensureUser(server, "13900000522", "secret1", 1), "Someone else's pumps", 2);
        Map<String, Object> buyer = signIn("13900000521", 1);
        Map<String, Object> mine = published(buyer, "Copper wire", 2);
        MyPurchasesActivity screen = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView list = firstList(screen);
        waitFor("the list", () -> row(list, "Copper wire") != null);
        assertFalse(texts(list).contains("Someone else's pumps"));

        row(list, "Copper wire").performClick();
        Intent next = nextStarted();
        assertEquals(PurchasesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mine.get("id"), next.getIntExtra("PUBLISH_ID", 0));
    }

    @Test
    public void closingMarksThePurchaseClosedAndDeleteRemovesIt() {
        Map<String, Object> buyer = signIn("13900000523", 1);
        Map<String, Object> row = published(buyer, "Cement bags", 2);
        MyPurchasesActivity screen = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView list = firstList(screen);
        waitFor("the list", () -> row(list, "Cement bags") != null);

        View close = find(row(list, "Cement bags"), screen.getString(R.string.purchase_close));
        close.performClick();
        idle();
        confirm();
        waitFor("the close", () -> ShadowToast.showedToast(screen.getString(R.string.purchase_msg_close_suc)));
        assertEquals(2, row.get("status"));

        MyPurchasesActivity again = openMyPurchases(MyPurchasesActivity.class);
        RecyclerView reloaded = firstList(again);
        waitFor("the list", () -> row(reloaded, "Cement bags") != null);
        View closed = row(reloaded, "Cement bags");
        assertFalse(texts(closed).contains(again.getString(R.string.purchase_close)));
        findDescribed(closed, again.getString(R.string.purchase_more)).performClick();
        idle();
        ListView menu = (ListView) findType(shadowOf(again.getApplication()).getLatestPopupWindow().getContentView(),
                ListView.class);
        menu.performItemClick(null, 1, 1);
        idle();
        confirm();
        waitFor("the delete", () -> row(reloaded, "Cement bags") == null);
        assertNull(server.store.find("purchases", "id", row.get("id")));
    }

    static View findDescribed(View view, String description) {
        if (description.equals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findDescribed(((android.view.ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static RecyclerView firstList(android.app.Activity activity) {
        return (RecyclerView) findType(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    static View findType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findType(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
