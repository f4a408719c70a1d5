/*
 * Listens to network requests. onStart stamps a start time. onResponse derives timings and a
 * message, then posts the status, reason, URL, elapsed time and body as a RemoteLogEvent on the
 * default EventBus. onFailure refreshes certificates after an SSL handshake failure before
 * examining the request. Because startNanos is per instance and set only by onStart, timings hold
 * only when onStart ran on the same instance first; clone hands out a fresh instance.
 */
package global.melritec.android;

import android.net.Uri;

import com.melritec.common.certificate.CertificateManager;
import com.melritec.common.global.entity.RemoteLogEvent;
import com.melritec.core.network.ApiMethod;
import com.melritec.core.network.FResponse;
import com.melritec.core.network.PathParam;
import com.melritec.core.network.RequestListener;
import com.melritec.core.network.RequestTag;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DateUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RequestLogger implements RequestListener {
    /**
     * Zero until onStart runs on this instance.
     */
    private long startNanos;

    private void logResponse(Request request, Response response, FResponse fResponse
            , long startNanoTime, long responseNanoTime) {
        if (null == request || null == response || null == fResponse) {
            return;
        }
        // elapsed is measured from onStart. startNanoTime is converted as given, while responseNanoTime becomes
        // an offset from startNanos. Example: start 1000000000 and responseNanoTime 1250000000 give
        // responseMillis 250 ms.
        long elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        long startMillis = TimeUnit.NANOSECONDS.toMillis(startNanoTime);
        long responseMillis = TimeUnit.NANOSECONDS.toMillis(responseNanoTime - startNanos);

        String msg;
        // A status outside 200 to 299, such as 404, takes its message from the parsed result; a
        // 2xx status takes the HTTP reason only when the raw response was unsuccessful, and is
        // otherwise empty.
        if (fResponse.getStatusCode() > 299 || fResponse.getStatusCode() < 200) {
            msg = fResponse.getResult().getMessage();
        } else {
            msg = response.isSuccessful() ? "" : response.message();
        }
        trackResponse(request, response, fResponse, elapsed, msg, startMillis, responseMillis);
        postRemoteLog(response, fResponse, elapsed);
    }

    private void trackResponse(Request request, Response response, FResponse fResponse, long elapsed,
                               String msg, long startMillis, long responseMillis) {
        try {
            RequestTag requestTag = request.tag(RequestTag.class);
            if (requestTag != null) {
                ApiMethod api = requestTag.api;
                String url = String.valueOf(request.url());
                if (!CollectionUtils2.isEmpty(api.pathParameters)) {
                    for (PathParam pathParam : api.pathParameters) {
                        String path = Uri.parse(url).getPath();
                        if (path == null) {
                            return;
                        }
                        url = url.replace(path, "") + api.apiPath.replace("{" + pathParam.getName() + "}", ":" + pathParam.getName());
                    }
                }
                response.header("x-request-id");
                if (!response.isSuccessful()) {
                    response.code();
                }
                if (fResponse.getStatusCode() > 299 || fResponse.getStatusCode() < 200) {
                    fResponse.getStatusCode();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postRemoteLog(Response response, FResponse fResponse, long elapsed) {
        // Subscribers on the default EventBus get one string with the status, reason, URL, elapsed
        // ms and body text, stamped with the formatted wall-clock time.
        RemoteLogEvent event = new RemoteLogEvent();
        event.setTime_stamp(DateUtils.format(System.currentTimeMillis()));
        event.setContent("RESPONSE_INFO-----> " + fResponse.getStatusCode() + " " + response.message()
                + " " + response.request().url() + " (" + elapsed + "ms)" + "\n"
                + "RESPONSE_BODY-----> " + fResponse.getText());

        EventBus.getDefault().post(event);
    }

    @Override
    public void onResponse(Request request, Response response, FResponse fResponse
            , long startNanoTime, long responseNanoTime) {
        logResponse(request, response, fResponse, startNanoTime, responseNanoTime);
    }

    @Override
    public void onFailure(Request request, Throwable throwable) {
        // Only SSLHandshakeException triggers a certificate refresh; other failures go straight to
        // logFailure.
        handleSslError(throwable);
        logFailure(request, throwable);
    }

    private void handleSslError(Throwable throwable) {
        if (throwable instanceof SSLHandshakeException) {
            CertificateManager.getInstance().refresh();
        }
    }

    /**
     * Needs a non-null request with a RequestTag. It derives the templated URL the same way
     * trackResponse does, reads the x-request-id header, and prefers the cause's message over the
     * throwable's own.
     */
    private void logFailure(Request request, Throwable throwable) {
        try {
            if (null == request) {
                return;
            }
            RequestTag requestTag = request.tag(RequestTag.class);
            if (requestTag == null) return;
            ApiMethod api = requestTag.api;
            String url = String.valueOf(request.url());
            if (!CollectionUtils2.isEmpty(api.pathParameters)) {
                for (PathParam pathParam : api.pathParameters) {
                    String path = Uri.parse(url).getPath();
                    if (path != null) {
                        url = url.replace(path, "") + api.apiPath.replace("{" + pathParam.getName() + "}", ":" + pathParam.getName());
                    } else {
                        return;
                    }
                }
            }
            String reqId = request.header("x-request-id");
            String errMsg = throwable.getMessage();
            if (null != throwable.getCause()) {
                errMsg = throwable.getCause().getMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        startNanos = System.nanoTime();
    }

    @Override
    public RequestListener clone() {
        // Returns a new logger rather than a copy, so startNanos is not carried over.
        return new RequestLogger();
    }
}
