/*
 * Carries one block's byte range, progress and download settings between its creator and
 * BlockTask. BlockTask reads the offsets, total length, url, file, retry limit and full-response
 * flag, writes downloadedBytes after every chunk, and on a plain 200 reply rewrites the start, end
 * and total length. isFinished combines the explicit flag with that offset arithmetic.
 */
package com.syvirio.mmzx.download;

import java.io.File;

/**
 * Byte range and progress of one download block. url and file are transient, so they are not kept
 * when the object is serialized and must be set again before downloading.
 */
public class BlockInfo {

    private int threadIndex;
    /**
     * Both offsets are absolute file positions and the end is inclusive; with an end of -1 only
     * the finished flag ends the block, and BlockTask sends a Range header only for an end above
     * 0.
     */
    private long startOffset;
    private long endOffset;
    /**
     * Volatile so that progress written by the download thread is seen by threads reading it.
     */
    private volatile long downloadedBytes;

    private transient String url;
    private transient File file;

    /**
     * -1 means unknown; BlockTask then skips its range check before downloading.
     */
    private long totalLength;
    private long chunkSize;
    /**
     * When true, BlockTask also accepts a 200 reply carrying the whole file, not only a 206 with a
     * content-range header.
     */
    private boolean acceptsFullResponse;
    /**
     * Compared by BlockTask.canRetry: with 3, retry counts 0, 1 and 2 pass.
     */
    private int maxRetries;
    private boolean finished;

    /**
     * The third argument lets a block resume; every other field starts at 0, false or null, so
     * url, file and the settings must be set before BlockTask runs.
     */
    public BlockInfo(long start, long end, long downloadedBytes) {
        startOffset = start;
        endOffset = end;
        this.downloadedBytes = downloadedBytes;
    }

    public void setThreadIndex(int threadIndex) {
        this.threadIndex = threadIndex;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(long chunkSize) {
        this.chunkSize = chunkSize;
    }

    public boolean isAcceptsFullResponse() {
        return acceptsFullResponse;
    }

    public void setAcceptsFullResponse(boolean acceptsFullResponse) {
        this.acceptsFullResponse = acceptsFullResponse;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public boolean isFinished() {
        // Done when flagged, or when the end is known (not -1) and start plus downloaded passed
        // the inclusive end: start 0, downloaded 501, end 500.
        return finished || endOffset != -1 && startOffset + downloadedBytes > endOffset;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
