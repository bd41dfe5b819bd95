/*
 * Covers inviting from the profile tab: by typed name and phone, with the invitation then listed
 * in the records screen; from the phone's contacts, where rows show whether a number is registered
 * or invited; and the name and phone checks that block a send. Each test reaches the invite screen
 * through inviteScreen, and server rows are looked up by the invited phone to confirm what was
 * sent or that nothing was. Contacts come from the Contacts provider registered under the system
 * authority.
 */
package com.syvirio.mmzx.company;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityInvationBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.profile.fastinvation.FastInvationActivity;
import com.syvirio.mmzx.ui.profile.invation.InvationActivity;
import com.syvirio.mmzx.ui.profile.invationlist.IntationListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J11.1–J11.3: inviting a friend by name and phone, the invitation records, and inviting from the
 * phone's contacts; all from the profile tab's invite entry.
 */
public class InvitationTest extends AppTest {

    /** The invite screen of a user of this phone, opened from the buyer's profile tab. */
    private static InvationActivity inviteScreen(String phone) {
        // Signs in, grants permissions, opens the profile tab and its invite entry; the returned
        // screen is built from the Intent that entry fired.
        signIn(phone, 1);
        grantPermissions();
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        idle();
        main.findViewById(R.id.phone_text).performClick();
        return start(InvationActivity.class, nextStarted());
    }

    /**
     * Returns the invites row for this new phone, or null when none was sent.
     */
    private static Map<String, Object> invite(String phone) {
        synchronized (server.store) {
            return server.store.find("invites", "new_user_phone", phone);
        }
    }

    @Test
    public void invitedPhoneShowsInTheRecords() {
        InvationActivity screen = inviteScreen("13600000301");
        ActivityInvationBinding binding = Picks.content(screen, ActivityInvationBinding.class);
        binding.editCode.setText("Bob");
        // editRemark holds the invited phone, editCode the name.
        binding.editRemark.setText("13600000399");
        binding.btnInvation.performClick();

        // Waits until the server has stored the invitation.
        waitFor("the invitation", () -> invite("13600000399") != null);
        assertEquals("Bob", invite("13600000399").get("new_user_name"));
        screen.findViewById(R.id.tv_title_right).performClick();
        IntationListActivity records = start(IntationListActivity.class, nextStarted());
        View root = records.findViewById(android.R.id.content);
        waitFor("the record", () -> texts(root).contains("13600000399"));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Bob"));
        // The record must show the unregistered status label for a phone with no account.
        assertTrue(texts.toString(), texts.contains("未注册"));
    }

    @Test
    public void contactsShowTheirStateAndCanBeInvited() {
        // Carl's number gets an account, so his row must show the registered label.
        Accounts.ensureUser(server, "13600000398", "secret1", 1);
        // The provider is registered before contacts are added and before the app queries them.
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        contact("Carl", "13600000398");
        // A number with country code and separators; the row must show only the plain 11 digits.
        contact("Dora", "+86 136-0000-0397");
        InvationActivity screen = inviteScreen("13600000311");
        screen.findViewById(R.id.tv_invation_fast).performClick();
        FastInvationActivity fast = start(FastInvationActivity.class, nextStarted());

        RecyclerView list = fast.findViewById(R.id.contact_list);
        // Waits until the rows have loaded.
        waitFor("the contacts", () -> texts(list).contains("Dora"));
        // A registered contact shows the registered label on the button.
        assertEquals("已注册", inviteButton(list, "Carl").getText().toString());
        TextView dora = inviteButton(list, "Dora");
        // The phone text is read from the same row as Dora's button.
        assertEquals("13600000397", ((TextView) ((View) dora.getParent()).findViewById(R.id.tv_contact_phone)).getText().toString());
        dora.performClick();
        // The button label changes to invited once the server accepted the invitation.
        waitFor("the invitation", () -> "已邀请".equals(inviteButton(list, "Dora").getText().toString()));
        assertEquals("Dora", invite("13600000397").get("new_user_name"));
        // The registered contact must never have been invited.
        assertNull(invite("13600000398"));
    }

    @Test
    public void inviteNeedsANameAndAValidPhone() {
        InvationActivity screen = inviteScreen("13600000321");
        ActivityInvationBinding binding = Picks.content(screen, ActivityInvationBinding.class);
        binding.btnInvation.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        binding.editCode.setText("Eve");
        // Ten digits are refused with the phone toast.
        binding.editRemark.setText("1360000039");
        binding.btnInvation.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        // Eleven digits starting with 10 are refused too.
        binding.editRemark.setText("10000000000");
        binding.btnInvation.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        // idle lets any request that might have been sent finish before checking the server.
        idle();
        assertNull(invite("10000000000"));
    }

    /** A contact of the phone, put into the contacts provider as the host keeps it. */
    private static void contact(String name, String number) {
        // The sort key is the name, so a query sorted by that column orders rows by name.
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        values.put(Phone.SORT_KEY_PRIMARY, name);
        context().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** The invite button of the contact row of this name. */
    private static TextView inviteButton(RecyclerView list, String name) {
        // Only rows currently attached to the RecyclerView are searched; a row scrolled off screen
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView nameView = row.findViewById(R.id.tv_contact_name);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return row.findViewById(R.id.tv_contact_invation);
            }
        }
        // A missing row fails the test with the contact's name.
        throw new AssertionError("no contact " + name);
    }
}
