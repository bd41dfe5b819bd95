/*
 * Sits between a DownloadTask and its listener. Start, error, cancel and completion go to the
 * listener through the executor, or run on the calling thread when none was given. Progress is not
 * forwarded directly: it is stored in volatile fields that a ticker thread samples once per second
 * and posts as pooled DispatchTask objects. Error, cancel and completion stop the ticker, and
 * every event is dropped while the listener is null.
 */
package com.syvirio.mmzx.download;

import java.util.concurrent.Executor;

/**
 * 进度通知
 */
class ProgressNotifier implements DownloadListener {
    private DownloadListener listener;
    private ProgressTicker ticker;
    volatile long downloaded;
    volatile long contentLength;
    Executor executor;

    public ProgressNotifier(DownloadListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
        if (this.executor == null) {
            this.executor = new Executor() {
                @Override
                public void execute(Runnable command) {
                    command.run();
                }
            };
        }
        this.ticker = new ProgressTicker(this);
    }

    DownloadListener getListener() {
        return this.listener;
    }

    public void setListener(DownloadListener mListener) {
        this.listener = mListener;
    }

    @Override
    public void onComplete(final DownloadTask task) {
        if (listener != null) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(task);
                }
            });
            this.ticker.terminate();
        }
    }

    @Override
    public void onStart(final DownloadTask task, final long totalLength) {
        if (listener != null) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(task, totalLength);
                }
            });
        }
    }

    @Override
    public void onProgress(DownloadTask task, long totalDownloadedBytes, long contentLength) {
        if (listener != null) {
            // Only the latest values are kept, so many block reports within one second collapse
            // into a single callback.
            this.downloaded = totalDownloadedBytes;
            this.contentLength = contentLength;
            this.ticker.setTask(task);
            // A Thread can be started only once, so the ticker starts on the first progress report
            // and is never restarted by this notifier.
            if (ticker.getState() == Thread.State.NEW) {
                this.ticker.start();
            }
        }
    }

    @Override
    public void onError(final DownloadTask task, final Throwable t) {
        if (listener != null) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onError(task, t);
                }
            });
            this.ticker.terminate();
        }
    }

    @Override
    public void onCancel(final DownloadTask task, final boolean deleteTargetFile) {
        if (listener != null) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(task, deleteTargetFile);
                }
            });
            this.ticker.terminate();
        }
    }

    private static class ProgressTicker extends Thread {
        private ProgressNotifier notifier;
        private long lastDownloaded;
        private boolean lastNotified;
        private DownloadTask task;
        private boolean running = true;

        public ProgressTicker(ProgressNotifier notifier) {
            this.notifier = notifier;
        }

        public void setTask(DownloadTask mTask) {
            this.task = mTask;
        }

        public void terminate() {
            running = false;
            // interrupt wakes the sleep, so the loop ends without waiting out the second.
            this.interrupt();
        }

        @Override
        public void run() {
            while (running) {
                long currentDownloaded = notifier.downloaded;
                // 如果已下载大小有变化，或上一次通知时大小仍在变化，就进行通知
                if (lastDownloaded != currentDownloaded || !lastNotified) {

                    // The listener is read on every tick, so a listener swapped in through
                    // setListener receives the ticks after that.
                    DispatchTask watcherTask = DispatchTask.obtain(notifier.listener, this.task);
                    watcherTask.downloaded = currentDownloaded;
                    watcherTask.contentLength = notifier.contentLength;
                    notifier.executor.execute(watcherTask);
                    lastNotified = lastDownloaded == currentDownloaded;
                    lastDownloaded = currentDownloaded;
                }

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    running = false;
                }
            }
        }
    }
}
