package com.melritec.core.network;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

import okhttp3.Response;

/**
 * Holds one HTTP result. All fields except extras, deliverable and url are fixed when it is built.
 */
public class FResponse<T> {
    private final Response rawResponse;
    private final int statusCode;
    private final byte[] bytes;
    private final String text;
    private final Map<String, String> headers;
    private final T body;
    private final ProtoWrapper.ProtoResponse parser;
    private final ReResult result;
    private TrackLogData extras;
    private boolean deliverable = true;
    private String url = "";


    public FResponse(Response rawResponse,
                     int statusCode,
                     byte[] bytes,
                     String text,
                     Map<String, String> headers,
                     T body,
                     ReResult result,
                     ProtoWrapper.ProtoResponse parser

    ) {
        this.rawResponse = rawResponse;
        this.statusCode = statusCode;
        this.bytes = bytes;
        this.text = text;
        this.headers = headers;
        this.body = body;
        this.result = result;
        this.parser = parser;
    }



    @Nullable
    public T getBody() {
        return body;
    }

    public byte[] getBytes() {
        // A response whose body is a File refuses byte access, so callers must check the body type
        // before calling this.
        if (body instanceof File) {
            throw new UnsupportedOperationException("File response doesn't support bytes() method");
        }
        return bytes;
    }


    public int getStatusCode() {
        return statusCode;
    }

    public TrackLogData getExtras() {
        return extras;
    }

    /**
     * Returns the url of the request behind the raw response, or the stored url if there is none.
     *
     * @return the url string
     */
    public String getUrl() {
        // The url of the raw response's request wins. A value given to setUrl is returned only
        // when there is no raw response.
        if (rawResponse != null && rawResponse.request() != null) {
            return rawResponse.request().url().toString();
        }
        return url;
    }

    /**
     * Returns headers of a http response.
     *
     * @return the headers
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Checks if the response is empty.
     *
     * @return true if it is empty and false otherwise
     */
    public boolean isEmpty() {
        // Empty means there is neither a raw response nor text. A response built with only bytes,
        // null text and no raw response counts as empty.
        return rawResponse == null && text == null;
    }


    /**
     * Checks if is deliverable.
     *
     * @return true if it is deliverable and false otherwise
     */
    public boolean isDeliverable() {
        return deliverable;
    }


    /**
     * Returns if the response is successful.
     * <p>
     * A response is considered successful if the {@code statusCode} is in range of [200, 300).
     *
     * @return true if the response is successful; otherwise, false.
     */
    public boolean isSuccessful() {
        // For example, 204 gives true, and 304 or 404 give false.
        return statusCode >= 200 && statusCode < 300;
    }


    public ProtoWrapper.ProtoResponse getParser() {
        return parser;
    }


    @Nullable
    public Response getRawResponse() {
        return rawResponse;
    }

    public ReResult getResult() {
        return result;
    }

    public void setDeliverable(boolean deliverable) {
        this.deliverable = deliverable;
    }

    public void setExtras(TrackLogData extras) {
        this.extras = extras;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public FResponse setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getText() {
        if (body instanceof File) {
            throw new UnsupportedOperationException("File response doesn't support string() method");
        }
        return text;
    }
}
