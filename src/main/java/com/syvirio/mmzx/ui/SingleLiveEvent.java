/*
 * pending is raised on every setValue and cleared by the first wrapped observer that sees it, so
 * later observers, and a re-observation after a configuration change, get nothing.
 */
package com.syvirio.mmzx.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that hands each value set on it to the observer only once.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // The caller's observer is wrapped; compareAndSet lets only the first wrapper notified
        // after a setValue pass the value on.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    public void setNull() {
        setValue(null);
    }

    public void postNull() {
        // postValue reaches the main thread through setValue, so pending is raised there as well.
        postValue((T) null);
    }
}
