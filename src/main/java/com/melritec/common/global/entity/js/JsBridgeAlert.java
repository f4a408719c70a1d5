package com.melritec.common.global.entity.js;

import java.util.List;

/** lbAlert: type 0 is an action sheet (first action cancels), 1 an alert with buttons. */
public class JsBridgeAlert {
    public int type;
    public String title;
    public String message;
    public List<AlertAction> actions;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public List<AlertAction> getActions() { return actions; }

    public static class AlertAction {
        public String title;
        public String value;

        public String getTitle() { return title; }
        public String getValue() { return value; }
    }
}
