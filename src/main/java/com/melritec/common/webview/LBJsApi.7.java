package com.melritec.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.JavascriptInterface;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.melritec.common.R;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.global.entity.JsTradeCouponSelectedHold;
import com.melritec.common.global.entity.js.JsBridgeCalendar;
import com.melritec.common.global.entity.js.JsBridgeFile;
import com.melritec.common.global.entity.js.JsBridgeLoading;
import com.melritec.common.global.entity.js.JsBridgeRefresh;
import com.melritec.common.global.entity.js.JsBridgeToast;
import com.melritec.common.global.entity.js.JsBridgeUrl;
import com.melritec.common.global.entity.js.JsTradeCouponSelected;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.pdf.PdfBean;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.PdfOpener;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.utils.SingularUtil;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.StringUtils;
import db.PreferenceKeys;
import appcontext.AppContextHolder;
import bus.EventBusUtils;
import event.MedalEvent;
import event.QuestionnaireResultEvent;
import event.RiskResultEvent;
import share.ShareContent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {

    public static final int MAX_CALENDAR_TYPE = 33;
    public static final int MAX_SHARE_TYPE = 36;
    private boolean backGestureEnabled = false;
    protected boolean allowBack = false;

    private CommonDialog commonDialog;
    private final WealthService wealthService;
    private final NewsService newsService;
    private final MarketService marketService;
    private final GlobalCommentService globalCommentService;
    private final TradeService tradeService;
    public JsBridgeHandler bridgeHandler;
    public WebViewHelper webViewHelper;

    private com.daasuu.mp4compose.composer.h_2 videoComposer;

    public interface UploadCallback {
        void onCancel();

        void onFail(int code);

        void onSuccess(String url, String path, String name);
    }

    public interface ActivityResultCallback {
        void onCancel();

        void onResult(Intent data);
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
            String isSingular = jsonObject.optString("track_channel");
            if (TextUtils.equals(isSingular, "1")) {
                SingularUtil.INSTANCE.trackEvent(jsonObject);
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
                            String value = paraJson.optString(key);
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            realParam.put(key, value);
                        }
                        SensorTracker.track(event, realParam.toString());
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
        JsBridgeUrl jsBridgeUrl = parseParam(data, JsBridgeUrl.class);
        if (jsBridgeUrl == null || TextUtils.isEmpty(jsBridgeUrl.url) || !UrlUtils.isValidUrl(jsBridgeUrl.url)) {
            failWithResAndCode(handler, R.string.common_url_format_error, -1);
            return;
        }
        WebUrlUtils.openInBrowser(activity, jsBridgeUrl.url);
        succeed(handler, new Object());
    }

    /**
     * 打开原生webview
     *
     * @param data
     * @return json
     */
    @JavascriptInterface
    public String lbOpenWebview(Object data) {
        String urlPath = "";
        try {
            JSONObject jsonObject = (JSONObject) data;
            urlPath = jsonObject.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(urlPath)) {
            return errorResult(AppContextHolder.getContext().getString(R.string.common_params_error));
        }
        RouteTable.instance.showWebview(urlPath).navigation();
        return successResult("\u6253\u5f00\u6210\u529f");
    }

    /**
     * 打开PDF
     */
    @JavascriptInterface
    public String lbOpenPDF(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;
        String url = jsonObject.optString("url");
        String title = jsonObject.optString("title");
        if (TextUtils.isEmpty(url)) {
            return errorResult(AppContextHolder.getContext().getString(R.string.common_params_error));
        }
        RouteTable.instance.showBillDownloadWithName(url, title).navigation();
        return successResult("\u6253\u5f00\u6210\u529f");
    }

    /**
     * 打开文件
     */
    @JavascriptInterface
    public void lbOpenFile(Object data, CompletionHandler handler) {
        JsBridgeFile JsBridgeFile = parseParam(data, JsBridgeFile.class);
        if (JsBridgeFile == null || TextUtils.isEmpty(JsBridgeFile.getFileName())) {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        String cacheDir = getCacheDirPath();
        String path = cacheDir + File.separator + JsBridgeFile.getFileName();
        File file = new File(path);
        if (!isInsideDir(cacheDir, file)) {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        if (!file.exists()) {
            failWithRes(handler, R.string.common_file_not_exists);
            return;
        }
        //获取文件后缀名
        String type = FileUtils.getExtension(path);
        if ("pdf".equals(type)) {
            PdfOpener.openPdf("", path, JsBridgeFile.getFileName());
            complete(handler, null);
        } else {
            failWithRes(handler, R.string.common_not_support_type);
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
        if (activity instanceof FragmentActivity && !activity.isDestroyed()) {
            JsBridgeCalendar calendar = parseParam(data, JsBridgeCalendar.class);
            if (calendar == null || TextUtils.isEmpty(calendar.title)) {
                fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            ThreadUtils.post(() -> addCalendarEvent(calendar, handler));
        }
    }

    /**
     * 问卷结果，通知宿主
     */
    @JavascriptInterface
    public void lbQuestionnaireResult(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;
        if (jsonObject == null) {
            failWithCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            return;
        }
        try {
            String questionType = jsonObject.getString("type");
            boolean finishStatus = jsonObject.getBoolean("success");
            EventBus.getDefault().post(new QuestionnaireResultEvent(questionType, finishStatus, ""));
        } catch (JSONException e) {
            failWithCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
        }
    }

    @JavascriptInterface
    public void lbRefreshMemberInfo(Object data, CompletionHandler handler) {
        try {
            if (data != null) {
                LogUtils.debug("LBJsApi", "lbRefreshMemberInfo " + data.toString());
            }
            JSONObject mData = (JSONObject) data;
            String reason = mData.optString("reason");
            ((AccountService) RouteTable.instance.getAccountService().navigation().get()).refreshMemberInfo(AppContextHolder.getContext(), reason);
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
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        if (webViewHelper != null) {
            activity.runOnUiThread(() -> refreshPage(refresh, handler));
        } else {
            complete(handler, null);
        }
    }

    /**
     * 删除文件
     */
    @JavascriptInterface
    public void lbRemoveFile(Object data, CompletionHandler handler) {
        JsBridgeFile JsBridgeFile = parseParam(data, JsBridgeFile.class);
        if (JsBridgeFile == null || TextUtils.isEmpty(JsBridgeFile.getFileName())) {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        String dirPath = getCacheDirPath();
        File file = new File(dirPath, JsBridgeFile.getFileName());
        if (!isInsideDir(dirPath, file)) {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        if (file.delete()) {
            succeed(handler, "");
        } else {
            failWithRes(handler, R.string.common_file_exists);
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
                fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
            PreferenceKeys.prefs.remove(cacheFileKey(key));
            complete(handler, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口请求
     */
    @JavascriptInterface
    public void lbRequest(Object data, CompletionHandler handler) {
        activity.runOnUiThread(() -> invokeWithJson(data, handler));
    }

    @JavascriptInterface
    public void lbRequestV2(Object data, CompletionHandler handler) {
        lbRequest(data, handler);
    }

    /**
     * 风测完成
     */
    @JavascriptInterface
    public String lbRiskResult(Object data, CompletionHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String risk = jsonObject.getString("risk");
            if (!com.melritec.core.uitls.StringUtils.isEmpty(risk)) {
                EventBus.getDefault().post(new RiskResultEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return successResult(new Object());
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
            fail(handler, "" + Log.getStackTraceString(throwable));
            return;
        }

        if (!TextUtils.isEmpty(base64Data)) {
            postSaveImage(null, base64Data, handler);
        } else if (!TextUtils.isEmpty(imgUrl) && Patterns.WEB_URL.matcher(imgUrl).matches()) {
            postSaveImage(imgUrl, null, handler);
        } else {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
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
            String content = jsonObject.getString("data");
            if (content == null) {
                content = "";
            }
            StringUtils.copyToClipboard(activity, content);
            succeed(handler, content);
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
            this.failWithCode(handler, "currency cannot empty!", 0);
            return;
        }

        ArrayList<String> currencies = new ArrayList<>();
        List<Currency> showCurrency = CurrencyManager.getInstance().getAppShowCurrencies();

        for (Currency item : showCurrency) {
            currencies.add(item.getCurrency());
        }

        if (!currencies.contains(currency)) {
            this.failWithCode(handler, "currency not suppport!", 0);
            return;
        }

        String finalCurrency = currency;
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigation().get();
        accountService.switchAccountCurrency(finalCurrency, new AccountService.SuccessCallback() {
            @Override
            public void onSuccess() {
                try {
                    JSONObject result = new JSONObject();
                    result.put("status", 1);
                    complete(handler, result.toString());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail() {
                failWithCode(handler, "currency not suppport!", 0);
            }
        });
    }


    /**
     * 在js webview 页面中添加native 自定义设置 navigation bar
     */
    @Deprecated
    @JavascriptInterface
    public void lbSetNativeBar(Object data, CompletionHandler handler) {
        postToWebViewActivity(data, handler);
    }

    @JavascriptInterface
    public void lbSetNavigationLoading(Object data, CompletionHandler handler) {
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
            map = JsonUtils.jsonToMap(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CollectionUtils2.isEmpty(map)) {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }

        for (Map.Entry<String, Object> en : map.entrySet()) {
            if (TextUtils.isEmpty(en.getKey()) || en.getValue() == null) {
                fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
                return;
            }
        }

        for (Map.Entry<String, Object> en : map.entrySet()) {
            String key = cacheFileKey(en.getKey());
            addToCacheList(key);
            PreferenceKeys.prefs.put(key, en.getValue());
        }
        complete(handler, null);
    }

    /**
     * 弹出分享弹窗
     */
    @JavascriptInterface
    public void lbShareAll(Object data, CompletionHandler handler) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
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
                Activity activity = AppContextHolder.getTopActivity();
                Map map = JsonUtils.toMap(data.toString());
                if (map == null) {
                    failWithCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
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
                failWithCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            }
        }
    }

    /**
     * 显示加载框
     */
    @JavascriptInterface
    public void lbShowLoading(Object data, CompletionHandler handler) {
        JsBridgeLoading loadingContent = parseParam(data, JsBridgeLoading.class);
        if (loadingContent == null) return;
        String title = "";
        if (!TextUtils.isEmpty(loadingContent.getTitle())) {
            title = loadingContent.getTitle();
        }
        showLoading(title);
        complete(handler, null);
    }

    //显示勋章
    @JavascriptInterface
    public void lbShowMedal(Object data, CompletionHandler handler) {
        if (activity instanceof AppCompatActivity) {
            if (data != null) {
                try {
                    EventBus.getDefault().post(new MedalEvent(data.toString()));
                } catch (Exception e) {
                    failWithCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
                }
            }
        }
    }

    /**
     * 显示Toast提示框
     */
    @JavascriptInterface
    public void lbShowToast(Object data, CompletionHandler handler) {
        JsBridgeToast toastContent = parseParam(data, JsBridgeToast.class);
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
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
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
            if (activity instanceof WebViewActivity) {
                ((WebViewActivity) activity).putJsCallback(34, new ActivityResultCallback() {
                    @Override
                    public void onResult(Intent data) {
                        try {
                            JSONObject result = new JSONObject();
                            result.put("url", url);

                            succeed(handler, result);
                        } catch (Throwable e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                        fail(handler, "");
                    }
                });
            }
            RouteTable.instance.showPdfBean(pdfBean).navigationForResult(activity, 34);
        } else {
            PdfBean pdfBean = new PdfBean(url, title, "", 0L, "", "", "", true);
            RouteTable.instance.showPdfBean(pdfBean).navigationForResult(activity, 34);
            try {
                succeed(handler, "\u6253\u5f00\u6210\u529f");
            } catch (Throwable e) {
            }
        }
    }

    @JavascriptInterface
    public void lbTradeCouponSelected(Object data, CompletionHandler handler) {
        JsTradeCouponSelected selected = parseParam(data, JsTradeCouponSelected.class);
        if (selected == null) {
            fail(handler, AppContextHolder.getContext().getString(R.string.common_params_error));
            return;
        }
        selected.select_type = JsTradeCouponSelectedHold.select_type;
        EventBusUtils.post(selected);
    }

    /**
     * 选择文件并上传
     */
    @JavascriptInterface
    public void lbUploadFile(Object data, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) data;

        if (jsonObject == null) {
            failWithCode(handler, AppContextHolder.getContext().getString(R.string.common_params_error), -3);
            return;
        }
        String type = WebUrlUtils.convertFileType(jsonObject.optString("type", ""));

        String service = jsonObject.optString("service", "form.service");
        String prefix = jsonObject.optString("prefix", "asset");
        long maxByte = jsonObject.optLong("maxByte", 20 * 1024 * 1024L); // 默认20M

        ((WebViewActivity) activity).setIntentCallback(new FileResultCallback() {
            @Override
            public void onResult(Intent data) {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    final long t = maxByte;
                    Cursor cursor = null;
                    try {
                        final String[] columns = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
                        cursor = activity.getContentResolver().query(uri, columns, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // 获取文件名
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));

                            // 获取文件大小（单位：字节）
                            long sizeBytes = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));

                            String cacheDir = getCurrentPageUrl(LBJsApi.this);
                            String sandboxFilePath = cacheDir + File.separator + displayName;
                            if (!isInsideDir(cacheDir, new File(sandboxFilePath))) {
                                failWithResAndCode(handler, R.string.common_upload_fail, -1);
                                return;
                            }
                            if (sizeBytes > t) {
                                ThreadUtils.postDelayed(() -> showSizeLimitToast(t), 50);
                                return;
                            }

                            boolean isSuccess = FileUtils.copyUriToFile(activity, uri, sandboxFilePath);
                            if (isSuccess) {
                                uploadFile(LBJsApi.this, sandboxFilePath, service, prefix, type, handler);
                            } else {
                                failWithResAndCode(handler, R.string.common_upload_fail, -1);
                            }
                        }
                    } catch (Throwable e) {
                        failWithResAndCode(handler, R.string.common_file_not_exists, -1);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    failWithResAndCode(handler, R.string.common_user_cancel, -1);
                }
            }

            private void showSizeLimitToast(long fileSize) {
                ToastUtils2.show(activity.getString(R.string.common_upload_size_limit, FileUtils.formatSize(fileSize)));
            }

            @Override
            public void onCancel(@Nullable Intent data) {
                failWithResAndCode(handler, R.string.common_user_cancel, -1);
            }
        });

        activity.runOnUiThread(() -> {
            openDocumentPicker(type, handler);
        });
    }

    @JavascriptInterface
    public void lbUploadVideo(Object data, CompletionHandler handler) {
        if (!DeviceFeatureChecker.hasCamera()) {
            failWithResAndCode(handler, R.string.camera_unavailable_hint, -1);
            return;
        }
        ThreadUtils.post(() -> requestCameraPermission(data, handler));
    }

    /**
     * singular埋点
     */
    @JavascriptInterface
    public void lbUserDidRegisterByEmail(Object data) {
        try {
            JSONObject jsonObject = (JSONObject) data;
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
        ThreadUtils.post(this::logoutAccount);
    }

    /**
     * 震动
     */
    @JavascriptInterface
    public void lbVibrate(Object data, CompletionHandler handler) {
        activity.runOnUiThread(() -> vibratePattern(data, handler));
    }

    private static boolean isInsideDir(String dirPath, File file) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
