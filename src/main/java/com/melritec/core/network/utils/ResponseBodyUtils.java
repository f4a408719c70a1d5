package com.melritec.core.network.utils;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Reads HTTP response bodies. */
public class ResponseBodyUtils {

    /** The body as text; "" for no body or one that cannot be read. */
    public static String readString(ResponseBody body) {
        if (body == null) {
            return "";
        }
        try {
            return body.string();
        } catch (IOException e) {
            return "";
        }
    }
}
