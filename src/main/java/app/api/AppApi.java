/*
 * Declares the app's remote endpoints as methods of one interface, with no bodies. On each method,
 * the annotations give the HTTP verb and path. The parameter annotations name the request fields,
 * and the return type ApiCall<T> gives the expected response type. NetworkManager builds one
 * shared implementation from these declarations into the api field, so an endpoint is added by
 * declaring an annotated method and is called through that field. Several methods share a path and
 * differ only in the fields they send or in cache settings, so moving a path means checking each
 * twin. Responses declared as String or Object leave their shape to the caller.
 */
package app.api;

import androidx.annotation.NonNull;

import com.melritec.common.global.entity.AllStockBroker;
import com.melritec.common.global.entity.AppGuide;
import com.melritec.common.global.entity.AvailableWithdraw;
import com.melritec.common.global.entity.Banner;
import com.melritec.common.global.entity.BannerResultBean;
import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.global.entity.BookmarkEntity;
import com.melritec.common.global.entity.CheckTradableResult;
import com.melritec.common.global.entity.CommunityStatusSummary;
import com.melritec.common.global.entity.ConfigFileUrl;
import com.melritec.common.global.entity.CurrencyExchangeBean;
import com.melritec.common.global.entity.CurrencyExchangeList;
import com.melritec.common.global.entity.EventStep;
import com.melritec.common.global.entity.ExchangesRateResult;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.FeatureFlags;
import com.melritec.common.global.entity.GuideTaskConfigData;
import com.melritec.common.global.entity.InterestPointInfo;
import com.melritec.common.global.entity.LiveUnReadEntity;
import com.melritec.common.global.entity.MessageDevice;
import com.melritec.common.global.entity.MultiRate;
import com.melritec.common.global.entity.NewsLanguageConfig;
import com.melritec.common.global.entity.PublicCert;
import com.melritec.common.global.entity.QuoteAnnouncement;
import com.melritec.common.global.entity.SearchSignalData;
import com.melritec.common.global.entity.Security;
import com.melritec.common.global.entity.ShareCardConfigWrapper;
import com.melritec.common.global.entity.SocialUrlParseResult;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.global.entity.StockIndex;
import com.melritec.common.global.entity.StockStartWrap;
import com.melritec.common.global.entity.UploadImageParam;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.global.entity.WarrantConfigBean;
import com.melritec.common.global.entity.WarrantListBean;
import com.melritec.common.global.entity.WxSceneInfo;
import com.melritec.common.global.entity.re.ReMarketConfig;
import com.melritec.common.global.entity.re.ReQuoteConfig;
import com.melritec.common.global.entity.re.ReStockDetailProfile;
import com.melritec.common.global.entity.re.ReTradeToken;
import com.melritec.common.webview.offlinepkg.OfflinePackage;
import com.melritec.common.webview.offlinepkg.ProgressView;
import com.melritec.core.network.annotation.BaseUrl;
import com.melritec.core.network.annotation.CacheKeySuffix;
import com.melritec.core.network.annotation.Cacheable;
import com.melritec.core.network.annotation.DELETE;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.Headers;
import com.melritec.core.network.annotation.IsTrade;
import com.melritec.core.network.annotation.Multipart;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;
import com.melritec.core.network.annotation.ParamArray;
import com.melritec.core.network.annotation.ParamEncrypt;
import com.melritec.core.network.annotation.ParamMap;
import com.melritec.core.network.annotation.Path;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * app 接口类
 */
public interface AppApi {
    /**
     * Interface fields are implicitly public static final, so this one instance is created when
     * AppApi is first initialized, and all callers share it. It is used as
     * AppApi.api.someMethod(...), which yields an ApiCall rather than a finished response.
     */
    AppApi api = NetworkManager.getInstance().create(AppApi.class);

    /**
     * The last_updated argument is sent as given, so callers pass the marker of the broker list
     * they already hold.
     */
    @GET("/v1/quote/brokers")
    ApiCall<AllStockBroker> getStockBrokers(@Param("last_updated") String lastUpdated);

    /**
     * Each CurrencyExchangeBean in the list goes out as one element of the params array, so one
     * call estimates several conversions at once.
     */
    @POST("/v1/atm/calc/multi/estimate/exchange/amount")
    ApiCall<CurrencyExchangeList> estimateExchangeAmount(@ParamArray("params") List<CurrencyExchangeBean> param);

    /**
     * The symbCode argument is sent under the key counter_id, the same key most quote methods here
     * use.
     */
    @GET("/v1/gemini/newcode")
    ApiCall<Security> getNewCodeSecurity(@Param("counter_id") String symbCode);

    /**
     * market is a single string field, so each call asks for the indexes of one market.
     */
    @GET("/market/indexes")
    ApiCall<FPageResult<StockIndex>> getMarketIndexes(@Param("market") String market);

    /** The current quotes of the counters (QuoteDataCenter.requestQuotes). */
    @GET("/v1/quote/stocks")
    ApiCall<FPageResult<com.melritec.common.global.entity.Stock>> getQuotes(@com.melritec.core.network.annotation.ParamArray("counter_ids") String[] counterIds);

    /**
     * This POST takes no parameters, yet it returns a paged FPageResult of guides.
     */
    @POST("/app/guides")
    ApiCall<FPageResult<AppGuide>> getAppGuides();

    /**
     * limit is a primitive int, so it can't be left out, and a caller must always choose a count.
     */
    @GET("/v2/social/profile_featured")
    ApiCall<CommunityStatusSummary> getFeaturedCommunityStatus(@Param("limit") int limit);

    /**
     * cancel is a boxed Boolean, so the type allows null here, unlike the primitive cancel in
     * bookLive and likeNews. The target is named by the pair target_type and a numeric target_id.
     */
    @POST("/social/actions")
    ApiCall<BookmarkEntity> updateBookmark(@Param("action_type") String actionType, @Param("target_type") String targetType, @Param("target_id") long id, @Param("cancel") Boolean cancel);

    @GET("/v1/quote/config")
    @Deprecated
    ApiCall<ReQuoteConfig> getQuoteConfig();

    /**
     * The holidays come back as raw String text, not as a typed entity, so the caller parses them.
     */
    @GET("/v1/newmarket/op/holidays")
    ApiCall<String> getMarketHolidays();

    @POST("/v1/member/trade/refresh_token")
    ApiCall<ReTradeToken> refreshTradeToken(@Param("refresh_token") String refreshToken);

    @Cacheable(value = true, cacheValidity = 604800000L)
    @POST("/v1/featureflags")
    ApiCall<FeatureFlags> getFeatureFlags(@CacheKeySuffix("lb_cache_suffix") String key, @ParamArray("keys") String... keys);

    /**
     * This is the uncached twin of getFeatureFlags, for when a cached answer won't do.
     */
    @POST("/v1/featureflags")
    ApiCall<FeatureFlags> fetchFeatureFlags(@ParamArray("keys") String... keys);

    /**
     * hash_code is sent so the request can name the configuration version the caller already
     * holds.
     */
    @GET("/v2/quote/app_config")
    ApiCall<ReMarketConfig> getMarketConfig(@Param("hash_code") String hash_code);

    @GET("/v2/portfolio/getexchangerates")
    ApiCall<ExchangesRateResult> getExchangeRates();

    /**
     * This method has the same cacheValidity as getFeatureFlags, but its cache-key suffix is the
     * second argument. Its account_channels array comes first, bound to the parameter named key.
     */
    @Cacheable(value = true, cacheValidity = 604800000L)
    @POST("/v2/portfolio/platform/currency/list")
    ApiCall<String> getCurrencyList(@ParamArray("account_channels") String[] key, @CacheKeySuffix("lb_cache_suffix") String cacheKeySuffix);

    /**
     * Every field is a String, including the one bound to timestamp, which is the argument named
     * session_time. error_msg travels in the same request as the tracked data.
     */
    @POST("/bi/eventtracking/uploadmsg")
    ApiCall<Object> uploadEventTrackingMsg(@Param("platform") String platform, @Param("data") String data,
                                           @Param("session_id") String session_id, @Param("timestamp") String session_time,
                                           @Param("error_msg") String error_msg);

    /**
     * This is one of two methods with the fixed header x-from:appandroid; exchangeBridgeToken is
     * the other. Screen width, height and pixel ratio go as Strings, and both an ip and a local_ip
     * are sent.
     */
    @Headers("x-from:appandroid")
    @POST("/v1/popubomb/match_channel_info")
    ApiCall<Object> matchPopupChannel(@Param("pkg") String pkg, @Param("version") String version,
                                      @Param("model") String model, @Param("width") String width,
                                      @Param("height") String height, @Param("devicePixelRatio") String devicePixelRatio,
                                      @Param("ip") String ip, @Param("local_ip") String local_ip,
                                      @Param("platform") String platform, @Param("originalChannel") String originalChannel);

    /**
     * The base address comes from the url argument, and the {app} segment of the path is filled
     * from packageName.
     */
    @GET("/api/front/offline_package/{app}")
    ApiCall<ProgressView> getOfflinePackageInfo(@BaseUrl("url") String url, @Path("app") String packageName, @Param("env") String env);

    /**
     * This method uses the same url base and {app} segment as getOfflinePackageInfo, with {appId}
     * added. env is sent the same way in both.
     */
    @GET("/api/front/offline_package/{app}/{appId}")
    ApiCall<OfflinePackage> getOfflinePackageDetail(@BaseUrl("url") String url,
                                                    @Path("app") String packageName, @Path("appId") String appId,
                                                    @Param("env") String env);

    /**
     * The response is typed as a map from keys to Boolean flags.
     */
    @GET("/newmarket/va/config")
    ApiCall<Map<String, Boolean>> getVaConfig();

    @GET("/content/language")
    ApiCall<NewsLanguageConfig> getAllNewsLanguageConfig();

    /**
     * push_enable is an int, not a boolean, so the caller encodes the push state as a number.
     */
    @POST("/v6/message/devices")
    ApiCall<MessageDevice> registerMessageDevice(@Param("push_enable") int push_enable, @Param("device_id") String device_id);

    /**
     * The device id goes into the path, not into a field.
     */
    @DELETE("/v6/message/devices/{device_id}")
    ApiCall<String> unregisterMessageDevice(@Path("device_id") String device_id);

    /**
     * country_code is a String here, while sendSmsCode and sendMobileCode send it as an int. The
     * captcha argument is a map of maps sent under the single key captcha.
     */
    @POST("/v2/auth/send_code")
    ApiCall<Object> sendVerifyCode(@Param("verify_credentials") String verify_credentials, @Param("mobile") String userName, @Param("country_code") String area, @Param("type") String type, @Param("send_type") String send_type, @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * sendChangeEmailCode declares the same path and the same three fields, so both methods
     * produce identical requests.
     */
    @POST("/v1/account/email/send_code")
    ApiCall<Object> sendEmailCode(@Param("email") String email, @Param("type") String type,
                                  @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * sendEncryptedMobileCode declares the same path with the same fields and types.
     */
    @POST("/v1/account/sms/send_code")
    ApiCall<Object> sendSmsCode(@Param("mobile") String phone, @Param("type") String type, @Param("send_type") String send_type,
                                @Param("country_code") int countryCode, @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * This is the same request shape as sendSmsCode, but it posts to /v1/auth/send_code;
     * sendVerifyCode uses the /v2 path.
     */
    @POST("/v1/auth/send_code")
    ApiCall<Object> sendMobileCode(@Param("mobile") String mobile, @Param("type") String type,
                                   @Param("send_type") String send_type,
                                   @Param("country_code") int code,
                                   @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * The path is written without a leading slash, unlike most paths here.
     */
    @GET("v1/support/asset_tab_interest_point")
    ApiCall<InterestPointInfo> getInterestPoint(@Param("account_channel") String account_channel);

    /**
     * time is a long and is the only field sent.
     */
    @GET("/social/upload")
    ApiCall<UploadImageParam> getSocialUploadParam(@Param("time") long time);

    @POST("/social/parse_url")
    ApiCall<SocialUrlParseResult> parseSocialUrl(@Param("url") String url);

    /**
     * The host comes from the url argument, and the two tokens are sent together as appToken and
     * bridgeToken. The request carries the fixed x-from header.
     */
    @Headers("x-from:appandroid")
    @POST("/api/token")
    ApiCall<Object> exchangeBridgeToken(@BaseUrl("url") String url, @Param("appToken") String appToken, @Param("bridgeToken") String bridgeToken);

    @GET("/v1/config/for_app")
    @Cacheable(value = true, cacheValidity = 604800000L)
    ApiCall<String> getAppConfigByType(@Param("format") String format, @Param("type") String type);

    /**
     * The keys array names the configuration entries to return, and the response is typed as a
     * flat String-to-String map.
     */
    @POST("/v2/app/config")
    ApiCall<Map<String, String>> getAppConfig(@Param("platform") String platform, @ParamArray("keys") String[] keys);

    @GET("/v1/search/signal_codes")
    ApiCall<SearchSignalData> searchSignalCodes(@Param("name") String name);

    /**
     * getUploadUrlSimple requests the same path without prefix. Both send device_time_stamp as a
     * long.
     */
    @GET("/v1/file/upload_url")
    ApiCall<UploadUrl> getUploadUrl(@Param("service") String service, @Param("prefix") String prefix,
                                    @Param("content_type") String contentType, @Param("device_time_stamp") long time);

    @GET("/v1/file/upload_url")
    ApiCall<UploadUrl> getUploadUrlSimple(@Param("service") String service,
                                          @Param("content_type") String contentType, @Param("device_time_stamp") long time);

    /**
     * All five filters are Strings, so an absent filter is passed as whatever value the caller
     * chooses, such as null or an empty string.
     */
    @GET("/operation/banners")
    ApiCall<FPageResult<Banner>> getOperationBanners(
            @Param("types") String types,
            @Param("counter_tpl_id") String counterTplId,
            @Param("counter_market") String counterMarket,
            @Param("counter_id") String counterId,
            @Param("underlying_counter_id") String underlyingCounterId);

    /**
     * The banner id goes into the path, and the call uses DELETE.
     */
    @DELETE("/v1/app/banner/{id}")
    ApiCall<Object> deleteBanner(@Path("id") String id);

    /**
     * The live id fills the {id} path segment.
     */
    @GET("/lives/{id}/unread")
    ApiCall<LiveUnReadEntity> getLiveUnreadCount(@Path("id") String id);

    /** Books a live (a reminder at its start), or cancels the booking. */
    @POST("/v1/lives/{id}/book")
    ApiCall<Object> bookLive(@Path("id") String id, @Param("cancel") boolean cancel);

    /**
     * This method and getBannersByKeys post to the same path; this one sends no keys.
     */
    @POST("/v2/app/banners")
    ApiCall<BannerResultBean> getAppBanners();

    /**
     * keyIds is sent under keys, which narrows the request that getAppBanners makes with no
     * fields.
     */
    @POST("/v2/app/banners")
    ApiCall<BannerResultBean> getBannersByKeys(@ParamArray("keys") String[] keyIds);

    /**
     * The host comes from url, and logs is sent as one String with the member and a start and end
     * time as longs.
     */
    @POST("/file/logs")
    ApiCall<Object> uploadLogs(@BaseUrl("url") String url, @Param("logs") String logs, @Param("member") String member, @Param("start_time") long start_time, @Param("end_time") long end_time);

    @POST("/file/upload")
    @Multipart
    ApiCall<Object> uploadFile(@BaseUrl("url") String url, @Param("file") File file, @Param("member") String member, @Param("start_time") long start_time, @Param("end_time") long end_time);

    /**
     * cacheValidity 2592000000 is 30/7 times the 604800000 that the other cached methods here use,
     * so this entry lasts longest.
     */
    @GET("/v3/stock-info/profile_quote")
    @Cacheable(value = true, cacheValidity = 2592000000L)
    ApiCall<ReStockDetailProfile> getStockProfileQuote(@Param("counter_id") String counterId);

    @GET("/support/topic_url")
    ApiCall<Map<String, String>> getSupportTopicUrl();

    @GET
    ApiCall<Object> fetchUrl(@BaseUrl("url") String url);

    /**
     * The html, from and to fields travel in the request, and the result comes back as a raw
     * String.
     */
    @POST("/translate/html")
    ApiCall<String> translateHtml(@Param("html") String html, @Param("from") String from, @Param("to") String to);

    /**
     * getLoginCaptcha takes the same type field on the /v1 path. Both answer with a String map.
     */
    @GET("/v2/auth/captcha")
    ApiCall<Map<String, String>> getAuthCaptcha(@Param("type") String type);

    @GET("/v1/auth/captcha")
    ApiCall<Map<String, String>> getLoginCaptcha(@Param("type") String type);

    /**
     * target_id is a String here, while updateBookmark sends a long.
     */
    @POST("/v1/social/share")
    ApiCall<Object> shareSocialTarget(@Param("target_type") String targetType, @Param("target_id") String targetId);

    @GET("/v3/quote/stock/detail")
    ApiCall<StockDetail> getStockDetail(@Param("counter_id") String counterId);

    /**
     * The device identifier bound to android_id is the parameter named deviceId, sent alongside
     * oaid and imei.
     */
    @POST("/v1/ad/device-activities")
    ApiCall<Object> reportAdDeviceActivity(@Param("oaid") String oaid, @Param("imei") String imei, @Param("android_id") String deviceId);

    /**
     * kinds is a single int, so it carries whatever combined value the caller builds.
     */
    @GET("/v1/support/share_card_configs")
    ApiCall<ShareCardConfigWrapper> getShareCardConfigs(@Param("kinds") int kinds);

    /**
     * counter_ids is one String here, while getQuotes sends an array, so the caller joins the ids
     * itself.
     */
    @POST("/v2/watchlist/stock/stars")
    ApiCall<StockStartWrap> getWatchlistStars(@Param("counter_ids") String counterIdList);

    /**
     * Both flags are primitive booleans and are always sent.
     */
    @GET("/v2/popup/startup")
    ApiCall<EventStep> getStartupPopup(@Param("is_hot_start") boolean is_hot_start,
                                       @Param("enable_kind3") boolean enable_kind3);

    /**
     * The meta map is sent under a single key, meta.
     */
    @POST("/v1/popup/startup/read")
    ApiCall<Object> markPopupRead(@ParamMap("meta") Map<String, String> meta);

    /**
     * The popup id fills {id}. enable_kind3 matches the flag sent by getStartupPopup.
     */
    @GET("/v1/popup/for_pull/{id}")
    ApiCall<EventStep> getPullPopup(@Path("id") String popups_id, @Param("enable_kind3") boolean enable_kind3);

    /**
     * The answers go as a String map under items, and type is sent beside them.
     */
    @POST("/v1/record/questionnaire")
    ApiCall<Object> submitQuestionnaire(
            @Param("type") String type,
            @ParamMap("items") Map<String, String> submitParams);

    /**
     * The config id fills {id}. sendWechatSubscribeMsg uses the same path base.
     */
    @GET("wechat_redirect_configs/{id}/info")
    ApiCall<WxSceneInfo> getWechatSceneInfo(@Path("id") String configId);

    @GET("/v1/announcements")
    ApiCall<FPageResult<QuoteAnnouncement>> getQuoteAnnouncements();

    /**
     * open_id is the only field besides the config id in the path.
     */
    @POST("wechat_redirect_configs/{id}/send_subscribe_msg")
    ApiCall<Object> sendWechatSubscribeMsg(@Path("id") String configId, @Param("open_id") String openId);

    /** A news article (JSON of mdcomment's Article, with the reader's liked and bookmarked). */
    @GET("/v1/news/detail")
    ApiCall<String> getNewsDetail(@Param("id") String id);

    /** A news item's recording read aloud (JSON of libnews' NewsSpeech: url, duration, title_duration; path assumed). */
    @GET("/v1/news/speech")
    ApiCall<String> getNewsSpeech(@Param("id") String id);

    /** Likes the article (cancel: takes the like away); answers the article. */
    @POST("/v1/news/like")
    ApiCall<String> likeNews(@Param("id") String id, @Param("cancel") boolean cancel);

    /** News about a security (or any of several, comma separated; all news without), newest first: {"list": [...], "has_more": bool}. */
    @GET("/v1/news/list")
    ApiCall<String> getNewsList(@Param("counter_id") String counterId, @Param("page") int page, @Param("size") int size);

    /** The lives about any of these securities (comma separated): {"list": [...]}. */
    @GET("/v1/lives/list")
    ApiCall<String> getLiveList(@Param("counter_id") String counterIds);

    /** The comments of a news article: {"list": [...]}. */
    @GET("/v1/news/comments")
    ApiCall<String> getNewsComments(@Param("id") String id);

    /**
     * The post id fills {id}, and the error type is an int beside a free-text error.
     */
    @POST("/news/posts/{id}/error")
    ApiCall<Object> reportNewsPostError(@Path("id") String postId, @Param("type") int type, @Param("error") String error);

    @GET("/v1/member/trade/check_token")
    @IsTrade(true)
    ApiCall<Object> checkTradeToken();

    /**
     * checksum is the only field and goes as a String.
     */
    @GET("/v1/domain/cert/public")
    ApiCall<PublicCert> getPublicCert(@Param("checksum") String checksum);

    @GET("/ut/withdraw/cash")
    @IsTrade(true)
    ApiCall<AvailableWithdraw> getAvailableWithdraw(@Param("currency") @NonNull String symbol, @Param("counter_id") String counterId);

    /** Guessed path (declared nowhere): a trade token for the trade password and a second-factor code; source names the asking page. */
    @POST("/v3/member/trade/auth_code")
    ApiCall<ReTradeToken> requestTradeToken(@ParamEncrypt("trade_password") String tradePassword,
                                            @Param("code") String code,
                                            @Param("source") String source);

    @POST("/v3/member/trade/auth")
    ApiCall<ReTradeToken> authTrade(@ParamEncrypt("trade_password") String pwd, @Param("type") String type, @Param("android_device_tag") String androidDeviceTag);

    @GET("/v1/auth/logout")
    ApiCall<Object> logout();

    /**
     * The afs_code argument is sent under the key account_channel, the same key getInterestPoint
     * uses.
     */
    @GET("/v1/config/file_url")
    ApiCall<FPageResult<ConfigFileUrl>> getConfigFileUrls(@Param("types") String types, @Param("format") String format, @Param("account_channel") String afs_code, @Param("org_id") String org_id);

    /**
     * year and month are primitive ints, and the result is raw String text.
     */
    @POST("/v1/gemini/bond_yield_rate")
    ApiCall<String> getBondYieldRate(@Param("year") int year, @Param("month") int month);

    /**
     * entity_code is the only field in this request.
     */
    @GET("/v1/pay/cards")
    ApiCall<BindCardsEntity> getBindCards(@Param("entity_code") String entityCode);

    /** Binds a bank card (bank_no) to the holder (name, id number cert_no), checked with the SMS code sent to the mobile; the id card images by their upload keys. */
    @POST("/v1/pay/cards")
    ApiCall<BindCardsEntity.BindCard> bindBankCard(@Param("mobile") String mobile, @Param("country_code") int countryCode,
                                                   @Param("bank_no") String bankNo, @Param("name") String name,
                                                   @Param("cert_no") String certNo, @Param("code") String code, @Param("front_img_key") String frontImgKey,
                                                   @Param("back_img_key") String backImgKey);

    /** Replaces the bound card card_id with another, checked as bindBankCard. */
    @POST("/v1/pay/cards/{card_id}")
    ApiCall<BindCardsEntity.BindCard> changeBankCard(@Path("card_id") String cardId, @Param("mobile") String mobile,
                                                     @Param("country_code") int countryCode, @Param("bank_no") String bankNo,
                                                     @Param("name") String name, @Param("cert_no") String certNo,
                                                     @Param("code") String code,
                                                     @Param("front_img_key") String frontImgKey, @Param("back_img_key") String backImgKey);

    /**
     * This POST takes no parameters and answers with a typed MultiRate.
     */
    @POST("/v1/gemini/multi-rate")
    ApiCall<MultiRate> getMultiRate();

    @POST("/v1/qiyu/token")
    ApiCall<String> getQiyuToken();

    /**
     * sort_offset and sort_count are Strings, not ints. Filters go as a map under filter_keys, and
     * the columns wanted go as the return_keys array.
     */
    @POST("/newmarket/warrant/filter/lists")
    ApiCall<WarrantListBean> getWarrantList(
            @Param("counter_id") String counterId,
            @Param("sort_by") String sortBy,
            @Param("sort_order") String sortOrder,
            @Param("sort_offset") String sortOffset,
            @Param("sort_count") String sortCount,
            @ParamMap("filter_keys") Map<String, String> filterKeys,
            @ParamArray("return_keys") String[] returnKeys);


    @GET("/newmarket/warrant/filter/config")
    ApiCall<WarrantConfigBean> getWarrantFilterConfig();

    /**
     * getWebsocketOtp uses a different path, and both answer with a String map.
     */
    @GET("/v1/socket/otp")
    ApiCall<Map<String, String>> getSocketOtp();

    @GET("/v1/websocket/otp")
    ApiCall<Map<String, String>> getWebsocketOtp();

    /**
     * order_id and order_id_str are both sent, so the caller fills both forms of the id. afsCode
     * is sent as account_channel.
     */
    @POST("/v2/orders/withdraw")
    @IsTrade(true)
    ApiCall<Object> cancelOrder(@Param("order_id") String orderId, @Param("order_id_str") String orderIdStr,
                                @Param("account_channel") String afsCode, @Param("org_id") String org_id, @Param("aaid") String aaid);

    /**
     * This method takes the same account fields as cancelOrder but has no order_id_str.
     */
    @POST("/v1/attached_order/cancel")
    @IsTrade(true)
    ApiCall<Object> cancelAttachedOrder(@Param("order_id") String orderId,
                                        @Param("account_channel") String afsCode,
                                        @Param("org_id") String org_id,
                                        @Param("aaid") String aaid);

    /**
     * This is a parameterless fetch whose result is typed as a flat String map.
     */
    @GET("/v1/app/tenant_config")
    ApiCall<Map<String, String>> getTenantConfig();

    /**
     * The symbol argument is sent as counter_id.
     */
    @GET("/v5/orders/tradable")
    ApiCall<CheckTradableResult> checkOrderTradable(@Param("counter_id") String symbol);

    @GET("/social/task_config")
    ApiCall<GuideTaskConfigData> getGuideTaskConfig();

    /**
     * properties is sent as a String map beside event_name.
     */
    @POST("/v1/task-system/client_event_track")
    ApiCall<Object> trackClientEvent(
            @Param("event_name") String eventName,
            @ParamMap("properties") Map<String, String> properties);

    /**
     * focus is a primitive boolean, so a single method both adds and removes the focus.
     */
    @POST("/news/topic_focus")
    ApiCall<Object> addNewsTopicFocus(@Param("topic_id") String topic_id, @Param("focus") boolean focus);

    /** A module's remote config: {"config": the groups asked for, as JSON text}. */
    @GET("/v1/config/remote")
    ApiCall<Map<String, String>> getRemoteConfig(@Param("module") String module, @ParamArray("groups") String... groups);

    /**
     * platformCode is sent as build and org as channel. bit is an int.
     */
    @POST("/v2/app/build_version")
    ApiCall<String> getBuildVersion(@Param("build") String platformCode, @Param("channel") String org, @Param("bit") int bit);

    @GET("/app/accesspoints")
    ApiCall<String> getAccessPoints();

    /**
     * megliveData is sent as meglive_data and bizToken as biz_token.
     */
    @POST("/v1/account/facepp/app_verify")
    ApiCall<Object> verifyFacePp(@Param("meglive_data") String megliveData, @Param("biz_token") String bizToken);

    // The code page's sends (VerificationCodePresenter): declared nowhere in the sources, paths guessed.

    @POST("/v1/account/email/send_code")
    ApiCall<Object> sendChangeEmailCode(@Param("email") String email, @Param("type") String type,
                                        @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * This is the only sender here that takes a uc_token. Like sendVerifyCode, its country_code is
     * a String.
     */
    @POST("/v1/auth/security/send_code")
    ApiCall<Object> sendSecurityCode(@Param("uc_token") String ucToken, @Param("mobile") String mobile,
                                     @Param("country_code") String countryCode, @Param("type") String type,
                                     @Param("send_type") String sendType,
                                     @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * This method has the same path, fields and types as sendSmsCode, so both produce the same
     * request.
     */
    @POST("/v1/account/sms/send_code")
    ApiCall<Object> sendEncryptedMobileCode(@Param("mobile") String mobile, @Param("type") String type,
                                            @Param("send_type") String sendType, @Param("country_code") int countryCode,
                                            @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

}
