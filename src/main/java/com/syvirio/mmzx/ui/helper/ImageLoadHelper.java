/*
 * Loads image URLs into ImageViews through the Glide request manager from GlideHelper, showing the
 * given placeholder until the load finishes. The thumbnail variant decodes to a 90 dp square,
 * converted to pixels with the view's context, and center-crops. The full variant applies the
 * shared round-corner transform instead.
 */
package com.syvirio.mmzx.ui.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.common.RoundCornerTransform;
import com.syvirio.mmzx.util.DensityUtils;

public class ImageLoadHelper {

    public static void loadThumbnail(ImageView iv, String url, Drawable placeHolder) {
        GlideHelper.getViewGlideManager(iv)
                .load(url)
                .placeholder(placeHolder)
                .apply(com.bumptech.glide.request.RequestOptions.overrideOf(DensityUtils.dpToPx(iv.getContext(), 90)))
                .centerCrop()
                .into(iv);
    }

    public static void loadImage(ImageView iv, String url, Drawable placeHolder) {
        GlideHelper.getViewGlideManager(iv)
                .load(url)
                .transform(RoundCornerTransform.getInstance(iv.getContext()))
                .placeholder(placeHolder)
                .into(iv);
    }
}
