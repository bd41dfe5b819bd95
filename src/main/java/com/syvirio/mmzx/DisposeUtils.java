package com.syvirio.mmzx;

public abstract class DisposeUtils {

    /**
     * Does nothing for a null task or when task.b() is true. Otherwise it calls task.a().
     */
    public static void disposeIfActive(ResultCallback callback, io.a.b.b_2 task) {
        if (task != null && !task.b()) {
            task.a();
        }
    }


}
