/*
 * Fetches a news item's recording for its caller. requestSpeech enqueues the speech request and,
 * on success, parses the JSON into a NewsSpeech and passes it to onGet. On failure the same call
 * goes to onFailed together with the error code and message.
 */
package com.melritec.libnews.media;

import com.melritec.core.network.ApiCall;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.libnews.entity.NewsSpeech;

import app.api.AppApi;
import callback.RequestCallback2;

/** Fetches a news item's recording (`AppApi.getNewsSpeech`) for the player's voice items. */
public final class NewsSpeechManager {
    private static final NewsSpeechManager INSTANCE = new NewsSpeechManager();

    public static NewsSpeechManager getInstance() {
        return INSTANCE;
    }

    public void requestSpeech(String newsId, SpeechCallback callback) {
        // The call is held in a local so the failure callback can hand that same call back to the
        // caller.
        ApiCall<String> call = AppApi.api.getNewsSpeech(newsId);
        call.enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                callback.onGet(JsonUtils.fromJson(result, NewsSpeech.class));
            }

            @Override
            public void onReqFailed(int code, String message) {
                callback.onFailed(call, code, message);
            }
        });
    }

    /**
     * Callers get exactly one of these two methods per request.
     */
    public interface SpeechCallback {
        void onGet(NewsSpeech newsSpeech);

        void onFailed(ApiCall apiCall, int code, String msg);
    }
}
