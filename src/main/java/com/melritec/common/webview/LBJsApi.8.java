package com.melritec.common.webview;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import accountevent.ConfirmResultEvent;
import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import com.melritec.common.CacheUtils;
import com.melritec.common.R;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.dialog.TouristGuideDialog;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.global.entity.WebHeightModel;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.global.entity.js.JsBridgeNativePage;
import com.melritec.common.router.CommunityRouteTable;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.Router;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.utils.DefaultLifecycleObserver;
import com.melritec.common.utils.QiyuServiceHelper;
import com.melritec.common.utils.SocialUploadHelper;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.trackdata.TrackDataUtils;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.concurrent.UiThreadUtils;
import com.melritec.core.image.ImageRequest;
import com.melritec.core.network.ApiCall;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import helper.JsHelper;
import pageevent.PageCloseEvent;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class LBJsApi extends BaseJsApi {
    public static final int REQUEST_CODE_SCAN = 0x19;

    public static ResultListener resultListener;
    private JsHelper jsHelper;
    public WebViewHelper webViewHelper;
    private com.daasuu.mp4compose.composer.h_2 videoComposer;
    public JsBridgeHandler bridgeHandler;
    public StringCallback captchaListener;
    private long lastPauseTime;
    private String apiName;
    private final AccountService accountService;
    private final WealthService wealthService;
    private final NewsService newsService;
    private final MarketService marketService;
    private final GlobalCommentService globalCommentService;
    private final TradeService tradeService;
    private boolean firstLoad;
    private DefaultLifecycleObserver lifecycleObserver;
    protected boolean allowBack;
    private final DefaultLifecycleObserver dialogLifecycleObserver;

    public LBJsApi(LBWebView webView, Activity activity) {
        this(webView, (AppCompatActivity) activity, null);
    }

    public LBJsApi(LBWebView webView, AppCompatActivity activity) {
        this(webView, activity, null);
    }

    public LBJsApi(LBWebView webView, AppCompatActivity activity, Lifecycle lifecycle) {
        super(webView, activity, lifecycle);
        accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        wealthService = (WealthService) RouteTable.instance.getWealthService().navigate().get();
        newsService = (NewsService) RouteTable.instance.getNewsService().navigate().get();
        marketService = (MarketService) RouteTable.instance.getMarketService().navigate().get();
        globalCommentService = (GlobalCommentService) RouteTable.instance.getGlobalCommentService().navigate().get();
        tradeService = (TradeService) RouteTable.instance.getMarketTradeService().navigate().get();
        firstLoad = true;
        lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
                if (!LBJsApi.getPermissionGranted(LBJsApi.this)) {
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
                    if (LBJsApi.getSimpleDialog(LBJsApi.this) != null) {
                        LBJsApi.getSimpleDialog(LBJsApi.this).dismissAllowingStateLoss();
                        LBJsApi.setSimpleDialog(LBJsApi.this, null);
                    }
                } catch (Exception e) {
                }
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        };
        initLifecycleHooks();
    }

    protected void uploadImage(String avatarUrl, String imageUri, final String imageUploadTo, String fileFlag, final CompletionHandler call) {
        ImageRequest imageRequest = ImageRequest.Builder.url(imageUri).build();
        if ("social".equals(imageUploadTo)) {
            SocialUploadHelper.upload(imageRequest, new SocialUploadHelper.Callback() {
                @Override
                public void onProgress(JSONObject result, long currentSize, long totalSize, int progress) {
                }

                @Override
                public void onSuccess(JSONObject result) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(result);
                    completeCallback(call, jsonArray);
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
        return successResult(new Object());
    }

    @JavascriptInterface
    public void lbWebViewHeight(Object object, CompletionHandler handler) {
        UiThreadUtils.post(new Runnable() {
            @Override
            public void run() {

                WebHeightModel webHeightModel = JsonUtils.fromJson(object.toString(), WebHeightModel.class);
                webHeightModel.setUrl(webView.getUrl());
                EventBus.getDefault().post(webHeightModel);
                if (handler != null) {
                    JSONObject param = new JSONObject();
                    completeCallback(handler, param);
                }
            }
        });
    }

    public interface ResultConverter {
        JSONObject convert(Object result);
    }

    public interface CloseListener {
        void onClose();
    }

    public interface StringCallback {
        void onCaptchaResult(String captchaResult);
    }

    public interface ListCallback {
        void onCancel();

        void onResult(String result);
    }

    public interface ImageUploadCallback2 {
        void onProgress(long currentSize, long totalSize, int progress);

        void onFail();

        void onSuccess(JSONObject returnResult);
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

    public void addLifecycleObserver() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            return;
        }

        lifecycle.addObserver(lifecycleObserver);
    }

    @JavascriptInterface
    public String lbGetNativePage(Object object, CompletionHandler handler) {
        final JsBridgeNativePage model = JsonUtils.fromJson(object.toString(), JsBridgeNativePage.class);
        if (null == model || TextUtils.isEmpty(model.page)) {
            String result = errorResult(AppContextHolder.getAppContext().getString(R.string.common_params_error));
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
        if (current - lastPauseTime < 1000 && apiName != null && apiName.equals(url)) {
            String result = "";
            if (handler != null) {
                handler.complete(result);
            }
            return errorResult("操作频繁");
        } else {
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

            if (model.isAnimationDisabled()) {
                CacheUtils.put("disable_animation", true);
            }
            if (path.contains("id_card_auth")) {
                succeed = Router.route(url);
            } else if (path.contains("/dynamics/concern")) {
                succeed = Router.route(url);
            } else if (path.contains("/dynamics/recommend")) {
                succeed = Router.route(url);
            } else if (!allowBack && path.contains("openAccountComplete")) {
                TrackDataUtils.track("submit_view");
                closePage();
                UiThreadUtils.postDelayed(() -> {
                    AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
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
                AccountService service = (AccountService) RouteTable.instance.getAccountService().navigate().get();
                if (service == null) {
                    String result = errorResult("不支持该路由");
                    if (handler != null) {
                        handler.complete(result);
                    }
                    return result;
                }
                if (!((LongPortService) RouteTable.instance.getLongPortService().navigate().get()).isLogin()) {
                    RouteTable.instance.showAccountGuide().navigate();
                } else {
                    service.requestAccountInfo(item -> {
                        if (item != null) {
                            if (service.isAccountOpened()) {
                                Router.route(url);
                                return;
                            }
                            RouteTable.instance.showAccountGuide().navigate();
                        }
                    });
                }
                succeed = true;
            } else if (path.contains("dialog/alert")) {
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
                        final TouristGuideDialog dialog = TouristGuideDialog.create(title, desc, actionTitle, imgUrl);
                        if (null != action && !TextUtils.isEmpty(action)) {
                            dialog.setOnCloseListener(() -> {
                                if (action.contains("lb://page/mine/open_account")) {
                                    dialog.closeDialog();
                                }
                            });
                            dialog.setOnActionClickListener(
                                    v -> {
                                        if (action.contains("lb://page/login/guide")) {
                                            RouteTable.instance.showWelcomeFromLaunch(false).navigate();
                                        } else if (action.contains("lb://page/mine/open_account")) {
                                            Router.openAccount();
                                        } else {
                                            Router.route(Uri.parse(urlEncode).getQueryParameter("action"));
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
                ((NewsService) RouteTable.instance.getNewsService().navigate().get()).showNewsPlayer(newsId);
                succeed = true;
            } else if (path.contains("fortune/withdraw/result")) {
                Router.route(url);
                succeed = true;
            } else if (path.contains("college/course/detail")) {
                String courseId = uri.getQueryParameter("courseId");
                RouteTable.instance.showCollegeCourseDetail(courseId).navigate();
                succeed = true;
            } else if (path.contains("college/course/chapter/detail")) {
                String lessionId = uri.getQueryParameter("chapterId");
                RouteTable.instance.showCollegeChapterDetail(lessionId).navigate();
                succeed = true;
            } else if (path.contains("community/position_preview")) {
                String url1 = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(url1)) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(url1);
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
                succeed = false;
            } else if (path.contains("news_live")) {
                CommunityRouteTable.instance.showNewsLive();
                succeed = false;
            } else if (path.contains("social/index")) {
                CommunityRouteTable.instance.showSocialIndex();
                succeed = false;
            } else if (path.contains("wallet/deposit")) {
                if (globalCommentService != null && !globalCommentService.isCommentEnabled()) {
                    String resultArg = errorResultWithCode("", -1);
                    if (handler != null) {
                        handler.complete(resultArg);
                    }
                    return resultArg;
                }
                if (activity instanceof FBaseActivity) {
                    FBaseActivity baseActivity = (FBaseActivity) activity;
                    DialogFragment dialogFragment = (DialogFragment) RouteTable.instance.getRechargeDialog().navigate().get();
                    dialogFragment.show(baseActivity.getSupportFragmentManager(), "goRechargeDialog");
                    if (handler != null) {
                        LiveEventBusUtils.observeEvent((LifecycleOwner) AppContextHolder.getCurrentActivity(),
                                "recharge_status_changed", Integer.class, integer -> {
                                    completeWithResult(handler, integer);
                                });
                    }
                }
                succeed = false;
                completeLater = true;
            } else if (path.contains("wallet/withdraw")) {
                if (globalCommentService != null && !globalCommentService.isCommentEnabled()) {
                    String resultArg = errorResultWithCode("", -1);
                    if (handler != null) {
                        handler.complete(resultArg);
                    }
                    return resultArg;
                }
                if (activity instanceof FBaseActivity) {
                    FBaseActivity baseActivity = (FBaseActivity) activity;
                    baseActivity.showProgress();
                    ApiCall<BindCardsEntity> apiCall = AppApi.INSTANCE.getBindCards("COMM");
                    RequestCallback2<BindCardsEntity> callback1 = new RequestCallback2<BindCardsEntity>() {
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

                        private void handleRechargeStatus(CompletionHandler handler, Integer integer) {
                            if (integer == null) {
                                return;
                            }
                            if (integer.intValue() != -1 && integer.intValue() != 0) {
                                handler.complete(successResult(""));
                                return;
                            }
                            handler.complete(errorResultWithCode("", -1));
                        }

                        @Override
                        public void onReqFailed(int code, String errorMsg) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (handler != null) {
                                handler.complete(errorResultWithCode(errorMsg, -1));
                            }
                        }
                    };
                    UiThreadUtils.post(() -> apiCall.bindLifecycle(baseActivity).request(callback1));
                }
                succeed = false;
                completeLater = true;
            } else if (path.contains("wallet/change_bank_card")) {
                if (globalCommentService != null && !globalCommentService.isCommentEnabled()) {
                    String resultArg = errorResultWithCode("", -1);
                    if (handler != null) {
                        handler.complete(resultArg);
                    }
                    return resultArg;
                }
                if (activity instanceof FBaseActivity) {
                    FBaseActivity baseActivity = (FBaseActivity) activity;
                    baseActivity.showProgress();
                    ApiCall<BindCardsEntity> apiCall = AppApi.INSTANCE.getBindCards("COMM");
                    RequestCallback2<BindCardsEntity> callback1 = new RequestCallback2<BindCardsEntity>() {
                        @Override
                        public void onReqSuccess(BindCardsEntity bindCardsEntity) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (null != bindCardsEntity) {
                                List<BindCardsEntity.BindCard> list = bindCardsEntity.getList();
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

                        private void handleBankCardStatus(CompletionHandler handler, BindCardsEntity.BindCard bankCard) {
                            if (bankCard == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(bankCard.getCard_no())) {
                                handler.complete(errorResultWithCode("", -1));
                                return;
                            }
                            handler.complete(successResult(""));

                        }

                        @Override
                        public void onReqFailed(int code, String errorMsg) {
                            if (baseActivity != null && !baseActivity.isFinishing()) {
                                baseActivity.dismissProgress();
                            }
                            if (handler != null) {
                                handler.complete(errorResultWithCode(errorMsg, -1));
                            }
                        }
                    };
                    UiThreadUtils.post(() -> apiCall.bindLifecycle(baseActivity).request(callback1));
                }
                succeed = false;
                completeLater = true;
            } else {
                succeed = Router.openPageWithConfig(AppContextHolder.getCurrentActivity(), url, model.pageConfig, true);
            }

            if (model.closeOthers) {
                UiThreadUtils.postDelayed(() -> {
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

        String result = successResult(new JSONObject());
        if (!completeLater && handler != null) {
            if (succeed) {
                handler.complete(result);
            } else {
                //处理异常情况
                result = errorResult("不支持该路由");
                handler.complete(result);
            }
        }
        allowBack = false;
        return result;
    }

}
