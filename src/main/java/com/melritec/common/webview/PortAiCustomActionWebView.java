package com.melritec.common.webview;

import android.content.Context;
import android.util.AttributeSet;

/** The web view of community posts (an LBWebView); its text selection offers the assistant's actions. */
public class PortAiCustomActionWebView extends LBWebView {
    public PortAiCustomActionWebView(Context context) {
        super(context);
    }

    public PortAiCustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
