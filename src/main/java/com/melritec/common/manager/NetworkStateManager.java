/*
 * Process-wide holder of network facts: whether the client is treated as being in mainland, the
 * server-reported region, and the websocket connection quality. checkMainland and refreshRegion
 * each send a GET to the base URL's /_ping path and read x-ip-* response headers into the shared
 * mainland and region fields. checkMainland reports its result to a callback on the main thread,
 * while refreshRegion only updates state and the server time. updateWsStatus records the
 * connection state and fans it out to registered listeners on the main thread.
 */
package com.melritec.common.manager;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.apm.insight.log.VLog;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.core.uitls.NumberUtils;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import appcontext.AppContextHolder;
import netstate.WsStatus;

/**
 * @Describe 主要保存一些网络状态，如是否内地，内地哪个地区
 */

public class NetworkStateManager {
    /**
     * Null means not yet determined; isMainland treats null as true.
     */
    public Boolean mainland = null;
    public String region = "DEFAULT";
    /**
     * The copy-on-write set lets listeners add or remove themselves during a notification without
     * disturbing the loop, and it ignores duplicates.
     */
    private final Set<NetStateListener> listeners = new CopyOnWriteArraySet<>();
    private static class Holder {
        private static final NetworkStateManager instance = new NetworkStateManager();

        static NetworkStateManager get() {
            return instance;
        }
    }

    public static NetworkStateManager getInstance() {
        return Holder.get();
    }

    private NetworkStateManager() {

    }

    public interface MainlandCallback {
        void onResult(boolean isMainland);
    }

    public interface ResultListener {
        void onResult(boolean success);

        default void onError(String msg) {
        }
    }

    public interface NetStateListener {
        void onNetStateChanged(boolean connecting, @IntRange(from = 0, to = 1) int from);
    }

    public static class NetStateFlags {
        public static final int STATE_OFF = 0;
        public static final int STATE_ON = 1;
    }

    /**
     * A ping is sent when the value is unknown or when no callback is given; otherwise the cached
     * value is returned at once. Short timeouts (2 s connect, 500 ms read and write) keep a slow
     * network from holding up the answer.
     */
    public void checkMainland(MainlandCallback callback) {
        if (mainland == null || callback == null) {
            OkHttpClient client =
                    new OkHttpClient()
                            .newBuilder()
                            .connectTimeout(2, TimeUnit.SECONDS)
                            .dispatcher(new Dispatcher(ThreadUtils.EXECUTOR))
                            .readTimeout(500, TimeUnit.MILLISECONDS)
                            .writeTimeout(500, TimeUnit.MILLISECONDS)
                            .build();

            Request request = new Request
                    .Builder()
                    .url(NetworkManager.getInstance().getBaseUrl() + "/_ping")
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    // Any network failure is treated as mainland.
                    mainland = true;
                    dispatchResult(callback, mainland);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) {
                    // A 404 still counts as a reply because only the headers are read. An absent
                    // x-ip-mainland header, or exactly "true", means mainland; any other value,
                    // such as "false" or "TRUE", means not. Any other status code falls back to
                    // mainland.
                    if (response.isSuccessful() || response.code() == 404) {
                        String mlandHeader = response.header("x-ip-mainland");
                        String regionHeader = response.header("x-ip-region");
                        String cityHeader = response.header("x-ip-city");
                        boolean isMainland = TextUtils.isEmpty(mlandHeader) || TextUtils.equals(mlandHeader, "true");
                        mainland = isMainland;
                        dispatchResult(callback, mainland);
                    } else {
                        mainland = true;
                        dispatchResult(callback, mainland);
                    }
                }
            });
        } else {
            dispatchResult(callback, mainland);
        }
    }

    private void dispatchResult(MainlandCallback callback, boolean isMainland) {
        callbackOnMain(callback, isMainland);
    }

    /**
     * Unknown counts as mainland, matching the fallback used on failures.
     */
    public boolean isMainland() {
        return mainland == null || mainland;
    }

    public String getRegion() {
        return TextUtils.isEmpty(region) ? "DEFAULT" : region;
    }

    /**
     * Uses the client's default timeouts and takes no callback; results land only in the shared
     * fields and the server time.
     */
    public void refreshRegion() {
        OkHttpClient client =
                new OkHttpClient()
                        .newBuilder()
                        .dispatcher(new Dispatcher(ThreadUtils.EXECUTOR))
                        .build();

        Request request = new Request
                .Builder()
                .url(NetworkManager.getInstance().getBaseUrl() + "/_ping")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                mainland = true;
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // Set to true first, so a reply with an unexpected status code leaves the mainland
                // fallback in place.
                mainland = true;
                if (response.isSuccessful() || response.code() == 404) {
                    String date = response.header("x-now");
                    // The x-now header is passed through NumberUtils.parseLong to set
                    // NetworkManager's server time.
                    NetworkManager.getInstance().setServerTime(NumberUtils.parseLong(date));
                    String mlandHeader = response.header("x-ip-mainland");
                    String regionHeader = response.header("x-ip-region");
                    String cityHeader = response.header("x-ip-city");
                    mainland = TextUtils.isEmpty(mlandHeader) || TextUtils.equals(mlandHeader, "true");
                    if (TextUtils.isEmpty(regionHeader)) {
                        region = "DEFAULT";
                    } else {
                        region = regionHeader;
                    }
                }
            }
        });
    }


    private boolean initialized = false;

    private WsStatus wsStatus = WsStatus.NONE;

    private void notifyListeners(final boolean connecting, @IntRange(from = 0, to = 1) int from) {
        for (NetStateListener listener : listeners) {
            if (listener != null) {
                listener.onNetStateChanged(connecting, from);
            }
        }
    }

    private void notifyListenersAsync(boolean connecting, @IntRange(from = 0, to = 1) int from) {
        notifyListeners(connecting, from);
    }

    /**
     * Runs the callback directly when already on the main thread and posts it there from any other
     * thread, so callers can touch views.
     */
    private void callbackOnMain(MainlandCallback callback, boolean isMainland) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(isMainland);
        } else {
            ThreadUtils.runOnUiThread(() -> callback.onResult(isMainland));
        }
    }

    public WsStatus getWsStatus() {
        return wsStatus;
    }

    public void addListener(NetStateListener netStateListener) {
        if (netStateListener == null) return;
        listeners.add(netStateListener);
    }

    public void removeListener(NetStateListener netStateListener) {
        if (netStateListener == null) return;
        listeners.remove(netStateListener);
    }

    public void clearListeners(){
       try {
           listeners.clear();
       }catch (Exception e){
           e.printStackTrace();
       }
    }



    /**
     * Only a STATE_ON report changes wsStatus. With the device online, connecting gives NORMAL and
     * not connecting gives WEAK; offline gives NONE. A STATE_OFF report leaves wsStatus as it was
     * but is still passed on to listeners.
     */
    public void updateWsStatus(boolean connecting, @IntRange(from = 0, to = 1) int from) {
        if (NetStateFlags.STATE_ON == from) {
            boolean isNetworkConnected = NetworkUtils.isConnected(AppContextHolder.getContext());
            if (isNetworkConnected) {/*已联网*/
                wsStatus = connecting ? WsStatus.NORMAL : WsStatus.WEAK;
            } else {
                wsStatus = WsStatus.NONE;
            }
        }
        VLog.d("wsStatus", "wsStatus:" + wsStatus.name() + " type:" + from);
        // Listeners are always called on the main thread.
        if ((Looper.myLooper() != Looper.getMainLooper())) {
            // 切到主线程通知监听者
            ThreadUtils.runOnUiThread(() -> notifyListenersAsync(connecting, from));
        } else {
            notifyListeners(connecting, from);
        }
    }

}
