package com.syvirio.mmzx.ui;

import android.arch.lifecycle.j;
import android.arch.lifecycle.p;
import android.arch.lifecycle.q;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that hands each value set on it to the observer only once.
 */
public class SingleLiveEvent<T> extends p<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(j owner, final q<T> observer) {
        if (e()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.a(owner, new q<T>() {
            @Override
            public void a(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void b(T t) {
        pending.set(true);
        super.b(t);
    }

    public void setNull() {
        b(null);
    }

    public void postNull() {
        a((T) null);
    }
}
