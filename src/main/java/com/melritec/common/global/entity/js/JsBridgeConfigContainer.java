package com.melritec.common.global.entity.js;

/** lbConfigContainer: the container's background colour (#RRGGBB). */
public class JsBridgeConfigContainer {
    public String backgroundColor;
}
