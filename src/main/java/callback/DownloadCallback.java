package callback;

import tb.ResponseCallback;

/** A download's result, with its progress on the way. */
public interface DownloadCallback<T> extends ResponseCallback<T> {

    default void onProgress(long currentBytes, long totalBytes, boolean done) {
    }
}
