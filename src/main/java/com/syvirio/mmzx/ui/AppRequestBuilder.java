package com.syvirio.mmzx.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.c.m;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

import java.io.File;

/**
 * Short-named overrides forward to named methods that call super and cast, so chained calls keep
 * returning AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    @Override
    public k a(float thumbnailScale) {
        return thumbnail(thumbnailScale);
    }

    @Override
    public k a(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public k a(com.bumptech.glide.g.d_2 requestListener) {
        return listener(requestListener);
    }

    @Override
    public k a(com.bumptech.glide.g.e_2 requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public k a(File file) {
        return loadFile(file);
    }

    @Override
    public k a(Object model) {
        return loadObject(model);
    }

    @Override
    public k a(String string) {
        return loadString(string);
    }

    @Override
    public k b() {
        return copy();
    }

    /**
     * Never throws CloneNotSupportedException; it delegates to copy().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Package-private, so builders are created within this package, as in
     * AppRequestManager.asType.
     */
    AppRequestBuilder(com.bumptech.glide.e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * If a() already holds an AppRequestOptions, the change is made on it. Otherwise a fresh
     * AppRequestOptions first takes over b's settings. Either way b ends up holding an
     * AppRequestOptions.
     */
    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions)a()).setPlaceholder(drawable);
        } else {
            b = new AppRequestOptions().applyOptions(b).setPlaceholder(drawable);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> placeholderResId(int resId) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions)a()).setPlaceholderResId(resId);
        } else {
            b = new AppRequestOptions().applyOptions(b).setPlaceholderResId(resId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> errorResId(int resId) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).setTimeout(resId);
        } else {
            b = new AppRequestOptions().applyOptions(b).setTimeout(resId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> transform(m<Bitmap> transformation) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).setTransformation(transformation);
        } else {
            b = new AppRequestOptions().applyOptions(b).setTransformation(transformation);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> dontAnimate() {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).dontTransform();
        } else {
            b = new AppRequestOptions().applyOptions(b).dontTransform();
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> centerCrop() {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).circleCropOption();
        } else {
            b = new AppRequestOptions().applyOptions(b).circleCropOption();
        }
        return this;
    }

    /**
     * The cast holds only while the inherited copy returns an instance of this class.
     */
    public AppRequestBuilder<TranscodeType> copy() {
        return (AppRequestBuilder) super.b();
    }

    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.g.e_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.g.d_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    public AppRequestBuilder<TranscodeType> thumbnail(float thumbnailScale) {
        return (AppRequestBuilder<TranscodeType>) super.a(thumbnailScale);
    }

    public AppRequestBuilder<TranscodeType> loadObject(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String string) {
        return (AppRequestBuilder<TranscodeType>) super.a(string);
    }

    public AppRequestBuilder<TranscodeType> loadUri(Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.a(uri);
    }

    public AppRequestBuilder<TranscodeType> loadFile(File file) {
        return (AppRequestBuilder<TranscodeType>) super.a(file);
    }
}
