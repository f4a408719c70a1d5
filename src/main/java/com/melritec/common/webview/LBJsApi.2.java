package com.melritec.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.melritec.common.R;
import com.melritec.common.global.entity.js.JsBridgeCalendar;
import com.melritec.common.global.entity.js.JsBridgeConfigContainer;
import com.melritec.common.global.entity.js.JsBridgeGetImages;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.SelectPhotosDialog;
import com.melritec.common.utils.CalendarDialog;
import com.melritec.common.utils.CameraFileUtils;
import com.melritec.common.utils.DefaultLifecycleObserver;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.PermissionRequester;
import com.melritec.common.utils.RequestCacheManager;
import com.melritec.common.utils.ToastUtils;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import com.melritec.core.uitls.systemui.NavigationBarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import db.LocalStorage;
import okhttp3.Headers;
import org.json.JSONException;
import org.json.JSONObject;
import appcontext.AppContextHolder;

import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {

    public JsBridgeHandler bridgeHandler;
    private String apiName;
    private final AccountService accountService;
    private final WealthService wealthService;
    private final NewsService newsService;
    private final MarketService marketService;
    private final GlobalCommentService globalCommentService;
    private final TradeService tradeService;
    private boolean backGestureEnabled;
    private DefaultLifecycleObserver lifecycleObserver;
    protected boolean allowBack;

    private void setTitleBarHidden(Object params) {
        boolean hidden;
        try {
            hidden = ((JSONObject) params).getBoolean("hidden");
        } catch (JSONException e) {
            e.printStackTrace();
            hidden = false;
        }
        // A missing or non-boolean "hidden" counts as false, which selects style 3.
        if (activity instanceof WebViewActivity) {
            if (hidden) {
                ((WebViewActivity) activity).setTitleBarStyle(1);
            } else {
                ((WebViewActivity) activity).setTitleBarStyle(3);
            }
        }
    }

    /**
     * E.g. "key_cache" becomes "LBJsApi_key_cache".
     */
    private String buildCacheKey(String key) {
        return "LBJsApi_" + key;
    }

    private void setContainerBackground(Object params, CompletionHandler handler) {
        JsBridgeConfigContainer container = parseParams(params, JsBridgeConfigContainer.class);
        if (container == null) {
            callbackErrorRes(handler, R.string.common_params_error);
            return;
        }
        try {
            // Any exception here, including a null or unparseable colour string, is reported as a
            // colour format error. A bad colour is therefore reported before a missing container
            // view.
            int color = Color.parseColor(container.backgroundColor);
            View view = this.containerView;
            if (view != null) {
                view.setBackgroundColor(color);
                callbackSuccessText(handler, "");
                return;
            }
            callbackErrorRes(handler, R.string.common_not_call_method_out_webview);
        } catch (Exception e) {
            e.printStackTrace();
            callbackErrorRes(handler, R.string.common_color_format_error);
        }
    }

    // mode 2: day colours, mode 1: night colours
    private void updateStatusBarMode(int mode) {
        // A mode other than 1 or 2 changes nothing.
        if (activity instanceof WebViewActivity) {
            if (mode == 2) {
                QMUIStatusBarHelper.r(activity);
                NavigationBarUtils.setNavigationBarColor(activity,
                        ContextCompat.getColor(activity, R.color.common_navigation_bar_color));
            }
            if (mode == 1) {
                QMUIStatusBarHelper.q(activity);
                NavigationBarUtils.setNavigationBarColor(activity,
                        ContextCompat.getColor(activity, R.color.common_navigation_bar_color_night));
            }
        }
    }

    private String getCacheDirPath() {
        File file = FileUtils.getDiskCacheDir(AppContextHolder.getContext(), null, true);
        // Falls back to the app's internal cache directory when no disk cache directory is
        // available.
        File parent = file == null ? AppContextHolder.getContext().getCacheDir() : file;
        File cacheDir = new File(parent, "LBJsApi");
        // The result of mkdirs is not checked, so the returned path may not exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getPath();
    }

    private void onCalendarPermissionResult(JsBridgeCalendar calendar, CompletionHandler handler,
                                            Permission permission) throws Exception {
        // Error codes: -1 means calendar permission was refused, -2 means no event with this title
        // could be deleted.
        if (permission.granted) {
            if (new CalendarDialog((FragmentActivity) activity, false).deleteEvent(activity, calendar.title)) {
                callbackSuccess(handler, new Object());
            } else {
                callbackErrorResCode(handler, R.string.common_delete_fail, -2);
            }
        } else {
            callbackErrorResCode(handler, R.string.common_no_calendar_permission, -1);
        }
    }

    private void chooseImages(JsBridgeGetImages images, CompletionHandler handler, Object parm) {
        WebViewActivity activity1 = (WebViewActivity) activity;
        String service = images.getService();
        String name = images.getName() == null ? "" : images.getName();
        // At most 9 images may be requested. A count of 0 or below is treated as 1.
        if (images.getCount() > 9) {
            trackPickerEvent("1", null, null, null, "图片数量大于 9:" + parm);
            callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        int count = images.getCount() > 0 ? images.getCount() : 1;
        float compressScale = images.getRealCompressScale();
        // Type 0 opens the album/camera chooser, 1 takes a photo or document, and 2 goes straight
        // to the album. Any other type is rejected.
        if (images.getType() == 0) {
            if (isValidMediaType(images.getPhotoType())) {
                trackPickerEvent("1", null, null, null, "无效参数PhotoType:" + parm);
                callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            if (isInvalidCameraPosition(images.getCameraType())) {
                trackPickerEvent("1", null, null, null, "无效参数CameraType:" + parm);
                callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            SelectPhotosDialog dialog = new SelectPhotosDialog();
            final String cameraType = !TextUtils.isEmpty(images.getCameraType()) ? images.getCameraType() : "";
            final String serviceAlbum = service;
            final String finalName = name;
            final SelectPhotosDialog dialogAlbum = dialog;
            final float finalCompressScaleAlbum = compressScale;
            final WebViewActivity activityAlbum = activity1;
            final int finalCountAlbum = count;
            dialog.setAlbumListener(() -> handleSelectedPhotos(activityAlbum, finalCountAlbum, serviceAlbum, images, finalName, finalCompressScaleAlbum, handler, dialogAlbum));
            final String photoType = cameraType;
            final String serviceCamera = service;
            final SelectPhotosDialog dialogCamera = dialog;
            final WebViewActivity activityCamera = activity1;
            dialog.setCameraListener(() -> handlePhotoTypeSelected(images, activityCamera, photoType, serviceCamera, finalName, handler, dialogCamera));
            final String serviceResult = service;
            final float finalCompressScaleResult = compressScale;
            dialog.setResultListener(path -> uploadPhotoFromPath(serviceResult, images, finalName, finalCompressScaleResult, handler, path));
            dialog.setCancelListener(() -> reportUserCancel(handler));
            dialog.show(((WebViewActivity) activity).getSupportFragmentManager());
            return;
        } else if (images.getType() == 1) {
            // The camera check runs before any parameter check, so a device without a camera
            // reports that even when the parameters are also invalid.
            if (!DeviceFeatureChecker.hasCamera()) {
                trackPickerEvent("1", null, null, null, "当前设备无法使用摄像头功能:" + parm);
                callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.camera_unavailable_hint));
            } else {
                if (isInvalidCameraPosition(images.getCameraType())) {
                    trackPickerEvent("1", null, null, null, "无效参数CameraType:" + parm);
                    callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                    return;
                }
                if (isValidMediaType(images.getPhotoType())) {
                    trackPickerEvent("1", null, null, null, "无效参数PhotoType:" + parm);
                    callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                    return;
                }
                String cameraType = !TextUtils.isEmpty(images.getCameraType()) ? images.getCameraType() : "";
                if (isUploadType(images.getPhotoType())) {
                    openDocumentPicker(activity1, images.getPhotoType(), cameraType, service, name, handler);
                } else {
                    LbTrackerManager.trackEvent("90000", 9, "普通拍照");
                    // A front-facing capture is requested only when cameraType is exactly "front".
                    File file = CameraFileUtils.takePhoto(activity, 20, "front".equals(images.getCameraType()));
                    String finalName = name;
                    activity1.setImageCallback(new ImageCallback() {
                        @Override
                        public void onImageCaptured() {
                            // On this path the handler is not completed; only the event is
                            // reported.
                            if (file == null) {
                                forwardReportEvent(LBJsApi.this, "2", null, null, null, "获取图片地址失败文件为空");
                                return;
                            }
                            forwardReportEvent(LBJsApi.this, "2", null, null, null, "获取图片地址成功并压缩上传图片");
                            try {
                                // The media scanner broadcast makes the captured file visible to
                                // other apps before it is passed on.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(file));
                                LBJsApi.this.activity.sendBroadcast(intent);
                                LogUtils.debug("LBJsApi", "file---------" + file.getPath());
                                forwardSelection(LBJsApi.this, file.getPath(), service, images.getPrefix(),
                                        finalName, compressScale, handler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancel() {
                            forwardReportEvent(LBJsApi.this, "2", null, null, null, "用户取消获取图片");
                            callbackErrorResCode(handler, R.string.common_user_cancel, -1);
                        }
                    });
                }
            }
        } else if (images.getType() == 2) {
            pickImageFromAlbum(activity1, count, service, images.getPrefix(), name, compressScale, handler);
        } else {
            trackPickerEvent("1", null, null, null, "无效参数Type：" + parm);
            callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
        }
    }

    private void requestCalendarDelete(JsBridgeCalendar calendar, CompletionHandler handler) {
        PermissionRequester.requestPermissions((FragmentActivity) activity,
                permission -> onCalendarPermissionResult(calendar, handler, permission),
                R.string.common_permission_tip, R.string.common_permission_calendar, "normal_type",
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
    }

    private List<String> getCachedKeys() {
        List<String> list = new ArrayList<>();
        String key = buildCacheKey("key_cache");
        String cached = LocalStorage.DEFAULT.getString(key);
        // The stored value is comma-separated, e.g. "a,b" gives [a, b]. A missing or empty value
        // gives an empty list. The result is copied into an ArrayList because Arrays.asList is
        // fixed-size and callers may add or remove keys.
        return !TextUtils.isEmpty(cached) ? new ArrayList<>(Arrays.asList(cached.split(","))) : list;
    }

    private void getFeatureFlags(CompletionHandler handler) {
        // After the bridge is destroyed, the handler is never completed.
        if (!isDestroyed()) {
            try {
                JSONObject object = new JSONObject();
                // The flags are serialized to a JSON string first, so the page receives a string
                // under "flags" and has to parse it.
                object.put("flags", JsonUtils.toJson(LocalStorage.getFeatureFlags()));
                callbackSuccess(handler, object);
            } catch (JSONException e) {
                e.printStackTrace();
                callbackErrorMsg(handler, null);
            }
        }
    }

    private void setRightBarButtons(final CustomTitleBar titleBar, JsBridgeNativeBar nativeBar) {
        // Pages cannot change the right buttons while the native bar is locked.
        if (!(activity instanceof WebViewActivity) || ((WebViewActivity) activity).isNativeBarLocked()) {
            return;
        }
        LinearLayout rightLayout = titleBar.findViewById(R.id.jsbridge_nativebar_right_id);
        // Removes the views added by an earlier call, so repeated calls do not stack extra
        // buttons.
        if (rightLayout != null) {
            rightLayout.removeAllViews();
        }

        List<JsBridgeNativeBar.TextConfig> configs = nativeBar.getRightConfigs();
        final TextView tvRight = titleBar.getTitleBarRightBtn();
        // When the page has its own right button, this returns after clearing rightLayout and
        // leaves tvRight as it was.
        if (activity instanceof WebViewActivity && ((WebViewActivity) activity).hasCustomRightButton()) {
            return;
        } else {
            tvRight.setVisibility(View.GONE);
        }
        if (CollectionUtils2.isEmptyList(configs)) {
            return;
        }

        // Subtitles are cleared on every right-side config, so these buttons never take the
        // two-part text layout.
        for (JsBridgeNativeBar.TextConfig config : configs) {
            if (config == null) {
                continue;
            }
            config.setSubtitle("");
        }

        // Subtitles were blanked above, so bindTextConfig only ever shows the title here. With one
        // config it goes to the standard right button; with two, the first goes into an added view
        // in rightLayout and the last into the standard button.
        if (configs.size() <= 2) {
            for (int i = 0; i < configs.size(); i++) {
                JsBridgeNativeBar.TextConfig config = configs.get(i);
                if (i == configs.size() - 1) {
                    bindSimpleTextConfig(tvRight, config);
                } else {
                    if (rightLayout == null) {
                        rightLayout = createRightContainer(titleBar);
                    }
                    TextView textView = createRightTextView(titleBar);
                    rightLayout.addView(textView);
                    bindSimpleTextConfig(textView, config);
                }
            }
        } else {
            // more than two buttons collapse into one menu button
            JsBridgeNativeBar.TextConfig tabConfig = new JsBridgeNativeBar.TextConfig();
            @DrawableRes
            int drawable = R.mipmap.common_icon_share_title;

            // The empty config has no title or subtitle, so only the non-zero default drawable
            // keeps bindTextConfig from hiding this menu button. Passing 0 here would hide it.
            bindTextConfigWithIcon(tvRight, tabConfig, drawable, true);
            tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    skin.support.content.res.SkinCompatResources.getDrawable(activity, drawable), null);
            tvRight.setOnClickListener(tabView -> onTabsClicked(configs, tabView));
        }
    }

    private Headers.Builder buildHeaders(Map<String, String> headers) {
        Headers.Builder builder = new Headers.Builder();
        if (!CollectionUtils2.isEmptyMap(headers)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // These two keys are dropped by exact lowercase match; the content type is read
                // separately by getContentType. A key spelled "Content-Type" is passed through
                // unchanged.
                if ("trade_authorization".equals(entry.getKey()) || "content-type".equals(entry.getKey())) {
                    continue;
                }
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private void rejectIfDenied(AtomicBoolean accessStorageAllow, CompletionHandler handler) {
        // Only the refusal is reported. When access is allowed, this leaves the handler alone.
        if (!accessStorageAllow.get()) {
            callbackErrorMsg(handler, "permission reject");
        }
    }

    private void bindTextConfig(TextView textView, @Nullable TextView subTextView, JsBridgeNativeBar.TextConfig config, @DrawableRes int defaultDrawable, boolean singleLine) {
        if (config.isHidden()) {
            textView.setVisibility(View.GONE);
            return;
        }
        // A config with no title, subtitle or icon is hidden unless a default drawable is
        // supplied.
        if ((TextUtils.isEmpty(config.getTitle()) && TextUtils.isEmpty(config.getSubtitle()) && JsBridgeIconHelper.isEmptyIcon(config.getIcon())) && defaultDrawable == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        @ColorInt int titleColor = skin.support.content.res.SkinCompatResources.getColor(activity, R.color.common_color_level_1);
        if (!TextUtils.isEmpty(config.getColor())) {
            try {
                titleColor = Color.parseColor(config.getColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setTextColor(titleColor);

        String title = "";
        String subTitle = "";

        // The two-part layout needs both title and subtitle non-empty. Otherwise only the title is
        // shown, or "" when it is empty.
        if (TextUtils.isEmpty(config.getSubtitle()) || TextUtils.isEmpty(config.getTitle())) {
            if (!TextUtils.isEmpty(config.getTitle())) {
                textView.setText(config.getTitle());
            } else {
                textView.setText(title);
            }
        } else {
            subTitle = config.getSubtitle();
            title = TextUtils.isEmpty(config.getTitle()) ? title : config.getTitle();
            @ColorInt int subTitleColor = skin.support.content.res.SkinCompatResources.getColor(textView.getContext(), R.color.common_color_level_2);
            if (!TextUtils.isEmpty(config.getSubColor())) {
                try {
                    subTitleColor = Color.parseColor(config.getSubColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (singleLine && subTextView != null) {
                subTextView.setVisibility(View.VISIBLE);
                subTextView.setTextColor(subTitleColor);
                subTextView.setText(subTitle);
                textView.setText(config.getTitle());
            } else {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(subTitleColor);
                String spanText;
                AbsoluteSizeSpan absoluteSizeSpan;
                // Here singleLine=true gives two lines ("title\nsubtitle", 14sp with a 12dp
                // subtitle). False gives one line ("title  subtitle", all at 16).
                if (singleLine) {
                    spanText = title + "\n" + subTitle;
                    textView.setSingleLine(false);
                    textView.setMaxLines(2);
                    absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(12));
                    textView.setTextSize(14);
                } else {
                    spanText = title + "  " + subTitle;
                    textView.setSingleLine(true);
                    textView.setMaxLines(1);
                    absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(16));
                    textView.setTextSize(16);
                }
                SpannableString ss = new SpannableString(spanText);
                // Both spans run from the first occurrence of the subtitle to the end of the text.
                ss.setSpan(colorSpan, spanText.indexOf(config.getSubtitle()), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(absoluteSizeSpan, spanText.indexOf(config.getSubtitle()), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }

        }
        JsBridgeIconHelper.setIcon(textView, config.getIcon(), defaultDrawable);
        // A listener is set only when a callback is given. An earlier listener on the view is not
        // removed.
        if (!TextUtils.isEmpty(config.getCallback())) {
            textView.setOnClickListener(v -> onTextConfigClicked(config, v));
        }
    }

    @SuppressLint("CheckResult")
    private void showPhotoPickerDialog(final String service, final String name,
                                       final String photoType, String aspectRatio, CompletionHandler handler) {
        Float ratio;
        // A blank or unparseable ratio becomes null.
        if (!TextUtils.isEmpty(aspectRatio)) {
            try {
                ratio = Float.parseFloat(aspectRatio);
            } catch (NumberFormatException e) {
                ratio = null;
            }
        } else {
            ratio = null;
        }
        SelectPhotosDialog dialog = new SelectPhotosDialog();
        final Float ratioFinal = ratio;
        dialog.setResultListener(path -> dispatchSelection(photoType, service, name, handler, ratioFinal, path));
        dialog.setCancelListener(() -> reportUserCancelWithMessage(handler));
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
    }

    @SensorsDataInstrumented
    private void onPermissionDialogConfirm(AtomicBoolean accessStorageAllow, CommonDialog dialog, Object params,
                                           CompletionHandler handler, View view) {
        // The flag is set before dismissing, so anything run on dismissal that reads it already
        // sees the confirmation.
        accessStorageAllow.set(true);
        dialog.dismiss();
        postPendingTask(params, handler);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindTextConfigCompact(TextView titleTextView, TextView subtitleTextView, JsBridgeNativeBar.TextConfig config, boolean singleLine) {
        bindTextConfig(titleTextView, subtitleTextView, config, 0, singleLine);
    }

    private String readRequestCache(String key) {
        // Logged-out users always get "", as do read failures, so callers cannot tell a miss from
        // an error.
        if (accountService.isLoggedIn()) {
            try {
                return getRequestCache().getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    private void completeWithResult(CompletionHandler handler, Integer resultCode) {
        // A null result code leaves the handler uncompleted.
        if (resultCode == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            handler.complete(buildErrorResult("", -1));
        } else {
            handler.complete(buildSuccessResult(""));
        }
    }

    private void bindSimpleTextConfig(TextView textView, JsBridgeNativeBar.TextConfig config) {
        bindTextConfig(textView, null, config, 0, true);
    }

    /**
     * The digest input is requestTime + timestamp + path + headers.toString() + params.toString()
     * + token, with "" for empty maps or no account service. Map.toString follows iteration order,
     * so the same entries in a different order give a different digest.
     */
    private String computeSignature(String requestTime, String timestamp, String path,
                                    Map<String, String> headers, Map<String, Object> params) {
        String headersText = !CollectionUtils2.isEmptyMap(headers) ? headers.toString() : "";
        String paramsText = !CollectionUtils2.isEmptyMap(params) ? params.toString() : "";
        return ActivityKeyUtils.digest(requestTime + timestamp + path + headersText + paramsText
                + (accountService != null ? accountService.getToken() : ""));
    }

    private void selectPhoto(Object params, CompletionHandler handler) {
        String aspectRatio = "";
        String service = "";
        String name = "";
        String photoType = "";
        try {
            Map map = JsonUtils.jsonToMap(((JSONObject) params).toString());
            service = (String) map.get("service");
            name = (String) map.get("name");
            photoType = (String) map.get("photoType");
            if (map.containsKey("aspectRatio")) {
                aspectRatio = (String) map.get("aspectRatio");
            }
        } catch (Exception e) {
            // fields that could not be read keep their defaults
        }
        // A missing or empty service is the only field that is rejected; name and photoType may
        // stay null or "".
        if (TextUtils.isEmpty(service)) {
            callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // Outside an AppCompatActivity this returns without completing the handler.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        showPhotoPickerDialog(service, name, photoType, aspectRatio, handler);
    }

    private void bindTextConfigWithIcon(TextView textView, JsBridgeNativeBar.TextConfig config, @DrawableRes int drawable, boolean singleLine) {
        bindTextConfig(textView, null, config, drawable, singleLine);
    }

    private String getContentType(Map<String, String> headers) {
        // Only the exact lowercase key is matched; absence gives "".
        if (!CollectionUtils2.isEmptyMap(headers) && headers.containsKey("content-type")) {
            return headers.get("content-type");
        }
        return "";
    }

    private void onStoragePermissionResult(Object params, CompletionHandler handler, Boolean granted) throws Exception {
        if (granted) {
            performStorageTask(params, handler);
            return;
        }
        ToastUtils.showToast(R.string.permission_denied_tips1);
        callbackErrorMsg(handler, AppContextHolder.getContext().getString(R.string.common_no_store_permission));
    }

    private void bindTextConfigSingle(TextView textView, JsBridgeNativeBar.TextConfig config, boolean singleLine) {
        bindTextConfig(textView, null, config, 0, singleLine);
    }

    /**
     * All request cache reads use the store named "lbRequest_cache".
     */
    private static RequestCacheManager getRequestCache() {
        return RequestCacheManager.getInstance(AppContextHolder.getContext(), "lbRequest_cache");
    }

    /**
     * Every method has an empty default, so implementers override only the events they handle.
     */
    public interface ImageCallback {
        default void onCancel() {
        }

        default void onImagesSelected(List<String> images) {
        }

        default void onImageCaptured() {
        }
    }

    public interface ImageResultCallback {
        void onCancel();

        void onError(int code);

        void onSuccess(String key, String secret, String sessionId);
    }

    public interface StringCallback {
        void onCaptchaResult(String tradeToken);
    }
}
