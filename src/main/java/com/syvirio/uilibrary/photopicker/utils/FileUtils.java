/*
 * Checks whether a path names an existing file, returning false for null or blank paths and for
 * any exception thrown during the check.
 */
package com.syvirio.uilibrary.photopicker.utils;

import java.io.File;

public class FileUtils
{
    public static boolean fileExists(String path)
    {
        if (path == null || path.trim().length() <= 0)
        {
            return false;
        }
        try
        {
            File file = new File(path);
            return file.exists();
        }
        catch (Exception e)
        {
        }
        return false;
    }
}
