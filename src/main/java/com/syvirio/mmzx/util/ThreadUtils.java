/*
 * Hands runnables to the shared executor from ExecutorHolder; runInBackground is an alias.
 */
package com.syvirio.mmzx.util;

import com.syvirio.mmzx.download.ExecutorHolder;

/**
 * Runs work on the app's shared background pool.
 */
public class ThreadUtils {

    public static void execute(Runnable runnable) {
        // Returns at once; the runnable runs later on a pool thread, so any UI work inside it must
        // be posted back to the main thread.
        ExecutorHolder.getExecutor().execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }
}
