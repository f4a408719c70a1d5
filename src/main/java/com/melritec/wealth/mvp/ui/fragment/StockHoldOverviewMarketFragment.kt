/*
 * Shows one market's stock account card: net assets with a trend icon, today's income, a grid of
 * account figures from WealthDataManager, function menu entries, and a two-tab pager whose second
 * title carries a summary of today's orders. For virtual accounts the market argument is treated
 * as a currency. createFragment packs the arguments and initParams turns them into market,
 * currency and tab. onViewCreated registers the blur and order watchers, builds the pager and
 * click handlers, and fills the card. Later refreshes go through onWealthDataUpdate, which
 * onVisible also calls, and the watchers are removed in onDestroy.
 */
package com.melritec.wealth.mvp.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melritec.android.libui.notice.NoticeFrameView
import com.melritec.android.libui.tab.TabPageIndicator
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.service.TradeRoutes
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.findView
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.Router
import com.melritec.common.router.RouteTable
import com.melritec.common.router.RouterPaths
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.common.uiLib.moduleview.ModuleViewInflaterFactory
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.GridSpaceItemDecoration
import com.melritec.common.utils.UrlUtils
import com.melritec.common.utils.VendorUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.network.TrackLogData
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.GirdDetailBean
import com.melritec.wealth.mvp.ui.activity.AccountDetailsActivity
import com.melritec.wealth.mvp.ui.activity.FundActivity
import com.melritec.wealth.mvp.ui.adapter.StockHoldOverviewMarketPageAdapter
import com.melritec.wealth.mvp.ui.fragment.base.WealthBaseDataCenterFragment
import com.melritec.wealth.mvp.widget.LatencyView
import com.melritec.wealth.mvp.widget.StockHoldSyncAutoHeightScrollViewPager
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView
import com.melritec.wealth.mvp.widget.WealthCurrencyView
import com.melritec.wealth.mvp.widget.WealthFunctionMenuItemView
import com.melritec.wealth.mvp.widget.WealthGirdView
import com.melritec.wealth.service.BlurKeyManager
import com.melritec.wealth.service.BlurPageStore
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.service.wealthdata.WealthMenuConfig
import com.melritec.wealth.util.BlurNumberUtils
import com.melritec.wealth.util.WealthTracker
import com.melritec.wealth.util.WealthUtils
import java.math.BigDecimal
import globalui.ScreenWidthManager
import mapping.MarketCodeMapper
import unnamed.setVisible
import skinview.SkinViewUtils

class StockHoldOverviewMarketFragment : WealthBaseDataCenterFragment<BasePresenter<*, *>>() {
    lateinit var tv_summary_title: WealthCurrencyView

    lateinit var wealth_gird_view: WealthGirdView

    lateinit var view_tip_container: NoticeFrameView

    lateinit var view_latency: LatencyView

    lateinit var tv_profit: TextView

    lateinit var tv_trading_floor: WealthFunctionMenuItemView

    lateinit var tv_fund_record: WealthFunctionMenuItemView

    lateinit var tv_order_search: WealthFunctionMenuItemView

    lateinit var page_indicator_overview: TabPageIndicator

    lateinit var tv_summary_value: WealthBlurNumberTextView

    lateinit var tv_today_income_value: WealthBlurNumberTextView

    lateinit var tv_today_income: TextView

    lateinit var inner_viewpager: StockHoldSyncAutoHeightScrollViewPager

    lateinit var tv_account_details: TextView

    lateinit var iv_card_tip: ImageView

    /**
     * Comes from the arguments in initParams. initViewPager and the profit click dereference it
     * with !!, and createFragment always stores a non-null value.
     */
    var market: String? = null
    var currency: String? = null
    /**
     * The initial 1 is overwritten in initParams. It becomes null only when the fragment has no
     * arguments, and Bundle.getInt gives 0 for a missing key.
     */
    var tab: Int? = 1
    var blurPageKey: String? = null
    /**
     * These services are resolved through RouteTable when the fragment is constructed and cast to
     * their interfaces. A route returning another type fails the cast at construction.
     */
    var accountService =
        RouteTable.instance.accountService.navigate().get() as AccountService
    var tradeService: TradeService =
        RouteTable.instance.marketTradeService.navigate().get() as TradeService

    var orderService: OrderService =
        RouteTable.instance.orderService.navigate().get() as OrderService

    /**
     * Every order list change rebuilds both tab titles, so the today-orders summary follows the
     * live order list. The track log data is handed on to the summary builder.
     */
    private var orderWatcher: OrderWatcher = object : OrderWatcher {
        override fun onOrderListChange(list: List<Order>?, exec_type: Int, trackLogData: TrackLogData?) {
            refreshTabTitle(trackLogData)
        }
    }


    /**
     * Lets setCardViewData fill the card once even when the fragment is not the visible one. After
     * that, refreshes are skipped until it is visible.
     */
    private var firstUpdated: Boolean = false

    /**
     * Runs when the blur state for this page's key changes. updateIncreaseIcon hides the trend
     * icon whenever amounts are hidden, so it must be re-evaluated here.
     */
    private var blurListener: (Boolean) -> Unit = {
        updateIncreaseIcon()
    }

    protected override fun getLayoutId() = R.layout.wealth_fragment_stock_hold_market_overview

    /**
     * Starts from all orders, with null treated as empty. Virtual accounts narrow by currency,
     * because their market value holds a currency (see initParams); other accounts narrow by
     * market. A null filter result becomes empty, and a null summary becomes "", so the tab title
     * never receives null.
     */
    private fun getTodayOrderTabPostfix(trackLogData: TrackLogData? = null): String {
        val all: List<Order> = orderService.getAllOrders() ?: emptyList()
        val orders = if (accountService.isVirtualAccount()) {
            orderService.filterOrdersByCurrency(all, market)
        } else {
            orderService.filterOrdersByMarket(all, market)
        } ?: emptyList()
        val composes: List<OrderCompose> = orderService.withTrackLog(orders, trackLogData)
        return orderService.buildOrderSummary(composes.toMutableList(), true) ?: ""
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The cloned inflater gets its own factory2, which shapes only this fragment's layout. The
        // shared inflater may already have a factory, and LayoutInflater refuses to replace one
        // that is set.
        val viewLayoutInflater = LayoutInflater.from(context).cloneInContext(context)
        viewLayoutInflater.factory2 = ModuleViewInflaterFactory()
        val view = viewLayoutInflater.inflate(getLayoutId(), container, false)
        tv_summary_title = view.findView(R.id.tv_summary_title)
        wealth_gird_view = view.findView(R.id.wealth_gird_view)
        view_tip_container = view.findView(R.id.view_tip_container)
        // The latency banner is built in code and inserted at index 0 of the notice container,
        // full width and 35dp high in pixels.
        view_latency = LatencyView(requireContext(), null)
        view_tip_container.run {
            addNoticeView(view_latency, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(35)))
        }
        tv_profit = view.findView(R.id.tv_profit)
        tv_trading_floor = view.findView(R.id.tv_trading_floor)
        tv_fund_record = view.findView(R.id.tv_fund_record)
        tv_order_search = view.findView(R.id.tv_order_search)
        page_indicator_overview = view.findView(R.id.page_indicator_overview)
        tv_summary_value = view.findView(R.id.tv_summary_value)
        tv_today_income_value = view.findView(R.id.tv_today_income_value)
        tv_today_income = view.findView(R.id.tv_today_income)
        inner_viewpager = view.findView(R.id.inner_viewpager)
        tv_account_details = view.findView(R.id.tv_account_details)
        iv_card_tip = view.findView(R.id.iv_card_tip)
        SkinViewUtils.applySkin(tv_summary_title)
        SkinViewUtils.applySkin(tv_summary_value)
        // The app bar is looked up as nullable, so a layout without it is skipped. Removing the
        // listener before adding it keeps one registration on that view.
        view.findView<View?>(R.id.app_bar_layout)?.let {
            it.removeOnLayoutChangeListener(onLayoutChangeListener)
            it.addOnLayoutChangeListener(onLayoutChangeListener)
        }
        return view
    }

    /**
     * Reports the app bar's measured width to ScreenWidthManager on each layout pass.
     */
    private val onLayoutChangeListener= View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        ScreenWidthManager.setWidth(ScreenWidthManager.context, view.measuredWidth)
    }

    /**
     * Runs before onViewCreated, which relies on market and currency being set here.
     */
    override fun initParams(bundle: Bundle?) {
        market = arguments?.getString(KEY_MARKET)
        tab = arguments?.getInt(KEY_TAB)
        // For non-virtual accounts the market code is mapped to a currency; an empty or null
        // market is mapped as "ALL". Virtual accounts use the market string as the currency
        // directly.
        currency = if (accountService.isVirtualAccount()) {
            market
        } else {
            MarketCodeMapper.toCurrency(if (TextUtils.isEmpty(market)) "ALL" else market!!)
        }
    }

    override fun initViews() {}

    override fun setupComponent(appComponent: AppComponent) {

    }

    /**
     * Pairs with the registrations made in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderService.removeOrderWatcher(orderWatcher)
        BlurKeyManager.removeListener(blurPageKey, blurListener)
    }

    /**
     * The notice container belongs to the view, so it is released when the view goes away rather
     * than when the fragment is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view_tip_container.release();
    }

    /**
     * The blur page key is taken from the summary title before the listener is registered under
     * it. The card is filled last, after the menus and visibility flags are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurPageKey = BlurKeyManager.getPageKey(tv_summary_title)
        BlurKeyManager.addListener(blurPageKey, blurListener)

        refreshTabTitle()
        initViewPager()
        setOnclick()
        toggleShowFunMenu()
        // Three-column spacing of 8dp between grid cells.
        wealth_gird_view.addItemDecoration(GridSpaceItemDecoration(3, 8.dp.toInt(), 0))
        view_latency.checkVisible()
        tv_summary_title.run {
            setCurrency(accountService.isVirtualAccount())
            setMarket(market)
            if (accountService.isVirtualAccount()) {
                setPrefixStr(getString(R.string.wealth_net_asset_value))
            } else {
                // English inserts a space between the market name and the label; other languages
                // join them directly.
                setPrefixStr(QuoteCenterUtils.getMarketName(market) + (if (LanguageUtils.isEnglish()) " " else "") + getString(R.string.wealth_net_asset_value))
            }
        }
        orderService.addOrderWatcher(this, orderWatcher)
        // INVISIBLE rather than GONE, so the income row keeps its layout space on vendors without
        // cost P/L.
        tv_today_income.visibility = if (VendorUtils.isCostPl) View.VISIBLE else View.INVISIBLE
        tv_today_income_value.visibility = if (VendorUtils.isCostPl) View.VISIBLE else View.INVISIBLE
        updateMenuEntry()
        onWealthDataUpdate()
    }

    private fun initViewPager() {
        // Setting offscreenPageLimit to the page count keeps every page alive, so switching tabs
        // does not recreate them.
        val adapter = StockHoldOverviewMarketPageAdapter(childFragmentManager, market!!)
        inner_viewpager.run {
            this.adapter = adapter
            offscreenPageLimit = adapter.count
        }
        page_indicator_overview.run {
            // Selection is synced both ways. An indicator tap moves the pager, and a pager swipe
            // moves the indicator and recomputes the tab titles.
            setOnTabChangeListener { index: Int ->
                inner_viewpager.currentItem = index
            }
        }
        inner_viewpager.run {
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    page_indicator_overview.setCurrentItem(position)
                    refreshTabTitle()
                }
            })

        }
        // Applied to both pager and indicator so they start on the same page. createFragment turns
        // a null default into 0.
        tab?.let {
            inner_viewpager.currentItem = it
            page_indicator_overview.setCurrentItem(it)
        }
    }

    /**
     * The first tab is plain text. The second is the today label, a space, then the order summary.
     * The size span starts at todayTitle.length and runs to the end, so only the space and summary
     * are drawn at 12dp. For example, with a four-character label, characters 4 onward are shrunk.
     */
    private fun refreshTabTitle(trackLogData: TrackLogData? = null) {
        val allTitle = getString(R.string.wealth_fund_hold_title_all)
        val todayTitle = getString(R.string.wealth_order_today)
        page_indicator_overview.setPagerAdapter(
            allTitle,
            SpannableString(todayTitle + " " + getTodayOrderTabPostfix(trackLogData)).apply {
                setSpan(AbsoluteSizeSpan(12.dp.toInt()), todayTitle.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
    }

    override fun onVisible() {
        super.onVisible()
        onWealthDataUpdate()
    }

    /**
     * Called on data updates and from onVisible. It refreshes the card and the latency banner.
     */
    override fun onWealthDataUpdate() {
        setCardViewData()
        view_latency.checkVisible()
    }


    /**
     * When hidden, the card is filled only on the first call; later calls return until the
     * fragment is current-visible.
     */
    private fun setCardViewData() {
        if (!isCurrentVisible() && firstUpdated) {
            return
        }
        firstUpdated = true
        WealthDataManager.run {
            tv_summary_value.text = AmountFormatter.formatAmount(getInstance().getNetAssets(market))

            updateIncreaseIcon()
            with(getInstance().getTodayIncome(market)) {
                val yrCash = AmountFormatter.formatProfit(this)

                tv_today_income_value.text = yrCash
                tv_today_income_value.setBlurTextColor(accountService.blurColor)
                BlurNumberUtils.setIncomeColor(tv_today_income_value, toDouble())
            }
            updateGirdView()
        }
    }

    private fun setOnclick() {
        val key = "stock-account-field-instruction"
        // Reads the tenant-configured help URL for the card tip icon; the icon is hidden when no
        // URL is configured.
        val url = TenantConfigManager.getInstance().getCachedAppConfigValue(key)
        if (url.isNullOrBlank()) {
            iv_card_tip.visibility = View.GONE
        }
        iv_card_tip.setOnClickListener {
            RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi::class.java).navigate()
        }
        tv_trading_floor.setOnClickListener {
            // The trade hall opens and the click is tracked only after the token check calls
            // onDone.
            tradeService.checkTradeToken(childFragmentManager, object : TradeService.TradeCallback {
                override fun onDone() {
                    TradeRoutes.tradeHall("", "", "1").navigate()
                    WealthTracker.track("功能区域", "交易大厅icon")
                }
            }, false)
        }
        tv_fund_record.setOnClickListener {
            Router.open(RouterPaths.buildPageUrl("/fortune/record"))
            WealthTracker.track("功能区域", "资金记录icon")
        }
        tv_order_search.setOnClickListener {
            RouteTable.instance.showTradeOrderList().navigate()
            WealthTracker.track("功能区域", "订单查询icon")
        }
        // Does nothing when no currency was derived. Otherwise it opens the profit page with
        // currency and market as query parameters, and virtual accounts use their own base URL
        // with the same parameters.
        tv_profit.setOnClickListener {
            if (TextUtils.isEmpty(currency)) return@setOnClickListener
            val map = HashMap<String, String>()
            map["currency"] = currency!!
            map["market"] = market!!
            var url = UrlUtils.addParams(CommonConst.AccountRoutes.STOCK_PROFIT_URL, map)
            if (accountService.isVirtualAccount()) {
                url = UrlUtils.addParams(CommonConst.AccountRoutes.VA_STOCK_PROFIT_URL, map)
            }
            RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi::class.java).navigate()
            WealthTracker.track("功能区域", "股票盈亏icon")
        }

        tv_account_details.setOnClickListener {
            context?.let {
                AccountDetailsActivity.start(it,market)
            }
        }
    }

    /**
     * Used by the fund status grid item's click.
     */
    internal fun toWealthRisK() {
        FundActivity.startActivity(this, true)
    }

    /**
     * A tenant feature flag shows or hides the profit entry; virtual accounts also get their own
     * label.
     */
    private fun toggleShowFunMenu() {
        if (TenantConfigManager.getInstance().isFeatureEnabled("assets_stock_account_menu_analysis")) {
            tv_profit.setVisible(true)
            if (accountService.isVirtualAccount()) {
                tv_profit.setText(R.string.wealth_va_profit)
            }
        } else {
            tv_profit.setVisible(false)
        }
    }

    /**
     * Rebuilds the whole grid list on each call and replaces the adapter data at the end. Items
     * are added in this order: total income (cost P/L vendors only), market value, maximum
     * purchasing power, frozen cash, available cash, withdrawable cash, then optional fund status,
     * settling cash and debt.
     */
    private fun updateGirdView() {
        val gridDetailBeans = ArrayList<GirdDetailBean>()


        WealthDataManager.run {
            //总盈亏
            val totalIncome = getInstance().getTotalIncome(market)
            val value = AmountFormatter.formatProfit(totalIncome)
            if (VendorUtils.isCostPl) {
                gridDetailBeans.add(
                    GirdDetailBean(
                        getString(R.string.wealth_stock_header_income),
                        value,
                        accountService.getChangeColor(totalIncome.toDouble()),
                        accountService.blurColor))
            }
            //股票市值
            val marketValue = getInstance().getMarketValue(market)
            gridDetailBeans.add(GirdDetailBean(getString(R.string.wealth_fund_hold), AmountFormatter.formatAmount(marketValue)))

            //最大可买
            var amount =
                getInstance().getMaxPurchasingPower(market, currency)
            gridDetailBeans.add(GirdDetailBean(getString(R.string.wealth_maximum_purchasing_power), amount))

            //冻结
            amount = AmountFormatter.formatAmount(getInstance().getFrozenCash(market, currency))
            // Tapping the item and tapping its tip icon both open the same explanatory dialog.
            gridDetailBeans.add(object : GirdDetailBean(getString(R.string.wealth_frozen_cash_title_full), amount) {
                override fun onClick() {
                    showTip()
                }

                override fun onTipClick() {
                    showTip()
                }

                fun showTip() {
                    CommonDialog.newInstance(R.string.wealth_frozen_cash_title_full, R.string.wealth_frozen_tip_content)
                        .setDismissRightBtn(R.string.common_i_know_2)
                        .show(context)
                }
            }.setShowIconTip(true))
            //可用现金
            amount = AmountFormatter.formatAmount(getInstance().getAvailableCash(market, currency))
            gridDetailBeans.add(GirdDetailBean(getString(R.string.wealth_cash_available_title), amount))
            //可取现金

            val tip = getString(
                if (WealthUtils.isShowMaxWithdraw(getInstance().getAccountType()))
                    R.string.wealth_withdraw_max_tip_title
                else
                    R.string.wealth_withdrawal_amount
            )

            amount = AmountFormatter.formatAmount(getInstance().getWithdrawableCash(market))
            gridDetailBeans.add(GirdDetailBean(tip, amount))

            // Status text and colour are resource ids from WealthDataManager; tapping the item
            // opens FundActivity through toWealthRisK.
            if (getInstance().showFundStatus()) {
                val status = getInstance().fundStatusTextRes()
                val statusColor = getInstance().getFundStatusColorRes(status)
                gridDetailBeans.add(
                    object : GirdDetailBean(
                        getString(R.string.wealth_fund_status),
                        resources.getString(status),
                        resources.getColor(statusColor),
                        accountService.blurColor
                    ) {
                        override fun onClick() {
                            toWealthRisK()
                        }
                    }
                )
            }

            //结算中
            if (getInstance().showSettlingCash()) {
                gridDetailBeans.add(
                    GirdDetailBean(
                        getString(R.string.wealth_fund_cash_caling),
                        AmountFormatter.formatAmount(getInstance().getSettlingCash(market, currency))
                    )
                )
            }
            if (getInstance().showDebt()) {
                val item: CapitalAccountItem? = accountService.currentAccount
                // A missing current account falls back to the cash-debt label.
                val debtTip = if (item != null && item.isFinancingAccount()) {
                    getString(R.string.wealth_debt_financing)
                } else {
                    getString(R.string.wealth_debt_cash)
                }
                gridDetailBeans.add(
                    object : GirdDetailBean(debtTip, AmountFormatter.formatAmount(getInstance().getDebt(market))) {
                        override fun onClick() {
                            // Qualified this names the fragment explicitly from inside the
                            // anonymous grid item.
                            this@StockHoldOverviewMarketFragment.context?.let {
                                AccountDetailsActivity.start(it, this@StockHoldOverviewMarketFragment.market)
                            }
                        }
                    }.setShowLinkArrow(true)
                )
            }
        }

        // Set after all items are built, so the grid receives the complete list in one update.
        wealth_gird_view.girdAdapter.setNewData(gridDetailBeans)

    }

    /**
     * The trend icon follows total income, not today's income. The value is cut to two decimals
     * toward zero before its sign is tested, so 0.004 becomes 0.00 and shows no icon. Positive
     * values show an up arrow and negative values a down arrow. When isRedUp holds, up is red and
     * down is green; otherwise the colours swap. With amounts hidden, no icon is shown.
     */
    private fun updateIncreaseIcon() {
        val isShow = BlurPageStore.isShowAmount()
        val yrCashSimple = WealthDataManager.getInstance()
            .getTotalIncome(market)
            .setScale(2, BigDecimal.ROUND_DOWN)
            .toDouble()

        if (isShow) {
            val isUpRed = accountService.isRedUp()
            if (yrCashSimple > 0) {
                tv_summary_value.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (isUpRed) R.mipmap.wealth_ic_increase_red else R.mipmap.wealth_ic_increase_green,
                    0
                )
            } else if (yrCashSimple < 0) {
                tv_summary_value.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (isUpRed) R.mipmap.wealth_ic_decrease_green else R.mipmap.wealth_ic_decrease_red,
                    0
                )
            } else {
                tv_summary_value.setCompoundDrawables(null, null, null, null)
            }
        } else {
            tv_summary_value.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Each entry gets its menu config by a fixed key.
     */
    private fun updateMenuEntry() {
        tv_trading_floor.itemMenu = WealthMenuConfig.getMenu("trade")
        tv_fund_record.itemMenu = WealthMenuConfig.getMenu("records")
        tv_order_search.itemMenu = WealthMenuConfig.getMenu("orders")
    }

    companion object {
        private val KEY_MARKET = "market"
        private val KEY_TAB = "tab"

        /**
         * Stores the market and the default tab, with a null tab stored as 0. initParams reads
         * both back.
         */
        fun createFragment(market: String, defaultTab: Int?): StockHoldOverviewMarketFragment {
            val fragment = StockHoldOverviewMarketFragment()
            val bundle = Bundle()
            bundle.putString(KEY_MARKET, market)
            bundle.putInt(KEY_TAB, defaultTab ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }
}
