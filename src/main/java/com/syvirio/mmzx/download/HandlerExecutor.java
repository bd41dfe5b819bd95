/*
 * Adapts an Android Handler to Executor: each command is posted to the handler's queue and runs
 * later on its looper thread.
 */
package com.syvirio.mmzx.download;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
