/*
 * Covers publishing a purchase: the main screen's publish button, the form's field checks, and
 * saving and restoring a draft. The tests drive the form through its data binding and the shared
 * pickers in PurchaseTest, then read the stored row from the server store. The validation test
 * fills fields one at a time, because each submit names only the first field that fails. The draft
 * test needs its steps in order: the back press, the confirmation, waiting for shared preferences,
 * then starting a second form and restoring from its snackbar.
 */
package com.syvirio.mmzx.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityPurchasingBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivity;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5.1: a buyer publishes a purchase from the main screen's publish button; the form's checks and
 * its draft.
 */
public class PublishPurchaseTest extends PurchaseTest {

    @Test
    public void buyerPublishesPurchaseWithPhoto() throws Exception {
        // The photo picker and location steps below depend on the permissions being granted before
        // any screen starts.
        grantPermissions();
        Map<String, Object> buyer = signIn("13900000501", 1);
        // This host location is the source of the address the form stores; the adr assertion later
        // expects its street.
        AMapLocationClient.setHostLocation(31.2, 121.4, "Shanghai", "Shanghai", "1 Bund Road");
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_publish).performClick();
        Intent next = nextStarted();
        assertEquals(PurchasingActivity.class.getName(), next.getComponent().getClassName());
        PurchasingActivity activity = start(PurchasingActivity.class, next);
        ActivityPurchasingBinding form = form(activity);

        form.mTitleEdit.setText("Galvanised pipes");
        chooseFirstRange(activity);
        form.mAddressEdit.setText("DN50, galvanised");
        addPhoto(activity, "pipe.jpg");
        // Despite its name, mDescriptionEdit carries the quantity: the row's num is 200, while the
        // text typed into mAddressEdit lands in description.
        form.mDescriptionEdit.setText("200");
        chooseUnit(activity, 2);
        form.mBudgetEdit.setText("12");
        // This choice is the only push-rule input in the test; the row is expected to store
        // push_rule "1".
        form.mTypeOneText.performClick();
        pickDeadline(activity);
        form.mSubmitButton.performClick();
        waitFor("the publish", activity::isFinishing);

        Map<String, Object> row = server.store.find("purchases", "title", "Galvanised pipes");
        assertEquals(buyer.get("id"), row.get("user_id"));
        assertEquals("DN50, galvanised", row.get("description"));
        assertEquals(200, row.get("num"));
        assertEquals(form.mEntryChoice.getText().toString(), row.get("unit"));
        assertEquals(12, row.get("budget"));
        assertEquals("1", row.get("push_rule"));
        assertEquals("13900000501", row.get("phone"));
        assertEquals("1 Bund Road", row.get("adr"));
        // father comes from the range taken in chooseFirstRange, not from any field typed here.
        assertEquals("建材", row.get("father"));
        assertTrue(((String) row.get("img")).endsWith("pipe.jpg"));
        // duration is compared in seconds, so the deadline is checked against the current time
        // divided by 1000.
        assertTrue((long) row.get("duration") > System.currentTimeMillis() / 1000);
        assertEquals(activity.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        Intent match = nextStarted();
        assertEquals(MatchEffectActivity.class.getName(), match.getComponent().getClassName());
        // After publishing, the form starts the match screen and passes the new row's id under
        // CHANCE_ID.
        assertEquals(row.get("id"), match.getIntExtra("CHANCE_ID", 0));
    }

    @Test
    public void guestIsSentToLogin() {
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_publish).performClick();
        // With nobody signed in, the publish button leads to login instead of the form.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void formNamesTheFirstMissingFieldAndSendsNothing() {
        Map<String, Object> buyer = signIn("13900000502", 1);
        AMapLocationClient.setHostLocation(31.2, 121.4, "Shanghai", "Shanghai", "1 Bund Road");
        PurchasingActivity activity = start(PurchasingActivity.class, new Intent(context(), PurchasingActivity.class));
        ActivityPurchasingBinding form = form(activity);

        // The order of these steps follows the order of the form's checks: title, range, budget,
        // phone, deadline, quantity, unit. Filling a later field first would not change the
        // message.
        assertSubmitSays(activity, R.string.title_necessary);
        form.mTitleEdit.setText("Bricks");
        assertSubmitSays(activity, R.string.tip_select_product);
        chooseFirstRange(activity);
        assertSubmitSays(activity, R.string.budget_necessary);
        form.mBudgetEdit.setText("3");
        // mCountEdit holds the phone; it is emptied so the phone check is the one that fails next.
        form.mCountEdit.setText("");
        assertSubmitSays(activity, R.string.phone_necessary);
        form.mCountEdit.setText("13900000502");
        assertSubmitSays(activity, R.string.time_necessary);
        pickDeadline(activity);
        assertSubmitSays(activity, R.string.purchase_count_necessary);
        form.mDescriptionEdit.setText("5000");
        assertSubmitSays(activity, R.string.unit_necessary);
        // No stored row for this buyer shows that none of the rejected submits reached the server.
        assertNull(server.store.find("purchases", "user_id", buyer.get("id")));
    }

    @Test
    public void leavingSavesTheDraftWhichTheNextFormRestores() {
        signIn("13900000503", 1);
        Intent intent = new Intent(context(), PurchasingActivity.class);
        PurchasingActivity first = start(PurchasingActivity.class, intent);
        form(first).mTitleEdit.setText("Glass panels");
        // Leaving the form asks whether to keep the draft; the positive button accepts, and the
        // form then finishes.
        first.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(first.isFinishing());

        // The draft reaches shared preferences under purchaseInfo asynchronously; a second form
        // started before it lands would find nothing to offer.
        waitFor("the draft", () -> SharedPrefsUtil.contains2(context(), "purchaseInfo"));
        PurchasingActivity second = start(PurchasingActivity.class, intent);
        // The second form offers the draft in a snackbar. Advancing the main looper by 100 ms lets
        // the snackbar show before its action view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View restore = second.findViewById(android.support.design.R.id.snackbar_action);
        restore.performClick();
        waitFor("the restored draft", () -> "Glass panels".equals(form(second).mTitleEdit.getText().toString()));
    }

    /**
     * idle runs the click's pending work so that its toast exists before the latest toast's text
     * is compared with the expected message.
     */
    private static void assertSubmitSays(PurchasingActivity activity, int message) {
        form(activity).mSubmitButton.performClick();
        idle();
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
