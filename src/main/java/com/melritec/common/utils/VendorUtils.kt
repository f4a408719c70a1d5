/*
 * Collects vendor and tenant feature switches and URLs in one object, so screens ask VendorUtils
 * rather than each config source. Values come from Android resources through loadBool/loadString,
 * from TenantConfigManager by string key, from AppConfigManager, and from the service resolved
 * through RouteTable by loadBoolFromService/loadStringFromService. Properties declared `by lazy`
 * are read once on first access and then cached for the life of the process, so later changes to
 * their source are not seen. Properties with a `get()` query their source again on every access.
 * Every resource read goes through AppContextHolder, so its context must be set before any of
 * these properties is first touched.
 */
package com.melritec.common.utils

import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import appcontext.AppContextHolder
import com.melritec.common.R
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.LongPortService
import com.melritec.core.uitls.PermissionChecker

/**
 * 做为一层中间层，统一各个 VENDOR 属性从外部设置
 */

object VendorUtils {
  private const val TAG = "VendorUtils"

  /**
   * These private flags start as false (the URLs below start as empty) and change only when the
   * matching setter is called.
   */
  private var loginSmsEnabled = false
  private var tradeSmsEnabled = false
  private var cryptoEnabled = false
  private var mobileAuthEnabled = false
  private var debugEnabled = false
  private var sandboxEnabled = false
  private var showTips = false
  private var quoteRefreshEnabled = false

  private var helpUrl = ""
  private var bondEnabled = false
  private var statementUrl = ""


  fun setLoginSmsEnabled(enabled: Boolean) {
    loginSmsEnabled = enabled
  }

  fun setTradeSmsEnabled(enabled: Boolean) {
    tradeSmsEnabled = enabled
  }

  fun setCryptoEnabled(enabled: Boolean) {
    cryptoEnabled = enabled
  }

  fun setMobileAuthEnabled(enabled: Boolean) {
    mobileAuthEnabled = enabled
  }

  fun setDebugEnabled(enabled: Boolean) {
    debugEnabled = enabled
  }

  fun setSandboxEnabled(enabled: Boolean) {
    sandboxEnabled = enabled
  }

  fun setShowTips(show: Boolean) {
    showTips = show
  }

  fun setQuoteRefreshEnabled(enabled: Boolean) {
    quoteRefreshEnabled = enabled
  }

  fun setBondEnabled(enabled: Boolean) {
    bondEnabled = enabled
  }

  fun setHelpUrlValue(url: String) {
    helpUrl = url
  }

  fun setStatementUrl(url: String) {
    statementUrl = url
  }

  /**
   * 是否支持基金总回报率
   */
  val isAssetFundTotalReturn
    get() = TenantConfigManager.getInstance().isFeatureEnabled("asset_fund_totalreturn")

  /**
   * 展示基金主页的地址
   */
  val fundsHomeUrl: String
    get() = loadStringFromService(R.string.vendor_func_funds_home_url, "")

  /**
   * 首次启动引导页是否仅显示头图
   */
  val isGuideImageShowHeadImage by lazy {
    // The result is cached after the first read, like every `by lazy` flag here, so the first
    // access fixes the value for the process.
    loadBool(R.bool.guide_image_show_head_image)
  }

  /**
   * 获取 js 白名单
   */
  val jsBridgeDomainWhitelist: List<String> by lazy {
    // The tenant whitelist is copied in once, so a tenant config refresh after first use does not
    // update this list.
    TenantConfigManager.getInstance().getStringList("jsbridge_domain_whitelist")
  }

  /**
   * 登录方式异常提示是否展示配置
   */
  val isLoginDurationGuide by lazy {
    loadBool(R.bool.vendor_func_login_duration_guide)
  }

  /** 启动时先验证登录密码 */
  val isLoginVerifyEnabled by lazy {
    loadBool(R.bool.vendor_func_login_verify)
  }

  /** 现金账户可交易 */
  val isCashTradeEnabled by lazy {
    loadBool(R.bool.vendor_func_cash_trade)
  }

  /** 登录密码即将过期时提示 */
  val isPasswordExpireTipEnabled by lazy {
    loadBool(R.bool.vendor_func_password_expire_tip)
  }

  /** 生物识别 token 按渠道保存 */
  val isTokenChannelEnabled by lazy {
    loadBool(R.bool.vendor_func_token_channel)
  }

  /**
   * 使用白色登录页面
   */
  val isLoginStyleWhite by lazy {
    loadBool(R.bool.login_style_white)
  }

  val isLoginWidgetAutoTheme by lazy {
    loadBool(R.bool.login_widget_auto_theme)
  }

  /**
   * 保存二维码时是否显示“保存到下载”选项
   */
  val isMarkQrCodeAsDownload by lazy {
    loadBool(R.bool.mark_qr_code_as_download)
  }

  val isMaxCanBuyCount by lazy {
    loadBool(R.bool.vendor_func_maximum_purchasing_power_max_can_buy_count)
  }

  /**会话管理支持多端登录*/
  val isMultiLogin by lazy {
    loadBool(R.bool.vendor_func_multi_login)
  }

  /**
   * 是否支持一键登录
   */
  val isSupportOnePass by lazy {
    loadBool(R.bool.vendor_function_support_one_pass)
  }

  /**
   * 是否展示 在线客服
   */
  val isOnlineClient by lazy {
    // When the resource switch is off, the entry is still shown if a customer service URL exists.
    // For example, switch false with URL "x" gives true, and switch false with an empty URL gives
    // false.
    if (!loadBool(R.bool.online_client)) {
      // Uses isNullOrEmpty, not isNullOrBlank, so a whitespace-only URL still counts as present.
      // This also triggers the lazy load of customerServiceUrl.
      !customerServiceUrl.isNullOrEmpty()
    } else {
      // A true resource switch short-circuits the check, so customerServiceUrl is not loaded on
      // this path.
      true
    }
  }

  /**
   * 是否启用在线客服消息中心
   */
  val isOnlineClientMessageCenter by lazy {
    loadBool(R.bool.vendor_func_online_client_message_center)
  }

  val openMarketUrl by lazy {
    loadString(R.string.vendor_func_open_market)
  }

  /**
   * 是否开启微信分享
   */
  val isOpenWxShare by lazy {
    loadBool(R.bool.vendor_open_wx_share)
  }


  /*服务端推送的默认iconenable*/
  val pushSmallIconEnable by lazy {
    loadBool(R.bool.push_small_icon_enable)
  }
  private val thirdLoginPlatforms: List<String> by lazy {
    // Reads the build's list of supported third-party login platforms from a string-array
    // resource.
    val thirdLoginPlatformString = AppContextHolder.getContext().resources.getStringArray(R.array.vendor_third_login_platform)
    // An array whose first item is blank is treated as empty. A resource holding a single empty
    // item therefore means "no platforms", even if later items are filled.
    if (thirdLoginPlatformString.isEmpty() || thirdLoginPlatformString[0].isNullOrBlank()) {
      emptyList()
    } else {
      thirdLoginPlatformString.toList()
    }
  }

  /**
   * 第三方登录平台顺序
   */
  val orderedThirdLoginPlatforms: List<String> by lazy {
    // The tenant order list sets the sequence. The build list from thirdLoginPlatforms only
    // filters it.
    val platforms = TenantConfigManager.getInstance().getStringList("login_third_platform_order")
    // If either source is empty, no third-party platform is offered.
    if (platforms.isNullOrEmpty() || thirdLoginPlatforms.isEmpty()) {
      emptyList()
    } else {
      // distinct keeps the first occurrence of each name, so a repeated tenant entry cannot
      // duplicate a button.
      val result = platforms.distinct()
      val platformList = mutableListOf<String>()
      // Tenant names that the build does not support are dropped, and build platforms missing from
      // the tenant list are left out. Example: tenant ["a","b","a","c"] with build ["c","a"]
      // yields ["a","c"].
      result.forEach {
        if (thirdLoginPlatforms.contains(it)) {
          platformList.add(it)
        }
      }
      platformList
    }
  }

  /**
   * 强平提示
   */
  val forceMargin: String by lazy {
    loadString(R.string.vendor_func_force_margin)
  }

  /**
   * 显示效果调整
   */
  val isUiExpand by lazy {
    loadBool(R.bool.vendor_func_ui_expand)
  }

  /**
   * 是否账号限制在一台设备
   * true: 一台设备，false：多台设备
   */
  val isSingular by lazy {
    loadBool(R.bool.vendor_func_singular)
  }

  /**
   * 是否展示基金买入费用
   */
  val isFundBuyFee by lazy {
    loadBool(R.bool.vendor_func_fund_buy_fee)
  }

  /**
   * 是否展示基金最大可买
   */
  val isFundBuyMax by lazy {
    loadBool(R.bool.vendor_func_fund_buy_max)
  }

  /**
   * 普通/匿名登录服务端协议未同意时，是否进行动态UI适配
   */
  val isAgreeCheckAdapt by lazy {
    loadBool(R.bool.vendor_func_agree_check_adapt)
  }

  //处置数量显示
  val isDealQuantity by lazy {
    loadBool(R.bool.vendor_func_deal_quantity)
  }

  //显示处置仓
  val isDealWarehouse by lazy {
    loadBool(R.bool.vendor_func_deal_warehouse)
  }

  //订单列表类型过滤
  val isOrderTypeFilter by lazy {
    loadBool(R.bool.vendor_func_order_type_filter)
  }

  /**
   * 是否替换展示标的
   */
  val isReplaceDisplaySecurity by lazy {
    loadBool(R.bool.vendor_func_replace_display_security)
  }

  /**
   * 是否可用红包
   */
  val isRedPacket by lazy {
    loadBool(R.bool.vendor_function_red_packet)
  }

  //是否展示最大可买
  val isShowMaxBuy by lazy {
    loadBool(R.bool.vendor_func_show_max_buy)
  }

  /**
   * 股票借贷URL
   */
  val stockBorrowUrl: String by lazy {
    loadString(R.string.vendor_func_stock_borrow_url)
  }

  /**
   * 是否开启splash页面
   */
  val isEnableSplashScreen by lazy {
    loadBool(R.bool.vendor_enable_splash_screen)
  }

  // 冷启动是否开启splash界面(与splash引导图)
  val isSplashGuide by lazy {
    loadBool(R.bool.vendor_func_splash_guide)
  }

  /**
   * 获取账户结单设置的URL
   */
  val assetStatementSettingUrl: String
    get() = loadStringFromService(R.string.vendor_func_asset_statement_setting_url, "")

  /**
   * 是否支持极验
   */
  val isSupportGeeCheck by lazy {
    loadBool(R.bool.vendor_function_support_gee_check)
  }

  /**
   * 账户信息配置
   */
  val accountInfoConfig: String by lazy {
    // The placeholder-resolved URL is computed once and reused, so later changes to values used in
    // its placeholders are not picked up.
    TenantConfigManager.getInstance().getResolvedUrl("account_information_configuration")
  }

  /**
   * 是否支持指纹登录
   */
  val isSupportTouchId by lazy {
    loadBool(R.bool.vendor_support_touch_id)
  }

  /**
   * Asks the routed service on every access and falls back to false when it has no value.
   */
  val isTradeNotifySetting: Boolean
    get() = loadBoolFromService(R.bool.vendor_trade_notify_setting, false)

  /**
   * 是否支持债券最新浮动盈亏
   */
  val isAssetBondLatestPl
    get() = TenantConfigManager.getInstance().isFeatureEnabled("asset_bond_latest_pl")

  /**
   * 是否支持基金最新浮动盈亏
   */
  val isAssetFundLatestPl
    get() = TenantConfigManager.getInstance().isFeatureEnabled("asset_fund_latest_pl")

  /**是否支持其他资产最新浮动盈亏*/
  val isAssetOtcOtherLatestPl
    get() = TenantConfigManager.getInstance().isFeatureEnabled("asset_otc_other_latest_pl")

  /**是否支持债券总回报率*/
  val isAssetBondTotalReturn
    get() = TenantConfigManager.getInstance().isFeatureEnabled("asset_bond_totalreturn")

  /**是否支持期权夜盘，需两处配置同时开启*/
  val isOptionsOvernight: Boolean
    get() = AppConfigManager.getInstance().isFeatureOn("options_overnight")
        && TenantConfigManager.getInstance().isFeatureEnabled("options_overnight")

  /**交易设置中是否展示联系方式提示*/
  val isSettingTradeContactTip by lazy {
    loadBool(R.bool.vendor_func_setting_trade_contact_tip)
  }

  /**个人中心是否允许分享用户名片*/
  val isUserProfileShareQrcode by lazy {
    loadBool(R.bool.user_profile_share_qrcode)
  }

  /**是否展示交易密码设置入口*/
  val isSettingTradePwd by lazy {
    loadBool(R.bool.vendor_func_setting_trade_pwd)
  }

  /**名片分享弹窗是否展示二维码*/
  val isShareCardQrcode by lazy {
    loadBool(R.bool.vendor_share_card_qrcode)
  }

  /**
   * 是否支持基金文档通过邮箱发送
   */
  val isFundDocumentSendEmail
    get() = TenantConfigManager.getInstance().isFeatureEnabled("fund_document_send_email")


  /**
   * 读取配置的链接并替换其中的占位符
   *
   * @param res id
   * @return 替换占位符后的访问地址
   */
  fun getResolvedUrl(@StringRes res: Int): String = CommonConst.AccountRoutes.replaceUrlPlaceHolder(loadStringFromService(res, ""))

  /**
   * 修改密码：链接
   */
  val changePasswordUrl: String by lazy {
    // Reads the raw link from resources once.
    val url = loadString(R.string.vendor_func_change_password_url)
    // Placeholder substitution runs only on a non-empty link. A missing or empty link yields ""
    // without calling replaceUrlPlaceHolder.
    if (!url.isNullOrEmpty()) CommonConst.AccountRoutes.replaceUrlPlaceHolder(url) else ""
  }

  val isUserLoginInfo by lazy {
    // Cached on first read like the other resource flags.
    loadBool(R.bool.vendor_func_user_login_info)
  }

  /**是否支持买入杠杆，默认支持*/
  val isCreditPurchase
    get() = loadBoolFromService(R.bool.vendor_func_credit_purchase, true)


  /**生物识别登录是否发送邮件通知*/
  val isSecurityBioLoginEmailNotify by lazy {
    // Cached on first read like the other resource flags.
    loadBool(R.bool.vendor_func_security_bio_login_email_notify)
  }

  /**
   * 客服链接
   */
  val customerServiceUrl: String by lazy {
    // Prefers the v2 key and falls back to the older key only when the v2 value is null or blank.
    // The localized text cached at first access is kept even if the localized value would later
    // differ.
    TenantConfigManager.getInstance().getLocalizedString("customer_service_URL_v2").takeUnless { it.isNullOrBlank() }
      ?: TenantConfigManager.getInstance().getLocalizedString("customer_service_URL")
  }

  /***
   *是否展示成本盈亏
   */
  val isCostPl by lazy {
    // Cached on first read like the other resource flags.
    loadBool(R.bool.vendor_func_cost_pl)
  }

  /*
   * 是否展示冻结明细
   */
  val isFrozenDetail by lazy {
    loadBool(R.bool.vendor_func_frozen_detail)
  }

  /**订单已完成状态是否忽略部分成交*/
  val isOrderStatusDoneIgnorePartialFilled by lazy {
    loadBool(R.bool.vendor_order_status_done_ignore_partial_filled)
  }

  /**资金账号兑换记录*/
  val isExchangeRecord by lazy {
    loadBool(R.bool.vendor_func_exchange_record)
  }

  /**资金记录是否支持筛选*/
  val isCashRecordFilter by lazy {
    loadBool(R.bool.vendor_func_cash_record_filter)
  }

  //是否展示已退市的持仓
  val isShowDelistedHoldings by lazy {
    loadBool(R.bool.vendor_func_show_delisted_holdings)
  }

val isSkipNegativeTotalCash by lazy {
  // Read from resources once and cached, like the flags above it.
  loadBool(R.bool.vendor_func_skip_negative_total_cash)
}

  /**交易明细是否允许点击查看详情*/
  val isCashRecordDetail by lazy {
    loadBool(R.bool.vendor_func_cash_record_detail)
  }

  /**是否展示持仓为 0 的标的*/
  val isShowZeroHold by lazy {
    loadBool(R.bool.vendor_func_show_zero_hold)
  }

  /**
   * 是否展示最大购买力
   */
  val isMaxPurchase by lazy {
    loadBool(R.bool.vendor_func_max_purchase)
  }

  //是否展示展开菜单
  val isMenuExpand by lazy {
    loadBool(R.bool.vendor_func_menu_expand)
  }

  /**
   * 忘记密码：链接
   */
  val forgetPasswordUrl: String by lazy {
    val url = loadString(R.string.vendor_func_forget_password_url)
    if (!url.isNullOrEmpty()) CommonConst.AccountRoutes.replaceUrlPlaceHolder(url) else ""
  }

  /**
   * Renames the generated JVM getter. Without it, the getter would be called getWealthBlurGroup
   * and would have the same JVM signature as the function below.
   */
  @get:JvmName("wealthBlurGroup")
  val wealthBlurGroup by lazy { AppContextHolder.getContext().resources.getStringArray(R.array.vendor_wealth_blur_group) }

  /**
   * Returns the same cached array instance each time, so an element changed by one caller is seen
   * by every later caller.
   */
  fun getWealthBlurGroup() = wealthBlurGroup

  /**
   * Goes through PermissionChecker with the context from AppContextHolder. What a missing resource
   * returns is left to that helper.
   */
  private fun loadBool(@BoolRes res: Int): Boolean = PermissionChecker.getBoolRes(AppContextHolder.getContext(), res)

  /**
   * Same path as loadBool, but for string resources.
   */
  private fun loadString(@StringRes res: Int) = PermissionChecker.getStringRes(AppContextHolder.getContext(), res)

  /**
   * 从 LongPortService 读取配置
   */
  private fun loadBoolFromService(@BoolRes res: Int, defaultValue: Boolean): Boolean = (RouteTable.instance.longPortService.navigate().get() as LongPortService).getBoolConfig(res, defaultValue)

  /**
   * 从 LongPortService 读取配置，去除首尾空白
   */
  private fun loadStringFromService(@StringRes res: Int, defaultValue: String): String {
    // Resolves the service through the router on every call and casts it to LongPortService, so
    // each service-backed property does a fresh lookup. Whitespace is trimmed from the returned
    // value. A null from the service becomes "", not defaultValue.
    return (RouteTable.instance.longPortService.navigate().get() as LongPortService).getStringConfig(res, defaultValue)?.trim() ?: ""
  }
}
