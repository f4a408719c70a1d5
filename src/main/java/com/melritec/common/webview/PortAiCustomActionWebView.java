package com.melritec.common.webview;

import android.content.Context;
import android.util.AttributeSet;

/** The app's web view for article pages (the page's text selection may offer the AI actions). */
public class PortAiCustomActionWebView extends LBWebView {

    public PortAiCustomActionWebView(Context context) {
        super(context);
    }

    public PortAiCustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
