package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/**
 * Part of the backend stand-in: the websocket server standing in for the app's quote, trade and
 * live websockets. A client subscribes with {"a":"sub","p":{"topics":[...]}} (and leaves with
 * "unsub"); {@link #publish} pushes a message to every subscriber of a topic. Other actions go to
 * the handlers areas add with {@link #onAction}.
 */
public final class Hub extends WebSocketServer {

    private final Map<WebSocket, Set<String>> topics = new ConcurrentHashMap<>();
    private final Map<String, BiConsumer<WebSocket, JSONObject>> actions = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<BiConsumer<WebSocket, String>> subscribeListeners = new CopyOnWriteArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private Hub() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
        setDaemon(true);
    }

    static Hub launch() throws InterruptedException {
        Hub hub = new Hub();
        hub.start();
        if (!hub.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("websocket server did not start");
        }
        return hub;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** Handles the client messages {"a":action,...} of one action. */
    public void onAction(String action, BiConsumer<WebSocket, JSONObject> handler) {
        actions.put(action, handler);
    }

    /** Told of each new subscription (connection, topic), e.g. to push the current state. */
    public void onSubscribe(BiConsumer<WebSocket, String> listener) {
        subscribeListeners.add(listener);
    }

    /** Sends a message to every connection subscribed to the topic; returns how many got it. */
    public int publish(String topic, Object message) {
        String text = message instanceof String ? (String) message : Backend.json(message);
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> e : topics.entrySet()) {
            if (e.getValue().contains(topic) && e.getKey().isOpen()) {
                e.getKey().send(text);
                sent++;
            }
        }
        return sent;
    }

    public boolean hasSubscribers(String topic) {
        for (Set<String> s : topics.values()) {
            if (s.contains(topic)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        topics.put(conn, ConcurrentHashMap.newKeySet());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        topics.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        if (msg == null) {
            return;
        }
        String action = msg.getString("a");
        JSONObject p = msg.getJSONObject("p");
        JSONArray list = p == null ? null : p.getJSONArray("topics");
        Set<String> mine = topics.computeIfAbsent(conn, c -> ConcurrentHashMap.newKeySet());
        if ("sub".equals(action) && list != null) {
            for (Object t : list) {
                if (mine.add(String.valueOf(t))) {
                    for (BiConsumer<WebSocket, String> l : subscribeListeners) {
                        l.accept(conn, String.valueOf(t));
                    }
                }
            }
        } else if ("unsub".equals(action) && list != null) {
            for (Object t : list) {
                mine.remove(String.valueOf(t));
            }
        } else if (action != null && actions.containsKey(action)) {
            actions.get(action).accept(conn, msg);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
