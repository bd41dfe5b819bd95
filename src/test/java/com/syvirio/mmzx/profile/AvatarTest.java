/*
 * Drives a buyer's avatar change from start to finish. It signs in, opens the avatar preview from
 * the profile page and starts the photo picker for a result. It feeds the picker a generated JPEG
 * through the chooser's result, then hands the picker's result back to the preview. It then polls
 * the server store until the user's "header" field is set. Finally it compares the bytes served at
 * that URL with the picked file, so the upload is checked by content rather than by what the
 * screen shows.
 */
package com.syvirio.mmzx.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.FragmentPersonalBinding;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.profile.AvatarPreviewActivity;
import com.syvirio.uilibrary.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J9.4: the avatar opens from the profile header; a picked photo is uploaded and becomes the
 * user's avatar.
 */
public class AvatarTest extends ProfileTest {

    @Test
    public void pickedPhotoBecomesTheAvatar() throws IOException {
        grantPermissions();
        Map<String, Object> user = signIn("13800000141", 1);
        MainActivity main = profileTab(MainActivity.class);
        FragmentPersonalBinding page = page(main);
        AvatarPreviewActivity avatar = open(page.avatarImage, AvatarPreviewActivity.class);

        avatar.findViewById(R.id.tv_title_right).performClick();
        // The title-bar button must start the picker for a result. getNextStartedActivityForResult
        // pops that start, and its intent is used both to build the picker and to route the result
        // back to the preview.
        ShadowActivity.IntentForResult picker = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(233, picker.requestCode);
        PhotoPickerActivity gallery = Robolectric.buildActivity(PhotoPickerActivity.class, picker.intent).setup().get();
        File file = new File(context().getCacheDir(), "me.jpg");
        // A 40x30 RGB image written as JPEG into the app's cache dir gives the picker a real,
        // decodable file to select.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ShadowActivity.IntentForResult chooser = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Passing on the picker's own result code and intent acts like the framework returning to
        // the preview, which is what starts the upload.
        shadowOf(avatar).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        String picked = shadowOf(gallery).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS").get(0);
        // header reads the user map under the store lock because the server changes it on its own
        // thread. Polling stops once an avatar URL is present.
        waitFor("the new avatar", () -> header(user) != null);
        try (InputStream in = new URL(header(user)).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(picked)), in.readAllBytes());
        }
    }

    private static String header(Map<String, Object> user) {
        synchronized (server.store) {
            return (String) user.get("header");
        }
    }
}
