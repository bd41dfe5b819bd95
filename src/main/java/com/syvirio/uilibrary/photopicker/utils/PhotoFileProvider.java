/*
 * Subclass of the support FileProvider that adds no behavior of its own.
 */
package com.syvirio.uilibrary.photopicker.utils;

import android.support.v4.content.FileProvider;

public class PhotoFileProvider extends FileProvider
{
}
