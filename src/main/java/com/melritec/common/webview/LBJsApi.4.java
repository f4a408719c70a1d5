package com.melritec.common.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import com.melritec.common.R;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.js.JsBridgeGetImages;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.global.entity.js.JsBridgeVibrate;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.router.AppRouter;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.rust.RustNetworkHelper;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.SelectPhotosDialog;
import com.melritec.common.utils.FilePathUtils;
import com.melritec.common.utils.LocationUtil;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.image.ImageSource;
import com.melritec.core.network.FResponse;
import com.melritec.core.network.NetworkConfig;
import com.melritec.core.network.OKHttpCall;
import com.melritec.core.network.RequestConfig;
import com.melritec.core.network.RustHttpCall;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import appcontext.AppContextHolder;
import db.ContextProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.d0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {
    /**
     * Results are routed by request code. openDocument uses 33, not this value.
     */
    public static final int PICK_REQUEST_CODE = 0x15;

    private final NewsService newsService;
    private final MarketService marketService;
    private final GlobalCommentService globalCommentService;
    private final AccountService accountService;
    private final TradeService tradeService;
    private final WealthService wealthService;

    private com.daasuu.mp4compose.composer.h_2 composer;


    private CommonDialog commonDialog;

    private boolean active;
    protected boolean isCircle;
    private int requestType;
    private int errorCode;
    private int requestId;
    public JsBridgeHandler bridgeHandler;

    /**
     * Static, so only one crop result can be pending across all instances. Each new crop
     * overwrites it, and the crop handlers reset it to null after one use.
     */
    public static SelectPhotosDialog.PhotoResultListener callback;

    /**
     * Notifies the page only when the account actually changed.
     */
    private void onCapitalAccountChangeResult(JSONObject data, Boolean changed) {
        if (changed) {
            jsBridge.callHandler("onCapitalAccountChange", new Object[]{data}, null);
        }
    }

    /**
     * The picked document arrives later as an activity result with request code 33, so the handler
     * is used here only when the launch throws, with code -3. A host that is not an
     * AppCompatActivity returns without answering.
     */
    private void openDocument(String mimeType, CompletionHandler completionHandler) {
        if (activity instanceof AppCompatActivity) {
            try {
                // An empty or null type allows any openable file.
                String type = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT")
                        .addCategory("android.intent.category.OPENABLE").setType(type);
                activity.startActivityForResult(intent, 33);
                return;
            } catch (Throwable throwable) {
                // Concatenation turns a null message into the text "null" instead of passing null.
                callbackErrorCode(completionHandler, "" + throwable.getMessage(), -3);
                return;
            }
        }
    }

    private void uploadSignature(String source, CompletionHandler completionHandler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // The loading state is set before decoding so the page sees progress during decode and
        // upload. The bitmap is handed to the callback together with the handler.
        setLoadingState("signatureImage", 1);
        Bitmap bitmap = ImageUtils.decodeBitmap(source);
        UploadHelper.upload("form.service", null, ImageUtils.toBytes(bitmap), source, "png",
                new SignatureUploadCallback(this, bitmap, completionHandler), (LifecycleOwner) activity);
    }

    static int getRequestType(LBJsApi api) {
        return api.requestType;
    }

    /**
     * Notifies the page only when the window state actually changed.
     */
    private void onWindowStateResult(JSONObject data, Boolean changed) {
        if (changed) {
            jsBridge.callHandler("onLBWindowState", new Object[]{data}, null);
        }
    }

    /**
     * If the request reports a denial, the permission is checked again directly. When the camera
     * is then held, it still opens. Only a real denial shows the toast and answers with code -1.
     */
    private void onCameraPermissionResult(Object args, CompletionHandler completionHandler, Boolean granted) throws Exception {
        if (granted) {
            LbTrackerManager.trackEvent("1", null, null, null, null, null, "\u5df2\u6388\u4e88\u6743\u9650");
            openCamera(args, completionHandler);
            return;
        }
        if (PermissionUtils.INSTANCE.isGranted(activity, "android.permission.CAMERA")) {
            LbTrackerManager.trackEvent("1", null, null, null, null, null, "\u624b\u52a8\u6388\u4e88\u6743\u9650\u5b8c\u6210");
            openCamera(args, completionHandler);
            return;
        }
        ToastUtils2.show(R.string.permission_denied_tips);
        callbackErrorRes(completionHandler, R.string.common_no_webcam_permisson, -1);
        LbTrackerManager.trackEvent("1", null, null, null, null, null, "\u65e0\u76f8\u673a\u6743\u9650");
    }

    static CommonDialog getCommonDialog(LBJsApi api) {
        return api.commonDialog;
    }

    /**
     * Only WebViewActivity hosts are served. A non-empty service is required, otherwise the raw
     * args are tracked and the params error is returned.
     */
    private void getImages(Object args, CompletionHandler completionHandler) {
        if (!(activity instanceof WebViewActivity)) {
            return;
        }
        JsBridgeGetImages images = parseParams(args, JsBridgeGetImages.class);
        if (images != null && !TextUtils.isEmpty(images.getService())) {
            showSelectPhotosDialog(images, completionHandler, args);
            return;
        }
        LbTrackerManager.trackError("1", null, null, null, null, null,
                "\u83b7\u53d6\u5bf9\u8c61\u6216\u8005 Service \u4e3a\u7a7a:" + args);
        callbackErrorMsg(completionHandler, AppContextHolder.getContext().getString(R.string.common_params_error));
    }

    private void requestCameraPermission(Object args, CompletionHandler completionHandler) {
        List list = new ArrayList<>();
        list.add("android.permission.CAMERA");
        LBJsApi api = this;
        new RxPermissions((FragmentActivity) activity).request((String[]) list.toArray(new String[0]))
                .Z3(AndroidSchedulers.mainThread()).H5(AndroidSchedulers.mainThread())
                .C5(granted -> api.onCameraPermissionResult(args, completionHandler, granted));
    }

    static boolean isActive(LBJsApi api) {
        return api.active;
    }

    /**
     * Compresses the paths in order, so the emitted list matches the input order. Only the first
     * image is tracked. The list is emitted once, after all images are done, and an empty input
     * emits an empty list.
     */
    private void compressImages(List paths, float quality, d0_2 emitter) throws Exception {
        List files = new ArrayList<>();
        for (int index = 0; index < paths.size(); index++) {
            String path = (String) paths.get(index);
            ImageSource source = ImageSource.Builder.fromPath(path).build();
            File file = ImageUtils.compress(source, quality, source.getMaxSide(ContextProvider.get()));
            files.add(file);
            if (index == 0) {
                reportPhotoTrack("4", path, file.getPath(), null, "\u591a\u56fe\u7247\u9996\u5f20\u538b\u7f29");
            }
        }
        emitter.onNext(files);
    }

    private void logout() {
        accountService.logout();
        AppRouter.INSTANCE.toLogin().navigate();
    }

    static int getRequestId(LBJsApi api) {
        return api.requestId;
    }

    private void onImagesCompressed(List paths, String service, String prefix, String extra,
            CompletionHandler completionHandler, List compressedFiles) throws Exception {
        List<String> compressedPaths = new ArrayList<>();
        for (File file : (List<File>) compressedFiles) {
            compressedPaths.add(file.getPath());
        }
        // The original paths travel with the compressed ones, index for index.
        uploadImages(paths, compressedPaths, service, prefix, extra, completionHandler);
    }

    /**
     * Time is in seconds and becomes milliseconds. The pattern alternates off and on, starting
     * with a wait, and ends each vibration with a 300 ms pause. For example, 0.7 s gives 700 ms
     * and the pattern [0, 300, 300, 300, 300, 100, 300], which is 700 ms of vibration in all. A
     * time of zero, a negative time or params that fail to parse answer with the params error.
     */
    private void vibrate(Object args, CompletionHandler completionHandler) {
        JsBridgeVibrate vibrate = parseParams(args, JsBridgeVibrate.class);
        if (vibrate != null && !(vibrate.getTime() <= 0.0)) {
            double remaining = vibrate.getTime() * 1000.0;
            Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
            if (vibrator.hasVibrator()) {
                // Stops any pattern still running so a new call replaces it rather than
                // overlapping it.
                vibrator.cancel();
                // 震动节奏：先无延迟，之后每段最多震动 300ms，再停 300ms
                List list = new ArrayList<>();
                list.add(Double.valueOf(0.0));
                for (; remaining > 0.0; remaining -= 300.0) {
                    if (remaining >= 300.0) {
                        list.add(Double.valueOf(300.0));
                    } else {
                        list.add(Double.valueOf(remaining));
                    }
                    list.add(Double.valueOf(300.0));
                }
                if (!CollectionUtils.isEmpty(list)) {
                    long[] pattern = new long[list.size()];
                    for (int index = 0; index < list.size(); index++) {
                        pattern[index] = ((Double) list.get(index)).longValue();
                    }
                    // A repeat index of -1 plays the pattern once. longValue drops fractional
                    // milliseconds.
                    vibrator.vibrate(pattern, -1);
                    callbackSuccess(completionHandler, new JSONObject());
                }
            }
            return;
        }
        callbackErrorMsg(completionHandler, AppContextHolder.getContext().getString(R.string.common_params_error));
    }

    static int getErrorCode(LBJsApi api) {
        return api.errorCode;
    }

    private void compressImage(String path, float quality, d0_2 emitter) throws Exception {
        ImageSource source = ImageSource.Builder.fromPath(path).build();
        File file = ImageUtils.compress(source, quality, source.getMaxSide(ContextProvider.get()));
        reportPhotoTrack("3", path, file.getPath(), null, "\u5355\u56fe\u7247\u538b\u7f29");
        emitter.onNext(file);
    }

    private void onTextConfigResult(JsBridgeNativeBar.TextConfig config, Boolean result) {
        if (result) {
            // A non-empty ext is passed as the only argument, otherwise an empty JSON object is.
            // The page's reply is ignored.
            Object[] callbackArgs = !TextUtils.isEmpty(config.getExt()) ? new Object[]{config.getExt()}
                    : new Object[]{new JSONObject()};
            jsBridge.callHandler(config.getCallback(), callbackArgs, value -> {});
        }
    }

    static void setRequestType(LBJsApi api, int requestType) {
        api.requestType = requestType;
    }

    private void onImageCompressed(String service, String prefix, String extra, CompletionHandler completionHandler,
            File file) throws Exception {
        // A null file is skipped, so nothing is uploaded.
        if (file != null) {
            LogUtils.i("REQUEST_PICTURES_CODE3", "" + System.currentTimeMillis());
            uploadCompressedImage(new ImageSource.Builder(file.getPath()).build(), service, prefix, extra, completionHandler);
        }
    }

    private void executeRequest(RequestConfig request, String baseUrl, String path, CompletionHandler completionHandler,
            String cacheKey, int cacheSeconds) {
        boolean useRust = RustNetworkHelper.INSTANCE.shouldUseRust(request);
        FResponse response = (useRust ? new RustHttpCall<>(request) : new OKHttpCall<>(request)).execute();
        JSONObject result = new JSONObject();
        JSONObject responseJson = new JSONObject();
        try {
            responseJson.put("statusCode", response.getStatusCode()).put("cache", false)
                    .put("url", TextUtils.isEmpty(baseUrl) ? NetworkConfig.getInstance().getBaseUrl() + path : baseUrl + path);
            if (response.getHeaders() != null) {
                responseJson.put("header", new JSONObject(response.getHeaders()));
            }
            if (response.getBody() != null) {
                // The body must be JSON object text. Anything else throws and is answered through
                // the catch below with an error message.
                responseJson.put("data", new JSONObject(response.getBody()));
            } else if (useRust && response.getRustResult() != null) {
                JSONObject rustJson = new JSONObject();
                String data = response.getRustResult().getData();
                if (!TextUtils.isEmpty(data)) {
                    rustJson.put("data", new JSONObject(data));
                }
                rustJson.put("code", response.getRustResult().getCode());
                rustJson.put("message", response.getRustResult().getMessage());
                responseJson.put("data", rustJson);
            }
            // Envelope read by the page: status, data, version name, and the version code as a
            // string.
            result.put("status", true).put("data", responseJson).put("version", AppUtils.getVersionName())
                    .put("build", String.valueOf(AppUtils.getVersionCode()));
            // The page is answered before the cache write. Setting cache to true afterwards only
            // changes the stored copy, so a live reply always carries cache false.
            completionHandler.complete(result.toString());
            LogUtils.print("LBJsApi", result.toString());
            // Only status 200 responses with a non-empty key are cached. A cacheSeconds value
            // other than zero, negative ones included, is passed through unchanged.
            if (!TextUtils.isEmpty(cacheKey) && response.getStatusCode() == 200) {
                responseJson.put("cache", true);
                result.put("cache", true);
                // 未指定缓存时长时默认 60
                saveRequestCache(cacheKey, result.toString(), cacheSeconds == 0 ? 60 : cacheSeconds);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            callbackErrorMsg(completionHandler, "json \u5f02\u5e38 error:" + exception.getMessage());
        }
    }

    static void setCommonDialog(LBJsApi api, CommonDialog dialog) {
        api.commonDialog = dialog;
    }

    private void onAlbumSelected(WebViewActivity webActivity, int maxCount, String service, JsBridgeGetImages images,
            String extra, float quality, CompletionHandler completionHandler, SelectPhotosDialog dialog) {
        // The album selection starts before the dialog is dismissed.
        selectFromAlbum(webActivity, maxCount, service, images.getPrefix(), extra, quality, completionHandler);
        dialog.dismiss();
    }

    private void startLocation(Object args, CompletionHandler completionHandler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        JSONObject inputJson = JsonUtils.toJSONObject(args == null ? "" : args.toString());
        boolean useLastLocation = inputJson == null ? false : inputJson.optBoolean("lastLocation");
        long timeout;
        if (inputJson == null) {
            timeout = 20000L;
        } else {
            timeout = inputJson.optLong("timeout");
        }
        // 超时时间限制在 2s ~ 120s，否则使用默认 20s
        long validTimeout = timeout >= 2000L && timeout <= 120000L ? timeout : 20000L;
        LocationCallback locationCallback = new LocationCallback(this, completionHandler);
        LocationUtil.instance.startSystemLocation((FragmentActivity) activity, locationCallback, useLastLocation, validTimeout);
    }

    static void setActive(LBJsApi api, boolean active) {
        api.active = active;
    }

    private void onTakePhotoSelected(JsBridgeGetImages images, WebViewActivity webActivity, String service, String prefix,
            String extra, CompletionHandler completionHandler, SelectPhotosDialog dialog) {
        // Custom photo types use the custom camera and close the dialog. Other types keep the
        // dialog and let it take the photo itself.
        if (isCustomPhotoType(images.getPhotoType())) {
            openCustomCamera(webActivity, images.getPhotoType(), service, prefix, extra, completionHandler);
            dialog.dismissAllowingStateLoss();
            return;
        }
        reportPhotoTrack("2", null, null, null, "\u666e\u901a\u62cd\u7167");
        dialog.takePhoto();
    }

    private void postImage(Bitmap bitmap) {
        String path = FilePathUtils.getTempImagePath();
        // The bitmap is written to a temporary file first because the post takes a path.
        ImageUtils.saveBitmap(bitmap, path);
        globalCommentService.postImage(path, false, new ImagePostCallback(this));
    }

    static void setComposer(LBJsApi api, com.daasuu.mp4compose.composer.h_2 composer) {
        api.composer = composer;
    }

    private void onImagePathSelected(String service, JsBridgeGetImages images, String extra, float quality,
            CompletionHandler completionHandler, String path) {
        reportPhotoTrack("3", path, null, null,
                "\u83b7\u53d6\u56fe\u7247\u5730\u5740\u6210\u529f\u5e76\u538b\u7f29\u4e0a\u4f20\u56fe\u7247");
        uploadImage(new ImageSource.Builder(path).build(), service, images.getPrefix(), extra, quality, completionHandler);
    }

    private void onStoragePermissionResult(String value, String extra, CompletionHandler completionHandler,
            Boolean granted) throws Exception {
        if (granted) {
            // Storage access proceeds only once permission is granted. A denial shows a long toast
            // and answers with code -1.
            runWithStorageAccess(value, extra, completionHandler);
            return;
        }
        ToastUtils2.showLong(R.string.permission_denied_tips1);
        callbackErrorCode(completionHandler,
                AppContextHolder.getContext().getString(R.string.common_no_store_permission), -1);
    }

    static void setRequestId(LBJsApi api, int requestId) {
        api.requestId = requestId;
    }

    private void onPhotoCancel(CompletionHandler completionHandler) {
        // A cancelled photo answers with code -1, the same code as a permission denial.
        callbackErrorRes(completionHandler, R.string.common_user_cancel, -1);
    }

    private void requestStoragePermission(String value, String extra, CompletionHandler completionHandler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // Android 13 及以上不再申请存储权限
        if (Build.VERSION.SDK_INT >= 33) {
            runWithStorageAccess(value, extra, completionHandler);
            return;
        }
        LBJsApi api = this;
        new RxPermissions((FragmentActivity) activity).request(PermissionUtils.INSTANCE.getStoragePermissions())
                .Z3(AndroidSchedulers.mainThread()).H5(AndroidSchedulers.mainThread())
                .C5(granted -> api.onStoragePermissionResult(value, extra, completionHandler, granted));
    }

    static void callCompressSingleImage(LBJsApi api, String path, String service, String prefix, String extra,
            float quality, CompletionHandler completionHandler) {
        api.compressSingleImage(path, service, prefix, extra, quality, completionHandler);
    }

    private void onCircleCropResult(String shape, String service, String prefix, CompletionHandler completionHandler,
            String croppedPath) {
        // Clears the static listener so a later crop cannot reach this handler.
        handlePhotoResult(shape, croppedPath, service, prefix, completionHandler);
        callback = null;
    }

    /**
     * 设置标题栏样式
     */
    private void applyNativeBar(Object args, CompletionHandler completionHandler, WebViewActivity webActivity) {
        JSONObject inputJson = (JSONObject) args;
        JsBridgeNativeBar config = JsonUtils.fromJson(inputJson.toString(), JsBridgeNativeBar.class);
        if (config == null) {
            callbackErrorMsg(completionHandler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }

        // Tabs are applied even when the bar ends up hidden.
        webActivity.setTabs(config.getTabsConfigs());

        CustomTitleBar titleBar = webActivity.getTitleBar();
        View lineView = webActivity.getTitleBarContainer();

        int backgroundColor = ContextCompat.getColor(webActivity, R.color.transparent);
        int lineColor = skin.support.content.res.SkinCompatResources.getColor(webActivity, R.color.front_bg_color_1);

        titleBar.setBackgroundColor(backgroundColor);
        lineView.setBackgroundColor(lineColor);

        LogUtils.print("LBJsApi", "lbSetNativeBar的数据" + inputJson.toString());

        if (config.isHidden()) {
            // Native bar state 1 means hidden and 3 means shown. A hidden bar answers with null
            // instead of an empty object.
            webActivity.setNativeBarState(1);
            callbackNull(completionHandler, null);
            return;
        }
        ((WebViewActivity) activity).setNativeBarState(3);

        if (!TextUtils.isEmpty(config.getBackgroundColor())) {
            try {
                // The title bar and line get the same colour. A colour that fails to parse leaves
                // both at the defaults set above.
                backgroundColor = Color.parseColor(config.getBackgroundColor());
                lineColor = Color.parseColor(config.getBackgroundColor());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        titleBar.setBackgroundColor(backgroundColor);
        lineView.setBackgroundColor(lineColor);

        // All three title views are hidden first, so only the ones the chosen type binds become
        // visible again.
        titleBar.getTitleBarMain().setVisibility(View.GONE);
        titleBar.getTitleBarSubTitle().setVisibility(View.GONE);
        titleBar.getTitleBarTitle().setVisibility(View.GONE);


        JsBridgeNativeBar.TextConfig titleConfig = config.getTitleConfig();
        if (titleConfig != null) {
            //有的大标题 有的小标题。
            if ("large".equals(config.getType())) {

                bindTextConfigSingle(titleBar.getTitleBarMain(), titleConfig, false);
            } else {
                bindTextConfigCompact(titleBar.getTitleBarTitle(), titleBar.getTitleBarSubTitle(), titleConfig, true);
            }
        }

        JsBridgeNativeBar.TextConfig leftBtnConfig = config.getLeftConfig();
        if (leftBtnConfig == null) {
            // A missing left config still gets the default back icon and back behaviour.
            leftBtnConfig = new JsBridgeNativeBar.TextConfig();
        }

        // This reads the left sub config and drives the left icon menu, which is hidden when the
        // config is absent.
        JsBridgeNativeBar.TextConfig rightSubMenuConfig = config.getLeftSubConfig();
        titleBar.getLeftIconMenu().setVisibility(rightSubMenuConfig != null ? View.VISIBLE : View.GONE);
        if (rightSubMenuConfig != null) {
            bindTextConfigWithIcon(titleBar.getLeftIconMenu(), rightSubMenuConfig, 0, true);
        }

        titleBar.getTitleBarLeftBtn().setOnClickListener(view -> {
            webActivity.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The back button never shows a subtitle.
        leftBtnConfig.setSubtitle("");
        //默认返回图标
        bindTextConfigWithIcon(titleBar.getTitleBarLeftBtn(), leftBtnConfig, R.mipmap.common_title_bar_back, true);

        setRightBarButtons(titleBar, config);
        // The page is answered before the status bar style is applied.
        callbackSuccess(completionHandler, new JSONObject());
        setStatusBarStyle(config.getNavigationStateBarStyle());
    }

    static void callCompressMultipleImages(LBJsApi api, List paths, String service, String prefix, String extra,
            float quality, CompletionHandler completionHandler) {
        api.compressMultipleImages(paths, service, prefix, extra, quality, completionHandler);
    }

    private void onCropResult(String shape, String service, String prefix, CompletionHandler completionHandler,
            String croppedPath) {
        // Clears the static listener so a later crop cannot reach this handler.
        handlePhotoResult(shape, croppedPath, service, prefix, completionHandler);
        callback = null;
    }

    @SensorsDataInstrumented
    private void onTabsClicked(List<JsBridgeNativeBar.TextConfig> configs, View view) {
        showPopupList(activity, view, configs);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static String callBuildResultString(LBJsApi api) {
        return api.buildResultString();
    }

    private void routeCropOrHandle(String shape, String service, String prefix, CompletionHandler completionHandler,
            Float ratio, String path) {
        // A circle shape takes precedence over a ratio. With neither, the photo is handled
        // directly without cropping.
        if ("circle".equals(shape)) {
            LBJsApi api = this;
            callback = croppedPath -> api.onCircleCropResult(shape, service, prefix, completionHandler, croppedPath);
            AppRouter.INSTANCE.toCircleCrop(path).navigate();
            return;
        }
        if (ratio != null) {
            LBJsApi api = this;
            callback = croppedPath -> api.onCropResult(shape, service, prefix, completionHandler, croppedPath);
            AppRouter.INSTANCE.toImageCrop(path, ratio).navigate();
            return;
        }
        handlePhotoResult(shape, path, service, prefix, completionHandler);
    }

    @SensorsDataInstrumented
    private void onTextConfigClicked(JsBridgeNativeBar.TextConfig item, View view) {
        invokeJsCallback(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static Size callResolveSize(LBJsApi api, Size size, String value) {
        return api.resolveSize(size, value);
    }

    /**
     * A cancelled file pick also answers with code -1.
     */
    private void onFileCancel(CompletionHandler completionHandler) {
        callbackErrorCode(completionHandler, AppContextHolder.getContext().getString(R.string.common_user_cancel), -1);
    }

    @SensorsDataInstrumented
    private void onOpenBrowserClicked(View view) {
        // Dropping the reference first makes the next showFaceCheckDialog build a fresh dialog.
        commonDialog = null;
        resetFaceCheck();

        String url = CommonConst.AccountRoutes.getFaceCheckUrl(true);
        WebUrls.openInBrowser(activity, url);
        LbTrackerManager.trackEvent("1", null, null, null, null, null,
                "\u6d4f\u89c8\u5668\u6253\u5f00Web\u4eba\u8138\u9a8c\u8bc1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static void callReportPhotoTrack(LBJsApi api, String type, String originalPath, String compressedPath, String extra,
            String message) {
        api.reportPhotoTrack(type, originalPath, compressedPath, extra, message);
    }

    /**
     * Changes are ignored until a bridge is attached.
     */
    private void onCapitalAccountChanged(CapitalAccountItem item) {
        if (jsBridge == null) {
            return;
        }
        dispatchCapitalAccountChange();
    }

    /**
     * Shows at most one face check dialog. A visible, resumed dialog is left alone, and a stale
     * one is dismissed before a new one is created.
     */
    private void showFaceCheckDialog() {
        //Activity 已经被销毁了，就别忙啦。。
        if (!ActivityUtils.isAlive(activity)) return;
        if (commonDialog != null && commonDialog.isResumed() && commonDialog.isVisible()) {
            return;
        }
        if (commonDialog != null) {
            // State loss is allowed so the dismiss cannot fail after the activity has saved its
            // state.
            commonDialog.dismissAllowingStateLoss();
        }
        commonDialog = CommonDialog.newInstance("", activity.getString(R.string.common_face_check_plan_b_by_browser));
        commonDialog.setLeftBtn(R.string.comm_cancel);
        commonDialog.setDismissListener(new FaceCheckDismissListener(this));
        LBJsApi api = this;
        commonDialog.setRightBtn(R.string.common_face_check_open_browser, view -> api.onOpenBrowserClicked(view));
        commonDialog.show(activity);
        LbTrackerManager.trackEvent("1", null, null, null, null, null,
                "\u5c55\u793aWeb\u4eba\u8138\u9a8c\u8bc1\u63d0\u793a\u5f39\u7a97");
    }

    static void callResetFaceCheck(LBJsApi api) {
        api.resetFaceCheck();
    }

    /**
     * Code -1 means no calendar permission and -2 means the write failed, with an empty message.
     * Success answers with an empty object.
     */
    private void onCalendarResult(CompletionHandler completionHandler, boolean granted, boolean success) {
        if (!granted) {
            callbackErrorRes(completionHandler, R.string.common_no_calendar_permission, -1);
            return;
        }
        if (success) {
            callbackSuccess(completionHandler, new Object());
            return;
        }
        callbackErrorCode(completionHandler, "", -2);
    }
}
