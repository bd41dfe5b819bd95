/*
 * Reads the photo list from the launching intent under PhotoPreview.EXTRA_PHOTOS and builds a
 * full-screen black ViewPager in code, with one ImageView per photo. Glide loads each entry,
 * whether it is a URL or a local path, when the pager creates its page. Tapping any page finishes
 * the activity.
 */
package com.syvirio.uilibrary.photopicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The full-screen pager of PhotoPreview. Tapping a photo closes it.
 */
public class PhotoPagerActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; getCount then reports no pages, so instantiateItem is
        // never reached with a null list.
        final List<String> photos = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                ImageView imageView = new ImageView(PhotoPagerActivity.this);
                // FIT_CENTER shows the whole photo, letterboxed on the black background.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                // Removes the pages the pager drops once they fall out of its offscreen range.
                container.removeView((View) object);
            }
        });
        // The pager always starts at the first photo; no starting index is read from the intent.
        setContentView(pager);
    }
}
