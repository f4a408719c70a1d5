package tb;

import com.melritec.core.network.TrackLogData;

/**
 * Result of one ApiCall. The call reports success or failure (the failure also with the raw
 * data), then onReqFinish; onTrackLog carries the request's timing and status.
 */
public interface ResponseCallback<T> {

    default void onReqSuccess(T result) {
    }

    default void onReqFailed(int code, String message) {
    }

    default void onReqFailedWithData(int code, String message, String data) {
    }

    default void onReqFinish() {
    }

    default void onTrackLog(TrackLogData trackLogData, T result) {
    }

    /** The text the engine's beacon reports for a response's data; null leaves it out. */
    default String formatBeaconMessage(String data) {
        return null;
    }
}
