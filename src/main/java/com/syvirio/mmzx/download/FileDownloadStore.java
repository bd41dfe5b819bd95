/*
 * Saves a download's block layout in a config file named after the target plus .jcfg, while data
 * goes into a temp file ending in .dl, which finish renames to the target. getBlocks reuses the
 * saved layout when it still matches the URL, server date and length; otherwise createBlocks lays
 * out new, equal blocks. The config stays open in raf between calls so updateBlock can overwrite
 * counters in place. init must be called first, and release closes the file.
 */
package com.syvirio.mmzx.download;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 默认的文件存储。
 * <pre>文件存储的格式
 * <ul>
 * <li>第1行:下载的根url</li>
 * <li>随后:配置创建时的时间戳，以毫秒为单位(long)</li>
 * <li>随后:文件的长度(long)</li>
 * <li>后续为每块的信息 {startPos:(long)}{endPos:(long)}{downloads:(long)}{finished:(boolean)}{'|' 分隔, 最后一块为 '&':(byte)}</li>
 * </ul>
 * </pre>
 */
class FileDownloadStore implements DownloadStore {
    private RandomAccessFile raf;
    /**
     * Offset of the total-length long in the config, so a head update can rewrite it.
     */
    private long progressPointer;
    private File configFile;
    private File tempFile;
    private File targetFile;
    private String url;

    @Override
    public void init(String url, File targetFile) {
        this.configFile = new File(targetFile.getAbsolutePath() + ".jcfg");
        this.url = url;
        this.targetFile = targetFile;
        this.tempFile = new File(targetFile.getAbsolutePath() + ".dl");
    }

    /**
     * Rewrites the config from scratch: the URL line, the creation time, the total length, then a
     * 26-byte record per block (start, end, downloaded, finished flag, separator). Example: 1000
     * bytes in 3 blocks give 333-byte slices [0,332] and [333,665], and the last block takes the
     * rest, [666,999].
     */
    private List<BlockInfo> createBlocks(RandomAccessFile raf, long contentLength, int count) {
        try {
            // Reads as (count != 1 and no temp file) or a temp length other than contentLength.
            // The temp file is then sized to contentLength, or to 0 when that is unknown, so a
            // single block with length -1 always starts from an empty temp file.
            if (count != 1 && !this.tempFile.exists() || this.tempFile.length() != contentLength) {
                RandomAccessFile tmp = new RandomAccessFile(this.tempFile, "rw");
                tmp.setLength(contentLength < 0 ? 0 : contentLength);
                tmp.close();
            }

            raf.setLength(0);
            raf.writeBytes(this.url);
            raf.writeByte('\n');
            // This creation time, not the server date, is what a later Last-Modified is compared
            // with.
            raf.writeLong(System.currentTimeMillis());
            this.progressPointer = raf.getFilePointer();
            raf.writeLong(contentLength);

            List<BlockInfo> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                long blockLength = contentLength / count;
                long startPos = i * blockLength;
                long endPos = i == (count - 1) ? contentLength - 1 : startPos + blockLength - 1;


                raf.writeLong(startPos);
                raf.writeLong(endPos);
                long downloaded = 0;

                // Offset of this block's downloaded counter. BlockInfo keeps it as its chunk size,
                // and updateBlock seeks to it, or to 16 bytes before it for the offsets.
                long chunkSizePos = raf.getFilePointer();
                raf.writeLong(downloaded);
                raf.writeBoolean(false);
                raf.writeByte('|');

                BlockInfo block = new BlockInfo(startPos, endPos, downloaded);
                block.setUrl(this.url);
                block.setTotalLength(contentLength);
                block.setFile(this.tempFile);
                block.setChunkSize((int) chunkSizePos);
                list.add(block);
            }

            // The last separator is overwritten with &, so getBlocks stops reading after the final
            // record.
            raf.seek(raf.getFilePointer() - 1);
            raf.writeByte('&');
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public List<BlockInfo> getBlocks(long contentLength, long lastModified, int threadCount) {
        try {
            // The handle stays open for later updateBlock calls until release.
            raf = new RandomAccessFile(this.configFile, "rw");
            // A new or empty config has no first line, so a fresh layout is created.
            String url = raf.readLine();
            if (url == null) {
                return createBlocks(raf, contentLength, threadCount);
            } else {
                // The host is compared ignoring case and the path exactly; scheme, port and query
                // are not compared. A stored URL without a host throws here, and like any
                // exception ends in a null result.
                URI configUri = new URI(url);
                URI realUri = new URI(this.url);

                // 如果host和path不一致，就重新创建block
                if (!configUri.getHost().equalsIgnoreCase(realUri.getHost()) ||
                        !configUri.getPath().equals(realUri.getPath())) {
                    return createBlocks(raf, contentLength, threadCount);
                }

                // Example: a config written at time T is rebuilt when the server's Last-Modified
                // is after T; a lastModified of 0 or -1 keeps it.
                long timeStamp = raf.readLong();
                System.out.println("timeStamp:" + timeStamp + " lastModified:" + lastModified);
                // 如果配置文件的修改时间早于服务器文件的修改时间，说明服务器文件已经被修改，需要重新下载文件
                if (lastModified > timeStamp) {
                    return createBlocks(raf, contentLength, threadCount);
                }

                this.progressPointer = raf.getFilePointer();
                // An unknown length of -1 skips this check, and the stored length becomes each
                // block's total instead.
                long len = raf.readLong();
                // 如果保存的文件大小与服务器返回的不一致，就重新创建block
                if (len != contentLength && contentLength != -1) {
                    return createBlocks(raf, contentLength, threadCount);
                }
                // 读取分块信息
                List<BlockInfo> list = new ArrayList<>(threadCount);
                // Reads records until the byte after one is not |, normally the closing &.
                do {
                    long s = raf.readLong();
                    long e = raf.readLong();
                    long chunkSizePos = raf.getFilePointer();
                    long d = raf.readLong();
                    boolean finished = raf.readBoolean();

                    BlockInfo block = new BlockInfo(s, e, d);
                    block.setUrl(this.url);
                    block.setFile(this.tempFile);
                    block.setTotalLength(contentLength < 0 ? len : contentLength);
                    block.setChunkSize(chunkSizePos);
                    block.setFinished(finished);
                    list.add(block);
                } while (raf.read() == '|');
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void updateBlock(BlockInfo block, boolean isHead) {
        try {
            if (isHead) {
                // The offsets sit two longs, 16 bytes, before the counter; a head write also
                // updates the shared total length.
                raf.seek(block.getChunkSize() - 16);  // 2 * 8
                raf.writeLong(block.getStartOffset());
                raf.writeLong(block.getEndOffset());
                raf.seek(this.progressPointer);
                raf.writeLong(block.getTotalLength());
            }

            raf.seek(block.getChunkSize());
            raf.writeLong(block.getDownloadedBytes());
            // The finished flag follows the counter directly and is only ever set, never cleared.
            if (block.isFinished()) {
                raf.writeBoolean(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // An existing target is deleted first so the rename does not meet an existing file; a
        // failed rename is only logged.
        if (targetFile.exists()) {
            targetFile.delete();
        }

        if (!tempFile.renameTo(targetFile)) {
            timber.log.Timber.w("failed rename file to %s", this.targetFile);
        }

        // The download is complete, so the config is closed and deleted.
        release(true);
    }

    @Override
    public void release(boolean deleteConfig) {
        // closeQuietly ignores a null raf and swallows close errors, so release also works when
        // getBlocks never opened the file.
        okhttp3.internal.Util.closeQuietly(raf);
        if (deleteConfig && this.configFile != null) {
            this.configFile.delete();
        }
    }
}
