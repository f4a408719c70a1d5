// Stand-in for DSBridge-Android (wendu.dsbridge, not served by Maven Central): a WebView whose page calls the methods (marked @JavascriptInterface) of the objects
// added under a namespace, as "namespace.method", through the "_dsbridge" interface, and that calls
// the page's handlers. The bridge protocol (JSON {"data":..,"_dscbstub":..} in, {"code":..,"data":..}
// out, window._handleMessageFromNative for calls to the page) is the library's.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> pendingCalls = new ArrayList<>();
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new InnerJavascriptInterface(), BRIDGE_NAME);
        // The "_dsb" object added here answers only hasNativeMethod, dsinit and returnValue.
        // DSBridge-Android's internal object also takes closePage and
        // disableJavascriptDialogBlock, so a page calling either of those gets code -1 from this
        // stub.
        addJavascriptObject(new InternalApi(), "_dsb");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                data.put(arg);
            }
        }
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", id);
            info.put("data", data.toString());
        } catch (JSONException ignored) {
        }
        if (pendingCalls != null) {
            pendingCalls.add(info.toString());
        } else {
            evaluate("window._handleMessageFromNative(" + info + ")");
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public void hasJavascriptMethod(String handlerName, OnReturnValue<Boolean> existCallback) {
        callHandler("_hasJavascriptMethod", new Object[]{handlerName}, existCallback);
    }

    private void evaluate(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private class InnerJavascriptInterface {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                String name = methodName.trim();
                int pos = name.lastIndexOf('.');
                String namespace = pos == -1 ? "" : name.substring(0, pos);
                final String method = name.substring(pos + 1);
                Object jsb = javaScriptNamespaceInterfaces.get(namespace);
                if (jsb == null) {
                    return ret.toString();
                }
                Object arg = null;
                String callback = null;
                JSONObject args = new JSONObject(argStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                if (args.has("data")) {
                    arg = args.get("data");
                }
                Method m = null;
                boolean async = false;
                try {
                    m = jsb.getClass().getMethod(method, Object.class, CompletionHandler.class);
                    async = true;
                } catch (NoSuchMethodException e) {
                    try {
                        m = jsb.getClass().getMethod(method, Object.class);
                    } catch (NoSuchMethodException ignored) {
                    }
                }
                if (m == null || m.getAnnotation(JavascriptInterface.class) == null) {
                    return ret.toString();
                }
                m.setAccessible(true);
                if (async) {
                    final String cb = callback;
                    m.invoke(jsb, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            answer(retValue, true);
                        }

                        @Override
                        public void complete() {
                            answer(null, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            answer(value, false);
                        }

                        private void answer(Object retValue, boolean complete) {
                            try {
                                JSONObject r = new JSONObject();
                                r.put("code", 0);
                                r.put("data", retValue);
                                if (cb != null) {
                                    String script = cb + "(" + r + ".data);";
                                    if (complete) {
                                        script += "delete window." + cb;
                                    }
                                    evaluate(script);
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                    });
                    ret.put("code", 0);
                } else {
                    Object retData = m.invoke(jsb, arg);
                    ret.put("code", 0);
                    ret.put("data", retData);
                }
            } catch (Exception e) {
                // a malformed call or a throwing method answers code -1
            }
            return ret.toString();
        }
    }

    /** The bridge's own namespace "_dsb": the page says it is ready and hands back answers. */
    private class InternalApi {
        @JavascriptInterface
        public Object hasNativeMethod(Object args) throws JSONException {
            JSONObject jsonObject = (JSONObject) args;
            // Only "name" is read here. The page's "type" ("all", "syn" or "asyn") is ignored, so
            // any method with that name and @JavascriptInterface gives true. DSBridge-Android also
            // checks that the method's synchronous or asynchronous form matches that type.
            String name = jsonObject.getString("name").trim();
            int pos = name.lastIndexOf('.');
            Object jsb = javaScriptNamespaceInterfaces.get(pos == -1 ? "" : name.substring(0, pos));
            if (jsb == null) {
                return false;
            }
            for (Method m : jsb.getClass().getMethods()) {
                if (m.getName().equals(name.substring(pos + 1)) && m.getAnnotation(JavascriptInterface.class) != null) {
                    return true;
                }
            }
            return false;
        }

        @JavascriptInterface
        public void dsinit(Object args) {
            mainHandler.post(() -> {
                List<String> calls = pendingCalls;
                pendingCalls = null;
                if (calls != null) {
                    for (String info : calls) {
                        evaluate("window._handleMessageFromNative(" + info + ")");
                    }
                }
            });
        }

        @JavascriptInterface
        @SuppressWarnings("unchecked")
        public void returnValue(final Object obj) {
            mainHandler.post(() -> {
                try {
                    JSONObject jsonObject = (JSONObject) obj;
                    int id = jsonObject.getInt("id");
                    boolean isCompleted = jsonObject.getBoolean("complete");
                    OnReturnValue handler = handlerMap.get(id);
                    Object data = jsonObject.has("data") ? jsonObject.get("data") : null;
                    if (isCompleted) {
                        handlerMap.remove(id);
                    }
                    if (handler != null) {
                        handler.onValue(data);
                    }
                } catch (JSONException ignored) {
                }
            });
        }
    }
}
