package com.syvirio.mmzx.download;

/**
 * Lifecycle callbacks for one task. The manager treats onError, onCancel and onComplete as
 * terminal: after each it stops forwarding events and frees a running slot.
 */
public interface DownloadListener {
    /**
     * 任务开始
     * @param task 执行的任务
     * @param totalLength 任务文件的总长度
     */
    void onStart(DownloadTask task, long totalLength);

    /**
     * 任务执行中。
     * @param task 正在执行的任务。
     * @param totalDownloadedBytes 目前为止已下载的字节数。
     * @param contentLength 任务文件的总长度。
     */
    void onProgress(DownloadTask task, long totalDownloadedBytes, long contentLength);

    /**
     * 出现异常。
     * @param task 发生异常的任务。
     * @param t 异常对象。
     */
    void onError(DownloadTask task, Throwable t);

    /**
     * 任务被取消。
     * @param task 被取消的任务。
     * @param deleteTargetFile 是否删除已下载的文件。
     */
    void onCancel(DownloadTask task, boolean deleteTargetFile);

    /**
     * 任务完成。
     * @param task 完成的任务
     */
    void onComplete(DownloadTask task);
}
