/*
 * Keeps a process-wide queue of download tasks and runs at most maxRunning of them at once, one by
 * default. enqueue gives each task an id, stores it in taskMap and swaps the task's listener for a
 * shared ListenerDispatcher, which remembers the caller's listener. When a task completes, fails
 * or is cancelled, the dispatcher forwards the event to that listener, drops the registration and
 * calls onTaskFinished. onTaskFinished removes the task and starts the next waiting one. taskMap
 * holds both waiting and running tasks, while runningTasks holds only the started ones.
 */
package com.syvirio.mmzx.download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务管理：
 * 1.开始任务
 * 2.停止任务 
 * 3.全局的监听
 */
public final class DownloadManager {
    private static volatile DownloadManager instance;
    private int maxRunning = 1;
    /**
     * SparseArrayCompat keeps its keys sorted, so walking valueAt from 0 visits tasks in ascending
     * id order, which is enqueue order.
     */
    private android.support.v4.util.SparseArrayCompat<DownloadTask> taskMap = new android.support.v4.util.SparseArrayCompat<>();
    private AtomicInteger idCounter = new AtomicInteger(0);
    private ListenerDispatcher dispatcher = new ListenerDispatcher(this);
    private List<DownloadTask> runningTasks = Collections.synchronizedList(new ArrayList<DownloadTask>(maxRunning));

    private DownloadManager() {
        // 单例
    }

    public static DownloadManager getInstance() {
        // 双重锁定实现单例
        if (DownloadManager.instance == null) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager();
                }
            }
        }
        return DownloadManager.instance;
    }

    /**
     * 添加任务到下载队列。
     * @param task 将要执行的任务。
     * @return 返回任务标识。
     */
    public synchronized int enqueue(DownloadTask task) {
        if (task == null) {
            return -1;
        }

        // 相同的任务不添加到队列中
        if (runningTasks.contains(task) || task.getListener() == dispatcher) {
            return 0;
        }

        // Ids start at 1, so they never clash with the -1 (null task) and 0 (already enqueued)
        // results.
        int id = idCounter.incrementAndGet();
        task.setId(id);
        // The original listener must be read and registered before setListener replaces it with
        // the dispatcher.
        dispatcher.register(task, task.getListener());
        task.setListener(dispatcher);
        taskMap.put(id, task);

        // Without a free slot, the task only waits in taskMap until onTaskFinished picks it.
        if (this.runningTasks.size() < this.maxRunning) {
            // 有空闲线程，直接执行
            this.runningTasks.add(task);
            task.start();
        }

        return id;
    }

    /**
     * Runs on whatever thread delivers the terminal event. With a free slot, it skips tasks that
     * are already running and starts the lowest-id waiting task. Example: with maxRunning 2 and
     * ids 3 and 5 left, where 3 is running, valueAt(0) is 3, so valueAt(1), task 5, starts.
     */
    private synchronized void onTaskFinished(DownloadTask task) {
        this.taskMap.remove(task.getId());

        this.runningTasks.remove(task);

        if (this.runningTasks.size() < this.maxRunning && this.taskMap.size() > 0) {
            int i = 1;
            DownloadTask dt = this.taskMap.valueAt(0);
            while (this.runningTasks.contains(dt)) {
                dt = this.taskMap.valueAt(i);
                i++;
            }
            if (dt != null) {
                this.runningTasks.add(dt);
                dt.start();
            }
        }
    }

    /**
     * 取消所有任务。
     */
    public void cancelAll() {
        for (int i = 0; i < this.taskMap.size(); i++) {
            // Each task, running or waiting, is cancelled with its downloaded file deleted.
            this.taskMap.valueAt(i).cancel(true);
        }
        this.taskMap.clear();
    }

    /**
     * Stands between each task and its caller's listener. onStart and onProgress pass straight
     * through, while onCancel, onError and onComplete also unregister the task and free its slot
     * in the manager. An event for a task with no registered listener skips only the forwarding.
     */
    private static class ListenerDispatcher implements DownloadListener {
        private final java.util.Map<DownloadTask, DownloadListener> listeners;
        private DownloadManager manager;

        public ListenerDispatcher(DownloadManager manager) {
            this.manager = manager;
            // Synchronized because events for different tasks can arrive from different threads.
            this.listeners = Collections.synchronizedMap(new android.support.v4.util.ArrayMap<DownloadTask, DownloadListener>(8));
        }

        void register(DownloadTask task, DownloadListener listener) {
            this.listeners.put(task, listener);
        }

        @Override
        public void onStart(DownloadTask downloadTask, long totalLength) {
            DownloadListener listener = this.listeners.get(downloadTask);
            if (listener != null) {
                listener.onStart(downloadTask, totalLength);
            }
        }

        @Override
        public void onCancel(DownloadTask task, boolean deleteTargetFile) {
            DownloadListener listener = this.listeners.get(task);
            if (listener != null) {
                listener.onCancel(task, deleteTargetFile);
            }
            this.listeners.remove(task);
            this.manager.onTaskFinished(task);
        }

        @Override
        public void onProgress(DownloadTask task, long totalDownloadedBytes, long contentLength) {
            DownloadListener listener = this.listeners.get(task);
            if (listener != null) {
                listener.onProgress(task, totalDownloadedBytes, contentLength);
            }
        }

        @Override
        public void onError(DownloadTask task, Throwable t) {
            DownloadListener listener = this.listeners.get(task);
            if (listener != null) {
                listener.onError(task, t);
            }
            this.listeners.remove(task);
            this.manager.onTaskFinished(task);
        }

        @Override
        public void onComplete(DownloadTask task) {
            DownloadListener listener = this.listeners.get(task);
            if (listener != null) {
                listener.onComplete(task);
            }
            this.listeners.remove(task);
            this.manager.onTaskFinished(task);
        }
    }
}
