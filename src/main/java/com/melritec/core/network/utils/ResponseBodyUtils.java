package com.melritec.core.network.utils;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ResponseBodyUtils {

    /** The body as text; "" when there is none or it cannot be read. */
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
