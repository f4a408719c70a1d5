/*
 * Declares the app's route table. Each abstract method pairs a path from @ARPath with named
 * arguments from @ARParam, and some methods add Android Intent launch flags through @ARFlags. The
 * shared instance field holds an implementation that RouteManager builds from this interface's
 * class. Every method returns a ServiceRouter whose type argument says what comes back: Void where
 * nothing is handed back, a Fragment or dialog type for embeddable UI, or a service interface.
 * Many paths are reached by several methods that send different key sets, so picking a method
 * decides which extras travel with that path. The string constants hold keys that several methods
 * share.
 */
package com.melritec.common.router;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melritec.common.base.BaseBottomSheetDialogFragment;
import com.melritec.common.dataCenter.entity.ColumnHeaders;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.global.entity.ContainerTabBean;
import com.melritec.common.global.entity.FundRecommendGridVo;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.global.entity.js.JsBridgeUrlPosition;
import com.melritec.common.pdf.PdfBean;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.CommonStockService;
import com.melritec.common.router.service.FlutterService;
import com.melritec.common.router.service.FollowAgentService;
import com.melritec.common.router.service.FollowService;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.MarketService;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.router.service.StockGroupService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.UTService;
import com.melritec.common.router.service.WealthDataService;
import com.melritec.common.router.service.WealthService;
import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARFlags;
import com.melritec.core.router.annotation.ARParam;
import com.melritec.core.router.annotation.ARPath;
import share.ShareContent;

import java.util.ArrayList;
import java.util.List;

public interface RouteTable {
    String url = "url";
    /**
     * Key for the int content_via on the four /news/detail methods. All four refer to this
     * constant instead of repeating the literal, so changing the value here renames the key for
     * every one of them at once.
     */
    String contentVia = "content_via";
    /**
     * Key for source_url on the same four /news/detail methods. As with contentVia, an edit here
     * moves all four together, and the receiving side must read whatever string this holds.
     */
    String sourceUrl = "source_url";
    /**
     * Key under which showNewsDetailWithCounts sends its int like count. Because it is a named
     * constant, the sender and any other code referring to RouteTable.likeCount use the same
     * string.
     */
    String likeCount = "like_count";
    /**
     * Key for the int comment count that showNewsDetailWithCounts sends alongside likeCount and
     * bookmarksCount.
     */
    String commentCount = "comment_count";
    /**
     * Key for the bookmark count. The value is spelled bookmarkes_count, and that exact string,
     * not the field name, is what travels with the route.
     */
    String bookmarksCount = "bookmarkes_count";

    /**
     * Interface fields are implicitly static and final, so this object is created once, when
     * RouteTable is first initialized, and every caller shares it after that. If
     * RouteManager.getInstance().create throws at that moment, class initialization fails, and the
     * JVM refuses any later use of RouteTable for the rest of the process.
     */
    RouteTable instance = RouteManager.getInstance().create(RouteTable.class);



    /**
     * Combines two Intent flags: NEW_TASK (0x10000000) OR CLEAR_TOP (0x04000000) gives 0x14000000.
     * As Android defines these flags, NEW_TASK lets a non-activity context start the screen.
     * CLEAR_TOP finishes any activities above an existing instance of the target in its task, so a
     * second copy is not stacked on top.
     */
    @ARPath("/account/newGuide")
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
    ServiceRouter<Void> showAccountNewGuide();


    /**
     * NEW_TASK (0x10000000) OR SINGLE_TOP (0x20000000) gives 0x30000000. With SINGLE_TOP, an
     * instance that is already at the top of its task receives the new intent instead of a fresh
     * copy being created. All seven values are Strings, including isNewOrder, so the caller must
     * turn a yes or no into text.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/fund/order_detail")
    ServiceRouter<Void> showFundOrderDetail(@ARParam("order_id") String orderId,
                                            @ARParam("action") String action,
                                            @ARParam("name") String name,
                                            @ARParam("amount") String amount,
                                            @ARParam("unit") String unit,
                                            @ARParam("counter_id") String counterId,
                                            @ARParam("isNewOrder") String isNewOrder);

    /**
     * CLEAR_TASK (0x00008000) OR NEW_TASK (0x10000000) gives 0x10008000. Android honours
     * CLEAR_TASK only together with NEW_TASK, and the pair empties the target task before the
     * welcome screen starts, so Back cannot return to earlier screens. showWelcomeFromLaunch
     * reaches the same path with no flags, and showWelcomeGeeTest uses the same pair of flags as
     * this method.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/welcome")
    ServiceRouter<Void> showWelcome();

    /**
     * Both tab and actionType go as Strings. The /hashtag/search methods use an actionType key as
     * well, but on their own path.
     */
    @ARPath("/hashtag/list")
    ServiceRouter<Void> showHashtagList(@ARParam("tab") String tab,
                                        @ARParam("actionType") String actionType);


    /**
     * The type argument is Fragment rather than Void, so the result is a Fragment for the caller
     * to use instead of a screen launched by the router. No keys are sent.
     */
    @ARPath("/community/comment_circle_follow_fragment")
    ServiceRouter<Fragment> getCommentCircleFollowFragment();


    /**
     * The literal "url" here is the same string as RouteTable.url, so this key matches the one the
     * webview methods send.
     */
    @ARPath("/news/event_list")
    ServiceRouter<Void> showNewsEventList(@ARParam("url") String url);

    @ARPath("/community/news_sub_7x24_fragment")
    ServiceRouter<Fragment> getNewsSub7x24Fragment();

    /**
     * The Fragment counterpart of showWebview. It sends the same url key but on its own path,
     * /common/webview_fragment, and its result is typed Fragment.
     */
    @ARPath("/common/webview_fragment")
    ServiceRouter<Fragment> getWebviewFragment(@ARParam("url") String url);

    /**
     * memberId picks the profile. showProfileIndexSelf uses the same path with only an isSelf
     * boolean, so the two methods send no key in common.
     */
    @ARPath("/profile/index")
    ServiceRouter<Void> showProfileIndex(@ARParam("memberId") String memberId);

    /**
     * The simplest of the /common/webview methods, sending only url. The other methods on this
     * path add keys such as api, share_info, title, isShowCloseBtn, sensitive or
     * extra_params_json.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebview(@ARParam("url") String url);

    @ARPath("/mine/tradeSetting")
    ServiceRouter<Void> showTradeSetting();

    /**
     * A service lookup. The type argument is the WealthDataService interface, so the caller works
     * with the result through that interface, and the method names no screen.
     */
    @ARPath("/wealth/data_service")
    ServiceRouter<WealthDataService> getWealthDataService();

    /**
     * The path sits under /market while the type argument is TradeService. The return type, not
     * the path, fixes what the caller gets, and getMarketService on /market/marketService yields a
     * MarketService instead.
     */
    @ARPath("/market/service")
    ServiceRouter<TradeService> getMarketTradeService();

    /**
     * Uses NEW_TASK with SINGLE_TOP (0x30000000), so a status screen already on top of its task
     * gets the new intent instead of a second copy.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/open_account/status")
    ServiceRouter<Void> showOpenAccountStatus();

    @ARPath("/market/us_stock_show")
    ServiceRouter<Void> showUsStockShow();

    /**
     * counter_ids carries a List<String>, and the Java parameter named source is sent under the
     * key page, so that is the key receivers read. getCommentArticleFragmentWithConcept adds
     * concept_id on the same path, and getCommentArticleFragmentSimple sends only type and slug.
     */
    @ARPath("/community/comment_article_fragment")
    ServiceRouter<Fragment> getCommentArticleFragment(@ARParam("type") String type,
                                                      @ARParam("slug") String slug,
                                                      @ARParam("counter_ids") List<String> counterIds,
                                                      @ARParam("page") String source);

    /**
     * One of seven methods on /stock/detail. This one has no flags, while showStockDetailWithTab,
     * showStockDetailBasic, showStockDetailWithTabsAndType and showStockDetailWithParams add
     * NEW_TASK with SINGLE_TOP. position is an int, and counterIds is declared as ArrayList rather
     * than List.
     */
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetail(@ARParam("position") int position,
                                        @ARParam("counterIds") ArrayList<String> counterIds);

    /**
     * The Java parameter account_type is sent under the key of the same name; together with id it
     * is all this path receives from this method.
     */
    @ARPath("/community/comment_container_account")
    ServiceRouter<Void> showCommentContainerAccount(@ARParam("id") String id,
                                                    @ARParam("account_type") String account_type);

    @ARPath("/mine/user_info")
    ServiceRouter<Void> showUserInfo();

    @ARPath("/settings/quote")
    ServiceRouter<Void> showQuoteSettings();

    /**
     * Yields a GlobalCommentService through the router; no arguments are sent.
     */
    @ARPath("/community/service_global")
    ServiceRouter<GlobalCommentService> getGlobalCommentService();

    /**
     * group_id is an int here. showMessageGroupList also sends an int group_id, but on
     * /mine/message/group/list.
     */
    @ARPath("/mine/account/notification_detail_setting")
    ServiceRouter<Void> showNotificationDetailSetting(@ARParam("group_id") int group_id);

    @ARPath("/community/medal_detail")
    ServiceRouter<Void> showMedalDetail(@ARParam("memberId") String memberId);

    /**
     * One of five methods on /community/comment_container_hashtag, and this one sends only
     * hashtag_id. The others send container_id, hashtag or subPage in different combinations, so
     * the keys present differ by caller.
     */
    @ARPath("/community/comment_container_hashtag")
    ServiceRouter<Void> showCommentContainerByHashtagId(@ARParam("hashtag_id") String hashtag_id);

    /**
     * One of nine methods on /account/verificationCode. This one pairs challenge and smsType with
     * an int from_where. The others reuse challenge and smsType and vary the rest, such as mobile
     * with countryCode, email, password, or the third-party bind keys.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCode(@ARParam("challenge") String challenge,
                                             @ARParam("smsType") String smsType,
                                             @ARParam("from_where") int from_where);

    /**
     * NEW_TASK with SINGLE_TOP, the same 0x30000000 as showFundOrderDetail.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/fortune/statement")
    ServiceRouter<Void> showFortuneStatement();

    @ARPath("/fortune/bank_card")
    ServiceRouter<Void> showFortuneBankCard();

    /**
     * id is a long here, while showNewsLiveDetailById sends id as a String on the same path. The
     * Java parameter isShow travels under the key showSmallWindow.
     */
    @ARPath("/news_live/detail")
    ServiceRouter<Void> showNewsLiveDetail(@ARParam("id") long id, @ARParam("showSmallWindow") boolean isShow);

    /**
     * tab is an int here, while showHashtagList sends a String tab; each path reads its own type.
     */
    @ARPath("/market/invest_style_list")
    ServiceRouter<Void> showInvestStyleList(@ARParam("tab") int tab);

    @ARPath("/community/sharelist_lb")
    ServiceRouter<Void> showSharelistLb();

    /**
     * Uses NEW_TASK alone (0x10000000), without SINGLE_TOP or CLEAR_TOP, so neither the
     * top-instance reuse nor the clearing those flags give applies.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/fortune/withdraw/detail")
    ServiceRouter<Void> showWithdrawDetail(@ARParam("id") String id);


    @ARPath("/account/welcome")
    ServiceRouter<Void> showWelcomeFromLaunch(@ARParam("fromLaunch") boolean fromLaunch);

    /**
     * A no-argument route to a chart setting page; the other /market/setting/... indicator routes
     * below follow the same shape.
     */
    @ARPath("/market/setting/boll")
    ServiceRouter<Void> showBollSetting();

    @ARPath("/mine/setting")
    ServiceRouter<Void> showMineSetting();

    @ARPath("/market/setting/ema")
    ServiceRouter<Void> showEmaSetting();

    /**
     * Adds defaultSelectedTab as a String to the keys of showStockDetail, and adds NEW_TASK with
     * SINGLE_TOP, which showStockDetail lacks.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetailWithTab(@ARParam("position") int position,
                                               @ARParam("counterIds") ArrayList<String> counterIds,
                                               @ARParam("defaultSelectedTab") String defaultSelectedTab);

    @ARPath("/mine/watchlistSetting")
    ServiceRouter<Void> showWatchlistSetting();

    @ARPath("/fortune/all_function")
    ServiceRouter<Void> showFortuneAllFunction();

    /**
     * Sends two ints, type and loginType. showCheckPasswordToggleFinger and
     * showCheckPasswordByType reuse type on the same path with other companions.
     */
    @ARPath("/account/checkPassword")
    ServiceRouter<Void> showCheckPassword(@ARParam("type") int type, @ARParam("loginType") int loginType);

    @ARPath("/market/supply_chains")
    ServiceRouter<Void> showSupplyChains();

    /**
     * Mixes the shared RouteTable.url key with fundCounterId, forceControlRightBar and api. api is
     * a raw Class, so any class object can be passed, and nothing at compile time ties it to one
     * type.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithFundBar(@ARParam(RouteTable.url) String url, @ARParam("fundCounterId") String fundCounterId, @ARParam("forceControlRightBar") boolean forceControlRightBar, @ARParam("api") Class api);

    /**
     * The result is typed DialogFragment, so the caller gets a dialog object rather than a
     * launched screen.
     */
    @ARPath("/wealth/openAccountPreDialog")
    ServiceRouter<DialogFragment> getOpenAccountPreDialog();


    @ARPath("/settings/news_live")
    ServiceRouter<Void> showNewsLiveSettings();

    /**
     * Three Strings (counterId, name and currency) identify the counter whose overlay settings
     * open.
     */
    @ARPath("/stock/overlay_settings")
    ServiceRouter<Void> showOverlaySettings(@ARParam("counterId") String counterId,
                                            @ARParam("name") String name,
                                            @ARParam("currency") String currency);

    /**
     * tab and key are both Strings; this method sends no other keys.
     */
    @ARPath("/stock/liteList")
    ServiceRouter<Void> showStockLiteList(@ARParam("tab") String tab, @ARParam("key") String key);

    @ARPath("/news_single/voice_list")
    ServiceRouter<Void> showNewsVoiceList();

    /**
     * The result is a material BottomSheetDialogFragment. getStockChooseSheetSimple uses the same
     * path without select_edit, so that boolean is present only when this method is used.
     */
    @ARPath("/market/stock_choose")
    ServiceRouter<BottomSheetDialogFragment> getStockChooseSheet(@ARParam("switch_type") int switch_type, @ARParam("search_src") String search_src, @ARParam("select_edit") boolean select_edit);

    /**
     * showDolphinProfileSearch sends the same memberId and username keys, but to
     * /community/comment_dolphin_profile/search.
     */
    @ARPath("/community/comment_profile/search")
    ServiceRouter<Void> showCommentProfileSearch(@ARParam("memberId") String memberId,
                                                 @ARParam("username") String username);

    /**
     * group_id is a String here, unlike the int group_id of the notification and message routes.
     */
    @ARPath("/watchlist/hori_list")
    ServiceRouter<Void> showWatchlistHorizontal(@ARParam("group_id") String group_id);

    /**
     * The Java parameter id is sent under counterId. showNewsLiveStockListByType adds an int type
     * on the same path.
     */
    @ARPath("/news_live/stock/list")
    ServiceRouter<Void> showNewsLiveStockList(@ARParam("counterId") String id,@ARParam("stockName") String stockName);

    /**
     * The result is typed BaseBottomSheetDialogFragment. ApkVersion travels as an object under
     * apk_version, the same key showApkUpgrade uses on /account/apkUpgrade.
     */
    @ARPath("/account/apkUpgradeDialog")
    ServiceRouter<BaseBottomSheetDialogFragment> getApkUpgradeDialog(@ARParam("apk_version") ApkVersion apkVersion, @ARParam("enable_download_apk_silent") boolean enable_download_apk_silent);

    /**
     * Five Strings, ending with card_id. showIdentityCardInfoById also sends a card_id, but on a
     * different path.
     */
    @ARPath("/news_single/bind_bank_card_info")
    ServiceRouter<Void> showBindBankCardInfo(@ARParam("cardholder") String cardholder,
                                             @ARParam("identifyCard") String identifyCard,
                                             @ARParam("frontImgKey") String frontImgKey,
                                             @ARParam("backImgKey") String backImgKey,
                                             @ARParam("card_id") String card_id);

    /**
     * The widest of the verification-code methods, with nine keys. countryCode is an int while
     * mobile is a String, and otpCodeSent and isHalfLogin are booleans. isHalfLogin also appears
     * in showVerificationCodeMobile.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeFull(@ARParam("account") String account,
                                                 @ARParam("password") String password,
                                                 @ARParam("countryCode") int countryCode,
                                                 @ARParam("mobile") String mobile,
                                                 @ARParam("email") String email,
                                                 @ARParam("challenge") String challenge,
                                                 @ARParam("smsType") String smsType,
                                                 @ARParam("otpCodeSent") boolean otpCodeSent,
                                                 @ARParam("isHalfLogin") boolean isHalfLogin);

    @ARPath("/stock/detail/test_config")
    ServiceRouter<Void> showStockDetailTestConfig();

    /**
     * showVerifyEmailCipher uses the same path and type key but swaps email for email_cipher,
     * country_code and phone_cipher.
     */
    @ARPath("/mine/account/verify_email")
    ServiceRouter<Void> showVerifyEmail(@ARParam("type") String type, @ARParam("email") String email);

    /**
     * Sends an ArrayList of Stock objects under stocks. The result is typed DialogFragment.
     */
    @ARPath("/market/live_relative_stock_dialog")
    ServiceRouter<DialogFragment> getLiveRelativeStockDialog(@ARParam("stocks") ArrayList<Stock> stocks);

    @ARPath("/fund/revenues_details")
    ServiceRouter<Void> showFundRevenuesDetails(@ARParam("counter_id") String counterId);

    /**
     * type is an int. showBindPhoneFirstLogin adds the first_login_bind boolean on the same path.
     */
    @ARPath("/mine/bind_phone")
    ServiceRouter<Void> showBindPhone(@ARParam("type") int type);

    /**
     * Sends all three of container_id, hashtag_id and hashtag. showCommentContainerHashtagSubPage
     * adds subPage to these three.
     */
    @ARPath("/community/comment_container_hashtag")
    ServiceRouter<Void> showCommentContainerHashtag(@ARParam("container_id") String container_id,
                                                    @ARParam("hashtag_id") String hashtag_id,
                                                    @ARParam("hashtag") String hashtag);

    /**
     * showConceptBoard sends the same concept_id key, but to /market/conceptBoard.
     */
    @ARPath("/market/hotBoard")
    ServiceRouter<Void> showHotBoard(@ARParam("concept_id") String concept_id);

    /**
     * Five keys. extra_type and third_platform are ints, third_code is a String, and
     * first_login_bind and router_ignore_login are booleans. showSetPhoneFirstLogin sends only the
     * first two.
     */
    @ARPath("/mine/account/set_phone")
    ServiceRouter<Void> showSetPhone(@ARParam("extra_type") int extra_type, @ARParam("first_login_bind") boolean first_login_bind, @ARParam("third_platform") int third_platform,
                                     @ARParam("third_code") String third_code, @ARParam("router_ignore_login") boolean router_ignore_login);

    @ARPath("/market/setting/macd")
    ServiceRouter<Void> showMacdSetting();

    /**
     * Reuses the int type key of showCheckPassword and replaces loginType with the
     * needToggleFingerEvent boolean.
     */
    @ARPath("/account/checkPassword")
    ServiceRouter<Void> showCheckPasswordToggleFinger(@ARParam("type") int type, @ARParam("needToggleFingerEvent") boolean needToggleFingerEvent);

    /**
     * Yields a CommonStockService; no arguments are sent.
     */
    @ARPath("/market/service/commonStock")
    ServiceRouter<CommonStockService> getCommonStockService();

    /**
     * The key author_avatar_ulr is sent exactly as spelled, so the receiving side must read that
     * string. The result is typed DialogFragment.
     */
    @ARPath("/news_single/praise_dialog")
    ServiceRouter<DialogFragment> getNewsPraiseDialog(@ARParam("author_member_id") String author_member_id,
                                                      @ARParam("author_avatar_ulr") String author_avatar_ulr,
                                                      @ARParam("author_name") String author_name,
                                                      @ARParam("topic_id") String topic_id);

    @ARPath("/market/quoteChangeSetting")
    ServiceRouter<Void> showQuoteChangeSetting();

    /**
     * Sends nothing. showIdentityCardInfoById reaches the same path with card_id.
     */
    @ARPath("/news_single/identity_card_info")
    ServiceRouter<Void> showIdentityCardInfo();

    @ARPath("/stock/dividend_list")
    ServiceRouter<Void> showDividendList(@ARParam("id") String id);

    /**
     * Five String keys, startAt included. showTopicStockDetailSimple drops startAt, and
     * showTopicStockDetailFull adds article_id and trend.
     */
    @ARPath("/community/topic_stock_detail")
    ServiceRouter<Void> showTopicStockDetail(@ARParam("title") String title,
                                   @ARParam("targetType") String targetType,
                                   @ARParam("targetId") String targetId,
                                   @ARParam("counterId") String counterId,
                                   @ARParam("startAt") String startAt);

    /**
     * Yields a NewsService; no arguments are sent.
     */
    @ARPath("/news_single/service")
    ServiceRouter<NewsService> getNewsService();

    @ARPath("/mine/bind_phone")
    ServiceRouter<Void> showBindPhoneFirstLogin(@ARParam("type") int type, @ARParam("first_login_bind") boolean first_login_bind);

    /**
     * type is an int here, while several comment-fragment routes send type as a String. The page
     * form, showSolicitArticle, uses /community/comment_container_solicit_article.
     */
    @ARPath("/community/comment_container_solicit_article_fragment")
    ServiceRouter<Fragment> getSolicitArticleFragment(@ARParam("type") int type,
                                                      @ARParam("id") String id);

    @ARPath("/mine/user_feedback/list")
    ServiceRouter<Void> showUserFeedbackList();

    /**
     * Yields a LongPortService; no arguments are sent.
     */
    @ARPath("/longPort/service")
    ServiceRouter<LongPortService> getLongPortService();

    /**
     * Sends counterId and stockName like showNewsLiveStockList, plus an int type between them.
     */
    @ARPath("/news_live/stock/list")
    ServiceRouter<Void> showNewsLiveStockListByType(@ARParam("counterId") String counterId,@ARParam("type") int type,@ARParam("stockName") String stockName);

    /**
     * The parameter named counterIds is one String sent under comparison_counter_ids, not a list.
     * Any packing of several ids into it is up to the caller.
     */
    @ARPath("/stock/pk")
    ServiceRouter<Void> showStockPk(@ARParam("comparison_counter_ids") String counterIds);

    /**
     * Inserts concept_id between counter_ids and page. source still travels under page, as in
     * getCommentArticleFragment.
     */
    @ARPath("/community/comment_article_fragment")
    ServiceRouter<Fragment> getCommentArticleFragmentWithConcept(@ARParam("type") String type,
                                                                 @ARParam("slug") String slug,
                                                                 @ARParam("counter_ids") List<String> counterIds,
                                                                 @ARParam("concept_id") String concept_id,
                                                                 @ARParam("page") String source);

    /**
     * FundRecommendGridVo travels as an object, with title and classType as Strings.
     */
    @ARPath("/fund/all/list/container")
    ServiceRouter<Void> showFundAllListContainer(@ARParam("fundRecommendGridVo") FundRecommendGridVo fundRecommendGridVo,
                                                 @ARParam("title") String title,
                                                 @ARParam("classType") String classType);

    @ARPath("/news/event")
    ServiceRouter<Void> showNewsEvent(@ARParam("id") String id);

    /**
     * The only key is token, and the result is Void.
     */
    @ARPath("/web_login/submit")
    ServiceRouter<Void> submitWebLogin(@ARParam("token") String token);

    /**
     * CLEAR_TASK with NEW_TASK (0x10008000) empties the task before the main screen starts. tab is
     * sent as a String. showMainTabDefault uses the same flags without tab.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/app/main")
    ServiceRouter<Void> showMainTab(@ARParam("tab") String tab);

    /**
     * Yields an AccountService; no arguments are sent.
     */
    @ARPath("/account/service")
    ServiceRouter<AccountService> getAccountService();

    @ARPath("/community/message/social")
    ServiceRouter<Void> showSocialMessages();

    /**
     * date is sent as a String, so its format is set by the caller.
     */
    @ARPath("/market/hot_stock_move")
    ServiceRouter<Void> showHotStockMove(@ARParam("date") String date);

    @ARPath("/mine/account/follow_news_setting")
    ServiceRouter<Void> showFollowNewsSetting();

    /**
     * Adds a ShareContent object under share_info, next to url and api. showWebviewWithTitle sends
     * the same three plus title.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithShare(@ARParam(RouteTable.url) String url, @ARParam("api") Class api, @ARParam("share_info") ShareContent shareContent);

    @ARPath("/watchlist/stock_icon_setting")
    ServiceRouter<Void> showStockIconSetting();

    @ARPath("/stock/screener")
    ServiceRouter<Void> showStockScreener();


    /**
     * All four values are Strings, followTotal included.
     */
    @ARPath("/community/comment/follow_user_list")
    ServiceRouter<Void> showFollowUserList(@ARParam("memberType") String memberType,
                                           @ARParam("followType") String followType,
                                           @ARParam("followId") String followId,
                                           @ARParam("followTotal") String followTotal);

    /**
     * Pairs challenge and smsType with email. It sends no mobile or countryCode.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeByEmail(@ARParam("challenge") String challenge,
                                                    @ARParam("smsType") String smsType,
                                                    @ARParam("email") String email);

    @ARPath("/fortune/open_currency_fund_result")
    ServiceRouter<Void> showOpenCurrencyFundResult();

    /**
     * type is an int, while service and cameraType are Strings.
     */
    @ARPath("/account/PassportScan")
    ServiceRouter<Void> showPassportScan(@ARParam("type") int type, @ARParam("service") String service, @ARParam("cameraType") String cameraType);

    /**
     * Yields a WealthService; no arguments are sent.
     */
    @ARPath("/wealth/service")
    ServiceRouter<WealthService> getWealthService();

    /**
     * The smallest of the verification-code methods: only challenge and smsType.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeSimple(@ARParam("challenge") String challenge,@ARParam("smsType") String smsType);

    @ARPath("/market/setting/cci")
    ServiceRouter<Void> showCciSetting();

    /**
     * The value is the nested BindCardsEntity.BindCard type, sent under bind_card_info.
     */
    @ARPath("/news_single/withdraw_deposit")
    ServiceRouter<Void> showWithdrawDeposit(@ARParam("bind_card_info") BindCardsEntity.BindCard bindCard);

    @ARPath("/wealth/UT_hold_overview")
    ServiceRouter<Void> showUtHoldOverview();

    @ARPath("/market/setting")
    ServiceRouter<Void> showMarketSetting();

    /**
     * CLEAR_TASK with NEW_TASK (0x10008000), so the splash guide starts in an emptied task.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/splashGuide")
    ServiceRouter<Void> showSplashGuide();

    /**
     * is_attached is a boxed Boolean, so a caller can pass null, which a primitive boolean cannot
     * hold. showTradeOrderDetailFromOrder adds from_order_id to these five keys.
     */
    @ARPath("/trade/order_detail")
    ServiceRouter<Void> showTradeOrderDetail(@ARParam("id")String id,
                                             @ARParam("account_channel")String account_channel,
                                             @ARParam("org_id")String org_id,
                                             @ARParam("aaid")String aaid,
                                             @ARParam("is_attached")Boolean is_attached);

    /**
     * NEW_TASK alone. All five keys are Strings, undelivered included.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/fund/transactions_history")
    ServiceRouter<Void> showFundTransactionsHistory(@ARParam("counter_id") String counter_id, @ARParam("action") String action, @ARParam("status") String status,
                                                    @ARParam("currency") String currency, @ARParam("undelivered") String undelivered);

    /**
     * simple is a boolean; id is the only other key.
     */
    @ARPath("/community/sharelist/detail")
    ServiceRouter<Void> showSharelistDetail(@ARParam("id") String id, @ARParam("simple") boolean simple);

    /**
     * tab is an int, and the Java parameter counterId is sent as counter_id.
     */
    @ARPath("/stock/company_executives_list")
    ServiceRouter<Void> showCompanyExecutivesList(@ARParam("tab") int tab, @ARParam("counter_id")String counterId);

    /**
     * Three Strings. underlying_counter_id is sent as named.
     */
    @ARPath("/market/option/bigOrder")
    ServiceRouter<Void> showOptionBigOrder(@ARParam("code") String code,
                                           @ARParam("date") String date,
                                           @ARParam("underlying_counter_id") String underlying_counter_id);

    @ARPath("/market/setting/list/opengl")
    ServiceRouter<Void> showOpenglListSetting();

    /**
     * Path download2. The Java parameter fileName goes under name, with showOpenBtn and a
     * ShareContent under shareInfo. showBillDownloadWithName sends only url and name to this path,
     * and showBillDownloadSimple targets /fortune/bill/download.
     */
    @ARPath("/fortune/bill/download2")
    ServiceRouter<Void> showBillDownload(@ARParam(RouteTable.url) String url,@ARParam("name") String fileName,@ARParam("showOpenBtn") boolean showOpenBtn,@ARParam("shareInfo") ShareContent shareContent);

    /**
     * Adds the isShowCloseBtn boolean to the url key.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithCloseBtn(@ARParam(RouteTable.url) String url, @ARParam("isShowCloseBtn") boolean isShowCloseBtn);

    /**
     * The same three keys as showStockStyleAnalysisDetail (tab, counter_id, counter_name), on a
     * different path.
     */
    @ARPath("/market/stock_industry_score_detail")
    ServiceRouter<Void> showStockIndustryScoreDetail(@ARParam("tab") int tab, @ARParam("counter_id")String counterId, @ARParam("counter_name")String counterName);

    /**
     * Eight keys. The list of JsBridgeUrlPosition goes under urlPostions, as spelled, and
     * targetLinkInfo under target_link_info. showPositionPreviewNoLink sends only the first six.
     */
    @ARPath("/community/position_preview")
    ServiceRouter<Void> showPositionPreview(@ARParam("url") String url, @ARParam("photo_dir") String photo_dir, @ARParam("photos") ArrayList<String> photos, @ARParam("position") int position, @ARParam("actions") List<String> actions, @ARParam("showNavBar") boolean showNavBar, @ARParam("urlPostions") List<JsBridgeUrlPosition> urlPosition,@ARParam("target_link_info") String targetLinkInfo);

    /**
     * reason is the only key, a String.
     */
    @ARPath("/account/openResult")
    ServiceRouter<Void> showOpenResult(@ARParam("reason") String reason);

    /**
     * The result is typed Fragment; no arguments are sent.
     */
    @ARPath("/account/accountTab")
    ServiceRouter<Fragment> getAccountTab();


    /**
     * NEW_TASK alone, with no arguments.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/statement_setting")
    ServiceRouter<Void> showStatementSetting();

    /**
     * NEW_TASK with SINGLE_TOP. showTradeOrderListByType reaches the same path with the same flags
     * plus type, counter_id and stock_name.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/trade/order_list")
    ServiceRouter<Void> showTradeOrderList();

    /**
     * The same as showTopicStockDetail but without startAt.
     */
    @ARPath("/community/topic_stock_detail")
    ServiceRouter<Void> showTopicStockDetailSimple(@ARParam("title") String title,
                                                  @ARParam("targetType") String targetType,
                                                  @ARParam("targetId") String targetId,
                                                  @ARParam("counterId") String counterId);

    /**
     * Sends tabs as a String with no flags. showStockDetailWithTabsAndType sends the identical
     * three keys and differs only by adding NEW_TASK with SINGLE_TOP.
     */
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetailWithTabs(@ARParam("position") int position,
                                               @ARParam("counterIds") ArrayList<String> counterIds,
                                               @ARParam("tabs") String tabs);

    /**
     * container is a boolean and type an int, with id and hashtag as Strings. The result is typed
     * Fragment.
     */
    @ARPath("/community/comment_container_fragment")
    ServiceRouter<Fragment> getCommentContainerFragment(@ARParam("container") boolean container,
                                      @ARParam("type") int type,
                                      @ARParam("id") String id,
                                      @ARParam("hashtag") String hashtag);

    /**
     * The Java parameter is named Id but travels under the lower-case key id.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/fortune/currency_exchange/detail")
    ServiceRouter<Void> showCurrencyExchangeDetail(@ARParam("id") String Id);

    @ARPath("/fortune/open_currency_fund")
    ServiceRouter<Void> showOpenCurrencyFund();

    /**
     * NEW_TASK alone, with one String under cipherSecret.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/totp_generator")
    ServiceRouter<Void> showTotpGenerator(@ARParam("cipherSecret") String cipherSecret);

    /**
     * The same path as showIdentityCardInfo, with card_id added.
     */
    @ARPath("/news_single/identity_card_info")
    ServiceRouter<Void> showIdentityCardInfoById(@ARParam("card_id") String card_id);

    /**
     * Six keys: industryId and tabIndex are ints, and isIndustry is a boolean.
     * showIndustrialChainDetailShort sends only the first three.
     */
    @ARPath("/market/industrial_chain_detail")
    ServiceRouter<Void> showIndustrialChainDetail(@ARParam("industryId") int industryId,
                                                  @ARParam("industryName") String industryName,
                                                  @ARParam("isIndustry") boolean isIndustry,
                                                  @ARParam("counterId") String counterId,
                                                  @ARParam("counterName") String counterName,
                                                  @ARParam("tabIndex") int tabIndex);

    /**
     * sourceId is an int. showStockHorizontalWithType sends the same keys but adds NEW_TASK with
     * SINGLE_TOP.
     */
    @ARPath("/stock/detail/horizontal")
    ServiceRouter<Void> showStockHorizontal(@ARParam("counterId") String counterId, @ARParam("sourceId") int sourceId);

    /**
     * The result is typed DialogFragment, with no arguments.
     */
    @ARPath("/news_single/recharge_dialog")
    ServiceRouter<DialogFragment> getRechargeDialog();

    /**
     * The Java parameter tabKey is sent under initTagKey. showStockHotListMarket adds market on
     * the same path.
     */
    @ARPath("/market/stock_hot_list")
    ServiceRouter<Void> showStockHotList(@ARParam("counter_id") String counterId, @ARParam("initTagKey") String tabKey);

    /**
     * platform is an int and msg a String.
     */
    @ARPath("/mine/third_bound")
    ServiceRouter<Void> showThirdBound(@ARParam("msg") String msg, @ARParam("platform") int platform);

    /**
     * Sends nothing. showCurrencyExchangeWithResult reaches the same path with need_result and
     * target_currency.
     */
    @ARPath("/fortune/currency_exchange")
    ServiceRouter<Void> showCurrencyExchange();

    /**
     * parti_name and parti_number are Strings, sent with counter_id.
     */
    @ARPath("/market/brokerDailyInfo")
    ServiceRouter<Void> showBrokerDailyInfo(@ARParam("counter_id") String counterId, @ARParam("parti_name") String parti_name,@ARParam("parti_number") String parti_number);

    /**
     * country_code and bindType are ints. showPhoneBoundSimple sends the same keys except
     * first_login_bind.
     */
    @ARPath("/mine/phone_bound")
    ServiceRouter<Void> showPhoneBound(@ARParam("mobile") String mobile, @ARParam("country_code") int country_code, @ARParam("msg") String msg, @ARParam("bindType") int bindType, @ARParam("first_login_bind") boolean first_login_bind);

    /**
     * NEW_TASK with SINGLE_TOP, with no arguments.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/guide/updateUserInfo")
    ServiceRouter<Void> showUpdateUserInfo();

    /**
     * extra_params_json is a single String next to url. showWebviewWithExtraParams and
     * showWebviewWithTitleParams send the same key together with api.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithParams(@ARParam(RouteTable.url) String url, @ARParam("extra_params_json") String extra_params_json);


    /**
     * url, path and title are Strings. showPdfBean sends a PdfBean object under pdf on this same
     * path, and showPdfPreview sends these three keys to /common/pdf_pre.
     */
    @ARPath("/common/pdf")
    ServiceRouter<Void> showPdf(@ARParam(RouteTable.url) String url,@ARParam("path") String path,@ARParam("title") String title);


    /**
     * Sends only hashtag, the one key that showCommentContainerByHashtagId does not send.
     */
    @ARPath("/community/comment_container_hashtag")
    ServiceRouter<Void> showCommentContainerHashtagOnly(@ARParam("hashtag") String hashtag);

    /**
     * isCode is the only key, a boolean.
     */
    @ARPath("/account/phoneSelectCountry")
    ServiceRouter<Void> showPhoneSelectCountry(@ARParam("isCode") boolean isCode);

    /**
     * Sends the int type alone to the check-password path.
     */
    @ARPath("/account/checkPassword")
    ServiceRouter<Void> showCheckPasswordByType(@ARParam("type") int type);

    /**
     * The type is written fully qualified because it is not imported. The result is used as an
     * OrderService from that package.
     */
    @ARPath("/order/service")
    ServiceRouter<com.melritec.android.mdtrade.export.service.OrderService> getOrderService();

    /** The order page (RouterPaths.TradeOrderPaths.tradeOrder) changing a grid order. */
    @ARPath("/trade/order")
    ServiceRouter<Void> openModifyGridOrder(@ARParam("grid_order_id") String gridOrderId);

    /**
     * Also fully qualified for the same reason. It yields a TradelinkService.
     */
    @ARPath("/account/tradelink/service")
    ServiceRouter<com.melritec.android.mdaccount.export.router.TradelinkService> getTradelinkService();

    /** The login password asked again before the app is used (login verification). */
    @ARPath("/account/checkPassword")
    ServiceRouter<Void> verifyLoginPassword();

    /** Verifies the member's identity by ID card for the scene. */
    @ARPath("/account/verifyIdcard")
    ServiceRouter<Void> accountVerify(@ARParam("scene") int scene);

    /**
     * The same keys as showWebviewWithShare plus title.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithTitle(@ARParam(RouteTable.url) String url, @ARParam("api") Class api, @ARParam("share_info") ShareContent shareContent, @ARParam("title") String title);


    @ARPath("/market/setting/dmi")
    ServiceRouter<Void> showDmiSetting();

    @ARPath("/account/phoneLogin")
    ServiceRouter<Void> showPhoneLogin();

    /**
     * Sends only type. showVerifyMyPhoneMobile adds countryCode, mobile and mobile_cipher, and
     * showVerifyMyPhoneFrom adds from_where.
     */
    @ARPath("/account/veriMyPhone")
    ServiceRouter<Void> showVerifyMyPhone(@ARParam("type") String type);

    /**
     * country_code is a String here, while most routes send country codes as ints.
     */
    @ARPath("/mine/account/verify_email")
    ServiceRouter<Void> showVerifyEmailCipher(@ARParam("type") String type, @ARParam("email_cipher") String email_cipher, @ARParam("country_code") String country_code, @ARParam("phone_cipher") String phone_cipher);

    /**
     * A separate path from /common/webview that takes only url.
     */
    @ARPath("/common/webview_landscape")
    ServiceRouter<Void> showWebviewLandscape(@ARParam("url") String url);

    @ARPath("/stock/option_strategy_screener")
    ServiceRouter<Void> showOptionStrategyScreener(@ARParam("counter_id") String counterId);

    /**
     * The same keys as showStockDetail, but with NEW_TASK and SINGLE_TOP.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetailBasic(@ARParam("position") int position,
                                               @ARParam("counterIds") ArrayList<String> counterIds);


    /**
     * The same three String keys as showPdf, sent to /common/pdf_pre.
     */
    @ARPath("/common/pdf_pre")
    ServiceRouter<Void> showPdfPreview(@ARParam("url") String url, @ARParam("path") String path, @ARParam("title") String title);

    /**
     * NEW_TASK with CLEAR_TOP (0x14000000), sending only id. showTradeOrderDetailSimple sends the
     * same id with no flags.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
    @ARPath("/trade/order_detail")
    ServiceRouter<Void> showTradeOrderDetailById(@ARParam("id")String id);

    /**
     * Yields a FlutterService; no arguments are sent.
     */
    @ARPath("/flutter/service")
    ServiceRouter<FlutterService> getFlutterService();

    /**
     * tpl is an int. getCommentTopicStockFragment also sends an int tpl.
     */
    @ARPath("/market/stock_detail_setting")
    ServiceRouter<Void> showStockDetailSetting(@ARParam("tpl") int tpl);

    @ARPath("/debug/http_log_list")
    ServiceRouter<Void> showHttpLogList();

    /**
     * Six keys. secondTabIndex and thirdTabIndex are Strings, not ints.
     * showStockAnalysisWithDetail keeps tabList and defaultTabName and replaces the rest with one
     * StockDetail object.
     */
    @ARPath("/market/stock_analysis_container")
    ServiceRouter<Void> showStockAnalysisContainer(@ARParam("tabList") List<ContainerTabBean> tabList,
                                                   @ARParam("defaultTabName") String defaultTabName,
                                                   @ARParam("counterId") String counterId,
                                                   @ARParam("counterName") String counterName,
                                                   @ARParam("secondTabIndex") String secondTabIndex,
                                                   @ARParam("thirdTabIndex") String thirdTabIndex);

    /**
     * Three Strings, including exchange_amount.
     */
    @ARPath("/fund/manual/redemption")
    ServiceRouter<Void> showFundManualRedemption(@ARParam("fund_currency") String fund_currency, @ARParam("counter_id") String counterId, @ARParam("exchange_amount") String exchange_amount);

    /**
     * Sends only courseId. showCollegeCourseDetailComment adds the to_comment boolean.
     */
    @ARPath("/college/course/detail")
    ServiceRouter<Void> showCollegeCourseDetail(@ARParam("courseId") String courseId);

    @ARPath("/mine/message")
    ServiceRouter<Void> showMessages();

    @ARPath("/stock/warrants_list")
    ServiceRouter<Void> showWarrantsList(@ARParam("counter_id")String counterId);

    /**
     * Yields a StockGroupService; no arguments are sent.
     */
    @ARPath("/market/stock_group_service")
    ServiceRouter<StockGroupService> getStockGroupService();

    /**
     * SINGLE_TOP | NEW_TASK is written in the other order from showFundOrderDetail, but OR does
     * not depend on order, so it is the same 0x30000000. showTopicDetailBasic sends the same two
     * keys with no flags.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/community/topic_detail")
    ServiceRouter<Void> showTopicDetail(@ARParam("id") String id,
                                        @ARParam("from") String from);

    @ARPath("/market/setting/wmsr")
    ServiceRouter<Void> showWmsrSetting();

    /**
     * Sends the shared contentVia and sourceUrl keys with id. showNewsDetailWithRefer,
     * showNewsDetailScroll and showNewsDetailWithCounts each add their own extras after these
     * three.
     */
    @ARPath("/news/detail")
    ServiceRouter<Void> showNewsDetail(@ARParam("id") String id,
                                       @ARParam(RouteTable.contentVia) int content_via,
                                       @ARParam(RouteTable.sourceUrl) String source_url);

    /** The IPO subscription page of a counter. */
    @ARPath("/ipo/subscribe")
    ServiceRouter<Void> ipoSubscribe(@ARParam("counter_id") String counterId);

    /**
     * tab and market are both Strings.
     */
    @ARPath("/market/ipo")
    ServiceRouter<Void> showIpo(@ARParam("tab")String tab, @ARParam("market")String market);

    /**
     * Sends url, id, from and api. from is also the key name used on /community/topic_detail.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithApi(@ARParam(RouteTable.url) String url,@ARParam("id")String id,@ARParam("from")String from,@ARParam("api") Class api);

    /**
     * code, name and counter_id are all Strings.
     */
    @ARPath("/stock/industry_ranking")
    ServiceRouter<Void> showIndustryRanking(@ARParam("code")String code,@ARParam("name")String name,@ARParam("counter_id")String counterId);

    /**
     * NEW_TASK with SINGLE_TOP, with no arguments.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/sns/profile")
    ServiceRouter<Void> showSnsProfile();

    /**
     * disable_link and pad_funded are boxed Booleans, so null can be passed for either one. The
     * other four values are Strings, amount included.
     */
    @ARPath("/fortune/withdraw/result")
    ServiceRouter<Void> showWithdrawResult(@ARParam("record_id") String recordId,@ARParam("tip_time") String tipTime,@ARParam("currency") String currency,@ARParam("amount") String amount,@ARParam("disable_link") Boolean disable_link,@ARParam("pad_funded") Boolean pad_funded);

    @ARPath("/mine/message/group/list")
    ServiceRouter<Void> showMessageGroupList(@ARParam("group_id")int groupId, @ARParam("title")String title);

    /**
     * Yields a FollowService. getFollowAgentService on /market/service/follow_agent yields a
     * FollowAgentService.
     */
    @ARPath("/market/service/follow")
    ServiceRouter<FollowService> getFollowService();

    /**
     * NEW_TASK with SINGLE_TOP. showUtDividendRecords uses the same flags on /ut/dividend/records
     * with counter_id.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/ut/dividend/all/records")
    ServiceRouter<Void> showUtDividendAllRecords();

    /**
     * The Java parameter country_code is sent under countryCode, the same key the other
     * verification-code methods use. It also carries password and isHalfLogin.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeMobile(@ARParam("mobile") String mobile,
                                                   @ARParam("countryCode") int country_code,
                                                   @ARParam("challenge") String challenge,
                                                   @ARParam("smsType") String smsType,
                                                   @ARParam("password") String password,
                                                   @ARParam("isHalfLogin") boolean isHalfLogin);

    /**
     * The same three keys as showStockIndustryScoreDetail, on a different path.
     */
    @ARPath("/market/stock_style_analysis_detail")
    ServiceRouter<Void> showStockStyleAnalysisDetail(@ARParam("tab") int tab, @ARParam("counter_id")String counterId, @ARParam("counter_name")String counterName);

    @ARPath("/community/sharelist/followers")
    ServiceRouter<Void> showSharelistFollowers(@ARParam("id")String id);


    /**
     * NEW_TASK with SINGLE_TOP, with type, counter_id and stock_name all as Strings.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/trade/order_list")
    ServiceRouter<Void> showTradeOrderListByType(@ARParam("type") String type, @ARParam("counter_id") String counterId, @ARParam("stock_name") String stock_name);

    @ARPath("/market/financial_report_list")
    ServiceRouter<Void> showFinancialReportList(@ARParam("market") String market);

    /**
     * isSelf is the only key, a boolean.
     */
    @ARPath("/profile/index")
    ServiceRouter<Void> showProfileIndexSelf(@ARParam("isSelf") boolean isSelf);

    @ARPath("/account/testUserFragment")
    ServiceRouter<Void> showTestUserFragment();

    @ARPath("/market/supply_star_detail")
    ServiceRouter<Void> showSupplyStarDetail(@ARParam("counter_id") String counterId);

    /**
     * CLEAR_TASK with NEW_TASK, with no tab key, unlike showMainTab.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/app/main")
    ServiceRouter<Void> showMainTabDefault();

    @ARPath("/market/marketSortSetting")
    ServiceRouter<Void> showMarketSortSetting();

    /**
     * The result is typed Fragment, with no arguments.
     */
    @ARPath("/account/accountSideBarFragment")
    ServiceRouter<Fragment> getAccountSideBarFragment();

    /**
     * id is a String here, unlike the long id of showNewsLiveDetail on the same path.
     */
    @ARPath("/news_live/detail")
    ServiceRouter<Void> showNewsLiveDetailById(@ARParam("id") String id);

    @ARPath("/community/comment_circle_fragment")
    ServiceRouter<Fragment> getCommentCircleFragment();

    /**
     * counterId and stockName are Strings, the same pair used by showNewsLiveStockList.
     */
    @ARPath("/news/stockFlashNews")
    ServiceRouter<Void> showStockFlashNews(@ARParam("counterId") String counterId,@ARParam("stockName") String stockName);

    @ARPath("/college/course/chapter/detail")
    ServiceRouter<Void> showCollegeChapterDetail(@ARParam("chapterId") String chapterId);

    /**
     * The same keys as showPhoneBound except first_login_bind.
     */
    @ARPath("/mine/phone_bound")
    ServiceRouter<Void> showPhoneBoundSimple(@ARParam("mobile") String mobile, @ARParam("country_code") int country_code, @ARParam("msg") String msg, @ARParam("bindType") int bindType);

    @ARPath("/market/findTab")
    ServiceRouter<Fragment> getFindTab();

    /**
     * followingCount and followersCount are Strings, not numbers.
     */
    @ARPath("/profile/relationship")
    ServiceRouter<Void> showProfileRelationship(@ARParam("tab")String tab,@ARParam("title")String title,@ARParam("memberId")String memberId,@ARParam("followingCount")String followingCount,@ARParam("followersCount")String followersCount);

    @ARPath("/profile/collection")
    ServiceRouter<Void> showProfileCollection(@ARParam("collectionId")String collectionId);

    @ARPath("/trade/quick_deal_setting")
    ServiceRouter<Void> showQuickDealSetting();

    @ARPath("/mine/tradeMostUsedNumSetting")
    ServiceRouter<Void> showTradeMostUsedNumSetting();

    /**
     * Sends only type and slug to the article-fragment path.
     */
    @ARPath("/community/comment_article_fragment")
    ServiceRouter<Fragment> getCommentArticleFragmentSimple(@ARParam("type") String type,
                                                            @ARParam("slug") String slug);

    /**
     * CLEAR_TASK with NEW_TASK (0x10008000), so biometric login starts in an emptied task.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/biometricLogin")
    ServiceRouter<Void> showBiometricLogin();

    @ARPath("/account/testUser")
    ServiceRouter<Void> showTestUser();


    @ARPath("/market/setting/mavol")
    ServiceRouter<Void> showMavolSetting();

    /**
     * Three String keys. getCommentCommentFragmentSimple sends target_type and target_id without
     * target_name.
     */
    @ARPath("/community/comment_comment_fragment")
    ServiceRouter<Fragment> getCommentCommentFragment(@ARParam("target_type") String target_type, @ARParam("target_id") String target_id, @ARParam("target_name") String target_name);

    /**
     * The same three keys as showStockDetailWithTabs, plus NEW_TASK with SINGLE_TOP.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetailWithTabsAndType(@ARParam("position") int position,
                                                     @ARParam("counterIds") ArrayList<String> counterIds,
                                                     @ARParam("tabs") String tabs);

    /**
     * isFromStockDetail is a boolean, sent with counterId and stockName.
     */
    @ARPath("/account/StockPriceNotificationSetting")
    ServiceRouter<Void> showStockPriceNotificationSetting(@ARParam("counterId") String counterId,
                                                          @ARParam("stockName") String stockName,
                                                          @ARParam("isFromStockDetail") boolean isFromStockDetail);



    /**
     * Yields a MarketService; no arguments are sent.
     */
    @ARPath("/market/marketService")
    ServiceRouter<MarketService> getMarketService();

    /**
     * Sends url, api and extra_params_json.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithExtraParams(@ARParam(RouteTable.url) String url, @ARParam("api") Class api, @ARParam("extra_params_json")String extra_params_json);

    /**
     * keyword and actionType are Strings. showHashtagSearchKeyword sends keyword alone.
     */
    @ARPath("/hashtag/search")
    ServiceRouter<Void> showHashtagSearch(@ARParam("keyword")String keyword, @ARParam("actionType")String actionType);



    @ARPath("/market/stock_style_recommend_list")
    ServiceRouter<Void> showStockStyleRecommendList(@ARParam("counter_id") String counterId, @ARParam("counter_name")String counterName);

    @ARPath("/order/strategy_fragment")
    ServiceRouter<Fragment> getOrderStrategyFragment();

    /**
     * media is a boolean and id a String. The result is typed Fragment.
     */
    @ARPath("/community/comment_account_fragment")
    ServiceRouter<Fragment> getCommentAccountFragment(@ARParam("media") boolean media, @ARParam("id") String id);

    /**
     * NEW_TASK alone, with id.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/ipo/record/detail")
    ServiceRouter<Void> showIpoRecordDetail(@ARParam("id")String id);

    /**
     * NEW_TASK alone, targeting /fortune/bill/download rather than download2. fileName goes under
     * name.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/fortune/bill/download")
    ServiceRouter<Void> showBillDownloadSimple(@ARParam(RouteTable.url) String url, @ARParam("name") String fileName);

    /**
     * NEW_TASK with SINGLE_TOP, with no arguments.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/wealth/secondVerify")
    ServiceRouter<Void> showSecondVerify();

    @ARPath("/discovery/search-stocks")
    ServiceRouter<Void> showSearchStocks();

    @ARPath("/trade/order_query_setting")
    ServiceRouter<Void> showOrderQuerySetting();


    @ARPath("/college/item/index")
    ServiceRouter<Void> showCollegeItemIndex(@ARParam("slug") String slug);

    /**
     * The first six keys of showPositionPreview, without urlPostions and target_link_info.
     */
    @ARPath("/community/position_preview")
    ServiceRouter<Void> showPositionPreviewNoLink(@ARParam("url") String url, @ARParam("photo_dir") String photo_dir, @ARParam("photos") ArrayList<String> photos, @ARParam("position") int position, @ARParam("actions") List<String> actions, @ARParam("showNavBar") boolean showNavBar);

    @ARPath("/market/active_expiring_option")
    ServiceRouter<Void> showActiveExpiringOption();


    /**
     * Seven String keys. This is the only topic-stock-detail method that sends article_id and
     * trend.
     */
    @ARPath("/community/topic_stock_detail")
    ServiceRouter<Void> showTopicStockDetailFull(@ARParam("title") String title,
                                             @ARParam("targetType") String targetType,
                                             @ARParam("targetId") String targetId,
                                             @ARParam("article_id") String articleId,
                                             @ARParam("counterId") String counterId,
                                             @ARParam("startAt") String startAt,
                                             @ARParam("trend") String trend);

    @ARPath("/market/setting/cyc")
    ServiceRouter<Void> showCycSetting();

    /**
     * The sensitive boolean is sent alongside url and api.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewSensitive(@ARParam(RouteTable.url) String url, @ARParam("sensitive") boolean sensitive, @ARParam("api") Class api);

    /**
     * Adds edit and replyTo to the id and from keys of showTopicDetail, and sets no flags.
     */
    @ARPath("/community/topic_detail")
    ServiceRouter<Void> showTopicDetailEdit(@ARParam("id") String id,
                                            @ARParam("from") String from,
                                            @ARParam("edit") String edit,
                                            @ARParam("replyTo") String replyTo);

    /**
     * The key monery is sent as spelled. The result is typed Fragment.
     */
    @ARPath("/news/pay_dialog_fragment")
    ServiceRouter<Fragment>getNewsPayDialogFragment(@ARParam("monery") String monery,
                                                    @ARParam("topicId") String topicId,
                                                    @ARParam("orderType") String orderType);

    /**
     * mobile, countryCode as an int, challenge and smsType. showVerificationCodeCanModify adds
     * mobileCanModify to these four.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeSms(@ARParam("mobile") String mobile,
                                                   @ARParam("countryCode") int country_code,
                                                   @ARParam("challenge") String challenge,
                                                   @ARParam("smsType") String smsType);

    /**
     * count and limitCount are ints. The result is typed Fragment.
     */
    @ARPath("/market/choose_stock_financial_data_fragment")
    ServiceRouter<Fragment> getChooseStockFinancialDataFragment(@ARParam("counterId") String counterId,
                                                                                  @ARParam("stockName") String stockName,
                                                                                  @ARParam("count") int count,
                                                                                  @ARParam("limitCount") int limitCount);

    /**
     * isCircle selects the mode on /common/cropImage. The one-argument showCircleCropImage
     * overload goes to /mine/circleCropImage instead, and the number of arguments decides which
     * one Java calls.
     */
    @ARPath("/common/cropImage")
    ServiceRouter<Void> showCircleCropImage(@ARParam("path") String path, @ARParam("isCircle") boolean isCircle);

    /** The camera screen for a document (openType 0) or a face (1), answering the upload. */
    @ARPath("/common/document_capture")
    ServiceRouter<Void> documentCaptureRoute(@ARParam("open_type") int openType, @ARParam("slice_id") String sliceId, @ARParam("type") String type);

    @ARPath("/news_live/main")
    ServiceRouter<Void> showNewsLive();

    @ARPath("/community/social_index")
    ServiceRouter<Void> showSocialIndex();

    /**
     * aspectRatio is a boxed Float, so null can be passed. It is sent with path to the same
     * /common/cropImage path as the two-argument showCircleCropImage.
     */
    @ARPath("/common/cropImage")
    ServiceRouter<Void> showCropImage(@ARParam("path") String path,
                                      @ARParam("aspectRatio") Float aspectRatio);

    @ARPath("/fortune/close_currency_fund_result")
    ServiceRouter<Void> showCloseCurrencyFundResult();

    /**
     * SINGLE_TOP | NEW_TASK, again 0x30000000.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/DefaultAvatarSelect")
    ServiceRouter<Void> showDefaultAvatarSelect();

    /**
     * need_result is a boolean, and the Java parameter targetCurrency is sent as target_currency.
     */
    @ARPath("/fortune/currency_exchange")
    ServiceRouter<Void> showCurrencyExchangeWithResult(@ARParam("need_result") boolean need_result,@ARParam("target_currency")String targetCurrency);

    @ARPath("/market/setting/rsi")
    ServiceRouter<Void> showRsiSetting();

    /**
     * The Java parameter isQiyu is sent under is_qiyu_client, before url.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewQiyu(@ARParam("is_qiyu_client") boolean isQiyu, @ARParam(RouteTable.url) String url);

    /**
     * jsonParams is a single String, sent with position and counterIds under NEW_TASK with
     * SINGLE_TOP.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetailWithParams(@ARParam("position") int position,
                                                  @ARParam("counterIds") ArrayList<String> counterIds,
                                                  @ARParam("jsonParams") String jsonParams);

    /**
     * NEW_TASK with CLEAR_TOP (0x14000000), with counter_id and dealType.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
    @ARPath("/fund/deal")
    ServiceRouter<Void> showFundDeal(@ARParam("counter_id")String counterId, @ARParam("dealType")String dealType);


    @ARPath("/market/overview_chartSet")
    ServiceRouter<Void> showOverviewChartSet();

    @ARPath("/fortune/open_currency_fund/standard")
    ServiceRouter<Void> showOpenCurrencyFundStandard();


    /**
     * The one-argument overload of showCircleCropImage. It sends only path, to
     * /mine/circleCropImage.
     */
    @ARPath("/mine/circleCropImage")
    ServiceRouter<Void> showCircleCropImage(@ARParam("path") String path);

    /**
     * Unlike the other /stock/detail methods, this one sends a single id String instead of
     * counterIds. The Java parameter source goes under sourceId and tab_key goes under tabs.
     */
    @ARPath("/stock/detail")
    ServiceRouter<Void> showStockDetailById(@ARParam("position") int position,
                                            @ARParam("id") String id,
                                            @ARParam("sourceId") int source,
                                            @ARParam("tabs") String tab_key);

    /**
     * market, firstCategory and secondCategory are all Strings.
     */
    @ARPath("/market/rankList")
    ServiceRouter<Void> showRankList(@ARParam("market") String market,
                                     @ARParam("firstCategory") String firstCategory,
                                     @ARParam("secondCategory") String secondCategory);

    @ARPath("/market/quote/change")
    ServiceRouter<Void> showQuoteChange(@ARParam("defaultMarket") String defaultMarket);

    @ARPath("/community/sharelist_hot_list")
    ServiceRouter<Void> showSharelistHotList();

    /**
     * Adds the to_comment boolean to courseId.
     */
    @ARPath("/college/course/detail")
    ServiceRouter<Void> showCollegeCourseDetailComment(@ARParam("courseId") String courseId, @ARParam("to_comment") boolean toComment);

    @ARPath("/market/va/marketOverView")
    ServiceRouter<Void> showMarketOverview();

    @ARPath("/profile/portrait")
    ServiceRouter<Void> showProfilePortrait(@ARParam("memberId") String memberId);

    /**
     * Adds refer to the three keys of showNewsDetail.
     */
    @ARPath("/news/detail")
    ServiceRouter<Void> showNewsDetailWithRefer(@ARParam("id") String id,
                                       @ARParam(RouteTable.contentVia) int content_via,
                                       @ARParam(RouteTable.sourceUrl) String source_url,
                                       @ARParam("refer") String refer);

    @ARPath("/market/supply_big")
    ServiceRouter<Void> showSupplyBig();

    @ARPath("/wealth/select_country")
    ServiceRouter<Void> showWealthSelectCountry();

    /**
     * prev_price and lastDone are Strings, sent with counter_id, name and statusTag.
     */
    @ARPath("/stock/relatedStocks")
    ServiceRouter<Void> showRelatedStocks(@ARParam("counter_id") String counterId,@ARParam("name") String name,@ARParam("prev_price") String prevPrice,
                                          @ARParam("lastDone") String lastDone, @ARParam("statusTag") String statusTag);

    /**
     * target_type and target_id are Strings, the same pair getCommentCommentFragmentSimple sends.
     * The result is typed Fragment.
     */
    @ARPath("/community/comment_topic_concept_fragment")
    ServiceRouter<Fragment> getCommentTopicConceptFragment(@ARParam("target_type") String target_type, @ARParam("target_id") String target_id);

    /**
     * Sends only url and api.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithApiOnly(@ARParam(RouteTable.url) String url, @ARParam("api") Class api);

    /**
     * countryCode is an int, and mobile and mobile_cipher are both sent.
     */
    @ARPath("/account/veriMyPhone")
    ServiceRouter<Void> showVerifyMyPhoneMobile(@ARParam("type") String type, @ARParam("countryCode") int countryCode,
                                                @ARParam("mobile") String mobile, @ARParam("mobile_cipher") String mobile_cipher);

    /**
     * Adds first_login_bind, the int third_platform and third_code to the mobile, countryCode,
     * challenge and smsType keys.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeBindThird(@ARParam("mobile") String mobile,@ARParam("countryCode") int country_code,
                                                      @ARParam("challenge") String challenge,@ARParam("smsType") String smsType,
                                                      @ARParam("first_login_bind") boolean first_login_bind,@ARParam("third_platform") int third_platform
                                                      ,@ARParam("third_code") String third_code);

    /**
     * The Java parameter userId is sent under user_id.
     */
    @ARPath("/community/profile/collection_list")
    ServiceRouter<Void> showCollectionList(@ARParam("user_id") String userId);

    @ARPath("/hashtag/search")
    ServiceRouter<Void> showHashtagSearchKeyword(@ARParam("keyword")String keyword);

    /**
     * Adds to_comment to chapterId, like showCollegeCourseDetailComment does for courses.
     */
    @ARPath("/college/course/chapter/detail")
    ServiceRouter<Void> showCollegeChapterDetailComment(@ARParam("chapterId") String chapterId,@ARParam("to_comment") boolean toComment);

    /**
     * Adds the scrollToComment boolean to the three keys of showNewsDetail.
     */
    @ARPath("/news/detail")
    ServiceRouter<Void> showNewsDetailScroll(@ARParam("id") String id,
                                               @ARParam(RouteTable.contentVia) int content_via,
                                               @ARParam(RouteTable.sourceUrl) String source_url,
                                             @ARParam("scrollToComment") boolean scrollToComment);


    /**
     * NEW_TASK with SINGLE_TOP, with counter_id.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/ut/dividend/records")
    ServiceRouter<Void> showUtDividendRecords(@ARParam("counter_id") String counterId);

    @ARPath("/community/comment_dolphin_profile/search")
    ServiceRouter<Void> showDolphinProfileSearch(@ARParam("memberId") String memberId,
                                                 @ARParam("username") String username);


    @ARPath("/account/languageSetting")
    ServiceRouter<Void> showLanguageSetting();

    /**
     * aCounterId and hCounterId are separate Strings, with stockName.
     */
    @ARPath("/stock/ah/arbitrage/analyze")
    ServiceRouter<Void> showAhArbitrageAnalyze(@ARParam("aCounterId") String aCounterId,@ARParam("hCounterId") String hCounterId,
                                               @ARParam("stockName") String stockName);

    @ARPath("/market/setting/obv")
    ServiceRouter<Void> showObvSetting();

    /**
     * Sends the same ApkVersion key as getApkUpgradeDialog, but to /account/apkUpgrade, and
     * returns Void.
     */
    @ARPath("/account/apkUpgrade")
    ServiceRouter<Void> showApkUpgrade(@ARParam("apk_version") ApkVersion apkVersion);

    @ARPath("/community/default_gallery")
    ServiceRouter<Void> showDefaultGallery();

    @ARPath("/market/setting/ma")
    ServiceRouter<Void> showMaSetting();

    @ARPath("/market/chart/timelineSetting")
    ServiceRouter<Void> showTimelineSetting();

    /**
     * The result is typed Fragment, with no arguments.
     */
    @ARPath("/wealth/wealthTab")
    ServiceRouter<Fragment> getWealthTab();

    @ARPath("/settings/fortune_account")
    ServiceRouter<Void> showFortuneAccountSettings();

    /**
     * Sends the first three keys of showIndustrialChainDetail.
     */
    @ARPath("/market/industrial_chain_detail")
    ServiceRouter<Void> showIndustrialChainDetailShort(@ARParam("industryId") int industryId,
                                                  @ARParam("industryName") String industryName,
                                                  @ARParam("isIndustry") boolean isIndustry);

    @ARPath("/community/news_sub_hot_fragment")
    ServiceRouter<Fragment> getNewsSubHotFragment();

    @ARPath("/fortune/currency_fund")
    ServiceRouter<Void> showCurrencyFund();

    /**
     * from_where is an int, as in showVerificationCode.
     */
    @ARPath("/account/veriMyPhone")
    ServiceRouter<Void> showVerifyMyPhoneFrom(@ARParam("type") String type, @ARParam("from_where") int from_where);

    /**
     * market is a String and tab an int.
     */
    @ARPath("/fortune/wealth/child")
    ServiceRouter<Void> showWealthChild(@ARParam("market") String market,@ARParam("tab") int tab);


    /**
     * The result is typed Fragment, with no arguments.
     */
    @ARPath("/order/my_order")
    ServiceRouter<Fragment> getMyOrderFragment();

    /**
     * Adds from_order_id to the five keys of showTradeOrderDetail. is_attached stays a boxed
     * Boolean.
     */
    @ARPath("/trade/order_detail")
    ServiceRouter<Void> showTradeOrderDetailFromOrder(@ARParam("id")String id,
                                             @ARParam("account_channel")String account_channel,
                                             @ARParam("org_id")String org_id,
                                             @ARParam("aaid")String aaid,
                                             @ARParam("is_attached")Boolean is_attached,
                                                      @ARParam("from_order_id")String from_order_id);

    /**
     * The same keys as showTopicDetail, without its flags.
     */
    @ARPath("/community/topic_detail")
    ServiceRouter<Void> showTopicDetailBasic(@ARParam("id") String id,
                                        @ARParam("from") String from);

    /**
     * json_data is a single String, and isFromSmallWindow is a boolean that differs in name from
     * the showSmallWindow key in showNewsLiveDetail.
     */
    @ARPath("/news_live/detail")
    ServiceRouter<Void> showNewsLiveDetailJson(@ARParam("json_data") String json_data, @ARParam("isFromSmallWindow") boolean isFromSmallWindow);

    @ARPath("/market/all_function")
    ServiceRouter<Void> showMarketAllFunction();

    @ARPath("/market/setting/kdj")
    ServiceRouter<Void> showKdjSetting();

    @ARPath("/market/brokerDetailInfo")
    ServiceRouter<Void> showBrokerDetailInfo(@ARParam("counter_id") String counterId);

    /**
     * Sends one PdfBean object under pdf, in place of the url, path and title Strings of showPdf.
     */
    @ARPath("/common/pdf")
    ServiceRouter<Void> showPdfBean(@ARParam("pdf") PdfBean pdfBean);


    /**
     * Sends target_type and target_id without target_name.
     */
    @ARPath("/community/comment_comment_fragment")
    ServiceRouter<Fragment> getCommentCommentFragmentSimple(@ARParam("target_type") String target_type, @ARParam("target_id") String target_id);

    /**
     * CLEAR_TASK with NEW_TASK, like showWelcome, plus the waitGeeTestGetPhone boolean.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/account/welcome")
    ServiceRouter<Void> showWelcomeGeeTest(@ARParam("waitGeeTestGetPhone") boolean waitGeeTestGetPhone);


    @ARPath("/market/service/follow_agent")
    ServiceRouter<FollowAgentService> getFollowAgentService();

    /**
     * count is an int, sent with stock_name and counter_id.
     */
    @ARPath("/community/comment/stock_financail_data_choose")
    ServiceRouter<Void> showFinancialDataChoose(@ARParam("stock_name") String stockName,@ARParam("counter_id") String counterId,@ARParam("count") int count);

    /**
     * Sends only extra_type and first_login_bind to the set-phone path.
     */
    @ARPath("/mine/account/set_phone")
    ServiceRouter<Void> showSetPhoneFirstLogin(@ARParam("extra_type") int extra_type, @ARParam("first_login_bind") boolean first_login_bind);

    /**
     * The result is typed Fragment, with no arguments.
     */
    @ARPath("/news_live/index")
    ServiceRouter<Fragment> getNewsLiveIndex();

    @ARPath("/market/conceptBoard")
    ServiceRouter<Void> showConceptBoard(@ARParam("concept_id") String concept_id);

    /**
     * The page form of getSolicitArticleFragment. It sends only id.
     */
    @ARPath("/community/comment_container_solicit_article")
    ServiceRouter<Void> showSolicitArticle(@ARParam("id") String id);

    /**
     * The Java parameter id is sent under counter_id.
     */
    @ARPath("/stock/option_list")
    ServiceRouter<Void> showOptionList(@ARParam("counter_id") String id);


    @ARPath("/market/setting/bbi")
    ServiceRouter<Void> showBbiSetting();

    /**
     * The same keys as showStockHorizontal, with NEW_TASK and SINGLE_TOP added.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/stock/detail/horizontal")
    ServiceRouter<Void> showStockHorizontalWithType(@ARParam("counterId") String counterId, @ARParam("sourceId") int sourceId);


    /**
     * show_tfa_switch is a boolean, sent with challenge, smsType and password.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodePassword(@ARParam("challenge") String challenge,
                                                     @ARParam("smsType") String smsType,
                                                     @ARParam("password") String password,
                                                     @ARParam("show_tfa_switch") boolean show_tfa_switch);


    /**
     * Sends only id, with no flags, unlike showTradeOrderDetailById.
     */
    @ARPath("/trade/order_detail")
    ServiceRouter<Void> showTradeOrderDetailSimple(@ARParam("id")String id);

    /**
     * The result is typed Fragment, with no arguments.
     */
    @ARPath("/news_single/news_tab")
    ServiceRouter<Fragment> getNewsTabFragment();

    @ARPath("/market/chartSet")
    ServiceRouter<Void> showChartSet();

    @ARPath("/mine/tradeMostUsedAmountSetting")
    ServiceRouter<Void> showTradeMostUsedAmountSetting();


    /**
     * Sends only container_id.
     */
    @ARPath("/community/comment_container_hashtag")
    ServiceRouter<Void> showCommentContainerHashtagId(@ARParam("container_id") String container_id);


    /**
     * The same as getStockChooseSheet without select_edit.
     */
    @ARPath("/market/stock_choose")
    ServiceRouter<BottomSheetDialogFragment> getStockChooseSheetSimple(@ARParam("switch_type") int switch_type, @ARParam("search_src") String search_src);

    /**
     * index is an int, with counterId and kind as Strings.
     */
    @ARPath("/stock/supply_detail")
    ServiceRouter<Void> showSupplyDetail(@ARParam("counterId") String counterId, @ARParam("index") int index, @ARParam("kind") String kind);

    /**
     * Yields a UTService; no arguments are sent.
     */
    @ARPath("/wealth/utService")
    ServiceRouter<UTService> getUtService();

    /**
     * Adds market to the keys of showStockHotList. tabKey still goes under initTagKey.
     */
    @ARPath("/market/stock_hot_list")
    ServiceRouter<Void> showStockHotListMarket(@ARParam("counter_id") String counterId, @ARParam("initTagKey") String tabKey,@ARParam("market") String market);

    @ARPath("/market/chart/extendTimeSetting")
    ServiceRouter<Void> showExtendTimeSetting();

    /**
     * The Java parameter counterName is sent under stockName.
     */
    @ARPath("/market/stock_hold_fund_list")
    ServiceRouter<Void> showStockHoldFundList(@ARParam("counterId") String counterId, @ARParam("stockName") String counterName);

    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    @ARPath("/fortune/currency_fund/record")
    ServiceRouter<Void> showCurrencyFundRecord(@Nullable @ARParam("currency") String currency, @ARParam("counter_id") String counterId,@Nullable @ARParam("title") String title);

    /**
     * Adds subPage to the three keys of showCommentContainerHashtag.
     */
    @ARPath("/community/comment_container_hashtag")
    ServiceRouter<Void>  showCommentContainerHashtagSubPage(@ARParam("container_id") String container_id,
                                                            @ARParam("hashtag_id") String hashtag_id,
                                                            @ARParam("hashtag") String hashtag,
                                                            @ARParam("subPage") String subPage);

    /**
     * NEW_TASK with SINGLE_TOP, with no arguments.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/settings/hold_group")
    ServiceRouter<Void> showHoldGroupSettings();

    @ARPath("/market/chart/displayKlineSetting")
    ServiceRouter<Void> showDisplayKlineSetting();


    @ARPath("/mine/tradePreferenceSetting")
    ServiceRouter<Void> showTradePreferenceSetting();

    @ARPath("/market/supply_star_list")
    ServiceRouter<Void> showSupplyStarList();

    /**
     * The widest /news/detail method. It sends the three shared keys, scrollToComment, and three
     * int counts under the likeCount, commentCount and bookmarksCount constants.
     */
    @ARPath("/news/detail")
    ServiceRouter<Void> showNewsDetailWithCounts(@ARParam("id") String id,
                                       @ARParam(RouteTable.contentVia) int content_via,
                                       @ARParam(RouteTable.sourceUrl) String source_url,
                                                 @ARParam("scrollToComment")boolean scrollToComment,
                                                 @ARParam(RouteTable.likeCount)int likeCount,
                                                 @ARParam(RouteTable.commentCount)int commentCount,
                                                 @ARParam(RouteTable.bookmarksCount)int bookmarksCount);

    /**
     * counter_id is the only key.
     */
    @ARPath("/market/live_trading")
    ServiceRouter<Void> showLiveTrading(@ARParam("counter_id") String counterId);

    /**
     * tpl is an int, and first_kline_timestamp is a String. The result is typed Fragment.
     */
    @ARPath("/community/comment_topic_stock_fragment")
    ServiceRouter<Fragment> getCommentTopicStockFragment(@ARParam("counter_id") String counterId,
                                                   @ARParam("stock_name") String name,
                                                   @ARParam("tpl") int tpl,
                                                   @ARParam("first_kline_timestamp") String first_kline_timestamp);

    /**
     * market is the only key.
     */
    @ARPath("/discovery/stock_rank")
    ServiceRouter<Void> showStockRank(@ARParam("market") String market);

    /**
     * NEW_TASK with SINGLE_TOP, with no arguments.
     */
    @ARFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    @ARPath("/settings/fortune")
    ServiceRouter<Void> showFortuneSettings();

    /**
     * index is a String here, unlike the int index of showSupplyDetail.
     */
    @ARPath("/stock/financial_detail")
    ServiceRouter<Void> showFinancialDetail(@ARParam("id") String id,@ARParam("name") String name,@ARParam("index") String index);

    @ARPath("/mine/account/permission_entrance")
    ServiceRouter<Void> showPermissionEntrance();

    @ARPath("/discovery/topic_list")
    ServiceRouter<Void> showTopicList();

    /**
     * Swaps the counter and tab-index keys of showStockAnalysisContainer for one StockDetail
     * object under stockDetail.
     */
    @ARPath("/market/stock_analysis_container")
    ServiceRouter<Void> showStockAnalysisWithDetail(@ARParam("tabList") List<ContainerTabBean> tabList,
                                                     @ARParam("defaultTabName") String defaultTabName,
                                                     @ARParam("stockDetail") StockDetail stockDetail);

    /**
     * Adds the mobileCanModify boolean to the four keys of showVerificationCodeSms.
     */
    @ARPath("/account/verificationCode")
    ServiceRouter<Void> showVerificationCodeCanModify(@ARParam("mobile") String mobile,
                                                   @ARParam("countryCode") int country_code,
                                                   @ARParam("challenge") String challenge,
                                                   @ARParam("smsType") String smsType,
                                                      @ARParam("mobileCanModify") boolean mobileCanModify);

    /**
     * The result is typed Fragment, with no arguments.
     */
    @ARPath("/market/followTab")
    ServiceRouter<Fragment> getFollowTab();

    @ARPath("/community/view_history")
    ServiceRouter<Void> showViewHistory();

    /**
     * Sends url, title, api and extra_params_json together.
     */
    @ARPath("/common/webview")
    ServiceRouter<Void> showWebviewWithTitleParams(@ARParam(RouteTable.url) String url, @ARParam("title") String title,@ARParam("api") Class api, @ARParam("extra_params_json")String extra_params_json);

    /**
     * Sends url and name to download2, without showOpenBtn or shareInfo.
     */
    @ARPath("/fortune/bill/download2")
    ServiceRouter<Void> showBillDownloadWithName(@ARParam(RouteTable.url) String url, @ARParam("name") String fileName);


    /**
     * Two ColumnHeaders objects travel under key_column_headers and default_column_headers, with
     * title and key_preference as Strings.
     */
    @ARPath("/mine/account/header_setting")
    ServiceRouter<Void> showHeaderSetting(@ARParam("title") String title, @ARParam("key_column_headers") ColumnHeaders key_column_headers,@ARParam("default_column_headers") ColumnHeaders default_column_headers,@ARParam("key_preference") String key_preference);

    /**
     * id is the only key. showOpenglListSetting uses /market/setting/list/opengl with no
     * arguments.
     */
    @ARPath("/market/setting/opengl")
    ServiceRouter<Void> showOpenglSetting(@ARParam("id") String id);


    /**
     * A no-argument route to /app/change_host.
     */
    @ARPath("/app/change_host")
    ServiceRouter<Void> showChangeHost();

}
