/*
 * Lazily creates, under the class lock, one cached thread pool shared by every task built without
 * its own executor; later calls return the same pool.
 */
package com.syvirio.mmzx.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ExecutorHolder {
    private static ExecutorService executor;

    public synchronized static ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(final Runnable runnable) {
                    // Each worker is a plain Thread that only runs the pool's runnable.
                    return new Thread() {
                        @Override
                        public void run() {
                            runnable.run();
                        }
                    };
                }
            });
        }

        return executor;
    }
}
