package com.syvirio.uilibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils
{

    /**
     * The file behind a plain path or a file:// uri. The content of a content:// uri is copied
     * into a new file in the cache directory, whose File is returned.
     */
    public static File getFile(Context context, String path)
    {
        Uri uri = Uri.parse(path);
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
        {
            return new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
        {
            // Any other scheme, or none at all, is treated as a file system path exactly as given.
            return new File(path);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri))
        {
            // Each call makes a new, uniquely named copy, and the .jpg suffix is used whatever the
            // content is.
            File file = File.createTempFile("PICK_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file))
            {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, count);
                }
            }
            return file;
        }
        catch (IOException e)
        {
            // Read or copy failures surface as an unchecked exception that carries the IOException
            // as its cause.
            throw new IllegalArgumentException("Cannot read " + path, e);
        }
    }

    public static File toFile(Context context, String path)
    {
        // Same as getFile.
        return getFile(context, path);
    }
}
