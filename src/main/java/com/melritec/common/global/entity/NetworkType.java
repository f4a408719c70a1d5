package com.melritec.common.global.entity;

/** The kind of network the device is on. */
public enum NetworkType {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER
}
