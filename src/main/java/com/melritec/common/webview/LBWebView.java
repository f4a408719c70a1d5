package com.melritec.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wendu.dsbridge.DWebView;

/**
 * The app's web view: a DSBridge web view (pages call the JS APIs added with
 * addJavascriptObject) with the app's settings.
 */
public class LBWebView extends DWebView {

    private View touchConflictParent;
    private web.PageCallback pageCallback;

    public LBWebView(Context context) {
        super(context);
        init();
    }

    public LBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new LbWebChromeClient());
    }

    /** Told of the page's progress, its end and its failure (through the app's web view clients). */
    public void setOnPageCallback(web.PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    web.PageCallback getPageCallback() {
        return pageCallback;
    }

    /**
     * Inside a pager ([parent] holds it), the page keeps the touch while it scrolls, so the pager
     * does not take horizontal drags meant for the page.
     */
    public void setFixInViewpagerTouchConflict(boolean fix, View parent) {
        touchConflictParent = fix ? parent : null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchConflictParent != null && touchConflictParent.getParent() != null) {
            boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
            touchConflictParent.getParent().requestDisallowInterceptTouchEvent(!release);
        }
        return super.onTouchEvent(event);
    }
}
