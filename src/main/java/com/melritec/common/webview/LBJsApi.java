/*
 * Connects a DSBridge web page to native Android features. Each @JavascriptInterface method takes
 * the page's argument, usually a JSONObject, checks it, often moves to the UI thread, and then
 * either answers through the CompletionHandler (callbackSuccess, callbackError or a coded error)
 * or returns a result string when the call is synchronous. The constructor fetches the module
 * services from the route table, registers their bridge objects under namespaces and this object
 * without one, and observes the page lifecycle so it can push window states and run release. The
 * work covers dialogs, permissions, image, video and file uploads, cached HTTP requests, prefixed
 * key-value storage, the calendar, files in one cache folder and page routing. Static listeners,
 * upload counters, throttle fields and the face check dialog are shared state that later callbacks
 * read.
 */
package com.melritec.common.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melritec.common.router.service.AccountService.AccountItemListener;
import accountevent.ConfirmResultEvent;
import app.api.AppApi;
import appcontext.AppContextHolder;
import sa.BusEvent;
import eventbus.EventBusUtils;
import callback.DownloadCallback;
import callback.RequestCallback2;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.CacheUtils;
import com.melritec.common.R;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.debug.ScanActivity;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.dialog.TouristGuideDialog;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.global.entity.JsTradeCouponSelectedHold;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.global.entity.WebHeightModel;
import com.melritec.common.global.entity.js.JsBannerBridge;
import com.melritec.common.global.entity.js.JsBridgeAlert;
import com.melritec.common.global.entity.js.JsBridgeCalendar;
import com.melritec.common.global.entity.js.JsBridgeCheckUpdate;
import com.melritec.common.global.entity.js.JsBridgeCloseWeb;
import com.melritec.common.global.entity.js.JsBridgeConfigContainer;
import com.melritec.common.global.entity.js.JsBridgeFile;
import com.melritec.common.global.entity.js.JsBridgeGetImages;
import com.melritec.common.global.entity.js.JsBridgeLoading;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.global.entity.js.JsBridgeNativePage;
import com.melritec.common.global.entity.js.JsBridgeNavigationLoading;
import com.melritec.common.global.entity.js.JsBridgePreviewImage;
import com.melritec.common.global.entity.js.JsBridgeRefresh;
import com.melritec.common.global.entity.js.JsBridgeRequest;
import com.melritec.common.global.entity.js.JsBridgeScan;
import com.melritec.common.global.entity.js.JsBridgeToast;
import com.melritec.common.global.entity.js.JsBridgeUrl;
import com.melritec.common.global.entity.js.JsBridgeVibrate;
import com.melritec.common.global.entity.js.JsPopupItemBean;
import com.melritec.common.global.entity.js.JsTradeCouponSelected;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.pdf.PdfBean;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.Router;
import com.melritec.common.router.RouterPaths;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.rust.RustNetworkHelper;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.common.uiLib.activity.PhotoPickerCallback;
import com.melritec.common.uiLib.adapter.JsPopupListAdapter;
import com.melritec.common.uiLib.dialog.ActionSheetBuilder;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.SelectPhotosDialog;
import com.melritec.common.utils.ApkUpdateManager;
import com.melritec.common.utils.CalendarDialog;
import com.melritec.common.utils.CameraFileUtils;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.FilePathUtils;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.LocationUtil;
import com.melritec.common.utils.NotificationUtils;
import com.melritec.common.utils.PdfOpener;
import com.melritec.common.utils.PermissionRequester;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.QiyuServiceHelper;
import com.melritec.common.utils.RequestCacheManager;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.utils.SingularUtil;
import com.melritec.common.utils.SocialUploadHelper;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.common.utils.trackdata.TrackDataUtils;
import com.melritec.common.webview.helper.VideoIntentHelper;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.image.ImageSource;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.FResponse;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.OKHttpCall;
import com.melritec.core.network.RustHttpCall;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.AppUtils;
import bitmap.BitmapUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.KeyboardUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.MediaBitmapUtils;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import com.melritec.core.uitls.systemui.NavigationBarUtils;
import com.melritec.libtrack.entity.BaseTrackerData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import db.LocalStorage;
import db.PreferenceKeys;
import event.BackGestureEvent;
import event.CloseRootEvent;
import event.FollowBannerShowEvent;
import event.MedalEvent;
import event.QuestionnaireResultEvent;
import event.RiskResultEvent;
import global.longbridge.libpierui.dialog.AlertOptionsDialog;
import global.longbridge.libpierui.dialog.DialogItem;
import global.longbridge.libpierui.popup.RelativePopupWindow;
import oa.H5EventMessage;
import helper.JsHelper;
import imageconfig.ImageQualityConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import nfc.NfcUtils;
import okhttp3.Headers;
import okhttp3.MediaType;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pageevent.PageCloseEvent;
import request.PendingRequest;
import share.ShareContent;
import wendu.dsbridge.CompletionHandler;


/**
 * LBWebview jsapi
 */
public class LBJsApi extends BaseJsApi {

    /**
     * When one is set, lbCloseWebView hands closing to onClose and skips both its own closePage
     * call and the close-root event.
     */
    public interface CloseListener {
        void onClose();
    }


    /**
     * Type of the static globalListener. previewImage installs one that forwards an action clicked
     * in the image preview to checkTextConfigCallback, which then calls the page function that
     * action names.
     */
    public interface TextConfigCallback {
        void onConfig(JsBridgeNativeBar.TextConfig config);
    }


    /**
     * Type of the static captureListener. openDocumentPicker fills it with an ArrayUploadCallback
     * for document or face capture, and release clears it again.
     */
    public interface ImageResultCallback {
        void onCancel();

        void onError(int status);

        void onSuccess(String mimeType, String encoding, String data);
    }


    /**
     * Implemented by whatever owns captchaListener. lbCaptchaResult passes the page's argument to
     * it as text on the UI thread, and drops the call entirely while no listener is set.
     */
    public interface StringCallback {
        void onCaptchaResult(String captchaTicket);
    }


    /**
     * Same text as the store name that getRequestCache passes as a literal when it opens the
     * request cache.
     */
    private final static String REQUEST_CACHE_KEY = "lbRequest_cache";

    static final int DEFAULT_TIMEOUT = 60;

    static final int DEFAULT_RETRY_COUNT = 18;


    /**
     * These codes share one integer space with the literal request codes used further down: 18 for
     * the signature screen, 19 for the scanner, 22 for document capture, 23 for video recording,
     * 33 for the document picker and 34 for PDF signing. Any new code has to stay clear of all of
     * them, because the host tells results apart only by code.
     */
    public static final int REQUEST_CODE_GALLERY = 19;

    /**
     * Passed to CameraFileUtils.takePhoto when chooseImages takes an ordinary photo of type 1.
     */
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


    /**
     * Static, so one listener serves the whole process. The latest previewImage call replaces it,
     * and release on any instance clears it.
     */
    public static TextConfigCallback globalListener;

    /**
     * Static like the other listeners here. release sets it back to null.
     */
    public static SelectPhotosDialog.PhotoResultListener pendingCallback;

    /**
     * Static. The newest document or face capture replaces an earlier capture's callback, and
     * release clears it.
     */
    public static ImageResultCallback captureListener;


    /**
     * Read once when the class loads. A comment service registered after that point leaves the
     * value unchanged for the rest of the process.
     */
    public static final int COMMENT_LIMIT;


    static {
        // The comment service is the community part's provider; until it is registered the kind is 0.
        GlobalCommentService commentService = RouteTable.instance.getGlobalCommentService().navigate().get();
        COMMENT_LIMIT = commentService == null ? 0 : commentService.getShareKind();
    }


    private int requestCode;

    /**
     * The face check dialog. showFaceCheckDialog reuses or replaces it, onOpenBrowserClicked drops
     * the reference, and the destroy observers dismiss it and set it to null.
     */
    private CommonDialog commonDialog;

    private PendingRequest pendingRequest;

    /**
     * Used by lbRefresh. While it is null no refresh happens, and the page still gets a null
     * result.
     */
    public WebViewHelper webViewHelper;

    /** The host's view around the web view, which lbConfigContainer colours. */
    View containerView;

    /**
     * release cancels and clears it, so a compression still running stops together with the page.
     */
    private com.daasuu.mp4compose.composer.Mp4Composer videoComposer;

    public JsBridgeHandler bridgeHandler;

    public CloseListener closeListener;

    public StringCallback captchaListener;

    /**
     * Together with apiName this throttles lbGetNativePage: a call with the same url within 1000
     * ms of this time is rejected.
     */
    private long lastPauseTime;

    /**
     * The trimmed page url of the last lbGetNativePage call that got past the throttle.
     */
    private String apiName;

    private int errorCode;

    private int lastErrorCode;

    /**
     * Module services fetched once in the constructor through the route table.
     * registerJavascriptObjects asks each of them for its bridge object, and the rest of the class
     * calls them directly.
     */
    private final AccountService accountService;

    private final WealthService wealthService;

    private final NewsService newsService;

    private final MarketService marketService;

    private final GlobalCommentService globalCommentService;

    private final TradeService tradeService;

    private boolean backGestureEnabled = true;


    /**
     * Field initializers run after the super call. The constructor then assigns a new observer
     * with the same behaviour, so this instance is replaced before initLifecycleHooks registers
     * the field.
     */
    private DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // Pushes "active" only while the active flag is false, then clears the flag in every
            // case, so the next resume reports again.
            if (!LBJsApi.isActive(LBJsApi.this)) {
                notifyLBWindowState("active");
            }
            setActive(LBJsApi.this, false);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // Every pause is reported to the page as "inactive", whatever the flag says.
            notifyLBWindowState("inactive");
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {

        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // release clears the static listeners and removes the account listener and this
            // observer, so a destroyed page stops receiving account and lifecycle events.
            release();
        }
    };


    protected boolean allowBack;


    /**
     * addLifecycleObserver adds it while a video recording is being set up.
     * removeLifecycleObserver removes it, or it removes itself on destroy.
     */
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
                // getCommonDialog and setCommonDialog reach the outer field.
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // raises after the activity has saved its state, and any other exception is
                // ignored.
                if (getCommonDialog(LBJsApi.this) != null) {
                    getCommonDialog(LBJsApi.this).dismissAllowingStateLoss();
                    // Clearing the reference makes the next showFaceCheckDialog build a new dialog
                    // instead of touching a dead one.
                    setCommonDialog(LBJsApi.this, null);
                }
            } catch (Exception e) {
            }
            // Removing itself stops the destroyed owner's lifecycle from keeping this observer,
            // and through it the bridge.
            owner.getLifecycle().removeObserver(this);
        }
    };


    /**
     * Casts to AppCompatActivity, so any other activity type throws ClassCastException here,
     * before the real constructor runs.
     */
    public LBJsApi(LBWebView webView, Activity activity, Lifecycle lifecycle) {
        this(webView, (AppCompatActivity) activity, lifecycle);
    }




    /**
     * Dismisses the dialog, then answers with the chosen action serialized by JsonUtils. The page
     * reads back the same fields it sent for that button and can tell them apart by title or
     * value.
     */
    @SensorsDataInstrumented
    private void onAlertConfirmClick(CommonDialog commonDialog, final CompletionHandler handler, JsBridgeAlert.AlertAction action, View v) {
        commonDialog.dismissAllowingStateLoss();
        callbackSuccess(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Reports one step of the image pipeline. It sends the byte sizes and "widthxheight"
     * resolutions of the original and compressed files; for a 1200x800 file of 350000 bytes the
     * original fields are "350000" and "1200x800". Any value that cannot be read stays null, so
     * the report is never dropped because of one field.
     */
    private void trackImageInfo(String step, String originalPath, String compressedPath, String extra, String desc) {
        String originalSize = null;
        String originalResolution = null;
        if (!TextUtils.isEmpty(originalPath)) {
            try {
                // The size is set before the resolution is read, so a failure inside getImageSize
                // keeps the size and only nulls the resolution.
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
                // File.length returns 0 for a missing file, so the exists check reports null
                // instead of a misleading size of "0".
                compressedSize = file.exists() ? "" + file.length() : null;
                int[] size = ImageUtils.getImageSize(compressedPath);
                compressedResolution = size[0] + "x" + size[1];
            } catch (Throwable e) {
            }
        }
        LbTrackerManager.trackImageUpload(step, originalSize, compressedSize, originalResolution, compressedResolution, extra, desc);
    }




    /**
     * Same as the confirm handler, but its closure carries the left action, so the reply tells the
     * page which of the two buttons was pressed.
     */
    @SensorsDataInstrumented
    private void onAlertLeftClick(CommonDialog commonDialog, final CompletionHandler handler, JsBridgeAlert.AlertAction action, View v) {
        commonDialog.dismissAllowingStateLoss();
        callbackSuccess(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Does nothing for a config without a callback. Otherwise it asks the page, asynchronously,
     * whether that function exists, and onTextConfigResult calls it only when it does.
     */
    private void checkTextConfigCallback(JsBridgeNativeBar.TextConfig config) {
        if (TextUtils.isEmpty(config.getCallback())) {
            return;
        }
        webView.hasJavascriptMethod(config.getCallback(), exists -> onTextConfigResult(config, exists));
    }


    /**
     * Only a live WebViewActivity gets the observer. Other hosts, or an exception, leave the
     * recording without it.
     */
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
        callbackSuccess(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Appends one stored key to the comma-joined index under "LBJsApi_key_cache"; with [LBJsApi_a]
     * stored, adding LBJsApi_b writes "LBJsApi_a,LBJsApi_b". A key already in the list is appended
     * again, and a key that contains a comma comes back as two entries.
     */
    private void addToCacheList(String cbParams) {
        String cacheKeyKey = buildCacheKey("key_cache");
        List<String> cacheKeyList = getCachedKeys();
        cacheKeyList.add(cbParams);
        // Commas go only between entries, so the stored text never ends with a trailing comma.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < cacheKeyList.size(); i++) {
            buffer.append(cacheKeyList.get(i));
            if (i != cacheKeyList.size() - 1) {
                buffer.append(",");
            }
        }
        PreferenceKeys.prefs.put(cacheKeyKey, buffer.toString());
    }


    /**
     * Sends the current account channel to the page's onCapitalAccountChange, after an
     * asynchronous check that the page defines that function. A JSON failure is only printed.
     */
    private void notifyAccountChannel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentAccountChannel", accountService.getAccountChannel());
            webView.hasJavascriptMethod("onCapitalAccountChange", aBoolean -> onCapitalAccountChangeResult(jsonObject, aBoolean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * position indexes the list after the first action was moved to the end, so it matches the row
     * the user actually saw.
     */
    private void onAlertOptionClick(CompletionHandler handler, List<JsBridgeAlert.AlertAction> actions, BaseQuickAdapter adapter, View v, int position) {
        callbackSuccess(handler, JsonUtils.toJson(actions.get(position)));
    }


    /**
     * Type 0 builds an action sheet whose first action becomes the cancel button. Type 1 builds a
     * dialog: one action gives a single button, two give left and right buttons, three or more
     * give an option list. An action sheet with fewer than three actions answers an error, and any
     * other type shows nothing and leaves the handler unanswered.
     */
    private void handleLbAlert(Object params, @Nullable final CompletionHandler handler) {
        JsBridgeAlert alert = parseParams(params, JsBridgeAlert.class);
        if (alert == null || alert.getActions() == null) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        List<JsBridgeAlert.AlertAction> actions = alert.getActions();
        if (alert.getType() == 0) {
            if (actions.size() < 3) {
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_action_size_no_less_three));
                return;
            }
            // Removes the cancel action from the parsed list itself, so the remaining list and the
            // sheet rows start at the same index.
            JsBridgeAlert.AlertAction cancelAction = actions.remove(0);
            List<DialogItem> dialogItems = new ArrayList<>();
            Iterator<JsBridgeAlert.AlertAction> iterator = actions.iterator();
            while (iterator.hasNext()) {
                JsBridgeAlert.AlertAction action = iterator.next();
                // On a device without a camera, a camera action is dropped from both the actions
                // and the rows, which keeps click positions aligned. For example, [cancel, camera,
                // album] shows only album, and position 0 answers album.
                if (TextUtils.equals("camera", action.getValue()) && !DeviceFeatureChecker.hasCamera()) {
                    iterator.remove();
                    LogUtils.i("LBJsApi", "lbAlert remove camera item");
                    continue;
                }
                dialogItems.add(new DialogItem().setTitle(action.getTitle()));
            }
            ActionSheetBuilder builder = new ActionSheetBuilder(activity).setItems(dialogItems);
            builder.setItemTextColor(R.color.common_color_new_brand, R.color.common_color_new_brand);
            // Each row answers once with its action, and the cancel button answers with the
            // removed first action. Tapping outside gives the page no reply from this code.
            builder.setOnItemClickListener((adapter, view, position) -> onActionSheetItemClick(handler, actions, adapter, view, position));
            builder.setCancelButton(cancelAction.getTitle(), view -> onAlertActionClick(handler, cancelAction, view));
            builder.show();

        } else if (alert.getType() == 1) {
            if (CollectionUtils2.isEmpty(actions)) {
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_action_size_not_null));
                return;
            }
            if (actions.size() == 1) {
                CommonDialog commonDialog = CommonDialog.newInstance(alert.getTitle(), alert.getMessage(), false);
                JsBridgeAlert.AlertAction action = actions.get(0);
                // A null single action shows no dialog and leaves the handler unanswered.
                if (action != null) {
                    commonDialog.setRightBtn(action.getTitle(), view -> onAlertConfirmClick(commonDialog, handler, action, view));
                    // lbAlert checks that the host is an AppCompatActivity before posting here,
                    // which these casts rely on.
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

            // Three or more actions: a non-cancellable option list showing the page's title and
            // message.
            AlertOptionsDialog.Builder builder = new AlertOptionsDialog
                    .Builder(activity)
                    .setTitle(alert.getTitle())
                    .setMessage(alert.getMessage())
                    .setCancelable(false);
            // Moves the first action to the end. [Cancel, A, B] lists A, B, Cancel, and a tap on
            // position 2 answers Cancel.
            actions.add(actions.remove(0));
            for (JsBridgeAlert.AlertAction action : actions) {
                builder.addItem(action.getTitle());
            }
            builder.setOnItemClickListener((adapter, view, position) -> onAlertOptionClick(handler, actions, adapter, view, position))
                    .show(activity);
        }
    }


    /**
     * Mirror of addLifecycleObserver. recordVideo calls it first so the observer is never added
     * twice, and cleanup calls it after a recording ends or fails.
     */
    private void removeLifecycleObserver() {
        try {
            if (ActivityUtils.isAlive(activity) && activity instanceof WebViewActivity) {
                ((WebViewActivity) activity).getLifecycle().removeObserver(captureObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * null means the page gave no camera type and is accepted. Any value other than "front" or
     * "back" is rejected, an explicit empty string included.
     */
    private boolean isInvalidCameraPosition(String position) {
        if (position == null) {
            return false;
        }
        return !"front".equals(position) && !"back".equals(position);
    }


    /**
     * Runs once for each permission result from requestEach. list holds the permission names still
     * waiting; each result removes one, and when none remain the final states are reported through
     * lbAppCheckPermission. With camera and audio, for example, the second result empties the list
     * and answers the page.
     */
    private void onPermissionResult(AtomicReference reference, ArrayList list, FBaseActivity activity, String[] permissions,
            Object params, CompletionHandler handler, Permission permission) throws Exception {
        // Once reference is true the page has already been answered, so every later result is
        // ignored.
        if (!(Boolean) reference.get()) {
            // When more than two names are still waiting and the set counts as denied, the page is
            // answered at once. Camera, audio and album below API 33 therefore answer on the first
            // result when denied.
            if (list.size() > 2 && PermissionUtils.INSTANCE.isDenied(activity, permissions)) {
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


    /**
     * Empty or null photo types pass. Any value other than "document" or "face" is rejected.
     */
    private boolean isNotDocumentOrFace(String type) {
        return !TextUtils.isEmpty(type) && !"document".equals(type) && !"face".equals(type);
    }


    private void requestPermissions(FBaseActivity activity, String[] permissions, AtomicReference reference, ArrayList list,
            Object params, CompletionHandler handler) {
        // requestEach emits one Permission per requested name, and each is handled on the main
        // thread.
        Disposable disposable = new PermissionRequester(activity).requestEach(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> onPermissionResult(reference, list, activity, permissions, params, handler, permission));
        // The subscription goes into the activity's getLifecycleDisposable container instead of
        // being dropped.
        if (activity != null) {
            activity.getLifecycleDisposable().add(disposable);
        }
    }


    private void dispatchUiRequest(Object params, CompletionHandler handler) {
        // Location requests always start on the UI thread.
        activity.runOnUiThread(() -> startLocation(params, handler));
    }


    private void notifyCaptchaResult(Object params) {
        // String concatenation turns a null argument into the text "null" rather than passing null
        // to the listener.
        captchaListener.onCaptchaResult("" + params);
    }


    /**
     * Hides the host's progress, draws the whole web view into a bitmap and saves it as a file in
     * the background for the comment service. A null capture stops here, and nothing further
     * happens.
     */
    private void capturePageScreenshot() {
        FBaseActivity baseActivity = (FBaseActivity) activity;
        baseActivity.dismissProgress();
        Bitmap bitmap = ImageUtils.captureView(webView, View.MeasureSpec.EXACTLY, 0);
        if (bitmap == null) {
            return;
        }
        ThreadUtils.runInBackground(() -> postImage(bitmap));
    }


    /**
     * Static, so any page can call it. It clears the whole request cache store, but only while a
     * user is logged in; errors are printed and ignored.
     */
    public static void clearMediaRequest() {
        try {
            if (RouteTable.instance.getAccountService().navigate().get().isLoggedIn()) {
                getRequestCache().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A grant captures the page. A denial shows a toast and answers with code -5.
     */
    private void onStoragePermissionResult(CompletionHandler handler, Boolean granted) throws Exception {
        if (granted) {
            capturePageScreenshot();
            return;
        }
        ToastUtils2.show(R.string.permission_denied_tips1);
        callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_no_store_permission), -5);
    }


    /**
     * Moves to the UI thread before either decoding the data or downloading the url.
     */
    @SuppressLint("CheckResult")
    private void saveImageOnUiThread(String url, String imageData, CompletionHandler handler) {
        activity.runOnUiThread(() -> saveImage(url, imageData, handler));
    }


    /**
     * Compresses one image on an IO thread and uploads it from the main thread. A missing path
     * returns with no reply, and a compression error is swallowed, so in both cases the handler is
     * never answered.
     */
    private void compressAndUploadFile(String path, String srcUrl, String tag, String key, float scale, CompletionHandler handler) {
        if (!FileUtils.isFileExists(path)) {
            return;
        }
        // The CompositeDisposable is not kept anywhere, so nothing disposes the chain early; it
        // runs until it finishes or fails.
        new CompositeDisposable()
                .add(Observable.create(emitter -> compressImage(path, scale, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> onImageCompressed(srcUrl, tag, key, handler, (File) file), throwable -> {
                        }));
    }


    /**
     * On API 33 and above no storage permission is requested before the capture.
     */
    private void checkStoragePermissionAndCapture(CompletionHandler handler) {
        if (Build.VERSION.SDK_INT >= 33) {
            capturePageScreenshot();
            return;
        }
        new RxPermissions((FragmentActivity) activity).request(PermissionUtils.INSTANCE.getStoragePermissions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> onStoragePermissionResult(handler, granted));
    }


    /**
     * Stores a cached response again under its signature, only for a logged-in user. handleRequest
     * passes the cache time in seconds as type, 60 when none was given. Errors are printed.
     */
    private void sendMediaRequest(String api, String cbParams, int type) {
        if (accountService.isLoggedIn()) {
            try {
                getRequestCache().put(api, cbParams, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Compresses every path on an IO thread, then passes the originals and the compressed paths to
     * handleFileSelection on the main thread. A failure is swallowed and leaves the handler
     * unanswered.
     */
    private void compressAndUploadImages(List<String> paths, String srcUrl, String tag, String key, float scale, CompletionHandler handler) {
        new CompositeDisposable()
                .add(Observable.create(emitter -> compressImages(paths, scale, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(compressedPaths -> onImagesCompressed(paths, srcUrl, tag, key, handler, (List) compressedPaths), throwable -> {
                        }));
    }


    /**
     * Loads url in a new LBWebView that is never added to a layout. It gets its own bound LBJsApi
     * and a CaptureWebViewClient holding this bridge. Loading is shown first and hidden here only
     * for an empty or unreadable url, which answers -1.
     */
    private void startCapture(Object params, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) params;
        try {
            showLoading();
            // getString throws when "url" is missing, which lands in the catch below and answers
            // -1.
            String url = jsonObject.getString("url");
            LogUtils.debug("lbCaptureStart--->" + url);
            if (TextUtils.isEmpty(url)) {
                hideLoading();
                callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -1);
                return;
            }
            // Android requires this call before any WebView is created for whole documents to be
            // drawn, and capturing the full page needs that.
            WebView.enableSlowWholeDocumentDraw();
            LBWebView captureView = new LBWebView(activity);
            WebUrlUtils.setupWebView(captureView);
            captureView.setWebViewClient(new CaptureWebViewClient(this));
            WebUrlUtils.bindJsApi(activity, captureView, LBJsApi.class);
            // The request id is the device id followed by the current millisecond count.
            // WebCookieManager turns it into the headers for the load.
            String requestId = AppUtils.getDeviceId() + System.currentTimeMillis();
            HashMap<String, String> header = WebCookieManager.instance.getHeader(requestId);
            JSHookAop.loadUrl(captureView, url, header);
            captureView.loadUrl(url, header);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoading();
            callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -1);
        }
    }


    /**
     * Opens the photo picker with limitCount. The picker's callback lives on its Companion, so
     * each call replaces it and only the newest picker's result is delivered. A non-empty pick is
     * compressed and uploaded; an empty or null pick answers cancel with -1.
     */
    private void pickImageFromAlbum(WebViewActivity webViewActivity, int limitCount, String srcUrl, String tag, String key,
            float imgScale, CompletionHandler handler) {
        trackImageInfo("2", null, null, null, "\u76f8\u518c\u9009\u62e9\u56fe\u7247");
        PhotoPickerActivity.Companion picker = PhotoPickerActivity.Companion;
        picker.setCallback(new PhotoPickerCallback() {
            @Override
            public void onPicked(@Nullable List<String> list) {
                if (!CollectionUtils2.isEmpty(list)) {
                    trackImageInfo("3", list.get(0), null, null,
                            "\u83b7\u53d6\u56fe\u7247\u5730\u5740\u6210\u529f\u5e76\u538b\u7f29\u4e0a\u4f20\u56fe\u7247");
                    compressAndUploadImages(list, srcUrl, tag, key, imgScale, handler);
                    return;
                }
                trackImageInfo("3", null, null, null, "\u7528\u6237\u53d6\u6d88\u83b7\u53d6\u56fe\u7247");
                LBJsApi.this.callbackErrorRes(handler, R.string.common_user_cancel, -1);
            }
        });
        picker.start(this.activity, limitCount);
    }


    /**
     * Base64 data takes precedence over the url: it is decoded and written to the gallery, and the
     * page is answered with success or a save failure. Otherwise the url is downloaded to a new
     * image path.
     */
    private void saveImage(String url, String imageData, CompletionHandler handler) {
        if (!TextUtils.isEmpty(imageData)) {
            Bitmap bitmap = ImageUtils.decodeBitmap(imageData);
            if (bitmap != null && ImageUtils.saveToGallery(activity, bitmap)) {
                callbackSuccess(handler, AppContextHolder.getContext().getString(R.string.common_save_success));
                return;
            }
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_save_failed));
            return;
        }
        String savePath = ImageUtils.createImageFilePath();
        NetworkManager.getInstance().download(url, savePath, false, new RequestCallback2<File>() {
            @Override
            public void onReqSuccess(File file) {
                // The media scanner broadcast makes the downloaded file visible in the gallery
                // before success is answered.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                LBJsApi.this.activity.sendBroadcast(intent);
                LBJsApi.this.callbackSuccess(handler, AppContextHolder.getContext().getString(R.string.common_download_success));
            }

            @Override
            public void onReqFailed(int code, String msg) {
                LBJsApi.this.callbackError(handler, AppContextHolder.getContext().getString(R.string.common_download_fail));
            }
        });
    }


    /**
     * lbConfig answers success before this runs on the UI thread. The page therefore hears success
     * even when the host is not a WebViewActivity and nothing changes.
     */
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


    /**
     * Every path answers the page: success with "", or a params error, a missing container view or
     * a colour format error, each with -1.
     */
    private void setContainerBackground(Object params, CompletionHandler handler) {
        JsBridgeConfigContainer container = parseParams(params, JsBridgeConfigContainer.class);
        if (container == null) {
            callbackErrorRes(handler, R.string.common_params_error, -1);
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
                callbackSuccess(handler, "");
                return;
            }
            callbackErrorRes(handler, R.string.common_not_call_method_out_webview, -1);
        } catch (Exception e) {
            e.printStackTrace();
            callbackErrorRes(handler, R.string.common_color_format_error, -1);
        }
    }


    // mode 2: day colours, mode 1: night colours
    private void updateStatusBarMode(int mode) {
        // A mode other than 1 or 2 changes nothing.
        if (activity instanceof WebViewActivity) {
            if (mode == 2) {
                QMUIStatusBarHelper.setStatusBarLightMode(activity);
                NavigationBarUtils.setNavigationBarColor(activity,
                        ContextCompat.getColor(activity, R.color.common_navigation_bar_color));
            }
            if (mode == 1) {
                QMUIStatusBarHelper.setStatusBarDarkMode(activity);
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
        // Root folder for the file methods: lbDownloadFile writes into this "LBJsApi" folder,
        // lbGetFileList lists it, lbOpenFile opens from it, lbRemoveFile deletes from it and
        // lbUploadFile copies into it.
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
            // CalendarDialog deletes the event with this title, and the boolean it returns decides
            // between success and code -2.
            if (new CalendarDialog((FragmentActivity) activity, false).deleteEvent(activity, calendar.title)) {
                callbackSuccess(handler, new Object());
            } else {
                callbackErrorRes(handler, R.string.common_delete_fail, -2);
            }
        } else {
            callbackErrorRes(handler, R.string.common_no_calendar_permission, -1);
        }
    }


    /**
     * Validates the request, then dispatches by type. Every rejection also sends the raw args to
     * the image tracker, so failures can be traced afterwards.
     */
    private void chooseImages(JsBridgeGetImages images, CompletionHandler handler, Object args) {
        // getImages returns early for any other host, which this cast relies on.
        WebViewActivity webViewActivity = (WebViewActivity) activity;
        String service = images.getService();
        String name = images.getName() == null ? "" : images.getName();
        // At most 9 images may be requested. A count of 0 or below is treated as 1.
        if (images.getCount() > 9) {
            trackImageInfo("1", null, null, null, "图片数量大于 9:" + args);
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // For example, a count of 0 or -2 becomes 1, a count of 5 stays 5, and a count of 10 was
        // already rejected above.
        int count = images.getCount() > 0 ? images.getCount() : 1;
        float compressScale = images.getRealCompressScale();
        // Type 0 opens the album/camera chooser, 1 takes a photo or document, and 2 goes straight
        // to the album. Any other type is rejected.
        if (images.getType() == 0) {
            if (isNotDocumentOrFace(images.getPhotoType())) {
                trackImageInfo("1", null, null, null, "无效参数PhotoType:" + args);
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            if (isInvalidCameraPosition(images.getCameraType())) {
                trackImageInfo("1", null, null, null, "无效参数CameraType:" + args);
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            SelectPhotosDialog dialog = new SelectPhotosDialog();
            // The camera type was validated above, so here it is "front", "back", or "" when the
            // page omitted it.
            final String cameraType = !TextUtils.isEmpty(images.getCameraType()) ? images.getCameraType() : "";
            // Both the album and camera choices receive the dialog so they can dismiss it.
            // onTakePhotoSelected gets cameraType as its third argument.
            dialog.setAlbumListener(() -> onAlbumSelected(webViewActivity, count, service, images, name, compressScale, handler, dialog));
            dialog.setCameraListener(() -> onTakePhotoSelected(images, webViewActivity, cameraType, service, name, handler, dialog));
            // A photo taken inside the dialog comes back as a path and is uploaded with progress
            // at the requested scale.
            dialog.setResultListener(path -> onImagePathSelected(service, images, name, compressScale, handler, path));
            // Cancelling the dialog answers -1.
            dialog.setCancelListener(() -> onPhotoCancel(handler));
            dialog.show(((WebViewActivity) activity).getSupportFragmentManager());
            return;
        } else if (images.getType() == 1) {
            // The camera check runs before any parameter check, so a device without a camera
            // reports that even when the parameters are also invalid.
            if (!DeviceFeatureChecker.hasCamera()) {
                trackImageInfo("1", null, null, null, "当前设备无法使用摄像头功能:" + args);
                callbackError(handler, AppContextHolder.getContext().getString(R.string.camera_unavailable_hint));
            } else {
                if (isInvalidCameraPosition(images.getCameraType())) {
                    trackImageInfo("1", null, null, null, "无效参数CameraType:" + args);
                    callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                    return;
                }
                if (isNotDocumentOrFace(images.getPhotoType())) {
                    trackImageInfo("1", null, null, null, "无效参数PhotoType:" + args);
                    callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                    return;
                }
                String cameraType = !TextUtils.isEmpty(images.getCameraType()) ? images.getCameraType() : "";
                // Document and face types go to the document capture route. Every other photo type
                // takes an ordinary photo with the system camera.
                if (isUploadType(images.getPhotoType())) {
                    openDocumentPicker(webViewActivity, images.getPhotoType(), cameraType, service, name, handler);
                } else {
                    LbTrackerManager.trackEvent("90000", 9, "普通拍照");
                    // A front-facing capture is requested only when cameraType is exactly "front".
                    File file = CameraFileUtils.takePhoto(activity, REQUEST_CODE_CAMERA, "front".equals(images.getCameraType()));
                    // The host keeps this callback and calls it when the camera result returns.
                    webViewActivity.setImageCallback(new ImageCallback() {
                        @Override
                        public void onImageCaptured() {
                            // On this path the handler is not completed; only the event is
                            // reported.
                            if (file == null) {
                                trackImageInfo("2", null, null, null, "获取图片地址失败文件为空");
                                return;
                            }
                            trackImageInfo("2", null, null, null, "获取图片地址成功并压缩上传图片");
                            try {
                                // The media scanner broadcast makes the captured file visible to
                                // other apps before it is passed on.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(file));
                                LBJsApi.this.activity.sendBroadcast(intent);
                                LogUtils.debug("LBJsApi", "file---------" + file.getPath());
                                // The arguments map to compressAndUploadFile's srcUrl, tag and key
                                // in that order: service, prefix, name.
                                compressAndUploadFile(file.getPath(), service, images.getPrefix(),
                                        name, compressScale, handler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancel() {
                            trackImageInfo("2", null, null, null, "用户取消获取图片");
                            callbackErrorRes(handler, R.string.common_user_cancel, -1);
                        }
                    });
                }
            }
        } else if (images.getType() == 2) {
            // Type 2 skips the chooser dialog and opens the album with the clamped count.
            pickImageFromAlbum(webViewActivity, count, service, images.getPrefix(), name, compressScale, handler);
        } else {
            trackImageInfo("1", null, null, null, "无效参数Type：" + args);
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
        }
    }


    private void requestCalendarDelete(JsBridgeCalendar calendar, CompletionHandler handler) {
        // Both calendar permissions are requested with the rationale strings. The outcome arrives
        // per Permission in onCalendarPermissionResult.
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
        if (!destroyed) {
            try {
                JSONObject object = new JSONObject();
                // The flags are serialized to a JSON string first, so the page receives a string
                // under "flags" and has to parse it.
                object.put("flags", JsonUtils.toJson(LocalStorage.getFeatureFlags()));
                callbackSuccess(handler, object);
            } catch (JSONException e) {
                e.printStackTrace();
                callbackError(handler, null);
            }
        }
    }


    private void setRightBarButtons(final CustomTitleBar titleBar, JsBridgeNativeBar nativeBar) {
        // Pages cannot change the right buttons while the native bar is locked.
        if (!(activity instanceof WebViewActivity) || ((WebViewActivity) activity).isNativeBarLocked()) {
            return;
        }
        // A container added by an earlier call is found by its id and reused.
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
        if (CollectionUtils2.isEmpty(configs)) {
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
                        // Created at most once and placed just before the standard right button;
                        // later configs in this call reuse it.
                        rightLayout = createRightContainer(titleBar);
                    }
                    // Only the first of two configs reaches this branch, so at most one extra view
                    // is added.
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
            // The icon is set again through the skin loader, so it follows the current skin.
            tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    skin.support.content.res.SkinCompatResources.getDrawable(activity, drawable), null);
            // Tapping the menu button opens a popup of every config, with hidden ones left out.
            tvRight.setOnClickListener(tabView -> onTabsClicked(configs, tabView));
        }
    }


    private Headers.Builder buildHeaders(Map<String, String> headers) {
        Headers.Builder builder = new Headers.Builder();
        if (!CollectionUtils2.isEmpty(headers)) {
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
            callbackError(handler, "permission reject");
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
        // The default title colour comes from the skin. A page colour that fails to parse keeps
        // this default.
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
            // When there is a separate subtitle view, title and subtitle go into two views instead
            // of one spanned string.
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
                // For example, title "Buy" and subtitle "2" with singleLine false give "Buy  2",
                // and the spans cover "2" from index 5. Title "A1" with subtitle "1" finds the
                // first "1" at index 1, so "1  1" is styled.
                SpannableString ss = new SpannableString(spanText);
                // Both spans run from the first occurrence of the subtitle to the end of the text.
                ss.setSpan(colorSpan, spanText.indexOf(config.getSubtitle()), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(absoluteSizeSpan, spanText.indexOf(config.getSubtitle()), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }

        }
        // The icon is applied after text and colour, with defaultDrawable passed to
        // JsBridgeIconHelper.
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
        // The dialog's result path goes to routeCropOrHandle, with photoType used as the crop
        // shape.
        SelectPhotosDialog dialog = new SelectPhotosDialog();
        final Float ratioFinal = ratio;
        dialog.setResultListener(path -> routeCropOrHandle(photoType, service, name, handler, ratioFinal, path));
        // Cancel answers -1 through onFileCancel.
        dialog.setCancelListener(() -> onFileCancel(handler));
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
    }


    @SensorsDataInstrumented
    private void onPermissionDialogConfirm(AtomicBoolean accessStorageAllow, CommonDialog dialog, Object params,
                                           CompletionHandler handler, View view) {
        // The flag is set before dismissing, so anything run on dismissal that reads it already
        // sees the confirmation.
        accessStorageAllow.set(true);
        dialog.dismiss();
        // Then postPendingTask opens the signature screen 200 ms later with these params and this
        // handler.
        postPendingTask(params, handler);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * No default drawable is passed, so a config with no title, subtitle or icon is hidden.
     */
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
        // Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so statuses -1 and 0 answer error -1,
        // and any other status, for example 1, answers success. The withdraw branch of
        // lbGetNativePage follows the same rule.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            handler.complete(buildErrorResult("", -1));
        } else {
            handler.complete(buildSuccessResult(""));
        }
    }


    /**
     * Single-line binding with no default drawable, so an empty config is hidden and a subtitle
     * goes on a second line.
     */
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
        String headersText = !CollectionUtils2.isEmpty(headers) ? headers.toString() : "";
        String paramsText = !CollectionUtils2.isEmpty(params) ? params.toString() : "";
        // For example, handleRequest passing baseUrl "", path "/v1/a", method "GET", no headers or
        // data and token "t" digests the text "/v1/aGETt".
        return ActivityKeyUtils.digest(requestTime + timestamp + path + headersText + paramsText
                + (accountService != null ? accountService.getToken() : ""));
    }


    private void selectPhoto(Object params, CompletionHandler handler) {
        String aspectRatio = "";
        String service = "";
        String name = "";
        String photoType = "";
        try {
            // Fields are read in order. A non-string value throws a ClassCastException that is
            // caught below, so that field and every later one keep their defaults: a numeric
            // photoType leaves both photoType and aspectRatio as "".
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
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // Outside an AppCompatActivity this returns without completing the handler.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        showPhotoPickerDialog(service, name, photoType, aspectRatio, handler);
    }


    /**
     * Binding with a default drawable, which also keeps an otherwise empty config visible.
     */
    private void bindTextConfigWithIcon(TextView textView, JsBridgeNativeBar.TextConfig config, @DrawableRes int drawable, boolean singleLine) {
        bindTextConfig(textView, null, config, drawable, singleLine);
    }


    private String getContentType(Map<String, String> headers) {
        // Only the exact lowercase key is matched; absence gives "".
        if (!CollectionUtils2.isEmpty(headers) && headers.containsKey("content-type")) {
            return headers.get("content-type");
        }
        return "";
    }


    /**
     * A grant schedules postPendingTask. A denial shows a toast and answers a plain error with no
     * code.
     */
    private void onStoragePermissionResult(Object params, CompletionHandler handler, Boolean granted) throws Exception {
        if (granted) {
            postPendingTask(params, handler);
            return;
        }
        ToastUtils2.showToast(R.string.permission_denied_tips1);
        callbackError(handler, AppContextHolder.getContext().getString(R.string.common_no_store_permission));
    }


    /**
     * No default drawable. With singleLine false, title and subtitle share the one-line "title
     * subtitle" layout.
     */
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

    /**
     * Kept so that release can remove the same instance that registerJavascriptObjects added.
     */
    private AccountItemListener accountItemListener;

    private String currentValue;

    /**
     * Index of the file being uploaded in the current handleFileSelection batch.
     */
    private int uploadIndex;

    /**
     * Grows by 100 for each finished file in the batch.
     */
    private int uploadedProgress;

    /**
     * 100 times the number of files in the batch.
     */
    private int totalProgress;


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

            permissions.request(PermissionUtils.INSTANCE.getStoragePermissions())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> onStoragePermissionResult(args, callback, aBoolean));
        }
    }


    void postCleanup() {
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
    Size scaleSize(Size videoSize, String path) {
        // A null size is read from the frame of the video file at path.
        videoSize = videoSize == null ? MediaBitmapUtils.getVideoFrameSize(path) : videoSize;
        int width;
        int height;
        if (videoSize.getWidth() > 0 && videoSize.getHeight() > 0) {
            /*长边超过720时等比缩放到640,超过2000时缩放到1280*/
            if (Math.max(videoSize.getWidth(), videoSize.getHeight()) <= 720) {
                width = videoSize.getWidth();
                height = videoSize.getHeight();
            } else if (videoSize.getWidth() > videoSize.getHeight()) {
                // For example, 1080x1920 has a long side of 1920, not over 2000, so height becomes
                // 640 and width 640*1080/1920 = 360. 4000x3000 gives width 1280 and height 960,
                // which passes the ratio check below.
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


    /**
     * Reads content, type and highlighted_contents and hands them to a ContentTask that runs
     * later. A null argument or a missing key answers -3 before anything is shared.
     */
    private void shareContent(Object args, CompletionHandler callback) {
        JSONObject json = (JSONObject) args;

        // A null argument is answered with the params error and code -3.
        if (json == null) {
            callbackErrorCode(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
            return;
        }

        String content = "";
        int type = 0;
        JSONArray highlight_contents = null;
        try {
            // All three keys are read strictly; getJSONArray also throws when highlighted_contents
            // is not an array.
            content = json.getString("content");
            type = json.getInt("type");
            highlight_contents = json.getJSONArray("highlighted_contents");
        } catch (JSONException e) {
            callbackErrorCode(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
            return;
        }

        AccountService service = RouteTable.instance.getAccountService().navigate().get();

        List<String> entryHighlightList = JsonUtils.toStringList(highlight_contents);
        Map<String, String> callbackMap = new HashMap<>();

        // ContentTask receives the account service, the content, its highlighted strings, the
        // type, an empty result map and the handler; empty strings fill the remaining slots.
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
            JsBridgeNativeBar.TextConfig textConfig = configs.get(index);
            // Hidden entries are left out of the list that is shown.
            if (textConfig.isHidden()) {
                continue;
            }
            JsPopupItemBean bean = new JsPopupItemBean();
            bean.setDisplayStr(textConfig.getTitle());
            bean.setIconConfig(textConfig.getIcon());
            jsPopupItemBeans.add(bean);
        }

        BaseQuickAdapter adapter = new JsPopupListAdapter(com.melritec.common.R.layout.common_js_item_pop, jsPopupItemBeans);
        recyclerView.setAdapter(adapter);
        // A tap closes the popup and runs the callback check for the config at the tapped position
        // in configs.
        adapter.setOnItemClickListener((clickedAdapter, itemView, position) -> onNativeBarMenuItemClick(popupWindow, configs, clickedAdapter, itemView, position));

        // Shown against the tapped view with offsets of 5 dp and -10 dp.
        popupWindow.showOnAnchor(view, 2, 4, DensityUtils.dp2px(5), DensityUtils.dp2px(-10), true);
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
        layoutParams.addRule(RelativeLayout.START_OF, com.melritec.common.R.id.title_bar_right_btn);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        parent.setLayoutParams(layoutParams);
        return parent;
    }


    /**
     * The shown implementations read only the percent p. uploadImage passes its listener's total
     * and current in the first two slots.
     */
    public interface ImageUploadCallback2 {

        void onSuccess(JSONObject jsonObject);

        void onProgress(long currentSize, long totalSize, int p);

        void onFail();
    }


    /**
     * Hides the soft keyboard and answers "" on the UI thread.
     */
    private void hideKeyboard(CompletionHandler callback) {
        KeyboardUtils.hideSoftInput(activity);
        callbackSuccess(callback, "");
    }


    void notifyUploadProgress(String progressFunctionName, int progress) {
        JSONObject jsonObject = new JSONObject();
        /*H5 需要 0-1 之间的小数,如0.88*/
        progress = progress > 100 ? 100 : progress;
        try {
            // For example, 88 sends 0.88 and 150 is capped to 100, sending 1.0. Negative values
            // are not clamped.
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


    /**
     * Runs the page callback for a preview action forwarded through globalListener.
     */
    private void onNativeBarItemClick(JsBridgeNativeBar.TextConfig config) {
        checkTextConfigCallback(config);
    }


    private void postPendingTask(Object args, CompletionHandler callback) {
        // The signature screen is opened 200 ms later on the thread helper rather than inline.
        ThreadUtils.postDelayed(() -> openSignature(args, callback), 200);
    }


    private void recordVideo(Object args, CompletionHandler callback) {
        JSONObject json = (JSONObject) args;
        if (json == null) {
            LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "Json 对象为空");
            callbackErrorCode(callback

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
            LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "Json 对象解析失败:" + args);
            callbackErrorCode(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error), -3);
            postCleanup();
            return;
        }

        // Recordings go to the "lb_pictures" cache folder, which is created if missing.
        File vfile = FileUtils.getCacheDir(AppContextHolder.getContext(),
                "lb_pictures", false);

        if (!vfile.exists()) {
            vfile.mkdirs();
        }

        // Both files share one base name, for example lbUploadVideo_<millis>.mp4 and
        // lbUploadVideo_<millis>-compress.mp4.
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

            // The host keeps this VideoUploadTask as its record callback. It holds the raw and
            // compressed files, the service, prefix, progress function name, thumbnail flag and
            // name.
            final String finalName = name;
            ((WebViewActivity) activity).setVideoRecordCallback(new VideoUploadTask(this, progressFunctionName, file, 5120L, callback, output, apiVer, apiUrl, needVideoCompress,
                    finalName));

        }
        try {
            // The record intent carries the duration limit, and the host receives the result under
            // request code 23.
            Intent recordIntent = VideoIntentHelper.createRecordIntent(file, duration);
            activity.startActivityForResult(recordIntent, 23);
        } catch (Throwable throwable) {
            String msg = throwable.getMessage();
            LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "当前设备不支持录制视频:" + throwable.getMessage());
            callbackErrorCode(callback

                    , "" + msg, -3);
            postCleanup();
        }
    }


    private void previewImage(Object args, CompletionHandler callback) {
        JsBridgePreviewImage config = parseParams(args, JsBridgePreviewImage.class);
        // A missing config or an empty URL list is rejected before the preview opens.
        if (config == null || CollectionUtils2.isEmpty(config.getUrls())) {
            callbackError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error));
            return;
        }
        LogUtils.debug("tester", "lbPreviewImageLBJS");

        // Opens the preview with the urls, start index, action list and navigation bar flag from
        // the page.
        RouteTable.instance.showPositionPreviewNoLink(null, null, (ArrayList<String>) config.getUrls(), config.getCurrent(), config.getActions(), config.isShowSystemNavigationBar()).navigate();

        // Static field: each preview replaces the previous listener, and action clicks in the
        // preview are sent back to the page.
        globalListener = textConfig -> onNativeBarItemClick(textConfig);
        callbackSuccess(callback

                , new JSONObject());
    }


    /**
     * Uploads a copied local file with picture compression on, which also shows loading, and with
     * no video compression or thumbnail.
     */
    private void callbackWithUrl(String localUrl, String apiVersion, String apiUrl, String type,
                                 CompletionHandler callback) {
        uploadFile(localUrl, apiVersion, apiUrl, type, true, false, false, callback, null);
    }


    private void openDocumentPicker(WebViewActivity activity, String uploadType, String type,
                                    String sliceID, String remoteUrl, CompletionHandler callback) {
        trackImageInfo("2", null, null, null, "文件拍照、人脸拍照");
        // captureListener is static, so the newest picker's callback replaces any earlier one.
        activity.setImageResultListener(captureListener = new ArrayUploadCallback(this, callback, remoteUrl));

        // Only "document" maps to 0; every other upload type, including "face", maps to 1.
        int openType = !"document".equals(uploadType) ? 1 : 0;
        // The capture page returns its result under request code 22.
        RouteTable.instance.documentCaptureRoute(openType, sliceID, type).navigationForResult(this.activity, 22);
    }


    private void removeCalendarEvent(JsBridgeCalendar reminder, CompletionHandler callback) {
        // A destroyed page gets no reply.
        if (activity.isDestroyed()) {
            return;
        }
        // Both read and write calendar permissions are needed. The error codes are -1 for no
        // permission and -2 when no event has the title.
        if (PermissionUtils.INSTANCE.hasPermissions(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            // The event is deleted by title directly, without showing a dialog.
            boolean result = new CalendarDialog((FragmentActivity) activity, false).deleteEvent(activity, reminder.title);
            if (result) {
                callbackSuccess(callback

                        , new Object());
            } else {
                callbackErrorRes(callback, com.melritec.common.R.string.common_not_exists, -2);
            }
        } else {
            callbackErrorRes(callback, com.melritec.common.R.string.common_no_calendar_permission, -1);
        }
    }


    void uploadFile(String localUrl, String apiVersion, String apiUrl, String type,
                            boolean pictureCompression, boolean isCompressVideo,
                            boolean needVideoThumbnail, CompletionHandler callback, UploadHelper.UploadUrlListener urlListener) {

        // Without an AppCompatActivity host, only urlListener learns of the failure; the JS callback
        // is not answered.
        if (!(activity instanceof AppCompatActivity)) {
            if (urlListener != null) {
                urlListener.onUrlFailure("当前页面已销毁");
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
            type = WebUrlUtils.getMimeType(FileUtils.getExtension(localUrl));
        }

        // The whole file is read into memory before the upload starts.
        byte[] catchImgBuffer = FileUtils.readBytes(localUrl);

        // FileUploadCallback carries the flags, the url listener and the handler; answering the
        // page is left to it.
        FileUploadCallback uploadCallback = new FileUploadCallback(this, isCompressVideo, urlListener, localUrl, needVideoThumbnail, apiVersion, apiUrl, callback
        );
        if (TextUtils.isEmpty(type)) {
            // The cast to LifecycleOwner holds because AppCompatActivity was checked above, which
            // ties the upload to the page lifecycle.
            UploadHelper.uploadFileAuto(apiVersion, apiUrl, catchImgBuffer, localUrl, null, uploadCallback, (LifecycleOwner) activity);
        } else {
            UploadHelper.uploadFile(apiVersion, apiUrl,
                    type, localUrl, null, catchImgBuffer,
                    uploadCallback, (LifecycleOwner) activity);
        }
    }


    /** Observes the page's lifecycle (window state, release) and adds the bridge objects. */
    private void initLifecycleHooks() {
        // The constructors without a lifecycle pass null. Then no window states are pushed and the
        // lifecycle never runs release.
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        registerJavascriptObjects();
    }


    /** This object answers the page's calls made without a namespace (lbRequest, lbGetToken ...). */
    private void registerHandlers() {
        webView.addJavascriptObject(this, null);
    }


    private void registerJavascriptObjects() {
        // Each service builds its own bridge object. The namespace routes a page call such as
        // "wealth.someMethod" to it, while names without a namespace reach this object.
        webView.addJavascriptObject(wealthService.createWebBridge(webView, activity), "wealth");
        webView.addJavascriptObject(newsService.createJsApi(webView, activity), "news");
        webView.addJavascriptObject(globalCommentService.createWebBridge(webView, activity), "comment");
        // The market bridge is also kept in bridgeHandler, so this class can reach it directly.
        bridgeHandler = marketService.createBridgeHandler(webView, activity);
        webView.addJavascriptObject(bridgeHandler, "market");
        webView.addJavascriptObject(accountService.createAccountJsApi(webView, activity), "account");
        // createTradelinkJsApi is called twice, once to test for null and once to register, so the
        // registered object comes from the second call.
        if (accountService.createTradelinkJsApi(webView, activity) != null)
            webView.addJavascriptObject(accountService.createTradelinkJsApi(webView, activity), "tradelink");
        webView.addJavascriptObject(tradeService.createTradeJsApi(webView, activity), "trade");

        /*vendor 服务添加到JSBridge中*/
        LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();
        BaseJsApi lpJsApi = longPortService.createJsApi(webView, activity);
        if (lpJsApi != null) {
            webView.addJavascriptObject(lpJsApi, "vendorJSApi");
        }
        // The listener forwards every account change to the page through onCapitalAccountChanged.
        accountItemListener = item -> onCapitalAccountChanged(item);

        // The listener is kept in a field, so the same instance is the one registered with the
        // account service.
        accountService.addAccountItemListener(accountItemListener, accountItemListener);
        // This object is added last, under no namespace.
        registerHandlers();
    }


    /**
     * Runs on the UI thread from lbRefresh and answers null after the helper has been asked to
     * refresh.
     */
    private void refreshPage(JsBridgeRefresh args, CompletionHandler callback) {
        webViewHelper.refresh(args);
        callbackSuccess(callback

                , null);
    }


    private void addAuthHeader(Headers.Builder builder, Map<String, Object> replacement) {
        if (CollectionUtils2.isEmpty(replacement))
            return;
        Boolean userToken = (Boolean) replacement.get("authToken");
        // The header is added only when authToken is Boolean true. A missing key or false adds
        // nothing.
        if (userToken != null && userToken) {
            // The header value is the current account token.
            builder.add("authorization", accountService.getToken());
        }
    }


    /**
     * Runs on the UI thread from lbRequest. While the active flag is set the request is dropped
     * with no reply. Any exception from handleRequest, such as a missing method, answers "Json
     * error: " plus its message.
     */
    private void invokeWithJson(Object json, CompletionHandler callback) {
        if (isActive(this)) {
            return;
        }

        try {
            handleRequest(json, callback);
        } catch (Exception exp) {
            exp.printStackTrace();
            callbackError(callback

                    , "Json error: " + exp.getMessage());
        }
    }



    /**
     * The fourth argument is both the page function told about progress and the extra passed to
     * uploadImage. aspectRatio is passed on as the scale.
     */
    private void uploadImageWithProgress(ImageSource image, String value,
                                         String file, final String progressUpdateFunction,
                                         float aspectRatio, CompletionHandler callback) {
        // Sending 1 shows 0.01 before any real progress arrives.
        notifyUploadProgress(progressUpdateFunction, 1);
        uploadImage(image, value,
                file, progressUpdateFunction, aspectRatio,
                new ImageUploadCallback2() {
                    @Override
                    public void onFail() {
                        // A failure hides loading and answers a network error with -2.
                        hideLoading();
                        callbackErrorCode(callback

                                , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_network_error), -2);
                    }

                    @Override
                    public void onProgress(long total, long current, int p) {
                        notifyUploadProgress(progressUpdateFunction, p);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        hideLoading();
                        JSONArray array = new JSONArray();
                        // A single result is wrapped in an array, the same shape that multi-file
                        // uploads return.
                        array.put(jsonObject);
                        callbackSuccess(callback

                                , array);
                    }
                });
    }


    /**
     * Returns false when the map is empty or has no authToken key.
     */
    private boolean hasAuthToken(Map<String, Object> replacement) {
        if (CollectionUtils2.isEmpty(replacement) ||
                !replacement.containsKey("authToken"))
            return false;

        return (Boolean) replacement.get("authToken");
    }


    /**
     * The scan callback is set on the host before the camera check, and ScanActivity returns under
     * request code 19. onlyFromCamera stops the scanner from offering the album.
     */
    private void openScanner(Object arg, CompletionHandler callback) {
        boolean isForbidOpenAlbum = false;
        if (arg != null) {
            JsBridgeScan scan = parseParams(arg, JsBridgeScan.class);
            if (scan != null) {
                isForbidOpenAlbum = scan.isOnlyFromCamera();
            }
        }

        ((WebViewActivity) activity).setScanCallback(new ListResultCallback(this, callback));
        // Camera-only scanning on a device with no camera returns a hint instead of opening the
        // scanner.
        if (isForbidOpenAlbum && !DeviceFeatureChecker.hasCamera()) {
            callbackErrorRes(callback, com.melritec.common.R.string.camera_unavailable_hint, -1);
            return;
        }
        ScanActivity.start(activity, 19, isForbidOpenAlbum);
    }


    /**
     * Photo types that go to the document capture route instead of the ordinary camera.
     */
    private boolean isUploadType(String type) {
        return "document".equals(type) || "face".equals(type);
    }


    private void updateNavigationProgress(Object args, CompletionHandler callback) {
        // lbSetNavigationLoading only posts here for a WebViewActivity host, which the cast relies
        // on.
        ProgressBar progressBar = ((WebViewActivity) activity).getProgressBar();
        JsBridgeNavigationLoading config = parseParams(args, JsBridgeNavigationLoading.class);
        // Progress must lie between 0 and 1. The value 0 hides the bar, and anything else is shown
        // as a percent, so 0.35 becomes 35.
        if (config == null ||
                config.getProgress() < 0.0F ||
                config.getProgress() > 1.0F) {
            callbackError(callback

                    , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error));
            return;
        }
        if (config.getProgress() == 0.0F) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            callbackSuccess(callback

                    , null);
            return;
        }

        // The bar is reset to 0 before the new value, so an animated update always grows from
        // empty instead of from the previous value.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // For example, progress 0.35 with animated true shows 35 and animates up from 0.
        progressBar.setProgress((int) (100 * config.getProgress()), config.isAnimated());
        callbackSuccess(callback

                , null);
    }


    /**
     * Reorders its arguments: the third becomes the upload directory and the fourth the progress
     * function name. Scale -1 is the same value uploadOriginalImage passes.
     */
    private void uploadImageNoProgress(ImageSource image, String value,
                                       String progressUpdateFunction, final String file,
                                       CompletionHandler callback) {
        uploadImageWithProgress(image, value, progressUpdateFunction,
                file, -1, callback);
    }



    private boolean hasTradeAuthorization(Map<String, String> headers) {
        if (CollectionUtils2.isEmpty(headers) ||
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
            // Any type other than "success" shows plain text, with the same conversion from
            // seconds to milliseconds.
            ToastUtils2.showToast(config.getTitle(), 1000 * config.getDuration(), activity);
        }
        // Answers null once the toast has been shown on the UI thread.
        callbackSuccess(callback

                , null);
    }


    /**
     * Uploads the files in webViewUrls one after another and answers once with every result; type
     * holds the original paths, which only the tracker reads. When called from onImagesCompressed,
     * value is the service, file the prefix and progressUpdateFunction the name.
     */
    private void handleFileSelection(List<String> type, List<String> webViewUrls,
                                     final String value,
                                     final String file, final String progressUpdateFunction, final CompletionHandler handler) {

        // An empty selection is rejected before any counters change.
        if (CollectionUtils2.isEmpty(webViewUrls)) {
            callbackError(handler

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

        // Start time of the batch, used for the elapsed time in both the success and the failure
        // report.
        final long start = System.currentTimeMillis();
        final ImageUploadCallback2 callback = new ImageUploadCallback2() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                array.put(jsonObject);
                uploadedProgress += 100;
                uploadIndex += 1;

                // Files upload one at a time. The next upload starts only from this success
                // callback, so a failure stops the rest of the batch.
                if (uploadIndex < webViewUrls.size()) {
                    // Each next file goes through uploadOriginalImage at scale -1, because
                    // compression has already happened.
                    uploadOriginalImage(new ImageSource.Builder(webViewUrls.get(uploadIndex)).build(), value,
                            file, progressUpdateFunction, this);
                } else {
                    // Uploads run one at a time, so the results array is in selection order.
                    callbackSuccess(handler

                            , array);
                }
                long end = System.currentTimeMillis();
                // The report always uses the first file's type and URL. The elapsed time runs from
                // the start of the whole batch, not of this file.
                trackImageInfo("5", type.get(0), webViewUrls.get(0), "" + (end - start), "图片上传成功");
            }

            @Override
            public void onProgress(long total, long current, int p) {
                // Each finished file adds a full 100 to uploadedProgress, and totalProgress is 100
                // per file, so this is the batch-wide percent. With 3 files and the second at
                // p=50, (50+100)/300*100 = 50.
                int progress = (int) ((p + uploadedProgress) * 1.0 / totalProgress * 100);
                LogUtils.info("LBJsApi", "p=" + progress);
                notifyUploadProgress(progressUpdateFunction, progress);
            }

            @Override
            public void onFail() {
                long end = System.currentTimeMillis();
                trackImageInfo("5", type.get(0), webViewUrls.get(0), "" + (end - start), "图片上传失败");
                // Any failure answers -2 once and stops the batch. Files already uploaded are not
                // reported back.
                callbackErrorCode(handler

                        , AppContextHolder.getContext().getString(com.melritec.common.R.string.common_network_error), -2);
            }

        };
        // Starts the chain with the first compressed file.
        uploadOriginalImage(new ImageSource.Builder(webViewUrls.get(0)).build(), value,
                file, progressUpdateFunction, callback);
    }


    private com.daasuu.mp4compose.composer.Mp4Composer composer;


    /**
     * Read by invokeWithJson and by the resume handler, written through setActive; resetFaceCheck
     * clears it.
     */
    private boolean active;

    protected boolean isCircle;

    private int requestType;

    private int requestId;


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
            webView.callHandler("onCapitalAccountChange", new Object[]{data}, null);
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


    /**
     * A host that is not an AppCompatActivity returns with no reply.
     */
    void uploadSignature(String source, CompletionHandler completionHandler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // The loading state is set before decoding so the page sees progress during decode and
        // upload. The bitmap is handed to the callback together with the handler.
        showLoading("");
        Bitmap bitmap = ImageUtils.decodeBitmap(source);
        // Uploaded as PNG to "form.service" with no directory. ImageUploadCallback answers the
        // page.
        UploadHelper.uploadFileAuto("form.service", null, ImageUtils.toBytes(bitmap), source, "png",
                new ImageUploadCallback(this, bitmap, completionHandler), (LifecycleOwner) activity);
    }


    /**
     * These static accessors let other classes in the package read and write this instance's
     * private state.
     */
    static int getRequestType(LBJsApi api) {
        return api.requestType;
    }


    /**
     * Notifies the page only when the window state actually changed.
     */
    private void onWindowStateResult(JSONObject data, Boolean changed) {
        if (changed) {
            webView.callHandler("onLBWindowState", new Object[]{data}, null);
        }
    }


    /**
     * If the request reports a denial, the permission is checked again directly. When the camera
     * is then held, it still opens. Only a real denial shows the toast and answers with code -1.
     */
    private void onCameraPermissionResult(Object args, CompletionHandler completionHandler, Boolean granted) throws Exception {
        if (granted) {
            LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "\u5df2\u6388\u4e88\u6743\u9650");
            recordVideo(args, completionHandler);
            return;
        }
        // After a reported denial the camera permission is checked once more, directly.
        if (PermissionUtils.INSTANCE.isGranted(activity, "android.permission.CAMERA")) {
            LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "\u624b\u52a8\u6388\u4e88\u6743\u9650\u5b8c\u6210");
            recordVideo(args, completionHandler);
            return;
        }
        ToastUtils2.show(R.string.permission_denied_tips);
        // A real denial answers -1 after showing the toast.
        callbackErrorRes(completionHandler, R.string.common_no_webcam_permisson, -1);
        LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "\u65e0\u76f8\u673a\u6743\u9650");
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
            chooseImages(images, completionHandler, args);
            return;
        }
        LbTrackerManager.trackImageUpload("1", null, null, null, null, null,
                "\u83b7\u53d6\u5bf9\u8c61\u6216\u8005 Service \u4e3a\u7a7a:" + args);
        callbackError(completionHandler, AppContextHolder.getContext().getString(R.string.common_params_error));
    }


    /**
     * Requests only the camera permission, on the main thread. lbUploadVideo posts this call after
     * confirming that a camera exists.
     */
    private void requestCameraPermission(Object args, CompletionHandler completionHandler) {
        List list = new ArrayList<>();
        list.add("android.permission.CAMERA");
        LBJsApi api = this;
        // RxPermissions needs a FragmentActivity, which this cast assumes.
        new RxPermissions((FragmentActivity) activity).request((String[]) list.toArray(new String[0]))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> api.onCameraPermissionResult(args, completionHandler, granted));
    }


    static boolean isActive(LBJsApi api) {
        return api.active;
    }


    /**
     * Compresses the paths in order, so the emitted list matches the input order. Only the first
     * image is tracked. The list is emitted once, after all images are done, and an empty input
     * emits an empty list.
     */
    private void compressImages(List paths, float quality, ObservableEmitter emitter) throws Exception {
        List files = new ArrayList<>();
        for (int index = 0; index < paths.size(); index++) {
            String path = (String) paths.get(index);
            ImageSource source = ImageSource.Builder.fromPath(path).build();
            // Each image is compressed at quality, limited to the source's own max side.
            File file = ImageUtils.compress(source, quality, source.getMaxSide(AppContextHolder.getContext()));
            files.add(file);
            if (index == 0) {
                trackImageInfo("4", path, file.getPath(), null, "\u591a\u56fe\u7247\u9996\u5f20\u538b\u7f29");
            }
        }
        emitter.onNext(files);
    }


    private void logout() {
        // Logs out first, then opens phone login. The bridge call never answers the page.
        accountService.logout();
        RouteTable.instance.showPhoneLogin().navigate();
    }


    static int getRequestId(LBJsApi api) {
        return api.requestId;
    }


    private void onImagesCompressed(List paths, String service, String prefix, String extra,
            CompletionHandler completionHandler, List compressedFiles) throws Exception {
        List<String> compressedPaths = new ArrayList<>();
        // The unchecked cast holds because compressImages emits a List of File.
        for (File file : (List<File>) compressedFiles) {
            compressedPaths.add(file.getPath());
        }
        // The original paths travel with the compressed ones, index for index.
        handleFileSelection(paths, compressedPaths, service, prefix, extra, completionHandler);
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
            // "vibrator" is the value of Context.VIBRATOR_SERVICE.
            Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
            // On a device without a vibrator nothing is answered.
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
                    // Answers an empty object once the pattern has started.
                    callbackSuccess(completionHandler, new JSONObject());
                }
            }
            return;
        }
        callbackError(completionHandler, AppContextHolder.getContext().getString(R.string.common_params_error));
    }


    static int getErrorCode(LBJsApi api) {
        return api.errorCode;
    }


    private void compressImage(String path, float quality, ObservableEmitter emitter) throws Exception {
        // Compresses one file, limited to the source's max side, and emits it once. The tracker
        // receives both paths.
        ImageSource source = ImageSource.Builder.fromPath(path).build();
        File file = ImageUtils.compress(source, quality, source.getMaxSide(AppContextHolder.getContext()));
        trackImageInfo("3", path, file.getPath(), null, "\u5355\u56fe\u7247\u538b\u7f29");
        emitter.onNext(file);
    }


    private void onTextConfigResult(JsBridgeNativeBar.TextConfig config, Boolean result) {
        if (result) {
            // A non-empty ext is passed as the only argument, otherwise an empty JSON object is.
            // The page's reply is ignored.
            Object[] callbackArgs = !TextUtils.isEmpty(config.getExt()) ? new Object[]{config.getExt()}
                    : new Object[]{new JSONObject()};
            webView.callHandler(config.getCallback(), callbackArgs, value -> {});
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
            uploadImageNoProgress(new ImageSource.Builder(file.getPath()).build(), service, prefix, extra, completionHandler);
        }
    }


    /**
     * Runs on the IO executor from handleRequest and blocks until the call returns. It answers the
     * page with a JSON envelope and may then write that envelope to the request cache.
     */
    private void executeRequest(com.melritec.core.network.ApiMethod request, String baseUrl, String path, CompletionHandler completionHandler,
            String cacheKey, int cacheSeconds) {
        // RustNetworkHelper decides whether this request goes through a Rust-backed call or an
        // OkHttp call.
        boolean useRust = RustNetworkHelper.INSTANCE.shouldUseRust(request);
        FResponse response = (useRust ? new RustHttpCall<>(request) : new OKHttpCall<>(request)).execute2();
        JSONObject result = new JSONObject();
        JSONObject responseJson = new JSONObject();
        try {
            // cache starts false. An empty baseUrl reports the app's default base url joined with
            // path.
            responseJson.put("statusCode", response.getStatusCode()).put("cache", false)
                    .put("url", TextUtils.isEmpty(baseUrl) ? NetworkManager.getInstance().getBaseUrl() + path : baseUrl + path);
            if (response.getHeaders() != null) {
                responseJson.put("header", new JSONObject(response.getHeaders()));
            }
            if (response.getText() != null) {
                // The body must be JSON object text. Anything else throws and is answered through
                // the catch below with an error message.
                responseJson.put("data", new JSONObject(response.getText()));
            } else if (useRust && response.getResult() != null) {
                // For a Rust call without text, the result is rebuilt as data, code and message,
                // with data parsed from JSON text when present.
                JSONObject rustJson = new JSONObject();
                String data = response.getResult().getData();
                if (!TextUtils.isEmpty(data)) {
                    rustJson.put("data", new JSONObject(data));
                }
                rustJson.put("code", response.getResult().getCode());
                rustJson.put("message", response.getResult().getMessage());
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
            callbackError(completionHandler, "json \u5f02\u5e38 error:" + exception.getMessage());
        }
    }


    static void setCommonDialog(LBJsApi api, CommonDialog dialog) {
        api.commonDialog = dialog;
    }


    private void onAlbumSelected(WebViewActivity webActivity, int maxCount, String service, JsBridgeGetImages images,
            String extra, float quality, CompletionHandler completionHandler, SelectPhotosDialog dialog) {
        // The album selection starts before the dialog is dismissed.
        pickImageFromAlbum(webActivity, maxCount, service, images.getPrefix(), extra, quality, completionHandler);
        dialog.dismiss();
    }


    /**
     * Reads lastLocation and timeout from the JSON text of args. A null or unparsable args uses
     * 20000 ms and no last location. For example, a timeout of 500 or 200000 becomes 20000, 30000
     * stays, and a missing key reads as 0 and becomes 20000.
     */
    private void startLocation(Object args, CompletionHandler completionHandler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        JSONObject inputJson = JsonUtils.parseJsonObject(args == null ? "" : args.toString());
        boolean useLastLocation = inputJson == null ? false : inputJson.optBoolean("lastLocation");
        long timeout;
        if (inputJson == null) {
            timeout = 20000L;
        } else {
            timeout = inputJson.optLong("timeout");
        }
        // 超时时间限制在 2s ~ 120s，否则使用默认 20s
        long validTimeout = timeout >= 2000L && timeout <= 120000L ? timeout : 20000L;
        // LocationCallback answers the page with the location or the failure.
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
        if (isUploadType(images.getPhotoType())) {
            openDocumentPicker(webActivity, images.getPhotoType(), service, prefix, extra, completionHandler);
            dialog.dismissAllowingStateLoss();
            return;
        }
        trackImageInfo("2", null, null, null, "\u666e\u901a\u62cd\u7167");
        dialog.openCamera();
    }


    private void postImage(Bitmap bitmap) {
        String path = FilePathUtils.getTempImagePath();
        // The bitmap is written to a temporary file first because the post takes a path.
        ImageUtils.saveBitmap(bitmap, path);
        globalCommentService.shareFile(path, false, new ImagePostCallback(this));
    }


    static void setComposer(LBJsApi api, com.daasuu.mp4compose.composer.Mp4Composer composer) {
        api.composer = composer;
    }


    private void onImagePathSelected(String service, JsBridgeGetImages images, String extra, float quality,
            CompletionHandler completionHandler, String path) {
        trackImageInfo("3", path, null, null,
                "\u83b7\u53d6\u56fe\u7247\u5730\u5740\u6210\u529f\u5e76\u538b\u7f29\u4e0a\u4f20\u56fe\u7247");
        // Uploads with progress at the dialog's quality, using the prefix as the directory and the
        // name as the progress function.
        uploadImageWithProgress(new ImageSource.Builder(path).build(), service, images.getPrefix(), extra, quality, completionHandler);
    }


    private void onStoragePermissionResult(String value, String extra, CompletionHandler completionHandler,
            Boolean granted) throws Exception {
        if (granted) {
            // Storage access proceeds only once permission is granted. A denial shows a long toast
            // and answers with code -1.
            saveImageOnUiThread(value, extra, completionHandler);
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


    /**
     * value is an image url and extra is base64 data. lbSaveImage passes exactly one of them.
     */
    void requestStoragePermission(String value, String extra, CompletionHandler completionHandler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // Android 13 及以上不再申请存储权限
        if (Build.VERSION.SDK_INT >= 33) {
            saveImageOnUiThread(value, extra, completionHandler);
            return;
        }
        LBJsApi api = this;
        new RxPermissions((FragmentActivity) activity).request(PermissionUtils.INSTANCE.getStoragePermissions())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> api.onStoragePermissionResult(value, extra, completionHandler, granted));
    }


    static void callCompressSingleImage(LBJsApi api, String path, String service, String prefix, String extra,
            float quality, CompletionHandler completionHandler) {
        api.compressAndUploadFile(path, service, prefix, extra, quality, completionHandler);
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
        // JsonUtils.fromJson gives null for text it cannot map, and null answers the params error.
        JsBridgeNativeBar config = JsonUtils.fromJson(inputJson.toString(), JsBridgeNativeBar.class);
        if (config == null) {
            callbackError(completionHandler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }

        // Tabs are applied even when the bar ends up hidden.
        webActivity.setTabs(config.getTabsConfigs());

        CustomTitleBar titleBar = webActivity.getTitleBar();
        View lineView = webActivity.getTitleBarContainer();

        // Defaults are a transparent bar and the skin's front background for the line. They are
        // applied before the hidden check, so a hidden bar is reset as well.
        int backgroundColor = ContextCompat.getColor(webActivity, R.color.transparent);
        int lineColor = skin.support.content.res.SkinCompatResources.getColor(webActivity, R.color.front_bg_color_1);

        titleBar.setBackgroundColor(backgroundColor);
        lineView.setBackgroundColor(lineColor);

        LogUtils.print("LBJsApi", "lbSetNativeBar的数据" + inputJson.toString());

        if (config.isHidden()) {
            // Native bar state 1 means hidden and 3 means shown. A hidden bar answers with null
            // instead of an empty object.
            webActivity.setNativeBarState(1);
            callbackData(completionHandler, null);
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

        // Applied again, with the page's colour or the defaults when it was empty or bad.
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

                // Large titles use the main view in the one-line layout.
                bindTextConfigSingle(titleBar.getTitleBarMain(), titleConfig, false);
            } else {
                // Other types use the separate title and subtitle views.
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

        // The back action is set before binding, so a left config with a callback replaces it
        // inside bindTextConfig.
        titleBar.getTitleBarLeftBtn().setOnClickListener(view -> {
            webActivity.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The back button never shows a subtitle.
        leftBtnConfig.setSubtitle("");
        //默认返回图标
        bindTextConfigWithIcon(titleBar.getTitleBarLeftBtn(), leftBtnConfig, R.mipmap.common_title_bar_back, true);

        // Right buttons follow the lock and custom-button rules in setRightBarButtons.
        setRightBarButtons(titleBar, config);
        // The page is answered before the status bar style is applied.
        callbackSuccess(completionHandler, new JSONObject());
        updateStatusBarMode(config.getNavigationStateBarStyle());
    }


    static void callCompressMultipleImages(LBJsApi api, List paths, String service, String prefix, String extra,
            float quality, CompletionHandler completionHandler) {
        api.compressAndUploadImages(paths, service, prefix, extra, quality, completionHandler);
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




    private void routeCropOrHandle(String shape, String service, String prefix, CompletionHandler completionHandler,
            Float ratio, String path) {
        // A circle shape takes precedence over a ratio. With neither, the photo is handled
        // directly without cropping.
        if ("circle".equals(shape)) {
            LBJsApi api = this;
            callback = croppedPath -> api.onCircleCropResult(shape, service, prefix, completionHandler, croppedPath);
            RouteTable.instance.showCircleCropImage(path, true).navigate();
            return;
        }
        if (ratio != null) {
            LBJsApi api = this;
            callback = croppedPath -> api.onCropResult(shape, service, prefix, completionHandler, croppedPath);
            RouteTable.instance.showCropImage(path, ratio).navigate();
            return;
        }
        handlePhotoResult(shape, path, service, prefix, completionHandler);
    }


    @SensorsDataInstrumented
    private void onTextConfigClicked(JsBridgeNativeBar.TextConfig item, View view) {
        checkTextConfigCallback(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    static Size callResolveSize(LBJsApi api, Size size, String value) {
        return api.scaleSize(size, value);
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
        // resetFaceCheck clears the active flag.
        resetFaceCheck();

        // Opens the web face check url in the external browser.
        String url = CommonConst.AccountRoutes.getFaceCheckUrl(true);
        WebUrlUtils.openInBrowser(activity, url);
        LbTrackerManager.trackImageUpload("1", null, null, null, null, null,
                "\u6d4f\u89c8\u5668\u6253\u5f00Web\u4eba\u8138\u9a8c\u8bc1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    static void callReportPhotoTrack(LBJsApi api, String type, String originalPath, String compressedPath, String extra,
            String message) {
        api.trackImageInfo(type, originalPath, compressedPath, extra, message);
    }


    /**
     * Changes are ignored until a bridge is attached.
     */
    private void onCapitalAccountChanged(CapitalAccountItem item) {
        if (webView == null) {
            return;
        }
        notifyAccountChannel();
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
        commonDialog.setDismissLeftBtn(R.string.comm_cancel);
        // FaceVerifyDismissListener receives this bridge for when the dialog is dismissed.
        commonDialog.setDismissListener(new FaceVerifyDismissListener(this));
        LBJsApi api = this;
        commonDialog.setRightBtn(R.string.common_face_check_open_browser, view -> api.onOpenBrowserClicked(view));
        commonDialog.show(activity);
        LbTrackerManager.trackImageUpload("1", null, null, null, null, null,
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

    public JsBridgeHelper bridgeHelper;

    private long lastTime;

    private boolean initialized;

    protected boolean destroyed;


    /**
     * Closes the popup, then runs the callback check for the config at position.
     */
    private void onNativeBarMenuItemClick(RelativePopupWindow window, List list, BaseQuickAdapter adapter, View view, int position) {
        window.dismiss();
        checkTextConfigCallback((JsBridgeNativeBar.TextConfig) list.get(position));
    }




    /**
     * Start and end seconds become milliseconds, so 60 becomes 60000. The listener's first flag
     * goes to onCalendarResult as granted and the second as success.
     */
    private void showAddCalendarDialog(JsBridgeCalendar jsBridgeCalendar, CompletionHandler handler) {
        new CalendarDialog((FragmentActivity) activity, false)
                .setTitle(jsBridgeCalendar.title)
                .setTime(jsBridgeCalendar.startTime * 1000L, jsBridgeCalendar.endTime * 1000L)
                .setNeedPermission(true)
                .setOnResultListener(((success, shouldShowRequestPermissionRationale) -> onCalendarResult(handler, success, shouldShowRequestPermissionRationale))).show();
    }


    /**
     * Reads userName; a missing key passes a null extra. The screen returns under code 18, and
     * SignatureCallback, set on the host after the start, answers the page. The host must be a
     * WebViewActivity for the cast.
     */
    private void openSignature(Object params, CompletionHandler handler) {
        String userName;
        try {
            userName = ((JSONObject) params).getString("userName");
        } catch (JSONException e) {
            e.printStackTrace();
            userName = null;
        }
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("user_name", userName);
        activity.startActivityForResult(intent, 18);
        ((WebViewActivity) activity).setActivityResultListener(new SignatureCallback(this, handler));
    }


    static void accessNotifyUploadProgress(LBJsApi api, String key, int percent) {
        api.notifyUploadProgress(key, percent);
    }


    /**
     * Answers with the tapped action as JSON. position refers to the list left after the cancel
     * action and any camera action were removed.
     */
    private void onActionSheetItemClick(CompletionHandler handler, List list, BaseQuickAdapter adapter, View view, int position) {
        callbackSuccess(handler, JsonUtils.toJson(list.get(position)));
    }




    @SensorsDataInstrumented
    private void onAlertActionClick(CompletionHandler handler, JsBridgeAlert.AlertAction action, View view) {
        callbackSuccess(handler, JsonUtils.toJson(action));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Clears the three static listeners, including values another bridge instance set, cancels a
     * running composer, and detaches the account listener and the lifecycle observer.
     */
    public void release() {
        globalListener = null;
        pendingCallback = null;
        captureListener = null;
        if (videoComposer != null) {
            videoComposer.cancel();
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
            // Checks asynchronously that the page defines onLBWindowState before calling it.
            webView.hasJavascriptMethod("onLBWindowState", (Boolean isVisible) -> {
                onWindowStateResult(jsonObject, isVisible);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns an lbRequest argument into an HTTP call. It validates the method, builds headers and
     * parameters, serves the request cache when offline or within the cache time, and otherwise
     * runs executeRequest on the IO executor.
     */
    public void handleRequest(Object params, CompletionHandler handler) throws JSONException {
        JSONObject queryJson = ((JSONObject) params);//转成JSON
        JsBridgeRequest request = parseParams(queryJson.toString(), JsBridgeRequest.class);
        if (request == null) {// 数据解析异常，直接返回
            return;
        }
        String path = request.getPath();
        // A missing method throws NullPointerException here, which invokeWithJson answers as a
        // Json error.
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
        // A trade_authorization header of "true" marks the call as needing trade authorization.
        boolean needAuth = hasTradeAuthorization(httpHeaders);
        Headers.Builder headerBuilder = buildHeaders(httpHeaders);
        Map<String, Object> httpParams = request.getData();//请求参数
        // An authToken of true in the data adds the token as the authorization header.
        addAuthHeader(headerBuilder, httpParams);

        List<com.melritec.core.network.ConfigSetter> setterList = new ArrayList<>();
        List paramValues = new ArrayList<>();
        // Each data entry becomes one ParamSetter and one value at the same index, which
        // bindArguments relies on. Objects go as maps, arrays as lists and anything else raw. Null
        // values and empty keys are left out of both lists, so {"a":1,"b":null} binds only a.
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
                paramValues.add(paramValue);
                setterList.add(new com.melritec.core.network.ConfigSetter.ParamSetter(entry.getKey(), type, false));
            }
        }
        String contentType = getContentType(httpHeaders);
        MediaType mediaType = null;
        if (!TextUtils.isEmpty(contentType)) {
            // MediaType.parse returns null for text it cannot parse, so a bad content type becomes
            // a null media type.
            mediaType = MediaType.parse(contentType);
        }
        // The digest over baseUrl, path, method, headers, data and token is the cache key for this
        // request.
        String signature = computeSignature(baseUrl, path, method, httpHeaders, httpParams);
        int cacheTime = request.getCacheTimeInSeconds();
        // Offline, a cached value answers at once and is stored again for the cache time, 60 s
        // when none was given. A miss answers a fixed payload with status true, cache true and an
        // error text. No network call is made in either case.
        if (!TextUtils.isEmpty(signature) && !NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            String cacheValue = readRequestCache(signature);
            if (!TextUtils.isEmpty(cacheValue)) {
                handler.complete(new JSONObject(cacheValue).toString());
                sendMediaRequest(signature, cacheValue, cacheTime == 0 ? 60 : cacheTime);
            } else {
                handler.complete(new JSONObject("{\"status\": true,\"data\": \"{}\",\"cache\": true,\"error\": \"没有缓存\"}").toString());
            }
            return;
        }
        // Online with a cache time, a cached value answers without a network call, and a miss
        // falls through to the request.
        if (!TextUtils.isEmpty(signature) && cacheTime != 0) {
            String cacheValue = readRequestCache(signature);
            if (!TextUtils.isEmpty(cacheValue)) {
                handler.complete(new JSONObject(cacheValue).toString());
                LogUtils.debug("LBJsApi", "缓存数据" + cacheValue);
                return;
            }
        }
        // The call carries needAuth, the media type, the built headers and the path. The lines
        // below add the page's timeout, the H5 origin and no result check.
        com.melritec.core.network.ApiMethod apiParams = new com.melritec.core.network.ApiMethod(baseUrl, setterList, method, needAuth, false, 0L, Object.class, mediaType, headerBuilder.build(), path);
        apiParams.setCallTimeout(request.getTimeout());
        apiParams.setFromH5(true);
        apiParams.bindArguments(paramValues.toArray());
        apiParams.setCheckResult(false);
        // executeRequest blocks, so it runs on the IO executor while this method returns on the UI
        // thread.
        ThreadUtils.IO_EXECUTOR
                .submit(() -> {
                    executeRequest(apiParams, baseUrl, path, handler, signature, cacheTime);
                });
    }


    /**
     * Applies the native bar on the UI thread. A host that is not a WebViewActivity gets no reply.
     */
    public void postToWebViewActivity(Object params, CompletionHandler handler) {
        if (!(activity instanceof WebViewActivity)) {
            return;
        }
        final WebViewActivity activity = (WebViewActivity) this.activity;
        activity.runOnUiThread(() -> applyNativeBar(params, handler, activity));
    }


    @SuppressWarnings("unused")
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }


    public void setWebViewHelper(WebViewHelper webViewHelper) {
        this.webViewHelper = webViewHelper;
    }


    /**
     * Scales the image, compresses it as JPEG at the configured quality and uploads the bytes. If
     * compression made it larger at the same resolution, the original bytes go instead: a
     * 400000-byte 1080x1920 original that compresses to 450000 bytes is uploaded unchanged. Sizes
     * and timings go to the tracker.
     */
    protected void uploadImage(ImageSource image, String category, String directory, String extra, float scale, ImageUploadCallback2 callback) {
        if (!(this.activity instanceof AppCompatActivity)) {
            return;
        }
        Bitmap bitmap = BitmapUtils.scaleBitmap(image, scale);
        byte[] bytes = MediaBitmapUtils.compressToBytes(bitmap, Bitmap.CompressFormat.JPEG, image.getCompressQuality(ImageQualityConfig.current()));
        long startTime = System.currentTimeMillis();
        // Original size in bytes as text, or null without a path.
        String originalSize = TextUtils.isEmpty(image.getPath()) ? null : "" + new File(image.getPath()).length();
        String originalResolution = image.getWidth() + "x" + image.getHeight();
        String compressedResolution = bitmap.getWidth() + "x" + bitmap.getHeight();
        // 压缩后比原图还大且尺寸未变时，改用原图数据
        if (NumberUtils.parseLong(originalSize) < bytes.length && originalResolution.equals(compressedResolution) && FileUtils.isFileExists(image.getPath())) {
            byte[] originalBytes = FileUtils.readFileBytes(image.getPath());
            // The original is used only when reading it gives exactly the recorded size.
            if (originalBytes != null && originalBytes.length == NumberUtils.parseLong(originalSize)) {
                bytes = originalBytes;
            }
        }
        String compressedSize = "" + bytes.length;
        LbTrackerManager.trackImageUpload("3", originalSize, compressedSize, originalResolution, compressedResolution, null, "完成压缩上传图片");
        UploadHelper.uploadFileAuto(category, directory, bytes, image.getPath(), "jpg", new UploadHelper.UploadListener() {
            @Override
            public void onSuccess(UploadUrl url) {
                LbTrackerManager.trackImageUpload("200", originalSize, compressedSize, originalResolution, compressedResolution,
                        "" + (System.currentTimeMillis() - startTime), "上传图片成功");
                // A success without a key calls nothing back, so the caller's callback never
                // fires.
                if (!TextUtils.isEmpty(url.key)) {
                    ThreadUtils.IO_EXECUTOR.submit(new Runnable() {
                        @Override
                        public void run() {
                            // The thumbnail is encoded off the UI thread; the url, key and
                            // thumbnail then go back on it.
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
            public void onError(String message) {
                LbTrackerManager.trackImageUpload("400", originalSize, compressedSize, originalResolution, compressedResolution,
                        "" + (System.currentTimeMillis() - startTime), "上传图片失败：" + message);
                callback.onFail();
            }

            @Override
            public void onProgress(long total, long current, int progress, String key) {
                // Forwards the listener's total and current in the callback's first two slots,
                // together with the percent.
                callback.onProgress(total, current, progress);
            }
        }, (LifecycleOwner) this.activity);
    }


    protected void uploadOriginalImage(ImageSource image, String category, String directory, String extra, ImageUploadCallback2 callback) {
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


    /**
     * Returns success at once while the check continues. A dialog appears only when a new version
     * exists and the top activity is a FragmentActivity.
     */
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
        return buildSuccessResult("检查成功");
    }


    /**
     * Searches every public method of the class by name, inherited ones such as toString included,
     * whether exposed to JavaScript or not. A missing methodName or no match returns false.
     */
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
        // A host that is not a FragmentActivity gets no reply. An empty title or a start or end
        // time of 0 answers the params error, and the dialog then opens on the UI thread.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        final JsBridgeCalendar jsBridgeCalendar = parseParams(params, JsBridgeCalendar.class);
        if (jsBridgeCalendar == null || TextUtils.isEmpty(jsBridgeCalendar.title) || jsBridgeCalendar.endTime == 0 || jsBridgeCalendar.startTime == 0) {
            String errMsg = AppContextHolder.getContext().getString(R.string.common_params_error);
            callbackError(handler, errMsg);
            return;
        }

        ThreadUtils.runOnUiThread(() -> showAddCalendarDialog(jsBridgeCalendar, handler));
    }


    /**
     * A host that is not an AppCompatActivity gets no reply.
     */
    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void lbAlert(Object params, final CompletionHandler handler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        activity.runOnUiThread(() -> handleLbAlert(params, handler));
    }


    /**
     * Puts three tenant config blocks into one object. Any failure answers with its message.
     */
    @JavascriptInterface
    public void lbAllTenantConfig(Object params, CompletionHandler handler) {
        JSONObject object = new JSONObject();
        try {
            object.put("app_ui", TenantConfigManager.getInstance().getAppUiConfig());
            object.put("app_data_licence", TenantConfigManager.getInstance().getLicenseConfig());
            object.put("tenant_app_ui", TenantConfigManager.getInstance().getAllTenantConfigs());
            callbackSuccess(handler, object);
        } catch (Throwable e) {
            callbackError(handler, e.getMessage());
        }
    }


    /**
     * Maps "camera", "audio" and, below API 33, "album" to Android permissions and requests them
     * one at a time; unknown types are skipped. The final states are reported through
     * lbAppCheckPermission. A host that is not an FBaseActivity answers an empty error.
     */
    @JavascriptInterface
    public void lbAppRequestPermission(Object params, final CompletionHandler handler) {
        Activity tmpActivity = activity;
        if (!(tmpActivity instanceof FBaseActivity)) {
            callbackError(handler, "");
            return;
        }
        final FBaseActivity activity = (FBaseActivity) tmpActivity;
        JSONArray types = ((JSONObject) params).optJSONArray("types");
        if (types == null || types.length() < 1) {
            callbackErrorRes(handler, R.string.common_params_error, -1);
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
        // No mapped permission: a request for album alone, such as ["album"] on API 33, answers
        // the current states, while ["foo"] answers the params error.
        if (list.size() < 1) {
            if (albumFlag) {
                lbAppCheckPermission(params, handler);
                return;
            } else {
                callbackErrorRes(handler, R.string.common_params_error, -1);
                return;
            }
        }
        final String[] permissionArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            permissionArray[i] = list.get(i);
        }
        // Starts false. onPermissionResult sets it once the page is answered, so later results are
        // ignored.
        AtomicReference<Boolean> cameraRequested = new AtomicReference<>(false);
        // The request is started on the UI thread.
        ThreadUtils.runOnUiThread(() -> requestPermissions(activity, permissionArray, cameraRequested, list, params, handler));
    }


    /**
     * js:lbAppCheckPermission((err,data)=>{ data.camera }
     * types: "camera", "audio"，"album"
     */
    @JavascriptInterface
    public void lbAppCheckPermission(Object params, final CompletionHandler handler) {
        // Answers each mapped type with 1 when granted and 0 otherwise, and a camera type on a
        // device without a camera reports 0. On API 33 and above "album" is always 1, even when
        // not asked, so ["foo"] there answers {"album":1} rather than the params error.
        JSONArray types = ((JSONObject) params).optJSONArray("types");
        if (types == null || types.length() < 1) {
            callbackErrorRes(handler, R.string.common_params_error, -1);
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
                        boolean succeed = PermissionUtils.INSTANCE.hasPermission(activity, permissionType);
                        result.put(types.optString(i), succeed ? 1 : 0);
                    }
                } catch (Throwable e) {
                }
            }
        }
        if (result.length() < 1) {
            callbackErrorRes(handler, R.string.common_params_error, -1);
        } else {
            callbackSuccess(handler, result);
        }
    }


    /**
     * js:lbBIEventRecord({type:"", data:""})
     */
    @JavascriptInterface
    public String lbBIEventRecord(Object params) {
        // Synchronous: returns a result string instead of using a handler. A null activity returns
        // "".
        if (activity == null) return "";

        if (activity instanceof WebViewActivity) {
            WebViewActivity activity = (WebViewActivity) this.activity;
            // Pages with tracking disabled get success without any report.
            if (activity.trackDisabled) {
                return buildSuccessResult(new JSONObject());
            }
        }

        try {
            // Type "0" carries performance data whose h5_version is reported when it is new. Any
            // other type is tracked with its raw type and data, read again when the tracker asks.
            if ("0".equals(((JSONObject) params).getString("type"))) {
                String data = ((JSONObject) params).getString("data");
                JSONObject performance_json = JsonUtils.parseJsonObject(data);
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
        // Errors are printed, and success is returned either way.
        return buildSuccessResult(new JSONObject());
    }


    /**
     * js:lbBannerClick({location:""})
     */
    @JavascriptInterface
    public void lbBannerClick(Object params, CompletionHandler handler) {
        // A follow-location banner posts BannerFollowEvent. Any call with a handler is answered
        // with an empty object.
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
        // Without a listener the result is dropped.
        if (captchaListener != null) {
            ThreadUtils.runOnUiThread(() -> notifyCaptchaResult(params));
        }
    }


    @JavascriptInterface
    public void lbCaptureFinish(Object params, CompletionHandler handler) {
        // A host that is not an FBaseActivity answers -1 and hides the loading that startCapture
        // showed.
        if (!(activity instanceof FBaseActivity)) {
            String error = AppContextHolder.getContext().getString(R.string.common_params_error);
            callbackErrorCode(handler, error, -1);
            hideLoading();
        } else {
            WebView.enableSlowWholeDocumentDraw();
            // The web view is measured first, and the capture follows 500 ms later on the UI
            // thread.
            BitmapUtils.measureView(webView, View.MeasureSpec.EXACTLY, 0);
            ThreadUtils.runOnUiThreadDelayed(() -> checkStoragePermissionAndCapture(handler), 500L);
        }
    }


    @JavascriptInterface
    public void lbCaptureStart(Object params, CompletionHandler handler) {
        if (!(activity instanceof FBaseActivity)) {
            return;
        }
        // A host that is not an FBaseActivity gets no reply.
        ThreadUtils.runOnUiThread(() -> startCapture(params, handler));
    }


    public interface StockSelectCallback {
        void onStockSelected(BaseStock stock);
    }


    public interface ActivityResultCallback {
        void onResult(Intent result);

        void onCancel();
    }

    private int pendingCallbackId;


    @JavascriptInterface
    public String lbCheckSupportPath(Object syncArg) {
        try {
            JSONObject data = (JSONObject) syncArg;
            String value = data.getString("key");
            if (TextUtils.isEmpty(value)) {
                return buildErrorResult(AppContextHolder.getContext().getString(R.string.common_params_error), -1);
            }
            Uri uri = Uri.parse(value);
            String path = uri.getPath();
            if ("/social/index".equals(path) || "/news_live".equals(path) || path.contains("/wechat")) {
                return buildSuccessResult(new JSONObject());
            }
            Postcard postcard = ARouter.getInstance().build(path);
            // RouterPaths gives the module group for the path, and it is set on the postcard
            // before completion.
            String group = RouterPaths.getModuleByPath(path);
            if (!TextUtils.isEmpty(group)) {
                postcard.setGroup(group);
            }
            try {
                // completion throws NoRouteFoundException when no page is registered for the path,
                // which answers -1.
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException e) {
                return buildErrorResult("", -1);
            }
            return buildSuccessResult(new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
            return buildErrorResult("", -1);
        }

    }


    @JavascriptInterface
    public void lbCheckUpdateStatus(Object lbCptArg, CompletionHandler lbCptCall) {
        // Unparsable params answer -1. Otherwise the check answers either {"status":false} or the
        // target version fields with status true.
        JsBridgeCheckUpdate updateParams = parseParams(lbCptArg, JsBridgeCheckUpdate.class);
        if (updateParams == null) {
            callbackErrorCode(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error), -1);
            return;
        }
        ApkUpdateManager.check(new ApkUpdateManager.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                callbackData(lbCptCall, "{\"status\":false}");
            }

            @Override
            public void onNewVersion(String downloadConfig) {
                // target_version is parsed into the result map. A missing or broken value leaves
                // only status true.
                Map<String, String> data = JsonUtils.jsonToMap(downloadConfig);

                HashMap<String, Object> result = null;
                if (data != null) {
                    try {
                        result = JsonUtils.toMap(data.get("target_version"));
                    } catch (RuntimeException e) {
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
                    // needUpdateLink also shows the update dialog once a version has loaded and
                    // the top activity is a FragmentActivity.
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
        // Removes each key listed in the index. The index entry under LBJsApi_key_cache is not
        // touched here.
        List<String> cachedKeys = getCachedKeys();
        for (String cachedKey : cachedKeys) {
            PreferenceKeys.prefs.remove(cachedKey);
        }
        callbackData(lbCptCall, null);
    }


    @JavascriptInterface
    public void lbCloseDialogWebView(Object lbCptArg, CompletionHandler lbCptCall) {
        // Alias of lbCloseWebView.
        lbCloseWebView(lbCptArg, lbCptCall);
    }


    @JavascriptInterface
    public void lbCloseWebView(Object lbCptArg, CompletionHandler lbCptCall) {
        boolean closeRoot = false;
        // The page is answered before anything closes.
        callbackData(lbCptCall, "");

        // A close listener takes over, and the root flag is not read.
        if (closeListener != null) {
            closeListener.onClose();
            return;
        }

        JsBridgeCloseWeb closeWebParams = parseParams(lbCptArg, JsBridgeCloseWeb.class);
        if (closeWebParams != null) {
            closeRoot = closeWebParams.root;
        }

        closePage();
        // root true also posts CloseRootEvent after this page is closed.
        if (closeRoot) {
            EventBus.getDefault().post(new CloseRootEvent());
        }

    }


    @JavascriptInterface
    public void lbConfig(Object lbCptArg, CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(()->{
            setTitleBarHidden(lbCptArg);
        });
        // Success is answered at once, before the UI change runs.
        callbackSuccess(lbCptCall, "");
    }


    @JavascriptInterface
    public void lbConfigContainer(Object lbCptArg, CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(()->{
            // setContainerBackground answers the page itself, from the UI thread.
            setContainerBackground(lbCptArg,lbCptCall);
        });
    }


    @JavascriptInterface
    public void lbConfigNativeBar(Object lbCptArg, CompletionHandler lbCptCall) {
        // Same as the deprecated lbSetNativeBar.
        postToWebViewActivity(lbCptArg, lbCptCall);
    }


    @JavascriptInterface
    public void lbDeleteCalendar(Object lbCptArg, CompletionHandler lbCptCall) {
        // A host that is not a FragmentActivity gets no reply. A missing title answers the params
        // error.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        JsBridgeCalendar params = parseParams(lbCptArg, JsBridgeCalendar.class);
        if (params == null || TextUtils.isEmpty(params.title)) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error) );
            return;
        }

        ThreadUtils.runOnUiThread(() -> {
            requestCalendarDelete(params, lbCptCall);
        });
    }


    @JavascriptInterface
    public void lbDownloadFile(Object lbCptArg, CompletionHandler lbCptCall) {
        JsBridgeFile bridgeFile = parseParams(lbCptArg, JsBridgeFile.class);
        // The url must match Patterns.WEB_URL.
        if (bridgeFile == null || TextUtils.isEmpty(bridgeFile.getUrl()) || !Patterns.WEB_URL.matcher(bridgeFile.getUrl()).matches()) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error) );
            return;
        }
        // Without a file name, the name comes from the url, and empty tells the download that.
        boolean empty = TextUtils.isEmpty(bridgeFile.getFileName());
        String fileName = TextUtils.isEmpty(bridgeFile.getFileName()) ? FileUtils.getFileNameFromUrl(bridgeFile.getUrl()) : bridgeFile.getFileName();
        final String path = getCacheDirPath() + File.separator + fileName;
        File file = new File(path);
        // A name such as "../x" resolves outside the cache folder and is rejected.
        if (!isInsideFolder(getCacheDirPath(), file)) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error) );
            return;
        }
        // An existing file is deleted when removeExistFile is set. Otherwise the call answers a
        // file-exists error.
        if (file.exists()) {
            if (bridgeFile.isRemoveExistFile()) {
                FileUtils.delete(file);
            } else {
                callbackError(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_file_exists));
                return;
            }
        }

        NetworkManager.getInstance().download(bridgeFile.getUrl(), path, empty, new DownloadCallback<File>() {
            @Override
            public void onProgress(long currentBytes, long totalBytes, boolean done) {
                // Fraction done, so 512 of 1024 bytes gives 0.5. A total of 0 makes it infinite or
                // NaN.
                final float percent = (float) ((currentBytes * 1.0) / (totalBytes * 1.0));
                // Each progress event first checks that the page defines onLBProgressUpdate.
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
                // Success answers a JSON text of fileName and path.
                callbackData(lbCptCall, jsonObject.toString());
            }

            @Override
            public void onReqFailed(int errCode, String errMsg) {
                // A failed download deletes the partial file.
                FileUtils.delete(file);
                callbackError(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_download_fail));
            }
        });

    }


    /**
     * True when file resolves under folderPath. The separator is appended before comparing, so
     * "/x/LBJsApi2/a" does not pass for "/x/LBJsApi". A canonicalization error returns false.
     */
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
        // A null argument answers -3. A missing or non-boolean enable answers -2.
        JSONObject jsonObject = (JSONObject) lbCptArg;
        if (jsonObject == null) {
            callbackErrorCode(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            return;
        }

        Boolean enable = null;
        try {
            enable = jsonObject.getBoolean("enable");
        } catch (JSONException e) {
            e.printStackTrace();
            callbackErrorRes(lbCptCall, R.string.common_parse_error, -2);
            return;
        }

        // Swipe back is set on the top activity, which may be a different page from this bridge's
        // host.
        if (enable != null && AppContextHolder.getTopActivity() instanceof FBaseActivity) {
            ((FBaseActivity) AppContextHolder.getTopActivity()).setSwipeBackEnable(enable);
        }

        BackGestureEvent evt = new BackGestureEvent();
        evt.setEnable(enable != null && enable);
        // The gesture event is posted on both event buses.
        EventBusUtils.post(new BusEvent<>("code_js_gesture_evt", evt));
        EventBus.getDefault().post(evt);
        callbackSuccess(lbCptCall, new Object());
    }


    @JavascriptInterface
    public void lbEventRecord(Object lbCptArg, CompletionHandler lbCptCall) {
        // Answers "" without recording anything.
        callbackSuccess(lbCptCall, "");
    }


    @JavascriptInterface
    public void lbEventTracker(Object lbCptArg, CompletionHandler lbCptCall) {
        String eventName = null;
        String jsonData = null;
        // Both keys are read in one try. If jsonData is missing, eventName is kept and jsonData
        // stays null.
        try {
            JSONObject data = (JSONObject) lbCptArg;
            eventName = data.getString("eventName");
            jsonData = data.getString("jsonData");
        } catch (JSONException e) {
            e.printStackTrace();

        }

        if (TextUtils.isEmpty(eventName)) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }

        SensorTracker.track(eventName, JsonUtils.jsonToMap(jsonData));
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
        // Reads the first clip item's text. No clip, no item or no text answers "".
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
            getFeatureFlags(lbCptCall);
        });
    }


    @JavascriptInterface
    public void lbGetFileList(Object lbCptArg, CompletionHandler lbCptCall) {
        JsBridgeFile fileParams = parseParams(lbCptArg, JsBridgeFile.class);
        String cacheDirPath = getCacheDirPath();
        // Here fileName names a folder path and is used exactly as given, so it must already lie
        // inside the cache folder. Without it, the cache folder itself is listed.
        String folderPath = fileParams != null && !TextUtils.isEmpty(fileParams.getFileName()) ? fileParams.getFileName() : cacheDirPath;
        File folder = new File(folderPath);
        // The cache folder itself fails isInsideDir, which needs a path below it, so the equality
        // test lets it through first.
        if (!folderPath.equals(cacheDirPath) && !isInsideDir(cacheDirPath, folder)) {
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // A missing or empty folder answers an empty array.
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
        activity.runOnUiThread(() -> getImages(lbCptArg, lbCptCall));
    }


    @JavascriptInterface
    public void lbGetLocation(Object lbCptArg, CompletionHandler lbCptCall) {
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // With both location permissions held, location starts at once.
        if (PermissionUtils.INSTANCE.hasPermissions(activity, perms)) {
            dispatchUiRequest(lbCptArg, lbCptCall);
            return;
        }

        // The flag starts false and only the confirm button sets it. The dismiss listener answers
        // "permission reject" while it is still false.
        AtomicBoolean rejected = new AtomicBoolean(false);
        CommonDialog dialog = CommonDialog.newInstance(R.string.permission_apply_title, R.string.permission_apply_location);
        // Cancel only dismisses, so the dismiss listener answers the refusal.
        dialog.setLeftBtn(R.string.permission_apply_left_btn, v -> {
            dialog.dismiss();
        });
        // Confirm sets the flag before dismissing, then schedules postPendingTask.
        dialog.setRightBtn(R.string.permission_apply_right_btn, v -> {
            onPermissionDialogConfirm(rejected, dialog, lbCptArg, lbCptCall, v);
        });
        dialog.setDismissListener(() -> {
            rejectIfDenied(rejected, lbCptCall);
        });
        dialog.show(activity);
    }


    @JavascriptInterface
    public String lbGetNativePage(Object lbCptArg) {
        // Synchronous form with no handler; the result is only returned.
        return lbGetNativePage(lbCptArg, null);
    }


    @JavascriptInterface
    public void lbGetNetworkType(Object lbCptArg, CompletionHandler lbCptCall) {
        // While connected, network names other than Wi-Fi, 2G, 3G and 4G stay "unknown".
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

        // The answer is JSON text, for example {"networkType":"wifi"}.
        String result = "{\"networkType\":\"" + networkType + "\"}";
        callbackData(lbCptCall, result);
    }


    @JavascriptInterface
    public void lbGetPhotos(Object lbCptArg, CompletionHandler lbCptCall) {
        activity.runOnUiThread(() -> {
            selectPhoto(lbCptArg, lbCptCall);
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
                callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            // Reads "LBJsApi_" plus the key, so "theme" reads "LBJsApi_theme".
            String value = PreferenceKeys.prefs.getString(buildCacheKey(key));
            LogUtils.debug("lbGetStorage---->" + value);
            callbackSuccess(lbCptCall, value);
        } catch (JSONException e) {
            e.printStackTrace();
            callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_params_error));
        }
    }


    @JavascriptInterface
    public void lbGetStorageInfo(Object lbCptArg, CompletionHandler lbCptCall) {
        Map<String, String> mapData = new HashMap<>();
        for (String key : getCachedKeys()) {
            // Keys lose the prefix for the page, so "LBJsApi_theme" is answered as "theme".
            mapData.put(key.replace("LBJsApi_", ""), PreferenceKeys.prefs.getString(key));
        }
        callbackSuccess(lbCptCall, mapData);
    }


    @JavascriptInterface
    public String lbGetSupportList(Object lbCptArg) {
        // A set, so the order of the JSON array is not fixed.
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

        // NFC appears only on devices that support it, as "nfc:1" when enabled and "nfc:0"
        // otherwise.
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
        // Window height is the screen height less the status and navigation bars, for example 2400
        // - 80 - 120 = 2200 px, and is then converted to dp.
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
                // Counts the lines the text takes at 14 sp in the screen width less 80 dp. Null
                // params or a missing text answer -3.
                TextPaint textPaint = new TextPaint();
                String text = "";
                JSONObject jsonObject = ((JSONObject) lbCptArg);
                if(jsonObject == null){
                    callbackErrorCode(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                    return;
                }
                try {
                    text = jsonObject.getString("text");
                }catch (JSONException e){
                    callbackErrorCode(lbCptCall,  AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                    return;
                }
                textPaint.setTextSize(DensityUtils.sp2px(14));
                int lineCount = ViewUtils.getLineCount(textPaint, text,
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
        final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        // The token is checked first, then exchanged for a bridge token against the base url.
        accountService.checkToken();
        String lbToken = accountService.getToken();
        String javaScriptToken = WebCookieManager.instance.getCurrentJsToken();
        String url = WebUrlUtils.getBaseUrl();
        AppApi.api.exchangeBridgeToken(url, lbToken, javaScriptToken)
                .enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                HashMap<String, String> data = JsonUtils.jsonToMap(JsonUtils.toJson(result));
                // An empty response answers nothing.
                if (CollectionUtils2.isEmpty(data)) {
                    return;
                }
                String token = data.get("token");
                JSONObject jsonObject = new JSONObject();
                // Without a token, the page gets an empty object.
                if (!TextUtils.isEmpty(token)) {
                    try {
                        jsonObject.put("token", token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callbackSuccess(lbCptCall, jsonObject);
                // The cookie is refreshed after the answer, with whatever token came back.
                WebCookieManager.instance.refreshNativeCookie(token);
            }

            @Override
            public void onReqFailed(int errCode, String errMsg) {
                callbackError(lbCptCall, AppContextHolder.getContext().getString(R.string.common_request_fail));
            }
        });
    }


    @JavascriptInterface
    public void lbGuideOpenPush(Object lbCptArg, CompletionHandler lbCptCall) {
        ThreadUtils.runOnUiThread(()->{
            // Goes to shareContent, which runs its ContentTask 300 ms later.
            shareContent(lbCptArg, lbCptCall);
        });
    }


    @JavascriptInterface
    public void lbHideKeyboard(Object lbCptArg, CompletionHandler lbCptCall) {
        activity.runOnUiThread(()->{
            hideKeyboard(lbCptCall);
        });
    }


    @JavascriptInterface
    public void lbHideLoading(Object lbCptArg, CompletionHandler lbCptCall) {
        hideLoading();
        callbackData(lbCptCall, null);
    }


    @JavascriptInterface
    public void lbHideToast(Object lbCptArg, CompletionHandler lbCptCall) {
        // Only answers null; no toast is hidden here.
        callbackData(lbCptCall, null);
    }


    @JavascriptInterface
    public void lbNotify(Object lbCptArg) {
        H5EventMessage eventMessage = null;
        try {
            JSONObject data = (JSONObject) lbCptArg;
            // An empty key builds no message, and a value then throws on the null message, so the
            // call ends quietly. With a key, a value that is not an object throws after the
            // message exists, so the message is posted without a value.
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
        // Follow-location banners post FollowBannerShowEvent, and a handler is answered with an
        // empty object.
        JsBannerBridge bannerBridge = JsonUtils.fromJson(lbCptArg.toString(), JsBannerBridge.class);
        if (bannerBridge != null && JsBannerBridge.FOLLOW.equals(bannerBridge.location)) {
            EventBus.getDefault().post(new FollowBannerShowEvent());
        }

        if (lbCptCall != null) {
            callbackSuccess(lbCptCall, new JSONObject());
        }
    }


    public interface UploadCallback {
        void onCancel();

        void onFail(int code);

        void onSuccess(String url, String path, String name);
    }


    public interface FileResultCallback {
        default void onResult(@Nullable Intent intent) {}

        default void onCancel(@Nullable Intent intent) {}

        default void onFail() {}
    }


    @JavascriptInterface
    public void lbSendTrackEvent(Object data) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            // Channel "1" sends the whole JSON to the attribution tracker. Channel "0" sends the
            // event and filtered parameters to SensorTracker. Any other channel is ignored.
            String isSingular = jsonObject.optString("track_channel");
            if (TextUtils.equals(isSingular, "1")) {
                SingularUtil.INSTANCE.trackEvent(jsonObject.toString());
            } else if (TextUtils.equals(isSingular, "0")) {
                try {
                    String event = jsonObject.optString("event");
                    JSONObject paraJson = jsonObject.optJSONObject("parameters");
                    if (paraJson != null && paraJson.length() > 0 && !TextUtils.isEmpty(event)) {
                        Iterator<String> iterator = paraJson.keys();
                        JSONObject realParam = new JSONObject();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (TextUtils.isEmpty(key)) {
                                continue;
                            }
                            // Values are read as text and empty ones are dropped, so
                            // {"a":1,"b":""} sends {"a":"1"}.
                            String value = paraJson.optString(key);
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            realParam.put(key, value);
                        }
                        SensorTracker.track(event, JsonUtils.jsonToMap(realParam.toString()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转H5
     *
     * @param data
     *         url: 链接
     * @param handler
     */
    @JavascriptInterface
    public void lbOpenBrowser(Object data, CompletionHandler handler) {
        JsBridgeUrl jsBridgeUrl = parseParams(data, JsBridgeUrl.class);
        // The url must also pass UrlUtils.isWebUrl.
        if (jsBridgeUrl == null || TextUtils.isEmpty(jsBridgeUrl.url) || !UrlUtils.isWebUrl(jsBridgeUrl.url)) {
            callbackErrorRes(handler, R.string.common_url_format_error, -1);
            return;
        }
        WebUrlUtils.openInBrowser(activity, jsBridgeUrl.url);
        callbackSuccess(handler, new Object());
    }


    /**
     * 打开原生webview
     *
     * @param data
     * @return json
     */
    @JavascriptInterface
    public String lbOpenWebview(Object data) {
        // Synchronous: opens an in-app web view for url and returns the result string.
        String urlPath = "";
        try {
            JSONObject jsonObject = (JSONObject) data;
            urlPath = jsonObject.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(urlPath)) {
            return buildErrorResult(AppContextHolder.getContext().getString(R.string.common_params_error), -1);
        }
        RouteTable.instance.showWebview(urlPath).navigate();
        return buildSuccessResult("\u6253\u5f00\u6210\u529f");
    }


    /**
     * 打开PDF
     */
    @JavascriptInterface
    public void lbOpenPDF(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;
        // title is optional. An empty url answers the params error.
        String url = jsonObject.optString("url");
        String title = jsonObject.optString("title");
        if (TextUtils.isEmpty(url)) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        RouteTable.instance.showPdfPreview(url, null, title).navigate();
        callbackSuccess(handler, "\u6253\u5f00\u6210\u529f");
    }


    /**
     * 打开文件
     */
    @JavascriptInterface
    public void lbOpenFile(Object data, CompletionHandler handler) {
        JsBridgeFile JsBridgeFile = parseParams(data, JsBridgeFile.class);
        if (JsBridgeFile == null || TextUtils.isEmpty(JsBridgeFile.getFileName())) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        String cacheDir = getCacheDirPath();
        // The file name is joined to the cache folder and must stay inside it.
        String path = cacheDir + File.separator + JsBridgeFile.getFileName();
        File file = new File(path);
        if (!isInsideDir(cacheDir, file)) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        if (!file.exists()) {
            callbackErrorRes(handler, R.string.common_file_not_exists, -1);
            return;
        }
        //获取文件后缀名
        String type = FileUtils.getExtension(path);
        if ("pdf".equals(type)) {
            PdfOpener.openPdf("", path, JsBridgeFile.getFileName());
            callbackData(handler, null);
        } else {
            callbackErrorRes(handler, R.string.common_not_support_type, -1);
        }
    }


    /**
     * 预览图片
     */
    @JavascriptInterface
    public void lbPreviewImage(Object data, CompletionHandler handler) {
        activity.runOnUiThread(() -> previewImage(data, handler));
    }


    /**
     * 查询日历
     */
    @JavascriptInterface
    public void lbQueryCalendar(Object data, CompletionHandler handler) {
        // Opens the same add-to-calendar dialog as lbAddCalendar, through ThreadUtils.post.
        // Destroyed hosts and hosts that are not FragmentActivity get no reply.
        if (activity instanceof FragmentActivity && !activity.isDestroyed()) {
            JsBridgeCalendar calendar = parseParams(data, JsBridgeCalendar.class);
            if (calendar == null || TextUtils.isEmpty(calendar.title)) {
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            ThreadUtils.post(() -> showAddCalendarDialog(calendar, handler));
        }
    }


    /**
     * 问卷结果，通知宿主
     */
    @JavascriptInterface
    public void lbQuestionnaireResult(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;
        if (jsonObject == null) {
            callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            return;
        }
        try {
            // Both type and success are required. On success the event is posted, and the handler
            // gets no answer.
            String questionType = jsonObject.getString("type");
            boolean finishStatus = jsonObject.getBoolean("success");
            EventBus.getDefault().post(new QuestionnaireResultEvent(questionType, finishStatus, ""));
        } catch (JSONException e) {
            callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
        }
    }


    @JavascriptInterface
    public void lbRefreshMemberInfo(Object data, CompletionHandler handler) {
        try {
            // Never answers the page. Failures, a null argument included, are printed.
            if (data != null) {
                LogUtils.debug("LBJsApi", "lbRefreshMemberInfo " + data.toString());
            }
            JSONObject json = (JSONObject) data;
            String reason = json.optString("reason");
            RouteTable.instance.getAccountService().navigate().get().refreshMemberInfo(AppContextHolder.getContext(), reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新页面
     */
    @JavascriptInterface
    public void lbRefresh(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;
        JsBridgeRefresh refresh = JsonUtils.fromJson(jsonObject.toString(), JsBridgeRefresh.class);

        if (refresh == null) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // Without a helper nothing refreshes, and null is answered.
        if (webViewHelper != null) {
            activity.runOnUiThread(() -> refreshPage(refresh, handler));
        } else {
            callbackData(handler, null);
        }
    }


    /**
     * 删除文件
     */
    @JavascriptInterface
    public void lbRemoveFile(Object data, CompletionHandler handler) {
        JsBridgeFile JsBridgeFile = parseParams(data, JsBridgeFile.class);
        if (JsBridgeFile == null || TextUtils.isEmpty(JsBridgeFile.getFileName())) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        String dirPath = getCacheDirPath();
        File file = new File(dirPath, JsBridgeFile.getFileName());
        if (!isInsideDir(dirPath, file)) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // File.delete also returns false for a missing file, so both cases answer the same error.
        if (file.delete()) {
            callbackSuccess(handler, "");
        } else {
            callbackErrorRes(handler, R.string.common_file_exists, -1);
        }
    }


    /**
     * key-value 存储删除
     */
    @JavascriptInterface
    public void lbRemoveStorage(Object data, CompletionHandler handler) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            String key = jsonObject.getString("key");
            if (TextUtils.isEmpty(key)) {
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            // Removes the value, but its entry in the key index stays.
            PreferenceKeys.prefs.remove(buildCacheKey(key));
            callbackData(handler, null);
        } catch (JSONException e) {
            e.printStackTrace();
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
        }
    }


    /**
     * 接口请求
     */
    @JavascriptInterface
    public void lbRequest(Object data, CompletionHandler handler) {
        // Runs invokeWithJson on the UI thread, which then moves the call to the IO executor.
        activity.runOnUiThread(() -> invokeWithJson(data, handler));
    }


    @JavascriptInterface
    public void lbRequestV2(Object data, CompletionHandler handler) {
        // Takes the same path as lbRequest.
        lbRequest(data, handler);
    }


    /**
     * 风测完成
     */
    @JavascriptInterface
    public String lbRiskResult(Object data, CompletionHandler handler) {
        try {
            // Posts RiskResultEvent for a non-empty risk. Parse errors are printed, and success is
            // returned either way.
            JSONObject jsonObject = new JSONObject(data.toString());
            String risk = jsonObject.getString("risk");
            if (!com.melritec.core.uitls.StringUtils.isEmpty(risk)) {
                EventBus.getDefault().post(new RiskResultEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buildSuccessResult(new Object());
    }


    /**
     * 保存图片
     */
    @JavascriptInterface
    public void lbSaveImage(Object data, CompletionHandler handler) {
        String base64Data;
        String imgUrl;
        try {
            JSONObject jsonObject = (JSONObject) data;
            imgUrl = jsonObject.optString("url", "");
            base64Data = jsonObject.optString("base64Data");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            callbackError(handler, "" + Log.getStackTraceString(throwable));
            return;
        }

        // base64Data takes precedence. A url must match Patterns.WEB_URL.
        if (!TextUtils.isEmpty(base64Data)) {
            requestStoragePermission(null, base64Data, handler);
        } else if (!TextUtils.isEmpty(imgUrl) && Patterns.WEB_URL.matcher(imgUrl).matches()) {
            requestStoragePermission(imgUrl, null, handler);
        } else {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
        }
    }


    /**
     * 打开扫一扫
     */
    @JavascriptInterface
    public void lbScanCode(Object data, CompletionHandler handler) {
        activity.runOnUiThread(() -> openScanner(data, handler));
    }


    @JavascriptInterface
    public void lbSetClipboardData(Object data, CompletionHandler handler) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            // A missing data key is printed, and the page gets no reply.
            String content = jsonObject.getString("data");
            if (content == null) {
                content = "";
            }
            StringUtils.copyToClipboard(activity, content);
            callbackSuccess(handler, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * h5调用原生，修改当前账户的货币币种
     */
    @JavascriptInterface
    public void lbSetCurrentAccountCurrency(Object data, CompletionHandler handler) {
        String currency = null;
        try {
            JSONObject jsonObject = (JSONObject) data;
            currency = jsonObject.getString("currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // failed = 0,execed = 1
        if (TextUtils.isEmpty(currency)) {
            this.callbackErrorCode(handler, "currency cannot empty!", 0);
            return;
        }

        // The currency must be one of the app's shown currencies.
        ArrayList<String> currencies = new ArrayList<>();
        List<Currency> showCurrency = CurrencyManager.getInstance().getAppShowCurrencies();

        for (Currency item : showCurrency) {
            currencies.add(item.getCurrency());
        }

        if (!currencies.contains(currency)) {
            this.callbackErrorCode(handler, "currency not suppport!", 0);
            return;
        }

        String finalCurrency = currency;
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        accountService.updateCurrencyPreference(finalCurrency, new AccountService.SuccessCallback() {
            @Override
            public void onSuccess() {
                try {
                    JSONObject result = new JSONObject();
                    result.put("status", 1);
                    // Success answers the text {"status":1}.
                    callbackData(handler, result.toString());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail() {
                callbackErrorCode(handler, "currency not suppport!", 0);
            }
        });
    }



    /**
     * 在js webview 页面中添加native 自定义设置 navigation bar
     */
    @Deprecated
    @JavascriptInterface
    public void lbSetNativeBar(Object data, CompletionHandler handler) {
        // Same as lbConfigNativeBar.
        postToWebViewActivity(data, handler);
    }


    @JavascriptInterface
    public void lbSetNavigationLoading(Object data, CompletionHandler handler) {
        // A host that is not a WebViewActivity gets no reply.
        if (!(activity instanceof WebViewActivity)) return;
        activity.runOnUiThread(() -> updateNavigationProgress(data, handler));
    }


    /**
     * key-value 存储
     */
    @JavascriptInterface
    public void lbSetStorage(Object data, CompletionHandler handler) {
        HashMap<String, Object> map = null;
        try {
            JSONObject object = (JSONObject) data;
            JSONObject value = object.getJSONObject("value");
            map = JsonUtils.toMap(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty value object answers the params error.
        if (CollectionUtils2.isEmpty(map)) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }

        // Every entry is checked before any is written, so one empty key or null value stores
        // nothing.
        for (Map.Entry<String, Object> en : map.entrySet()) {
            if (TextUtils.isEmpty(en.getKey()) || en.getValue() == null) {
                callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
        }

        for (Map.Entry<String, Object> en : map.entrySet()) {
            String key = buildCacheKey(en.getKey());
            addToCacheList(key);
            // Values are stored as text, so {"value":{"theme":"dark","n":2}} stores "dark" under
            // LBJsApi_theme and "2" under LBJsApi_n.
            PreferenceKeys.prefs.put(key, String.valueOf(en.getValue()));
        }
        callbackData(handler, null);
    }


    /**
     * 弹出分享弹窗
     */
    @JavascriptInterface
    public void lbShareAll(Object data, CompletionHandler handler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // The raw argument text becomes the share data. The page is not answered.
        ShareContent shareContent = ShareUtils.createShareContent();
        shareContent.shareUrlData = data.toString();
        shareContent.customQrCode = true;
        ThirdShareDialog.newInstance(shareContent).show(((AppCompatActivity) activity).getSupportFragmentManager());
    }


    /**
     * 显示指标详情
     */
    @JavascriptInterface
    public void lbShowDeepChartView(Object data, CompletionHandler handler) {
        if (data != null) {
            try {
                // Uses the top activity, which need not be this bridge's host. A success does not
                // answer the handler.
                Activity activity = AppContextHolder.getTopActivity();
                Map map = JsonUtils.toMap(data.toString());
                if (map == null) {
                    callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                    return;
                }
                if (activity != null && activity instanceof FragmentActivity) {
                    String counterId = (String) map.get("counter_id");
                    String chartId = (String) map.get("chart_id");
                    String type = (String) map.get("indicator_key");
                    marketService.showIndicatorDetail(
                            ((FragmentActivity) activity).getSupportFragmentManager(),
                            counterId,
                            chartId,
                            type);
                }
            } catch (Exception e) {
                callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            }
        }
    }


    /**
     * 显示加载框
     */
    @JavascriptInterface
    public void lbShowLoading(Object data, CompletionHandler handler) {
        JsBridgeLoading loadingContent = parseParams(data, JsBridgeLoading.class);
        // Unparsable params return with no reply.
        if (loadingContent == null) return;
        String title = "";
        if (!TextUtils.isEmpty(loadingContent.getTitle())) {
            title = loadingContent.getTitle();
        }
        showLoading(title);
        callbackData(handler, null);
    }


    //显示勋章
    @JavascriptInterface
    public void lbShowMedal(Object data, CompletionHandler handler) {
        if (activity instanceof AppCompatActivity) {
            if (data != null) {
                try {
                    // Posts the raw text as a MedalEvent. Success is not answered.
                    EventBus.getDefault().post(new MedalEvent(data.toString()));
                } catch (Exception e) {
                    callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                }
            }
        }
    }


    /**
     * 显示Toast提示框
     */
    @JavascriptInterface
    public void lbShowToast(Object data, CompletionHandler handler) {
        JsBridgeToast toastContent = parseParams(data, JsBridgeToast.class);
        // Unparsable params return with no reply. The toast is shown on the UI thread.
        if (toastContent == null) return;
        activity.runOnUiThread(() -> showToast(toastContent, handler));
    }


    /**
     * 打开pdf
     */
    @JavascriptInterface
    public void lbSignPDF(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;
        String url = jsonObject.optString("url");
        String title = jsonObject.optString("title");
        String btnTitle = jsonObject.optString("button");
        if (TextUtils.isEmpty(url)) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // A button title opens the signing flow, with timer, readEnd and checkbox taken from the
        // optional sign object. Without one the PDF opens read-only and success is answered at
        // once.
        if (!TextUtils.isEmpty(btnTitle)) {
            PdfBean pdfBean;
            JSONObject pdfObject = jsonObject.optJSONObject("sign");
            if (pdfObject != null) {
                pdfBean = new PdfBean(
                        url,
                        title,
                        btnTitle,
                        pdfObject.optLong("timer"),
                        pdfObject.optString("readEnd"),
                        pdfObject.optString("checkbox"),
                        "",
                        true
                );
            } else {
                pdfBean = new PdfBean(url, title, btnTitle, 0L, "", "", "", true);
            }
            // Only a WebViewActivity host stores the callback under code 34, so other hosts never
            // hear the signing result.
            if (activity instanceof WebViewActivity) {
                ((WebViewActivity) activity).putJsCallback(34, new ActivityResultCallback() {
                    @Override
                    public void onResult(Intent data) {
                        try {
                            JSONObject result = new JSONObject();
                            result.put("url", url);

                            callbackSuccess(handler, result);
                        } catch (Throwable e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                        callbackError(handler, "");
                    }
                });
            }
            RouteTable.instance.showPdfBean(pdfBean).navigationForResult(activity, 34);
        } else {
            PdfBean pdfBean = new PdfBean(url, title, "", 0L, "", "", "", true);
            RouteTable.instance.showPdfBean(pdfBean).navigationForResult(activity, 34);
            try {
                callbackSuccess(handler, "\u6253\u5f00\u6210\u529f");
            } catch (Throwable e) {
            }
        }
    }


    @JavascriptInterface
    public void lbTradeCouponSelected(Object data, CompletionHandler handler) {
        JsTradeCouponSelected selected = parseParams(data, JsTradeCouponSelected.class);
        if (selected == null) {
            callbackError(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        // The selection type comes from the static holder, not from the page.
        selected.select_type = JsTradeCouponSelectedHold.select_type;
        // Posted on the bus. Success is not answered.
        EventBusUtils.post(selected);
    }


    /**
     * 选择文件并上传
     */
    @JavascriptInterface
    public void lbUploadFile(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;

        if (jsonObject == null) {
            callbackErrorCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            return;
        }
        // An absent type becomes "" before conversion, and openDocument treats an empty type as
        // any file.
        String type = WebUrlUtils.convertFileType(jsonObject.optString("type", ""));

        String service = jsonObject.optString("service", "form.service");
        String prefix = jsonObject.optString("prefix", "asset");
        // Defaults are service "form.service", prefix "asset" and 20 MiB, 20971520 bytes.
        long maxByte = jsonObject.optLong("maxByte", 20 * 1024 * 1024L); // 默认20M

        ((WebViewActivity) activity).setIntentCallback(new FileResultCallback() {
            @Override
            public void onResult(Intent data) {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    Cursor cursor = null;
                    try {
                        final String[] columns = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
                        // Reads the display name and size of the picked document.
                        cursor = activity.getContentResolver().query(uri, columns, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // 获取文件名
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));

                            // 获取文件大小（单位：字节）
                            long sizeBytes = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));

                            String cacheDir = getCacheDirPath();
                            // The display name is joined to the cache folder, and a name that
                            // leaves it answers an upload failure.
                            String sandboxFilePath = cacheDir + File.separator + displayName;
                            if (!isInsideDir(cacheDir, new File(sandboxFilePath))) {
                                callbackErrorRes(handler, R.string.common_upload_fail, -1);
                                return;
                            }
                            // Too large: a toast appears 50 ms later, and the page gets no reply.
                            if (sizeBytes > maxByte) {
                                ThreadUtils.postDelayed(() -> showSizeLimitToast(maxByte), 50);
                                return;
                            }

                            // The content is copied into the cache folder and uploaded from there.
                            boolean isSuccess = FileUtils.copyUriToFile(activity, uri, sandboxFilePath);
                            if (isSuccess) {
                                callbackWithUrl(sandboxFilePath, service, prefix, type, handler);
                            } else {
                                callbackErrorRes(handler, R.string.common_upload_fail, -1);
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure while reading or copying answers file-not-exists with -1.
                        callbackErrorRes(handler, R.string.common_file_not_exists, -1);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    // No data answers cancel with -1.
                    callbackErrorRes(handler, R.string.common_user_cancel, -1);
                }
            }

            private void showSizeLimitToast(long fileSize) {
                ToastUtils2.show(activity.getString(R.string.common_upload_size_limit, FileUtils.formatSize(fileSize)));
            }

            @Override
            public void onCancel(@Nullable Intent data) {
                callbackErrorRes(handler, R.string.common_user_cancel, -1);
            }
        });

        activity.runOnUiThread(() -> {
            // The picker opens on the UI thread after the callback is in place.
            openDocument(type, handler);
        });
    }


    @JavascriptInterface
    public void lbUploadVideo(Object data, CompletionHandler handler) {
        if (!DeviceFeatureChecker.hasCamera()) {
            callbackErrorRes(handler, R.string.camera_unavailable_hint, -1);
            return;
        }
        // The camera permission request is posted through ThreadUtils.
        ThreadUtils.post(() -> requestCameraPermission(data, handler));
    }


    /**
     * singular埋点
     */
    @JavascriptInterface
    public void lbUserDidRegisterByEmail(Object data) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            // A missing result reads as false.
            boolean isSuccess = jsonObject.optBoolean("result");
            SingularUtil.INSTANCE.trackRegistration(isSuccess);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 发起退出登录请求
     */
    @JavascriptInterface
    public void lbUserLogout(Object data, CompletionHandler handler) {
        // logout runs posted, and the page gets no reply.
        ThreadUtils.post(this::logout);
    }


    /**
     * 震动
     */
    @JavascriptInterface
    public void lbVibrate(Object data, CompletionHandler handler) {
        activity.runOnUiThread(() -> vibrate(data, handler));
    }


    /**
     * Like isInsideFolder, true only for paths strictly below dirPath: "<cache>/LBJsApi/a.pdf"
     * passes but "<cache>/LBJsApi" itself does not.
     */
    private static boolean isInsideDir(String dirPath, File file) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    public static ResultListener resultListener;

    private JsHelper jsHelper;

    private boolean firstLoad;

    private final DefaultLifecycleObserver dialogLifecycleObserver;


    /**
     * Casts to AppCompatActivity and passes no lifecycle.
     */
    public LBJsApi(LBWebView webView, Activity activity) {
        this(webView, (AppCompatActivity) activity, null);
    }


    public LBJsApi(LBWebView webView, AppCompatActivity activity) {
        this(webView, activity, null);
    }


    /**
     * The service fields are set before initLifecycleHooks, which needs them to build the
     * namespaced bridges and registers the observer assigned here.
     */
    public LBJsApi(LBWebView webView, AppCompatActivity activity, Lifecycle lifecycle) {
        super(webView, activity, lifecycle);
        accountService = RouteTable.instance.getAccountService().navigate().get();
        wealthService = RouteTable.instance.getWealthService().navigate().get();
        newsService = RouteTable.instance.getNewsService().navigate().get();
        marketService = RouteTable.instance.getMarketService().navigate().get();
        globalCommentService = RouteTable.instance.getGlobalCommentService().navigate().get();
        tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
        firstLoad = true;
        // Replaces the observer created by the field initializer, before it is registered.
        lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
                if (!LBJsApi.isActive(LBJsApi.this)) {
                    notifyLBWindowState("active");
                }
                LBJsApi.setActive(LBJsApi.this, false);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
                notifyLBWindowState("inactive");
            }

            @Override
            public void onStop(@NonNull LifecycleOwner lifecycleOwner) {

            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                release();
            }
        };
        // The openAccountComplete branch of lbGetNativePage runs only while this is false.
        allowBack = false;
        // dismisses the dialog left open when the owner is destroyed
        dialogLifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                try {
                    if (LBJsApi.getCommonDialog(LBJsApi.this) != null) {
                        LBJsApi.getCommonDialog(LBJsApi.this).dismissAllowingStateLoss();
                        LBJsApi.setCommonDialog(LBJsApi.this, null);
                    }
                } catch (Exception e) {
                }
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        };
        // Runs last, after every field it uses has been set.
        initLifecycleHooks();
    }


    /**
     * Uploads an image from a url. Target "social" goes through SocialUploadHelper, where progress
     * and failure are ignored; any other target goes through uploadImageNoProgress with no
     * directory and fileFlag as the progress function.
     */
    protected void uploadImage(String avatarUrl, String imageUri, final String imageUploadTo, String fileFlag, final CompletionHandler call) {
        ImageSource imageRequest = ImageSource.Builder.url(imageUri).build();
        if ("social".equals(imageUploadTo)) {
            SocialUploadHelper.upload(imageRequest, new SocialUploadHelper.Callback() {
                @Override
                public void onProgress(JSONObject result, long currentSize, long totalSize, int progress) {
                }

                @Override
                public void onSuccess(JSONObject result) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(result);
                    callbackSuccess(call, jsonArray);
                }

                @Override
                public void onFail() {
                }
            });
            return;
        }
        uploadImageNoProgress(imageRequest, imageUploadTo, "", fileFlag, call);
    }


    @JavascriptInterface
    public String lbW8BENConfirmResult(Object object, CompletionHandler handler) {
        EventBus.getDefault().post(new ConfirmResultEvent());
        return buildSuccessResult(new Object());
    }


    @JavascriptInterface
    public void lbWebViewHeight(Object object, CompletionHandler handler) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {

                // The height model is tagged with the web view's current url before it is posted.
                // A handler is answered with an empty object.
                WebHeightModel webHeightModel = JsonUtils.fromJson(object.toString(), WebHeightModel.class);
                webHeightModel.setUrl(webView.getUrl());
                EventBus.getDefault().post(webHeightModel);
                if (handler != null) {
                    JSONObject param = new JSONObject();
                    callbackSuccess(handler, param);
                }
            }
        });
    }


    public interface ResultConverter {
        JSONObject convert(Object result);
    }


    public interface ListCallback {
        void onCancel();

        void onResult(String result);
    }


    public interface TextConfigListener {
        void onTextConfig(JsBridgeNativeBar.TextConfig config);
    }


    public interface ResultListener {
        void onCancel();

        void onError(int code);

        void onSuccess(String first, String second, String third);
    }


    public interface IntentListener {
        void onCancel();

        void onResult(Intent data);
    }


    public interface StringListCallback {
        default void onStart() {}

        default void onResult(List<String> list) {}

        default void onCancel() {}
    }


    public interface IntentResultCallback {
        default void onSuccess(@Nullable Intent intent) {}

        default void onCancel(@Nullable Intent intent) {}

        default void onFail() {}
    }


    public interface ValueListener {
        void onValue(String value);
    }


    public interface StringResultCallback {
        default void onStart() {}

        default void onResult(String result) {}

        default void onFail() {}
    }


    public interface StockListener {
        void onStock(BaseStock stock);
    }


    @JavascriptInterface
    public String lbGetNativePage(Object object, CompletionHandler handler) {
        // Routes a request for a native page. It returns the result string and also completes the
        // handler, except for the deposit, withdraw and bank card pages, which answer later.
        final JsBridgeNativePage model = JsonUtils.fromJson(object.toString(), JsBridgeNativePage.class);
        if (null == model || TextUtils.isEmpty(model.page)) {
            String result = buildErrorResult(AppContextHolder.getAppContext().getString(R.string.common_params_error), -1);
            if (handler != null) {
                handler.complete(result);
            }
            return result;
        }
        //1s内只处理一次相同的url 跳转
        String url = model.page.trim();
        boolean succeed;
        // deposit, withdraw and bank card pages answer the handler themselves
        boolean completeLater = false;
        long current = System.currentTimeMillis();
        // Throttle: the same trimmed url within 1000 ms answers the handler "" and returns an
        // error. Two calls of one url 400 ms apart reject the second; a different url passes and
        // becomes apiName.
        if (current - lastPauseTime < 1000 && apiName != null && apiName.equals(url)) {
            String result = "";
            if (handler != null) {
                handler.complete(result);
            }
            return buildErrorResult("操作频繁", -1);
        } else {
            // Both branches record the time of this call.
            if (lastPauseTime == 0) {
                lastPauseTime = System.currentTimeMillis();
            } else {
                lastPauseTime = current;
            }
            apiName = url;
        }
        Uri uri = Uri.parse(url);

        String path = uri.getPath();
        LogUtils.debug("LBJsApi", url);
        LogUtils.i("lbGetNativePage", object.toString());
        if (path != null) {

            // Stores disable_animation in CacheUtils when the page asks for it.
            if (model.isAnimationDisabled()) {
                CacheUtils.put("disable_animation", true);
            }
            // Branches test the path by substring, so order matters: "/news_live/detail" is tested
            // before "news_live", which it also contains.
            if (path.contains("id_card_auth")) {
                succeed = Router.open(url);
            } else if (path.contains("/dynamics/concern")) {
                succeed = Router.open(url);
            } else if (path.contains("/dynamics/recommend")) {
                succeed = Router.open(url);
            } else if (!allowBack && path.contains("openAccountComplete")) {
                // Account opening completion closes this page and shows a notification 300 ms
                // later.
                TrackDataUtils.track("submit_view");
                closePage();
                ThreadUtils.postDelayed(() -> {
                    AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
                    List<String> strings = new ArrayList<>();
                    strings.add(AppContextHolder.getAppContext().getString(R.string.account_notify_open_account));
                    accountService.showOpenAccountNotification(true, null, AppContextHolder.getAppContext().getString(
                            R.string.account_notify_first_time_get, AppContextHolder.getAppContext().getString(R.string.account_notify_open_account)), strings, "", 1, null);
                }, 300);
                succeed = true;
            } else if (path.contains("customerService")) {
                //客服
                QiyuServiceHelper.openService(activity);
                succeed = true;
            } else if (path.contains("ipo/record/list")) {
                //ipo申购记录列表
                AccountService service = RouteTable.instance.getAccountService().navigate().get();
                // Not logged in shows the new-account guide. Logged in, the account item decides:
                // an opened account opens url, otherwise the guide appears. A null item does
                // nothing.
                if (service == null) {
                    String result = buildErrorResult("不支持该路由", -1);
                    if (handler != null) {
                        handler.complete(result);
                    }
                    return result;
                }
                if (!service.isLoggedIn()) {
                    RouteTable.instance.showAccountNewGuide().navigate();
                } else {
                    service.getAccountItem(item -> {
                        if (item != null) {
                            if (!service.isAccountNotOpened()) {
                                Router.open(url);
                                return;
                            }
                            RouteTable.instance.showAccountNewGuide().navigate();
                        }
                    });
                }
                succeed = true;
            } else if (path.contains("dialog/alert")) {
                // An opaque url has no query, so it fails.
                if (uri.isOpaque()) {
                    succeed = false;
                } else {
                    try {
                        String urlEncode = URLEncoder.encode(url, "UTF-8");
                        String title = uri.getQueryParameter("title");
                        String desc = uri.getQueryParameter("desc");
                        String actionTitle = uri.getQueryParameter("actionTitle");
                        String imgUrl = uri.getQueryParameter("imgUrl");
                        final String action = uri.getQueryParameter("action");
                        // The dialog content comes from the query parameters title, desc,
                        // actionTitle and imgUrl.
                        final TouristGuideDialog dialog = TouristGuideDialog.create(title, desc, actionTitle, imgUrl);
                        if (null != action && !TextUtils.isEmpty(action)) {
                            dialog.setOnCloseListener(() -> {
                                if (action.contains("lb://page/mine/open_account")) {
                                    dialog.closeDialog();
                                }
                            });
                            dialog.setOnActionClickListener(
                                    v -> {
                                        // The action leads to the welcome page, the open-account
                                        // route, or a router open of the action parameter.
                                        if (action.contains("lb://page/login/guide")) {
                                            RouteTable.instance.showWelcomeFromLaunch(false).navigate();
                                        } else if (action.contains("lb://page/mine/open_account")) {
                                            Router.open(action);
                                        } else {
                                            Router.open(Uri.parse(urlEncode).getQueryParameter("action"));
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                            );
                        }
                        dialog.show(activity);
                        succeed = true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        succeed = false;
                    }
                }

            } else if (path.contains("player/main")) {
                //新闻播放
                String newsId = uri.getQueryParameter("newsID");
                RouteTable.instance.getNewsService().navigate().get().showNewsPlayer(newsId);
                succeed = true;
            } else if (path.contains("fortune/withdraw/result")) {
                Router.open(url);
                succeed = true;
            } else if (path.contains("college/course/detail")) {
                String courseId = uri.getQueryParameter("courseId");
                RouteTable.instance.showCollegeCourseDetail(courseId).navigate();
                succeed = true;
            } else if (path.contains("college/course/chapter/detail")) {
                String chapterId = uri.getQueryParameter("chapterId");
                RouteTable.instance.showCollegeChapterDetail(chapterId).navigate();
                succeed = true;
            } else if (path.contains("community/position_preview")) {
                String imageUrl = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(imageUrl)) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imageUrl);
                    List<String> list = new ArrayList<>();
                    list.add("share");
                    list.add("save");
                    LogUtils.warn("jsapi_dev", "lbGetNativePage");
                    RouteTable.instance.showPositionPreviewNoLink(null, null, imgs, 0, list, true).navigate();
                }
                succeed = true;
            } else if (path.contains("/news_live/detail")) {
                String id = uri.getQueryParameter("id");
                RouteTable.instance.showNewsLiveDetailById(id).navigate();
                // These three branches navigate but leave succeed false, so the handler receives
                // the unsupported-route error.
                succeed = false;
            } else if (path.contains("news_live")) {
                RouteTable.instance.showNewsLive().navigate();
                succeed = false;
            } else if (path.contains("social/index")) {
                RouteTable.instance.showSocialIndex().navigate();
                succeed = false;
            } else if (path.contains("wallet/deposit")) {
                // When the comment service reports comments disabled, deposit answers -1 at once.
                if (globalCommentService != null && !globalCommentService.isCommentEnabled()) {
                    String resultArg = buildErrorResult("", -1);
                    if (handler != null) {
                        handler.complete(resultArg);
                    }
                    return resultArg;
                }
                if (activity instanceof FBaseActivity) {
                    FBaseActivity baseActivity = (FBaseActivity) activity;
                    DialogFragment dialogFragment = RouteTable.instance.getRechargeDialog().navigate().get();
                    dialogFragment.show(baseActivity.getSupportFragmentManager(), "goRechargeDialog");
                    if (handler != null) {
                        // The handler is answered by completeWithResult when
                        // recharge_status_changed fires.
                        LiveEventBusUtils.observeEvent((LifecycleOwner) AppContextHolder.getCurrentActivity(),
                                "recharge_status_changed", Integer.class, integer -> {
                                    completeWithResult(handler, integer);
                                });
                    }
                }
                succeed = false;
                // completeLater keeps the final block from answering.
                completeLater = true;
            } else if (path.contains("wallet/withdraw")) {
                if (globalCommentService != null && !globalCommentService.isCommentEnabled()) {
                    String resultArg = buildErrorResult("", -1);
                    if (handler != null) {
                        handler.complete(resultArg);
                    }
                    return resultArg;
                }
                if (activity instanceof FBaseActivity) {
                    FBaseActivity baseActivity = (FBaseActivity) activity;
                    baseActivity.showProgress();
                    // Fetches bound cards. None opens identity info; a card missing name, cert
                    // number, card number or mobile opens identity info by card id; a complete
                    // card opens withdrawal.
                    ApiCall<BindCardsEntity> apiCall = AppApi.api.getBindCards("COMM");
                    RequestCallback2<BindCardsEntity> callback = new RequestCallback2<BindCardsEntity>() {
                        @Override
                        public void onReqSuccess(BindCardsEntity bindCardsEntity) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (null != bindCardsEntity) {
                                List<BindCardsEntity.BindCard> list = bindCardsEntity.getList();
                                if (CollectionUtils2.isEmpty(list)) {
                                    RouteTable.instance.showIdentityCardInfo().navigate();
                                } else {
                                    BindCardsEntity.BindCard bindCard = list.get(0);

                                    if (TextUtils.isEmpty(bindCard.getName())
                                            || TextUtils.isEmpty(bindCard.getCert_no())
                                            || TextUtils.isEmpty(bindCard.getCard_no())
                                            || TextUtils.isEmpty(bindCard.getMobile())) {
                                        RouteTable.instance.showIdentityCardInfoById(bindCard.getCard_id()).navigate();
                                    } else {
                                        RouteTable.instance.showWithdrawDeposit(bindCard).navigate();
                                    }
                                }
                            }
                            if (handler != null) {
                                LiveEventBusUtils.observeEvent((LifecycleOwner) AppContextHolder.getCurrentActivity(),
                                        "withdraw_status_changed", Integer.class, integer -> {
                                            handleRechargeStatus(handler, integer);
                                        });
                            }
                        }

                        // Status -1 or 0 answers error -1. Null is ignored, and anything else is
                        // success.
                        private void handleRechargeStatus(CompletionHandler handler, Integer integer) {
                            if (integer == null) {
                                return;
                            }
                            if (integer.intValue() != -1 && integer.intValue() != 0) {
                                handler.complete(buildSuccessResult(""));
                                return;
                            }
                            handler.complete(buildErrorResult("", -1));
                        }

                        @Override
                        public void onReqFailed(int code, String errorMsg) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (handler != null) {
                                handler.complete(buildErrorResult(errorMsg, -1));
                            }
                        }
                    };
                    // The call is bound to the activity's lifecycle and enqueued from
                    // ThreadUtils.post.
                    ThreadUtils.post(() -> apiCall.bindLifecycle(baseActivity).enqueue(callback));
                }
                succeed = false;
                completeLater = true;
            } else if (path.contains("wallet/change_bank_card")) {
                if (globalCommentService != null && !globalCommentService.isCommentEnabled()) {
                    String resultArg = buildErrorResult("", -1);
                    if (handler != null) {
                        handler.complete(resultArg);
                    }
                    return resultArg;
                }
                if (activity instanceof FBaseActivity) {
                    FBaseActivity baseActivity = (FBaseActivity) activity;
                    baseActivity.showProgress();
                    ApiCall<BindCardsEntity> apiCall = AppApi.api.getBindCards("COMM");
                    RequestCallback2<BindCardsEntity> callback = new RequestCallback2<BindCardsEntity>() {
                        @Override
                        public void onReqSuccess(BindCardsEntity bindCardsEntity) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (null != bindCardsEntity) {
                                List<BindCardsEntity.BindCard> list = bindCardsEntity.getList();
                                // Only a card with both name and cert number opens identity info
                                // by id. The handler waits for bind_bank_card_changed.
                                if (!CollectionUtils2.isEmpty(list)) {
                                    BindCardsEntity.BindCard bindCard = list.get(0);
                                    if (!TextUtils.isEmpty(bindCard.getName())
                                            && !TextUtils.isEmpty(bindCard.getCert_no())) {
                                        RouteTable.instance.showIdentityCardInfoById(bindCard.getCard_id()).navigate();
                                    }
                                }
                            }
                            if (handler != null) {
                                LiveEventBusUtils.observeEvent((LifecycleOwner) AppContextHolder.getCurrentActivity(),
                                        "bind_bank_card_changed", BindCardsEntity.BindCard.class, bankCard -> {
                                            handleBankCardStatus(handler, bankCard);
                                        });
                            }
                        }

                        // A card without a card number answers error -1. Null is ignored.
                        private void handleBankCardStatus(CompletionHandler handler, BindCardsEntity.BindCard bankCard) {
                            if (bankCard == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(bankCard.getCard_no())) {
                                handler.complete(buildErrorResult("", -1));
                                return;
                            }
                            handler.complete(buildSuccessResult(""));

                        }

                        @Override
                        public void onReqFailed(int code, String errorMsg) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (handler != null) {
                                handler.complete(buildErrorResult(errorMsg, -1));
                            }
                        }
                    };
                    ThreadUtils.post(() -> apiCall.bindLifecycle(baseActivity).enqueue(callback));
                }
                succeed = false;
                completeLater = true;
            } else {
                // Any other path goes to Router.openPage on the current activity.
                succeed = Router.openPage(AppContextHolder.getCurrentActivity(), url, true);
            }

            // closeOthers posts PageCloseEvent after 500 ms. Otherwise redirect closes this page
            // when the host is a WebViewActivity.
            if (model.closeOthers) {
                ThreadUtils.postDelayed(() -> {
                    EventBus.getDefault().post(new PageCloseEvent());
                }, 500);
            } else {
                if (model.redirect) {
                    if (activity instanceof WebViewActivity) {
                        closePage();
                    }
                }
            }
        } else {
            succeed = false;
        }

        // Answers success or the unsupported-route error unless completeLater is set. The returned
        // string is success for the deposit-type branches too.
        String result = buildSuccessResult(new JSONObject());
        if (!completeLater && handler != null) {
            if (succeed) {
                handler.complete(result);
            } else {
                //处理异常情况
                result = buildErrorResult("不支持该路由", -1);
                handler.complete(result);
            }
        }
        // Reset at the end of every routing that gets this far.
        allowBack = false;
        return result;
    }

    /** Shows the host page's loading spinner with message. */
    private void showLoading(String message) {
        if (activity instanceof FBaseActivity) {
            ((FBaseActivity) activity).showProgress(message);
        }
    }


    /** Closes the page's screen. */
    /** After a recording ends or fails: the recording page no longer watches the host's lifecycle. */
    private void cleanup() {
        removeLifecycleObserver();
    }

    /** A photo taken or cropped for the page: compressed and uploaded to its service. */
    private void handlePhotoResult(String shape, String path, String service, String prefix, CompletionHandler handler) {
        // Compresses at scale 1 and uploads with an empty key.
        compressAndUploadFile(path, service, prefix, "", 1f, handler);
    }

    /** The face check dialog is gone; the next check may show it again. */
    void resetFaceCheck() {
        setActive(this, false);
    }

    /** Saves an answer of lbRequest for seconds, so a page offline or within its cache time gets it. */
    private void saveRequestCache(String key, String value, int seconds) {
        // Logged-out users are not cached.
        if (accountService != null && accountService.isLoggedIn()) {
            getRequestCache().put(key, value, seconds);
        }
    }

    /** Tells the page's function name a state of its video (recording, compressing, uploading): code, message, data. */
    void sendProgress(LBWebView target, String name, String message, int code, Object data) {
        // A null target or empty name sends nothing. The page function receives one object holding
        // code, message and data.
        if (target == null || TextUtils.isEmpty(name)) {
            return;
        }
        try {
            JSONObject state = new JSONObject().put("code", code).put("message", message).put("data", data);
            target.callHandler(name, new Object[]{state});
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void sendProgress(LBWebView target, String name, int messageRes, int code, Object data) {
        // Resolves the message resource, then sends it like the text form.
        sendProgress(target, name, AppContextHolder.getContext().getString(messageRes), code, data);
    }
}
