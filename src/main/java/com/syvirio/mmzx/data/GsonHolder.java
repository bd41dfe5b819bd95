package com.syvirio.mmzx.data;

import com.google.b.f_2;
import com.google.b.g;

public final class GsonHolder {
    private static volatile f_2 gson;

    /**
     * Builds one shared instance lazily; the volatile field and the second null check inside the
     * lock stop two threads from each building one.
     */
    public static f_2 getGson() {
        if (gson == null) {
            synchronized (GsonHolder.class) {
                if (gson == null) {
                    gson = new g().b().a().c();
                }
            }
        }
        return gson;
    }
}
