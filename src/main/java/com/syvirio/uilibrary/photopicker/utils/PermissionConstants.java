/*
 * Permission name arrays in the form ActivityCompat.requestPermissions takes; PhotoPickerActivity
 * checks the first camera entry and requests the whole array.
 */
package com.syvirio.uilibrary.photopicker.utils;

import android.Manifest;

public class PermissionConstants
{
    public static final String[] READ_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] WRITE_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
}
