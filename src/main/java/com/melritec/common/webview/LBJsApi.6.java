package com.melritec.common.webview;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.JavascriptInterface;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.R;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.global.entity.js.JsBannerBridge;
import com.melritec.common.global.entity.js.JsBridgeCalendar;
import com.melritec.common.global.entity.js.JsBridgeCheckUpdate;
import com.melritec.common.global.entity.js.JsBridgeCloseWeb;
import com.melritec.common.global.entity.js.JsBridgeFile;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.RouterPaths;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ApkUpdateManager;
import com.melritec.common.utils.DefaultLifecycleObserver;
import com.melritec.common.utils.NotificationUtils;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import account.AccountItemListener;
import app.api.AppApi;
import appcontext.AppContextHolder;
import bus.BusEvent;
import bus.EventBusUtils;
import callback.DownloadCallback;
import callback.RequestCallback2;
import db.PreferenceKeys;
import event.BackGestureEvent;
import event.CloseRootEvent;
import event.FollowBannerShowEvent;
import h5.H5EventMessage;
import nfc.NfcUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {

    static final int DEFAULT_RETRY_COUNT = 18;

    public interface StringCallback {
        void onCaptchaResult(String captcha);
    }

    public interface ActivityResultCallback {
        void onResult(Intent result);

        void onCancel();
    }

    public interface CloseListener {
        void onClose();
    }

    private final AccountService accountService;

    private final WealthService wealthService;

    private final NewsService newsService;

    private final MarketService marketService;

    private final GlobalCommentService globalCommentService;

    private final TradeService tradeService;

    public JsBridgeHandler bridgeHandler;
    private String apiName;
    private AccountItemListener accountItemListener;
    private com.daasuu.mp4compose.composer.h_2 videoComposer;
    private int pendingCallbackId;
    public CloseListener closeListener;

    private boolean backGestureEnabled;
    protected boolean allowBack;
    private DefaultLifecycleObserver lifecycleObserver;
    private int lastErrorCode;

    @JavascriptInterface
    public String lbCheckSupportPath(Object syncArg) {
        try {
            JSONObject data = (JSONObject) syncArg;
            String value = data.getString("key");
            if (TextUtils.isEmpty(value)) {
                return syncError(AppContextHolder.getContext().getString(R.string.common_params_error));
            }
            Uri uri = Uri.parse(value);
            String path = uri.getPath();
            if ("/social/index".equals(path) || "/news_live".equals(path) || path.contains("/wechat")) {
                return syncSuccess(new JSONObject());
            }
            Postcard postcard = ARouter.getInstance().build(path);
            String group = RouterPaths.getModuleByPath(path);
            if (!TextUtils.isEmpty(group)) {
                postcard.setGroup(group);
            }
            try {
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException e) {
                return syncError("");
            }
            return syncSuccess(new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
            return syncError("");
        }

    }

    @JavascriptInterface
    public void lbCheckUpdateStatus(Object lbCptArg, CompletionHandler lbCptCall) {
        JsBridgeCheckUpdate updateParams = parseParams(lbCptArg, JsBridgeCheckUpdate.class);
        if (updateParams == null) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error), -1);
            return;
        }
        ApkUpdateManager.checkUpdate(new ApkUpdateManager.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                callbackRaw(lbCptCall, "{\"status\":false}");
            }

            @Override
            public void onNewVersion(String downloadConfig) {
                Map<String, String> data = JsonUtils.toStringMap(downloadConfig);

                HashMap<String, Object> result = null;
                if (data != null) {
                    try {
                        result = JsonUtils.toMap(new JSONObject(data.get("target_version")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (result == null) {
                    result = new HashMap<>();
                }

                result.put("status", true);
                callbackSuccess(lbCptCall, result);
            }

            @Override
            public void onVersionLoaded(ApkVersion apkVersion) {
                if (apkVersion != null && AppContextHolder.getTopActivity() instanceof FragmentActivity) {
                    if (updateParams.needUpdateLink) {
                        ThreadUtils.runOnUiThread(() -> {
                            ApkUpdateManager.showUpdateDialog(apkVersion);
                        });
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void lbClearStorage(Object lbCptArg, CompletionHandler lbCptCall) {
        List<String> cachedKeys = getStorageKeys();
        for (String cachedKey : cachedKeys) {
            PreferenceKeys.prefs.remove(cachedKey);
        }
        callbackRaw(lbCptCall, null);
    }

    @JavascriptInterface
    public void lbCloseDialogWebView(Object lbCptArg, CompletionHandler lbCptCall) {
        lbCloseWebView(lbCptArg, lbCptCall);
    }

    @JavascriptInterface
    public void lbCloseWebView(Object lbCptArg, CompletionHandler lbCptCall) {
        boolean closeRoot = false;
        callbackRaw(lbCptCall, "");

        if (closeListener != null) {
            closeListener.onClose();
            return;
        }

        JsBridgeCloseWeb closeWebParams = parseParams(lbCptArg, JsBridgeCloseWeb.class);
        if (closeWebParams != null) {
            closeRoot = closeWebParams.root;
        }

        closePage();
        if (closeRoot) {
            EventBus.getDefault().post(new CloseRootEvent());
        }

    }

    @JavascriptInterface
    public void lbConfig(Object lbCptArg, CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(()->{
            sendCallbackResult(lbCptArg);
        });
        callbackSuccess(lbCptCall, "");
    }

    @JavascriptInterface
    public void lbConfigContainer(Object lbCptArg, CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(()->{
            setBackgroundColor(lbCptArg,lbCptCall);
        });
    }

    @JavascriptInterface
    public void lbConfigNativeBar(Object lbCptArg, CompletionHandler lbCptCall) {
        postToWebViewActivity(lbCptArg, lbCptCall);
    }

    @JavascriptInterface
    public void lbDeleteCalendar(Object lbCptArg, CompletionHandler lbCptCall) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        JsBridgeCalendar params = parseParams(lbCptArg, JsBridgeCalendar.class);
        if (params == null || TextUtils.isEmpty(params.title)) {
            callbackFail(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error) );
            return;
        }

        ThreadUtils.runOnUiThread(() -> {
            requestCalendarDelete(params, lbCptCall);
        });
    }

    @JavascriptInterface
    public void lbDownloadFile(Object lbCptArg, CompletionHandler lbCptCall) {
        JsBridgeFile bridgeFile = parseParams(lbCptArg, JsBridgeFile.class);
        if (bridgeFile == null || TextUtils.isEmpty(bridgeFile.getUrl()) || !Patterns.WEB_URL.matcher(bridgeFile.getUrl()).matches()) {
            callbackFail(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error) );
            return;
        }
        boolean empty = TextUtils.isEmpty(bridgeFile.getFileName());
        String fileName = TextUtils.isEmpty(bridgeFile.getFileName()) ? FileUtils.getFileNameFromUrl(bridgeFile.getUrl()) : bridgeFile.getFileName();
        final String path = getCacheDirPath() + File.separator + fileName;
        File file = new File(path);
        if (!isInsideFolder(getCacheDirPath(), file)) {
            callbackFail(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error) );
            return;
        }
        if (file.exists()) {
            if (bridgeFile.isRemoveExistFile()) {
                FileUtils.delete(file);
            } else {
                callbackFail(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_file_exists));
                return;
            }
        }

        NetworkManager.getInstance().download(bridgeFile.getUrl(), path, empty, new DownloadCallback<File>() {
            @Override
            public void onProgress(long currentBytes, long totalBytes, boolean done) {
                final float percent = (float) ((currentBytes * 1.0) / (totalBytes * 1.0));
                webView.hasJavascriptMethod("onLBProgressUpdate", flag -> {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("progress", percent);
                        object.put("totalBytesWritten", currentBytes);
                        object.put("totalBytesExpectedToWrite", totalBytes);
                        object.put("url", bridgeFile.getUrl());
                        object.put("fileName", fileName);
                        if (flag) {
                            webView.callHandler("onLBProgressUpdate", new Object[]{object}, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onReqSuccess(File object) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("fileName", fileName);
                    jsonObject.put("path", path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackRaw(lbCptCall, jsonObject.toString());
            }

            @Override
            public void onReqFailed(int errCode, String errMsg) {
                FileUtils.delete(file);
                callbackFail(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_download_fail));
            }
        });

    }

    private static boolean isInsideFolder(String folderPath, File file) {
        try {
            String base = new File(folderPath + File.separator).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void lbEnableBackGesture(Object lbCptArg, CompletionHandler lbCptCall) {
        JSONObject jsonObject = (JSONObject) lbCptArg;
        if (jsonObject == null) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            return;
        }

        Boolean enable = null;
        try {
            enable = jsonObject.getBoolean("enable");
        } catch (JSONException e) {
            e.printStackTrace();
            callbackErrorRes(lbCptCall, R.string.common_parse_error, -2);
        }

        if (enable != null && AppContextHolder.getTopActivity() instanceof FBaseActivity) {
            ((FBaseActivity) AppContextHolder.getTopActivity()).setSwipeBackEnable(enable);
        }

        BackGestureEvent evt = new BackGestureEvent();
        evt.setEnable(enable != null && enable);
        EventBusUtils.post(new BusEvent<>("code_js_gesture_evt", evt));
        EventBus.getDefault().post(evt);
        callbackSuccess(lbCptCall, new Object());
    }

    @JavascriptInterface
    public void lbEventRecord(Object lbCptArg, CompletionHandler lbCptCall) {
        callbackSuccess(lbCptCall, "");
    }

    @JavascriptInterface
    public void lbEventTracker(Object lbCptArg, CompletionHandler lbCptCall) {
        String eventName = null;
        String jsonData = null;
        try {
            JSONObject data = (JSONObject) lbCptArg;
            eventName = data.getString("eventName");
            jsonData = data.getString("jsonData");
        } catch (JSONException e) {
            e.printStackTrace();

        }

        if (TextUtils.isEmpty(eventName)) {
            callbackFail(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }

        SensorTracker.track(eventName, jsonData);
        callbackSuccess(lbCptCall, "");
    }

    @JavascriptInterface
    public void lbGetAppNotificationConfig(Object lbCptArg, CompletionHandler lbCptCall) {
        Map<String, Object> result = new HashMap<>();
        result.put("enable", NotificationUtils.isNotificationEnabled());
        callbackSuccess(lbCptCall, result);
    }

    @JavascriptInterface
    public void lbGetClipboardData(Object lbCptArg, CompletionHandler lbCptCall) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String data = "";
        if (cm != null && cm.hasPrimaryClip()) {
            if (cm.getPrimaryClip() != null && cm.getPrimaryClip().getItemCount() > 0) {
                CharSequence cs = cm.getPrimaryClip().getItemAt(0).getText();
                if (cs != null) {
                    data = String.valueOf(cs);
                }
            }
        }

        callbackSuccess(lbCptCall, data);
    }

    @JavascriptInterface
    public void lbGetFeatureFlags(Object lbCptArg, CompletionHandler lbCptCall) {
        activity.runOnUiThread(()->{
            getDeviceFlags(lbCptCall);
        });
    }

    @JavascriptInterface
    public void lbGetFileList(Object lbCptArg, CompletionHandler lbCptCall) {
        JsBridgeFile fileParams = parseParams(lbCptArg, JsBridgeFile.class);
        String folderPath = fileParams != null && !TextUtils.isEmpty(fileParams.getFileName()) ? fileParams.getFileName() : getCacheDirPath();
        File folder = new File(folderPath);
        File[] existsFiles = folder.listFiles();
        if(existsFiles == null || existsFiles.length == 0){
            callbackSuccess(lbCptCall,new JSONArray());
            return;
        }
        JSONArray jsonArray =new JSONArray();
        for (File file: existsFiles) {
            //判断是否为文件夹
            if (file.isFile()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("filePath",file.getPath());
                    jsonObject.put("size",file.length());
                    jsonObject.put("fileName",file.getName());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        callbackSuccess(lbCptCall,jsonArray);
    }

    @JavascriptInterface
    public void lbGetImage(Object lbCptArg, CompletionHandler lbCptCall) {
        postUiAction(lbCptArg, lbCptCall);
    }

    @JavascriptInterface
    public void lbGetLocation(Object lbCptArg, CompletionHandler lbCptCall) {
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionUtils.INSTANCE.hasPermissions(activity, perms)) {
            postUiRequest(lbCptArg, lbCptCall);
            return;
        }

        AtomicBoolean rejected = new AtomicBoolean(false);
        CommonDialog dialog = CommonDialog.newInstance(R.string.permission_apply_title, R.string.permission_apply_location);
        dialog.setLeftBtn(R.string.permission_apply_left_btn, v -> {
            dialog.dismiss();
        });
        dialog.setRightBtn(R.string.permission_apply_right_btn, v -> {
            onConfirmClick(rejected, dialog, lbCptArg, lbCptCall, v);
        });
        dialog.setDismissListener(() -> {
            rejectIfDenied(rejected, lbCptCall);
        });
        dialog.show(activity);
    }

    @JavascriptInterface
    public String lbGetNativePage(Object lbCptArg) {
        return lbGetNativePage(lbCptArg, null);
    }

    @JavascriptInterface
    public void lbGetNetworkType(Object lbCptArg, CompletionHandler lbCptCall) {
        String networkType = "unknown";
        if (!NetworkUtils.isConnected(activity)) {
            networkType = "none";
        } else {
            String type = NetworkUtils.getNetworkTypeName();
            if ("Wi-Fi".equals(type)) {
                networkType = "wifi";
            } else if ("2G".equals(type)) {
                networkType = "2g";
            } else if ("3G".equals(type)) {
                networkType = "3g";
            } else if ("4G".equals(type)) {
                networkType = "4g";
            }
        }

        String result = "{\"networkType\":\"" + networkType + "\"}";
        callbackRaw(lbCptCall, result);
    }

    @JavascriptInterface
    public void lbGetPhotos(Object lbCptArg, CompletionHandler lbCptCall) {
        activity.runOnUiThread(() -> {
            handleShowPhotoPicker(lbCptArg, lbCptCall);
        });
    }

    @JavascriptInterface
    public void lbGetSignature(Object lbCptArg, CompletionHandler lbCptCall) {
        activity.runOnUiThread(() -> {
            requestPermissionThen(lbCptArg, lbCptCall);
        });
    }

    @JavascriptInterface
    public  String lbGetSocialNativePage(Object lbCptArg, CompletionHandler lbCptCall) {
        return  lbGetNativePage(lbCptArg, lbCptCall);
    }

    @JavascriptInterface
    public void lbGetStorage(Object lbCptArg, CompletionHandler lbCptCall) {
        try {
            JSONObject jsonObject = ((JSONObject) lbCptArg);
            String key = jsonObject.getString("key");
            if (TextUtils.isEmpty(key)) {
                callbackFail(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            String value = PreferenceKeys.prefs.getString(cacheFileKey(key));
            LogUtils.debug("lbGetStorage---->" + value);
            callbackSuccess(lbCptCall, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void lbGetStorageInfo(Object lbCptArg, CompletionHandler lbCptCall) {
        Map<String, String> mapData = new HashMap<>();
        for (String key : getStorageKeys()) {
            mapData.put(key.replace("LBJsApi_", ""), PreferenceKeys.prefs.getString(key));
        }
        callbackSuccess(lbCptCall, mapData);
    }

    @JavascriptInterface
    public String lbGetSupportList(Object lbCptArg) {
        Set<String> result = new HashSet<>();
        result.add("us-ipo-deal");
        result.add("schema:params");
        result.add("lbGetNativePage:closeOthers");
        result.add("lbGetNativePage:redirect");
        result.add("lbRequest:jsonarray");
        result.add("outLink");
        result.add("lbConfigNativeBar:lbFitsStatusBar");
        result.add("lbShowSharedUrl:inviteFriends");
        result.add("lbShowSharedUrl:universalCard");
        result.add("lbConfigNativeBar:leftSubConfig");
        result.add("lbWealthSupportCNH");
        result.add("lbBankCardCanEditName");//银行卡是否能编辑姓名
        result.add("lbWebviewSupportSetHeight");
        result.add("aaid");
        result.add("trade");
        result.add("lb://page/mine/native_customer_service");//联系客服

        if (NfcUtils.isSupported(AppContextHolder.getContext())) {
            boolean nfcEnabled = NfcUtils.isEnabled(AppContextHolder.getContext());
            result.add("nfc:" + (nfcEnabled ? 1 : 0));
        }
        return JsonUtils.toJson(result.toArray(new String[]{}));
    }

    @JavascriptInterface
    public void lbGetSystemInfo(Object lbCptArg, CompletionHandler lbCptCall) {
        final int screenWidth = DensityUtils.getScreenWidth(activity);
        final int screenHeight = DensityUtils.getScreenHeight(activity);
        final int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity);

        final int navigationBarHeight = DensityUtils.getNavigationBarHeight(activity);
        final int windowHeight = screenHeight - statusBarHeight - navigationBarHeight;
        final int windowWidth = screenWidth;

        Map<String, Object> result = new HashMap<>();
        result.put("model", AppUtils.getModel());
        result.put("pixelRatio", DensityUtils.getPixelRatio(activity));
        result.put("screenWidth", DensityUtils.px2dp(screenWidth));
        result.put("screenHeight", DensityUtils.px2dp(screenHeight));
        result.put("windowWidth", DensityUtils.px2dp(windowWidth));
        result.put("windowHeight", DensityUtils.px2dp(windowHeight));
        result.put("statusBarHeight", DensityUtils.px2dp(statusBarHeight));
        result.put("language", LanguageUtils.getLanguage());
        result.put("version", AppUtils.getVersionName());
        result.put("platform", "Android");
        result.put("osVersion", Build.VERSION.RELEASE);
        result.put("deviceId", AppUtils.getDeviceId());

        callbackSuccess(lbCptCall, result);
    }

    @JavascriptInterface
    public void lbGetTextLineNum(final Object lbCptArg, final CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextPaint mTextPaint2 = new TextPaint();
                String text = "";
                JSONObject jsonObject = ((JSONObject) lbCptArg);
                if(jsonObject == null){
                    callbackError(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                    return;
                }
                try {
                    text = jsonObject.getString("text");
                }catch (JSONException e){
                    callbackError(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                }
                mTextPaint2.setTextSize(DensityUtils.sp2px(14));
                int lineCount = ViewUtils.getLineCount(mTextPaint2, text,
                        DensityUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(80));
                Map<String, Object> result = new HashMap<>();
                result.put("line_count", lineCount);
                callbackSuccess(lbCptCall, result);
            }
        });
    }

    @JavascriptInterface
    public void lbGetToken(Object lbCptArg, CompletionHandler lbCptCall) {
        LogUtils.debug("请求jsTOken2");
        final AccountService accountService = (AccountService) RouteTable.instance.getAccountService().build().navigation();
        accountService.checkToken();
        String lbToken = accountService.getToken();
        String javaScriptToken = WebCookieManager.instance.getCurrentJsToken();
        String url = WebUrlUtils.getBaseUrl();
        AppApi.INSTANCE.exchangeBridgeToken(url, lbToken, javaScriptToken)
                .toRequest().subscribe(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                HashMap<String, String> data = JsonUtils.toStringMap(JsonUtils.toJson(result));
                if (CollectionUtils2.isEmpty(data)) {
                    return;
                }
                String token = data.get("token");
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(token)) {
                    try {
                        jsonObject.put("token", token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callbackSuccess(lbCptCall, jsonObject);
                WebCookieManager.instance.refreshNativeCookie(token);
            }

            @Override
            public void onReqFailed(int errCode, String errMsg) {
                callbackFail(lbCptCall, AppContextHolder.getContext().getString(R.string.common_request_fail));
            }
        });
    }

    @JavascriptInterface
    public void lbGuideOpenPush(Object lbCptArg, CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(()->{
            shareContent(lbCptArg, lbCptCall);
        });
    }

    @JavascriptInterface
    public void lbHideKeyboard(Object lbCptArg, CompletionHandler lbCptCall) {
        activity.runOnUiThread(()->{
            clearCache( lbCptCall);
        });
    }

    @JavascriptInterface
    public void lbHideLoading(Object lbCptArg, CompletionHandler lbCptCall) {
        hideLoading();
        callbackRaw(lbCptCall, null);
    }

    @JavascriptInterface
    public void lbHideToast(Object lbCptArg, CompletionHandler lbCptCall) {
        callbackRaw(lbCptCall, null);
    }

    @JavascriptInterface
    public void lbNotify(Object lbCptArg) {
        H5EventMessage eventMessage = null;
        try {
            JSONObject data = (JSONObject) lbCptArg;
            String eventKey = data.optString("key", "");
            if (!TextUtils.isEmpty(eventKey)) {
                eventMessage = new H5EventMessage(eventKey, null);
            }

            if (data.has("value")) {
                eventMessage.setValue(data.getJSONObject("value"));
            }
        } catch (Throwable t) {

        }

        if (eventMessage != null) {
            EventBusUtils.postH5Message(eventMessage);
        }
    }

    @JavascriptInterface
    public void lbNotifyBannerShow(Object lbCptArg, CompletionHandler lbCptCall) {
        JsBannerBridge bannerBridge = JsonUtils.fromJson(lbCptArg.toString(), JsBannerBridge.class);
        if (bannerBridge != null && JsBannerBridge.FOLLOW.equals(bannerBridge.location)) {
            EventBus.getDefault().post(new FollowBannerShowEvent());
        }

        if (lbCptCall != null) {
            callbackSuccess(lbCptCall, new JSONObject());
        }
    }

}
