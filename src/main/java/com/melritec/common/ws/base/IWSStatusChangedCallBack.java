package com.melritec.common.ws.base;

/** Told of the quote socket's state: a counter's trade status pushed, and the connection up or down. */
public interface IWSStatusChangedCallBack {
    void onWSUpdate(int tradeStatus);

    void onWSConnect(boolean connect);
}
