package com.melritec.common.uiLib.keyboard;

/** Told when the page's number keyboard shows and hides (with the input's text then). */
public interface KeyboardListener {
    void onShow();

    void onHide(String text);
}
