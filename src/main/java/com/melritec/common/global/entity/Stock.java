package com.melritec.common.global.entity;

/** A security as lists and search return it, with its quote. */
public class Stock extends BaseStock {
    private String prev_close;
    /** The page template of the security, as text. */
    private String tpl;
    /** The kind of security (as the search returns it). */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

    public String getPrev_close() {
        return prev_close;
    }

    public void setPrev_close(String prev_close) {
        this.prev_close = prev_close;
    }
}
