package com.syvirio.mmzx;

/**
 * Callback with one method per delivered result and one for completion.
 */
public interface ResultCallback<T> {

    void attachView(T t);

    void onComplete();
}
