/*
 * Joins one live trading room over the base WebSocket. subLiveTrading records the counter id and
 * subscribes a channel; start connects, starts the 5 s timer and makes every socket open send a
 * join; destroy leaves the room and tears everything down. Frames whose channel equals the
 * subscribed topic are Base64-decoded into a map whose "type" and "data" fields go to a weakly
 * held callback. Room messages (joinLive, leaveLive and the roomPing heartbeat) are skipped while
 * no counter id is set or a connect is in flight.
 */
package com.melritec.common.ws.oldws;

import android.text.TextUtils;
import android.util.Base64;

import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：直播交易长连接管理类
 */
public class LiveTradingWSManager<T> extends BaseLiveWSManager {

    /**
     * The channel last subscribed; dispatchMessage drops frames for any other channel.
     */
    private String curWsTopic;
    /**
     * Room id used in the join, leave and roomPing messages and in the default channel name; null
     * until subLiveTrading is called.
     */
    private String counterId;

    /**
     * Held weakly so the shared instance does not keep the callback's owner alive; once it is
     * collected, messages are dropped.
     */
    private WeakReference<IMessageCallBack> wSMessageCallBackWf;

    private static class SingletonHolder {
        private static final LiveTradingWSManager INSTANCE = new LiveTradingWSManager<>();

        static LiveTradingWSManager get() {
            return INSTANCE;
        }
    }

    public interface IMessageCallBack {
        void onMessageCallBack(String type, String msg);
    }

    /**
     * Returns the raw type: one shared instance regardless of T.
     */
    public static LiveTradingWSManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Default channel; for example, counter id 700 with language en gives security:700:en.
     */
    private String getCurrentChannel() {
        return String.format("%s:%s:%s", "security", counterId, LanguageUtils.getLanguage());
    }

    /**
     * The timer stops first, so no heartbeat follows leaveLive. sendExitLiveRoom captures the
     * client before closeConnect detaches it. Clearing subMessages means a later start will not
     * resubscribe old topics.
     */
    public void destroy() {
        stopTimer();
        sendExitLiveRoom();
        closeConnect();
        subMessages.clear();
    }

    @Override
    void dispatchMessage(final String message) {

        // Frames lacking "t", "ct" or "d" are ignored before any channel check.
        final String dataJsonString = parseMessageDataJson(message);
        if (TextUtils.isEmpty(dataJsonString)) {
            return;
        }
        String currentChannel = curWsTopic;
        String channel = parseMessageChannel(message);

        if (TextUtils.equals(channel, currentChannel)) {
            // "d" holds Base64 text of JSON; for example, a decoded {"type":"x","data":"y"} yields
            // callback type x and msg y.
            byte[] bytes = Base64.decode(dataJsonString.getBytes(), Base64.NO_WRAP);
            String likeContentStr = new String(bytes);
            Map<String, String> likeContentMap = JsonUtils.jsonToMap(likeContentStr);
            final String type = likeContentMap.get("type");
            final String msg = likeContentMap.get("data");
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(msg)) {
                return;
            }
            // The callback runs through ThreadUtils.post, and only if its weak reference still
            // resolves.
            final IMessageCallBack callBack = wSMessageCallBackWf != null ? wSMessageCallBackWf.get() : null;
            if (callBack != null) {
                ThreadUtils.post(() -> callBack.onMessageCallBack(type, msg));
            }
        }
    }

    void sendEnterLiveRoom() {
        // While a connection is being built the join is held back. onOpen clears isConnecting
        // before calling the open listener, so the join set up by start is still sent.
        if (TextUtils.isEmpty(counterId) || isConnecting) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("room_id", counterId);

        Map<String, Object> message = new HashMap<>();
        message.put("a", "joinLive");
        message.put("p", params);
        sendMessage(JsonUtils.toJson(message));
    }

    void sendExitLiveRoom() {
        if (TextUtils.isEmpty(counterId) || isConnecting) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("room_id", counterId);

        Map<String, Object> message = new HashMap<>();
        message.put("a", "leaveLive");
        message.put("p", params);
        sendMessage(JsonUtils.toJson(message));
    }

    /**
     * Called from the timer through MyHandler every 5 s, right after the connect request.
     */
    @Override
    void sendHeartbeat() {
        if (TextUtils.isEmpty(counterId) || isConnecting) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("room_type", "Security");
        params.put("room_id", counterId);

        Map<String, Object> message = new HashMap<>();
        message.put("a", "roomPing");
        message.put("p", params);
        sendMessage(JsonUtils.toJson(message));
    }

    /**
     * A null argument keeps the previous callback instead of clearing it.
     */
    public void setWSMessageCallBack(IMessageCallBack wSMessageCallBack) {
        if (wSMessageCallBack == null) {
            return;
        }
        this.wSMessageCallBackWf = new WeakReference<>(wSMessageCallBack);
    }

    public void start() {
        connect();
        startTimer();
        // The listener fires on every open, reconnects included, so the room is rejoined after
        // each reconnect.
        setWSSocketOpenListener(LiveTradingWSManager.this::sendEnterLiveRoom);
    }

    /**
     * Ignored without a counter id; a null or empty channel falls back to getCurrentChannel. The
     * earlier topic stays in subMessages.
     */
    public void subLiveTrading(String counterId, String channel) {
        if (TextUtils.isEmpty(counterId)) {
            return;
        }
        this.counterId = counterId;

        if (TextUtils.isEmpty(channel)) {
            channel = getCurrentChannel();
        }

        curWsTopic = channel;

        sendSubMessage(channel);
    }
}
