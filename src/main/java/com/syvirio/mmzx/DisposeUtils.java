package com.syvirio.mmzx;

public abstract class DisposeUtils {

    /**
     * Does nothing for a null task or when task.isDisposed() is true. Otherwise it calls task.dispose().
     */
    public static void disposeIfActive(ResultCallback callback, io.reactivex.disposables.Disposable task) {
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
    }


}
