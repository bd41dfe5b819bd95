/*
 * Subclasses Glide's RequestOptions so that option chains can return AppRequestOptions instead of
 * the base class. For most base setters this file pairs an override with a final named method. The
 * override forwards to the named method, and the named method calls the super version and casts.
 * AppRequestManager.setRequestOptions and the AppRequestBuilder setters convert plain
 * RequestOptions into this class through applyOptions. Those callers then rely on the named
 * setters returning the same object type so it can be stored back.
 */
package com.syvirio.mmzx.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Priority;

/**
 * Each override forwards to a named final method that calls the super version and
 * casts. Chained calls therefore keep this type, but only while the inherited methods return an
 * instance of this class.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * The named methods must call super explicitly. Calling the overridden name unqualified would
     * dispatch back to these overrides and recurse forever.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions sizeMultiplier(float f) {
        return setSizeMultiplier(f);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions placeholder(int i) {
        return setPlaceholderResId(i);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions override(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions placeholder(Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return setDecodeFormat(format);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions downsample(DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    /**
     * The raw Option and Object are passed to the generic setOption. The compiler therefore does
     * not check that the value matches the option's type.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions set(Option option, Object value) {
        return setOption(option, value);
    }

    /**
     * The raw Transformation goes into setTransformation(Transformation<Bitmap>) through an
     * unchecked conversion. A non-Bitmap transformation is not rejected at compile time.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions transform(Transformation transformation) {
        return setTransformation(transformation);
    }

    /**
     * Routes through applyOptions, the method the manager and builder use to copy a plain
     * RequestOptions into a new AppRequestOptions.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions apply(com.bumptech.glide.request.RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions priority(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean b) {
        return setSkipMemoryCache(b);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions error(int i) {
        return setErrorResId(i);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions signature(Key key) {
        return setSignature(key);
    }

    /**
     * The class is passed to the base decode through setResourceClass.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions decode(Class aClass) {
        return setResourceClass(aClass);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions onlyRetrieveFromCache(boolean b) {
        return setOnlyRetrieveFromCache(b);
    }

    /**
     * The value is passed to setTimeout, where it is named timeoutMs.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions timeout(int i) {
        return setTimeout(i);
    }

    /**
     * The narrowed return type lets callers clone without casting.
     */
    @Override
    public AppRequestOptions clone() {
        return copyOptions();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions centerCrop() {
        return centerCropOption();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions fitCenter() {
        return fitCenterOption();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions circleCrop() {
        return circleCropOption();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions centerInside() {
        return centerInsideOption();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions disallowHardwareConfig() {
        return disallowHardwareOption();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions autoClone() {
        // Whatever the base autoClone returns must still be an AppRequestOptions for the cast in
        // autoCloneOption to hold.
        return autoCloneOption();
    }

    public final AppRequestOptions setSizeMultiplier(float sizeMultiplier) {
        // This cast and the ones below hold only while the base method returns this object or a
        // clone made through Object.clone. Both keep the runtime class, and the class is final, so
        // no subclass changes that.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public final AppRequestOptions setSkipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    public final AppRequestOptions setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public final AppRequestOptions setPriority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    public final AppRequestOptions setPlaceholder(Drawable placeholderDrawable) {
        return (AppRequestOptions) super.placeholder(placeholderDrawable);
    }

    /**
     * A resource-id placeholder, used by placeholder(int) and by
     * AppRequestBuilder.placeholderResId.
     */
    public final AppRequestOptions setPlaceholderResId(int placeholderResId) {
        return (AppRequestOptions) super.placeholder(placeholderResId);
    }

    public final AppRequestOptions setErrorResId(int errorResId) {
        return (AppRequestOptions) super.error(errorResId);
    }

    public final AppRequestOptions setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Width and height go to the base override in that order.
     */
    public final AppRequestOptions setOverrideSize(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    public final AppRequestOptions setTimeout(int timeoutMs) {
        return (AppRequestOptions) super.timeout(timeoutMs);
    }

    public final AppRequestOptions setSignature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Unlike the raw set override, this generic form ties the value's type to the option's type at
     * compile time.
     */
    public final <Y> AppRequestOptions setOption(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    public final AppRequestOptions setResourceClass(Class<?> cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    public final AppRequestOptions setDecodeFormat(com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    public final AppRequestOptions setDownsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * This method has the same name and parameters as the base method, so it overrides it with a
     * narrower return type. It must still call super directly to avoid calling itself.
     * dontTransform below works the same way.
     */
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    public final AppRequestOptions centerCropOption() {
        return (AppRequestOptions) super.centerCrop();
    }

    public final AppRequestOptions fitCenterOption() {
        return (AppRequestOptions) super.fitCenter();
    }

    public final AppRequestOptions circleCropOption() {
        return (AppRequestOptions) super.circleCrop();
    }

    public final AppRequestOptions setTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * This has no base counterpart of its own name. It sets DiskCacheStrategy.NONE, so results of
     * such requests are not cached on disk.
     */
    public final AppRequestOptions skipDiskCacheOption() {
        return (AppRequestOptions) super.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    }

    public final AppRequestOptions centerInsideOption() {
        return (AppRequestOptions) super.centerInside();
    }

    /**
     * Copies the settings made on other onto this object and returns this object as
     * AppRequestOptions. Example: new AppRequestOptions().applyOptions(plain) turns a plain
     * RequestOptions into this class without losing its settings.
     */
    public final AppRequestOptions applyOptions(com.bumptech.glide.request.RequestOptions other) {
        return (AppRequestOptions) super.apply(other);
    }

    public final AppRequestOptions disallowHardwareOption() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    public final AppRequestOptions autoCloneOption() {
        return (AppRequestOptions) super.autoClone();
    }
}
