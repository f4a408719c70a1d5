package callback;

/** An upload's result, with the bytes sent so far on the way. */
public interface RequestCallback3<T> extends RequestCallback2<T>, DownloadCallback<T> {

    default void onUploadProgress(long contentLength, long bytesWritten) {
    }

    @Override
    default void onProgress(long currentBytes, long totalBytes, boolean done) {
        onUploadProgress(totalBytes, currentBytes);
    }
}
