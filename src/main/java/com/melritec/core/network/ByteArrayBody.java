/*
 * Wraps a byte array as an OkHttp request body that reports its type and exact length and writes
 * every byte to the sink.
 */
package com.melritec.core.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A request body of bytes held in memory. */
public class ByteArrayBody extends RequestBody {
    private final MediaType contentType;
    private final byte[] bytes;

    public ByteArrayBody(MediaType contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // A known length lets OkHttp send a Content-Length header rather than chunked encoding.
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
