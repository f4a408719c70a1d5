package com.melritec.common.webview;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.R;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.global.entity.js.JsBannerBridge;
import com.melritec.common.global.entity.js.JsBridgeAlert;
import com.melritec.common.global.entity.js.JsBridgeCalendar;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.global.entity.js.JsBridgeRequest;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.dialog.SelectPhotosDialog;
import com.melritec.common.utils.DefaultLifecycleObserver;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.CalendarDialog;
import com.melritec.common.utils.ApkUpdateManager;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.BitmapUtils;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.ImageCompressUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.libtrack.entity.BaseTrackerData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import global.longbridge.libpierui.popup.RelativePopupWindow;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import account.AccountItemListener;
import appcontext.AppContextHolder;
import imageconfig.ImageQualityConfig;
import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {
    public static TextConfigCallback globalListener;
    public static SelectPhotosDialog.OnPhotosSelectedListener pendingCallback;
    public static ImageResultCallback captureListener;
    private AccountItemListener accountItemListener;
    public WebViewHelper webViewHelper;
    private com.daasuu.mp4compose.composer.h_2 videoComposer;
    public JsBridgeHelper bridgeHelper;
    public CloseListener closeListener;
    public StringCallback captchaListener;
    private long lastTime;
    private final AccountService accountService;
    private final WealthService wealthService;
    private final NewsService newsService;
    private final MarketService marketService;
    private final GlobalCommentService globalCommentService;
    private final TradeService tradeService;
    private boolean initialized;
    private DefaultLifecycleObserver lifecycleObserver;
    protected boolean destroyed;

    private void onNativeBarMenuItemClick(RelativePopupWindow window, List list, BaseQuickAdapter adapter, View view, int position) {
        window.dismiss();
        invokeJsCallback((JsBridgeNativeBar.TextConfig) list.get(position));
    }

    static void accessRunInBackground(LBJsApi api) {
        api.runInBackground();
    }

    private void showAddCalendarDialog(JsBridgeCalendar jsBridgeCalendar, CompletionHandler handler) {
        new CalendarDialog((FragmentActivity) hostActivity, false)
                .setTitle(jsBridgeCalendar.title)
                .setTime(jsBridgeCalendar.startTime * 1000L, jsBridgeCalendar.endTime * 1000L)
                .setNeedPermission(true)
                .setOnResultListener(((success, shouldShowRequestPermissionRationale) -> onCalendarPermissionResult(handler, success, shouldShowRequestPermissionRationale))).show();
    }

    private void openSignature(Object params, CompletionHandler handler) {
        String userName;
        try {
            userName = ((JSONObject) params).getString("userName");
        } catch (JSONException e) {
            e.printStackTrace();
            userName = null;
        }
        Intent intent = new Intent(hostActivity, SignatureActivity.class);
        intent.putExtra("user_name", userName);
        hostActivity.startActivityForResult(intent, 18);
        ((WebViewActivity) hostActivity).setActivityResultListener(new SignatureCallback(this, handler));
    }

    static void accessNotifyUploadProgress(LBJsApi api, String key, int percent) {
        api.notifyUploadProgress(key, percent);
    }

    private void onActionSheetItemClick(CompletionHandler handler, List list, BaseQuickAdapter adapter, View view, int position) {
        callbackString(handler, JsonUtils.toJson(list.get(position)));
    }

    static void accessCallbackWithUrl(LBJsApi api, String url, String path, String method, String body, CompletionHandler handler) {
        api.callbackWithUrl(url, path, method, body, handler);
    }

    @SensorsDataInstrumented
    private void onAlertActionClick(CompletionHandler handler, JsBridgeAlert.AlertAction action, View view) {
        callbackString(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void release() {
        globalListener = null;
        pendingCallback = null;
        captureListener = null;
        if (videoComposer != null) {
            videoComposer.K();
            videoComposer = null;
        }
        accountService.removeAccountItemListener(accountItemListener);
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
    }

    /**
     * 通知网页当前窗口状态
     *
     * @param state 网页状态
     */
    public void notifyLBWindowState(final String state) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", state);
            webView.hasJavascriptMethod("onLBWindowState", (Boolean isVisible) -> {
                notifyWindowState(jsonObject, isVisible);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleRequest(Object params, CompletionHandler handler) throws JSONException {
        JSONObject queryJson = ((JSONObject) params);//转成JSON
        JsBridgeRequest request = parseParams(queryJson.toString(), JsBridgeRequest.class);
        if (request == null) {// 数据解析异常，直接返回
            return;
        }
        String path = request.getPath();
        String method = request.getMethod().toUpperCase();//请求方法
        String baseUrl = request.getBaseUrl(); // 获取BaseUrl
        // 判断是否为支持的请求方法
        if (!"GET".equals(method) && !"POST".equals(method)
                && !"PUT".equals(method) && !"DELETE".equals(method)) {
            // 客户端不支持的请求方法类型
            String errMsg = AppContextHolder.getContext().getString(R.string.common_client_not_support_method);
            callbackError(handler, errMsg);
            return;
        }

        LogUtils.debug("LBJsApi", "request query = " + queryJson.toString());

        Map<String, String> httpHeaders = request.getHeader();//请求头
        boolean needAuth = hasTradeAuthorization(httpHeaders);
        Headers.Builder headerBuilder = buildHeaders(httpHeaders);
        Map<String, Object> httpParams = request.getData();//请求参数
        addAuthHeader(headerBuilder, httpParams);

        List<com.melritec.core.network.ConfigSetter> setterList = new ArrayList<>();
        List params2 = new ArrayList<>();
        if (!CollectionUtils.isEmpty(httpParams)) {
            Iterator<Map.Entry<String, Object>> iterator = httpParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                Object paramValue;
                int type;
                if (entry.getValue() instanceof com.alibaba.fastjson.JSONObject) {
                    com.alibaba.fastjson.JSONObject cValue = (com.alibaba.fastjson.JSONObject) entry.getValue();
                    paramValue = FastJsonConverter.toMap(cValue);
                    type = com.melritec.core.network.RequestParam.TYPE_MAP;
                } else if (entry.getValue() instanceof com.alibaba.fastjson.JSONArray) {
                    com.alibaba.fastjson.JSONArray cValue = (com.alibaba.fastjson.JSONArray) entry.getValue();
                    paramValue = FastJsonConverter.toList(cValue);
                    type = com.melritec.core.network.RequestParam.TYPE_SIMPLE;
                } else {
                    paramValue = entry.getValue();
                    type = com.melritec.core.network.RequestParam.TYPE_RAW;
                }
                if (paramValue == null || TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                params2.add(paramValue);
                setterList.add(new com.melritec.core.network.ConfigSetter.ParamSetter(entry.getKey(), type, false));
            }
        }
        String contentType = getContentType(httpHeaders);
        MediaType mediaType = null;
        if (!TextUtils.isEmpty(contentType)) {
            mediaType = MediaType.parse(contentType);
        }
        String signature = computeSignature(baseUrl, path, method, httpHeaders, httpParams);
        int cacheTime = request.getCacheTimeInSeconds();
        if (!TextUtils.isEmpty(signature) && !NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            String cacheValue = getCachedValue(signature);
            if (!TextUtils.isEmpty(cacheValue)) {
                handler.complete(new JSONObject(cacheValue).toString());
                sendMediaRequest(signature, cacheValue, cacheTime == 0 ? 60 : cacheTime);
            } else {
                handler.complete(new JSONObject("{\"status\": true,\"data\": \"{}\",\"cache\": true,\"error\": \"没有缓存\"}").toString());
            }
            return;
        }
        if (!TextUtils.isEmpty(signature) && cacheTime != 0) {
            String cacheValue = getCachedValue(signature);
            if (!TextUtils.isEmpty(cacheValue)) {
                handler.complete(new JSONObject(cacheValue).toString());
                LogUtils.debug("LBJsApi", "缓存数据" + cacheValue);
            } else {
                handler.complete(new JSONObject("{\"status\": true,\"data\": \"{}\",\"cache\": true,\"error\": \"没有缓存\"}").toString());
            }
            return;
        }
        final int cacheSeconds = cacheTime;
        com.melritec.core.network.ApiMethod apiParams = new com.melritec.core.network.ApiMethod(baseUrl, setterList, method, needAuth, false, 0L, Object.class, mediaType, headerBuilder.build(), path);
        apiParams.setTimeout(request.getTimeout());
        apiParams.setFromH5(true);
        apiParams.setParamValues(params2.toArray());
        apiParams.setCheckResult(false);
        ThreadUtils.IO_EXECUTOR
                .submit(() -> {
                    sendHttpRequest(apiParams, baseUrl, path, handler, signature, cacheSeconds);
                });
    }

    public void postToWebViewActivity(Object params, CompletionHandler handler) {
        if (!(hostActivity instanceof WebViewActivity)) {
            return;
        }
        final WebViewActivity activity = (WebViewActivity) hostActivity;
        hostActivity.runOnUiThread(() -> applyNativeBar(params, handler, activity));
    }

    @SuppressWarnings("unused")
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setWebViewHelper(WebViewHelper webViewHelper) {
        this.webViewHelper = webViewHelper;
    }

    protected void uploadImage(com.melritec.core.image.ImageItem image, String category, String directory, String extra, float scale, ImageUploadCallback2 callback) {
        if (!(this.hostActivity instanceof AppCompatActivity)) {
            return;
        }
        Bitmap bitmap = BitmapUtils.scaleBitmap(image, scale);
        byte[] bytes = ImageCompressUtils.compressToBytes(bitmap, Bitmap.CompressFormat.JPEG, image.getCompressQuality(ImageQualityConfig.current()));
        long startTime = System.currentTimeMillis();
        String originalSize = TextUtils.isEmpty(image.getPath()) ? null : "" + new File(image.getPath()).length();
        String originalResolution = image.getWidth() + "x" + image.getHeight();
        String compressedResolution = bitmap.getWidth() + "x" + bitmap.getHeight();
        // 压缩后比原图还大且尺寸未变时，改用原图数据
        if (NumberUtils.parseLong(originalSize) < bytes.length && originalResolution.equals(compressedResolution) && FileUtils.isFileExists(image.getPath())) {
            byte[] originalBytes = FileUtils.readFileBytes(image.getPath());
            if (originalBytes != null && originalBytes.length == NumberUtils.parseLong(originalSize)) {
                bytes = originalBytes;
            }
        }
        String compressedSize = "" + bytes.length;
        LbTrackerManager.trackImageUpload("3", originalSize, compressedSize, originalResolution, compressedResolution, null, "完成压缩上传图片");
        UploadHelper.uploadImage(category, directory, bytes, image.getPath(), "jpg", new UploadHelper.UploadCallback() {
            @Override
            public void onSuccess(UploadUrl url) {
                LbTrackerManager.trackImageUpload("200", originalSize, compressedSize, originalResolution, compressedResolution,
                        "" + (System.currentTimeMillis() - startTime), "上传图片成功");
                if (!TextUtils.isEmpty(url.key)) {
                    ThreadUtils.IO_EXECUTOR.submit(new Runnable() {
                        @Override
                        public void run() {
                            String thumbnail = BitmapUtils.toBase64(BitmapUtils.compressBitmap(bitmap, 24));
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("url", url.url);
                                        object.put("key", url.key);
                                        object.put("image", thumbnail);
                                        callback.onSuccess(object);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFail(String message) {
                LbTrackerManager.trackImageUpload("400", originalSize, compressedSize, originalResolution, compressedResolution,
                        "" + (System.currentTimeMillis() - startTime), "上传图片失败：" + message);
                callback.onFail();
            }

            @Override
            public void onProgress(long total, long current, int progress, String key) {
                callback.onProgress(total, current, progress);
            }
        }, (LifecycleOwner) this.hostActivity);
    }

    protected void uploadOriginalImage(com.melritec.core.image.ImageItem image, String category, String directory, String extra, ImageUploadCallback2 callback) {
        uploadImage(image, category, directory, extra, -1.0F, callback);
    }

    /**
     * 此函数是废弃函数, 不再使用
     *
     * @see LBJsApi#lbCheckSupportPath(Object)
     */
    @Deprecated
    @JavascriptInterface
    public String lbCheckAppSupportPath(Object params) {
        return lbCheckSupportPath(params);
    }

    @JavascriptInterface
    public String lbCheckAppUpdate(Object params) {
        ApkUpdateManager.checkUpdate(new ApkUpdateManager.UpdateCheckListener() {
            @Override
            public void onNoUpdate() {

            }

            @Override
            public void onUpdateAvailable(ApkVersion version) {
                if (version != null && AppContextHolder.getTopActivity() instanceof FragmentActivity) {
                    ThreadUtils.runOnUiThread(() -> ApkUpdateManager.showUpdateDialog(version));
                }
            }
        });
        return buildResult("检查成功");
    }

    @JavascriptInterface
    public boolean hasNativeMethod(Object params) {
        try {
            String name = ((JSONObject) params).getString("methodName");
            final Method[] methods = getClass().getMethods();
            if (!TextUtils.isEmpty(name) && methods.length > 0) {
                for (Method method : methods) {
                    if (name.equals(method.getName())) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * js:lbAddCalendar(obj, function(err, data) {})
     * <p>
     * obj.title 标题
     * obj.startTime 开始时间，时间戳（单位s）
     * obj.endTime 结束时间，时间戳（单位s）
     */
    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void lbAddCalendar(Object params, final CompletionHandler handler) {
        if (!(hostActivity instanceof FragmentActivity)) {
            return;
        }
        final JsBridgeCalendar jsBridgeCalendar = parseParams(params, JsBridgeCalendar.class);
        if (jsBridgeCalendar == null || TextUtils.isEmpty(jsBridgeCalendar.title) || jsBridgeCalendar.endTime == 0 || jsBridgeCalendar.startTime == 0) {
            String errMsg = AppContextHolder.getContext().getString(R.string.common_params_error);
            callbackError(handler, errMsg);
            return;
        }

        final Runnable r = () -> showAddCalendarDialog(jsBridgeCalendar, handler);
        ThreadUtils.runOnUiThread(r);
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void lbAlert(Object params, final CompletionHandler handler) {
        if (!(hostActivity instanceof AppCompatActivity)) {
            return;
        }

        hostActivity.runOnUiThread(() -> handleLbAlert(params, handler));
    }

    @JavascriptInterface
    public void lbAllTenantConfig(Object params, CompletionHandler handler) {
        JSONObject object = new JSONObject();
        try {
            object.put("app_ui", TenantConfigManager.getInstance().getAppUi());
            object.put("app_data_licence", TenantConfigManager.getInstance().getAppDataLicence());
            object.put("tenant_app_ui", TenantConfigManager.getInstance().getTenantAppUi());
            callbackSuccess(handler, object);
        } catch (Throwable e) {
            callbackError(handler, e.getMessage());
        }
    }

    @JavascriptInterface
    public void lbAppRequestPermission(Object params, final CompletionHandler handler) {
        Activity tmpActivity = hostActivity;
        if (!(tmpActivity instanceof FBaseActivity)) {
            callbackError(handler, "");
            return;
        }
        final FBaseActivity activity = (FBaseActivity) tmpActivity;
        JSONArray types = ((JSONObject) params).optJSONArray("types");
        if (types == null || types.length() < 1) {
            callbackErrorRes(handler, R.string.common_params_error);
            return;
        }
        boolean albumFlag = false;
        ArrayList<String> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("camera", "android.permission.CAMERA");
        map.put("audio", "android.permission.RECORD_AUDIO");
        // android 13  权限 调整
        if (Build.VERSION.SDK_INT < 33) {
            map.put("album", "android.permission.READ_EXTERNAL_STORAGE");
        }
        for (int i = 0; i < types.length(); i++) {
            String type = types.optString(i);
            if ("album".equals(type)) {
                albumFlag = true;
            }
            String typeName = map.get(type);
            if (!TextUtils.isEmpty(typeName)) {
                list.add(typeName);
            }
        }
        if (list.size() < 1) {
            if (albumFlag) {
                lbAppCheckPermission(params, handler);
                return;
            } else {
                callbackErrorRes(handler, R.string.common_params_error);
                return;
            }
        }
        final String[] permissionArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            permissionArray[i] = s;
        }
        AtomicReference<Boolean> cameraRequested = new AtomicReference<>(false);
        ThreadUtils.runOnUiThread(() -> requestPermissions(activity, permissionArray, cameraRequested, list, params, handler));
    }

    /**
     * js:lbAppCheckPermission((err,data)=>{ data.camera }
     * types: "camera", "audio"，"album"
     */
    @JavascriptInterface
    public void lbAppCheckPermission(Object params, final CompletionHandler handler) {
        JSONArray types = ((JSONObject) params).optJSONArray("types");
        if (types == null || types.length() < 1) {
            callbackErrorRes(handler, R.string.common_params_error);
            return;
        }

        JSONObject result = new JSONObject();
        Map<String, String> map = new HashMap<>();
        map.put("camera", "android.permission.CAMERA");
        map.put("audio", "android.permission.RECORD_AUDIO");
        // android 13  权限 调整
        if (Build.VERSION.SDK_INT < 33) {
            map.put("album", "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            try {
                result.put("album", 1);
            } catch (JSONException e) {
            }
        }
        for (int i = 0; i < types.length(); i++) {
            String permissionType = map.get(types.optString(i));
            if (!TextUtils.isEmpty(permissionType)) {
                try {
                    if (TextUtils.equals("android.permission.CAMERA", permissionType) && !DeviceFeatureChecker.hasCamera()) {
                        result.put(types.optString(i), 0);
                    } else {
                        boolean succeed = PermissionUtils.INSTANCE.hasPermission(hostActivity, permissionType);
                        result.put(types.optString(i), succeed ? 1 : 0);
                    }
                } catch (Throwable e) {
                }
            }
        }
        if (result.length() < 1) {
            callbackErrorRes(handler, R.string.common_params_error);
        } else {
            callbackSuccess(handler, result);
        }
    }

    /**
     * js:lbBIEventRecord({type:"", data:""})
     */
    @JavascriptInterface
    public String lbBIEventRecord(Object params) {
        if (hostActivity == null) return "";

        if (hostActivity instanceof WebViewActivity) {
            WebViewActivity activity = (WebViewActivity) hostActivity;
            if (activity.trackDisabled) {
                return buildResult(new JSONObject());
            }
        }

        try {
            if ("0".equals(((JSONObject) params).getString("type"))) {
                String data = ((JSONObject) params).getString("data");
                JSONObject performance_json = JsonUtils.parseJSONObject(data);
                String performance = performance_json.getString("h5_version");
                //需求  只有h5数据不为空再上报
                if (!TextUtils.isEmpty(performance) && LbTrackerManager.isNewH5Version(performance)) {
                    LbTrackerManager.reportH5Version(AppContextHolder.getContext(), performance, "");
                }
            } else {
                LbTrackerManager.track(new BaseTrackerData() {
                    @Override
                    public String getTrackerType() {
                        try {
                            return ((JSONObject) params).getString("type");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public String generateTraceJson() {
                        try {
                            return ((JSONObject) params).getString("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return buildResult(new JSONObject());
    }

    /**
     * js:lbBannerClick({location:""})
     */
    @JavascriptInterface
    public void lbBannerClick(Object params, CompletionHandler handler) {
        JsBannerBridge jsBridgeTradeCommon = JsonUtils.fromJson(params.toString(), JsBannerBridge.class);
        if (jsBridgeTradeCommon != null && JsBannerBridge.FOLLOW.equals(jsBridgeTradeCommon.location)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new event.BannerFollowEvent());
        }
        if (handler != null) {
            callbackSuccess(handler, new JSONObject());
        }
    }

    @JavascriptInterface
    public void lbCaptchaResult(Object params) {
        if (captchaListener != null) {
            ThreadUtils.runOnUiThread(() -> logMessage(params));
        }
    }

    @JavascriptInterface
    public void lbCaptureFinish(Object params, CompletionHandler handler) {
        if (!(hostActivity instanceof FBaseActivity)) {
            String error = AppContextHolder.getContext().getString(R.string.common_params_error);
            callbackErrorWithCode(handler, error, -1);
            ((FBaseActivity) hostActivity).dismissProgress();
        } else {
            WebView.enableSlowWholeDocumentDraw();
            BitmapUtils.measureView(webView, 1073741824, 0);
            ThreadUtils.runOnUiThreadDelayed(() -> requestStoragePermission(handler), 500L);
        }
    }

    @JavascriptInterface
    public void lbCaptureStart(Object params, CompletionHandler handler) {
        if (!(hostActivity instanceof FBaseActivity)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> startPageCapture(params, handler));
    }

    public interface CloseListener {
        void onClose();
    }

    public interface ImageUploadCallback2 {
        void onProgress(long total, long len, int progress);

        void onFail();

        void onSuccess(JSONObject result);
    }

    public interface StringCallback {
        void onCaptchaResult(String message);
    }

    public interface StockSelectCallback {
        void onStockSelected(BaseStock stock);
    }
}
