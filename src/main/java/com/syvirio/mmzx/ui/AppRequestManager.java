/*
 * Replaces Glide's request manager so that request builders come out as AppRequestBuilder and
 * default options are kept as AppRequestOptions. The as(Class) override sends builder creation to
 * asType. The asBitmap, asDrawable and load casts therefore hold only while the inherited methods
 * build their builders through as(Class). Each overridden method forwards to a named method that
 * calls super.
 */
package com.syvirio.mmzx.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class AppRequestManager extends RequestManager {

    @Override
    public AppRequestBuilder<Drawable> load(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public AppRequestBuilder<Drawable> load(File file) {
        return loadFile(file);
    }

    /**
     * A raw Class is accepted to match the overridden signature, so the returned builder's type
     * argument is unchecked.
     */
    @Override
    public AppRequestBuilder as(Class aClass) {
        return asType(aClass);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return loadString(string);
    }

    @Override
    public AppRequestManager applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public AppRequestManager setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Forwards to addListener, which calls super.setDefaultRequestOptions with the same
        // options.
        return addListener(options);
    }

    public AppRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Exposed as asType so the as(Class) override and callers both get an AppRequestBuilder.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * Merges the given options into the manager's existing defaults through the base method, then
     * casts the result back to AppRequestManager.
     */
    public AppRequestManager applyOptions(com.bumptech.glide.request.RequestOptions options) {
        return (AppRequestManager) super.applyDefaultRequestOptions(options);
    }

    public AppRequestManager addListener(com.bumptech.glide.request.RequestOptions options) {
        return (AppRequestManager) super.setDefaultRequestOptions(options);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder)super.load(string);
    }

    public AppRequestBuilder<Drawable> loadUri(Uri uri) {
        return (AppRequestBuilder)super.load(uri);
    }

    public AppRequestBuilder<Drawable> loadFile(File file) {
        return (AppRequestBuilder)super.load(file);
    }

    /**
     * Any plain RequestOptions passing through here is copied into a new AppRequestOptions, so the
     * manager's stored defaults are always of that class. Later instanceof checks against
     * AppRequestOptions therefore hold for them.
     */
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }
}
