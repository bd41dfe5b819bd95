/*
 * RxJava Consumer that forwards each item to a MutableLiveData with postValue, so it may run off
 * the main thread. Every item must be an Integer or the cast throws.
 */
package com.syvirio.mmzx.ui;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

final class SetValueConsumer implements Consumer {
    private final MutableLiveData liveData;

    private SetValueConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    static Consumer create(MutableLiveData liveData) {
        return new SetValueConsumer(liveData);
    }

    @Override
    public void accept(Object item) {
        liveData.postValue((Integer) item);
    }
}
