/*
 * Shows the user's fund holdings: a total, up to three income figures with explanation dialogs, a
 * list of held funds, and links to dividend, transaction, analysis and auto-invest pages.
 * initViews subscribes utWatcher to the UT service and then asks WealthDataManager for a refresh.
 * Each data change runs showSummary, which rebuilds the income row and copies the holdings into
 * utHoldList, the list the adapter shows. Column widths come from totalWidth. It starts from the
 * screen width and changes when a GlobalUiEvent for this screen's width context arrives, which
 * also rebuilds the adapter.
 */
package com.melritec.wealth.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.libui.widget.DataEmptyView
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.UTService
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.VendorUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.common.webview.StockDetailRouter
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.wealth.R
import com.melritec.wealth.activity.TokenInvalidWatcherBaseActivity
import com.melritec.wealth.databinding.WealthActivityUtHoldOverviewBinding
import com.melritec.wealth.mvp.ui.adapter.UTHoldAdapter
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.BlurNumberUtils
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.ExplainDialogs
import globalui.GlobalUiEvent
import globalui.ScreenWidthManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import appcontext.AppContextHolder
import global.longbridge.libpierui.utils.ScreenUtil
import unnamed.setVisible
import java.math.BigDecimal

/**
 * The path and group let ARouter resolve this screen by path, while start() below opens it by its
 * class.
 */
@Route(path = "/wealth/UT_hold_overview", group = "wealth")
class UTHoldOverviewActivity : TokenInvalidWatcherBaseActivity<BasePresenter<*, *>>() {
    /**
     * Assigned in initContentView, and every other method reads it, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: WealthActivityUtHoldOverviewBinding

    /**
     * Null until initRecyclerView runs, and replaced by a new instance on each width event.
     */
    private var utAdapter: UTHoldAdapter? = null
    /**
     * Fetched once through the router when the activity is constructed; the cast throws
     * ClassCastException if the router returns another type.
     */
    private var accountService = RouteTable.instance.accountService.navigate().get() as AccountService
    private val utService = RouteTable.instance.utService.navigate().get() as UTService
    /**
     * Width left for the holding columns: screen width minus 48dp. For example, a 1080px screen at
     * density 3 gives 1080 - 144 = 936px.
     */
    private var totalWidth = ScreenUtil.getScreenWidth(AppContextHolder.getAppContext()) - ScreenUtil.dp2px(48f)
    /**
     * The adapter is given this same instance, so showSummary changes it in place and then
     * notifies the adapter.
     */
    private var utHoldList: MutableList<WUTHold> = arrayListOf()
    /**
     * Fixed at construction, while newIncomeEnabled is recomputed on every updateUTHeader call.
     */
    private val incomeEnabled: Boolean
    private var newIncomeEnabled: Boolean

    init {
        incomeEnabled = VendorUtils.isAssetFundTotalReturn
        newIncomeEnabled = VendorUtils.isAssetFundLatestPl
    }

    /**
     * The tenant flag is read once, on first use. When true, the value column header shows
     * quantity instead of value.
     */
    private val holdQuantity: Boolean by lazy {
        TenantConfigManager.getInstance().isFeatureEnabled("holding_fund_quantity")
    }

    /**
     * A zero or negative width, as before layout is measured, keeps the previous totalWidth.
     */
    private fun calculateWidth(measureWidth: Int) {
        if (measureWidth > 0) {
            totalWidth = measureWidth - ScreenUtil.dp2px(48f)
        }
    }

    /**
     * Each call builds a fresh adapter over utHoldList, and the new adapter has no empty view.
     */
    private fun initRecyclerView() {
        utAdapter = UTHoldAdapter(utHoldList, false)
        utAdapter?.setOnItemClickListener { _, _, position ->
            val utHolds = utAdapter!!.data
            // Guards against an empty list, an out-of-range position and a null row before opening
            // the fund's detail page.
            if (!CollectionUtils2.isEmpty(utHolds)) {
                if (position < utHolds.size) {
                    val utHold = utHolds[position] as WUTHold? ?: return@setOnItemClickListener
                    StockDetailRouter.open(utHold.counter_id, utHold.name)
                }
            }
        }
        mBinding.rvUtHold.adapter = utAdapter
        // If ScreenWidthManager has no positive width yet, the constructor's screen-based width
        // stays.
        calculateWidth(ScreenWidthManager.getWidth(ScreenWidthManager.context))
        updateUTHeader()
    }

    /**
     * Attaches the empty view only once per adapter, so repeated showSummary calls do not replace
     * it.
     */
    private fun setListEmptyView() {
        if (utAdapter != null && utAdapter?.emptyView == null) {
            val dataEmptyView = DataEmptyView(this)
            dataEmptyView.setEmptyContent(R.mipmap.common_list_empty, R.string.wealth_hold_list_empty)
            dataEmptyView.setPaddingRelative(0, 40.dp.toInt(), 0, 40.dp.toInt())
            dataEmptyView.background = DrawableUtils.createRoundDrawable(R.color.front_bg_color_1, 8.dp.toFloat())
            dataEmptyView.setSpaceVisiby(View.GONE)
            utAdapter?.emptyView = dataEmptyView
        }
    }

    private fun setOnclick() {
        mBinding.tvDividendRecord.setOnClickListener {
            RouteTable.instance.showUtDividendAllRecords().navigate()
        }
        mBinding.tvTransactionHistory.setOnClickListener {
            RouteTable.instance.showFundTransactionsHistory("", "", "", "", "false").navigate()
        }
        mBinding.tvFundAnalysis.setOnClickListener {
            val currency = CurrencyManager.getInstance().getDefaultCurrency().currency
            // Builds FUND_ANALYSIS plus query parameters. For example, default currency HKD gives
            // FUND_ANALYSIS?currency=HKD&account_channel= followed by the account channel.
            val url = CommonConst.AccountRoutes.FUND_ANALYSIS + "?currency=" + currency + "&account_channel=" + accountService.getAccountChannel()
            RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi::class.java).navigate()
        }
        mBinding.tvAutoInvest.setOnClickListener {
            // Only a logged-in user with a fund account reaches the plans page. Logged-out users
            // and users without a fund account both go to the account-opening status page.
            if (accountService.isLoggedIn()) {
                if (accountService.hasFundAccount()) {
                    RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.FUND_INVEST_PLANS, LBJsApi::class.java).navigate()
                } else {
                    RouteTable.instance.showOpenAccountStatus().navigate()
                }
            } else {
                RouteTable.instance.showOpenAccountStatus().navigate()
            }
        }
    }

    private fun showSummary() {
        // Returns early when there is no summary, leaving the income row and list as they were.
        val summary = WealthDataManager.getInstance().utSummary ?: return
        mBinding.tvTotal.setText(NumberFormatUtils.formatNumber(summary.total))

        var viewItems = mutableListOf(
                IncomeView(mBinding.tvTitleIncome0, mBinding.tvIncome0),
                IncomeView(mBinding.tvTitleIncome1, mBinding.tvIncome1),
                IncomeView(mBinding.tvTitleIncome2, mBinding.tvIncome2)
        )

        // Collects up to three items in a fixed order: latest income, holding income, total
        // income. Each amount is cut to 2 decimals toward zero, so 12.349 becomes 12.34 and
        // -12.349 becomes -12.34.
        val allIncomeItems = mutableListOf<IncomeItem>()
        // Reads the vendor flag directly rather than newIncomeEnabled, so this item shows even
        // when every holding is a PE counter.
        if (VendorUtils.isAssetFundLatestPl) {
            allIncomeItems.add(IncomeItem(getString(R.string.wealth_ut_title_new_income)
                    , summary.newIncome.setScale(2, BigDecimal.ROUND_DOWN)) {
                ExplainDialogs.showExplain(supportFragmentManager,
                        getString(R.string.wealth_ut_title_new_income),
                        getString(R.string.wealth_ut_title_new_income_explain))
            })
        }
        if (incomeEnabled) {
            allIncomeItems.add(IncomeItem(getString(R.string.wealth_mmf_income)
                    , summary.holdIncome.setScale(2, BigDecimal.ROUND_DOWN)) {
                ExplainDialogs.showExplain(supportFragmentManager,
                        getString(R.string.wealth_mmf_income),
                        getString(R.string.wealth_mmf_income_explain))
            })
        }
        if (TenantConfigManager.getInstance()
                        .isFeatureEnabled("asset_fund_accum_pl")) {
            allIncomeItems.add(IncomeItem(getString(R.string.wealth_ut_title_total_income)
                    , summary.totalIncome.setScale(2, BigDecimal.ROUND_DOWN)) {
                ExplainDialogs.showExplain(supportFragmentManager,
                        getString(R.string.wealth_ut_title_total_income),
                        getString(R.string.wealth_ut_title_total_income_explain))
            })
        }

        //reset view
        for (viewItem: IncomeView in viewItems) {
            // Hides all three slots first, so slots left unused stay hidden.
            viewItem.titleView.visibility = View.GONE
            viewItem.incomeView.visibility = View.GONE
        }
        // Maps items to slots. Two items drop the middle slot and use slots 0 and 2, one item
        // keeps only slot 0, none clears all, and three use every slot. The indexed lookup below
        // relies on both lists then having the same size.
        if (allIncomeItems.size == 2) {
            viewItems.removeAt(1) //remove 1
        } else if (allIncomeItems.size == 1) {
            while (viewItems.size > 1) {
                viewItems.removeAt(viewItems.size - 1) // reserve one
            }
        } else if (allIncomeItems.size == 0) {
            viewItems.clear() //no data
        }

        allIncomeItems.forEachIndexed { index, income ->
            val viewItem = viewItems[index]
            viewItem.titleView.visibility = View.VISIBLE
            viewItem.titleView.text = income.title
            // Tapping either the title or the amount opens the same explanation dialog.
            viewItem.titleView.setOnClickListener(income.clickCb)
            viewItem.incomeView.visibility = View.VISIBLE
            viewItem.incomeView.text = AmountFormatter.formatProfit(income.income)
            viewItem.incomeView.setBlurTextColor(accountService.getBlurColor())
            // The text colour follows the amount's sign through BlurNumberUtils, after the blur
            // colour from the account service is applied.
            BlurNumberUtils.setIncomeColor(viewItem.incomeView, income.income.toDouble())
            viewItem.incomeView.setOnClickListener(income.clickCb)
        }


        // Replaces the shared list's contents; null or empty holdings leave it empty.
        utHoldList.clear()
        val utHolds = WealthDataManager.getInstance().utHolds
        if (!CollectionUtils2.isEmpty(utHolds)) {
            utHoldList.addAll(utHolds)
        }
        mBinding.layoutHoldHeader.visibility = if (utHoldList.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateUTHeader()
        setListEmptyView()
        utAdapter?.notifyDataSetChanged()
    }

    /**
     * Subscribed in initViews and removed in onDestroy. Every data change re-renders the whole
     * summary and list.
     */
    var utWatcher: DataCenterBase.DataChangeListener = DataCenterBase.DataChangeListener {
        showSummary()
    }

    private fun updateUTHeader() {
        // Shows or hides the name, value and income headers together, based on whether any
        // holdings exist.
        ColumnWidthHelper.setVisibilityAll(
                if (CollectionUtils2.isEmpty(utHoldList)) View.GONE else View.VISIBLE,
                mBinding.tvHeaderName, mBinding.tvHeaderValue, mBinding.tvHeaderIncome)
        // new income only applies when at least one held fund is not a "PE" counter
        newIncomeEnabled = VendorUtils.isAssetFundLatestPl &&
                utHoldList.any { it.counter_id != null && !it.counter_id.startsWith("PE") }

        mBinding.tvHeaderValue.text = getString(if (holdQuantity) R.string.wealth_stock_header_quantity2 else R.string.wealth_stock_header_value)

        // Both flags give the mixed label, the new flag alone gives the latest-income label, and
        // otherwise the holding-income label is used.
        mBinding.tvHeaderIncome.text = getString(if (incomeEnabled && newIncomeEnabled) R.string.wealth_ut_title_mix_income
        else if (newIncomeEnabled) R.string.wealth_ut_title_new_income else R.string.wealth_ut_title_hold_income)
        // Only the second value of the returned pair is used, as the width of both the value and
        // income columns.
        val utMeasure = ColumnWidthHelper.calculate(
                totalWidth, ColumnWidthHelper.baseWidth,
                ColumnWidthHelper.getColumnCount(false))

        val incomeWidth = utMeasure.second
        // The name column takes the rest. With totalWidth 936 and incomeWidth 250, it gets 936 -
        // 500 = 436 with an income column and 936 - 250 = 686 without one.
        if (newIncomeEnabled || incomeEnabled) {
            ColumnWidthHelper.setWidth(totalWidth - incomeWidth * 2, mBinding.tvHeaderName)
        } else {
            // This hide lasts only until the next call, because setVisibilityAll above shows the
            // income header again whenever holdings exist.
            mBinding.tvHeaderIncome.visibility = View.GONE
            ColumnWidthHelper.setWidth(totalWidth - incomeWidth, mBinding.tvHeaderName)
        }
        ColumnWidthHelper.setWidth(incomeWidth, mBinding.tvHeaderValue)
        ColumnWidthHelper.setWidth(incomeWidth, mBinding.tvHeaderIncome)
        // Passes the vendor flag rather than newIncomeEnabled, so the rows may differ from the
        // header on the PE-counter rule.
        utAdapter?.setIncomeStatus(holdQuantity, incomeEnabled, VendorUtils.isAssetFundLatestPl, totalWidth)
    }

    override fun getLayoutId(): Int {
        return R.layout.wealth_activity_ut_hold_overview
    }

    override fun initContentView() {
        mBinding = WealthActivityUtHoldOverviewBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
    }

    override fun initParams() {
    }

    /**
     * The watcher is subscribed before the refresh so that the refreshed data reaches showSummary.
     */
    override fun initViews() {
        EventBus.getDefault().register(this)

        initRecyclerView()
        setOnclick()
        utService.subscribe(utWatcher)
        WealthDataManager.getInstance().refreshUtData()

        if (TenantConfigManager.getInstance()
                        .isFeatureEnabled("assets_fund_menu_analysis")) {
            setVisible(mBinding.tvFundAnalysis, true)
        } else {
            setVisible(mBinding.tvFundAnalysis, false)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("assets_fund_menu_auto_invest")) {
            mBinding.tvAutoInvest.visibility = View.VISIBLE
        } else {
            mBinding.tvAutoInvest.visibility = View.GONE
        }
        mBinding.tvDividendRecord.visibility = if (TenantConfigManager.getInstance().isFeatureEnabled("asset_fund_dividend_record")) View.VISIBLE else View.GONE

        // Removing before adding keeps a repeated initViews from stacking a second listener.
        mBinding.layoutContent.removeOnLayoutChangeListener(onLayoutChangeListener)
        mBinding.layoutContent.addOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * On each layout pass, stores the content's measured width in ScreenWidthManager, which
     * initRecyclerView reads back through getWidth.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
        ScreenWidthManager.setWidth(ScreenWidthManager.context, v.measuredWidth)
    }

    override fun setupComponent(appComponent: AppComponent) {
    }

    /**
     * Unregisters from EventBus and the UT service so neither keeps calling this activity after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        utService.unsubscribe(utWatcher)
    }

    /**
     * Delivered on the main thread because it rebuilds views. Events for another width context are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalUIEvent(event: GlobalUiEvent) {
        if (event.target != ScreenWidthManager.context) {
            return
        }
        calculateWidth(event.width)
        // Rebuilding the adapter drops its empty view, so the handler notes whether one existed
        // and reattaches it afterward.
        val hadEmptyView = utAdapter?.emptyView != null
        initRecyclerView()
        if (hadEmptyView) {
            setListEmptyView()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UTHoldOverviewActivity::class.java))
        }
    }

}
