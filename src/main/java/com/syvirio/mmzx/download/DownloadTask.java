/*
 * Downloads one URL into a local file, split into byte ranges that are fetched in parallel when
 * the server allows it. start either goes straight to a single block or sends a probe GET, whose
 * headers give the length, Last-Modified date, range support and, if needed, the file name.
 * startBlocks then asks the DownloadStore for a block layout, which may resume saved progress, and
 * runs one BlockTask per unfinished block on the executor. Block callbacks run under lock, update
 * the byte total and the store, and the last block to stop decides between completion and error.
 * Events leave through a ProgressNotifier.
 */
package com.syvirio.mmzx.download;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 文件下载器，以多线程的方式进行文件的下载。
 */
public final class DownloadTask {
    /**
     * Guards the block callbacks and cancel, so their updates to downloaded, failedBlocks,
     * blockTasks and the store do not interleave.
     */
    private final Object lock = new Object();
    private final Callback responseCallback = new Callback() {
        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            // A probe cancelled by cancel() has already been reported as cancelled.
            if (call.isCanceled()) {
                return;
            }
            listener.onError(DownloadTask.this, e);
            call.cancel();
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                // A missing Content-Length gives -1, which later forces a single block; a
                // non-numeric value throws NumberFormatException out of this callback.
                long cl = Long.parseLong(response.header("content-length", "-1"));
                contentLength = cl;
                long lastModified = 0;
                // Without the header, lastModified stays 0, which is never newer than a stored
                // config timestamp, so a saved layout can still be resumed.
                Date lm = response.headers().getDate("Last-Modified");
                if (lm != null) {
                    lastModified = lm.getTime();
                }

                String refer = response.request().url().toString();
                String rangeHeader = response.header("accept-ranges");
                // Only an Accept-Ranges value of bytes, ignoring case, allows ranged blocks.
                boolean canRange = rangeHeader != null && "bytes".equalsIgnoreCase(rangeHeader);
                String contentDisposition = null;
                String fileType = null;
                // A name given to the builder wins. Otherwise Content-Disposition is tried first,
                // then the URL of the final request, which OkHttp reports after any redirects.
                if (fileName == null) {
                    contentDisposition = response.header("Content-Disposition");
                    fileType = response.header("Content-Type");
                    fileName = resolveFileName(refer, contentDisposition, fileType);
                }

                File targetFile = prepareTargetFile();
                if (targetFile == null) {
                    return;
                }
                // Example on an 8-core device with threadCount 0: a 200 KB file gets 1 block, 600
                // KB gets 2 and 10 MB gets 7. The range check below can still cut the count to 1.
                threadCount = calcThreadCount(cl, threadCount);
                timber.log.Timber.tag("DownloadTask").e("Download to file:%s", targetFile);

                if (!canRange || cl == -1L) {
                    // 如果响应头包含 accept-ranges:bytes 并且长度已知，就多线程分段下载，否则以一个线程下载
                    threadCount = 1;
                }

                startBlocks(targetFile, cl, lastModified, threadCount);
            } else {
                // A non-2xx status is reported with its code, such as http error 404, and no block
                // starts.
                listener.onError(DownloadTask.this, new Exception("http error " + response.code()));
            }
            response.close();
        }
    };
    // 1: 下载中, 2: 已取消, 3: 已完成
    private int status;
    private String fileDir;
    private String fileName;
    private String url;
    private int id;
    /**
     * Both maps are keyed by the block's position in the store's list, the same id that BlockTask
     * passes to every BlockCallback call.
     */
    private android.support.v4.util.SparseArrayCompat<BlockInfo> blocks;
    private android.support.v4.util.SparseArrayCompat<BlockTask> blockTasks;
    // 本下载任务已经下载的数据总量。
    private volatile long downloaded;
    // 下载文件的总长度。
    private long contentLength;
    private int threadCount;
    private int retryTimes;
    private BlockCallback blockCallback;
    private ProgressNotifier listener;
    private DownloadStore store;
    /**
     * Ids of blocks whose retries ran out. A block removed here on a later completion no longer
     * counts as failed.
     */
    private List<Integer> failedBlocks;
    private ExecutorService executor;
    /**
     * The pending probe request, cancelled by cancel() so that its answer starts no blocks.
     */
    private okhttp3.Call probeCall;

    /**
     * The caller's listener is wrapped in a ProgressNotifier that delivers through
     * listenerExecutor. The shared cached pool and a file-based store are the fallbacks when none
     * is given.
     */
    private DownloadTask(Builder builder) {
        this.id = builder.id;
        this.threadCount = builder.threadCount;

        // A full filePath takes precedence over fileDir and fileName and is split into its parent
        // directory and name.
        if (builder.filePath == null) {
            this.fileDir = builder.fileDir;
            this.fileName = builder.fileName;
        } else {
            File file = new File(builder.filePath);
            this.fileDir = file.getParent();
            this.fileName = file.getName();
        }

        this.url = builder.url;
        this.executor = builder.executor != null ? builder.executor : this.getDefaultExecutor();
        this.listener = new ProgressNotifier(builder.listener, builder.listenerExecutor);
        this.retryTimes = builder.retryTimes;
        this.store = builder.store;
        if (this.store == null) {
            this.store = new FileDownloadStore();
        }

        this.blockTasks = new android.support.v4.util.SparseArrayCompat<>(6);
        this.blocks = new android.support.v4.util.SparseArrayCompat<>(6);

        createBlockCallback();
    }

    void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    private ExecutorService getDefaultExecutor() {
        return ExecutorHolder.getExecutor();
    }

    /**
     * getListener and setListener reach through the ProgressNotifier, so DownloadManager can
     * insert its dispatcher while keeping the notifier and its executor.
     */
    DownloadListener getListener() {
        return this.listener.getListener();
    }

    void setListener(DownloadListener listener) {
        this.listener.setListener(listener);
    }

    private void createBlockCallback() {
        this.blockCallback = new BlockCallback() {
            @Override
            public void onBlockStart(BlockInfo block) {
                synchronized (lock) {
                    // Takes the block's total length and persists the block's offsets and the
                    // total as well as its progress.
                    contentLength = block.getTotalLength();

                    store.updateBlock(block, true);
                }
            }

            @Override
            public void onBlockProgress(int threadIndex, long downloadedBytes) {
                synchronized (lock) {
                    // downloadedBytes is added, so each report counts as new bytes since that
                    // block's last report. Example: 4096 from block 0 and 8192 from block 1 raise
                    // downloaded by 12288.
                    downloaded += downloadedBytes;
                    BlockInfo dav = blocks.get(threadIndex);
                    store.updateBlock(dav, false);
                    // The notifier only records these numbers; its ticker thread delivers them at
                    // most once per second.
                    listener.onProgress(DownloadTask.this, downloaded, contentLength);
                }
            }

            @Override
            public void onBlockComplete(int blockId) {
                synchronized (lock) {
                    // Removed first, so a block that was recorded as failed and later completes
                    // does not decide the result as a failure.
                    failedBlocks.remove(Integer.valueOf(blockId));
                    BlockInfo dav = blocks.get(blockId);
                    store.updateBlock(dav, false);

                    // The last block to stop decides the result: any recorded failure gives
                    // onError with a null throwable, otherwise the task completes, once, and not
                    // after a cancel (two blocks ending together both see no running block).
                    boolean isRunning = hasRunningBlock();
                    if (!isRunning && !failedBlocks.isEmpty()) {
                        listener.onError(DownloadTask.this, null);
                    } else if (!isRunning && failedBlocks.isEmpty() && status != 2 && status != 3) {
                        setStatus(3);
                    }
                }
            }

            private boolean hasRunningBlock() {
                boolean isRunning = false;
                for (int i = 0; i < blockTasks.size(); i++) {
                    BlockTask task = blockTasks.valueAt(i);
                    if (task.isRunning()) {
                        isRunning = true;
                        break;
                    }
                }
                return isRunning;
            }

            @Override
            public void onBlockError(int blockId, int errorType, Throwable e) {
                synchronized (lock) {
                    if (e == null) {
                        System.out.println("DownloadTask.onFailure");
                    }

                    BlockTask task = blockTasks.get(blockId);
                    // A block runs again while canRetry allows, up to its maxRetries set from
                    // retryTimes. Each retry is scheduled 5 seconds later, or submitted once
                    // lock.wait(5000) returns.
                    if (task != null && task.canRetry()) {
                        task.incrementRetryCount();

                        // The default cached pool is not a ScheduledExecutorService, so it takes
                        // the wait path, which lets other block callbacks and cancel take lock
                        // meanwhile.
                        if (DownloadTask.this.executor instanceof ScheduledExecutorService) {
                            ((ScheduledExecutorService)DownloadTask.this.executor).schedule(task, 5, TimeUnit.SECONDS);
                        } else {
                            try {
                                lock.wait(5000L);
                            } catch (InterruptedException e1) {
                            }
                            try {
                                DownloadTask.this.executor.submit(task);
                            } catch (RejectedExecutionException ree) {
                                timber.log.Timber.tag("DownloadTask").w(ree);
                                // A rejected resubmission ends the whole task with that exception.
                                blockTasks.clear();
                                listener.onError(DownloadTask.this, ree);
                            }
                        }
                    } else {
                        // contains keeps each block id in the list at most once.
                        if (!failedBlocks.contains(blockId)) {
                            failedBlocks.add(blockId);
                        }

                        // While another block still runs, the error is held back; the last block
                        // to stop reports it, here or in onBlockComplete.
                        if (!hasRunningBlock()) {
                            listener.onError(DownloadTask.this, e);
                        }
                    }
                }
            }
        };
    }

    /**
     * Picks the block count from the size in KiB and the requested count. Under 250 KiB it gives
     * 1, and under 1024 KiB it gives 2 unless exactly 1 was asked for. Above that, a request over
     * the core count becomes min(cores, 4), a request of zero or less becomes cores minus one, and
     * any other request is kept. A length of -1 is 0 KiB, so one block.
     */
    private int calcThreadCount(long length, int count) {
        int processCount = java.lang.Runtime.getRuntime().availableProcessors();
        int threadCount = count;
        long kbLength = length / 1024;
        if (kbLength < 250) {// 小于250K的文件使用一个线程下载
            threadCount = 1;
        } else if (kbLength < 1024) {
            threadCount = threadCount == 1 ? 1 : 2;
        } else {
            if (threadCount > processCount) {
                threadCount = processCount > 4 ? 4 : processCount;
            } else if (threadCount <= 0) {
                threadCount = processCount - 1;
            }
        }
        return threadCount;
    }

    /**
     * Example: attachment; filename="a.zip" splits into two parts. The second trims to
     * filename="a.zip", substring(9) drops filename= and removing the quotes leaves a.zip. A
     * header with a third parameter has more than two parts and falls back to the URL.
     */
    private String resolveFileName(String url, String contentDisposition, String contentType) {
        // Content-Disposition: attachment; filename="fname.ext"
        String filename = null;
        if (contentDisposition != null && contentDisposition.contains("filename")) {
            String[] infos = contentDisposition.split(";");
            if (infos.length == 2 && "attachment".equalsIgnoreCase(infos[0].trim())) {
                filename = baseName(infos[1].trim().substring(9).replace("\"", ""));
            }
        }

        // 如果头信息中没有文件名信息，则从url中解析文件名
        if (filename == null || filename.length() == 0) {
            try {
                URI uri = new URI(url);
                String path = uri.getPath();
                // Example: /dir/file.bin/ loses its trailing slash and keeps file.bin. A bare /
                // leaves an empty path, so the host name is used.
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                int pos = path.lastIndexOf('/');
                if (pos != -1) {
                    path = path.substring(pos + 1);
                }
                path = baseName(path);
                if (path.isEmpty()) {
                    path = uri.getHost();
                }
                filename = path;
            } catch (URISyntaxException e) {
                // An unparsable URL still gets a repeatable name: the name-based UUID of its
                // bytes, so the same URL maps to the same file.
                filename = UUID.nameUUIDFromBytes(url.getBytes()).toString();
                e.printStackTrace();
            }
        }
        return filename.trim();
    }

    /**
     * Keeps only the text after the last forward or back slash and turns . or .. into an empty
     * string, which callers treat as no name. A header or URL therefore yields only a plain name
     * inside fileDir.
     */
    private static String baseName(String name) {
        int pos = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(pos + 1).trim();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    /**
     * Status 1 announces the start. Status 3 moves the temp file into place through store.finish
     * and then reports completion. Status 2 only records the cancelled state.
     */
    private void setStatus(int status) {
        this.status = status;
        switch (this.status) {
            case 1:
                this.listener.onStart(this, contentLength);
                break;
            case 3:
                this.store.finish();
                this.listener.onComplete(this);
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a name from the URL when none is known yet, as in single-block starts, which have
     * no response headers. Fails with an error when the parent directory is missing and cannot be
     * made, and also when there is no parent at all, such as a null fileDir with a plain name.
     */
    private File prepareTargetFile() {
        if (fileName == null) {
            fileName = resolveFileName(url, null, null);
        }

        File target = new File(fileDir, fileName);
        File parent = target.getParentFile();
        boolean success = false;
        if (parent != null && parent.exists()) {
            success = true;
        } else if (parent != null){
            success = parent.mkdirs();
        }
        if (!success) {
            System.err.println("Can't mkdirs for file:" + target);
            this.listener.onError(this, new IOException("mkdirs error!"));
            return null;
        }
        return target;
    }

    private void startBlocks(File targetFile, long contentLength, long lastModified, int threadCount) {
        // init must come first: it sets the config and temp file paths that getBlocks uses.
        this.store.init(this.url, targetFile);
        List<BlockInfo> list = this.store.getBlocks(contentLength, lastModified, threadCount);
        // The store returns null on any failure; the task is then marked cancelled and reported as
        // an error with a null throwable.
        if (list == null) {
            // Do cancel
            setStatus(2);
            listener.onError(this, null);
        } else if (!list.isEmpty()) {
            int len = list.size();
            boolean hasNewTask = false;
            // Reset before any block runs, because the block callbacks read it.
            if (failedBlocks == null) {
                failedBlocks = Collections.synchronizedList(new ArrayList<Integer>(len));
            } else {
                failedBlocks.clear();
            }
            for (int i = 0; i < len; i++) {
                BlockInfo block = list.get(i);
                // Bytes saved from an earlier run count toward the total, so progress resumes
                // where it stopped; finished blocks add their bytes but get no task.
                this.downloaded += block.getDownloadedBytes();
                if (!block.isFinished()) {
                    hasNewTask = true;
                    if (i == 0) {
                        block.setAcceptsFullResponse(true);
                        if (this.contentLength <= 0 && block.getTotalLength() > 0) {
                            this.contentLength = block.getTotalLength();
                        }
                    }
                    block.setUrl(this.url);
                    block.setMaxRetries(this.retryTimes);
                    // The position i is the id that BlockTask reports back, so blocks and
                    // blockTasks must use the same key.
                    block.setThreadIndex(i);
                    block.setFile(block.getFile());
                    this.blocks.put(i, block);

                    BlockTask blockTask = new BlockTask(i, block, this.blockCallback);
                    this.blockTasks.put(i, blockTask);
                    this.executor.execute(blockTask);
                }
            }

            // When every stored block is already finished, the task completes at once and the temp
            // file is renamed without any download.
            if (hasNewTask) {
                setStatus(1);
            } else {
                setStatus(3);
            }
        } else {
            setStatus(3);
        }
    }

    /**
     * Resets the per-run state and then either starts one block at once, skipping the probe so
     * length and date stay -1, or sends an asynchronous probe whose callback continues on an
     * OkHttp thread.
     */
    public void start() {
        this.blocks.clear();
        this.blockTasks.clear();
        this.contentLength = 0;
        this.downloaded = 0;

        if (threadCount == 1) {
            startSingleBlock();
        } else {
            okhttp3.OkHttpClient httpClient = HttpClientHolder.getInstance().getHttpClient();
            Request.Builder builder = new Request.Builder()
                                        .url(this.url)
                                        .get();
            probeCall = httpClient.newCall(builder.build());
            // Kept so cancel can stop it; a cancelled probe ends in onFailure, which then stays
            // silent.
            probeCall.enqueue(this.responseCallback);
        }
    }

    private void startSingleBlock() {
        File targetFile = prepareTargetFile();
        if (targetFile != null) {
            startBlocks(targetFile, -1, -1, 1);
        }
    }

    /**
     * Runs under lock, so no block callback interleaves with it. Blocks are told to stop before
     * the store closes its config file. With deleteTargetFile, the config and the target file are
     * deleted too. onCancel is sent before the status becomes 2.
     */
    public void cancel(boolean deleteTargetFile) {
        synchronized (this.lock) {
            if (this.probeCall != null) {
                this.probeCall.cancel();
            }
            for (int i = 0; i < this.blockTasks.size(); i++) {
                BlockTask task = this.blockTasks.valueAt(i);
                task.cancel();
            }
            this.store.release(deleteTargetFile);
            this.blockTasks.clear();
            if (this.failedBlocks != null) {
                this.failedBlocks.clear();
            }
            if (deleteTargetFile && this.fileName != null) {
                File file = new File(this.fileDir, this.fileName);
                file.delete();
            }
            this.listener.onCancel(this, deleteTargetFile);
            setStatus(2);
        }
    }

    @Override
    public String toString() {
        return "DownloadTask{" +
                "id=" + id +
                ", mStatus=" + status +
                ", fileDir='" + fileDir + '\'' +
                ", filename='" + fileName + '\'' +
                ", url='" + url + '\'' +
                ", count=" + threadCount +
                ", threadRetryTimes=" + retryTimes +
                ", mTotalDownload=" + downloaded +
                ", mContentLength=" + contentLength +
                '}';
    }

    public static class Builder {
        private String fileDir;
        private String fileName;
        private String filePath;
        private String url;
        private int threadCount;
        private int retryTimes;
        private DownloadListener listener;
        private ExecutorService executor;
        private int id;
        private DownloadStore store;
        private Executor listenerExecutor;

        public Builder setFileDir(String fileDir) {
            this.fileDir = fileDir;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setUrl(String url) {
            // Null and empty URLs are both rejected with a NullPointerException naming url.
            if (url == null || url.length() == 0) {
                throw new NullPointerException("url");
            }
            this.url = url;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListenerExecutor(Executor executor) {
            this.listenerExecutor = executor;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
