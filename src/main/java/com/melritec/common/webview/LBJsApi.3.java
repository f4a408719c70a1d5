package com.melritec.common.webview;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.debug.ScanActivity;
import com.melritec.common.global.entity.js.JsBridgeCalendar;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.global.entity.js.JsBridgeNavigationLoading;
import com.melritec.common.global.entity.js.JsBridgePreviewImage;
import com.melritec.common.global.entity.js.JsBridgeRefresh;
import com.melritec.common.global.entity.js.JsBridgeScan;
import com.melritec.common.global.entity.js.JsBridgeToast;
import com.melritec.common.global.entity.js.JsPopupItemBean;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.adapter.JsPopupListAdapter;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.DefaultLifecycleObserver;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.CalendarDialog;
import com.melritec.common.webview.helper.VideoIntentHelper;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.image.ImageSource;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.DensityUtils2;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.MediaBitmapUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.KeyboardUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import global.longbridge.libpierui.popup.RelativePopupWindow;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import account.AccountItemListener;
import appcontext.AppContextHolder;
import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {

    protected boolean allowBack;

    private boolean backGestureEnabled;
    private CommonDialog commonDialog;
    private AccountItemListener accountItemListener;
    private DefaultLifecycleObserver lifecycleObserver;
    private String currentValue;
    private int uploadIndex;
    private int uploadedProgress;
    private int totalProgress;
    public JsBridgeHandler bridgeHandler;
    public WebViewHelper webViewHelper;
    public CloseListener closeListener;

    /**
     * Static callbacks are shared by every instance, so the most recent assignment wins.
     */
    public static TextConfigCallback globalListener;
    public static ImageResultCallback captureListener;
    public static final int MAX_SELECT_COUNT = 35;

    private final MarketService marketService;
    private final AccountService accountService;
    private final TradeService tradeService;
    private final WealthService wealthService;
    private final NewsService newsService;
    private final GlobalCommentService globalCommentService;

    private void requestPermissionThen(Object args, CompletionHandler callback) {

        // Without an AppCompatActivity host nothing runs and the callback gets no reply.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        // On API 33 and above the storage permission request is skipped and the task runs
        // directly. Below that, RxPermissions needs a FragmentActivity host, which the
        // AppCompatActivity check above guarantees.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            postPendingTask(args, callback);
        } else {
            RxPermissions permissions = new RxPermissions((FragmentActivity) activity);

            permissions.request(PermissionUtils.PermissionChecker.storagePermissions())
                    .Z3(AndroidSchedulers.mainThread())
                    .H5(AndroidSchedulers.mainThread())
                    .C5(aBoolean -> onStoragePermissionResult(args, callback, aBoolean));
        }
    }

    private void postCleanup() {
        try {
            // Cleanup is posted rather than run inline. A failure to post is only printed.
            ThreadUtils.post(() -> cleanup());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the upload size for a recorded video. When no size is passed, it is read from the file
     * at path. If the long side is 720 or less, the size is kept. Otherwise the long side becomes
     * 1280 when it exceeds 2000 and 640 when it does not, and the short side is scaled to match.
     * For example, 1920x1080 becomes 640x360. An unknown or non-positive size gives 480x640.
     */
    private Size scaleSize(Size videoSize, String path) {
        videoSize = videoSize == null ? MediaBitmapUtils.getVideoFrameSize(path) : videoSize;
        int width;
        int height;
        if (videoSize.getWidth() > 0 && videoSize.getHeight() > 0) {
            /*长边超过720时等比缩放到640,超过2000时缩放到1280*/
            if (Math.max(videoSize.getWidth(), videoSize.getHeight()) <= 720) {
                width = videoSize.getWidth();
                height = videoSize.getHeight();
            } else if (videoSize.getWidth() > videoSize.getHeight()) {
                width = videoSize.getWidth() > 2000
                        ? 1280 : 640;
                height = width * videoSize.getHeight() / videoSize.getWidth();
            } else {
                height = videoSize.getHeight() > 2000 ?
                        1280 : 640;
                width = height * videoSize.getWidth() / videoSize.getHeight();
            }
            // Integer division can truncate the short side and skew the aspect ratio. Only an
            // exact ratio is kept: 1920x1080 gives 640*1080 == 360*1920, so 640x360 stays.
            // 1001x700 gives a short side of 447, which does not match, so the original 1001x700
            // is used.
            if (width * videoSize.getHeight() != height * videoSize.getWidth()) {
                width = videoSize.getWidth();
                height = videoSize.getHeight();
            }
        } else {
            width = 480;
            height = 640;
        }
        return new Size(width, height);
    }

    private void shareContent(Object args, CompletionHandler callback) {
        JSONObject json = (JSONObject) args;

        // A null argument is answered with the params error and code -3.
        if (json == null) {
            respondError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
            return;
        }

        String content = "";
        int type = 0;
        JSONArray highlight_contents = null;
        try {
            content = json.getString("content");
            type = json.getInt("type");
            highlight_contents = json.getJSONArray("highlighted_contents");
        } catch (JSONException e) {
            respondError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
        }

        AccountService service = (AccountService) RouteTable.instance.accountServiceRoute().navigation().service();

        List<String> entryHighlightList = JsonUtils.toStringList(highlight_contents);
        Map<String, String> callbackMap = new HashMap<>();

        ContentTask task = new ContentTask(this, service, "", content, entryHighlightList, "", type, callbackMap, callback
        );

        // The share task runs 300 ms later on the thread helper.
        ThreadUtils.postDelayed(task, 300);
    }

    private void showPopupList(Context context, View view, List<JsBridgeNativeBar.TextConfig> configs) {
        //加载布局文件
        View popview = LayoutInflater.from(context).inflate(com.melritec.common.R.layout.common_js_view_popup_list, null);
        final RelativePopupWindow popupWindow = new RelativePopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popview);
        // A non-null background lets the popup window close on outside touches. Transparent keeps
        // the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = popview.findViewById(com.melritec.common.R.id.common_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<JsPopupItemBean> jsPopupItemBeans = new ArrayList<>();
        for (int index = 0; index < configs.size(); index++) {
            JsBridgeNativeBar.TextConfig bean1 = configs.get(index);
            // Hidden entries are left out of the list that is shown.
            if (bean1.isHidden()) {
                continue;
            }
            JsPopupItemBean bean = new JsPopupItemBean();
            bean.setDisplayStr(bean1.getTitle());
            bean.setIconConfig(bean1.getIcon());
            jsPopupItemBeans.add(bean);
        }

        BaseQuickAdapter adapter = new JsPopupListAdapter(com.melritec.common.R.layout.common_js_item_pop, jsPopupItemBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onTextConfigSelected(popupWindow, configs, adapter1, view1, position));

        popupWindow.showOnAnchor(view, 2, 4, DensityUtils2.dip2px(5), DensityUtils.dp2px(-10), true);
    }

    private LinearLayout createRightContainer(CustomTitleBar titleBar) {
        LinearLayout parent = new LinearLayout(titleBar.getContext());
        parent.setId(com.melritec.common.R.id.jsbridge_nativebar_right_id);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        ((RelativeLayout) titleBar.findViewById(com.melritec.common.R.id.title_rl_main)).addView(parent);

        // The parent's layout params exist only after addView. Adding the view to a RelativeLayout
        // makes them RelativeLayout.LayoutParams, which is why this cast holds.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        // The container sits just before the title bar's own right button and is centred
        // vertically.
        layoutParams.addRule(RelativeLayout.START_OF, com.melritec.common.R.id.title_bar_right);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        parent.setLayoutParams(layoutParams);
        return parent;
    }

    public interface StringCallback {
        void onCaptchaResult(String json);
    }

    public interface ImageUploadCallback2 {

        void onSuccess(JSONObject jsonObject);

        void onProgress(long currentSize, long totalSize, int p);

        void onFail();
    }

    private void hideKeyboard(CompletionHandler callback) {
        KeyboardUtils.hideKeyboard(activity);
        respond(callback, "");
    }

    private void notifyUploadProgress(String progressFunctionName, int progress) {
        JSONObject jsonObject = new JSONObject();
        /*H5 需要 0-1 之间的小数,如0.88*/
        progress = progress > 100 ? 100 : progress;
        try {
            jsonObject.put("value", (progress * 0.01));
            if (!TextUtils.isEmpty(progressFunctionName)) {
                jsonObject.put("name", progressFunctionName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The page's answer is ignored; this is a one-way progress push.
        webView.callHandler("lbUploadProgress", new Object[]{jsonObject}, value -> {
        });
    }

    private TextView createRightTextView(CustomTitleBar titleBar) {
        TextView textView = new TextView(titleBar.getContext());
        textView.setTextColor(titleBar.getTitleBarRightBtn().getTextColors());
        // getTextSize returns pixels, so the size is copied with the pixel unit to match the right
        // button exactly.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleBar.getTitleBarRightBtn().getTextSize());
        textView.setCompoundDrawablePadding(titleBar.getTitleBarRightBtn().getCompoundDrawablePadding());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPaddingRelative(0, 0, DensityUtils.dp2px(16), 0);
        return textView;
    }

    private void onNativeBarItemClick(JsBridgeNativeBar.TextConfig config) {
        invokeJsCallback(config);
    }

    private void postPendingTask(Object args, CompletionHandler callback) {
        // The signature screen is opened 200 ms later on the thread helper rather than inline.
        ThreadUtils.postDelayed(() -> openSignatureActivity(args, callback), 200);
    }

    private void recordVideo(Object args, CompletionHandler callback) {
        JSONObject json = (JSONObject) args;
        if (json == null) {
            LbTrackerManager.trackEvent("1", null, null, null, null, null, "Json 对象为空");
            respondError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
            postCleanup();
            return;
        }

        String apiVer = null;
        String apiUrl = null;
        String progressFunctionName = null;
        String name = null;
        int duration = 0;
        boolean needVideoCompress = false;
        try {
            // The keys service, prefix, onProgress, name and duration are required. A missing one
            // fails the whole call with -3 and posts cleanup.
            apiVer = json.getString("service");
            apiUrl = json.getString("prefix");
            progressFunctionName = json.getString("onProgress");
            name = json.getString("name");
            duration = json.getInt("duration");

            // needVideoThumbnail is optional and defaults to false.
            if (json.has("needVideoThumbnail")) {
                needVideoCompress = json.getBoolean("needVideoThumbnail");
            }
        } catch (JSONException exp) {
            LbTrackerManager.trackEvent("1", null, null, null, null, null, "Json 对象解析失败:" + args);
            respondError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
            postCleanup();
            return;
        }

        File vfile = FileUtils.getCacheDir(AppContextHolder.getContext(),
                "lb_pictures", false);

        if (!vfile.exists()) {
            vfile.mkdirs();
        }

        String record = "lbUploadVideo_" + System.currentTimeMillis();
        File file = new File(vfile, record + ".mp4");
        File output = new File(vfile, record + "-compress.mp4");

        // The cache folder is emptied before each recording, so only the newest capture and its
        // compressed copy are kept there.
        FileUtils.cleanDir(vfile);
        if (activity instanceof WebViewActivity) {
            // The observer is removed before it is added, so repeated recordings never register it
            // twice.
            removeLifecycleObserver();
            addLifecycleObserver();

            final String finalName = name;
            ((WebViewActivity) activity).setVideoRecordCallback(new VideoRecordCallback(this, progressFunctionName, file, 5120L, callback, output, apiVer, apiUrl, needVideoCompress,
                    finalName));

        }
        try {
            Intent recordIntent = VideoIntentHelper.createRecordIntent(file, duration);
            activity.startActivityForResult(recordIntent, 23);
        } catch (Throwable throwable) {
            String msg = throwable.getMessage();
            LbTrackerManager.trackEvent("1", null, null, null, null, null, "当前设备不支持录制视频:" + throwable.getMessage());
            respondError(callback

                    , "" + msg, -3);
            postCleanup();
        }
    }

    private void previewImage(Object args, CompletionHandler callback) {
        JsBridgePreviewImage config = parseArg(args, JsBridgePreviewImage.class);
        // A missing config or an empty URL list is rejected before the preview opens.
        if (config == null || CollectionUtils2.isEmpty(config.getUrls())) {
            respondError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error));
            return;
        }
        LogUtils.debug("tester", "lbPreviewImageLBJS");

        RouteTable.instance.imagePreviewRoute(null, null, (ArrayList<String>) config.getUrls(), config.getCurrent(), config.getActions(), config.isShowSystemNavigationBar()).navigation();

        // Static field: each preview replaces the previous listener, and action clicks in the
        // preview are sent back to the page.
        globalListener = config1 -> onNativeBarItemClick(config1);
        respond(callback

                , new JSONObject());
    }

    private void callbackWithUrl(String localUrl, String type, String apiVersion, String remoteUrl,
                                 CompletionHandler callback) {
        uploadFile(localUrl, type, apiVersion, remoteUrl, true, false, false, callback, null);
    }

    private void openDocumentPicker(WebViewActivity activity, String uploadType, String type,
                                    String sliceID, String remoteUrl, CompletionHandler callback) {
        trackPickerEvent("2", null, null, null, "文件拍照、人脸拍照");
        // captureListener is static, so the newest picker's callback replaces any earlier one.
        activity.setImageResultListener(captureListener = new ArrayUploadCallback(this, callback, remoteUrl));

        // Only "document" maps to 0; every other upload type, including "face", maps to 1.
        int openType = !"document".equals(uploadType) ? 1 : 0;
        RouteTable.instance.documentCaptureRoute(openType, sliceID, type).navigationForResult(this.activity, 22);
    }

    private void removeCalendarEvent(JsBridgeCalendar reminder, CompletionHandler callback) {
        // A destroyed page gets no reply.
        if (activity.isDestroyed()) {
            return;
        }
        // Both read and write calendar permissions are needed. The error codes are -1 for no
        // permission and -2 when no event has the title.
        if (PermissionUtils.PermissionChecker.hasPermissions(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            boolean result = CalendarDialog.deleteEvent(activity, reminder.title);
            if (result) {
                respond(callback

                        , new Object());
            } else {
                respondErrorRes(callback, com.melritec.common.R.string.common_not_exists, -2);
            }
        } else {
            respondErrorRes(callback, com.melritec.common.R.string.common_no_calendar_permission, -1);
        }
    }

    private void uploadFile(String localUrl, String apiVersion, String apiUrl, String type,
                            boolean pictureCompression, boolean isCompressVideo,
                            boolean needVideoThumbnail, CompletionHandler callback, UploadHelper.UploadUrlListener callback2) {

        // Without an AppCompatActivity host, only callback2 learns of the failure; the JS callback
        // is not answered.
        if (!(activity instanceof AppCompatActivity)) {
            if (callback2 != null) {
                callback2.onFailure("当前页面已销毁");
            }
            return;
        }
        if (pictureCompression) {
            // The loading indicator is shown only when picture compression is requested.
            showLoading("");
        }
        // An empty type is derived from the file extension. If it is still empty, the server-side
        // auto upload path is used.
        if (TextUtils.isEmpty(type)) {
            type = WebUrls.getMimeType(FileUtils.getExtension(localUrl));
        }

        byte[] catchImgBuffer = FileUtils.readBytes(localUrl);

        FileUploadCallback callback3 = new FileUploadCallback(this, isCompressVideo, callback2, localUrl, needVideoThumbnail, apiVersion, apiUrl, callback
        );
        if (TextUtils.isEmpty(type)) {
            // The cast to LifecycleOwner holds because AppCompatActivity was checked above, which
            // ties the upload to the page lifecycle.
            UploadHelper.uploadFileAuto(apiVersion, apiUrl, catchImgBuffer, localUrl, null, callback3, (LifecycleOwner) activity);
        } else {
            UploadHelper.uploadFile(apiVersion, apiUrl,
                    type, localUrl, null, catchImgBuffer,
                    callback3, (LifecycleOwner) activity);
        }
    }

    private void registerJavascriptObjects() {
        webView.addJavascriptObject(wealthService.createWealthJsApi(webView, activity), "wealth");
        webView.addJavascriptObject(newsService.createNewsJsApi(webView, activity), "news");
        webView.addJavascriptObject(globalCommentService.createCommentJsApi(webView, activity), "comment");
        // The market bridge is also kept in bridgeHandler, so this class can reach it directly.
        bridgeHandler = marketService.createMarketJsApi(webView, activity);
        webView.addJavascriptObject(bridgeHandler, "market");
        webView.addJavascriptObject(accountService.createAccountJsApi(webView, activity), "account");
        if (accountService.createTradeLinkJsApi(webView, activity) != null)
            webView.addJavascriptObject(accountService.createTradeLinkJsApi(webView, activity), "tradelink");
        webView.addJavascriptObject(tradeService.createTradeJsApi(webView, activity), "trade");

        /*vendor 服务添加到JSBridge中*/
        LongPortService longPortService = (LongPortService) RouteTable.instance.longPortServiceRoute().navigation().service();
        BaseJsApi lpJsApi = longPortService.createVendorJsApi(webView, activity);
        if (lpJsApi != null) {
            webView.addJavascriptObject(lpJsApi, "vendorJSApi");
        }
        accountItemListener = item -> onCapitalAccountItem(item);

        // The listener is kept in a field, so the same instance is the one registered with the
        // account service.
        accountService.addCapitalAccountListener(accountItemListener);
        registerHandlers();
    }

    private void refreshPage(JsBridgeRefresh args, CompletionHandler callback) {
        webViewHelper.refresh(args);
        respondSuccess(callback

                , null);
    }

    private void addAuthHeader(Headers.Builder builder, Map<String, Object> replacement) {
        if (CollectionUtils2.isEmptyMap(replacement))
            return;
        Boolean userToken = (Boolean) replacement.get("authToken");
        // The header is added only when authToken is Boolean true. A missing key or false adds
        // nothing.
        if (userToken != null && userToken) {
            builder.add("authorization", accountService.getAuthToken());
        }
    }

    private void invokeWithJson(Object json, CompletionHandler callback) {
        if (isActive()) {
            return;
        }

        try {
            handleRequest(json, callback);
        } catch (Exception exp) {
            exp.printStackTrace();
            respondError(callback

                    , "Json error: " + exp.getMessage());
        }
    }


    private void uploadImageWithProgress(ImageSource image, String value,
                                         String file, final String progressUpdateFunction,
                                         float aspectRatio, CompletionHandler callback) {
        notifyUploadProgress(progressUpdateFunction, 1);
        uploadCompressedImage(image, value,
                file, progressUpdateFunction, aspectRatio,
                new ImageUploadCallback2() {
                    @Override
                    public void onFail() {
                        hideLoading();
                        respondError(callback

                                , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_network_error), -2);
                    }

                    @Override
                    public void onProgress(long total, long current, int p) {
                        dispatchUploadProgress(LBJsApi.this, progressUpdateFunction, p);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        hideLoading();
                        JSONArray array = new JSONArray();
                        // A single result is wrapped in an array, the same shape that multi-file
                        // uploads return.
                        array.put(jsonObject);
                        respond(callback

                                , array);
                    }
                });
    }

    /**
     * Returns false when the map is empty or has no authToken key.
     */
    private boolean hasAuthToken(Map<String, Object> replacement) {
        if (CollectionUtils2.isEmptyMap(replacement) ||
                !replacement.containsKey("authToken"))
            return false;

        Boolean userToken = (Boolean) replacement.get("authToken");
        return userToken;
    }

    private void openScanner(Object arg, CompletionHandler callback) {
        boolean isForbidOpenAlbum = false;
        if (arg != null) {
            JsBridgeScan scan = parseArg(arg, JsBridgeScan.class);
            if (scan != null) {
                isForbidOpenAlbum = scan.isOnlyFromCamera();
            }
        }

        ((WebViewActivity) activity).setScanCallback(new ListResultCallback(this, callback));
        // Camera-only scanning on a device with no camera returns a hint instead of opening the
        // scanner.
        if (isForbidOpenAlbum && !DeviceFeatureChecker.hasCamera()) {
            respondHint(callback, com.melritec.common.R.string.camera_unavailable_hint);
            return;
        }
        ScanActivity.startForResult(activity, 19, isForbidOpenAlbum);
    }

    private boolean isUploadType(String type) {
        return "document".equals(type) || "face".equals(type);
    }

    private void updateNavigationProgress(Object args, CompletionHandler callback) {
        ProgressBar progressBar = ((WebViewActivity) activity).getProgressBar();
        JsBridgeNavigationLoading config = parseArg(args, JsBridgeNavigationLoading.class);
        // Progress must lie between 0 and 1. The value 0 hides the bar, and anything else is shown
        // as a percent, so 0.35 becomes 35.
        if (config == null ||
                config.getProgress() < 0.0F ||
                config.getProgress() > 1.0F) {
            respondError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error));
            return;
        }
        if (config.getProgress() == 0.0F) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            respondSuccess(callback

                    , null);
            return;
        }

        // The bar is reset to 0 before the new value, so an animated update always grows from
        // empty instead of from the previous value.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress((int) (100 * config.getProgress()), config.isAnimated());
        respondSuccess(callback

                , null);
    }

    private void uploadImageNoProgress(ImageSource image, String value,
                                       String progressUpdateFunction, final String file,
                                       CompletionHandler callback) {
        uploadImageWithProgress(image, value, progressUpdateFunction,
                file, -1, callback);
    }


    private boolean hasTradeAuthorization(Map<String, String> headers) {
        if (CollectionUtils2.isEmptyMap(headers) ||
                !headers.containsKey("trade_authorization"))
            return false;

        // Only the text "true", ignoring case, grants trade authorization; any other value is
        // false.
        return Boolean.parseBoolean(headers.get("trade_authorization"));
    }

    private void showToast(JsBridgeToast config, CompletionHandler callback) {
        if ("success".equals(config.getType())) {
            // Duration comes in seconds and is passed on in milliseconds, so 2 becomes 2000. Type
            // "success" adds the check icon.
            ToastUtils2.showIconToast(config.getTitle(), com.melritec.common.R.mipmap.common_check_white, 1000 * config.getDuration(), activity);
        } else {
            ToastUtils2.showToast(config.getTitle(), 1000 * config.getDuration(), activity);
        }
        respondSuccess(callback

                , null);
    }

    private void handleFileSelection(List<String> type, List<String> webViewUrls,
                                     final String value,
                                     final String file, final String progressUpdateFunction, final CompletionHandler callback3) {

        // An empty selection is rejected before any counters change.
        if (CollectionUtils2.isEmpty(webViewUrls)) {
            respondError(callback3

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_select_img_error));
            return;
        }
        uploadIndex = 0;
        uploadedProgress = 0;
        // These counters are instance fields shared by every batch. They are reset here, so a new
        // selection restarts the progress maths.
        totalProgress = webViewUrls.size() * 100;


        // Sending 1 right away shows 0.01 in the page before the first real progress arrives.
        notifyUploadProgress(progressUpdateFunction, 1);

        /*记录上传的结果*/
        final JSONArray array = new JSONArray();

        final long start = System.currentTimeMillis();
        final ImageUploadCallback2 callback = new ImageUploadCallback2() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                array.put(jsonObject);
                LBJsApi.setUploadedProgress(LBJsApi.this, LBJsApi.getUploadedProgress(LBJsApi.this) + 100);
                LBJsApi.setUploadIndex(LBJsApi.this, LBJsApi.getUploadIndex(LBJsApi.this) + 1);

                // Files upload one at a time. The next upload starts only from this success
                // callback, so a failure stops the rest of the batch.
                if (LBJsApi.getUploadIndex(LBJsApi.this) < webViewUrls.size()) {
                    uploadImage(new ImageSource.Builder(webViewUrls.get(LBJsApi.getUploadIndex(LBJsApi.this))).build(), value,
                            file, progressUpdateFunction, this);
                } else {
                    respond(callback3

                            , array);
                }
                long end = System.currentTimeMillis();
                // The report always uses the first file's type and URL. The elapsed time runs from
                // the start of the whole batch, not of this file.
                forwardReportEvent(LBJsApi.this, "5", type.get(0), webViewUrls.get(0), "" + (end - start), "图片上传成功");
            }

            @Override
            public void onProgress(long total, long current, int p) {
                // Each finished file adds a full 100 to uploadedProgress, and totalProgress is 100
                // per file, so this is the batch-wide percent. With 3 files and the second at
                // p=50, (50+100)/300*100 = 50.
                int progress = (int) ((p + LBJsApi.getUploadedProgress(LBJsApi.this)) * 1.0 / LBJsApi.getTotalProgress(LBJsApi.this) * 100);
                LogUtils.info("LBJsApi", "p=" + progress);
                dispatchUploadProgress(LBJsApi.this, progressUpdateFunction, progress);
            }

            @Override
            public void onFail() {
                long end = System.currentTimeMillis();
                forwardReportEvent(LBJsApi.this, "5", type.get(0), webViewUrls.get(0), "" + (end - start), "图片上传失败");
                respondError(callback3

                        , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_network_error), -2);
            }

        };
        uploadImage(new ImageSource.Builder(webViewUrls.get(0)).build(), value,
                file, progressUpdateFunction, callback);
    }

}
