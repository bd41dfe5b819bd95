/*
 * onCreate asks for the camera permission only when the camera is wanted, and openChooser then
 * launches the system chooser for a gallery pick, adding a camera capture into a cache file when
 * that is allowed. onActivityResult collects the returned uris (several, one, or the camera file),
 * turns each into a local path, crops it if asked, and adds it after the preselected paths.
 * cameraFile is the only state, carried across recreation in the instance bundle so the camera's
 * picture can still be found.
 */
package com.syvirio.uilibrary.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.syvirio.uilibrary.photopicker.utils.PermissionConstants;
import com.syvirio.uilibrary.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no screen of its own: it opens the system chooser (gallery, plus the camera when asked
 * for and permitted) and hands the selection back as PhotoPicker describes.
 */
public class PhotoPickerActivity extends Activity
{

    /**
     * Authority of PhotoFileProvider, through which the camera writes its picture.
     */
    static final String FILE_PROVIDER = ".photopicker.fileprovider";

    /**
     * Request code for the chooser, the only activity this one starts for a result.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * Where the camera writes; set in openChooser, read in onActivityResult and saved in
     * onSaveInstanceState.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On recreation the chooser is already open and its result still comes to
        // onActivityResult, so only cameraFile is restored and nothing is launched again.
        if (savedInstanceState != null)
        {
            cameraFile = (File) savedInstanceState.getSerializable("camera_file");
            return;
        }
        boolean showCamera = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, false);
        if (showCamera && ContextCompat.checkSelfPermission(this, PermissionConstants.CAMERA_PERMISSIONS[0])
                != PackageManager.PERMISSION_GRANTED)
        {
            // The answer arrives in onRequestPermissionsResult, which opens the chooser either
            // way.
            ActivityCompat.requestPermissions(this, PermissionConstants.CAMERA_PERMISSIONS, 1);
        }
        else
        {
            openChooser(showCamera);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Granted means the camera is offered; refused or dismissed (an empty result array) gives
        // the gallery alone.
        openChooser(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("camera_file", cameraFile);
    }

    private void openChooser(boolean withCamera)
    {
        Intent intent = getIntent();
        // Free slots are maxCount minus the preselected count, e.g. 9 - 2 = 7; the preselected
        // list must be present, which PhotoPicker.start ensures.
        int free = intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1)
                - intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).size();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Several photos per pick only when at least 2 slots are free and multi-select is on; with
        // 1 free slot the gallery returns a single photo.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, free > 1 && intent.getBooleanExtra(PhotoPicker.EXTRA_MULTI_SELECT, true));
        Intent chooser = Intent.createChooser(pick, null);
        if (withCamera)
        {
            // External cache when available, else internal cache; the FileProvider for the
            // authority must be configured to cover that directory, or getUriForFile fails.
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            // Timestamped name, so each launch gets its own file.
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus FILE_PROVIDER, and it must match the
            // provider's manifest entry.
            Uri output = FileProvider.getUriForFile(this, getPackageName() + FILE_PROVIDER, cameraFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Extra intents that the chooser lists beside the gallery targets.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancel or failure returns RESULT_CANCELED with no data, so the preselected paths are not
        // sent back either.
        if (resultCode != RESULT_OK)
        {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> picked = new ArrayList<>();
        // Multi-select results come as ClipData and a single pick sets getData; the camera case is
        // recognised when neither is present.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null)
        {
            for (int i = 0; i < clip.getItemCount(); i++)
            {
                picked.add(clip.getItemAt(i).getUri());
            }
        }
        else if (data != null && data.getData() != null)
        {
            picked.add(data.getData());
        }
        else if (cameraFile != null && cameraFile.length() > 0)
        {
            // Reached only when the result carried no uri; a length of 0 means nothing was
            // written, and then no photo is added.
            picked.add(Uri.fromFile(cameraFile));
        }

        Intent intent = getIntent();
        int maxCount = intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
        // Copied so the result starts with the preselected paths in their given order.
        ArrayList<String> photos = new ArrayList<>(intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
        for (Uri uri : picked)
        {
            // GIFs are dropped unless showGif is set; the type comes from the content resolver for
            // each uri.
            if (!intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false)
                    && "image/gif".equals(getContentResolver().getType(uri)))
            {
                continue;
            }
            // content uris are copied into the cache by util.FileUtils.getFile, so every returned
            // entry is a local file path.
            String path = FileUtils.getFile(this, uri.toString()).getAbsolutePath();
            if (intent.getBooleanExtra(PhotoPicker.EXTRA_CROP, false))
            {
                // Cropping writes a new file, so the path kept is that of the cropped copy.
                path = crop(path, intent.getIntExtra(PhotoPicker.EXTRA_CROP_X, 0), intent.getIntExtra(PhotoPicker.EXTRA_CROP_Y, 0));
            }
            // Drops duplicates and stops adding at maxCount: with maxCount 3 and 2 preselected,
            // only the first of 2 picked photos is kept.
            if (!photos.contains(path) && photos.size() < maxCount)
            {
                photos.add(path);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        finish();
    }

    /**
     * Cuts the middle of the photo to the x:y ratio into a new JPEG in the cache; the photo stays
     * as it is without a ratio or when it cannot be decoded.
     */
    private String crop(String path, int x, int y)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer division: a longer side of 5000 gives 2, and any longer side under 4096 gives 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 2048);
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null || x <= 0 || y <= 0)
        {
            return path;
        }
        // The largest x:y rectangle inside the bitmap: for 3000x4000 at 16:9, width = min(3000,
        // 4000*16/9 = 7111) = 3000 and height = min(4000, 3000*9/16 = 1687) = 1687.
        int width = Math.min(source.getWidth(), source.getHeight() * x / y);
        int height = Math.min(source.getHeight(), source.getWidth() * y / x);
        // Centred: each offset is half of what is cut on that axis, here (0, (4000 - 1687) / 2 =
        // 1156).
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        try
        {
            // A unique name per crop, so several crops in one pick do not overwrite each other.
            File out = File.createTempFile("CROP_", ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out))
            {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out.getAbsolutePath();
        }
        catch (IOException e)
        {
            // On a write failure the original path is returned, so the photo is still selected,
            // uncropped.
            return path;
        }
    }
}
