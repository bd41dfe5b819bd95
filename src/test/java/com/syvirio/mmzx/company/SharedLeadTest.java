/*
 * Runs the share-a-lead journey end to end. The home banner opens the shared-purchase list, the
 * list opens the sharing form, and the form is filled in, given a unit from its popup list and a
 * place from the answered place search, then submitted. Each screen is started by hand from the
 * intent the previous one fired, which nextStarted returns, so the steps must run in this order.
 * The saved lead is then read from the server's store, and the list is reopened to check that the
 * lead shows with the share_status_authing text.
 */
package com.syvirio.mmzx.company;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivitySharePurchasesBinding;
import com.syvirio.mmzx.databinding.ActivitySharePurchasingBinding;
import com.syvirio.mmzx.databinding.FragmentMainBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.opportunity.SharePurchaseActivity;
import com.syvirio.mmzx.ui.opportunity.share.ShareSuccessActivity;
import com.syvirio.mmzx.ui.opportunity.share.SharePurchasingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J11.4: sharing a purchase lead from the home feed's share tip; the lead then shows in the list of
 * shared leads.
 */
public class SharedLeadTest extends AppTest {

    @Test
    public void sharedLeadShowsInTheList() {
        // Role 1 lands on MainActivity, whose home fragment carries the banner.
        signIn("13600000401", 1);
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        // The banner is reached through the home fragment's binding. The intent it fires is taken
        // by nextStarted and started on the next line.
        Picks.tab(main, FragmentMainBinding.class).bannerImage.performClick();
        SharePurchaseActivity leads = start(SharePurchaseActivity.class, nextStarted());
        Picks.content(leads, ActivitySharePurchasesBinding.class).shareImage.performClick();
        SharePurchasingActivity share = start(SharePurchasingActivity.class, nextStarted());
        ActivitySharePurchasingBinding form = Picks.content(share, ActivitySharePurchasingBinding.class);

        form.etName.setText("Steel pipes");
        form.etDescription.setText("DN50 pipes for a site");
        form.etPurchaseBudget.setText("3");
        form.etPurchaseCount.setText("200");
        // the unit list opens once the units are loaded
        waitFor("the units", () -> {
            // The click is repeated on every poll. Until the units arrive, the popup either is not
            // showing or holds too few rows. More than two rows are needed because the third row
            // is picked below.
            form.choiceView.performClick();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing()
                    && ((ListView) popup.getContentView()).getAdapter().getCount() > 2;
        });
        // The latest popup is the one the last successful poll opened.
        ListView unitList = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        // This picks position 2 with id 2. The expected unit is read back from the same adapter
        // later, so the check does not depend on the unit's text.
        unitList.performItemClick(null, 2, 2);
        form.etCompany.setText("Site Co");
        form.etContact.setText("Wang 13600000499");
        // The address action starts the place search, and Picks.place answers it with that same
        // intent. idle lets the work from onActivityResult settle before the submit.
        form.tvAddressAction.performClick();
        Picks.place(share, nextStarted(), "1 Shennan Road");
        idle();
        form.submitButton.performClick();

        // After a successful submit the form finishes, and the success screen must be the next
        // intent started.
        waitFor("the success screen", share::isFinishing);
        assertEquals(ShareSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, Object> lead;
        // The server's threads use the same store, so it is read under its lock.
        synchronized (server.store) {
            lead = server.store.find("leads", "title", "Steel pipes");
        }
        assertEquals(String.valueOf(unitList.getAdapter().getItem(2)), lead.get("unit"));
        // The count is stored as the integer 200, although it was typed into the form as the text
        // "200".
        assertEquals(200, lead.get("num"));
        assertEquals("1 Shennan Road", lead.get("address"));
        // Opening the list again from the banner builds a fresh screen, which has to load the new
        // lead from the server.
        Picks.tab(main, FragmentMainBinding.class).bannerImage.performClick();
        SharePurchaseActivity again = start(SharePurchaseActivity.class, nextStarted());
        View root = again.findViewById(android.R.id.content);
        waitFor("the lead in the list", () -> texts(root).contains("Steel pipes"));
        assertTrue(texts(root).contains(context().getString(R.string.share_status_authing)));
    }
}
