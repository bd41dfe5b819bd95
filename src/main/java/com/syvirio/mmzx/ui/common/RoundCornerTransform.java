/*
 * Glide bitmap transformation that redraws an image inside a rounded rectangle of the requested
 * output size and leaves the corners transparent. transform converts the input to ARGB_8888 when
 * needed and paints it as a clamped shader with an anti-aliased drawRoundRect onto a pooled
 * bitmap. It then returns any temporary copy to the pool. equals, hashCode and updateDiskCacheKey
 * depend only on radius, so Glide's memory and disk caches keep different radii apart.
 */
package com.syvirio.mmzx.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syvirio.mmzx.util.DensityUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**圆角*/
public class RoundCornerTransform extends BitmapTransformation {
    /**
     * Shared instance created on the first getInstance call, with a radius from DensityUtils.dp2px
     * for 4; later calls return it whatever Context they pass.
     */
    private static RoundCornerTransform instance;
    /**
     * Corner radius in pixels, used as both the x and y radius in drawRoundRect.
     */
    private int radius;

    public static RoundCornerTransform getInstance(Context context) {
        if (instance == null) {
            instance = new RoundCornerTransform(DensityUtils.dp2px(context, 4));
        }
        return instance;
    }

    private static final String ID = "mmzx.RoundCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static final List<String> problematicModels = Arrays.asList(
            "XT1085",
            "XT1092",
            "XT1093",
            "XT1094",
            "XT1095",
            "XT1096",
            "XT1097",
            "XT1098"
    );
    // Drawing is serialized only for these models on API 22; everywhere else the lock does nothing
    private static final Lock bitmapLock =
            (problematicModels.contains(Build.MODEL) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
                    ? new ReentrantLock()
                    : new NoOpLock();

    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A non-ARGB_8888 input is redrawn into a pooled ARGB_8888 copy, and the shader below
        // samples that copy.
        Bitmap source = convertToArgb8888(pool, toTransform);

        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Pooled bitmaps can come back with hasAlpha off; turning it on keeps the cleared corners
        // transparent.
        bitmap.setHasAlpha(true);
        // No local matrix is set, so the source maps 1:1 from the top-left. A larger source is
        // cropped at the right and bottom, and a smaller one has its edge pixels stretched outward
        // by CLAMP.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rectF = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        bitmapLock.lock();
        try {
            Canvas canvas = new Canvas(bitmap);
            // Wipes pixels left in the pooled bitmap so everything outside the rounded rectangle
            // ends up transparent.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rectF, this.radius, this.radius, paint);
            canvas.setBitmap(null);
        } finally {
            bitmapLock.unlock();
        }

        // Only the copy made by convertToArgb8888 goes back to the pool; the caller's input bitmap
        // is not put there.
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == this.radius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, which matches equals; for example, radius 8 and radius 12
        // give hashes four apart.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes (for example, 12 becomes 00 00 00 0C), so
        // different radii produce different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    /**
     * Lock whose lock and unlock do nothing and whose tryLock calls always succeed; newCondition
     * is unsupported.
     */
    private static final class NoOpLock implements Lock {
        NoOpLock() {
        }

        @Override
        public void lock() {
        }

        @Override
        public void lockInterruptibly() throws InterruptedException {
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
            return true;
        }

        @Override
        public void unlock() {
        }

        @Override
        public Condition newCondition() {
            throw new UnsupportedOperationException("Should not be called");
        }
    }

    /**
     * Returns the same instance when the input is already ARGB_8888, which lets transform tell by
     * equality whether a copy was made. A null config also takes the copy path.
     */
    private static Bitmap convertToArgb8888(BitmapPool pool, Bitmap inBitmap) {
        if (Bitmap.Config.ARGB_8888.equals(inBitmap.getConfig())) {
            return inBitmap;
        }

        Bitmap argbBitmap = pool.get(inBitmap.getWidth(), inBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(argbBitmap);
        canvas.drawBitmap(inBitmap, 0, 0, null);
        return argbBitmap;
    }
}
