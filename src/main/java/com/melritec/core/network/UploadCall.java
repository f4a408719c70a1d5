/*
 * Sends a byte array as an HTTP PUT to a fixed url through a copy of the shared OkHttp client with
 * 120-second connect and read timeouts, wrapping the body with the progress callback. enqueue2
 * stores the callback, creates the call once under the instance lock, then runs it asynchronously.
 * OkHttp's callback then hands success or failure to the caller through ThreadUtils.post. Only the
 * status and headers of the reply are read, so the body passed to onReqSuccess is always null.
 */
package com.melritec.core.network;

import androidx.annotation.NonNull;

import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.utils.NetworkUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.RequestCallback2;
import callback.RequestCallback3;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http 上传任务
 *
 *
 */
public class UploadCall<T> extends OKHttpCall<T> {
    private final String url;
    private final Map<String, String> headers;
    private final byte[] body;
    protected RequestCallback3<T> uploadCallback;

    /**
     * Passes null headers, so createRawCall builds the request without custom headers.
     */
    UploadCall(String url, byte[] body) {
        this(url, body,null);
    }

    UploadCall(String url, byte[] body,Map<String, String> headers) {
        super(null);
        this.url = url;
        this.headers=headers;
        this.body=body;
    }

    @Override
    protected Call createRawCall() {
        // uploadCallback is handed to ProgressRequestBody here, so enqueue2 must assign it before the
        // call is created.
        ByteArrayBody bytesBody = new ByteArrayBody(null, this.body);
        ProgressRequestBody progressBody = new ProgressRequestBody(bytesBody, uploadCallback);
        Request request;
        // A null or empty map skips the headers(...) step, leaving the request with no custom
        // headers.
        if(headers!=null&&headers.size()!=0){
             request = new Request.Builder()
                    .url(this.url)
                    .put(progressBody)
                    .headers(Headers.of(this.headers))
                    .build();
        }else {
            request = new Request.Builder()
                    .url(this.url)
                    .put(progressBody)
                    .build();
        }
        // newBuilder starts from the shared client's configuration; only the two timeouts are
        // raised, for this upload alone.
        OkHttpClient uploadClient = NetworkManager.getInstance().getOkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS).build();

        Call call = uploadClient.newCall(request);
        NetworkUtils.logInfo("UPLOAD_START-----> " + url);

        return call;
    }

    @Override
    protected FResponse<T> parseResponse(Response response) throws IOException {
        Map<String, String> responseHeaders = parseHeaders(response);
        int code = response.code();
        return new FResponse<T>(response,
                code,
                null,
                null,
                responseHeaders,
                null,
                null,
                null
        );
    }

    public void enqueue2(final RequestCallback3<T> callback) {
        this.uploadCallback=callback;
        Call call;

        // The executed check and call creation share one lock, so a second enqueue2 throws
        // IllegalStateException instead of sending twice. A call already stored by setCall is
        // reused rather than rebuilt.
        synchronized (this) {
            if (isExecuted()) {
                throw new IllegalStateException("Already executed.");
            }
            setExecuted(true);

            call = getCall();

            if (call == null) {
                call = createRawCall();
                setCall(call);
            }
        }

        // A cancel recorded before this point cancels the OkHttp call at once. OkHttp then reports
        // a failure, which notifyFailure drops because isCanceled is true.
        if (isCanceled()) {
            call.cancel();
        }

        call.enqueue(new Callback() {

            // After a cancel, nothing is reported. Otherwise the cause is only logged, and
            // onReqFailed always receives code 0 and an empty message.
            private void notifyFailure(Throwable throwable) {
                if (!isCanceled()) {
                    NetworkUtils.logError( throwable);
                    try {

                        if(callback!=null){
                            ThreadUtils.post(()->{
                                callback.onReqFailed(0,"");
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                notifyFailure(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                // Only the status and headers are read, so the body is closed at once.
                response.close();
                if (!isCanceled()) {
                    // Any status outside 2xx goes to the failure path, with the response's
                    // toString logged as the cause.
                    if (!response.isSuccessful()) {
                        notifyFailure(new RuntimeException(response.toString()));
                        return;
                    }
                    try {
                        // Safe after the close above, because parseResponse reads only the code
                        // and the headers.
                        FResponse<T> uploadResponse=parseResponse(response);
                        if(callback!=null){
                            ThreadUtils.post(()->{
                                callback.onReqSuccess(uploadResponse.getBody());
                            });
                        }

                    } catch (Exception e) {
                        notifyFailure(e);  //  错误处理
                    }

                }
            }
        });
    }
}
