package com.melritec.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.R;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.js.JsBridgeAlert;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.manager.UploadManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.common.uiLib.activity.PhotoPickerCallback;
import com.melritec.common.uiLib.dialog.ActionSheetBuilder;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.SelectPhotosDialog;
import com.melritec.common.utils.DefaultLifecycleObserver;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.ImageDataUtils;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.rxpermission.PermissionRequester;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DeviceUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import db.PreferenceKeys;
import global.longbridge.libpierui.dialog.AlertOptionsDialog;
import global.longbridge.libpierui.dialog.DialogItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import org.json.JSONObject;
import request.PendingRequest;
import wendu.dsbridge.CompletionHandler;

/**
 * LBWebview jsapi
 */
public class LBJsApi extends BaseJsApi {

    public interface CloseListener {
        void onClose();
    }

    public interface TextConfigCallback {
        void onConfig(JsBridgeNativeBar.TextConfig config);
    }

    public interface ImageResultCallback {
        void onCancel();

        void onError(int status);

        void onSuccess(String mimeType, String encoding, String data);
    }

    public interface StringCallback {
        void onCaptchaResult(String captchaTicket);
    }

    private final static String REQUEST_CACHE_KEY = "lbRequest_cache";
    static final int DEFAULT_TIMEOUT = 60;
    static final int DEFAULT_RETRY_COUNT = 18;

    public static final int REQUEST_CODE_GALLERY = 19;
    public static final int REQUEST_CODE_CAMERA = 20;
    public static final int PICK_REQUEST_CODE = 21;
    public static final int REQUEST_CODE_VIDEO = 22;
    public static final int REQUEST_CODE_AUDIO = 23;
    public static final int REQUEST_CODE_SCAN = 25;
    public static final int REQUEST_CODE_SHARE = 32;
    public static final int MAX_CALENDAR_TYPE = 33;
    public static final int REQUEST_CODE_UPLOAD = 34;
    public static final int MAX_SELECT_COUNT = 35;
    public static final int MAX_SHARE_TYPE = 36;
    public static final int IMAGE_SIZE_LIMIT = 200;

    public static TextConfigCallback globalListener;
    public static SelectPhotosDialog.PhotoResultListener pendingCallback;
    public static ImageResultCallback captureListener;

    public static final int COMMENT_LIMIT;

    static {
        COMMENT_LIMIT = ((GlobalCommentService) RouteTable.instance.getGlobalCommentService().getProvider().get()).getShareKind();
    }

    private int requestCode;
    private CommonDialog commonDialog;
    private PendingRequest pendingRequest;
    public WebViewHelper webViewHelper;
    private com.daasuu.mp4compose.composer.h_2 videoComposer;
    public JsBridgeHandler bridgeHandler;
    public CloseListener closeListener;
    public StringCallback captchaListener;
    private long lastPauseTime;
    private String apiName;
    private int errorCode;
    private int lastErrorCode;
    private final AccountService accountService;
    private final WealthService wealthService;
    private final NewsService newsService;
    private final MarketService marketService;
    private final GlobalCommentService globalCommentService;
    private final TradeService tradeService;
    private boolean backGestureEnabled = true;

    private DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            if (!getPermissionGranted(LBJsApi.this)) {
                notifyLBWindowState("active");
            }
            setActive(LBJsApi.this, false);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            notifyLBWindowState("inactive");
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            release();
        }
    };

    protected boolean allowBack;

    private final DefaultLifecycleObserver captureObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            try {
                if (getDialog(LBJsApi.this) != null) {
                    getDialog(LBJsApi.this).dismissAllowingStateLoss();
                    setDialog(LBJsApi.this, null);
                }
            } catch (Exception e) {
            }
            owner.getLifecycle().removeObserver(this);
        }
    };

    public LBJsApi(LBWebView webView, Activity activity, Lifecycle lifecycle) {
        super(webView, activity, lifecycle);
        accountService = (AccountService) RouteTable.instance.getAccountService().getProvider().get();
        wealthService = (WealthService) RouteTable.instance.getWealthService().getProvider().get();
        newsService = (NewsService) RouteTable.instance.getNewsService().getProvider().get();
        marketService = (MarketService) RouteTable.instance.getMarketService().getProvider().get();
        globalCommentService = (GlobalCommentService) RouteTable.instance.getGlobalCommentService().getProvider().get();
        tradeService = (TradeService) RouteTable.instance.getMarketTradeService().getProvider().get();
        initLifecycleHooks();
    }

    static void accessUploadFile(LBJsApi api, String url, String localPath, String key, String module,
            boolean compress, boolean deleteSource, boolean showLoading, CompletionHandler handler,
            UploadManager.UploadUrlListener listener) {
        api.uploadFile(url, localPath, key, module, compress, deleteSource, showLoading, handler, listener);
    }

    @SensorsDataInstrumented
    private void onAlertConfirmClick(CommonDialog commonDialog, final CompletionHandler backHalder, JsBridgeAlert.AlertAction action, View v) {
        commonDialog.dismissAllowingStateLoss();
        callbackResult(backHalder, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void trackImageInfo(String step, String originalPath, String compressedPath, String extra, String desc) {
        String originalSize = null;
        String originalResolution = null;
        if (!TextUtils.isEmpty(originalPath)) {
            try {
                originalSize = "" + new File(originalPath).length();
                int[] size = ImageUtils.getImageSize(originalPath);
                originalResolution = size[0] + "x" + size[1];
            } catch (Throwable e) {
                originalResolution = null;
            }
        }
        String compressedSize = null;
        String compressedResolution = null;
        if (!TextUtils.isEmpty(compressedPath)) {
            try {
                File file = new File(compressedPath);
                compressedSize = file.exists() ? "" + file.length() : null;
                int[] size = ImageUtils.getImageSize(compressedPath);
                compressedResolution = size[0] + "x" + size[1];
            } catch (Throwable e) {
            }
        }
        LbTrackerManager.trackImageUpload(step, originalSize, compressedSize, originalResolution, compressedResolution, extra, desc);
    }

    static void accessHandlePathResult(LBJsApi api, String path, CompletionHandler handler) {
        api.handlePathResult(path, handler);
    }

    @SensorsDataInstrumented
    private void onAlertLeftClick(CommonDialog commonDialog, final CompletionHandler handler, JsBridgeAlert.AlertAction action, View v) {
        commonDialog.dismissAllowingStateLoss();
        callbackResult(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void checkTextConfigCallback(JsBridgeNativeBar.TextConfig config) {
        if (TextUtils.isEmpty(config.getCallback())) {
            return;
        }
        webView.hasJavascriptMethod(config.getCallback(), exists -> dispatchTextConfig(config, exists));
    }

    private void addLifecycleObserver() {
        try {
            if (ActivityUtils.isAlive(activity) && activity instanceof WebViewActivity) {
                ((WebViewActivity) activity).getLifecycle().addObserver(captureObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    private void onAlertRightClick(CommonDialog commonDialog, final CompletionHandler handler, JsBridgeAlert.AlertAction action, View v) {
        commonDialog.dismissAllowingStateLoss();
        callbackResult(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void addToCacheList(String cbParams) {
        String cacheKeyKey = cacheFileKey("key_cache");
        List<String> cacheKeyList = getCachedKeys();
        cacheKeyList.add(cbParams);
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < cacheKeyList.size(); i++) {
            buffer.append(cacheKeyList.get(i));
            if (i != cacheKeyList.size() - 1) {
                buffer.append(",");
            }
        }
        PreferenceKeys.prefs.put(cacheKeyKey, buffer.toString());
    }

    private void notifyAccountChannel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentAccountChannel", accountService.getCurrentAccountChannel());
            webView.hasJavascriptMethod("onCapitalAccountChange", aBoolean -> notifyCapitalAccountChange(jsonObject, aBoolean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onAlertOptionClick(CompletionHandler handler, List<JsBridgeAlert.AlertAction> actions, BaseQuickAdapter adapter, View v, int position) {
        callbackResult(handler, JsonUtils.toJson(actions.get(position)));
    }

    private void handleLbAlert(Object params, @Nullable final CompletionHandler handler) {
        JsBridgeAlert alert = parseParams(params, JsBridgeAlert.class);
        if (alert == null || alert.getActions() == null) {
            callbackFail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        List<JsBridgeAlert.AlertAction> actions = alert.getActions();
        if (alert.getType() == 0) {
            if (actions.size() < 3) {
                callbackFail(handler, AppContextHolder.getContext().getString(R.string.common_action_size_no_less_three));
                return;
            }
            JsBridgeAlert.AlertAction cancelAction = actions.remove(0);
            List<DialogItem> mDialogItems = new ArrayList<>();
            Iterator<JsBridgeAlert.AlertAction> iterator = actions.iterator();
            while (iterator.hasNext()) {
                JsBridgeAlert.AlertAction action = iterator.next();
                if (TextUtils.equals("camera", action.getValue()) && !DeviceFeatureChecker.hasCamera()) {
                    iterator.remove();
                    LogUtils.i("LBJsApi", "lbAlert remove camera item");
                    continue;
                }
                mDialogItems.add(new DialogItem().setTitle(action.getTitle()));
            }
            ActionSheetBuilder builder = new ActionSheetBuilder(activity).setItems(mDialogItems);
            builder.setItemTextColor(R.color.common_color_new_brand, R.color.common_color_new_brand);
            builder.setOnItemClickListener((adapter, view, position) -> onAlertItemClick(handler, actions, adapter, view, position));
            builder.setCancelButton(cancelAction.getTitle(), view -> onAlertActionClick(handler, cancelAction, view));
            builder.show();

        } else if (alert.getType() == 1) {
            if (CollectionUtils2.isEmpty(actions)) {
                callbackFail(handler, AppContextHolder.getContext().getString(R.string.common_action_size_not_null));
                return;
            }
            if (actions.size() == 1) {
                CommonDialog commonDialog = CommonDialog.newInstance(alert.getTitle(), alert.getMessage(), false);
                JsBridgeAlert.AlertAction action = actions.get(0);
                if (action != null) {
                    commonDialog.setRightBtn(action.getTitle(), view -> onAlertConfirmClick(commonDialog, handler, action, view));
                    commonDialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
                }
                return;
            } else if (actions.size() == 2) {
                CommonDialog commonDialog = CommonDialog.newInstance(alert.getTitle(), alert.getMessage(), false);
                JsBridgeAlert.AlertAction action = actions.get(0);
                commonDialog.setLeftBtn(action.getTitle(), view -> onAlertLeftClick(commonDialog, handler, action, view));
                JsBridgeAlert.AlertAction rightAction = actions.get(1);
                commonDialog.setRightBtn(rightAction.getTitle(), view -> onAlertRightClick(commonDialog, handler, rightAction, view));
                commonDialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
                return;
            }

            AlertOptionsDialog.Builder mBuilder = new AlertOptionsDialog
                    .Builder(activity)
                    .setTitle(alert.getTitle())
                    .setMessage(alert.getMessage())
                    .setCancelable(false);
            actions.add(actions.remove(0));
            for (JsBridgeAlert.AlertAction action : actions) {
                mBuilder.addItem(action.getTitle());
            }
            mBuilder.setOnItemClickListener((adapter, view, position) -> onAlertOptionClick(handler, actions, adapter, view, position))
                    .show(activity);
        }
    }

    private void removeLifecycleObserver() {
        try {
            if (ActivityUtils.isAlive(activity) && activity instanceof WebViewActivity) {
                ((WebViewActivity) activity).getLifecycle().removeObserver(captureObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isInvalidCameraPosition(String position) {
        if (position == null) {
            return false;
        }
        return !"front".equals(position) && !"back".equals(position);
    }

    private void onPermissionResult(AtomicReference reference, ArrayList list, FBaseActivity activity, String[] permissions,
            Object params, CompletionHandler handler, Permission permission) throws Exception {
        if (!(Boolean) reference.get()) {
            if (list.size() > 2 && PermissionUtils.instance.isDenied(activity, permissions)) {
                reference.set(Boolean.TRUE);
                lbAppCheckPermission(params, handler);
                return;
            }
            if (!list.isEmpty()) {
                list.remove(0);
            }
            if (list.isEmpty()) {
                lbAppCheckPermission(params, handler);
            }
        }
    }

    private boolean isNotDocumentOrFace(String type) {
        return !TextUtils.isEmpty(type) && !"document".equals(type) && !"face".equals(type);
    }

    private void requestPermissions(FBaseActivity activity, String[] permissions, AtomicReference reference, ArrayList list,
            Object params, CompletionHandler handler) {
        Disposable disposable = new PermissionRequester(activity).requestEach(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> onPermissionResult(reference, list, activity, permissions, params, handler, permission));
        if (activity != null) {
            activity.getLifecycleDisposable().add(disposable);
        }
    }

    private void dispatchUiRequest(Object params, CompletionHandler handler) {
        activity.runOnUiThread(() -> handleUiRequest(params, handler));
    }

    private void dispatchMainRequest(Object params, CompletionHandler handler) {
        activity.runOnUiThread(() -> handleMainRequest(params, handler));
    }

    private void notifyCaptchaResult(Object params) {
        captchaListener.onCaptchaResult("" + params);
    }

    private void capturePageScreenshot() {
        FBaseActivity baseActivity = (FBaseActivity) activity;
        baseActivity.dismissProgress();
        Bitmap bitmap = ImageUtils.captureView(webView, 1073741824, 0);
        if (bitmap == null) {
            return;
        }
        ThreadUtils.runInBackground(() -> saveAndUploadBitmap(bitmap));
    }

    public static void clearMediaRequest() {
        try {
            if (((AccountService) RouteTable.instance.getAccountService().getProvider().get()).isLogin()) {
                getMediaManager().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStoragePermissionResult(CompletionHandler handler, Boolean granted) throws Exception {
        if (granted) {
            capturePageScreenshot();
            return;
        }
        ToastUtils2.show(R.string.permission_denied_tips1);
        callbackError(handler, AppContextHolder.getContext().getString(R.string.common_no_store_permission), -5);
    }

    @SuppressLint("CheckResult")
    private void saveImageOnUiThread(String url, String imageData, CompletionHandler handler) {
        activity.runOnUiThread(() -> requestSaveImage(url, imageData, handler));
    }

    private void compressAndUploadFile(String path, String srcUrl, String tag, String key, float scale, CompletionHandler handler) {
        if (!FileUtils.isFileExists(path)) {
            return;
        }
        new CompositeDisposable()
                .add(Observable.create(emitter -> compressFile(path, scale, emitter))
                        .subscribeOn(Schedulers.d())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> onFileCompressed(srcUrl, tag, key, handler, file), throwable -> {
                        }));
    }

    private void checkStoragePermissionAndCapture(CompletionHandler handler) {
        if (Build.VERSION.SDK_INT >= 33) {
            capturePageScreenshot();
            return;
        }
        new RxPermissions((FragmentActivity) activity).request(PermissionUtils.instance.getStoragePermissions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> onStoragePermissionResult(handler, granted));
    }

    private void sendMediaRequest(String api, String cbParams, int type) {
        if (accountService.isLogin()) {
            try {
                getMediaManager().request(api, cbParams, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void compressAndUploadImages(List<String> paths, String srcUrl, String tag, String key, float scale, CompletionHandler handler) {
        new CompositeDisposable()
                .add(Observable.create(emitter -> compressImages(paths, scale, emitter))
                        .subscribeOn(Schedulers.d())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(compressedPaths -> onImagesCompressed(paths, srcUrl, tag, key, handler, compressedPaths), throwable -> {
                        }));
    }

    private void startCapture(Object params, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) params;
        try {
            showLoading();
            String url = jsonObject.getString("url");
            LogUtils.debug("lbCaptureStart--->" + url);
            if (TextUtils.isEmpty(url)) {
                hideLoading();
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -1);
                return;
            }
            WebView.enableSlowWholeDocumentDraw();
            LBWebView captureView = new LBWebView(activity);
            WebViewSetup.initSettings(captureView);
            captureView.setWebViewClient(new CaptureWebViewClient(this));
            WebViewSetup.bindJsApi(activity, captureView, LBJsApi.class);
            String requestId = DeviceUtils.getDeviceId() + System.currentTimeMillis();
            HashMap<String, String> header = WebCookieManager.instance.getHeader(requestId);
            JSHookAop.loadUrl(captureView, url, header);
            captureView.loadUrl(url, header);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -1);
        }
    }

    private void pickImageFromAlbum(WebViewActivity webViewActivity, int limitCount, String srcUrl, String tag, String key,
            float imgScale, CompletionHandler handler) {
        trackImageInfo("2", null, null, null, "\u76f8\u518c\u9009\u62e9\u56fe\u7247");
        PhotoPickerActivity.Companion picker = PhotoPickerActivity.Companion;
        picker.setCallback(new PhotoPickerCallback() {
            @Override
            public void onPicked(@Nullable List<String> list) {
                if (!CollectionUtils2.isEmpty(list)) {
                    accessTrackImageInfo(LBJsApi.this, "3", list.get(0), null, null,
                            "\u83b7\u53d6\u56fe\u7247\u5730\u5740\u6210\u529f\u5e76\u538b\u7f29\u4e0a\u4f20\u56fe\u7247");
                    accessCompressAndUploadImages(LBJsApi.this, list, srcUrl, tag, key, imgScale, handler);
                    return;
                }
                accessTrackImageInfo(LBJsApi.this, "3", null, null, null, "\u7528\u6237\u53d6\u6d88\u83b7\u53d6\u56fe\u7247");
                LBJsApi.this.callbackErrorRes(handler, R.string.common_user_cancel, -1);
            }
        });
        picker.start(this.activity, limitCount);
    }

    private void saveImage(String url, String imageData, CompletionHandler handler) {
        if (!TextUtils.isEmpty(imageData)) {
            Bitmap bitmap = ImageDataUtils.decodeBitmap(imageData);
            if (bitmap != null && ImageUtils.saveToGallery(activity, bitmap)) {
                callbackSuccess(handler, AppContextHolder.getContext().getString(R.string.common_save_success));
                return;
            }
            callbackFail(handler, AppContextHolder.getContext().getString(R.string.common_save_failed));
            return;
        }
        String savePath = ImageUtils.createImageFilePath();
        NetworkManager.getInstance().download(url, savePath, false, new RequestCallback2<File>() {
            @Override
            public void onReqSuccess(File file) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                LBJsApi.this.activity.sendBroadcast(intent);
                LBJsApi.this.callbackSuccess(handler, AppContextHolder.getContext().getString(R.string.common_download_success));
            }

            @Override
            public void onReqFailed(int code, String msg) {
                LBJsApi.this.callbackFail(handler, AppContextHolder.getContext().getString(R.string.common_download_fail));
            }
        });
    }
}
