package com.melritec.common.global.entity.js;

import java.util.List;

/** lbPreviewImage: the images, the one shown first and the actions offered. */
public class JsBridgePreviewImage {
    public List<String> urls;
    public int current;
    public List<String> actions;
    public boolean showSystemNavigationBar;

    public List<String> getUrls() { return urls; }
    public int getCurrent() { return current; }
    public List<String> getActions() { return actions; }
    public boolean isShowSystemNavigationBar() { return showSystemNavigationBar; }
}
