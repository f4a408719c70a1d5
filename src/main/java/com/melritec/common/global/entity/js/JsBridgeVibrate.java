package com.melritec.common.global.entity.js;

/** lbVibrate: how long to vibrate, in seconds. */
public class JsBridgeVibrate {
    public double time;

    public double getTime() { return time; }
}
