/*
 * Exposes account, login-flow and sharing functions to JavaScript running in an LBWebView, using
 * DSBridge-style CompletionHandler callbacks. Each @JavascriptInterface method reads an optional
 * JSON message from the page, works with AccountService, TradeService, router targets or share
 * dialogs, and answers through callbackData, callbackSuccess, callbackError or handler.complete.
 * The two service fields are resolved once in the constructor, and the activity held by BaseJsApi
 * is the host for every dialog and page close. User info goes out as one merged map: the user info
 * JSON plus trade, account and social flags, refreshed first when the cache is empty or the page
 * asks. The sharing methods read each message key inside its own try block, so a missing key
 * leaves only that value null or false.
 */
package com.melritec.account.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.TypeReference;
import com.melritec.account.AccountHelper;
import com.melritec.account.helper.MyInfoOAuthHelper;
import com.melritec.account.mvp.model.entity.NoviceInfo;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.account.mvp.ui.activity.WelcomeActivity;
import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.CommunityShare;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.dialog.ImageShareDialog;
import com.melritec.common.dialog.LongSharePosterDialog;
import com.melritec.common.dialog.ShareInviteFriendDialog;
import com.melritec.common.dialog.ShareInvitePosterDialog;
import com.melritec.common.dialog.SharePosterDialog;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.global.entity.LongPosterShare;
import com.melritec.common.global.entity.PosterShare;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.WebViewActivity;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.image.ImageLoader;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.Utils;
import com.melritec.libdebug.remote.RemoteLogUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import share.ShareContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

import account.api.AccountApi;
import appcontext.AppContextHolder;
import db.PreferenceKeys;
import db.SessionStore;
import image.ImageLoadCallback;
import callback.RequestCallback2;

public class AccountJsApi extends BaseJsApi {

    /**
     * Resolved through RouteTable when the object is built, and shared by the user-info, channel
     * and refresh paths; lbGetAccountChannel still checks it for null before use.
     */
    private final AccountService accountService;
    /**
     * Only used to report whether trading is ready, as trade.valid in the user info map.
     */
    private final TradeService tradeService;
    /**
     * Compared with the page's share_from value ignoring case, so "theme" and "THEME" both match.
     */
    private static final String themeName = "Theme";

    /**
     * Every other constructor delegates here, passing null for what it lacks. With the no-argument
     * form the activity is null, so the dialog methods return early at their AppCompatActivity
     * check.
     */
    public AccountJsApi(LBWebView webView, Activity activity, Lifecycle lifecycle) {
        super(webView, activity, lifecycle);
        accountService = RouteTable.instance.getAccountService().navigate().get();
        tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
    }

    public AccountJsApi(LBWebView webView, Activity activity) {
        this(webView, activity, null);
    }

    public AccountJsApi(Activity activity) {
        this(null, activity, null);
    }

    public AccountJsApi() {
        this(null, null, null);
    }

    @JavascriptInterface
    public void lbGetUserInfo(final Object msg, final CompletionHandler<String> handler) {
        // JavaScript interface calls arrive on the WebView's bridge thread, so the refresh and the
        // callbacks run on the UI thread instead.
        ThreadUtils.runOnUiThread(() -> fetchUserInfo(msg, handler));
    }

    /**
     * 拉取用户信息
     */
    private void fetchUserInfo(Object msg, CompletionHandler<String> handler) {
        // Answers from the cache unless a refresh is needed. Example: a logged-in user with empty
        // account JSON, or anyone with empty user info, triggers refreshAccount even when the page
        // sent no "refresh" key.
        try {
            boolean isForce = false;
            // A message that is null, not a JSONObject, or has a non-boolean "refresh" throws here
            // and is only printed, leaving isForce false.
            try {
                JSONObject jsonObject = (JSONObject) msg;
                if (jsonObject.has("refresh")) {
                    isForce = jsonObject.getBoolean("refresh");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // True when logged in with no cached account JSON, or when user info is empty whatever
            // the login state.
            boolean needRefresh = (RouteTable.instance.getLongPortService().navigate().get().hasLogin()
                    && TextUtils.isEmpty(accountService.getAccountInfoJson()))
                    || TextUtils.isEmpty(accountService.getUserInfo());
            if (needRefresh || isForce) {
                // Success and failure both go on to refreshMember, so the page is answered from
                // startAccountAuth either way, never from this callback itself.
                accountService.refreshAccount(new AccountService.AccountItemCallback() {
                    @Override
                    public void onFail() {
                        startAccountAuth(activity, handler);
                    }

                    @Override
                    public void onSuccess(CapitalAccountItem accountItem) {
                        startAccountAuth(activity, handler);
                    }

                });
                // Returning here stops the cached answer below from also being sent while the
                // refresh is running.
                return;
            }
            // Cached path: the map is built from whatever AccountService already holds, with no
            // network call.
            callbackData(handler, buildAccountJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes member data, then answers with a map rebuilt after the refresh so it holds the new
     * values. A null error message is sent as an empty string.
     */
    private void startAccountAuth(Activity activity, final CompletionHandler<String> callback) {
        accountService.refreshMember(activity, new AccountService.MemberRefreshCallback() {
            @Override
            public void onSuccess() {
                try {
                    callbackData(callback, buildAccountJson());
                } catch (JSONException e) {
                    // Concatenating "" turns a null exception message into the text "null" rather
                    // than passing null to the page.
                    callbackError(callback, e.getMessage() + "");
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (errorMsg == null) {
                    errorMsg = "";
                }
                callbackError(callback, errorMsg);
            }
        });
    }

    /**
     * Serialises the merged map from buildAccountMap to a JSON string for the bridge callback.
     */
    private String buildAccountJson() throws JSONException {
        return JsonUtils.toJson(buildAccountMap());
    }

    /**
     * Builds the user map in three steps: parse user info, drop its own "account" key and rewrite
     * setting.stock_color_preference, then add "trade", "account" and "social_profile" entries
     * built from services and stored flags. Null strings from AccountService are replaced with ""
     * before parsing.
     */
    public HashMap<String, Object> buildAccountMap() throws JSONException {
        String accountStr = accountService.getAccountInfoJson();
        if (accountStr == null) {
            accountStr = "";
        }
        String userInfo = accountService.getUserInfo();
        if (userInfo == null) {
            userInfo = "";
        }

        HashMap<String, Object> userMap = JsonUtils.toMap(JsonUtils.toJSONObject(userInfo));

        //remove account
        if (userMap.containsKey("account")) {
            // Dropping this key leaves the account entry built from getAccountInfoJson below as
            // the only "account" in the result, even when that map comes back null and is replaced
            // by an empty one.
            userMap.remove("account");
        }

        //需要修改setting中股价设置
        if (userMap.containsKey("setting")) {
            // The nested setting object may be a fastjson or fastjson2 JSONObject, so both types
            // are handled; isRedUp true writes "red_up", false writes "green_up". Any other type
            // is left unchanged.
            Object settingObj = userMap.get("setting");
            try {
                if (settingObj instanceof com.alibaba.fastjson.JSONObject) {
                    com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) settingObj;
                    jsonObject.put("stock_color_preference", !accountService.isRedUp() ? "green_up" : "red_up");
                    userMap.put("setting", jsonObject);
                } else if (settingObj instanceof com.alibaba.fastjson2.JSONObject) {
                    com.alibaba.fastjson2.JSONObject jsonObject = (com.alibaba.fastjson2.JSONObject) settingObj;
                    jsonObject.put("stock_color_preference", !accountService.isRedUp() ? "green_up" : "red_up");
                    userMap.put("setting", jsonObject);
                }
            } catch (Exception e) {
                // A failure here is only printed; the setting entry stays as it was parsed.
                e.printStackTrace();
            }
        }

        //complete user info

        JSONObject tradeInfoJson = new JSONObject().put("trade", new JSONObject().put("valid", tradeService.isTradeReady()));
        // Shape: {"trade":{"valid":true}} when the trade service reports ready, converted to a map
        // so it can be merged.
        HashMap<String, Object> tradeInfoMap = JsonUtils.toMap(tradeInfoJson);
        // Wraps the cached account JSON as {"account":{...}}.
        HashMap<String, Object> accountMap = JsonUtils.toMap(new JSONObject().put("account", JsonUtils.toJSONObject(accountStr)));
        // Shape: {"social_profile":{"opened":...,"news_featured_user":...}}, both read from stored
        // session and preference flags.
        HashMap<String, Object> socialInfo = JsonUtils.toMap(new JSONObject().put("social_profile",
                new JSONObject().put("opened", SessionStore.isCommunityEnabled()).put(
                        "news_featured_user", PreferenceKeys.isNewsDetailStockTop())));
        // Null conversions become empty maps so the putAll calls below have something to add.
        tradeInfoMap = tradeInfoMap == null ? new HashMap<>() : tradeInfoMap;
        accountMap = accountMap == null ? new HashMap<>() : accountMap;
        // Merged in this order, so each top-level key replaces a same-named key from user info;
        // the three added maps use different keys and do not overwrite each other.
        userMap.putAll(tradeInfoMap);
        userMap.putAll(accountMap);
        userMap.putAll(socialInfo);
        return userMap;
    }

    @JavascriptInterface
    public void lbUploadLog(final Object msg) {
        // The message is ignored and the page gets no answer because the method takes no handler.
        RemoteLogUploader.getInstance().upload();
    }

    @JavascriptInterface
    public void lbSkipBindPhone(final Object msg, final CompletionHandler<String> handler) {
        // The same empty success result is sent on every path of this method.
        String result = buildSuccessResult("");
        // First-login flow: clears the first-login bind flag, finishes the welcome and phone login
        // screens, and asks the server whether the user is a novice before choosing where to go.
        if (RouteTable.instance.getAccountService().navigate().get().isFirstLogin()) {
            AccountHelper.setFirstLoginBind(false);
            List<Class> classList = new ArrayList<>();
            classList.add(WelcomeActivity.class);
            classList.add(PhoneLoginActivity.class);
            ActivityUtils.finishActivities(classList);
            AccountApi.api.checkNovice().enqueue(new RequestCallback2<NoviceInfo>() {
                @Override
                public void onReqSuccess(NoviceInfo noviceInfo) {
                    // The new-user guide opens only when all three hold: a non-null response, the
                    // novice flag, and the tenant setting enabling the guide; otherwise the main
                    // tab opens.
                    if (noviceInfo != null && noviceInfo.isIs_novice() && TenantConfigManager.getInstance().isNewUserGuideEnabled()) {
                        RouteTable.instance.showAccountNewGuide().navigate();
                    } else {
                        RouteTable.instance.showMainTabDefault().navigate();
                    }
                    // The page is answered only after navigation has been requested, on success
                    // and on failure alike.
                    handler.complete(result);
                }

                @Override
                public void onReqFailed(int resCode, String msg) {
                    // A failed novice check falls back to the main tab, so the user is never left
                    // on the finished login screens.
                    RouteTable.instance.showMainTabDefault().navigate();
                    handler.complete(result);
                }
            });
            // Returning skips closing the web page; in this path the finished activities and the
            // new route replace it.
            return;
        }
        // Closing the page touches the activity, so it is posted to the UI thread.
        ThreadUtils.runOnUiThread(() -> completeSkipBind(handler, result));
    }


    /**
     * Closes the page before answering, so the result reaches a bridge whose host page is already
     * closing.
     */
    private void completeSkipBind(final CompletionHandler<String> handler, String result) {
        closePage();
        handler.complete(result);
    }


    /**
     * Collects channel, aaid, org id, account type, account status list and default currency into
     * one JSON object for the page.
     */
    @JavascriptInterface
    public void lbGetAccountChannel(final Object msg, final CompletionHandler<String> handler) {
        final JSONObject jsonObj = new JSONObject();
        // Without the account service there is nothing to report, so the page gets an error
        // instead of an empty object.
        if (accountService == null) {
            callbackError(handler, "获取accountService错误");
            return;
        }
        LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();
        try {
            // putOpt skips null values, so a null channel or org id leaves its key out rather than
            // writing null.
            jsonObj.putOpt("account_channel", accountService.getAccountChannel());
            // aaid is sent only for logged-in users; otherwise an empty string is sent under the
            // key.
            jsonObj.putOpt("aaid", longPortService.hasLogin() ? accountService.getAaid() : "");
            jsonObj.putOpt("org_id", accountService.getOrgId());
            jsonObj.putOpt("account_type", accountService.getAccountType());

            // The account "status" value, when present, goes to the page under the name
            // account_list.
            JSONObject accountJson = JsonUtils.toJSONObject(accountService.getAccountInfoJson());
            if (accountJson.has("status")) {
                jsonObj.putOpt("account_list", accountJson.get("status"));
            }

            // A missing default currency simply omits the currency key.
            Currency currency = CurrencyManager.getInstance().getDefaultCurrency();
            if (currency != null) {
                jsonObj.putOpt("currency", currency.getCurrency());
            }
        } catch (Throwable e) {
        }
        // Any throwable above stops filling but keeps what was already put. Example: if parsing
        // the account JSON throws, the four fields set before it are still sent and currency is
        // missing.
        callbackData(handler, jsonObj.toString());
    }

    @JavascriptInterface
    public void lbBindPhoneSuccess(Object msg, final CompletionHandler<String> handler) {
        // Handles the page's report that phone binding finished: the first_login_bind flag chooses
        // between the post-login routing flow and simply closing the page.
        try {
            if (msg != null) {
                LogUtils.debug("LBJsApi", "lbBindPhoneSuccess " + msg.toString());
            }
            String result = buildSuccessResult("");
            // A null or non-JSONObject message throws here or on the next line, is caught at the
            // bottom and only printed; nothing else runs.
            JSONObject jsonObject = (JSONObject) msg;
            // optBoolean returns false when the key is missing or not a boolean, which takes the
            // close-page branch.
            boolean first_login_bind = jsonObject.optBoolean("first_login_bind");
            // Stored even when false, so a later bind report can clear a flag set earlier.
            AccountHelper.setFirstLoginBind(first_login_bind);
            if (first_login_bind) {
                List<Class> classList = new ArrayList<>();
                classList.add(WelcomeActivity.class);
                classList.add(PhoneLoginActivity.class);
                ActivityUtils.finishActivities(classList);
                // Same novice check and routing as lbSkipBindPhone: guide only for a confirmed
                // novice with the tenant guide enabled, otherwise the main tab; the page is
                // answered after routing.
                AccountApi.api.checkNovice().enqueue(new RequestCallback2<NoviceInfo>() {
                    @Override
                    public void onReqSuccess(NoviceInfo noviceInfo) {
                        if (noviceInfo != null && noviceInfo.isIs_novice() && TenantConfigManager.getInstance().isNewUserGuideEnabled()) {
                            RouteTable.instance.showAccountNewGuide().navigate();
                        } else {
                            RouteTable.instance.showMainTabDefault().navigate();
                        }
                        handler.complete(result);
                    }

                    @Override
                    public void onReqFailed(int resCode, String msg) {
                        RouteTable.instance.showMainTabDefault().navigate();
                        handler.complete(result);
                    }
                });
            } else {

                // Closing the page must happen on the UI thread, and the answer is sent only after
                // it.
                ThreadUtils.runOnUiThread(() -> completeBindSuccess(handler, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as completeSkipBind: close the page first, then complete the callback.
     */
    private void completeBindSuccess(CompletionHandler<String> handler, String result) {
        closePage();
        handler.complete(result);
    }

    @JavascriptInterface
    public void lbShowInvitationPoster(Object msg, final CompletionHandler<String> handler) {
        // Without a live AppCompatActivity there is no fragment manager for the dialog, so the
        // method returns without answering the page.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        if (!ActivityUtils.isAlive((AppCompatActivity) activity)) {
            return;
        }
        String url = null;
        String title = null;
        JSONArray dataArray = null;
        try {
            // url and data are read in one block: a missing url throws before data is read,
            // leaving dataArray null and producing the parameter error below even if data was
            // sent.
            url = ((JSONObject) msg).getString("url");
            dataArray = ((JSONObject) msg).getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Title is read separately, so a missing title leaves it null without affecting url or
            // data.
            title = ((JSONObject) msg).getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ShareContent shareContent = ShareUtils.createShareContent();
        shareContent.setTargetUrl(url);
        shareContent.title = title;
        // Marks the content as using its own QR code.
        shareContent.customQrCode = true;
        try {
            // The sharePlatforms value is stored as a raw string on shareUrlData; when missing,
            // the field keeps the value from createShareContent.
            shareContent.shareUrlData = ((JSONObject) msg).getString("sharePlatforms");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a missing data array is reported as an error; an array that fails to parse into
        // posters still opens the dialog with a null list.
        if (dataArray == null) {
            callbackError(handler, AppContextHolder.getContext().getString(com.melritec.common.R.string.common_params_error));
            return;
        } else {
            LogUtils.info("data", dataArray.toString());
            ArrayList<PosterShare> posters = null;
            try {
                posters = JsonUtils.fromJson(dataArray.toString(), new TypeReference<ArrayList<PosterShare>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharePosterDialog dialog = SharePosterDialog.newInstance(shareContent, posters);
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
        }
        // Success is sent once the dialog has been shown; the error branch has already returned.
        callbackSuccess(handler, "");
    }

    @JavascriptInterface
    public void lbShowLongInvitationPoster(Object msg, final CompletionHandler<String> handler) {
        // Unlike lbShowInvitationPoster, the activity's liveness is checked only just before
        // showing, so parsing still runs for a finishing activity.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }

        JSONArray dataArray = null;
        try {
            dataArray = ((JSONObject) msg).getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing data array ends the call without any answer to the page.
        if (dataArray == null) {
            return;
        }
        LogUtils.info("data", dataArray.toString());
        ArrayList<LongPosterShare> posters = null;
        try {
            posters = JsonUtils.fromJson(dataArray.toString(), new TypeReference<ArrayList<LongPosterShare>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the activity is finishing or destroyed the dialog is skipped, but the page is still
        // told it succeeded.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            LongSharePosterDialog dialog = LongSharePosterDialog.newInstance(posters);
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
        }
        callbackSuccess(handler, "");
    }

    @JavascriptInterface
    public void lbShowSharedUrl(Object msg, final CompletionHandler<String> handler) {
        // Needs a live AppCompatActivity to show any share dialog; otherwise the page is not
        // answered.
        if (!(activity instanceof AppCompatActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Every optional key below is read in its own try block, so a missing key only leaves that
        // value at its default of false or null.
        boolean need_wechat_miniapp = false;
        try {
            need_wechat_miniapp = ((JSONObject) msg).getBoolean("with_wechat");
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean showBottomBrand = false;
        try {
            showBottomBrand = ((JSONObject) msg).getBoolean("showBottomBrand");
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean showQrCode = false;
        try {
            showQrCode = ((JSONObject) msg).getBoolean("showQrCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String firstSource = null;
        try {
            firstSource = ((JSONObject) msg).getString("firstSource");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String secondSource = null;
        try {
            secondSource = ((JSONObject) msg).getString("secondSource");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject shareSensors = null;
        try {
            shareSensors = ((JSONObject) msg).getJSONObject("share_sensors");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String secondType = null;
        String stockName = null;
        String name = null;
        String counterId = null;
        try {
            // Inside "ext", the first group is read in order: a missing secondType stops counterId
            // and stockName from being read too. Example: ext without counterId leaves stockName
            // null.
            JSONObject stockJson = ((JSONObject) msg).getJSONObject("ext");
            try {
                secondType = stockJson.getString("secondType");
                counterId = stockJson.getString("counterId");
                stockName = stockJson.getString("stockName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The id value is discarded; it only gates the read of name, so name is set only
                // when ext also has an id.
                stockJson.getString("id");
                name = stockJson.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = null;
        String title = null;
        String descr = null;
        String thumbImageUrl = null;
        // These four share one block in this order: a missing title leaves descr and thumbImageUrl
        // null while url is kept, and a missing url leaves all four null.
        try {
            url = ((JSONObject) msg).getString("url");
            title = ((JSONObject) msg).getString("title");
            descr = ((JSONObject) msg).getString("descr");
            thumbImageUrl = ((JSONObject) msg).getString("thumbImageUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String titleEn = null;
        String titleHk = null;
        String titleCn = null;
        // Also one block: a missing title_en leaves all three localized titles null.
        try {
            titleEn = ((JSONObject) msg).getString("title_en");
            titleHk = ((JSONObject) msg).getString("title_hk");
            titleCn = ((JSONObject) msg).getString("title_cn");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String qrCode = null;
        try {
            qrCode = ((JSONObject) msg).getString("qrCode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String miniProgramPath = null;
        try {
            miniProgramPath = ((JSONObject) msg).getString("miniProgramPath");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String wxMiniImageUrl = null;
        try {
            wxMiniImageUrl = ((JSONObject) msg).getString("wxMiniImageUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String wxMiniId = null;
        try {
            wxMiniId = ((JSONObject) msg).getString("wxMiniId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String wxMiniTitle = null;
        try {
            wxMiniTitle = ((JSONObject) msg).getString("wxMiniTitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = null;
        try {
            type = ((JSONObject) msg).getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strShareFrom = null;
        try {
            strShareFrom = ((JSONObject) msg).getString("share_from");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<PosterShare> posters = null;
        try {
            // Posters that are missing or fail to parse leave the list null, which the dialog
            // choice below treats as no posters.
            String postersJson = ((JSONObject) msg).getJSONArray("posters").toString();
            posters = JsonUtils.fromJson(postersJson, new TypeReference<ArrayList<PosterShare>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommunityShare community = null;
        try {
            // A community object that parses turns on the community button in the generic share
            // dialog.
            JSONObject communityJson = ((JSONObject) msg).getJSONObject("community");
            community = JsonUtils.fromJson(communityJson.toString(), CommunityShare.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean disableImagePreview = false;
        try {
            // optBoolean does not throw; missing or non-boolean values give false.
            disableImagePreview = ((JSONObject) msg).optBoolean("disableImagePreview", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // url is the only required key; without it the page gets a parameter error and no dialog
        // opens.
        if (TextUtils.isEmpty(url)) {
            callbackError(handler, AppContextHolder.getContext().getString(com.melritec.account.R.string.common_params_error));
            return;
        }
        final ShareContent shareContent = ShareUtils.createShareContent();
        shareContent.setTargetUrl(url);
        shareContent.title = title;
        shareContent.text = descr;
        shareContent.drawableResUrl = thumbImageUrl;
        shareContent.miniProgramPath = miniProgramPath;
        shareContent.wxMiniImageUrl = wxMiniImageUrl;
        shareContent.wxMiniId = wxMiniId;
        shareContent.showBottomBrand = showBottomBrand;
        shareContent.with_wechat = need_wechat_miniapp;
        // Marks the content as using its own QR code, as in lbShowInvitationPoster.
        shareContent.customQrCode = true;
        shareContent.disableImagePreview = disableImagePreview;

        // Each share_sensors field is copied separately, so one missing key does not block the
        // others.
        if (shareSensors != null) {
            try {
                shareContent.shareArea = shareSensors.getString("share_area");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                shareContent.shareId = shareSensors.getString("share_id");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                shareContent.shareType = shareSensors.getString("share_type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For shares coming from a theme source, extra share info is added using the share id read
        // just above and the fixed value 14.
        if (themeName.equalsIgnoreCase(strShareFrom)) {
            ShareUtils.appendShareInfo(shareContent, null, shareContent.shareId, 14);
        }


        int accountState = RouteTable.instance.getAccountService().navigate().get().getAccountState();
        // Only account states 2 and 3 count as bound for the invite-friends dialog.
        boolean isBindHuaWei = accountState == 2 || accountState == 3;

        // Despite its name, hasPoster is true when posters is null or empty; the code below uses
        // !hasPoster to mean there is at least one poster.
        boolean hasPoster = CollectionUtils2.isEmpty(posters);

        // Dialog choice: invite-friends needs type "inviteFriends", at least one poster and a
        // bound state; type "universalCard" opens a poster share; everything else, including
        // inviteFriends without posters, gets the generic third-party share dialog.
        if ("inviteFriends".equals(type) && !CollectionUtils2.isEmpty(posters) && isBindHuaWei) {

            ArrayList<PosterShare> finalPosters = posters;
            ShareInviteFriendDialog dialog = ShareInviteFriendDialog.newInstance(shareContent, finalPosters);
            // The invite button opens the multi-poster invite dialog with the same content and
            // poster list.
            dialog.setOnInviteClickListener(() -> {
                showInvitePosterDialog(shareContent, finalPosters);
            });
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
        } else if ("universalCard".equals(type)) {
            // Universal cards carry QR, source and counter details; only the first poster is used,
            // and with no posters no dialog opens although success is still sent below.
            shareContent.showQrCode = showQrCode;
            shareContent.firstSource = firstSource;
            shareContent.secondSource = secondSource;
            shareContent.counter_id = counterId;

            if (posters != null && posters.size() > 0) {
                PosterShare posterShare = posters.get(0);
                // The title depends on secondType: depthData prefixes a fixed label to the stock
                // name, customData uses the three localized titles as sent, and any other value
                // joins title and stockName, falling back to that text for missing hk or en
                // titles.
                if ("depthData".equalsIgnoreCase(secondType)) {
                    String shareTitle = String.format("%s %s", "深度分析", stockName == null ? "" : stockName);

                    String enShareTitle = String.format("%s %s", "In-depth Analysis", stockName == null ? "" : stockName);

                    ShareContent enShareContent = ShareUtils.buildMultiLangContent(shareContent, shareTitle, shareTitle, enShareTitle,
                            posterShare.getUrl());
                    showPosterDialog(enShareContent, posterShare, "", qrCode);
                } else if ("customData".equalsIgnoreCase(secondType)) {
                    ShareContent enShareContent = ShareUtils.buildMultiLangContent(shareContent, titleCn, titleHk, titleEn,
                            posterShare.getUrl());
                    showPosterDialog(enShareContent, posterShare, "", qrCode);
                } else {
                    // Format example: title "Q3" with a null stockName gives "Q3 " with a trailing
                    // space, and a null title gives "null Q3"-style text because String.format
                    // prints null as "null".
                    String shareTitle = String.format("%s %s", title, stockName == null ? "" : stockName);

                    ShareContent enShareContent = ShareUtils.buildMultiLangContent(shareContent, shareTitle,
                            titleHk == null ? shareTitle : titleHk,
                            titleEn == null ? shareTitle : titleEn,
                            null);
                    showPosterDialog(enShareContent, posterShare, "", qrCode);
                }
            }
        } else {
            // Mini-program sharing is set up only when both its path and its id are present and an
            // application object exists; otherwise the generic dialog shares the plain link.
            if (!TextUtils.isEmpty(miniProgramPath) && !TextUtils.isEmpty(wxMiniId) && null != AppContextHolder.getApp()) {
                shareContent.miniPath = shareContent.miniProgramPath;
                shareContent.mini_title = !TextUtils.isEmpty(wxMiniTitle) ? wxMiniTitle : title;
                shareContent.webPageUrl = shareContent.getTargetUrl();
                // The mini-program thumbnail loads asynchronously, so the dialog below can open
                // before it arrives; mini_file is set only once the IO task has saved the image.
                ImageLoader.loadBitmap(activity, shareContent.wxMiniImageUrl, new ImageLoadCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        final String path = ImageUtils.createImageFilePath();
                        if (bitmap == null || TextUtils.isEmpty(path)) {
                            return;
                        }
                        ThreadUtils.IO_EXECUTOR.submit(() -> {
                            // Compressed with quality 100 and copied to a mutable ARGB_8888 bitmap
                            // before being written to the new file path.
                            Bitmap target = ImageUtils.compressBitmap(bitmap, 100).copy(Bitmap.Config.ARGB_8888, true);
                            ImageUtils.saveBitmap(target, path);
                            shareContent.mini_file = new File(path);
                        });
                    }

                    @Override
                    public void onFail() {
                    }
                });
                // Set right away, unlike mini_file, which arrives later from the image callback.
                shareContent.userName = wxMiniId;
            }

            final boolean hasCommunity = community != null;

            String finalSecondType = secondType;
            String finalName = name;
            String finalQrCode = qrCode;
            CommunityShare finalCommunity = community;
            // The last two flags enable the community and poster options; !hasPoster means at
            // least one poster exists.
            final ThirdShareDialog dialog = ThirdShareDialog.newInstance(shareContent, hasCommunity, !hasPoster);

            if (hasCommunity) {
                dialog.setOnCommunityClickListener(v -> onCommunityShareClick(dialog, finalCommunity, v));
            }

            if (!hasPoster) {
                // Only the first poster is offered from the generic dialog; it is captured now
                // because the list variable is not effectively final.
                final PosterShare selectedPoster = posters.get(0);
                dialog.setOnPosterClickListener(v -> onThirdShareClick(dialog, finalSecondType, shareContent,
                        selectedPoster, finalName, finalQrCode, v));
            }
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
        }

        // Success is sent for every branch past the url check, even when the universal card branch
        // opened nothing.
        callbackSuccess(handler, "");
    }

    /**
     * Closes the share dialog first, then opens the community page only when the comment service
     * exists and is enabled; otherwise the click just closes the dialog.
     */
    private void onCommunityShareClick(ThirdShareDialog dialog, CommunityShare community, View view) {
        dialog.dismiss();
        CommentService commentService = CommentApiRegistry.instance.getCommentService().navigate().get();
        if (commentService != null && commentService.isEnabled()) {
            commentService.openPage(((AppCompatActivity) activity), community);
        }
    }

    private void onThirdShareClick(final ThirdShareDialog dialog, final String secondType,
                                   final ShareContent shareContent,
                                   final PosterShare posterShare, final String finalName, final String qrCode,
                                   View view) {
        dialog.dismiss();
        // A null secondType is mapped to "" because a switch on a null String throws; null and
        // unknown types both take the default branch.
        switch (secondType == null ? "" : secondType) {
            case "industryChain":
                // Industry-chain posters get view-more content built from a string resource and
                // the poster url, and pass the ext name through as the model type.
                ShareContent enShareContent = ShareUtils.buildViewMoreContent(shareContent,
                        com.melritec.common.R.string.industry_chain_view_more,
                        posterShare.getUrl());
                showPosterDialog(enShareContent, posterShare, finalName, qrCode);
                break;
            default:
                showPosterDialog(shareContent, posterShare, null, qrCode);
                break;
        }

    }

    /**
     * Shows the image share dialog for one poster, doing nothing if the activity is no longer
     * alive. The cast is only reached from paths that already checked for AppCompatActivity.
     */
    private void showPosterDialog(ShareContent shareContent, PosterShare posterShare, final String secondModelType, String qrCode) {
        FragmentActivity activity = (AppCompatActivity) this.activity;
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        Bitmap bitmap = null;
        // An inline base64 image is decoded to a bitmap; without one the bitmap stays null and the
        // dialog receives only the poster's image url.
        if (null != posterShare.getImageBase64()) {
            bitmap = ImageUtils.decodeBitmap(posterShare.getImageBase64());
        }
        ImageShareDialog imageShareDialog = new ImageShareDialog(bitmap, posterShare.getImageUrl(), shareContent,
                shareContent.showBottomBrand, 4, secondModelType, qrCode);
        imageShareDialog.show(activity.getSupportFragmentManager());
    }

    private void showInvitePosterDialog(ShareContent shareContent, ArrayList<PosterShare> posters) {
        FragmentActivity activity = (AppCompatActivity) this.activity;
        // Unlike showPosterDialog, no liveness check is made before showing; it runs from a button
        // in a dialog that was already shown.
        ShareInvitePosterDialog dialog = ShareInvitePosterDialog.newInstance(shareContent, posters);
        dialog.show(activity.getSupportFragmentManager());
    }


    @JavascriptInterface
    public void lbMyinfoOAuth(final Object msg, final CompletionHandler<String> callback) {
        // Starts MyInfo OAuth on the native side and answers with the parsed result. Error codes
        // sent: -2 for a null message, -3 for intent creation failure, wrong activity type or any
        // exception, and -1 when the user cancels.
        LogUtils.debug("LBJsApi", "lbMyinfoOAuth msg: " + msg);
        String errorMsg;
        int resCode;
        if (msg == null) {
            errorMsg = "params error";
            resCode = -2;
            callbackErrorCode(callback, errorMsg, resCode);
            return;
        }
        try {
            // The message is parsed from its string form, so either a JSONObject or a JSON string
            // works; optString gives "" for each missing key.
            JSONObject jsonObject = JsonUtils.toJSONObject(msg.toString());
            String jsonConfig = jsonObject.optString("jsonConfig");
            String clientID = jsonObject.optString("client_id");
            String redirectUri = jsonObject.optString("redirect_uri");
            String scope = jsonObject.optString("scope");
            String purposeID = jsonObject.optString("purpose_id");
            String authCode = jsonObject.optString("code_challenge");
            String codeMethod = jsonObject.optString("code_challenge_method");

            Intent intent = MyInfoOAuthHelper.createAuthIntent(Utils.getContext(),
                    new MyInfoOAuthHelper.AuthParams(jsonConfig, clientID, redirectUri, scope, purposeID, authCode, codeMethod));
            if (intent == null) {
                errorMsg = "create oAuthIntent fail";
                resCode = -3;
                callbackErrorCode(callback, errorMsg, resCode);
                return;
            }
            // Only WebViewActivity can route activity results back to a JS callback, so any other
            // host gets error -3.
            if (activity instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                // request code of the MyInfo authorization screen
                activity.startActivityForResult(intent, 36);
                // The callback is registered under the same request code as startActivityForResult
                // so that the activity can match the result to it; both calls run in this same UI
                // call, before any result can arrive.
                webViewActivity.putJsCallback(36,
                        new LBJsApi.ActivityResultCallback() {
                            @Override
                            public void onCancel() {
                                LogUtils.debug("LBJsApi", "lbMyinfoOAuth onUserCancel");
                                callbackErrorRes(callback, com.melritec.account.R.string.common_user_cancel, -1);
                            }

                            @Override
                            public void onResult(Intent data) {
                                // The parsed result is sent to the page as JSON, the same JSON
                                // that is logged.
                                MyInfoOAuthHelper.AuthResult result = MyInfoOAuthHelper.parseAuthResult(data);
                                LogUtils.debug("LBJsApi", "lbMyinfoOAuth onSuccess:" + result.toJson());
                                callbackData(callback, result.toJson());
                            }
                        });
            } else {
                errorMsg = "activity is not WebViewActivity";
                resCode = -3;
                callbackErrorCode(callback, errorMsg, resCode);
            }
        } catch (Exception e) {
            // Any exception in parsing or launching is logged and reported as -3 with its message,
            // so the page always gets an answer on this path.
            LogUtils.error("LBJsApi", "lbMyinfoOAuth exception: ", e);
            errorMsg = "lbMyinfoOAuth exception: " + e.getMessage();
            resCode = -3;
            callbackErrorCode(callback, errorMsg, resCode);
        }
    }


}
