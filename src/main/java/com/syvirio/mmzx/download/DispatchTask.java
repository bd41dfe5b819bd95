/*
 * Carries one progress report (task, bytes downloaded, total length) to a listener as a Runnable,
 * and reuses instances through a small static free list so the once-a-second progress ticker does
 * not allocate a new object for every report. obtain takes an instance and fills in the listener
 * and task, and the caller then sets the byte counts. run delivers onProgress, and recycle clears
 * the fields and pushes the instance back onto the list.
 */
package com.syvirio.mmzx.download;

/**
 * 通过对象池复用的进度分发Runnable。
 */
class DispatchTask implements Runnable {
    DownloadTask task;
    long downloaded;
    long contentLength;
    DownloadListener listener;

    /**
     * Bit 1 means running or pooled: acquire resets it to 0 and recycle sets it, so a second run
     * of the same instance only prints a warning.
     */
    int flags;
    DispatchTask next;

    private static DispatchTask pool;
    private static boolean poolEnabled = true;
    private static final Object poolLock = new Object();
    private static int poolSize = 0;

    /*package*/ boolean isInUse() {
        return (flags & 1) == 1;
    }

    /*package*/ void markInUse() {
        this.flags |= 1;
    }

    /*package*/ void recycle() {
        this.flags = 1;
        this.listener = null;
        this.task = null;
        this.downloaded = 0;
        this.contentLength = 0;

        synchronized (poolLock) {
            // The free list holds at most 6 instances; a recycled object beyond that is dropped
            // for garbage collection.
            if (poolSize < 6) {
                this.next = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    public static DispatchTask acquire() {
        DispatchTask task;
        synchronized (poolLock) {
            if (pool != null) {
                task = pool;
                pool = task.next;
                task.next = null;
                task.flags = 0;
                poolSize--;
            } else {
                task = new DispatchTask();
            }
        }

        return task;
    }

    public static DispatchTask obtain(DownloadListener listener, DownloadTask task) {
        DispatchTask dispatchTask = DispatchTask.acquire();
        dispatchTask.listener = listener;
        dispatchTask.task = task;
        return dispatchTask;
    }

    @Override
    public void run() {
        if (this.isInUse()) {
            System.err.println("current is in use");
        } else {
            markInUse();
            listener.onProgress(task, downloaded, contentLength);
            recycle();
        }
    }
}
