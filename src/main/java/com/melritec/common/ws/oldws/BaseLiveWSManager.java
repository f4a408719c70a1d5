/*
 * Manages one raw WebSocket connection for subclasses. It fetches an otp from AppApi, opens a
 * java_websocket client with it as a cookie, replays remembered subscriptions on open, and hands
 * each text frame to the subclass's dispatchMessage. The flags isConnecting and isManualClose are
 * shared by the public calls, the client callbacks and the worker tasks, and they decide whether a
 * close or error schedules a reconnect; the delay grows by 10 s per attempt up to 120 s. A Timer
 * started by startTimer fires every 5 s and, through a main-looper Handler, requests a connect and
 * then a heartbeat, so a dropped link is also restored by polling.
 */
package com.melritec.common.ws.oldws;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArraySet;

import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.common.ws.IWSCallBack;
import com.melritec.common.ws.base.WSMsgBuilder;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.FResponse;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.GenericTypeUtil;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NetworkUtils;

import appcontext.AppContextHolder;
import app.api.AppApi;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;

import org.java_websocket.handshake.ServerHandshake;

/**
 * 描述：基础WebSocket连接管理类
 */
public abstract class BaseLiveWSManager {

    /**
     * Called from onOpen after the subscriptions are replayed; when null, no one is notified.
     */
    private WSSocketOpenListener wsSocketOpenListener;

    /**
     * Holds the manager weakly so that queued timer messages do not keep it alive; messages that
     * arrive after it is collected are ignored. Because it runs on the main looper, timer-driven
     * connect and sendHeartbeat run on the main thread.
     */
    static class MyHandler extends Handler {
        WeakReference<BaseLiveWSManager> mWeakReference;

        MyHandler(BaseLiveWSManager baseLiveWSManager) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(baseLiveWSManager);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseLiveWSManager baseLiveWSManager = mWeakReference.get();
            if (baseLiveWSManager != null) {
                switch (msg.what) {
                    case HANDLER_MSG_CONNECT:
                        baseLiveWSManager.connect();
                        break;
                    case HANDLER_MSG_HEART_BEAT:
                        baseLiveWSManager.sendHeartbeat();
                        break;
                }
            }
        }
    }

    /**
     * The "what" codes the timer task posts to MyHandler; handleMessage ignores any other value.
     */
    private static final int HANDLER_MSG_CONNECT = 1;
    private static final int HANDLER_MSG_HEART_BEAT = 2;

    /**
     * 重连间隔，10秒
     */
    private static final int RECONNECT_INTERVAL = 10 * 1000;
    /**
     * Upper bound on the backoff delay. With the 10 s step, the cap is reached when reconnectCount
     * hits 12 (12 × 10 000 = 120 000 ms), and every later retry waits 120 s.
     */
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    /**
     * Target for the delayed reconnectRunnable posts; each tryReconnect adds one delayed run here.
     */
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());
    private final MyHandler handler = new MyHandler(this);

    private TimerTask timerTask;
    private Timer timer;

    /**
     * One Runnable instance is kept so that removeCallbacks can match and cancel it; a fresh
     * method reference on each post would not match.
     */
    private Runnable reconnectRunnable = this::reConnect;

    /**
     * Attempts since the last successful open. It multiplies RECONNECT_INTERVAL in tryReconnect
     * and is reset to 0 in onOpen.
     */
    private int reconnectCount = 0;

    /**
     * Set by closeConnect. An error seen while it is set ends without a reconnect; connect and
     * reConnect clear it just before starting a new attempt.
     */
    private volatile boolean isManualClose = false;

    /**
     * True while a build-and-connect task is in flight, so connect and reConnect do not start a
     * second one. It is protected because LiveTradingWSManager reads it to hold back room
     * messages.
     */
    protected volatile boolean isConnecting = false;
    /**
     * Written by worker tasks and callbacks and read on the main thread. closeConnect nulls it
     * before closing, so callbacks from the old client can tell they are stale.
     */
    private volatile WebSocketClient wsClient;
    private String wsUrl;

    /**
     * Topics sent through sendSubMessage and not yet unsubscribed, replayed on every open. Because
     * it is a set, subscribing the same topic twice stores it once.
     */
    protected Set<String> subMessages = new ArraySet<>();

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseLiveWSManager() {
    }

    /**
     * Returns null and clears isConnecting when the URL or the otp is empty; otherwise it stores
     * the new client in wsClient and also returns it. If the URI fails to parse, the exception is
     * printed and wsClient is returned as it was. It is synchronized on the manager, so two build
     * tasks cannot interleave their assignments.
     */
    private synchronized WebSocketClient buildWSClient(String otp) {
        if (TextUtils.isEmpty(wsUrl)) {
            isConnecting=false;
            return null;
        }
        if (TextUtils.isEmpty(otp)) {
            isConnecting=false;
            return null;
        }
        try {
            URI uri = new URI(wsUrl);
            Map<String, String> headerMap = new HashMap<>();
            // The otp goes to the server as a cookie header; for example, the value abc is sent as
            // cookie: otp=abc.
            headerMap.put("cookie", "otp=" + otp);

            wsClient = new WebSocketClient(uri, headerMap) {
                @Override
                public void onOpen(ServerHandshake handshakeData) {
                    // A successful open clears the in-flight flag, drops any queued reconnect and
                    // resets the backoff, so the next failure retries with a delay of 0.
                    isConnecting = false;
                    cancelReconnect();
                    reconnectCount = 0;
                    // Each remembered topic goes through sendSubMessage again, so subscriptions
                    // made before or between connections are restored on the new socket.
                    for (String message : subMessages) {
                        sendSubMessage(message);
                    }
                    if (wsSocketOpenListener != null) {
                        wsSocketOpenListener.onSocketOpen();
                    }
                }

                @Override
                public void onMessage(String text) {
                    LogUtils.i("wsClient", "wsClient onMessage text ："+text);
                    try {
                        // Exceptions from the subclass's parsing are printed and swallowed, so a
                        // malformed frame is dropped instead of propagating out of the callback.
                        dispatchMessage(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Binary frames are ignored; only text frames are dispatched.
                @Override
                public void onMessage(ByteBuffer bytes) {
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LogUtils.print("wsClient onClose："+"code-->" + code + " reason-->" + reason + " remote-->" + remote);

                    // A client already detached by closeConnect must not affect the current one.
                    if (this != wsClient) {
                        return;
                    }
                    isConnecting = false;
                    // A close that arrives while isManualClose is set only finishes cleanup, with
                    // no retry.
                    if (isManualClose) {
                        closeConnect();
                        return;
                    }
                    // closeConnect sets isManualClose and clears queued reconnects. That is why
                    // the flag is reset afterwards and the retry is posted 200 ms later, where
                    // tryReconnect applies the backoff.
                    closeConnect();
                    isManualClose = false;
                    ThreadUtils.postDelayed(BaseLiveWSManager.this::tryReconnect, 200);
                }

                @Override
                public void onError(Exception ex) {
                    LogUtils.i("wsClient", "wsClient onError-->"+ex.toString());
                    // The flag is read before closeConnect because closeConnect always sets it;
                    // the retry decision must reflect the state at the time of the error.
                    boolean manualClose = isManualClose;
                    closeConnect();
                    if (manualClose) {
                        return;
                    }
                    isManualClose = false;
                    ThreadUtils.post(BaseLiveWSManager.this::tryReconnect);
                    isConnecting = false;
                }

                @Override
                public void onWebsocketPing(WebSocket conn, Framedata f) {
                    // Pings and pongs keep the library's default handling and are only traced.
                    super.onWebsocketPing(conn, f);
                    LogUtils.trace("wsClient", "onWebsocketPing");
                }

                @Override
                public void onWebsocketPong(WebSocket conn, Framedata f) {
                    super.onWebsocketPong(conn, f);
                    LogUtils.trace("wsClient", "onWebsocketPong");
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Covers construction that threw, which leaves wsClient as it was, possibly null.
        if (wsClient != null) {
            //禁用掉org库自己的心跳机制，我们走自己的心跳
            wsClient.setConnectionLostTimeout(0);
        }
        return wsClient;
    }

    /**
     * 取消重连和心跳呗
     */
    private void cancelReconnect() {
        // Drops everything pending on wsMainHandler, including reconnectRunnable. The backoff count
        // is kept, so the retries of a socket that keeps closing wait longer each time; only an
        // open resets it. Messages queued on the timer's MyHandler are not touched.
        wsMainHandler.removeCallbacksAndMessages(null);
        wsMainHandler.removeCallbacks(reconnectRunnable);
    }

    /**
     * Makes a blocking network call and is called only inside executor tasks. A missing response,
     * body or otp value yields an empty string, which makes buildWSClient return null.
     */
    private String getOtp() {
        FResponse<Map<String, String>> fResponse = AppApi.api.getWebsocketOtp().execute2();
        if (fResponse == null) {
            return "";
        }

        Map<String, String> data = fResponse.getBody();
        if (CollectionUtils2.isEmpty(data)) {
            return "";
        }
        String otp = data.get("otp");

        if (TextUtils.isEmpty(otp)) {
            return "";
        }

        return otp;
    }

    /**
     * 重连
     */
    private void reConnect() {
        // Runs only from reconnectRunnable, after a close or error. It repeats connect's gates
        // except the open-socket check.
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            isConnecting = false;
            return;
        }
        if (!AppLifecycleWatcher.appInForeground) {
            isConnecting = false;
            return;
        }
        if(isConnecting) {
            return;
        }
        // closeConnect resets isConnecting and isManualClose, so both are set only after it
        // returns; setting them first would let the close undo them.
        closeConnect();
        isConnecting = true;
        isManualClose = false;
        // Building and connecting run on the executor because getOtp and connectBlocking block. On
        // a null client the in-flight flag is cleared, so the next timer tick can try again.
        ThreadUtils.EXECUTOR.submit(() -> {
            wsClient = buildWSClient(getOtp());
            if (wsClient != null) {
                try {
                    wsClient.connectBlocking();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else isConnecting = false;
        });
    }

    /**
     * Schedules reconnectRunnable after RECONNECT_INTERVAL × reconnectCount and then increments
     * the count, so attempts wait 0 s, 10 s, 20 s and so on, up to 120 s. It does not check
     * isConnecting; reConnect does that when the delay ends.
     */
    private void tryReconnect() {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            isConnecting = false;
            return;
        }
        if (!AppLifecycleWatcher.appInForeground) {
            isConnecting = false;
            return;
        }
        long reconnectTime = RECONNECT_INTERVAL * reconnectCount;
        wsMainHandler.postDelayed(reconnectRunnable, reconnectTime > RECONNECT_MAX_TIME ? RECONNECT_MAX_TIME : reconnectTime);
        reconnectCount++;
    }


    /**
     * 正常关闭连接
     */
    public void closeConnect() {
        // Setting isManualClose first means an onError raised while closing returns without a
        // retry. onClose of the detached client already stops at its own identity check.
        isManualClose = true;
        isConnecting = false;
        cancelReconnect();
        // The field is swapped to null on the caller's thread, and the blocking close runs on the
        // executor. The caller never waits, and a new client can be assigned at once.
        WebSocketClient client = wsClient;
        wsClient = null;
        ThreadUtils.EXECUTOR.submit(() -> {
            if (client != null) {
                try {
                    client.closeBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 连接
     */
    public void connect() {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            isConnecting = false;
            return;
        }
        if (!AppLifecycleWatcher.appInForeground) {
            isConnecting = false;
            return;
        }
        // An attempt already in flight wins, so a later call returns without effect.
        if (isConnecting) {
            return;
        }
        // Nothing to do while the current socket is open and connected; this is what lets the 5 s
        // timer tick pass without effect while the link is up.
        if (wsClient != null && wsClient.isOpen() && wsClient.getSocket().isConnected()) {
            isConnecting = false;
            LogUtils.debug("wsClient isConnected is true");
            return;
        }
        LogUtils.debug("wsClient isConnected is connect");
        // Same ordering as in reConnect: both flags are set only after closeConnect has reset
        // them.
        closeConnect();
        isConnecting = true;
        isManualClose = false;
        ThreadUtils.EXECUTOR.submit(() -> {
            wsClient = buildWSClient(getOtp());
            if (wsClient != null) {
                try {
                    wsClient.connectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else isConnecting = false;
        });
    }

    /**
     * 发送心跳包
     */
    void sendHeartbeat() {
    }

    /**
     * 返回数据分发
     *
     * @param message 返回数据
     */
    abstract void dispatchMessage(String message);

    /**
     * 分发到各个需要处理数据的指定接口中去
     *
     * @param message  返回数据
     * @param callBack 回调
     * @param <T>      data data类型
     */
    <T> void dispatchMessage(final T message, final IWSCallBack callBack) {
        // A null message is delivered as null, and a String is parsed from JSON into the
        // callback's type, or passed as is when that type is String. A failed parse is dropped,
        // and any other non-null message reaches no callback. Delivery always goes through
        // ThreadUtils.post.
        if (callBack != null) {

            if (message == null) {
                ThreadUtils.post(() -> callBack.onWSReceived(null));
                return;
            }

            if (message instanceof String) {
                // The target type is taken from the callback's class through GenericTypeUtil, so
                // the callback decides how the text is decoded.
                Type type = GenericTypeUtil.getGenericType(callBack.getClass());
                if (type == String.class) {
                    ThreadUtils.post(() -> callBack.onWSReceived(message));
                    return;
                }

                final Object data = JsonUtils.fromJson((String) message, type);

                if (data == null) {
                    return;
                }
                ThreadUtils.post(() -> callBack.onWSReceived(data));
            }
        }
    }

    public String getWsUrl() {
        return wsUrl;
    }

    /**
     * Returns the "t" field of the JSON frame, or null for empty text or an empty map.
     */
    String parseMessageChannel(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        Map data = JsonUtils.toMap(message);
        if (CollectionUtils2.isEmpty(data)) {
            return null;
        }
        return (String) data.get("t");
    }

    /**
     * Returns the "d" field only when "t", "ct" and "d" are all non-empty. For example, a frame
     * without "ct" yields null even if it carries "d".
     */
    String parseMessageDataJson(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        Map data = JsonUtils.toMap(message);
        if (CollectionUtils2.isEmpty(data)) {
            return null;
        }
        if (TextUtils.isEmpty((String) data.get("t"))) {
            return null;
        }
        if (TextUtils.isEmpty((String) data.get("ct"))) {
            return null;
        }
        String d = (String) data.get("d");
        if (TextUtils.isEmpty(d)) {
            return null;
        }
        return d;
    }

    /**
     * Only an unavailable network or empty text stops a send here. The client is captured before
     * queuing, so the send targets the socket that is current at call time; it is skipped if that
     * client is null or no longer open when the task runs.
     */
    void sendMessage(String message) {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            isConnecting = false;
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }

        LogUtils.i("wsMessage", "message---->"+message);

        WebSocketClient client = wsClient;
        ThreadUtils.EXECUTOR.submit(() -> {
            if (client != null && client.isOpen()) {
                client.send(message);
            }
        });
    }

    /**
     * The topic is remembered before sending, so even a send dropped while disconnected is
     * replayed on the next open.
     */
    void sendSubMessage(String topics) {
        if (TextUtils.isEmpty(topics)) {
            return;
        }
        subMessages.add(topics);
        sendMessage(WSMsgBuilder.buildSubMsg(topics));
    }

    /**
     * The topic is forgotten first so it is not replayed on a later open; the unsub frame is then
     * sent if connected.
     */
    void sendUnSubMessage(String topics) {
        if (TextUtils.isEmpty(topics)) {
            return;
        }
        subMessages.remove(topics);
        sendMessage(WSMsgBuilder.buildUnSubMsg(topics));
    }


    public void setWSSocketOpenListener(WSSocketOpenListener wsSocketOpenListener) {
        this.wsSocketOpenListener = wsSocketOpenListener;
    }

    /**
     * Takes effect on the next build; a client that is already open keeps its old URI.
     */
    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    /**
     * stopTimer nulls both fields, so each call creates a fresh Timer and TimerTask. The first
     * tick comes after 1 s and then every 5 s, and each tick posts CONNECT before HEART_BEAT, so
     * the main looper runs connect first.
     */
    public void startTimer() {
        stopTimer();
        if (timer == null) {
            timer = new Timer();
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Message.obtain is called twice because a message already queued cannot
                        // be sent again; both go to the same main-looper handler and run in order.
                        Message message = Message.obtain();
                        message.what = HANDLER_MSG_CONNECT;
                        handler.sendMessage(message);
                        message = Message.obtain();
                        message.what = HANDLER_MSG_HEART_BEAT;
                        handler.sendMessage(message);

                    }
                };
            }
            timer.schedule(timerTask, 1000, 5000);
        }
    }

    /**
     * Can be called when no timer exists; messages already queued to MyHandler still run.
     */
    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
    }


    /**
     * A single-method listener, so a method reference such as sendEnterLiveRoom can be passed.
     */
    public interface WSSocketOpenListener {

        void onSocketOpen();
    }

}
