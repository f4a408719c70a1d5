// Stand-in for Mp4Composer (com.daasuu.mp4compose, not served by Maven Central): re-encodes a video.
// Here there is no encoder: the video is copied as it is, on a worker thread, and the listener is
// told of progress, completion, failure or cancellation as the library does.
package com.daasuu.mp4compose.composer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private Listener listener;
    private volatile boolean canceled;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer size(int width, int height) {
        // Width and height are ignored here, so the output keeps the source size, whereas the
        // library scales the video to them.
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        Thread worker = new Thread(this::compose, "Mp4Composer");
        worker.start();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * onCurrentWrittenVideoTime is never called here, while the library reports the written video
     * time as it encodes.
     */
    private void compose() {
        File src = new File(srcPath);
        long total = Math.max(1, src.length());
        long copied = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (canceled) {
                    break;
                }
                out.write(buffer, 0, n);
                copied += n;
                if (listener != null) {
                    listener.onProgress((double) copied / total);
                }
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        if (listener == null) {
            return;
        }
        if (canceled) {
            new File(destPath).delete();
            listener.onCanceled();
        } else {
            listener.onCompleted();
        }
    }
}
