/*
 * Declares the account module's remote endpoints as annotated interface methods. The method
 * annotation gives the HTTP verb and path, and each parameter annotation gives the request field
 * that argument fills. One shared instance, built from this interface by NetworkManager's create,
 * is what callers use, and each call returns an ApiCall typed to the entity the reply is read
 * into. The endpoints cover login and guest flows, login and trade passwords, two-factor and code
 * checks, mobile and email changes, third-party binding, price alerts, the message inbox, devices,
 * settings and the novice guide. Several methods share one path and differ only in the fields they
 * send, so the method chosen decides the request body, not the path.
 */
package account.api;

import com.melritec.android.mdaccount.export.entity.NotifyDataGroup;
import com.melritec.account.mvp.model.entity.AccountMineTaskInfo;
import com.melritec.account.mvp.model.entity.AccountRightInfo;
import com.melritec.account.mvp.model.entity.AccountSettingInfo;
import com.melritec.account.mvp.model.entity.AccountStatementEntity;
import com.melritec.account.mvp.model.entity.AgreementInfo;
import com.melritec.account.mvp.model.entity.AlipayCode;
import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.model.entity.DevicesList;
import com.melritec.account.mvp.model.entity.EventNewsBean;
import com.melritec.account.mvp.model.entity.InterestTagInfo;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.model.entity.MineAppendInfo;
import com.melritec.account.mvp.model.entity.MsgNeedSettingBean;
import com.melritec.account.mvp.model.entity.MyTabInfo;
import com.melritec.account.mvp.model.entity.NotificationGroup;
import com.melritec.account.mvp.model.entity.NotifycationGroupSettingEntry;
import com.melritec.account.mvp.model.entity.NoviceInfo;
import com.melritec.account.mvp.model.entity.OneLoginBindErrorData;
import com.melritec.account.mvp.model.entity.OptionAlertSetting;
import com.melritec.account.mvp.model.entity.ParseIPInfo;
import com.melritec.account.mvp.model.entity.SettingNewInfo;
import com.melritec.account.mvp.model.entity.StatementLangWrapper;
import com.melritec.account.mvp.model.entity.StockAndColInfo;
import com.melritec.account.mvp.model.entity.StockPriceParam;
import com.melritec.account.mvp.model.entity.SupportManagerInfo;
import com.melritec.account.mvp.model.entity.ThirdList;
import com.melritec.account.mvp.model.entity.re.RePriceNotifyConfigList;
import com.melritec.account.mvp.model.entity.re.ReRefreshToken;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.core.network.annotation.CacheKeySuffix;
import com.melritec.core.network.annotation.Cacheable;
import com.melritec.core.network.annotation.DELETE;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.IsTrade;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.PUT;
import com.melritec.core.network.annotation.Param;
import com.melritec.core.network.annotation.ParamArray;
import com.melritec.core.network.annotation.ParamEncrypt;
import com.melritec.core.network.annotation.ParamMap;
import com.melritec.core.network.annotation.Path;
import com.melritec.core.network.annotation.SpecialParam;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;

import java.util.List;
import java.util.Map;
import social.BlacklistResult;

/**
 * The methods hold no logic; each request is described entirely by its annotations. Changing a
 * path string or an annotation value changes what is sent. Renaming a Java method or parameter
 * leaves the paths and field keys written in the annotations as they are.
 */
public interface AccountApi {

    /**
     * These paths are compile-time constants, which is what lets them appear as annotation values.
     * Reading one does not initialize the interface, so it does not build the api instance. Most
     * of them are named by two methods each, which post different field sets to the same path.
     */
    String mobileLoginPath = "/v2/auth/mobile_login";
    String resetPasswordPath = "/v1/auth/reset_password";
    String checkMobilePath = "/v1/auth/check_mobile";
    String bindMobilePath = "/v1/member/bind_mobile";
    String forgetPasswordPath = "/v1/member/trade/forget_password";
    String guestBindMobilePath = "/v2/auth/guest/bind_mobile";

    /**
     * Interface fields are implicitly public, static and final. This one is created once, when the
     * interface is first initialized through this non-constant field, and is then shared by every
     * caller. All requests declared below are issued through it.
     */
    AccountApi api = NetworkManager.getInstance().create(AccountApi.class);

    /**
     * Sends no mobile number or code, only the captcha map, device info and invite codes.
     * loginWithMobileCode posts to the same path and adds mobile, country_code and code. The
     * captcha map nests one level, mapping a key to its own field map; every captcha parameter in
     * this interface uses that type.
     */
    @POST(mobileLoginPath)
    ApiCall<Login> loginWithMobile(@ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                   @ParamMap("device_info") Map<String, String> deviceInfo,
                                   @Param("custom_invite_code") String customInviteCode,
                                   @Param("invite_code") String inviteCode);

    /**
     * country_code is an int here but a String in sendSmsCode, changeEmail, loginByBindPhone and
     * bindThirdPlatform. Callers must pass the type each method declares, even though the field
     * key is the same.
     */
    @POST(mobileLoginPath)
    ApiCall<Login> loginWithMobileCode(@Param("mobile") String mobile,
                                       @Param("country_code") int countryCode,
                                       @Param("code") String code,
                                       @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                       @ParamMap("device_info") Map<String, String> deviceInfo,
                                       @Param("custom_invite_code") String customInviteCode,
                                       @Param("invite_code") String inviteCode);

    /**
     * Posts the number, its country code, the code and a type string to checkMobilePath, and reads
     * the reply as a Login. checkMobileCaptcha posts to the same path with only the captcha.
     */
    @POST(checkMobilePath)
    ApiCall<Login> loginCheckMobile(@Param("mobile") String mobile,
                                    @Param("country_code") int countryCode,
                                    @Param("code") String code,
                                    @Param("type") String type);

    /**
     * The literal equals checkMobilePath, so both methods reach one endpoint; this one carries no
     * mobile or code fields.
     */
    @POST("/v1/auth/check_mobile")
    ApiCall<Login> checkMobileCaptcha(@ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * The isHalfLogin flag carries SpecialParam instead of Param. The same flag and annotation
     * appear on sendEmailCode, verifyIdCard, getOrganizationList, loginWithTfa and both tfa list
     * calls. The reply is a plain String.
     */
    @POST("/v1/auth/send_code")
    ApiCall<String> sendSmsCode(@Param("country_code") String countryCode,
                                @Param("mobile") String mobile,
                                @Param("send_type") String sendType,
                                @Param("type") String type,
                                @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                @SpecialParam("isHalfLogin") boolean isHalfLogin);

    /**
     * Shares resetPasswordPath with resetPasswordWithCaptcha; this form adds mobile, country_code
     * and code. Like every password argument in this interface, the new password is marked
     * ParamEncrypt rather than Param.
     */
    @POST(resetPasswordPath)
    ApiCall<Login> resetPasswordByMobile(@Param("mobile") String mobile,
                                         @Param("country_code") int countryCode,
                                         @Param("code") String code,
                                         @ParamEncrypt("new_password") String newPassword,
                                         @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Sends only mobile, country code and code to a separate code/reset_password path, with no new
     * password, and reads a Login back.
     */
    @POST("/v1/auth/code/reset_password")
    ApiCall<Login> resetPasswordByCode(@Param("mobile") String mobile,
                                       @Param("country_code") int countryCode,
                                       @Param("code") String code);

    /**
     * Same path as resetPasswordByMobile but without mobile, country code or code; only the new
     * password and the captcha go out.
     */
    @POST(resetPasswordPath)
    ApiCall<Login> resetPasswordWithCaptcha(@ParamEncrypt("new_password") String newPassword,
                                            @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Takes only the new password and returns an untyped Object. The v2 form below adds
     * verify_credentials and returns a String.
     */
    @POST("/member/reset_password")
    ApiCall<Object> resetMemberPassword(@ParamEncrypt("new_password") String newPassword);

    @POST("/v2/member/reset_password")
    ApiCall<String> resetPasswordWithCredentials(@ParamEncrypt("new_password") String newPassword,
                                                 @Param("verify_credentials") String verifyCredentials);

    /**
     * The v1 call sets the password together with a code and a captcha. setPasswordByCredentials,
     * on the v2 path, replaces both of those with one verify_credentials string.
     */
    @POST("/v1/auth/set_password")
    ApiCall<Object> setPassword(@Param("code") String code,
                                @ParamEncrypt("password") String password,
                                @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v2/auth/set_password")
    ApiCall<String> setPasswordByCredentials(@ParamEncrypt("password") String password,
                                             @Param("verify_credentials") String verifyCredentials);

    /**
     * Three methods post to password_login and are told apart by the identity field they send.
     * This one sends mobile plus country_code, loginWithAccount sends an account string, and
     * loginWithPassword sends an email.
     */
    @POST("/v2/auth/password_login")
    ApiCall<Login> loginWithMobilePassword(@Param("mobile") String mobile,
                                           @Param("country_code") int countryCode,
                                           @ParamEncrypt("password") String password,
                                           @Param("custom_invite_code") String customInviteCode,
                                           @Param("invite_code") String inviteCode,
                                           @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * country_code is a String here, unlike changeMobileAccount and checkAccountMobile, which take
     * an int.
     */
    @POST("/v1/account/change_email")
    ApiCall<String> changeEmail(@Param("email") String email,
                                @Param("code") String code,
                                @Param("country_code") String countryCode,
                                @Param("mobile") String mobile,
                                @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Only the new password goes out; no old password or credential field is declared.
     */
    @POST("/v1/auth/change_password")
    ApiCall<Object> changePassword(@ParamEncrypt("new_password") String newPassword);

    /**
     * The v1 trade password call sends only trade_password; setTradePassword on v2 adds
     * verify_credentials.
     */
    @POST("/v1/member/trade/set_password")
    ApiCall<Object> setTradePasswordOnly(@ParamEncrypt("trade_password") String tradePassword);

    @POST("/v2/member/trade/set_password")
    ApiCall<Object> setTradePassword(@ParamEncrypt("trade_password") String tradePassword,
                                     @Param("verify_credentials") String verifyCredentials);

    /**
     * Sends the password with a type string and reads an untyped Object. verifyPassword, further
     * down, returns a Login and also sends a device id and name.
     */
    @POST("/v1/auth/check_password")
    ApiCall<Object> checkPassword(@ParamEncrypt("password") String password,
                                  @Param("type") String type);

    /** Guessed path (declared nowhere): the password (login or trade) checked again on this device, answered with a login. */
    @POST("/v1/auth/verify_password")
    ApiCall<Login> verifyPassword(@Param("type") String type,
                                  @ParamEncrypt("password") String password,
                                  @Param("device_id") String deviceId,
                                  @Param("device_name") String deviceName,
                                  @SpecialParam("isHalfLogin") boolean isHalfLogin);

    /** Guessed path (declared nowhere): the trade password checked, with the one-pass token. */
    @POST("/v1/member/trade/check_password")
    ApiCall<Object> verifyTradePassword(@ParamEncrypt("trade_password") String tradePassword,
                                        @Param("onepass_token") String onepassToken);

    /**
     * The reply type is nested in ContactVerifyBean. The same outer class supplies the reply types
     * for getOrganizationInfo, getOrganizationList and both tfa list calls.
     */
    @GET("/v1/account/contact_info")
    ApiCall<ContactVerifyBean.ContactBean> getContactInfo();

    /** Submits the verification of an account order: the order, the kind and entity checked, and the SMS code sent to the phone. */
    @POST("/v1/account/verify/submit")
    ApiCall<Object> submitAccountVerify(@Param("order_id") String orderId,
                                        @Param("kind") int kind,
                                        @Param("entity") String entity,
                                        @Param("mobile") String mobile,
                                        @Param("code") String code,
                                        @Param("international") boolean international);

    /**
     * scene is an int while account_channel is a String; isHalfLogin goes through SpecialParam, as
     * it does in sendSmsCode.
     */
    @POST("/v1/account/verify_id_card")
    ApiCall<String> verifyIdCard(@Param("scene") int scene,
                                 @Param("card_id") String cardId,
                                 @Param("account_channel") String accountChannel,
                                 @SpecialParam("isHalfLogin") boolean isHalfLogin);

    /**
     * A generic key and value pair, both strings. updateMemberSetting and setTradeSetting send the
     * same key and value fields to other paths, and the latter adds the trade password.
     */
    @POST("/v1/account/update_setting")
    ApiCall<String> updateAccountSetting(@Param("key") String key,
                                         @Param("value") String value);

    /**
     * Takes no arguments and reads a plain String.
     */
    @POST("/v1/account/close_account")
    ApiCall<String> closeAccount();

    @GET("/v1/account/contact/organization_info")
    ApiCall<ContactVerifyBean.OrgAccountBean> getOrganizationInfo();

    /**
     * The only argument is the SpecialParam flag, so no Param fields are declared for this read.
     */
    @GET("/v1/account/contact/organization_list")
    ApiCall<ContactVerifyBean.OrgAccountList> getOrganizationList(@SpecialParam("isHalfLogin") boolean isHalfLogin);

    /**
     * The reply is a string-to-string map rather than an entity class, so callers read its keys
     * directly.
     */
    @POST("/v1/account/tradelink/init")
    ApiCall<Map<String, String>> initTradeLink();

    /**
     * A GET on /stock/price/notify, filtered by counter_id and paged with start_id and limit.
     * getPriceNotifyList reads the same path without the counter filter, and setPriceNotify and
     * updatePriceNotify use POST and PUT on it.
     */
    @GET("/stock/price/notify")
    ApiCall<RePriceNotifyConfigList> getPriceNotifyConfig(@Param("counter_id") String counterId, @Param("start_id") int startId, @Param("limit") int limit);

    /**
     * The Java name switchEnabled is not sent; the field key is enable, the same key
     * switchPriceAlert sends to a separate v1 path. The reply is a map of Boolean values.
     */
    @POST("/stock/price/notify/switch")
    ApiCall<Map<String, Boolean>> setPriceNotifySwitch(@Param("enable") boolean switchEnabled);

    /**
     * Deletes by counter_id through a POST, not the DELETE verb that deleteDevice and clearUnreads
     * use.
     */
    @POST("/v1/stock/price/notify/delete")
    ApiCall<String> deletePriceNotify(@Param("counter_id") String counterId);

    @POST("/v1/stock/price/switchalter")
    ApiCall<String> switchPriceAlert(@Param("enable") boolean switchEnabled);

    @GET("/stock/price/notify")
    ApiCall<RePriceNotifyConfigList> getPriceNotifyList(@Param("start_id") int startId, @Param("limit") int limit);

    /**
     * The list goes out under the key list through ParamArray. The reply maps each key to an array
     * of boxed Long, so its elements may be null. updatePriceNotify sends the same shape with PUT.
     */
    @POST("/stock/price/notify")
    ApiCall<Map<String, Long[]>> setPriceNotify(@ParamArray("list") List<StockPriceParam> stocks);

    @PUT("/stock/price/notify")
    ApiCall<Map<String, Long[]>> updatePriceNotify(@ParamArray("list") List<StockPriceParam> stocks);

    /**
     * Four int flags, one for each pairing of daily or monthly with app or email. The member id is
     * passed explicitly here and to queryStatementNotices.
     */
    @POST("/portfolio/statement/statement_notices")
    ApiCall<Object> setStatementNotices(@Param("member_id") String member_id,
                                        @Param("daily_notice_app") int dailyNoticeApp,
                                        @Param("daily_notice_email") int dailyNoticeEmail,
                                        @Param("monthly_notice_app") int monthlyNoticeApp,
                                        @Param("monthly_notice_email") int monthlyNoticeEmail);

    @POST("/portfolio/statement/query_statement_notices")
    ApiCall<AccountStatementEntity> queryStatementNotices(@Param("member_id") String member_id);

    /**
     * Pairs with getStatementLang: the setter sends lang and reads a String, and the getter reads
     * the value wrapped in StatementLangWrapper.
     */
    @POST("/v1/portfolio/statement/set_lang")
    ApiCall<String> setStatementLang(@Param("lang") String lang);

    @GET("/v1/portfolio/statement/lang_setting")
    ApiCall<StatementLangWrapper> getStatementLang();

    /**
     * Posts to /v1/member/check_mobile, the path verifyMobileCode also uses. This form sends
     * country_code and mobile, while that one sends only code, type and captcha. The argument
     * order starts with country_code, unlike loginCheckMobile, which starts with mobile.
     */
    @POST("/v1/member/check_mobile")
    ApiCall<String> checkMobileType(@Param("country_code") int countryCode,
                                    @Param("mobile") String mobile,
                                    @Param("code") String code,
                                    @Param("type") String type,
                                    @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * URI paths are case-sensitive, so the capital L in code_Login must stay as written, as it
     * must in account_no_Login below.
     */
    @POST("/v1/auth/trade/code_Login")
    ApiCall<Login> loginByTradeCode(@Param("verify_credentials") String verifyCredentials,
                                    @Param("mobile") String mobile,
                                    @Param("country_code") int countryCode,
                                    @Param("code") String code);

    /**
     * mode is an int. loginByBio sends the same mode field to /v1/auth/bio_login, without an
     * account_no.
     */
    @POST("/v1/auth/trade/bio_login")
    ApiCall<Login> loginTradeBio(@Param("account_no") String accountNo,
                                 @Param("mode") int mode);

    /**
     * Both forgetTrade methods share forgetPasswordPath. This one sends the trade password,
     * auth_token and captcha; the other swaps the captcha for mobile, country code and code.
     */
    @POST(forgetPasswordPath)
    ApiCall<Object> forgetTradePasswordByToken(@ParamEncrypt("trade_password") String tradePassword,
                                               @Param("auth_token") String authToken,
                                               @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST(forgetPasswordPath)
    ApiCall<Object> forgetTradePassword(@Param("mobile") String mobile,
                                        @Param("country_code") int countryCode,
                                        @Param("code") String code,
                                        @Param("auth_token") String authToken,
                                        @ParamEncrypt("trade_password") String tradePassword);

    /**
     * Logs in by account number and password, with a captcha, and reads a Login.
     */
    @POST("/v1/auth/trade/account_no_Login")
    ApiCall<Login> loginByAccountNo(@Param("account_no") String accountNo,
                                    @ParamEncrypt("password") String password,
                                    @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * This call and modifyTradePassword each send only trade_password and differ only in path; the
     * v2 form adds verify_credentials.
     */
    @POST("/v1/member/trade/reset_password")
    ApiCall<Object> resetTradePassword(@ParamEncrypt("trade_password") String tradePassword);

    @POST("/v2/member/trade/reset_password")
    ApiCall<Object> resetTradePasswordWithCredentials(@ParamEncrypt("trade_password") String tradePassword,
                                                      @Param("verify_credentials") String verifyCredentials);

    /**
     * One of only two methods marked IsTrade(true); the other is getAccountSetting. Unlike the
     * other trade password calls, its field key is new_password rather than trade_password.
     */
    @IsTrade(true)
    @POST("/v1/member/trade/change_password")
    ApiCall<Object> changeTradePassword(@ParamEncrypt("new_password") String newPassword);

    /**
     * Binds a third-party platform and reads an untyped reply. bindGuestThirdParty posts the same
     * fields plus invite codes to a guest path and returns a Login.
     */
    @POST("/v1/auth/bind_third_party")
    ApiCall<Object> bindThirdParty(@Param("auth_code") String authCode,
                                   @Param("platform") int platform,
                                   @Param("app_id") String appId,
                                   @Param("openid") String openid,
                                   @ParamMap("extra_data") Map<String, String> extraData);

    @POST("/v2/auth/guest/bind_third_party")
    ApiCall<Login> bindGuestThirdParty(@Param("auth_code") String authCode,
                                       @Param("platform") int platform,
                                       @Param("app_id") String appId,
                                       @Param("openid") String openid,
                                       @Param("custom_invite_code") String customInviteCode,
                                       @Param("invite_code") String inviteCode,
                                       @ParamMap("extra_data") Map<String, String> extraData);

    /**
     * Unbinds by the platform int alone.
     */
    @POST("/v1/auth/unbind_third_party")
    ApiCall<Object> unbindThirdParty(@Param("platform") int platform);

    @GET("/v1/member/third_list")
    ApiCall<ThirdList> getThirdPartyList();

    /**
     * auth_type and app_id are both sent as GET fields, and the reply is read as AlipayCode.
     */
    @GET("/v1/auth/alipay/get_code")
    ApiCall<AlipayCode> getAlipayCode(@Param("auth_type") String authType,
                                      @Param("app_id") String appId);

    /**
     * Sends a skip boolean and a third_code string. bindThirdPlatform, near the end, posts a
     * similar field set to another path, using skip_bind and verify_credentials in their place.
     */
    @POST("/v1/auth/bind_phone/login")
    ApiCall<Login> loginByBindPhone(@Param("platform") int platform,
                                    @Param("third_code") String thirdCode,
                                    @Param("skip") boolean skip,
                                    @Param("country_code") String countryCode,
                                    @Param("mobile") String mobile,
                                    @Param("code") String code,
                                    @ParamMap("device_info") Map<String, String> deviceInfo,
                                    @Param("custom_invite_code") String customInviteCode,
                                    @Param("invite_code") String inviteCode);

    /**
     * The email counterpart of sendSmsCode, with the same SpecialParam flag, but it returns an
     * Object rather than a String.
     */
    @POST("/v1/auth/email/send_code")
    ApiCall<Object> sendEmailCode(@Param("email") String email,
                                  @Param("type") String type,
                                  @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                  @SpecialParam("isHalfLogin") boolean isHalfLogin);

    /**
     * The member and account email checks take the same four fields in a different argument order:
     * here type comes before code, and in checkAccountEmail code comes before type. Both are
     * Strings, so swapping them compiles but sends each value under the wrong key.
     */
    @POST("/v1/member/check_email")
    ApiCall<String> checkEmail(@Param("email") String email,
                               @Param("type") String type,
                               @Param("code") String code,
                               @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v1/account/check_email")
    ApiCall<String> checkAccountEmail(@Param("email") String email,
                                      @Param("code") String code,
                                      @Param("type") String type,
                                      @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Sends the same fields as checkMobileType, but to the account path.
     */
    @POST("/v1/account/check_mobile")
    ApiCall<String> checkAccountMobile(@Param("country_code") int countryCode,
                                       @Param("mobile") String mobile,
                                       @Param("code") String code,
                                       @Param("type") String type,
                                       @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * The account-side mobile change. changeMobile posts similar fields to the member path, with
     * mobile as the first argument.
     */
    @POST("/v1/account/change_mobile")
    ApiCall<String> changeMobileAccount(@Param("country_code") int countryCode,
                                        @Param("mobile") String mobile,
                                        @Param("code") String code,
                                        @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Both bindMobile forms share bindMobilePath. This one sends the number and code;
     * bindMobileOneLogin sends neither and reads its reply as OneLoginBindErrorData instead of
     * Object.
     */
    @POST(bindMobilePath)
    ApiCall<Object> bindMobile(@Param("mobile") String mobile,
                               @Param("country_code") int countryCode,
                               @Param("code") String code,
                               @Param("custom_invite_code") String customInviteCode,
                               @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST(bindMobilePath)
    ApiCall<OneLoginBindErrorData> bindMobileOneLogin(@Param("custom_invite_code") String customInviteCode,
                                                      @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v1/member/change_mobile")
    ApiCall<Object> changeMobile(@Param("mobile") String mobile,
                                 @Param("country_code") int countryCode,
                                 @Param("code") String code,
                                 @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Paged by a tail_mark cursor string plus page_size, not by page number, with group_id naming
     * the group. The reply type comes from the export entity package rather than the local one.
     */
    @GET("/v6/message/inbox/list")
    ApiCall<NotifyDataGroup> getNotifys(@Param("group_id") int groupId, @Param("tail_mark") String tailMark,
                                        @Param("page_size") int pageSize);

    /**
     * id is an int here, while deleteDevice takes its id as a String.
     */
    @POST("/v6/message/inbox/read")
    ApiCall<Object> markNotifyRead(@Param("id") int id);

    /**
     * The counts come back as a loose map, so callers cast its values themselves.
     */
    @GET("/v6/message/inbox/unreads_count")
    ApiCall<Map<String, Object>> getUnreadsCount();

    /**
     * Sends a code, the captcha and an action string. toggleLoginProtection and setTradeAuth2fa
     * take the same three-field shape but send verify_credentials in place of the code.
     */
    @POST("/v1/member/2fa/switch")
    ApiCall<Object> switchTwoFactor(@Param("code") String code,
                               @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                               @Param("action") String action);

    @GET("/v1/member/get_agreement_alert")
    ApiCall<AgreementInfo> getAgreementAlert(@Param("type") String type);

    /**
     * The map is sent whole under the agreements key through ParamMap; despite the parameter's
     * name, it is a Map of strings.
     */
    @POST("/v1/member/record_agreement")
    ApiCall<Object> recordAgreement(@ParamMap("agreements") Map<String, String> jsonObject);

    /**
     * Only a uuid is sent, and the reply is a Login.
     */
    @POST("/v1/auth/guest/in")
    ApiCall<Login> guestLogin(@Param("uuid") String uuid);

    /**
     * The literal equals guestBindMobilePath. This guest-bind form sends mobile, country code,
     * code and captcha; bindGuestMobileWithInvite sends only the captcha and the custom invite
     * code.
     */
    @POST("/v2/auth/guest/bind_mobile")
    ApiCall<Login> bindGuestMobile(@Param("mobile") String mobile,
                                   @Param("country_code") int countryCode,
                                   @Param("code") String code,
                                   @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v2/auth/guest/bind_mobile")
    ApiCall<Login> bindGuestMobileWithInvite(@ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                             @Param("custom_invite_code") String customInviteCode);

    /**
     * Takes no arguments and reads a Login.
     */
    @POST("/v1/auth/guest/up")
    ApiCall<Login> upgradeGuest();

    @POST("/v2/auth/password_login")
    ApiCall<Login> loginWithAccount(@Param("account") String account,
                                    @ParamEncrypt("password") String password,
                                    @Param("custom_invite_code") String customInviteCode,
                                    @Param("invite_code") String inviteCode,
                                    @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v2/auth/password_login")
    ApiCall<Login> loginWithPassword(@Param("email") String email,
                                     @ParamEncrypt("password") String password,
                                     @Param("custom_invite_code") String customInviteCode,
                                     @Param("invite_code") String inviteCode,
                                     @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * The four-argument checkEmailCode further down posts to the same path with a captcha. Because
     * all the arguments are Strings, only the argument count picks between the two overloads, and
     * their order differs: type then code here, code then type there.
     */
    @POST("/v1/member/email/check_code")
    @Deprecated
    ApiCall<String> checkEmailCode(@Param("email") String email,
                               @Param("type") String type,
                               @Param("code") String code);


    /**
     * Three methods post to login_tfa: this one with an account plus mobile and email fields,
     * loginTfaMobile with the mobile alone, and loginTfaEmail with the email alone. Each sends the
     * code along with the password and invite codes.
     */
    @POST("/v1/auth/login_tfa")
    ApiCall<Login> loginTfaAccount(@Param("account") String account,
                                   @ParamEncrypt("password") String password,
                                   @Param("country_code") int countryCode,
                                   @Param("mobile") String mobile,
                                   @Param("email") String email,
                                   @Param("custom_invite_code") String customInviteCode,
                                   @Param("invite_code") String inviteCode,
                                   @Param("code") String code);

    @POST("/v1/auth/login_tfa")
    ApiCall<Login> loginTfaMobile(@Param("mobile") String mobile,
                                        @Param("country_code") int countryCode,
                                        @ParamEncrypt("password") String password,
                                        @Param("custom_invite_code") String customInviteCode,
                                        @Param("invite_code") String inviteCode,
                                        @Param("code") String code);

    /**
     * The login/tfa path, written with a slash, is a separate path from login_tfa. This call sends
     * a type string instead of account identifiers, plus the SpecialParam flag.
     */
    @POST("/v1/auth/login/tfa")
    ApiCall<Login> loginWithTfa(@Param("type") String type,
                                      @ParamEncrypt("password") String password,
                                      @Param("custom_invite_code") String customInviteCode,
                                      @Param("invite_code") String inviteCode,
                                      @SpecialParam("isHalfLogin") boolean isHalfLogin);

    @POST("/v1/auth/login_tfa")
    ApiCall<Login> loginTfaEmail(@Param("email") String email,
                                        @ParamEncrypt("password") String password,
                                        @Param("custom_invite_code") String customInviteCode,
                                        @Param("invite_code") String inviteCode,
                                        @Param("code") String code);

    /**
     * The v4 login sends the bindThirdParty fields plus device_info and invite codes, and returns
     * a Login.
     */
    @POST("/v4/auth/third_party/login")
    ApiCall<Login> loginThirdParty(@Param("auth_code") String authCode,
                                   @Param("platform") int platform,
                                   @Param("app_id") String appId,
                                   @Param("openid") String openid,
                                   @ParamMap("extra_data") Map<String, String> extraData,
                                   @ParamMap("device_info") Map<String, String> deviceInfo,
                                   @Param("custom_invite_code") String customInviteCode,
                                   @Param("invite_code") String inviteCode);

    /**
     * The reply is typed as a plain String rather than an entity.
     */
    @GET("/v3/account/list")
    ApiCall<String> getAccountList();

    /**
     * Both tfa list calls read ContactVerifyList. The trade form adds verify_credentials and posts
     * to the trade auth path.
     */
    @POST("/v2/auth/login/tfa_list")
    ApiCall<ContactVerifyBean.ContactVerifyList> getTfaList(@Param("scene") int scene,
                                                            @SpecialParam("isHalfLogin") boolean isHalfLogin);

    @POST("/v1/auth/trade/login/tfa_list")
    ApiCall<ContactVerifyBean.ContactVerifyList> getTradeTfaList(@Param("verify_credentials") String verifyCredentials,
                                                                 @Param("scene") int scene,
                                                                 @SpecialParam("isHalfLogin") boolean isHalfLogin);

    /**
     * authTotp sends a type and the password and reads a String; setTotpSetting then takes
     * verify_credentials and totp_2fa_auth.
     */
    @POST("/v1/account/totp/auth")
    ApiCall<String> authTotp(@Param("type") String type,
                             @ParamEncrypt("password") String password);

    @POST("/v1/account/totp/setting")
    ApiCall<Object> setTotpSetting(@Param("verify_credentials") String verifyCredentials,
                                   @Param("totp_2fa_auth") String totp2faAuth);

    @GET("/v2/novice_guide/get_interest_tag")
    ApiCall<InterestTagInfo> getInterestTags();


    /**
     * Interest tag ids go out as an array under interest_tag_ids. saveInterestSelection sends that
     * same key plus counter, member and special member id arrays; its Java parameter names are
     * singular, but the keys sent are plural.
     */
    @POST("/v2/novice_guide/get_guide_by_interest_id")
    ApiCall<StockAndColInfo> getGuideByInterest(@ParamArray("interest_tag_ids") String[] pIds);

    @POST("/v1/novice_guide/save_selection")
    ApiCall<Object> saveInterestSelection(@ParamArray("interest_tag_ids") String[] interest_tag_ids,
                                          @ParamArray("counter_ids") String[] counter_id,
                                          @ParamArray("member_ids") String[] member_id,
                                          @ParamArray("special_member_ids") String[] special_member_id);

    /**
     * Takes no arguments and reads ParseIPInfo.
     */
    @POST("v1/doraemon/parseip")
    ApiCall<ParseIPInfo> parseIp();

    /**
     * The three Cacheable reads here share one validity value, which is seven times the 86400000
     * used by getMyTab.
     */
    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/v6/message/inbox/groups/summary")
    ApiCall<FPageResult<NotificationGroup>> getNotifyGroups();

    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/v6/message/user_config")
    ApiCall<NotifycationGroupSettingEntry> getNotifyConfig();

    /**
     * Sends group_id with two arrays. personal_configs is an Object array, so an element of any
     * type compiles.
     */
    @POST("/v6/message/user_config/update")
    ApiCall updatePushChannel(@Param("group_id") int group_id,
                                      @ParamArray("push_channel") String[] push_channel,
                                        @ParamArray("personal_configs") Object[] personal_configs);

    /**
     * The only argument is marked CacheKeySuffix instead of Param, so it is not declared as a
     * request field. The reply is a raw String.
     */
    @Cacheable(cacheValidity = 604800000L, value = true)
    @GET("/v2/member/info")
    ApiCall<String> getMemberInfo(@CacheKeySuffix("lb_cache_suffix")
                                          String lb_cache_suffix);

    @GET("/v1/novice_guide/check_is_novice")
    ApiCall<NoviceInfo> checkNovice();

    /**
     * Sends only the refresh token string and reads ReRefreshToken.
     */
    @POST("/v1/auth/refresh_token")
    ApiCall<ReRefreshToken> refreshToken(@Param("refresh_token") String refreshToken);

    /**
     * Carries IsTrade(true), like changeTradePassword.
     */
    @GET("/v1/account/setting")
    @IsTrade(true)
    ApiCall<AccountSettingInfo> getAccountSetting(@Param("account-channel") String channel);

    @GET("/v1/rewards/member_right_list")
    ApiCall<AccountRightInfo> getMemberRights(@Param("account_channel") String channel);

    /**
     * 热点新闻弹窗接口
     */
    @GET("/v2/news/activities")
    ApiCall<EventNewsBean> getActivityNews(@Param("page") int page,
                                           @Param("size") int size);

    /**
     * 活动弹窗
     */
    @GET("/v1/activity/hk/promotion/msg/need/setting")
    ApiCall<MsgNeedSettingBean> getActivityMsgSetting();

    /**
     * 活动弹窗接口
     */
    @GET("/v1/activity/hk/promotion/msg/setting/done")
    ApiCall<Object> setActivityAlertDone(@Param("alert_done") int alert_done);


    @GET("/v1/opchange/userconfig/get")
    ApiCall<OptionAlertSetting> getOptionAlertSetting();

    /**
     * change_types goes out as a List of Integer through ParamArray, with range and frequency as
     * ints beside the enabled flag.
     */
    @POST("/v1/opchange/userconfig/update")
    ApiCall<String> updateOpChangeConfig(@Param("enabled") boolean enabled,
                                         @ParamArray("change_types") List<Integer> change_types,
                                         @Param("range") int range,
                                         @Param("frequency") int frequency);

    @POST("/v1/member/settings/update")
    ApiCall<Object> updateMemberSetting(@Param("key") String key,
                                        @Param("value") String value);

    /**
     * The Java name on_off is not sent; the int goes out under the key switch, and the reply is a
     * string map.
     */
    @POST("/v1/auth/bio_login_switch")
    ApiCall<Map<String, String>> setBioLoginSwitch(@Param("switch") int on_off);

    @POST("/v1/auth/bio_login")
    ApiCall<Login> loginByBio(@Param("mode") int mode);

    /**
     * Sends only the password and reads a Login.
     */
    @POST("/v1/auth/register/pwd")
    ApiCall<Login> registerWithPassword(@ParamEncrypt("password") String password);

    /**
     * updateProfile and updateAvatar both PUT to /social/profile. One sends name and description
     * and the other only avatar, so each updates different fields on the same path.
     */
    @PUT("/social/profile")
    ApiCall<Object> updateProfile(@Param("name") String userName,
                                    @Param("description") String description);

    @PUT("/social/profile")
    ApiCall<Object> updateAvatar(@Param("avatar") String avatarUrl);

    /**
     * Paged by page and size ints, as getActivityNews is.
     */
    @GET("/social/blacklist")
    ApiCall<BlacklistResult> getBlacklist(@Param("page") int page,
                                          @Param("size") int size);

    /**
     * Two int settings, sent under their snake_case keys.
     */
    @POST("/social/activity/settings")
    ApiCall<Object> updateActivitySettings(@Param("show_focus_stock") int showFocusStock,
                                           @Param("show_focus_sharelist") int showFocusSharelist);

    /**
     * Same path as checkMobileType, but without mobile or country code.
     */
    @POST("/v1/member/check_mobile")
    ApiCall<String> verifyMobileCode(@Param("code") String code,
                                   @Param("type") String type,
                                   @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v1/member/update_device")
    ApiCall<Object> updateDevice(@Param("id") String id,
                                 @Param("os") String os);

    /**
     * Both paging fields, size and last_login_at, are passed as Strings.
     */
    @GET("/v1/member/devices")
    ApiCall<DevicesList> getDevices(@Param("size") String size,
                                    @Param("last_login_at") String lastLoginAt);

    /**
     * The {id} placeholder in the path matches the argument annotated Path("id"); the two names
     * must stay equal.
     */
    @DELETE("/v1/member/device/{id}")
    ApiCall<Object> deleteDevice(@Path("id") String id);

    /**
     * Uses the DELETE verb, and the key sent is clear_all.
     */
    @DELETE("/v6/message/inbox/clear_unreads")
    ApiCall<String> clearUnreads(@Param("clear_all") boolean isRead);

    /**
     * Cached with validity 86400000, the shortest value in this interface; both account_channel
     * and invite_code are sent.
     */
    @Cacheable(cacheValidity = 86400000L, value = true)
    @GET("/v1/support/my_tab")
    ApiCall<MyTabInfo> getMyTab(@Param("account_channel") String accountChannel,
                                @Param("invite_code") String inviteCode);

    @GET("/v1/task-system/task_list")
    ApiCall<AccountMineTaskInfo> getTaskList(@Param("account_channel") String accountChannel);

    /**
     * Sends account_channel with a position int and reads MineAppendInfo.
     */
    @GET("v2/social/mine_append_list")
    ApiCall<MineAppendInfo> getMineAppendList(@Param("account_channel") String accountChannel,@Param("position") int position);

    /**
     * A PUT to profile_state with one int field.
     */
    @PUT("/social/profile_state")
    ApiCall<String> setProfileState(@Param("disable_trends_drawer") int disable_trends_drawer);

    /**
     * 获取支持管理信息
     */
    @POST("/v1/support/support/get_support_manager")
    ApiCall<SupportManagerInfo> getSupportManager(@Param("is_tab") int is_tab);

    /**
     * Five device identifier strings, each sent under the key written in its annotation.
     */
    @POST("/v1/popubomb/collect_member_device")
    ApiCall<String> collectDeviceInfo(@Param("amid") String amid,
                                      @Param("aifa") String aifa,
                                      @Param("oaid") String oaid,
                                      @Param("asid") String asid,
                                      @Param("andi") String andi

    );

    /**
     * Sends topic, event and member_id, and reads an untyped reply.
     */
    @POST("v1/task-system/post-mock")
    ApiCall<Object> postMockEvent(@Param("topic") String topic,
                                  @Param("event") String event,
                                  @Param("member_id") String member_id);

    /**
     * Changes a trade setting; it sends the trade password alongside the key and value.
     */
    @POST("/v1/member/trade/setting")
    ApiCall<String> setTradeSetting(@ParamEncrypt("trade_password") String trade_password,
                                    @Param("key") String key,
                                    @Param("value") String value);

    /**
     * Sends the fcode string alone.
     */
    @POST("/v1/referer/bind")
    ApiCall<Object> bindReferer(@Param("fcode") String fcode);

    /**
     * Sends account_channel alone.
     */
    @POST("/v1/member/account/options/agree")
    ApiCall<Object> agreeAccountOptions(@Param("account_channel") String account_channel);

    @GET("/v1/member/setting")
    ApiCall<SettingNewInfo> getMemberSetting();

    /**
     * Sends is_auto as a boolean and origin as an int.
     */
    @POST("/v1/app/risk/user_debt_info/set")
    ApiCall<String> setUserDebtInfo(@Param("is_auto") boolean isAuto,
                                    @Param("origin") int origin);

    /**
     * The Java names simpleTransfer and simpleCantonese go out as content_transfer and
     * content_cantonese; all three fields are ints.
     */
    @POST("/content/language")
    ApiCall<String> setContentLanguage(@Param("content_translate") int content_translate,
                                       @Param("content_transfer") int simpleTransfer,
                                       @Param("content_cantonese") int simpleCantonese);

    // The code page's requests (VerificationCodePresenter) and the phone pages' (SmsVerifyPresenter,
    // BindMobilePresenter): declared nowhere in the sources, their paths guessed like the others.

    @POST("/v1/auth/code_login")
    ApiCall<Login> loginByMobileCode(@Param("mobile") String mobile,
                                     @Param("country_code") int countryCode,
                                     @Param("code") String code,
                                     @Param("custom_invite_code") String customInviteCode,
                                     @Param("invite_code") String inviteCode,
                                     @Param("verify_credentials") String verifyCredentials);

    /**
     * The email code login sends verify_credentials along with the invite codes.
     */
    @POST("/v1/auth/email/code_login")
    ApiCall<Login> loginByEmailCode(@Param("email") String email,
                                    @Param("code") String code,
                                    @Param("custom_invite_code") String customInviteCode,
                                    @Param("invite_code") String inviteCode,
                                    @Param("verify_credentials") String verifyCredentials);

    /**
     * Sends the account, the new mobile and its country code with a captcha, and reads a Login.
     */
    @POST("/v1/auth/check_new_mobile")
    ApiCall<Login> checkNewMobile(@Param("account") String account,
                                  @Param("country_code") int countryCode,
                                  @Param("mobile") String mobile,
                                  @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Sends verify_credentials in place of a password, plus device info and invite codes as the
     * mobile login does.
     */
    @POST("/v1/auth/verify_credentials_login")
    ApiCall<Login> loginByVerifyCredentials(@Param("account") String account,
                                            @Param("country_code") int countryCode,
                                            @Param("verify_credentials") String verifyCredentials,
                                            @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                            @ParamMap("device_info") Map<String, String> deviceInfo,
                                            @Param("custom_invite_code") String customInviteCode,
                                            @Param("invite_code") String inviteCode);

    /**
     * Sends the account, country code and verify_credentials, and reads a Login.
     */
    @POST("/v1/auth/verify_reset_password")
    ApiCall<Login> verifyResetPassword(@Param("account") String account,
                                       @Param("country_code") int countryCode,
                                       @Param("verify_credentials") String verifyCredentials);

    @POST("/v1/auth/third_party/bind_mobile")
    ApiCall<Login> bindThirdPlatform(@Param("platform") int platform,
                                     @Param("mobile") String mobile,
                                     @Param("skip_bind") boolean skipBind,
                                     @Param("country_code") String countryCode,
                                     @Param("code") String code,
                                     @Param("verify_credentials") String verifyCredentials,
                                     @ParamMap("device_info") Map<String, String> deviceInfo,
                                     @Param("custom_invite_code") String customInviteCode,
                                     @Param("invite_code") String inviteCode);

    /**
     * Sends uc_token with the account, country code and password.
     */
    @POST("/v1/auth/login_security/verify")
    ApiCall<Login> loginSecurityVerify(@Param("uc_token") String ucToken,
                                       @Param("account") String account,
                                       @Param("country_code") int countryCode,
                                       @ParamEncrypt("password") String password);

    @POST("/v1/member/login_protection")
    ApiCall<Object> toggleLoginProtection(@Param("verify_credentials") String verifyCredentials,
                                          @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                          @Param("action") String action);

    /**
     * Sends both account and bind_account, with account_type naming the kind of account being
     * bound.
     */
    @POST("/v1/auth/bind_account")
    ApiCall<Login> bindAccount(@Param("account") String account,
                               @Param("code") String code,
                               @Param("country_code") int countryCode,
                               @Param("bind_account") String bindAccount,
                               @Param("account_type") String accountType,
                               @Param("custom_invite_code") String customInviteCode,
                               @Param("invite_code") String inviteCode,
                               @Param("verify_credentials") String verifyCredentials);

    /**
     * The trade code check sends invite_code; verifySecurityCode, on the security path, sends the
     * same fields without it.
     */
    @POST("/v1/member/trade/check_code")
    ApiCall<Object> verifyTradeCode(@Param("mobile") String mobile,
                                    @Param("country_code") int countryCode,
                                    @Param("code") String code,
                                    @Param("invite_code") String inviteCode,
                                    @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    @POST("/v1/member/security/check_code")
    ApiCall<Object> verifySecurityCode(@Param("mobile") String mobile,
                                       @Param("country_code") int countryCode,
                                       @Param("code") String code,
                                       @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Sends two credential fields, verify_credentials and new_verify_credentials, alongside the
     * email and account.
     */
    @POST("/v1/account/update_email")
    ApiCall<String> updateEmail(@Param("email") String email,
                                @Param("account") String account,
                                @Param("verify_credentials") String verifyCredentials,
                                @Param("new_verify_credentials") String newVerifyCredentials,
                                @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * The mobile counterpart of updateEmail, sending a single verify_credentials.
     */
    @POST("/v1/account/update_mobile")
    ApiCall<String> updateMobile(@Param("country_code") int countryCode,
                                 @Param("mobile") String mobile,
                                 @Param("verify_credentials") String verifyCredentials,
                                 @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Sends account, country code and verify_credentials with a type string, and reads a Login.
     */
    @POST("/v1/auth/login_token")
    ApiCall<Login> getLoginToken(@Param("account") String account,
                                 @Param("country_code") int countryCode,
                                 @Param("verify_credentials") String verifyCredentials,
                                 @Param("type") String type);

    /** Same path as the three-field checkEmailCode, with the captcha. */
    @POST("/v1/member/email/check_code")
    ApiCall<String> checkEmailCode(@Param("email") String email,
                                   @Param("code") String code,
                                   @Param("type") String type,
                                   @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Posts to the auth email path, with the email, type, code argument order of the deprecated
     * three-argument checkEmailCode.
     */
    @POST("/v1/auth/email/check_code")
    ApiCall<String> checkEmailCodeWithCaptcha(@Param("email") String email,
                                              @Param("type") String type,
                                              @Param("code") String code,
                                              @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * The account-path email check, sent without a captcha.
     */
    @POST("/v1/account/email/check_code")
    ApiCall<String> verifyEmailCode(@Param("email") String email,
                                    @Param("type") String type,
                                    @Param("code") String code);

    /**
     * Sends verify_credentials with a type and the captcha, and reads a String.
     */
    @POST("/v1/auth/verify_scene")
    ApiCall<String> verifyScene(@Param("verify_credentials") String verifyCredentials,
                                @Param("type") String type,
                                @ParamMap("captcha") Map<String, Map<String, Object>> captcha);

    /**
     * Has the same shape as toggleLoginProtection, but posts to the trade auth_2fa path.
     */
    @POST("/v1/member/trade/auth_2fa")
    ApiCall<Object> setTradeAuth2fa(@Param("verify_credentials") String verifyCredentials,
                                    @ParamMap("captcha") Map<String, Map<String, Object>> captcha,
                                    @Param("action") String action);

    /**
     * Sends only trade_password, like resetTradePassword, but to modify_password.
     */
    @POST("/v1/member/trade/modify_password")
    ApiCall<Object> modifyTradePassword(@ParamEncrypt("trade_password") String tradePassword);

}
