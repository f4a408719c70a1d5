package com.melritec.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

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
        init(true);
    }

    public LBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true);
    }

    public LBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, true);
    }

    /** initClient false leaves the web chrome client unset (the owner sets its own). */
    public LBWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean initClient) {
        super(context, attrs);
        init(initClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(boolean initClient) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        if (initClient) {
            setWebChromeClient(new LbWebChromeClient());
        }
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
        if (getViewPagerParentView() != null) {
            handleVerticalScrollEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /** Inside a pager: the page keeps the touch while touched and gives it back on release. */
    protected void handleVerticalScrollEvent(MotionEvent event) {
        boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        getViewPagerParentView().requestDisallowInterceptTouchEvent(!release);
    }

    /** The holder of the page's pager container, when the page sits in a pager (else null). */
    protected ViewParent getViewPagerParentView() {
        return touchConflictParent == null ? null : touchConflictParent.getParent();
    }
}
