/*
 * A builder gathers the paths, size limit, output directory and callback. launch then queues one
 * task per path on a single background thread shared by every instance, so images from all callers
 * are compressed one at a time in submission order. Each task calls compress and posts its outcome
 * to the main looper through mainHandler, so the callback methods run on the main thread in that
 * same order.
 */
package com.syvirio.uilibrary.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Compresses images off the main thread:
 * with(context).load(paths).ignoreBy(kb).setTargetDir(dir).setCompressListener(callback).launch().
 * An image of at most ignoreBy KB is passed on as it is; a larger one is decoded at a reduced
 * size (its longer side at most 1280 px) and written as a JPEG into the target directory.
 */
public class FileUtils
{

    private static final int MAX_SIDE = 1280;
    /**
     * Static and single-threaded: across all instances, at most one image from this class is being
     * decoded at any moment.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> paths = new ArrayList<>();
    private int ignoreSizeKb = 100;
    private String targetDir;
    private CompressCallback callback;

    private FileUtils(Context context)
    {
        // The application context is kept because tasks can outlive the caller; only getCacheDir
        // is read from it.
        this.context = context.getApplicationContext();
    }

    public static FileUtils with(Context context)
    {
        return new FileUtils(context);
    }

    public FileUtils load(List<String> paths)
    {
        this.paths = paths;
        return this;
    }

    public FileUtils ignoreBy(int sizeKb)
    {
        ignoreSizeKb = sizeKb;
        return this;
    }

    /**
     * Defaults to the app's cache directory.
     */
    public FileUtils setTargetDir(String targetDir)
    {
        this.targetDir = targetDir;
        return this;
    }

    public FileUtils setCompressListener(CompressCallback callback)
    {
        this.callback = callback;
        return this;
    }

    public void launch()
    {
        for (final String path : paths)
        {
            // Called on the launching thread before the task is queued, so each start comes before
            // that path's success or error.
            callback.onCompressStart();
            EXECUTOR.execute(() -> {
                File original = new File(path);
                try
                {
                    // May throw IOException or a RuntimeException; both go to onCompressError, so
                    // one bad file does not stop the others in the queue.
                    File compressed = compress(original);
                    mainHandler.post(() -> callback.onCompressSuccess(original, compressed));
                }
                catch (IOException | RuntimeException e)
                {
                    mainHandler.post(() -> callback.onCompressError(e));
                }
            });
        }
    }

    private File compress(File original) throws IOException
    {
        // The long literal keeps the product from overflowing int. For example, the default of 100
        // KB is 102400 bytes, and a file of that size or less is returned unchanged.
        if (original.length() <= ignoreSizeKb * 1024L)
        {
            return original;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        // Doubles the sample size until the longer side fits: 4000x3000 gives 4000, then 2000,
        // then 1000 at size 4, so it decodes at about 1000x750. If the bounds pass could not read
        // the file, outWidth and outHeight are -1, the loop stays at 1, and the full decode below
        // returns null.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE)
        {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        if (bitmap == null)
        {
            throw new IOException("Not an image: " + original);
        }
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
        // The result of mkdirs is ignored; if the directory cannot be made, createTempFile throws
        // IOException, which is reported as an error.
        dir.mkdirs();
        // createTempFile adds a unique part to the name, so repeated runs never overwrite an
        // earlier output.
        File target = File.createTempFile("compressed_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(target))
        {
            // Quality 80 of 100; the output is JPEG whatever the input format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        finally
        {
            // In finally so the bitmap is freed even when writing fails.
            bitmap.recycle();
        }
        return target;
    }
}
