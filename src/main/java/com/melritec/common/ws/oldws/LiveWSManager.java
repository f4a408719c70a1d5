package com.melritec.common.ws.oldws;

import com.melritec.common.ws.IWSCallBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：直播长连接管理类. A pushed frame goes to the callback added for its topic ("t"), its data
 * ("d") parsed as the callback's type.
 */
public class LiveWSManager extends BaseLiveWSManager {

    private static final LiveWSManager INSTANCE = new LiveWSManager();

    private final Map<String, IWSCallBack> callbacks = new ConcurrentHashMap<>();

    public static LiveWSManager getInstance() {
        return INSTANCE;
    }

    /** The callback of a topic; adding another replaces it. */
    public void addWSCallback(String event, IWSCallBack callBack) {
        callbacks.put(event, callBack);
    }

    @Override
    void dispatchMessage(String message) {
        String channel = parseMessageChannel(message);
        IWSCallBack callBack = channel == null ? null : callbacks.get(channel);
        if (callBack != null) {
            dispatchMessage(parseMessageDataJson(message), callBack);
        }
    }
}
