/*
 * Exercises a buyer's settings screen, opened from the profile tab. Before each test, the two
 * notification voices are registered with ShadowMediaPlayer. Logout is checked everywhere it has
 * an effect: the jpush alias preference, the chat client's current user, the local session and the
 * server token. Notification sound is read back from the notify_id preference, where 0 means off,
 * including after the screen is reopened. The cache test writes a 4096-byte file, waits for a
 * non-zero size and clears it; change-password and about are then opened.
 */
package com.syvirio.mmzx.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.databinding.FragmentPersonalBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.profile.AboutActivity;
import com.syvirio.mmzx.ui.profile.SettingsActivity;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.FileUtil;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J9.2: the settings: logout, notification sound, change password, about and clear cache.
 */
public class SettingsTest extends ProfileTest {

    /** The device plays the app's two notification voices. */
    @Before
    public void knowTheVoices() {
        for (int voice : new int[]{R.raw.message_music_man, R.raw.message_music_woman}) {
            Uri uri = Uri.parse("android.resource://" + context().getPackageName() + "/" + voice);
            // Media info is keyed by this data source. The 1000 and 0 are the duration and the
            // preparation delay passed to MediaInfo.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        SettingsActivity settings = settings("13800000111");
        // Signing in sets both, so checking them first proves that logout is what clears them.
        assertNotNull(alias());
        assertNotNull(EMClient.getInstance().getCurrentUser());

        settings.findViewById(R.id.settings_logout).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_positive).performClick();
        idle();

        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertFalse(new UserSession(context()).isLoggedIn());
        assertNull(alias());
        assertNull(EMClient.getInstance().getCurrentUser());
        waitFor("the server session to end", () -> stored("13800000111", "token") == null);
    }

    /** Notifications sound with the chosen voice (pref notify_id 1 or 2) and are silent at 0. */
    @Test
    public void notificationSound() {
        SettingsActivity settings = settings("13800000112");
        RadioButton man = settings.findViewById(R.id.settings_radio_man);
        // A fresh user starts with notify_id 2.
        assertEquals(2, notifyId());

        settings.findViewById(R.id.settings_switch).performClick();
        assertEquals(0, notifyId());
        // Switching off stores 0 and disables the choice of voice.
        assertFalse(man.isEnabled());
        settings.findViewById(R.id.settings_switch).performClick();
        assertEquals(2, notifyId());
        man.performClick();
        assertEquals(1, notifyId());
        // Switching off and then on keeps voice 1, so within one screen the chosen voice survives
        // a toggle.
        settings.findViewById(R.id.settings_switch).performClick();
        settings.findViewById(R.id.settings_switch).performClick();
        assertEquals(1, notifyId());

        // switched off, the page is left and opened again: notifications stay off
        settings.findViewById(R.id.settings_switch).performClick();
        // After the restart, off is read back from the preference. Turning it on then gives 2, not
        // the earlier 1, so the chosen voice is not restored across a restart.
        settings.finish();
        SettingsActivity again = start(SettingsActivity.class, new Intent(context(), SettingsActivity.class));
        assertEquals(0, notifyId());
        assertFalse(((Checkable) again.findViewById(R.id.settings_switch)).isChecked());
        assertFalse(again.findViewById(R.id.settings_radio_man).isEnabled());
        again.findViewById(R.id.settings_switch).performClick();
        assertEquals(2, notifyId());
    }

    @Test
    public void passwordAboutAndCache() throws IOException {
        // The file goes into the external cache dir, which the screen's size and clear actions are
        // expected to cover.
        File cached = new File(context().getExternalCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = settings("13800000113");
        TextView size = settings.findViewById(R.id.settings_cache_size);
        // The zero-size label comes from the same formatter, so the waits compare like with like
        // whatever the formatting.
        String empty = FileUtil.formatFileSize(context(), 0);
        // The size is computed asynchronously. An empty text or the zero label means it has not
        // arrived yet.
        waitFor("the cache size", () -> size.getText().length() > 0 && !empty.equals(size.getText().toString()));
        settings.findViewById(R.id.settings_clear_cache).performClick();
        waitFor("the cleared cache", () -> empty.equals(size.getText().toString()));
        assertFalse(cached.exists());

        // idle drains pending work before each entry is pressed, so started finds the screen that
        // was just opened.
        idle();
        ForgetPwdActivity change = open(settings.findViewById(R.id.settings_change_pwd), ForgetPwdActivity.class);
        assertTrue(texts(change.findViewById(android.R.id.content)).contains(change.getString(R.string.personal_info_change_pwd)));
        idle();
        AboutActivity about = open(settings.findViewById(R.id.settings_about), AboutActivity.class);
        // The about screen must show the version string formatted with 1.0.
        assertTrue(texts(about.findViewById(android.R.id.content)).contains(about.getString(R.string.version_txt, "1.0")));
    }

    /** The settings of a buyer of this phone, opened from the profile tab. */
    private static SettingsActivity settings(String phone) {
        Map<String, Object> user = signIn(phone, 1);
        MainActivity main = profileTab(MainActivity.class);
        View root = main.findViewById(android.R.id.content);
        waitFor("the user", () -> texts(root).contains(user.get("name")));
        FragmentPersonalBinding page = page(main);
        return open(page.privacyText, SettingsActivity.class);
    }

    private static String alias() {
        return context().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    private static int notifyId() {
        return SharedPrefsUtil.getInt(context(), "notify_id", -1);
    }

    private static Object stored(String phone, String key) {
        synchronized (server.store) {
            // find returns the user row for the phone. It is read under the store lock because the
            // server clears the token on its own thread.
            return server.store.find("users", "phone", phone).get(key);
        }
    }
}
