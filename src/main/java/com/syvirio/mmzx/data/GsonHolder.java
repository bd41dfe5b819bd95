/*
 * Lazily builds one shared lenient Gson that also writes null fields, using double-checked
 * locking.
 */
package com.syvirio.mmzx.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {
    /**
     * Volatile lets other threads see the finished instance.
     */
    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonHolder.class) {
                if (gson == null) {
                    gson = new GsonBuilder().setLenient().serializeNulls().create();
                }
            }
        }
        return gson;
    }
}
