/*
 * Checks a read-storage, write-storage or camera permission and, if it is not granted, starts the
 * system request and returns false. The caller learns the outcome later, in the permission result
 * callback, told apart by request code 2 for read, 3 for write and 1 for camera. The read check
 * works through an activity; the write and camera checks work through a fragment.
 */
package com.syvirio.uilibrary.photopicker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionUtils
{

    /**
     * Below Jelly Bean no check or request is made and the method returns true.
     */
    public static boolean requestReadStoragePermission(Activity activity)
    {
        boolean hasStoragePermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            int checkResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            hasStoragePermission = (checkResult == PackageManager.PERMISSION_GRANTED);
            if (!hasStoragePermission)
            {
                ActivityCompat.requestPermissions(activity, PermissionConstants.READ_STORAGE_PERMISSIONS, 2);
            }
        }
        return hasStoragePermission;
    }

    public static boolean requestWriteStoragePermission(Fragment fragment)
    {
        int checkResult = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasWritePermission = (checkResult == PackageManager.PERMISSION_GRANTED);
        if (!hasWritePermission)
        {
            // Requesting through the fragment delivers the result to the fragment's own result
            // callback rather than the activity's.
            fragment.requestPermissions(PermissionConstants.WRITE_STORAGE_PERMISSIONS, 3);
        }
        return hasWritePermission;
    }

    public static boolean requestCameraPermission(Fragment fragment)
    {
        int checkResult = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA);
        boolean hasCameraPermission = (checkResult == PackageManager.PERMISSION_GRANTED);
        if (!hasCameraPermission)
        {
            fragment.requestPermissions(PermissionConstants.CAMERA_PERMISSIONS, 1);
        }
        return hasCameraPermission;
    }
}
