package com.melritec.core.network;

import tb.ResponseCallback;

/** Tag of a built request: the Api method and the callback that follows its progress. */
public class ProgressView {
    public final ApiMethod apiMethod;
    public final ResponseCallback<?> callback;

    public ProgressView(ApiMethod apiMethod, ResponseCallback<?> callback) {
        this.apiMethod = apiMethod;
        this.callback = callback;
    }
}
