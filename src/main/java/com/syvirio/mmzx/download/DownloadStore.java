package com.syvirio.mmzx.download;

import java.io.File;
import java.util.List;

/**
 * 文件下载的状态存储。
 */
public interface DownloadStore {
    /**
     * 初始化状态存储。
     * @param url 文件的下载URL。
     * @param targetFile 文件的本地地址。
     */
    void init(String url, File targetFile);

    /**
     * 创建或载入下载块信息。
     * @param contentLength 要下载的文件总长度。
     * @param lastModified 文档的最后修改时间。
     * @param count 下载的总块数。
     * @return 返回下载块信息列表。
     */
    List<BlockInfo> getBlocks(long contentLength, long lastModified, int count);

    /**
     * 存储块状态信息。
     * @param block 要存储的块信息。
     * @param isHead 是否同时存储块的起止位置和文件总长度。
     */
    void updateBlock(BlockInfo block, boolean isHead);

    /**
     * 完成块信息存储。
     */
    void finish();

    /**
     * 释放块存储。
     * @param deleteConfig 是否删除存储配置。
     */
    void release(boolean deleteConfig);
}
