/*
 * Measures and deletes directory trees recursively and formats a byte count for display.
 */
package com.syvirio.mmzx.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class FileUtil {

    /**
     * Total size in bytes of the files under file, or of file itself when it is not a folder.
     */
    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file and also for a path that does not exist, whose
        // length() is 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            // Only files add bytes; each folder adds just the sum of what is below it.
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes the folder at path with everything in it.
     */
    public static void deleteFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty folder; failures are
        // ignored, so a file that is left behind keeps its folder in place.
        file.delete();
    }

    public static String formatFileSize(Context context, long size) {
        // Formatter picks the unit and the number style for the context's locale, for example
        // "1.50 MB".
        return Formatter.formatFileSize(context, size);
    }
}
