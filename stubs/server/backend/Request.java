package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Part of the backend stand-in: one request as a handler sees it. The query parameters, the JSON
 * body (or form fields) are merged into one parameter object; path segments come by name.
 */
public final class Request {
    public final String method;
    public final String path;
    private final HttpExchange exchange;
    private final JSONObject params = new JSONObject(true);
    private final Map<String, String> pathParams = new HashMap<>();
    private byte[] body = new byte[0];

    Request(HttpExchange exchange, List<String> names, Matcher matcher) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        for (int i = 0; i < names.size(); i++) {
            pathParams.put(names.get(i), decode(matcher.group(i + 1)));
        }
        readForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        String type = header("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && !type.contains("json") && !type.contains("form")) {
            return; // a file's bytes (uploads): read with body()
        }
        if (text.startsWith("{")) {
            params.putAll(JSON.parseObject(text));
        } else if (type != null && type.contains("multipart/form-data")) {
            readMultipart(text, type.substring(type.indexOf("boundary=") + 9));
        } else if (!text.isEmpty() && text.contains("=")) {
            readForm(text);
        }
    }

    private void readForm(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /** Text fields of a multipart body; file parts keep their size only. */
    private void readMultipart(String text, String boundary) {
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            params.put(key, part.substring(0, split).contains("filename=") ? "file:" + value.length() : value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public JSONObject params() {
        return params;
    }

    public byte[] body() {
        return body;
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public boolean has(String name) {
        Object v = params.get(name);
        return v != null && !"".equals(v);
    }

    public String str(String name) {
        Object v = params.get(name);
        return v == null ? null : String.valueOf(v);
    }

    public String str(String name, String fallback) {
        String v = str(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** A parameter that must be there; its absence answers 400. */
    public String need(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new Backend.Fail(400, 400, name + " is required");
        }
        return v;
    }

    public long num(String name, long fallback) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, 400, name + " is not a number");
        }
    }

    public double dec(String name, double fallback) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? fallback : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, 400, name + " is not a number");
        }
    }

    public boolean bool(String name) {
        return Boolean.parseBoolean(str(name)) || "1".equals(str(name));
    }

    /** A list parameter: a JSON array, a JSON array in a string, or a comma-separated string. */
    public JSONArray list(String name) {
        Object v = params.get(name);
        if (v == null) {
            return new JSONArray();
        }
        if (v instanceof JSONArray) {
            return (JSONArray) v;
        }
        String s = String.valueOf(v).trim();
        if (s.startsWith("[")) {
            return JSON.parseArray(s);
        }
        JSONArray a = new JSONArray();
        for (String item : s.split(",")) {
            if (!item.isEmpty()) {
                a.add(item);
            }
        }
        return a;
    }

    /** The token the app sends in the authorization header (a "Bearer " prefix is dropped). */
    public String token() {
        String t = header("authorization");
        if (t != null && t.startsWith("Bearer ")) {
            t = t.substring(7);
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in member of this request, or null. */
    public Accounts.Member memberOrNull() {
        return Accounts.byToken(token());
    }

    /** The logged-in member of this request; without one the answer is 401. */
    public Accounts.Member member() {
        Accounts.Member m = memberOrNull();
        if (m == null) {
            throw new Backend.Fail(401, 401, "not logged in");
        }
        return m;
    }
}
