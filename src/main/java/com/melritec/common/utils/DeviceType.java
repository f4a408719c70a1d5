package com.melritec.common.utils;

/** What kind of device the app runs on. */
public enum DeviceType {
    PHONE, PAD, FOLD
}
