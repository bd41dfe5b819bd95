package com.syvirio.mmzx.ui;

import android.arch.lifecycle.p;

import io.a.d.d_2;

final class SetValueConsumer implements d_2 {
    private final p liveData;

    private SetValueConsumer(p liveData) {
        this.liveData = liveData;
    }

    static d_2 create(p liveData) {
        return new SetValueConsumer(liveData);
    }

    @Override
    public void a(Object item) {
        liveData.a((Integer) item);
    }
}
