package com.syvirio.mmzx.update;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.syvirio.mmzx.AppTest;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.SplashActivity;
import com.syvirio.mmzx.ui.dialog.UpdateDialog;
import com.syvirio.mmzx.ui.profile.SettingsActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import backend.Updates;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15.1/J15.2: the main screen and the settings find a newer version on the stand-in; the dialog
 * downloads it in blocks with progress and hands the file to the installer.
 */
public class UpdateTest extends AppTest {

    /** FileProvider keeps the roots it read in a static map; each test has new directories. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void withdrawOffer() {
        Updates.reset();
    }

    @Test
    public void mainScreenOffersNewerVersionAndInstallsIt() throws IOException {
        Updates.offer(2, "2.0", "Faster lists");
        grantPermissions();
        SharedPrefsUtil.putInt2(context(), "publicity", 1);
        SharedPrefsUtil.putInt2(context(), "role", 1);
        start(SplashActivity.class, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        start(MainActivity.class, nextStarted());

        UpdateDialog dialog = waitForDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("2.0", "Faster lists")));
        dialog.findViewById(R.id.tv_update_confirm).performClick();

        Intent install = waitForInstall();
        assertFalse(dialog.isShowing());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Updates.apk(), read(install));
        // two blocks after the first request, which only reads the headers
        assertEquals(Arrays.asList("", "bytes=0-204799", "bytes=204800-409599"), sorted(Updates.ranges()));
    }

    /**
     * The settings check says so when the installed version is current; a download that breaks off
     * fails with a toast and, confirmed again, goes on from where it stopped.
     */
    @Test
    public void settingsCheckResumesDownloadAfterCut() throws IOException {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_check_update).performClick();
        waitFor("the answer", () -> ShadowToast.showedToast("暂无更新"));
        assertNull(ShadowDialog.getLatestDialog());

        Updates.offer(3, "3.0", "Offline mode");
        Updates.cutOnce(65536);
        idle();
        settings.findViewById(R.id.settings_check_update).performClick();
        UpdateDialog dialog = waitForDialog();
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        waitFor("the failure", () -> ShadowToast.showedToast(context().getString(R.string.update_download_failed)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_update_btn).getVisibility());

        idle();
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        Intent install = waitForInstall();
        assertArrayEquals(Updates.apk(), read(install));
        List<String> ranges = Updates.ranges();
        String resumed = ranges.get(ranges.size() - 1);
        assertTrue(resumed, resumed.equals("bytes=65536-204799") || resumed.equals("bytes=270336-409599"));
    }

    /** A block cut one byte before its end resumes for that last byte. */
    @Test
    public void downloadResumesLastByteOfBlock() throws IOException {
        SettingsActivity settings = openSettings();
        Updates.offer(5, "5.0", "");
        Updates.cutOnce(204799);
        settings.findViewById(R.id.settings_check_update).performClick();
        UpdateDialog dialog = waitForDialog();
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        waitFor("the failure", () -> ShadowToast.showedToast(context().getString(R.string.update_download_failed)));

        idle();
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        Intent install = waitForInstall();
        List<String> ranges = Updates.ranges();
        String resumed = ranges.get(ranges.size() - 1);
        assertTrue(ranges.toString(), resumed.equals("bytes=204799-204799") || resumed.equals("bytes=409599-409599"));
        assertArrayEquals(Updates.apk(), read(install));
    }

    @Test
    public void leavingDialogCancelsDownload() {
        Updates.offer(4, "4.0", "");
        Updates.stallOnce(4096);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_check_update).performClick();
        UpdateDialog dialog = waitForDialog();
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        TextView progress = dialog.findViewById(R.id.tv_update_progress);
        // Cancelling is tried once both blocks have asked for their bytes and some have come.
        waitFor("the progress", () -> Updates.ranges().size() == 3 && progress.getText().length() > 0
                && !progress.getText().toString().equals("0%"));

        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        Updates.reset();
        File apk = new File(settings.getExternalCacheDir(), "mmzx_4.apk");
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            assertFalse(apk.exists());
        }
        assertNull(nextStarted());
    }

    @Test
    public void leavingBeforeTheFirstAnswerCancelsDownload() {
        Updates.offer(4, "4.0", "");
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_check_update).performClick();
        UpdateDialog dialog = waitForDialog();
        // The stand-in answers no file request while this holds its lock.
        synchronized (Updates.class) {
            dialog.findViewById(R.id.tv_update_confirm).performClick();
            dialog.onBackPressed();
        }
        File apk = new File(settings.getExternalCacheDir(), "mmzx_4.apk");
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idle();
            assertFalse(apk.exists());
        }
        assertNull(nextStarted());
    }

    /** Settings, as a seller reaches them: the profile tab of the main screen. */
    private SettingsActivity openSettings() {
        grantPermissions();
        SharedPrefsUtil.putInt2(context(), "role", 2);
        SalesMainActivity main = start(SalesMainActivity.class, new Intent(context(), SalesMainActivity.class));
        main.findViewById(R.id.main_profile).performClick();
        idle();
        main.findViewById(R.id.tv_settings).performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return start(SettingsActivity.class, next);
    }

    private static UpdateDialog waitForDialog() {
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (UpdateDialog) dialog;
    }

    private static Intent waitForInstall() {
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        return install[0];
    }

    /** The file the install intent names, through the app's FileProvider. */
    private static byte[] read(Intent install) throws IOException {
        File file = new File(context().getExternalCacheDir(), install.getData().getLastPathSegment());
        assertEquals(FileProvider.getUriForFile(context(), "com.syvirio.mmzx.fileprovider", file), install.getData());
        return Files.readAllBytes(file.toPath());
    }

    private static List<String> sorted(List<String> list) {
        list.sort(null);
        return list;
    }
}
