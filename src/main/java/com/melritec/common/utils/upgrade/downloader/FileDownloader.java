/*
 * setDownloadInfo has to come before start, because start turns the three fields into files at
 * once, and a null path throws there on the caller's thread. The request and the copy run on
 * ThreadUtils.EXECUTOR, and each callback is posted through ThreadUtils.runOnUiThread. A failure
 * reports the HTTP code for an unsuccessful answer and 0 for a local error.
 */
package com.melritec.common.utils.upgrade.downloader;

import com.melritec.core.concurrent.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.DownloadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file: the bytes go to a temporary file first, which is renamed to the target path
 * once complete, so a half-written download is never read as the target. Progress and the result
 * are handed to the callback on the main thread.
 */
public class FileDownloader {

    /**
     * One client for all downloaders, so they share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private String url;
    private String tempPath;
    private String targetPath;

    public void setDownloadInfo(String url, String tempPath, String targetPath) {
        this.url = url;
        this.tempPath = tempPath;
        this.targetPath = targetPath;
    }

    public void start(DownloadCallback<File> callback) {
        // The worker uses the url and files as they were at this call, even if setDownloadInfo is
        // called again before it runs.
        String url = this.url;
        File temp = new File(tempPath);
        File target = new File(targetPath);
        ThreadUtils.EXECUTOR.execute(() -> {
            // try-with-resources closes the response, and with it the body, on every path, the
            // early returns included.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(callback, response.code(), response.message());
                    return;
                }
                // contentLength is -1 when the server sends no length, and it reaches onProgress
                // as it is.
                long total = body.contentLength();
                long amount = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        amount += n;
                        // A fresh copy for the lambda, since amount keeps changing: three full
                        // chunks post 8192, 16384 and 24576.
                        long done = amount;
                        ThreadUtils.runOnUiThread(() -> callback.onProgress(done, total, false));
                    }
                }
                // Any earlier target is removed before the rename; a false result (no earlier
                // file) is ignored.
                target.delete();
                if (!temp.renameTo(target)) {
                    fail(callback, 0, "rename failed: " + target.getPath());
                    return;
                }
                // The last call gives the bytes read as both done and total, with true for
                // completion, even when the length was unknown.
                long size = amount;
                ThreadUtils.runOnUiThread(() -> {
                    callback.onProgress(size, size, true);
                    callback.onReqSuccess(target);
                });
            } catch (IOException | IllegalArgumentException e) {
                // Drops the partial file; a url the request builder rejects also ends here, as
                // IllegalArgumentException.
                temp.delete();
                fail(callback, 0, e.getMessage());
            }
        });
    }

    private static void fail(DownloadCallback<File> callback, int code, String message) {
        ThreadUtils.runOnUiThread(() -> callback.onReqFailed(code, message));
    }
}
