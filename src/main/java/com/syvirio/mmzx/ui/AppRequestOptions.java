package com.syvirio.mmzx.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.d.a.k;
import com.bumptech.glide.c.h;
import com.bumptech.glide.c.i;
import com.bumptech.glide.c.m;
import com.bumptech.glide.i_2;

/**
 * Each short-named override forwards to a named final method that calls the super version and
 * casts. Chained calls therefore keep this type, but only while the inherited methods return an
 * instance of this class.
 */
public final class AppRequestOptions extends com.bumptech.glide.g.e_2 implements Cloneable {

    /**
     * The named methods must call super explicitly. Calling the short name unqualified would
     * dispatch back to these overrides and recurse forever.
     */
    @Override
    public com.bumptech.glide.g.e_2 a() {
        return copyOptions();
    }

    @Override
    public com.bumptech.glide.g.e_2 a(float f) {
        return setSizeMultiplier(f);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(int i) {
        return setPlaceholderResId(i);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(com.bumptech.glide.c.b_2 format) {
        return setDecodeFormat(format);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(k strategy) {
        return setDownsample(strategy);
    }

    /**
     * The raw option and Object value are passed to the generic setOption unchecked; a mismatched
     * value type is not caught at compile time.
     */
    @Override
    public com.bumptech.glide.g.e_2 a(i option, Object value) {
        return setOption(option, value);
    }

    /**
     * The raw transformation is passed to setTransformation, which is typed for Bitmap, without a
     * compile-time check.
     */
    @Override
    public com.bumptech.glide.g.e_2 a(m transformation) {
        return setTransformation(transformation);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(com.bumptech.glide.g.e_2 options) {
        return applyOptions(options);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(i_2 priority) {
        return setPriority(priority);
    }

    @Override
    public com.bumptech.glide.g.e_2 a(boolean b) {
        return setSkipMemoryCache(b);
    }

    @Override
    public com.bumptech.glide.g.e_2 b(int i) {
        return setErrorResId(i);
    }

    @Override
    public com.bumptech.glide.g.e_2 b(com.bumptech.glide.c.b.i strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.g.e_2 b(h key) {
        return setSignature(key);
    }

    @Override
    public com.bumptech.glide.g.e_2 b(Class aClass) {
        return setResourceClass(aClass);
    }

    @Override
    public com.bumptech.glide.g.e_2 b(boolean b) {
        return setOnlyRetrieveFromCache(b);
    }

    @Override
    public com.bumptech.glide.g.e_2 c(int i) {
        return setTimeout(i);
    }

    /**
     * Never actually throws CloneNotSupportedException; it returns copyOptions(), typed as this
     * class.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }

    @Override
    public com.bumptech.glide.g.e_2 d() {
        return dontAnimate();
    }

    @Override
    public com.bumptech.glide.g.e_2 e() {
        return dontTransform();
    }

    @Override
    public com.bumptech.glide.g.e_2 f() {
        return centerCropOption();
    }

    @Override
    public com.bumptech.glide.g.e_2 g() {
        return fitCenterOption();
    }

    @Override
    public com.bumptech.glide.g.e_2 h() {
        return circleCropOption();
    }

    @Override
    public com.bumptech.glide.g.e_2 i() {
        return skipDiskCacheOption();
    }

    @Override
    public com.bumptech.glide.g.e_2 j() {
        return centerInsideOption();
    }

    @Override
    public com.bumptech.glide.g.e_2 k() {
        return disallowHardwareOption();
    }

    @Override
    public com.bumptech.glide.g.e_2 l() {
        return autoCloneOption();
    }

    /**
     * Each named method below is the single place that calls the matching inherited method. The
     * overrides above route through these, so behaviour changes belong here.
     */
    public final AppRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    public final AppRequestOptions setSkipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.a(skipMemoryCache);
    }

    public final AppRequestOptions setDiskCacheStrategy(com.bumptech.glide.c.b.i diskCacheStrategy) {
        return (AppRequestOptions) super.b(diskCacheStrategy);
    }

    public final AppRequestOptions setPriority(i_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    public final AppRequestOptions setPlaceholder(Drawable placeholderDrawable) {
        return (AppRequestOptions) super.a(placeholderDrawable);
    }

    public final AppRequestOptions setPlaceholderResId(int placeholderResId) {
        return (AppRequestOptions) super.a(placeholderResId);
    }

    public final AppRequestOptions setErrorResId(int errorResId) {
        return (AppRequestOptions) super.b(errorResId);
    }

    public final AppRequestOptions setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.b(onlyRetrieveFromCache);
    }

    public final AppRequestOptions setOverrideSize(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    public final AppRequestOptions setTimeout(int timeoutMs) {
        return (AppRequestOptions) super.c(timeoutMs);
    }

    public final AppRequestOptions setSignature(h key) {
        return (AppRequestOptions) super.b(key);
    }

    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.a();
    }

    public final <Y> AppRequestOptions setOption(i<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }

    public final AppRequestOptions setResourceClass(Class<?> cls) {
        return (AppRequestOptions) super.b(cls);
    }

    public final AppRequestOptions setDecodeFormat(com.bumptech.glide.c.b_2 decodeFormat) {
        return (AppRequestOptions) super.a(decodeFormat);
    }

    public final AppRequestOptions setDownsample(k strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.d();
    }

    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.e();
    }

    public final AppRequestOptions centerCropOption() {
        return (AppRequestOptions) super.f();
    }

    public final AppRequestOptions fitCenterOption() {
        return (AppRequestOptions) super.g();
    }

    public final AppRequestOptions circleCropOption() {
        return (AppRequestOptions) super.h();
    }

    public final AppRequestOptions setTransformation(m<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    public final AppRequestOptions skipDiskCacheOption() {
        return (AppRequestOptions) super.i();
    }

    public final AppRequestOptions centerInsideOption() {
        return (AppRequestOptions) super.j();
    }

    public final AppRequestOptions applyOptions(com.bumptech.glide.g.e_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    public final AppRequestOptions disallowHardwareOption() {
        return (AppRequestOptions) super.k();
    }

    public final AppRequestOptions autoCloneOption() {
        return (AppRequestOptions) super.l();
    }
}
