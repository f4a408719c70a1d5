package com.melritec.common.router.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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

import callback.RequestCallback2;
import listener.AccountSwitchListener;
import wendu.dsbridge.CompletionHandler;

/**
 * ARouter provider for account state, colors and account screens. Callers obtain the
 * implementation through the router instead of constructing it. As an IProvider, it also receives
 * init(Context) before first use.
 */
public interface AccountService extends IProvider {

  /** Whether the user has no capital account at all (logged in, nothing opened or applied for). */
  boolean isAccountEmpty();

  /** Whether a switch of the current account is under way (switchAccount switches at once here, so never). */
  default boolean isAccountSwitching() {
    return false;
  }

  /** Whether the user holds an account that trades. */
  boolean hasTradeAccount();

  /**
   * Sends a verification code for the verification page (to the mobile with its country code, or
   * to the email), then calls onSent.
   */
  void sendVerificationCode(String mobile, int countryCode, String email, String smsType, String challenge,
                            boolean isHalfLogin, Runnable onSent);

  /** Told after a skin (light / dark) is applied to a page; nothing is kept that depends on it. */
  default void onSkinApplied() {
  }

  /** Told when a page's configuration (language, screen) changes; nothing is kept that depends on it. */
  default void onConfigurationChanged() {
  }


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
  void unregisterUnreadListener(BooleanCallback callback);

  void registerUnreadListener(BooleanCallback callback);

  int getUnreadMessageCount();

  boolean hasUnreadMessage();

  void refreshUnreadMessage();

  void addAccountSelectCallback(AccountSelectCallback callback);

  void removeAccountSelectCallback(AccountSelectCallback callback);

  void notifyLanguageChanged();

  void removeAccountItemListener(Object key);

  boolean hasUnreadDailyPaper();

  void addLoginAction(LifecycleOwner lifecycleOwner, LoginAction callback);

  void share(Context context, boolean share);

  void openAccountSetting(Context context);

  boolean checkLogin(Context context, int pageType);

  boolean checkLogin(Context context, int pageType, String title, String Content);

  boolean checkLogin(Context context, int pageType, String title, String Content, String btnContent);

  boolean isLoggedIn();

  /** Whether the member's account may use the wealth features (the share dialogs check it). */
  boolean isWealthEnabled();

  /** Records that the member accepted the AI assistant agreement. */
  void setChatGptAgreed(boolean agreed);

  /** Whether the member accepted the AI assistant agreement (setChatGptAgreed). */
  boolean isChatGptAgreed();

  String getCurrentAccountJson();

  void setSourcePage(String sourcePage);

  String getSourcePage();

  CapitalAccountItem getMainAccount();

  boolean isLiteChannel();

  boolean isGlobalChannel();

  boolean isMainChannel();

  boolean isSouthbound();

  boolean isNorthbound();

  boolean isProfessionalInvestor();

  CapitalAccountItem getLiteAccount();

  boolean isAccountOpening();

  boolean isAccountNotOpened();

  boolean hasAccountState();

  boolean isAccountReviewing();

  boolean isDepositGuideShown();

  boolean canTrade();

  boolean isStateClosed();

  boolean canDeposit();

  boolean isTradeNotifyOn();

  boolean isMainOrg();

  String getOrgEntity();

  CapitalAccountItem getCurrentAccount();

  CapitalAccountItem getAccountByChannel(String accountType);

  String getListInteraction();

  void setHasBioAccount(boolean hasBioAccount);

  boolean isConfigEnabled();

  boolean hasBioAccount();

  void openTotpSetting(Context context, LifecycleOwner lifecycleOwner);

  CapitalAccountItem getVirtualAccount();

  CapitalAccountItem getOptionsAccount();

  boolean isVirtualAccount();

  boolean checkVirtualAccountTrade(HashMap<String, TradableChannelInfo> tradableChannelInfoMap, String toCheckAccountChannel, FragmentManager fragmentManager, TokenCheckListener tokenCheckListener);

  void submitAccountVerify(String orderId, int kind, String entity, String phone, String smsCode, boolean isInternational, ActionCallback cb);

  /** Sends the code of a security check (scene) to the mobile past the captcha (challenge), as an SMS or a voice call. */
  void requestLoginSecurity(String mobile, int countryCode, String email, String scene, String challenge, boolean sms, ActionCallback cb);

  String getLastLoginEmail();

  boolean isFirstTrade();

  String getConfigCode();

  int getLoginType();

  String getConfigId();

  String getConfigName();

  String getMaskedEmail();

  String getOpenAccountChannelsText();

  boolean isNewStockStyle();

  void selectMarkedAccount();

  void clearCurrentAccount();

  AccountChangeObservable getAccountObservable();

  void switchAccount(String channel, String aaid, boolean showDialog);

  CapitalAccountItem findAccount(String channel, String aaid);

  CapitalAccountItem getLiteChannelAccount();

  boolean hasMultipleOpenAccounts();

  String getAccountType();

  List<CapitalAccountItem> getUnopenedAccounts();

  List<CapitalAccountItem> getAllAccounts();

  List<ExternalAccountItem> getExternalAccounts();

  ExternalAccountItem getExternalAccount(String orgId);

  ExternalAccountItem getCurrentExternalAccount();

  boolean hasSeveralOpenAccounts();

  boolean hasMultipleAccounts();

  void setStockStyle(String value);

  /** The stock style set by setStockStyle ("code_up", "code_down" or empty). */
  String getStockStyle();

  void saveSetting(String key, String value);

  @NonNull
  String getAaid();

  String getNickname();

  String getMobile();

  String getCountryCode();

  String getOrgId();

  String getLoginId();

  String getPhone();

  int getTradeExpireMinutes();

  int getFlatColor();

  int getFlatColorRes();

  int getDownColor();

  int getUpColor();

  int getChangeColor(double growth);

  int getFlatColorRes(boolean isStock);

  int getChangeColor(String growth);

  int getChangeColor(String growth, boolean isSelf);

  int getDownColorRes();

  int getUpColorRes();

  int getUpColorRes(boolean isSelf);

  int getUpColor(boolean isSelf);

  int getDownColorRes(boolean isSelf);

  int getChangeColor(double growth, boolean isSelf);

  int getFlatColor(boolean isSelf);

  int getVolumeColor();

  /** Buy limits worked out on the device (the engine's balances) instead of asked from the server. */
  default boolean useLocalBuyLimit() {
    return false;
  }

  /** The colour of a long position (the rising colour) and of a short one (the falling colour). */
  default int getLongColorRes() {
    return getUpColorRes();
  }

  default int getShortColorRes() {
    return getDownColorRes();
  }

  /** Whether holdings cards show a market as its code (the member's code-first stock style) rather than its name and icon. */
  default boolean isShowMarketCode() {
    return "code_up".equals(getStockStyle());
  }

  /** The colour of an amount hidden behind asterisks (the flat colour). */
  default int getBlurColor() {
    return getFlatColor();
  }

  int getDownColor(boolean isSelf);

  boolean isPushEnabled();

  void saveBooleanSetting(String key, boolean value);

  void reloadColors();

  String getLastLoginPhone();

  boolean isRedUp();

  /** Green for rises and red for falls (the reverse of the default colours). */
  default boolean isReverseColor() {
    return !isRedUp();
  }

  void setQuoteTabOrder(int state);

  /** How US stocks show pre- and post-market data: "1" merged, "0" on its own page, "2" hidden. */
  String getUsStockShowModel();

  void setUsStockShowModel(String model);

  void setCopyrightShown(boolean copyRight);

  void setVirtualMode(boolean isVirtual);

  void setWatchlistMarketOrder(List<String> markets);

  List<String> getOpenAccountChannels();

  List<String> getAllAccountChannels();

  List<String> getMarketOrder();

  boolean isMarketOrderOn();

  int getOrderQuantityMode();

  boolean isLoginPasswordRequired();

  void setUserCode(String userCode);

  void setDelegatedOrdersPanelExpanded(boolean isExpand);

  boolean isOrderBookVisible();

  void setOptionsTabLayout(String value);

  void setOptionsTabSort(String value);

  void setHeaderData(String value);

  void setExrightMark(String value);

  void setLiveMark(String value);

  void setSymbolDelistMark(String value);

  void setEarningsMark(String value);

  void setSymbolChangeMark(String value);

  void setListInteraction(String value);

  boolean isOrderLimitTipOn();

  void setTradeLimitNotice(boolean isOn);

  void saveRemoteSettings(org.json.JSONObject object);

  void setCommissionCardShown(boolean isOn);

  void setWatchlistMarketOrderOn(boolean isOn);

  void reloginAndFinish(Activity activity);

  String getRegisterSource();

  boolean isPositionMarkerOn();

  boolean isPositionSortEnabled();

  java.util.List<java.lang.String> getMarketTabs();

  /** The market tab's page last shown. */
  int getMarketTabIndex();

  void saveMarketTabIndex(int index);

  boolean isBiometricOpened();

  String getAreaCode();

  String getZone();

  String getMemberId();

  /** Whether the user's account (its tenant) may use the offline H5 packages. */
  boolean isWebPkgSupported();

  /** Whether the user left the offline H5 packages switched on. */
  boolean isWebPkgUserEnabled();

  List<String> getSupportedAreas(String objectName);

  String getAreaName(String marketType);

  boolean canSellPosition(String stockCode);

  boolean canShort(String stockCode);

  boolean canBuyOnCash(String stockCode);

  boolean canUseQuantityAmount(String stockCode);

  boolean canBuyOnMargin(String stockCode);

  boolean isCashAccount();

  void setCurrency(String currency);

  String getDefaultChannel();

  String getLastLoginAccount();

  boolean isRiskTipOn();

  void markSymbol(Long symbolId, boolean isMd);

  List<String> getAreaSymbols(String marketType);

  void setWatchlistModuleOrder(String account, List<String> displayModules);

  boolean isPortfolioEnabled();

  boolean isPrivacyEnabled();

  boolean isPrivacyAgreed();

  boolean isAssetsHidden();

  boolean isIdentityUnverified();

  boolean isAutoLogin();

  void getAccountItem(AccountItemCallback cb);

  void refreshAccountFromToken(AccountItemCallback cb);

  void refreshAccount(AccountItemCallback cb);

  /** Checks the member's account status again (the capital accounts reloaded), then finishes the callback. */
  void checkAccountStatus(callback.ReqCallback<String> cb);

  String getUserCode();

  void logout();

  void updateRefreshToken(String token);

  void addAccountSwitchListener(AccountSwitchListener listener);

  void updateToken(String token);

  String getSessionId();

  void clearSession();

  String getRefreshToken();

  void setRefreshToken(String refreshToken);

  void setToken(String token);

  String getUuid();

  CapitalAccountItem getCapitalAccount();

  /** The token of a half-logged-in member (before the second verification). */
  String getCacheAuthToken();

  boolean isVerified();

  /** A logged-in member still has a check to pass before posting (a mobile number to bind). */
  boolean isVerificationPending();

  /** Opens the pending check (binding a mobile) for a result and answers true, or answers false when none is pending. */
  boolean requestVerificationIfNeeded(Activity activity, int requestCode);

  /** The member has not signed the community agreement yet (set on the profile page, /sns/profile). */
  boolean needSignCommunityAgreement();

  BaseJsApi createAccountJsApi(LBWebView lbWeb, Activity activity);

  BaseJsApi createTradelinkJsApi(LBWebView webView, Activity activity);

  void onTokenInvalid(int pageIndex);

  boolean isExpertMode();

  boolean isCompactMode();

  /** The watchlist's list style: "compact" or "regular" (the compact mode). */
  String getWatchListStyle();

  void setWatchListStyle(String style);

  /** How stocks show code and name: "code_up" or "code_down". */
  String getStockCodeStyle();

  void setStockCodeStyle(String style);

  boolean isHoldingSwitchOn();

  void setHoldingSwitchOn(boolean on);

  boolean isPushSwitchOn();

  void setPushSwitchOn(boolean on);

  boolean isStockHoldingPushOpen();

  boolean isStockIconSettingVisited();

  /** The member's commonly used order amounts and quantities of a market (the trade settings' lists). */
  java.util.List<String> getCommonlyUsedAmounts(String market);

  java.util.List<String> getCommonlyUsedNums(String market);

  boolean isDelistMarkOn();

  boolean isQuickLoginOn();

  String refreshTokenSync();

  boolean isOrderSoundOn();

  boolean isMarginEnabled();

  boolean isCertified();

  boolean isAssetVisible();

  boolean isSymbolNameShort();

  boolean isAreaRestricted();

  String getDefaultOrg();

  boolean isAccountConfigEnabled();

  int getColorScheme();

  void getUserInfo(Activity activity, Object args, CompletionHandler jsCompletionHandler);

  void updateCurrencyPreference(String currency, SuccessCallback callback);

  boolean isOrderConfirmEnabled();

  /** The order result panel shows after each order placed (the member may turn it off on the panel). */
  boolean isSubmitShowAgain();

  void setSubmitShowAgain(boolean showAgain);

  boolean isDialogShown();

  void setDialogShown(boolean value);

  boolean isRestricted();

  int getMemberLevel();

  void clearLocalData(Context context);

  boolean isSuspended();

  boolean isSymbolChangeIconShown();

  boolean isEarningsIconShown();

  boolean isExrightIconShown();

  boolean isDelistingIconShown();

  boolean canOpenBroker();

  void removeAccountSwitchListener(AccountSwitchListener listener);

  void notifyAccountChanged(boolean isChanged, boolean isStatusChanged);

  boolean canTradeNow();

  boolean isTradeGuideShown();

  void setExchangeEnabled(boolean isExchange);

  void agreeOptions(RequestCallback2<Object> callback);

  boolean isOptionsAgreed();

  String getChannelDisplayName();

  boolean handleTokenExpired(int errorCode);

  String getLastLoginCountryCode();

  void setAdrHkStockInfoShown(boolean shown);

  boolean isAdrHkStockInfoShown();

  void startSetPassword(Context context, int type);

  void startSetTradePassword(Context context, int type);

  /** The note shown to a member who has no trade password yet. */
  String getTradePwdHint();

  void showLoginGuide(AppCompatActivity appCompatActivity);

  void showActivityNotification(AppCompatActivity appCompatActivity);

  void showAgreementDialog(AppCompatActivity appCompatActivity);

  void verifyIdentity(RequestCallback2<String> callback);

  void resetTradePassword(RequestCallback2<String> callback);

  boolean isLogoShown();

  boolean isNightMode();

  void setShowLogo(boolean showLogo);

  void setMarketOrderReminder(boolean isOn);

  void reloadTheme();

  boolean isFirstLaunch();

  boolean isTradeGuard();

  void notifyExternalAccountSwitch();

  void checkWebSpeedUp(long currentTimeMillis);

  boolean isWebSpeedUpPending();

  String getAccountInfoJson();

  /** The member's info, settings and level as last fetched (JSON), "" before the first fetch. */
  String getUserInfo();

  boolean isFirstLogin();

  /** The state of the current capital account, 0 without one. */
  int getAccountState();

  void saveLastMember(MemberInfo member);

  LastMember getLastMember();

  void saveBiometricToken(String token);

  void clearToken();

  boolean isFundsHidden();

  boolean isRefreshTokenUrl(String url);

  int getAreaLevel(String stockCode);

  int getAreaType(String stockCode);

  void setAreaSellMode(boolean isSell);

  void setAreaCheckEnabled(boolean isNeed);

  void setWatchlistCompact(boolean isCompact);

  HashMap<String, Object> getUserInfoMap();

  String getCurrentAaid();

  String getFaceMerchant();

  List<String> getHoldingColumns();

  void showAutoExchangeDialog(FBaseActivity activity, boolean checked, View.OnClickListener listener, View.OnClickListener cancelListener, boolean showHint, int guideSource );

  void setTradeGuard(boolean to);

  String getAccountRegion();

  String getHoldOptionOrder();

  String getHoldColumnOrder();

  void setUseShell(boolean useShell);

  void refreshMember(Context activity, MemberRefreshCallback sc);

  String getAccountDisplayName();

  boolean isAutoExchangeTipShown();

  boolean isQuickTradeEnabled();

  boolean isTradeOpened();

  boolean hasLinkedAccount(CapitalAccountItem item);

  boolean isOptionChainEnabled();

  void setPositionMarker(String value);

  String buildAccountKey(String channel);

  boolean isTradeSoundOn();

  List<String> getWatchlistMarkets();

  String getLastLoginAccountName();

  void showAccountOpenNotification(boolean closable, String title, String content, List<String> actions, String link, int type, NotifyDialogCallback callback);

  int getLaunchCount();

  boolean isSymbolMarked(Long symbolId);

  void setTradeDoubleCheck(boolean isOn);

  List<String> getAreaMarkets(String marketType);

  /** Whether the account trades Shanghai/Shenzhen A shares (such accounts may not short or buy on margin). */
  boolean isSupportHuShen();

  /** Whether the account may buy with purchasing power beyond its cash. */
  boolean isPurchaseAvailable();

  /** The account's price multiple for the market (1 when prices move by single ticks). */
  int getPriceMultiple(String market);

  void refreshMemberInfo(Context context, String extra);

  void clearUnreadListeners();

  boolean isHoldingCardExpanded();

  String getAccountChannel();

  /** The display currency the member chose (setCurrency), "" when none. */
  String getDefaultCurrencyCode();

  /** The base currency of the current capital account, "" when unknown. */
  String getBaseCurrency();

  /** Whether the current capital account is a sub-account of another. */
  boolean isSecondaryAccount();

  String getAccountId();

  void setDisplayMode(int mode);

  void setQuoteSound(boolean isOn);

  boolean isAreaCheckNeeded();

  boolean isNightQuoteEnabled();

  /** The wealth pages' settings the portfolio engine renders with: the check switch (the portfolio
   * only while the trade is unlocked), the cost type (1 average, 2 diluted), US pre/post-market and
   * option extended-hours prices, delisted holds shown. */
  boolean isCheckSwitchOn();

  int getCostType();

  boolean getUsPretradeCloseOn();

  boolean getUsOptionExtendPrice();

  boolean getShowDelistedHoldings();

  List<String> getOptionColumns();

  boolean isPriceAlertOn();

  boolean isTradeSettingsDone();

  List<CapitalAccountItem> getOpenAccounts();

  void setOptionsClear(String value);

  List<String> getModuleOrder(String account);

  void setChangeUnitNotice(boolean isOn);

  void setHideFunds(boolean hide);

  void getVerifyKinds(ResultCallback<List<KindData>> callback);

  String getAvatar();

  String getEmail();

  String getToken();

  /** Makes sure the session token is still valid (refreshing it when it has expired). */
  void checkToken();

  /**
   * The notice that invites to open an account: title and content (highlights are the parts of
   * the content shown stressed), url opened on tap, type of notice, onClick run on tap.
   */
  void showOpenAccountNotification(boolean show, String title, String content, List<String> highlights, String url, int type, Runnable onClick);

  boolean isLiveMarkOn();

  boolean isOptionsTabVisible();

  void clearCache();

  boolean isGuest();

  void setRepeatOrderRisk(boolean isOn);

  /** The order warnings a "don't remind me again" box turns off (false) for the account. */
  void setAccountFlagWarningEnabled(boolean enabled);

  void setAccountSettingWarningEnabled(boolean enabled);

  void setAccountTradeWarningEnabled(boolean enabled);

  void setWarningEnabled(boolean enabled);

  void setShortSellWarningEnabled(boolean enabled);

  void setOtcDelayRemind(boolean enabled);

  /** The confirmation before a quick order change; false after "don't show again". */
  void setQuickModifyConfirmEnabled(boolean enabled);

  boolean isTradePasswordFree();

  void addAccountItemListener(Object key, AccountItemListener listener);

  /**
   * While the owner lives, the account list is refreshed each time it resumes with a member logged
   * in.
   */
  void addAccountListener(LifecycleOwner owner);

  /**
   * The login guides (biometric login, password expiry) are shown on this activity now if a member
   * is logged in, and after each later sign-in while it lives.
   */
  void registerAccountCallback(AppCompatActivity activity);

  /** Account pushes (opened state, account changes) are received while a notifier is registered. */
  void registerNotifier(Object notifier);

  void unregisterNotifier(Object notifier);

  /** Whether members may move to the virtual-asset area (VAHK); without it the area is not offered. */
  boolean allowVKMigration();

  void showTotpCloseDialog(Activity activity);

  void showNotifyDialog(NotifyDialogConfig config);

  boolean isTradeUnlocked();

  /** Whether the member has an account funds can be traded in (an opened capital account). */
  default boolean hasFundAccount() {
    return getCurrentAccount() != null;
  }

  /** Whether a currency's shortfall is a debt (a financing account borrows it) rather than a cash deficit. */
  default boolean isDebtMode() {
    com.melritec.common.global.entity.CapitalAccountItem account = getCurrentAccount();
    return account != null && account.isFinancingAccount();
  }

  /** Whether a shortfall may be repaid from several currencies at once (tenant switch). */
  default boolean isMultiCurrencyRepay() {
    return com.melritec.common.manager.TenantConfigManager.getInstance().isFeatureEnabled("assets_multi_currency_repay");
  }

  /** Whether a money-market fund without a name of its own is named after its currency (tenant switch). */
  default boolean useCurrencyFundName() {
    return com.melritec.common.manager.TenantConfigManager.getInstance().isFeatureEnabled("assets_fund_mmf_currency_name");
  }

  int getWatchlistSort();

  org.json.JSONObject getRemoteSettings();

  void syncSettings();

  interface AccountSelectCallback {

    void onLanguageChanged(String language);
  }

  /**
   * onFail defaults to a no-op. Only onSuccess is required, so a lambda can be passed.
   */
  interface AccountItemCallback {

    default void onFail() {
    }

    void onSuccess(CapitalAccountItem account);
  }

  /**
   * onError defaults to a no-op, so a lambda that covers only onSuccess drops the error message.
   */
  interface MemberRefreshCallback {

    default void onError(String errMsg) {
    }

    void onSuccess();
  }

  interface AccountItemListener {

    void onAccountChanged(CapitalAccountItem account);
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

  interface BooleanCallback {

    void onResult(boolean flag);
  }

  interface NotifyDialogCallback {

    void onStart();

    void onConfirm();

    void onCancel();
  }

  interface LoginAction {

    void login();
  }

  /**
   * Observers register under a topic string but are removed by the observer alone.
   */
  interface AccountChangeObservable {

    /**
     * Topic key for addObserver. The string must match exactly, since it alone identifies the
     * event.
     */
    String ACCOUNT_CHANNEL_CHANGE = "AccObservableWhat.AccountChannelChange";

    void addObserver(String what, Observer observer);

    void deleteObserver(Observer observer);
  }
}
