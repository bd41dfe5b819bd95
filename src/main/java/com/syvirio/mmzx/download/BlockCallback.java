package com.syvirio.mmzx.download;

/**
 * 单个下载块回调接口
 */
interface BlockCallback {
    /**
     * 块开始回调
     * @param block 将要开始的块
     */
    void onBlockStart(BlockInfo block);

    /**
     * 下载进度回调
     * @param blockId 当前下载的线程id
     * @param downloadedBytes 当前下载的字节数
     */
    void onBlockProgress(int blockId, long downloadedBytes);

    /**
     * 成功完成回调
     * @param blockId 当前下载的线程id
     */
    void onBlockComplete(int blockId);

    /**
     * 失败回调
     * @param blockId 当前下载的线程id
     * @param errorType 失败的错误类型
     * @param throwable 失败的错误细节
     */
    void onBlockError(int blockId, int errorType, Throwable throwable);
}
