/*
 * Setters store a url and resource ids, with 0 meaning not set, and return this for chaining.
 * getView turns them into a new ImageView on each call and loads remote pictures with Glide.
 */
package com.syvirio.uilibrary.infinitIndicator.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A page showing an image: the picture at url, or the drawable set with setImageRes. While the
 * url loads the placeholder shows (else the default image); when it fails the default image
 * shows; with no url at all the fallback image (else the default image) shows.
 */
public class UrlIndicatorItem extends IndicatorItem
{

    private String url;
    private int defaultImage;
    private int placeholder;
    private int fallbackImage;
    /**
     * Takes precedence over url: with a non-zero imageRes the url is never loaded.
     */
    private int imageRes;

    public UrlIndicatorItem(Context context)
    {
        super(context);
    }

    public UrlIndicatorItem setUrl(String url)
    {
        this.url = url;
        return this;
    }

    public UrlIndicatorItem setDefaultImage(int resId)
    {
        defaultImage = resId;
        return this;
    }

    public UrlIndicatorItem setPlaceholder(int resId)
    {
        placeholder = resId;
        return this;
    }

    public UrlIndicatorItem setFallbackImage(int resId)
    {
        fallbackImage = resId;
        return this;
    }

    public UrlIndicatorItem setImageRes(int resId)
    {
        imageRes = resId;
        return this;
    }

    @Override
    public View getView()
    {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page and cuts off what overflows, keeping the picture's
        // proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageRes != 0)
        {
            imageView.setImageResource(imageRes);
        }
        else if (url == null || url.isEmpty())
        {
            // An empty string counts as no url; for example, with no fallback set, defaultImage
            // shows.
            imageView.setImageResource(fallbackImage != 0 ? fallbackImage : defaultImage);
        }
        else
        {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder != 0 ? placeholder : defaultImage)
                    .error(defaultImage);
            // Glide binds the request to the view, so the image arrives after getView has
            // returned.
            Glide.with(context).load(url).apply(options).into(imageView);
        }
        return imageView;
    }
}
