/*
 * Checks the profile tab for both roles. After waiting for the user's name to render, it confirms
 * the visible menu labels and presses each entry, expecting the listed screen in the same order. A
 * guest gets the login screen from every entry except settings. A user whose "is_check" was set to
 * 0 before sign-in gets the simple verification screen from the company entry. Logout confirms the
 * dialog and then expects the login screen, a cleared local session and a null token on the
 * server.
 */
package com.syvirio.mmzx.profile;

import android.app.Activity;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.databinding.FragmentPersonalBinding;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.mine.collect.MineCollectActivity;
import com.syvirio.mmzx.ui.profile.AvatarPreviewActivity;
import com.syvirio.mmzx.ui.profile.CompanyVerifyDetailActivity;
import com.syvirio.mmzx.ui.profile.SettingsActivity;
import com.syvirio.mmzx.ui.profile.feedback.FeedbackActivity;
import com.syvirio.mmzx.ui.profile.invation.InvationActivity;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.ui.profile.project.ProjectListActivity;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.profile.sale.MyOpportunityActivity;
import com.syvirio.mmzx.ui.profile.score.MineScoreActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Accounts;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J9.1: the profile tab shows the logged-in user, and each entry of its menu opens its screen.
 */
public class ProfileTabTest extends ProfileTest {

    @Test
    public void buyerMenuOpensItsScreens() {
        Map<String, Object> user = signIn("13800000101", 1);
        MainActivity main = profileTab(MainActivity.class);
        View root = main.findViewById(android.R.id.content);
        // The name arrives from the server asynchronously. Asserting before it shows would race
        // the profile load.
        waitFor("the user", () -> texts(root).contains(user.get("name")));
        FragmentPersonalBinding page = page(main);

        // Labels and entries need not line up. Labels are only checked for presence, while entries
        // and screens are paired by index.
        assertOpen(Arrays.asList("My purchases", "Invite", "Settings", "My points", "Company verification"), root,
                new View[]{page.emailText, page.phoneText, page.privacyText, page.cityText, page.companyText,
                        page.avatarImage},
                MyPurchasesActivity.class, InvationActivity.class, SettingsActivity.class, MineScoreActivity.class,
                CompanyVerifyDetailActivity.class, AvatarPreviewActivity.class);
    }

    @Test
    public void sellerMenuOpensItsScreens() {
        // Role 2 gives the seller page on SalesMainActivity with its longer menu, and role 1 gives
        // the buyer page.
        Map<String, Object> user = signIn("13800000102", 2);
        SalesMainActivity main = profileTab(SalesMainActivity.class);
        View root = main.findViewById(android.R.id.content);
        waitFor("the user", () -> texts(root).contains(user.get("name")));
        FragmentPersonalSalesBinding page = page(main);

        assertOpen(Arrays.asList("Company verification", "Invite", "My projects", "My products", "My favourites",
                "My opportunities", "My balance", "My points", "Feedback", "Settings"), root,
                new View[]{page.tvMyInfo, page.tvNotice, page.tvAvatarLabel, page.tvProfile, page.tvCollect,
                        page.tvOrder, page.tvWallet, page.tvCoupon, page.tvFeedback, page.tvSettings,
                        page.avatarImage},
                CompanyVerifyDetailActivity.class, InvationActivity.class, ProjectListActivity.class,
                SaleProductListActivity.class, MineCollectActivity.class, MyOpportunityActivity.class,
                RechargeActivity.class, MineScoreActivity.class, FeedbackActivity.class, SettingsActivity.class,
                AvatarPreviewActivity.class);
    }

    @Test
    public void buyerLogsOutFromTheTab() {
        Map<String, Object> user = signIn("13800000104", 1);
        MainActivity main = profileTab(MainActivity.class);
        View root = main.findViewById(android.R.id.content);
        waitFor("the user", () -> texts(root).contains(user.get("name")));
        FragmentPersonalBinding page = page(main);
        page.logoutText.performClick();
        idle();
        // The logout confirmation is the latest dialog, and its positive button carries out the
        // logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        idle();

        started(LoginActivity.class);
        assertFalse(new UserSession(context()).isLoggedIn());
        // The server clears the token on its own thread, so the token is read under the store lock
        // and polled.
        waitFor("the server session to end", () -> {
            synchronized (server.store) {
                return user.get("token") == null;
            }
        });
    }

    /** A guest is asked to log in by every entry but the settings; an unverified user to verify. */
    @Test
    public void guestLogsInFirstAndUnverifiedUserVerifies() {
        // There is no signIn here, so the tab renders for a guest.
        MainActivity guest = profileTab(MainActivity.class);
        View root = guest.findViewById(android.R.id.content);
        FragmentPersonalBinding page = page(guest);
        // One label is checked. Of the three entries, the first two must open login and the third
        // settings.
        assertOpen(Arrays.asList(guest.getString(R.string.personal_txt_login)), root,
                new View[]{page.emailText, page.avatarImage, page.privacyText},
                LoginActivity.class, LoginActivity.class, SettingsActivity.class);

        // ensureUser creates the account first, so is_check can be set to 0 before the app loads
        // the profile. The change is made under the store lock because the server reads the same
        // map.
        Map<String, Object> user = Accounts.ensureUser(server, "13800000103", "secret1", 1);
        synchronized (server.store) {
            user.put("is_check", 0);
        }
        signIn("13800000103", 1);
        MainActivity main = profileTab(MainActivity.class);
        View content = main.findViewById(android.R.id.content);
        waitFor("the user", () -> texts(content).contains(user.get("name")));
        FragmentPersonalBinding unverified = page(main);
        // An empty label list leaves only the press on the company entry to check.
        assertOpen(Arrays.asList(), content, new View[]{unverified.companyText}, SimpleAuthActivity.class);
    }

    /** The labels show, and each entry opens the screen of the same place. */
    private static void assertOpen(List<String> labels, View root, View[] entries, Class<?>... screens) {
        // The texts on screen serve as the failure message, so a missing label shows what was
        // actually there.
        assertTrue(texts(root).toString(), texts(root).containsAll(labels));
        for (int i = 0; i < entries.length; i++) {
            // screens must have at least as many items as entries, or the index throws. asSubclass
            // rejects a class that is not an Activity with a ClassCastException.
            opens(entries[i], screens[i].asSubclass(Activity.class));
        }
    }
}
