/*
 * Wraps a multipart part so each write to the network sink posts a progress report to a
 * DownloadCallback through ThreadUtils.post. The report carries the bytes written so far, the
 * wrapped body's length and a done flag. Length and media type are taken straight from the wrapped
 * body.
 */
package com.melritec.core.network;

import callback.DownloadCallback;

import androidx.annotation.NonNull;

import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

class ProgressRequestBody extends RequestBody {

    /**
     * Replaced on every writeTo call, so it holds only the sink from the latest write.
     */
    private BufferedSink bufferedSink;
    private final RequestBody delegate;
    private final DownloadCallback<?> listener;

    ProgressRequestBody(RequestBody delegate, DownloadCallback<?> listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // Counting starts again from zero in each sink made by wrapSink, so each writeTo call
            // reports its own totals.
            long bytesWritten = 0L;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                if (listener != null) {
                    // The posted task reads bytesWritten when it runs, so several queued reports
                    // may show the same, later total.
                    ThreadUtils.post(this::notifyProgress);
                }
            }

            private void notifyProgress() {
                try {
                    // done is true only when the bytes written equal the reported length. With a
                    // length of -1 it never becomes true. An IOException from asking for the
                    // length is logged, and that report is skipped.
                    listener.onProgress(bytesWritten, delegate.contentLength(),
                            (bytesWritten == delegate.contentLength()));
                } catch (IOException e) {
                    NetworkUtils.logError(e);
                }
            }

        };
    }


    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // Flushing sends the buffered tail through the counting sink, so the final progress report
        // reaches the full length.
        bufferedSink.flush();
    }
}
