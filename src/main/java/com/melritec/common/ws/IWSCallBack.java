package com.melritec.common.ws;

/** Told each message pushed on a websocket topic, parsed as T (the implementing class's type argument). */
public interface IWSCallBack<T> {
    void onWSReceived(T data);
}
