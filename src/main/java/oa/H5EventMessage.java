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
}
