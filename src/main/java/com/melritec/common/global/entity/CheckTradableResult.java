package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Whether a security may be traded by the account: a China Connect mark, and the message to show
 * as an alert (with its buttons) or as a toast.
 */
public class CheckTradableResult implements Serializable {
    private String counter_id;
    private boolean is_cnconnect;
    private boolean is_alert;
    private boolean is_toast;
    private String msg;
    private List<TradableOperationButton> buttons = new ArrayList<>();

    public String getCounter_id() {
        return counter_id;
    }

    public void setCounter_id(String counter_id) {
        this.counter_id = counter_id;
    }

    public boolean isIs_cnconnect() {
        return is_cnconnect;
    }

    public void setIs_cnconnect(boolean is_cnconnect) {
        this.is_cnconnect = is_cnconnect;
    }

    public boolean isIs_alert() {
        return is_alert;
    }

    public void setIs_alert(boolean is_alert) {
        this.is_alert = is_alert;
    }

    public boolean isIs_toast() {
        return is_toast;
    }

    public void setIs_toast(boolean is_toast) {
        this.is_toast = is_toast;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TradableOperationButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<TradableOperationButton> buttons) {
        this.buttons = buttons;
    }
}
