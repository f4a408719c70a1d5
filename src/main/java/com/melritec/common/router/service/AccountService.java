package com.melritec.common.router.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.ExternalAccountItem;
import com.melritec.common.global.entity.KindData;
import com.melritec.common.global.entity.LastMember;
import com.melritec.common.global.entity.MemberInfo;
import com.melritec.common.global.entity.NotifyDialogConfig;
import com.melritec.common.global.entity.TradableChannelInfo;
import com.melritec.common.utils.TokenCheckListener;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.BaseJsApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

import org.json.JSONObject;

import callback.RequestCallback2;
import listener.AccountChangeListener;
import wendu.dsbridge.CompletionHandler;

/**
 * ARouter provider for account state, colors and account screens. Callers obtain the
 * implementation through the router instead of constructing it. As an IProvider, it also receives
 * init(Context) before first use.
 */
public interface AccountService extends IProvider {

  /**
   * Guest interception codes, named by GuestInterceptType. 0 is the no-interception case, so any
   * new code needs a value other than 0, 1 and 2.
   */
  int GUEST_INTERCEPT_NONE = 0;
  int GUEST_INTERCEPT_LOGIN = 1;
  int GUEST_INTERCEPT_FACE_AUTH = 2;

  /**
   * Skin modes are plain strings, so compare them with equals() and the exact lowercase spelling.
   * SkinMode names this set.
   */
  String SKIN_MODE_LIGHT = "light";
  String SKIN_MODE_NIGHT = "night";
  String SKIN_MODE_AUTO = "auto";

  boolean isTradeEnabled();

  boolean isFutureAccount();

  boolean isAccountLocked();

  @ColorRes
  int getAccountColorRes();

  boolean checkTradableChannel(HashMap<String, TradableChannelInfo> permissionMap, String uid, FragmentManager fragmentManager, TokenCheckListener listener);

  boolean isDealing();

  boolean checkUserState();

  boolean isPremiumUser();

  /**
   * Returns a ready ARGB value. Lint's annotation check flags it if it is passed where a resource
   * id is expected.
   */
  @ColorInt
  int getTextColor(boolean isUp);

  String getAccountId();

  /**
   * item may be null, so implementations must answer for a missing account instead of
   * dereferencing it.
   */
  boolean isCapitalAccountEnabled(@Nullable CapitalAccountItem item);

  boolean isMobileLinked();

  void observeLogin(LifecycleOwner owner, LoginCallback callback);

  void resetPassword();

  void setSelectListener(SelectListener listener);

  void updateAccountIds(List<String> accountIdList);

  void addChannelListener(AccountChangeListener listener);

  boolean isTokenValid();

  String getRegion();

  /**
   * Null when there is no external account; check before use.
   */
  @Nullable
  ExternalAccountItem getExternalAccount();

  @ColorInt
  int getSelectedColor(boolean isUp);

  @ColorRes
  int getStateColorRes(boolean direction);

  void setAccountId(String accountId);

  /**
   * Null when no external account matches accountId.
   */
  @Nullable
  ExternalAccountItem findExternalAccount(String accountId);

  boolean isSignedIn();

  CapitalAccountItem getSelectedCapitalAccount();

  boolean isTwoFactorEnabled();

  boolean isAccountClosed();

  /**
   * statusCode is a boxed Long and may be null. Unboxing it without a check throws
   * NullPointerException.
   */
  void updateAccountStatus(Long statusCode, boolean isAuthorized);

  void setPhoneNumber(String phoneNumber);

  void saveAccountInfo(String account, String currency, boolean select);

  String getCountryCode();

  String getCurrency();

  void addBoolCallback(BoolCallback callback);

  void openAccountPage(AppCompatActivity activity);

  String getAccountNo();

  boolean isAccountDeleted();

  boolean isVerified();

  String getAccountLabel(@Nullable String accountNo);

  boolean isEligible();

  String getSessionId();

  boolean isValidCode(String code);

  boolean isBindPhone();

  int getLoginStatus();

  boolean isPasswordExpired();

  void setTradeEnabled(boolean tradeEnabled);

  List<ExternalAccountItem> getExternalAccounts();

  List<String> getAccountsByCode(String code);

  /**
   * The outcome arrives only through callback. ActionCallback.onFail is a no-op by default, so a
   * caller that implements only onSuccess gets no signal on failure.
   */
  void requestAccount(
      String accountNo,
      int assetMode,
      String currency,
      String brokerId,
      String channel,
      boolean isEligible,
      ActionCallback callback
  );

  String getBrokerName();

  String getUid();

  void openTradeSetting(AppCompatActivity activity);

  boolean isFaceLogin();

  CapitalAccountItem getCurrentCapitalAccount();

  void setMarginFlag(boolean b);

  boolean isFaceRequired();

  String getPhone();

  boolean isLoginRequired();

  List<String> getPendingAccounts();

  /**
   * Null when no account is current.
   */
  @Nullable
  String getCurrentAccountId();

  boolean isDelegated();

  /**
   * CancelableAction has three abstract methods, so the caller must handle start, confirm and
   * cancel. It cannot be passed as a lambda.
   */
  void switchAccount(boolean isAuto, String accountType,
      String currency, List<String> dependencyHoldAccountList,
      String accNo, int requiredStatus, CancelableAction action);

  List<String> getSubAccountIds();

  void addStringCallback(StringCallback stringCallback);

  void setDebug(boolean isDebug);

  void setAccountVisible(String accountId, boolean visible);

  int getLoginCount();

  boolean isValid();

  List<String> getChannelIds();

  boolean isRegistered();

  /**
   * Boxed Long, so null can reach this method from the call site.
   */
  boolean isAccountIdValid(Long accountNo);

  void setAccountAlias(String accAlias, String accNo);

  boolean isFollowing();

  void setAutoSave(boolean isAutoSave);

  void setLastAccountId(String lastAccountId);

  String getNickname();

  String getRegisterId();

  void setCountry(String mobileCode);

  void handleResult(Object msg);

  void fetchStringAccount(RequestCallback2<String> callback);

  List<String> getChannelsFor(String accountId);

  boolean isHkMarket();

  void openUrl(Context context, String s);

  void openSecuritySetting(AppCompatActivity activity);

  void setAccessToken(String accessToken);

  /**
   * Null when there is no last member.
   */
  @Nullable
  LastMember getLastMember();

  void setAccountLocked(boolean value);

  CapitalAccountItem getDefaultCapitalAccount();

  String getUserName();

  void setGuestMode(boolean guest);

  void refreshToken();

  @ColorInt
  int getBackgroundColor();

  BaseJsApi createJsApi(LBWebView webView, Activity activity);

  int getIndexOf(String accId);

  boolean isLiveAccount();

  void setRegion(String previousRegion);

  boolean isUsMarket();

  String getAccountTypeName();

  void fetchAccountName(RequestCallback2<String> callback);

  boolean isDemoAccount();

  List<String> getAllAccountIds();

  @ColorInt
  int getColorForState(boolean direction);

  List<String> getAccountIdsByType(String type);

  void showLoading(Context context, boolean loading);

  String getBrokerId();

  @ColorRes
  int getPrimaryColorRes();

  boolean isMultiAccount();

  String getAccountName();

  /**
   * Null when no capital account matches id.
   */
  @Nullable
  CapitalAccountItem findCapitalAccount(String id);

  void setAccountEnabled(boolean flag);

  boolean isGuest();

  int getAccountStatus(String s);

  void setStatusCode(int code);

  int getAccountCount();

  void saveToken(String accessToken);

  String getSessionKey();

  boolean isCacheValid();

  void fetchObject(RequestCallback2<Object> requestCallback);

  boolean isOptionTradeEnable();

  boolean isAuthorized();

  void setDarkMode(boolean isDarkMode);

  boolean checkPermission(Context ctx, int requestMultiple);

  String getLastLoginAccount();

  void clearTokens();

  boolean hasCapitalAccount();

  String getTokenType();

  boolean isSupportCrossMarket();

  void setShowDetail(boolean isShowDetail);

  boolean isMemberAccount();

  void showGuide(Context context);

  String getRefreshToken();

  boolean isMainAccount();

  boolean hasAccountFeature(String feature);

  boolean isChannelEnabled(String channel);

  void reset();

  boolean isPendingPayment();

  void showDialog(FBaseActivity activity, boolean isSelected, View.OnClickListener listener1, View.OnClickListener listener2, boolean autoSave, int dialogType);

  boolean isMarketEnabled(String market);

  BaseJsApi createAccountJsApi(LBWebView webView, Activity activity);

  List<String> getSupportedChannels();

  String getAccountTip();

  void setTabIndex(int selectedIndex);

  void observeClearCache(Context context, LifecycleOwner owner);

  String getBrokerKey();

  String getSecret();

  boolean isOtpRequired();

  void startVerify(Activity ctx);

  boolean isAccountLoaded();

  boolean isChinaMainland();

  List<String> getAccountList();

  /**
   * Accepts null, so implementations must handle a missing MemberInfo.
   */
  void updateMemberInfo(@Nullable MemberInfo memberInfo);

  String getSubAccountId();

  boolean isOnline();

  boolean isFeatureEnabled(int feature);

  void setFaceVerified(boolean flag);

  void localLogout();

  String getUserId();

  boolean isPinSet();

  boolean isStockAccount();

  String getTradeToken();

  boolean isReadOnly();

  /**
   * 保存最后一次输入密码的时间
   */
  void setLastTime(long last);

  void setNotify(boolean notify);

  void setAutoRefresh(boolean isAutoRefresh);

  boolean isHistoryAvailable();

  void removeBoolCallback(BoolCallback boolCallback);

  void setDeviceId(String deviceId);

  CapitalAccountItem getMainCapitalAccount();

  boolean isOpen();

  void updateAccountJson(JSONObject dataJson);

  boolean isSuspended();

  boolean isReviewPending();

  @ColorInt
  int getColorForValue(double value);

  List<CapitalAccountItem> getCapitalAccountList();

  void requestLogin(Context context, ErrorListener listener);

  CapitalAccountItem getMarginCapitalAccount();

  void setChannel(String channel);

  boolean isDeviceBound();

  @ColorInt
  int getPrimaryColor();

  @ColorRes
  int getTitleColorRes();

  String getLocale();

  AccountObservable getAccountObservable();

  int getAccountSize();

  boolean isGuestInspection();

  String getWelcomeText();

  void setAllowLogin(boolean allowLogin);

  void setAccountChannels(String s, List<String> channelList);

  List<String> getChannelsByType(String code);

  void setRegionCode(String regionCode);

  String getCustomerId();

  boolean isCapitalReady();

  void setRetryCount(int retryCount);

  void setStatusMessage(String message);

  boolean isPasswordSet();

  void setShowBalance(boolean itemIsOpen);

  void setGuideVisible(boolean visible);

  void resetAccountState();

  int getTabIndex();

  boolean isOptionEnabled();

  void setHintShown(boolean hintShown);

  void fetchKindData(ResultCallback<List<KindData>> resultCallback);

  void setOutAccount(boolean isOutAccount);

  int getMaxAccounts();

  String getAccountTitle();

  boolean isAuthRequired();

  String getDisplayId();

  boolean isAutoRenew();

  String getAvatar();

  String getEmail();

  String getLoginId();

  String getToken();

  void removeChannelListener(AccountChangeListener listener);

  List<String> getAccountGroups();

  boolean isQuoteAvailable();

  void addSelectListener(SelectListener listener);

  void setCollapsed(boolean collapsed);

  String getAccountDisplayName(String accountNo);

  boolean isOrderAllowed();

  void setOrderCode(String s);

  void setChannelCode(String code);

  boolean isTradeLocked();

  @ColorRes
  int getErrorColorRes(boolean isIncrease);

  boolean isFrozen();

  boolean isOrderEnabled();

  void clearLoginState();

  void setRememberMe(boolean remember);

  boolean isVerifyRequired();

  String getAccountDesc();

  void setConfirmEnabled(boolean enabled);

  boolean isAgreed();

  boolean isTestAccount();

  void clearAccountData();

  void logoutCurrent();

  boolean hasAccount();

  void setTradePassword(String tradePassword);

  boolean isPremium();

  void logout();

  boolean isAccountSupported(String accountId);

  boolean isSystemAccount();

  boolean containsAccount(String accountId);

  boolean isAdvancedMode();

  boolean isDarkMode();

  void requestCapitalAccount(Object data, CapitalAccountCallback callback);

  void showVerifyDialog(Activity activity);

  void requestSuccess(String brokerId, SuccessCallback callback);

  CapitalAccountItem getCashCapitalAccount();

  void removeSelectListener(SelectListener listener);

  boolean isLocked();

  HashMap<String, Object> getExtraParams();

  void showNotifyDialog(NotifyDialogConfig data);

  void setNickName(String nickName);

  List<CapitalAccountItem> getAllCapitalAccounts();

  List<CapitalAccountItem> getCapitalAccounts();

  void setPanelVisible(boolean visible);

  boolean isHidden();

  String getAccountHash();

  @ColorInt
  int getErrorColor();

  void openAccountList(Context context);

  boolean isOptionTradeEnabled();

  void setHistoryVisible(boolean visible);

  void setUserName(String userName);

  boolean isShowBalance();

  boolean isSwitchable();

  @ColorRes
  int getTextColorRes(boolean isUp);

  String getUrl();

  String getLanguage();

  void removeStringCallback(StringCallback stringCallback);

  boolean isPanelVisible();

  boolean isGuideVisible();

  void refreshAccount();

  void setStatsLabel(String description);

  boolean isBound();

  int getAccountType();

  boolean isPromotionGuideFinished();

  String getPhoneCode();

  boolean checkAccount(Context context, int accountType, String account, String currency);

  boolean isCollapsed();

  void showPermissionDialog(Context context, int permission);

  String getSignature();

  int getSelectedIndex();

  @ColorInt
  int getColorForCode(String code, boolean b);

  String getOrderType();

  /**
   * Null when no capital account matches.
   */
  @Nullable
  CapitalAccountItem findCapitalAccountByCode(String accountNo, String selectedCode);

  boolean isRememberMeChecked();

  void setStatsTag(String description);

  boolean isDebugMode();

  boolean isConfirmClicked();

  boolean isOptionApplied();

  JSONObject getAccountJson();

  @ColorInt
  int getValueColor(double priceDiff, boolean isIncrease);

  boolean isMarginEnabled();

  @ColorInt
  int getLabelColor(String text);

  void setAccountFlags(boolean quoteAvailable, boolean tokenRequired);

  @ColorInt
  int getDefaultColor();

  void refresh();

  void clearAccountCache();

  boolean isVipUser();

  boolean isSimulated();

  @NonNull
  String getAuthToken();

  boolean isOptionAccount();

  boolean isRealNameVerified();

  boolean isInstitutionAccount();

  void callJsMethod(Activity activity, Object data, CompletionHandler handler);

  void showAlert(Context context, int code);

  String getDefaultCurrency();

  boolean checkAccountWithInfo(Context context, int accountType, String account, String currency, String info);

  boolean isQualifiedInvestor();

  String getInviteCode();

  boolean isProfessionalInvestor();

  interface StringCallback {

    void accept(String account);
  }

  /**
   * onCancel defaults to a no-op. Only onSelect is required, so a lambda can be passed.
   */
  interface SelectListener {

    default void onCancel() {
    }

    void onSelect(CapitalAccountItem account);
  }

  /**
   * onError defaults to a no-op, so a lambda that covers only onReady drops the error message.
   */
  interface ErrorListener {

    default void onError(String errMsg) {
    }

    void onReady();
  }

  interface CapitalAccountCallback {

    void onCapitalAccount(CapitalAccountItem account);
  }

  /**
   * SOURCE retention means the annotation is dropped at compile time and has no runtime effect.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface SkinMode {

  }

  @Retention(RetentionPolicy.SOURCE)
  @interface GuestInterceptType {

  }

  /**
   * Both methods are abstract. onResult may receive null, so implementations must check t.
   */
  interface ResultCallback<T> {

    void onFail(int errno, String errmsg);

    void onResult(@Nullable T t);
  }

  interface ActionCallback {

    default void onFail(int errno, String errmsg) {
    }

    void onSuccess();
  }

  /**
   * onFail carries no reason and does nothing unless overridden.
   */
  interface SuccessCallback {

    default void onFail() {
    }

    void onSuccess();
  }

  interface BoolCallback {

    void onResult(boolean flag);
  }

  interface CancelableAction {

    void onStart();

    void onConfirm();

    void onCancel();
  }

  interface LoginCallback {

    void login();
  }

  /**
   * Observers register under a topic string but are removed by the observer alone.
   */
  interface AccountObservable {

    /**
     * Topic key for addObserver. The string must match exactly, since it alone identifies the
     * event.
     */
    String ACCOUNT_CHANNEL_CHANGE = "AccObservableWhat.AccountChannelChange";

    void addObserver(String what, Observer observer);

    void deleteObserver(Observer observer);
  }
}
