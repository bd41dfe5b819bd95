/*
 * A builder collects options with their defaults, and start packs them as extras into an intent
 * for PhotoPickerActivity, launched for a result with the caller's request code. The extra and
 * result keys are package-private constants that PhotoPickerActivity reads under the same names.
 * Nothing opens unless the storage permission check passes first.
 */
package com.syvirio.uilibrary.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.syvirio.uilibrary.photopicker.utils.PermissionUtils;

import java.util.ArrayList;

/**
 * Picks photos through the system's gallery (and camera, when asked for). The caller's
 * onActivityResult gets RESULT_OK and, under KEY_SELECTED_PHOTOS, the local file paths of the
 * selection: the preselected paths first, then the picked ones, at most photoCount in all.
 */
public class PhotoPicker
{

    /**
     * Used both to send the preselected paths in and to return the final list.
     */
    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_CROP = "CROP";
    static final String EXTRA_CROP_X = "CROP_X";
    static final String EXTRA_CROP_Y = "CROP_Y";
    static final String EXTRA_MULTI_SELECT = "MULTI_SELECT";

    public static PhotoPickerBuilder builder()
    {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder
    {

        /**
         * Defaults: up to 9 photos, camera offered, GIFs left out, no cropping, and several photos
         * per pick.
         */
        private int maxCount = 9;
        private boolean showCamera = true;
        private boolean showGif = false;
        private boolean crop;
        /**
         * cropX and cropY stay 0 unless set; with crop on but a 0 in the ratio,
         * PhotoPickerActivity keeps photos uncropped.
         */
        private int cropX;
        private int cropY;
        private boolean multiSelect = true;
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount)
        {
            // Counts the preselected paths too: with 9 and 2 preselected, 7 more can be picked.
            maxCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setMaxCount(int maxCount)
        {
            return setPhotoCount(maxCount);
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera)
        {
            this.showCamera = showCamera;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif)
        {
            this.showGif = showGif;
            return this;
        }

        /**
         * The system picker shows its own preview, so this changes nothing.
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled)
        {
            return this;
        }

        /**
         * Picked photos are cut to the aspect ratio set with setCropXY or setAspectRatio.
         */
        public PhotoPickerBuilder setCrop(boolean crop)
        {
            this.crop = crop;
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y)
        {
            cropX = x;
            cropY = y;
            return this;
        }

        public PhotoPickerBuilder setAspectRatio(int x, int y)
        {
            return setCropXY(x, y);
        }

        public PhotoPickerBuilder setMultiSelect(boolean multiSelect)
        {
            this.multiSelect = multiSelect;
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected)
        {
            // Null becomes an empty list because PhotoPickerActivity reads the size of this extra
            // and copies it.
            this.selected = selected == null ? new ArrayList<String>() : selected;
            return this;
        }

        /**
         * Without the storage permission this asks for it (request code 2, answered in the
         * activity's onRequestPermissionsResult) and opens nothing; the caller starts again once
         * it is granted.
         */
        public void start(Activity activity, int requestCode)
        {
            if (!PermissionUtils.requestReadStoragePermission(activity))
            {
                return;
            }
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, maxCount);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_CROP_X, cropX);
            intent.putExtra(EXTRA_CROP_Y, cropY);
            intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
            // Sent under the result key, so the returned list starts from these paths.
            intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
            // The caller's onActivityResult receives this requestCode along with the result.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
