package com.syvirio.mmzx.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.d.h;
import com.bumptech.glide.d.m;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

import java.io.File;

/**
 * Overrides forward to named methods that cast the inherited results. Those casts hold only while
 * the superclass returns AppRequestBuilder or AppRequestManager instances.
 */
public class AppRequestManager extends l {

    @Override
    public k a(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public k a(File file) {
        return loadFile(file);
    }

    @Override
    public k a(Class aClass) {
        return asType(aClass);
    }

    @Override
    public k a(String string) {
        return loadString(string);
    }

    @Override
    public l b(com.bumptech.glide.g.e_2 options) {
        return applyOptions(options);
    }

    @Override
    public l c(com.bumptech.glide.g.e_2 options) {
        return addListener(options);
    }

    @Override
    public k f() {
        return asBitmap();
    }

    @Override
    public k g() {
        return asDrawable();
    }

    public AppRequestManager(com.bumptech.glide.e_2 glide, h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Exposed as asType so the a(Class) override and callers both get an AppRequestBuilder.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    public AppRequestManager applyOptions(com.bumptech.glide.g.e_2 options) {
        return (AppRequestManager) super.b(options);
    }

    public AppRequestManager addListener(com.bumptech.glide.g.e_2 options) {
        return (AppRequestManager) super.c(options);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.f();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.g();
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder)super.a(string);
    }

    public AppRequestBuilder<Drawable> loadUri(Uri uri) {
        return (AppRequestBuilder)super.a(uri);
    }

    public AppRequestBuilder<Drawable> loadFile(File file) {
        return (AppRequestBuilder)super.a(file);
    }

    /**
     * Options reaching the superclass are always AppRequestOptions. Any other type is copied into
     * a new AppRequestOptions first, so later casts to that type hold.
     */
    @Override
    protected void a(com.bumptech.glide.g.e_2 options) {
        if (options instanceof AppRequestOptions) {
            super.a(options);
        } else {
            super.a(new AppRequestOptions().applyOptions(options));
        }
    }
}
