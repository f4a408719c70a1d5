package com.melritec.common.global.entity.js;

/** lbShowToast: type "success" adds the check icon; duration in seconds. */
public class JsBridgeToast {
    public String title;
    public String type;
    public int duration = 2;

    public String getTitle() { return title; }
    public String getType() { return type; }
    public int getDuration() { return duration; }
}
