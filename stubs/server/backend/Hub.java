package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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
 * "unsub"); {@link #publish} pushes a message to every subscriber of a topic, usually one made by
 * {@link #message}. Other actions go to
 * the handlers areas add with {@link #onAction}.
 *
 * Binary frames (the engine stand-in's quote and trade sockets) are [u32 command][u32 sequence]
 * [u32 code][body]: a request is answered by the handler added with {@link #onCommand} under the
 * same sequence (code 0, or the code of a {@link Backend.Fail}); {@link #push} sends sequence 0.
 */
public final class Hub extends WebSocketServer {

    private final Map<WebSocket, Set<String>> topics = new ConcurrentHashMap<>();
    private final Map<String, BiConsumer<WebSocket, JSONObject>> actions = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<BiConsumer<WebSocket, String>> subscribeListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Command> commands = new ConcurrentHashMap<>();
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

    /** Answers one binary command: the request body in, the answer body out. */
    public interface Command {
        byte[] handle(WebSocket conn, byte[] body) throws Exception;
    }

    public void onCommand(int command, Command handler) {
        commands.put(command, handler);
    }

    /** The handler of a command (a test wraps it to watch it). */
    public Command command(int command) {
        return commands.get(command);
    }

    /** Subscribes a connection to a topic (for binary subscribe commands). */
    public void subscribe(WebSocket conn, String topic) {
        if (topic.startsWith("order.") && !topic.equals("order." + conn.getAttachment())) {
            return;
        }
        if (topics.computeIfAbsent(conn, c -> ConcurrentHashMap.newKeySet()).add(topic)) {
            for (BiConsumer<WebSocket, String> l : subscribeListeners) {
                l.accept(conn, topic);
            }
        }
    }

    public void unsubscribe(WebSocket conn, String topic) {
        Set<String> mine = topics.get(conn);
        if (mine != null) {
            mine.remove(topic);
        }
    }

    /** Pushes a binary frame (sequence 0) to every subscriber of the topic; returns how many got it. */
    public int push(String topic, int command, byte[] body) {
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> e : topics.entrySet()) {
            if (e.getValue().contains(topic) && e.getKey().isOpen()) {
                e.getKey().send(frame(command, 0, 0, body));
                sent++;
            }
        }
        return sent;
    }

    public static byte[] frame(int command, int sequence, int code, byte[] body) {
        return ByteBuffer.allocate(12 + body.length).putInt(command).putInt(sequence).putInt(code).put(body).array();
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        int command = frame.getInt();
        int sequence = frame.getInt();
        frame.getInt();
        byte[] body = new byte[frame.remaining()];
        frame.get(body);
        Command handler = commands.get(command);
        byte[] answer;
        int code = 0;
        try {
            if (handler == null) {
                throw new Backend.Fail(404, 404, "no such command: " + command);
            }
            answer = handler.handle(conn, body);
        } catch (Backend.Fail f) {
            code = f.code;
            answer = String.valueOf(f.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        conn.send(frame(command, sequence, code, answer == null ? new byte[0] : answer));
    }

    /** Told of each new subscription (connection, topic), e.g. to push the current state. */
    public void onSubscribe(BiConsumer<WebSocket, String> listener) {
        subscribeListeners.add(listener);
    }

    /**
     * A text push as the app's websocket managers read it: {"t": topic, "ct": content type,
     * "d": the data as a JSON string}.
     */
    public static String message(String topic, Object data) {
        return Backend.json(Backend.obj("t", topic, "ct", "json",
                "d", data instanceof String ? data : Backend.json(data)));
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

    /**
     * The member is known from the one-time password cookie (otp=..., from /v1/websocket/otp) or
     * the authorization header; private topics (order.MEMBER_ID) are theirs alone.
     */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        topics.put(conn, ConcurrentHashMap.newKeySet());
        String cookie = handshake.getFieldValue("cookie");
        Long member = null;
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            if (part.trim().startsWith("otp=")) {
                member = Config.otps.remove(part.trim().substring(4));
            }
        }
        Accounts.Member m = Accounts.byToken(handshake.getFieldValue("authorization"));
        if (member == null && m != null) {
            member = m.id;
        }
        conn.setAttachment(member);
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
        if ("sub".equals(action) && list != null) {
            for (Object t : list) {
                subscribe(conn, String.valueOf(t));
            }
        } else if ("unsub".equals(action) && list != null) {
            for (Object t : list) {
                unsubscribe(conn, String.valueOf(t));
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
