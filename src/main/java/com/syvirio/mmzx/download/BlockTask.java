/*
 * Downloads one byte range of a file into a RandomAccessFile at its offset through the shared
 * OkHttp client. Progress is stored in BlockInfo, so a later run resumes at start plus downloaded
 * bytes, and start, progress, completion and error events go to the BlockCallback. run wraps
 * download and turns any throwable into the error status and callback, and canRetry and
 * incrementRetryCount let the same task run again. cancel sets a flag that is read after the
 * response arrives and before each write.
 */
package com.syvirio.mmzx.download;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

class BlockTask implements Runnable {
    private final BlockInfo info;
    private final BlockCallback listener;
    private final int threadIndex;
    private boolean canceled;
    // 100 downloading, 101 completed, 102 error, 103 canceled
    private volatile int status;
    private int retryCount;

    public BlockTask(int threadIndex, BlockInfo info, BlockCallback listener) {
        this.threadIndex = threadIndex;
        this.info = info;
        this.listener = listener;
        // A block still waiting for a worker counts as downloading, so another block that ends
        // first does not complete the task without it.
        this.status = 100;
    }

    private void download() throws Throwable {
        long start = info.getStartOffset(), downloaded = info.getDownloadedBytes(), length = info.getTotalLength(), end = info.getEndOffset();
        File file = info.getFile();
        String url = info.getUrl();
        // With a known length, a block whose write position already passed its inclusive end offset
        // or reached the total length is rejected; with length -1 the check is skipped.
        if (length != -1 && (start + downloaded > end || start + downloaded >= length)) {
            // For example, start 0, end 99, length 100 and 100 bytes downloaded give 100 > 99, so
            // the block is rejected.
            throw new IllegalArgumentException("start >= end! start:" + start + " end:" + end);
        }
        status = 100;
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // Writing resumes where the last run stopped: start 1000 with 200 bytes downloaded writes
        // from byte 1200.
        raf.seek(start + downloaded);

        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        // Without a positive end no Range header is sent; with start 1000, 200 downloaded and end
        // 1999 the header reads bytes=1200-1999.
        if (end > 0) {
            requestBuilder.header("Range", String.format(Locale.US, "bytes=%1$d-%2$d", start + downloaded, end));
        }

        Request request = requestBuilder.build();
        Response response = HttpClientHolder.getInstance().getClient()
                .newCall(request)
                .execute();

        if (canceled) {
            status = 103;
            return;
        }
        int code = response.code();
        // Any other code, or a missing body, closes the response and the file and throws.
        boolean supposedHasAcceptRanges = code == 206 && response.header("content-range") != null || code == 200 && info.isAcceptsFullResponse();

        ResponseBody body = response.body();
        if (supposedHasAcceptRanges && body != null) {
            okio.BufferedSource source = body.source();

            // A 200 carries the whole file, so the block is rebased onto it and the bytes already
            // written are skipped in the stream.
            if (code == 200) {
                long l = body.contentLength();
                info.setStartOffset(0L);
                info.setEndOffset(l);
                if (downloaded > 0) {
                    source.skip(downloaded);
                }
                info.setTotalLength(l);
                listener.onBlockStart(info);
            }

            byte[] data = new byte[8192];
            int nread;
            try {
                while ((nread = source.read(data)) != -1) {
                    // The flag is checked before writing, so a chunk read after cancel is dropped.
                    if (canceled) {
                        break;
                    }
                    raf.write(data, 0, nread);
                    downloaded += nread;
                    onProgress(nread, downloaded);
                }
            } finally {
                response.close();
                okhttp3.internal.Util.closeQuietly(raf);
            }
        } else {
            response.close();
            okhttp3.internal.Util.closeQuietly(raf);
            throw new RuntimeException("response error:" + response.code());
        }
        // A canceled block ends without being marked finished and without calling onBlockComplete.
        if (canceled) {
            status = 103;
            return;
        }
        status = 101;
        info.setFinished(true);
        listener.onBlockComplete(threadIndex);
    }

    private void onProgress(long nread, long totalRead) {
        info.setDownloadedBytes(totalRead);
        listener.onBlockProgress(threadIndex, nread);
    }

    public boolean isRunning() {
        return status == 100;
    }

    public boolean canRetry() {
        // The count is compared before it is incremented, so a limit of 3 allows three reruns.
        return retryCount < info.getMaxRetries();
    }

    public void incrementRetryCount() {
        retryCount++;
        // A block waiting for its retry counts as downloading, as one waiting for its first run.
        status = 100;
    }

    @Override
    public void run() {
        try {
            download();
        } catch (Throwable t) {
            status = 102;
            // Every failure, including a rejected range or a bad response, is reported with 0 as
            // the second argument.
            listener.onBlockError(threadIndex, 0, t);
        }
    }

    public void cancel() {
        canceled = true;
    }
}
