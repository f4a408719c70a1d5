package com.melritec.core.network;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Told of each request the app's calls send: a fresh copy ({@link #clone()}) follows one call from
 * its start to its response or failure. The network layer uses the one set on NetworkManager.
 */
public interface RequestListener {
    void onStart();

    /** startNanoTime and responseNanoTime are System.nanoTime() values of the call. */
    void onResponse(Request request, Response response, FResponse fResponse, long startNanoTime, long responseNanoTime);

    void onFailure(Request request, Throwable throwable);

    RequestListener clone();
}
