/*
 * Holds the fields of a request that a web page asks the app to send. Each getter returns its
 * field as stored, except getMethod.
 */
package com.melritec.common.global.entity.js;

import java.util.Map;

/** lbRequest: an HTTP request the page makes through the app's network layer. */
public class JsBridgeRequest {
    public String path;
    public String method = "GET";
    public String baseUrl;
    public Map<String, String> header;
    public Map<String, Object> data;
    /**
     * Both numbers stay 0 when the page leaves them out, because that is the int default.
     */
    public int timeout;
    public int cacheTimeInSeconds;

    public String getPath() { return path; }
    /**
     * This falls back to GET when parsing wrote null over the field's default, so callers always
     * get a method.
     */
    public String getMethod() { return method == null ? "GET" : method; }
    public String getBaseUrl() { return baseUrl; }
    public Map<String, String> getHeader() { return header; }
    public Map<String, Object> getData() { return data; }
    public int getTimeout() { return timeout; }
    public int getCacheTimeInSeconds() { return cacheTimeInSeconds; }
}
