/*
 * Listener for FileUtils.launch: onCompressStart comes once per path while launch runs, then
 * success or error for that path; on success the compressed file is the original itself when it
 * was within the size limit.
 */
package com.syvirio.uilibrary.compress;

import java.io.File;

/**
 * Progress of FileUtils' compression, on the main thread, once per image.
 */
public interface CompressCallback
{
    void onCompressStart();

    void onCompressSuccess(File originalFile, File compressedFile);

    void onCompressError(Throwable throwable);
}
