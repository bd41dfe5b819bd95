/*
 * Stateless helpers that make a timestamp-suffixed id string and encode a bitmap as PNG bytes.
 */
package com.syvirio.mmzx.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    public static String appendTimestamp(String id) {
        // A null id yields only the current millisecond count; otherwise the digits are appended
        // directly to the id with no separator.
        if (id == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return id + System.currentTimeMillis();
        }
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        byte[] imageData = null;
        try {
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream(); // output stream
                // PNG is lossless, so the quality value 80 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                imageData = baos.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the bitmap is null or compression threw.
        return imageData;
    }

}
