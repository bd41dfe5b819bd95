/*
 * Extends Glide's request builder so that every chained call keeps returning AppRequestBuilder
 * instead of the base type. It also adds setters for placeholder, error image, bitmap
 * transformation, animation and center crop that write straight into the inherited requestOptions
 * field as an AppRequestOptions. Each setter changes this builder and returns it, so calls can be
 * chained before loading. In the shown code, new instances come only from
 * AppRequestManager.asType, which passes its own glide, itself and its context.
 */
package com.syvirio.mmzx.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The load overrides forward to named methods that call super and cast, so chained calls keep
 * returning AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(File file) {
        return loadFile(file);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return loadObject(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return loadString(string);
    }

    /**
     * The cast inside copy holds as long as the inherited clone is based on Object.clone, which
     * keeps the runtime class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return copy();
    }

    /**
     * Package-private, so only code in this package, such as AppRequestManager.asType, can create
     * builders.
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * If getMutableOptions() already holds an AppRequestOptions, the change is made on it. Otherwise a fresh
     * AppRequestOptions first takes over requestOptions' settings. Either way requestOptions ends up holding an
     * AppRequestOptions.
     */
    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions)getMutableOptions()).setPlaceholder(drawable);
        } else {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions).setPlaceholder(drawable);
        }
        return this;
    }

    /**
     * Uses the same options handling as placeholder(Drawable), so both setters can be mixed in one
     * chain and both write into the same AppRequestOptions.
     */
    public AppRequestBuilder<TranscodeType> placeholderResId(int resId) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions)getMutableOptions()).setPlaceholderResId(resId);
        } else {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions).setPlaceholderResId(resId);
        }
        return this;
    }

    /**
     * Example: if requestOptions is a plain RequestOptions with fitCenter set, the else branch
     * copies fitCenter into a new AppRequestOptions and then adds the error id, so the earlier
     * setting is kept.
     */
    public AppRequestBuilder<TranscodeType> errorResId(int resId) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).setErrorResId(resId);
        } else {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions).setErrorResId(resId);
        }
        return this;
    }

    /**
     * Only Bitmap transformations are accepted here; they go through setTransformation, which
     * calls RequestOptions.transform.
     */
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).setTransformation(transformation);
        } else {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions).setTransformation(transformation);
        }
        return this;
    }

    /**
     * The result replaces requestOptions, so a later setter starts from options that already carry
     * dontAnimate.
     */
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions).dontAnimate();
        }
        return this;
    }

    /**
     * Goes through centerCropOption because AppRequestOptions routes its own centerCrop override
     * to that method.
     */
    public AppRequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).centerCropOption();
        } else {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions).centerCropOption();
        }
        return this;
    }

    /**
     * Used by the clone override; callers may use either name.
     */
    public AppRequestBuilder<TranscodeType> copy() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * This cast and the ones below succeed only when the inherited method returns an
     * AppRequestBuilder, which is the case when it returns this builder.
     */
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.RequestOptions requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The scale is passed unchanged to the base thumbnail method.
     */
    public AppRequestBuilder<TranscodeType> thumbnail(float thumbnailScale) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(thumbnailScale);
    }

    /**
     * These load methods are the targets of the load overrides above, so the super call and cast
     * for each model type happen in one place.
     */
    public AppRequestBuilder<TranscodeType> loadObject(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    public AppRequestBuilder<TranscodeType> loadUri(Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    public AppRequestBuilder<TranscodeType> loadFile(File file) {
        return (AppRequestBuilder<TranscodeType>) super.load(file);
    }
}
