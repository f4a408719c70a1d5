package com.melritec.common.global.entity.js;

/** lbGetNativePage: the native page (a link) to open and how. */
public class JsBridgeNativePage {
    public String page;
    public String pageConfig;
    public boolean closeOthers;
    public boolean redirect;
    public boolean animationDisabled;

    public boolean isAnimationDisabled() { return animationDisabled; }
}
