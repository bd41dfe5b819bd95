/*
 * A small builder: setPhotos stores the list and start passes it to PhotoPagerActivity under
 * EXTRA_PHOTOS; builder and getInstance both return a new, separate instance on each call.
 */
package com.syvirio.uilibrary.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Shows photos (URLs or local paths) full screen, one page each.
 */
public class PhotoPreview
{

    static final String EXTRA_PHOTOS = "PHOTOS";

    private ArrayList<String> photos = new ArrayList<>();

    public static PhotoPreview builder()
    {
        return new PhotoPreview();
    }

    public static PhotoPreview getInstance()
    {
        return builder();
    }

    public PhotoPreview setPhotos(ArrayList<String> photos)
    {
        // A null list arrives at the pager as a missing extra, and the pager then shows no pages.
        this.photos = photos;
        return this;
    }

    public void start(Activity activity)
    {
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        activity.startActivity(intent);
    }
}
