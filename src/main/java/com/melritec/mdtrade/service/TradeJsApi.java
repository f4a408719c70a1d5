/*
 * Exposes two JavaScript-callable methods that let a web page share an order reward.
 * lbOrderRewardShare validates the share data, shows loading and loads capture_url into a newly
 * created LBWebView with request headers. lbOrderRewardCaptureFinish resizes this API's own
 * webView to the requested dp size, waits 500 ms, captures it as a bitmap and opens a third-party
 * share dialog with a preview. From that dialog the user can open a poster image share or post to
 * the community, and the community paths report success to JS once the comment service returns a
 * result. UI work is posted to the main thread because JavascriptInterface methods are invoked off
 * the UI thread.
 */
package com.melritec.mdtrade.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.CommunityShare;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.dialog.ImageShareDialog;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.core.uitls.FileUtils;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.LbWebViewClient;
import com.melritec.common.webview.WebCookieManager;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.mdtrade.data.entity.OrderRewardShare;
import com.melritec.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;

import share.ShareContent;

import callback.AddArticleCallback;

import wendu.dsbridge.CompletionHandler;

public class TradeJsApi extends BaseJsApi {

    public static final String jsApiName = "TradeJsApi";

    /**
     * BaseJsApi keeps the web view, activity and lifecycle; the methods below use its activity and
     * webView fields.
     */
    public TradeJsApi(LBWebView contentView, Activity activity, Lifecycle lifecycle) {
        super(contentView, activity, lifecycle);
    }

    /**
     * 分享到社区后，收到回调时通知 JS
     */
    private void afterCommunityShare(CompletionHandler completionHandler) {
        // The observer needs a FragmentActivity's lifecycle; any other activity gets no success
        // callback.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        // The comment service is resolved through the registry on each call and may be absent, in
        // which case nothing is observed.
        CommentService commentService = CommentApiRegistry.instance.getCommentService().navigate().get();
        if (commentService == null) {
            return;
        }
        commentService.observeLifecycle(((FragmentActivity) activity).getLifecycle(), new AddArticleCallback() {
            @Override
            public void onResult(Object o) {
                // A null result is ignored and JS is not told. Any non-null result counts as
                // success and is sent with no data.
                if (o == null) {
                    return;
                }
                callbackSuccess(completionHandler, null);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @SensorsDataInstrumented
    private void shareToCommunity(OrderRewardShare share, CompletionHandler completionHandler, View view) {
        CommentService commentService = CommentApiRegistry.instance.getCommentService().navigate().get();
        // If the comment service is missing or disabled, the click is only tracked and no page
        // opens.
        if (commentService == null || !commentService.isEnabled()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CommunityShare communityShare = new CommunityShare();
        // The reward's share fields map one to one onto the community post: title, description,
        // link and thumbnail.
        communityShare.setTitle(share.share_title);
        communityShare.setDescr(share.share_text);
        communityShare.setUrl(share.share_url);
        communityShare.setThumbImageUrl(share.share_image_url);
        commentService.openPage(activity, communityShare);
        // The result observer is attached after the page opens, so JS learns when the post is
        // made.
        afterCommunityShare(completionHandler);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCommunityShareClick(CompletionHandler completionHandler, View view) {
        afterCommunityShare(completionHandler);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showImageShare(Bitmap bitmap, CompletionHandler completionHandler, View view) {
        if (!(activity instanceof FragmentActivity)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ImageShareDialog dialog = new ImageShareDialog(bitmap, null, null, false, 999, null, null);
        // The poster dialog's community button only registers the result observer; it does not
        // open the comment page itself.
        dialog.setOnCommunityShareListener(view1 -> onCommunityShareClick(completionHandler, view1));
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showCaptureShare(OrderRewardShare share, CompletionHandler completionHandler) {
        // This runs 500 ms after being posted, so the activity may already be gone; in that case
        // nothing happens, not even hideLoading.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Loading is hidden before the capture, so it also disappears when capture fails and no
        // dialog appears.
        hideLoading();
        // Renders webView into a bitmap at exactly the requested width and height, converted from
        // dp to pixels. This matches the size set in lbOrderRewardCaptureFinish.
        Bitmap bitmap = ImageUtils.captureView(webView, View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(share.width), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(share.height), View.MeasureSpec.EXACTLY));
         // When capture yields null, no dialog opens and the completion handler is never called.
         if(bitmap != null) {
             ImageUtils.saveBitmap(bitmap, FileUtils.getShareImagePath());
             ShareContent content = ShareUtils.createShareContent();
             content.title = share.share_title;
             content.text = share.share_text;
             content.drawableResUrl = share.share_image_url;
             content.setTargetUrl(share.share_url);
             content.customQrCode = true;
             ThirdShareDialog thirdShareDialog = ThirdShareDialog.newInstance(content, false, false, share.support_dynamic_forwarding, true);
             // The community entry is wired only when the page allows dynamic forwarding, the same
             // flag passed to the dialog above.
             if (share.support_dynamic_forwarding) {
                 thirdShareDialog.setOnCommunityClickListener(view -> shareToCommunity(share, completionHandler, view));
             }
             thirdShareDialog.setOnPosterClickListener(view -> showImageShare(bitmap, completionHandler, view));
             // Once the dialog's view exists, a preview holding the captured bitmap is added to
             // its content layout. That layout is pinned to the bottom with 24 dp margins on all
             // four sides.
             thirdShareDialog.setOnViewCreated(() -> {
                 View view = LayoutInflater.from(thirdShareDialog.getContentLayout().getContext()).inflate(R.layout.trade_layout_reward_capture_iv, null);
                 // Setting a click listener makes the preview clickable, so taps on it are
                 // consumed there and only tracked.
                 view.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
                 thirdShareDialog.getContentLayout().setGravity(Gravity.BOTTOM);
                 thirdShareDialog.getContentLayout().addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) thirdShareDialog.getContentLayout().getLayoutParams();
                 params.setMarginStart(DensityUtils.dp2px(24.0F));
                 params.setMarginEnd(DensityUtils.dp2px(24.0F));
                 params.bottomMargin = DensityUtils.dp2px(24.0F);
                 params.topMargin = DensityUtils.dp2px(24.0F);
                 thirdShareDialog.getContentLayout().setLayoutParams(params);
                 ImageView imageView = view.findViewById(R.id.iv_capture);
                 imageView.setImageBitmap(bitmap);
             });
            thirdShareDialog.show(activity);
        }
    }

    private void measureAndLayout(View view, int width, int height, int measureSpecWidth, int measureSpecHeight) {
        // Measures the view with the given sizes and modes, then lays it out at the origin with
        // its measured size, without waiting for a layout pass from the parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, measureSpecWidth), View.MeasureSpec.makeMeasureSpec(height, measureSpecHeight));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @JavascriptInterface
    public void lbOrderRewardCaptureFinish(Object object, CompletionHandler completionHandler) {
        // A null parse result is reported through callbackError and ends the call.
        OrderRewardShare share = parseParams(object, OrderRewardShare.class);
        if (share == null) {
            callbackError(completionHandler, "\u89e3\u6790 json \u5931\u8d25");
            return;
        }
        // Resizing runs on the UI thread and sets webView to the exact dp size the page asked for,
        // so the later capture has those dimensions.
        ThreadUtils.runOnUiThread(() -> measureAndLayout(webView, DensityUtils.dp2px(share.width), DensityUtils.dp2px(share.height), View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY));
        // The capture runs 500 ms after the resize is posted. This method never completes the
        // handler; only the community share paths do.
        ThreadUtils.postDelayed(() -> showCaptureShare(share, completionHandler), 500L);
        object.toString();
    }

    @JavascriptInterface
    public void lbOrderRewardShare(Object object, CompletionHandler completionHandler) {
        OrderRewardShare share = parseParams(object, OrderRewardShare.class);
        if (share == null) {
            callbackErrorCode(completionHandler, "\u89e3\u6790 json \u5931\u8d25", -1);
            return;
        }
        // Both URLs are required: share_url becomes the shared link and capture_url is the page to
        // load. If either is empty, the call fails with code -1.
        if (TextUtils.isEmpty(share.share_url) || TextUtils.isEmpty(share.capture_url)) {
            callbackErrorCode(completionHandler, "\u6570\u636e\u4e3a\u7a7a", -1);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TradeJsApi.this.showLoading();
                // A separate web view is created for the capture page; it is not the webView this
                // API is bound to, and nothing here attaches it to a layout.
                LBWebView webView = new LBWebView(activity);
                WebUrlUtils.setupWebView(webView);
                webView.setWebViewClient(new LbWebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // Loading is hidden here only on a load error; otherwise this method
                        // leaves it showing.
                        TradeJsApi.this.hideLoading();
                    }
                });
                // The capture page gets LBJsApi bound to it, not TradeJsApi.
                WebUrlUtils.bindJsApi(activity, webView, LBJsApi.class);
                String url = share.capture_url;
                // The header key joins the device id with the current time in milliseconds, so
                // each call builds it from a fresh value.
                HashMap<String, String> headers = WebCookieManager.instance.getHeader(com.melritec.core.uitls.AppUtils.getDeviceId() + System.currentTimeMillis());
                JSHookAop.loadUrl(webView, url, headers);
                webView.loadUrl(url, headers);
            }
        });
        object.toString();
        // Success is reported as soon as the load is scheduled, before the capture page has loaded
        // or anything has been shared.
        callbackSuccess(completionHandler, null);
    }
}
