/*
 * Loads bitmaps from a file path or an http(s) URL and renders a bitmap into a fixed-size,
 * centre-cropped RGB_565 bitmap. The two static helpers are independent and share only the output
 * pixel format.
 */
package com.syvirio.mmzx.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    /**
     * Used for every centreCrop output; RGB_565 has no alpha channel, so transparent source pixels
     * do not stay transparent.
     */
    private final static Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

    public static Bitmap loadBitmap(String path) {
        Bitmap bmp = null;
        try {
            // A null, empty or non-"http" path takes the file branch; "https" URLs also start with
            // "http" and take the network branch.
            if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
                bmp = BitmapFactory.decodeFile(path);
            } else {
                // The stream is opened and read on the calling thread, and any Throwable from
                // either branch is swallowed, so every failure returns null.
                InputStream in = new URL(path).openStream();
                try {
                    bmp = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Throwable e) {
        }
        return bmp;
    }

    /**
     * 根据给定的宽和高进行拉伸,居中裁切
     */
    public static Bitmap centerCrop(Bitmap bitmap, int newHeight, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // The larger scale factor makes the image cover both target dimensions, so one axis
        // overflows and is cut off. Example: a 200x100 source into 100x100 gives scales 0.5 and
        // 1.0, picks 1.0, and gives left = (100 - 200) / 2 = -50, top = 0.
        float scale = Math.max(scaleWidth, scaleHeight);
        float scaledWidth = scale * width;
        float scaledHeight = scale * height;
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The rectangle may extend past the output bounds; the canvas clips whatever falls
        // outside.
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, bitmapConfig);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, null, targetRect, paint);
        return output;
    }
}
