package oa;

import org.json.JSONObject;

/** A web page's notice to the native screens (lbNotify): its key and the value it carries. */
public class H5EventMessage {

    private final String name;
    private JSONObject data;

    public H5EventMessage(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public JSONObject getData() {
        return data;
    }

    public void setValue(JSONObject value) {
        this.data = value;
    }

    /** The page asks the native screens to load their data again ({"key": "refresh"}). */
    public boolean isNeedRefresh() {
        return "refresh".equals(name);
    }

    /** The page's session ended and the member signed in again ({"key": "login"}). */
    public boolean isNeedLogin() {
        return "login".equals(name);
    }

    /** The page's flow ended ({"key": "finish"}). */
    public boolean isFinished() {
        return "finish".equals(name);
    }

    /** The flow ended by the member's cancel ({"key": "finish", "value": {"cancel": true}}). */
    public boolean isCanceled() {
        return data != null && data.optBoolean("cancel");
    }
}
