/*
 * Wraps another RequestBody so each chunk OkHttp writes passes through a ForwardingSink that
 * counts bytes. After each write it posts an upload progress report through ThreadUtils.post.
 * Length and media type are taken straight from the wrapped body.
 */
package com.melritec.core.network;

import androidx.annotation.NonNull;

import com.melritec.core.concurrent.ThreadUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final callback.RequestCallback3 listener;


    public CountingRequestBody(RequestBody delegate, callback.RequestCallback3 listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // These counters live in the sink made by each writeTo call, so writing the body again
            // starts counting from zero.
            long contentLength = 0;
            long bytesWritten = 0L;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total length is read lazily on the first write. If the delegate reports 0,
                // it is asked again on every write.
                if (contentLength == 0L) {
                    contentLength = delegate.contentLength();
                }

                bytesWritten += byteCount;
                if (listener != null) {
                    // The posted task reads the fields only when it runs, so it may report a
                    // bytesWritten that already includes later writes.
                    ThreadUtils.post(this::notifyProgress);
                }
            }

            private void notifyProgress() {
                listener.onUploadProgress(contentLength, bytesWritten);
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

        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // Flushing pushes the bytes still held in the Okio buffer through the counting sink before
        // writeTo returns. Without it, the last chunk would be neither counted nor written.
        bufferedSink.flush();
    }
}
