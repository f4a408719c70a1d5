/*
 * Turns an ApiMethod configuration into an OkHttp Request. buildWith copies the headers and builds
 * urlBuilder from the base URL and the API path with path placeholders filled in, then calls
 * buildRequest. GET parameters go into the query, and POST, PUT and DELETE parameters into a JSON
 * or multipart body. Non-public requests also carry a RequestTag with a parameter string used for
 * signing. Private helpers read urlBuilder, so they are valid only after buildUrl has run in
 * buildWith.
 */
package com.melritec.core.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.melritec.core.network.utils.MapUtils;
import com.melritec.core.network.utils.NetworkUtils;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.lib.aes.AesCipher;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import callback.DownloadCallback;
import tb.ResponseCallback;

/**
 * 封装请求
 */
public final class HttpRequestBuilder {

    private static final String POST = "POST";
    private static final String GET = "GET";
    private static final String PUT = "PUT";
    private static final String DELETE = "DELETE";
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Chosen once in the constructor: config.baseUrl when it is non-empty, otherwise
     * NetworkManager's default.
     */
    private final String baseUrl;
    private final ApiMethod config;
    private final ResponseCallback<?> listener;
    private final String aesKey;

    /**
     * Assigned by buildWith on every build, so a builder reused for another build gets a fresh
     * URL.
     */
    private HttpUrl.Builder urlBuilder;

    public HttpRequestBuilder(ApiMethod config, ResponseCallback<?> listener, final String aesKey) {
        this.baseUrl = TextUtils.isEmpty(config.baseUrl) ?
                NetworkManager.getInstance().getBaseUrl() : config.baseUrl;
        this.config = config;
        this.listener = listener;
        this.aesKey = aesKey;
    }

    /**
     * Appends "&" only when an earlier pair exists, the text is non-empty and it does not already
     * end in "&". For example, "a=1" with count 1 becomes "a=1&", while count 0 leaves it
     * unchanged.
     */
    private void appendSeparator(StringBuilder builder, int count) {
        if (count > 0 && !TextUtils.isEmpty(builder) && !lastChar(builder).equals("&")) {
            builder.append("&");
        }
    }


    /**
     * A TreeMap keeps the JSON keys sorted, and a later parameter with the same name overwrites an
     * earlier one. A String marked encrypted is replaced by its AES ciphertext only when aesKey is
     * non-empty; other values are serialized as they are.
     */
    private RequestBody buildJsonBody(List<RequestParam> parameters) {


        TreeMap<String, Object> dealtParams = new TreeMap<>();

        for (RequestParam param : parameters) {
            if (!NetworkUtils.isValid(param)) {
                continue;
            }
            Object paramVal = param.getValue();

            if (param.isEncrypted() && paramVal instanceof String && !TextUtils.isEmpty(aesKey)) {
                String plainValue = paramVal.toString();

                String key = ActivityKeyUtils.buildKey(aesKey);

                String encryptedValue = AesCipher.encrypt(key, plainValue);

                dealtParams.put(param.getName(), encryptedValue);

            } else {
                dealtParams.put(param.getName(), paramVal);
            }
        }


        String json = JsonUtils.toJson(dealtParams);
        return RequestBody.create(JSON_MEDIA_TYPE, json);
    }

    /**
     * An existing File becomes a file part with a MIME type guessed from its name. A byte[]
     * becomes an octet-stream part named after the current time in milliseconds plus ".data".
     * Anything else, including a File that does not exist, goes through the converter as a plain
     * text field. File and byte parts report progress only when the listener is a
     * DownloadCallback.
     */
    private RequestBody buildMultipartBody(List<RequestParam> parameters) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Reused across iterations; each branch that reads it assigns it first.
        RequestBody wrap;
        boolean isDownLoadCallback = listener instanceof DownloadCallback;

        for (RequestParam param : parameters) {
            if (!NetworkUtils.isValid(param)) {
                continue;
            }

            Object value = param.getValue();
            if (value instanceof File && ((File) value).exists()) {
                File file = ((File) value);
                wrap = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
                if (isDownLoadCallback) {
                    wrap = new ProgressRequestBody(wrap, (DownloadCallback<?>) listener);
                }

                builder.addFormDataPart(param.getName(), file.getName(), wrap);

            } else if (value instanceof byte[]) {
                wrap = new ByteArrayBody(MediaType.parse(guessMimeType(null)), ((byte[]) value));
                if (isDownLoadCallback) {
                    wrap = new ProgressRequestBody(wrap, (DownloadCallback<?>) listener);
                }
                String filename = System.currentTimeMillis() + ".data";
                builder.addFormDataPart(param.getName(), filename, wrap);
            } else {
                builder.addFormDataPart(param.getName(),
                        NetworkManager.getInstance().getConverter().convert(value, config.apiPath));
            }

        }

        return builder.build();
    }

    private RequestBody buildRequestBody(List<RequestParam> parameters) {

        if (this.config.isMultipart) {
            return buildMultipartBody(parameters);
        } else {
            return buildJsonBody(parameters);
        }
    }


    /**
     * Parameters arrive sorted by name, so the query string comes out in the same order.
     */
    private void addQueryParams(List<RequestParam> parameters) {
        for (RequestParam param : parameters) {
            if (!NetworkUtils.isValid(param)) {
                continue;
            }
            urlBuilder.addQueryParameter(param.getName(),
                    NetworkManager.getInstance().getConverter().convert(param.getValue(), config.apiPath));
        }
    }

    /**
     * 递归调用
     */
    private void appendMapParams(TreeMap<String, Object> inputMap, StringBuilder builder, int count) {
        // Writes the map's sorted pairs as key=value joined by "&". A JSONArray value is flattened
        // with MapUtils.toTreeMap under its key and handled by recursion. For example, {a=1, b=2}
        // with count 0 and an empty builder gives "a=1&b=2"; with count 1 and existing text, a
        // leading "&" comes first. The "ends in &" check in appendSeparator stops the recursion
        // and the loop from doubling a separator. A null value prints as "null".
        Set<String> keys = inputMap.keySet();
        // An empty map returns before any separator is added, so it leaves no stray "&".
        if (CollectionUtils2.isEmpty(keys)) {
            return;
        }
        appendSeparator(builder, count);

        int index = 0;

        for (String key : keys) {
            appendSeparator(builder, index);

            Object value = inputMap.get(key);
            if (value instanceof JSONArray) {
                TreeMap<String, Object> map = MapUtils.toTreeMap(((JSONArray) value).toArray(), key);
                appendMapParams(map, builder, count);
            } else {
                builder.append(String.format("%s=%s", key, value));
            }

            index++;
        }
    }

    /**
     * 将请求参数按照一定的规则组装成签名加密字符串
     */
    private String buildParamString(List<RequestParam> parameters) {

        if (!CollectionUtils2.isEmpty(parameters)) {

            int count = 0;

            StringBuilder builder = new StringBuilder();

            for (RequestParam param : parameters) {

                if (!NetworkUtils.isValid(param)) {
                    continue;
                }

                if (!param.isSigned()) {
                    continue;
                }

                int type = param.getType();
                Object paramVal = param.getValue();

                if (type == RequestParam.TYPE_SIMPLE || type == RequestParam.TYPE_MAP) {

                    TreeMap<String, Object> map = new TreeMap<>();

                    if (paramVal instanceof List) {

                        List<HashMap> list = JsonUtils.parseArray(JsonUtils.toJson(paramVal), HashMap.class);
                        if (list != null) {
                            map = MapUtils.toTreeMap(list.toArray(), param.getName());
                        }
                    } else {
                        map = MapUtils.toTreeMap(paramVal, param.getName());
                    }

                    appendMapParams(map, builder, count);

                } else if (type == RequestParam.TYPE_RAW) {
                    appendSeparator(builder, count);
                    if (param.isEncrypted() && paramVal instanceof String && !TextUtils.isEmpty(aesKey)) {
                        String encryptedValue = AesCipher.encrypt(ActivityKeyUtils.buildKey(aesKey), (String) paramVal);
                        builder.append(String.format("%s=%s", param.getName(), encryptedValue));
                    } else {
                        builder.append(String.format("%s=%s", param.getName(), paramVal));
                    }
                }

                count++;
            }

            return builder.toString();
        }

        return "";
    }

    /**
     * When this is not a recreate and the request is not public, a ProgressView tag is attached.
     * If encryption is also on, the method returns at once with only the path URL and an empty
     * body. In that case parameters, content type and RequestTag are all left out.
     */
    private Request buildRequest(boolean recreate, Request.Builder builder) {

        boolean isGet = GET.equals(config.httpMethod);

        RequestBody requestBody = null;

        if (!recreate && !config.isPublic) {
            ProgressView progressView = new ProgressView(config, listener);
            builder.tag(ProgressView.class, progressView);
            if (config.isEncrypt) {
                HttpUrl url = urlBuilder.build();
                builder.method(config.httpMethod,
                        isGet ? null : Util.EMPTY_REQUEST);
                return builder.url(url)
                        .build();
            }
        }

        // Sorting a copy leaves config.dealtParameters in its original order. A null entry sorts
        // as "". If the comparator throws, the error is printed and the list is used in whatever
        // order it is in.
        ArrayList<RequestParam> copyParameters = new ArrayList<>(config.dealtParameters);

        if (!CollectionUtils2.isEmpty(copyParameters)) {
            try {
                Collections.sort(copyParameters, (param1, param2) -> {
                    String name1 = param1 == null ? "" : param1.getName();
                    String name2 = (param2 == null ? "" : param2.getName());
                    return name1.compareTo(name2);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Methods other than these four get neither query parameters nor a body.
        switch (config.httpMethod) {
            case GET:
                addQueryParams(copyParameters);
                break;
            case POST:
            case PUT:
            case DELETE:
                requestBody = buildRequestBody(copyParameters);
                break;
        }

        // With a body, the configured type replaces the body's own type through a wrapper. For a
        // body-less request it is sent as a header instead.
        MediaType mediaType = config.contentType;
        if (mediaType != null) {
            if (requestBody != null) {
                requestBody = new ContentTypeRequestBody(requestBody, mediaType);
            } else {
                builder.addHeader("Content-Type", mediaType.toString());
            }
        }

        HttpUrl url = urlBuilder.build();

        if (config.isPublic) {
            return builder.tag(RequestTag.class, new RequestTag(config, ""))
                    .url(url)
                    .method(config.httpMethod, requestBody)
                    .build();
        } else {

            // GET signs its encoded query, which was built in sorted order; the other methods sign
            // the string from buildParamString.
            String params = GET.equals(config.httpMethod) ? url.encodedQuery() : buildParamString(copyParameters);

            builder.tag(RequestTag.class, new RequestTag(config, params))
                    .method(config.httpMethod, requestBody);

            return builder.url(url)
                    .build();
        }

    }

    /**
     * Gives "" for empty input, so the "&" check in appendSeparator never indexes an empty
     * builder.
     */
    private String lastChar(StringBuilder input) {
        return TextUtils.isEmpty(input) ? "" : input.substring(input.length() - 1);
    }

    /**
     * Replaces each "{name}" in apiPath with String.valueOf of its value. When a base URL has a
     * path other than "/", that path is prefixed. For example, base path "/api/" with apiPath
     * "user/{id}" and id 7 resolves "/api/user/7". The final path is stored in finalPathSet only
     * when there are path parameters and mockData is set. newBuilder returns null for a link it
     * cannot resolve.
     */
    private HttpUrl.Builder buildUrl() {
        NetworkUtils.requireNotNull(baseUrl, "Base url is null. You must set a base url first.");
        HttpUrl parsedBaseUrl = HttpUrl.parse(baseUrl);
        if (parsedBaseUrl == null) {
            throw new IllegalArgumentException("Malformed URL: " + baseUrl);
        }
        String path = config.apiPath;
        if (path != null) {

            if (!CollectionUtils2.isEmpty(config.pathParameters)) {
                for (PathParam param : config.pathParameters) {
                    path = path.replace("{" + param.getName() + "}", String.valueOf(param.getValue()));
                }
                if (!TextUtils.isEmpty(config.mockData)) {
                    config.finalPathSet.add(path);
                }
            }

            String basePath = parsedBaseUrl.encodedPath();

            if (TextUtils.isEmpty(basePath) || basePath.equals("/")) {
                return parsedBaseUrl.newBuilder(path);
            } else {
                return parsedBaseUrl.newBuilder(basePath + path);
            }

        } else {
            return parsedBaseUrl.newBuilder();
        }
    }


    /**
     * Falls back to application/octet-stream for a null or empty name or an extension the JDK map
     * does not know.
     */
    private static String guessMimeType(String fileName) {
        String contentType = null;
        if (!TextUtils.isEmpty(fileName)) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            contentType = fileNameMap.getContentTypeFor(fileName);
        }

        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }


    /**
     * Builds a first-time request with a new builder, so the ProgressView and encryption paths in
     * buildRequest apply.
     */
    public Request build() {
        return this.buildWith(false, new Request.Builder());
    }


    /**
     * Headers are set before the URL and body, and urlBuilder must exist before buildRequest reads
     * it.
     */
    public Request buildWith(boolean recreate, Request.Builder builder) {
        if (config.headers != null) {
            builder.headers(config.headers);
        }

        this.urlBuilder = buildUrl();

        // Reached when newBuilder could not resolve the combined path against the base URL.
        if (urlBuilder == null) {
            throw new IllegalArgumentException("Malformed URL. " +
                    "Base: " + baseUrl + ", Path: " + config.apiPath);
        }

        return buildRequest(recreate, builder);
    }

    /**
     * Sends the wrapped body's bytes and length unchanged but reports the configured media type.
     */
    private static class ContentTypeRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final MediaType contentType;

        ContentTypeRequestBody(RequestBody delegate, MediaType contentType) {
            this.delegate = delegate;
            this.contentType = contentType;
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            delegate.writeTo(sink);
        }
    }

}
