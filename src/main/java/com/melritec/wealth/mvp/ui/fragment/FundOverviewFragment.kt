/*
 * Renders an asset overview screen whose figures all come from the WealthDataManager singleton. It
 * covers the stock account with its stock, option and warrant rows, plus fund, cash or
 * money-market-fund, bond, other, wealth-management and virtual-asset sections. refresh is the
 * single drawing path, entered from onViewCreated, from the manager's data-change callback, from
 * the currency-config event and, through refreshData, whenever the fragment becomes visible. isVA
 * is taken from AccountService once per view creation and then decides which sections show and
 * whether setVAData runs. The binding must be inflated in initContentView before anything touches
 * it, and every registration made in onViewCreated is removed in onDestroyView.
 */
package com.melritec.wealth.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melritec.common.base.FBaseFragment
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.di.component.AppComponent
import com.melritec.common.kotlin.extends_.setCompoundDrawable
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.wealth.util.BlurNumberUtils
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.VendorUtils
import com.melritec.wealth.R
import com.melritec.wealth.databinding.FragmentFundOverviewBinding
import com.melritec.wealth.mvp.ui.activity.CashHoldOverViewActivity
import com.melritec.wealth.mvp.ui.activity.FundActivity
import com.melritec.wealth.mvp.ui.activity.UTHoldOverviewActivity
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.MmfUtils
import com.melritec.wealth.util.RiskStatusHelper
import com.melritec.wealth.util.WealthTracker
import com.melritec.core.uitls.HoldingUnitsFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import currencyevent.CurrencyConfigChangedEvent
import uf.Refreshable
import unnamed.setVisibleOrGone
import java.math.BigDecimal
import skin.support.content.res.SkinCompatResources
import appcontext.AppContextHolder
import skinview.SkinViewUtils

class FundOverviewFragment : FBaseFragment<BasePresenter<*, *>>(), Refreshable, DataCenterBase.DataChangeListener {
    /**
     * False until initContentView copies the account flag; every later visibility decision reads
     * this copy rather than asking accountService again, so a change of account type shows only
     * after the view is recreated.
     */
    private var isVA: Boolean = false
    @set:JvmName("setMBinding")
    @get:JvmName("getMBinding")
    lateinit var mBinding: FragmentFundOverviewBinding
    /**
     * Resolved through the router when the fragment is constructed; it supplies the
     * virtual-account flag and the rise/fall colours for bond, other and fund income.
     */
    var accountService: AccountService = RouteTable.instance.accountService.navigate().get()

    override fun initParams(bundle: Bundle?) {
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentFundOverviewBinding.inflate(inflater, container, false)
        // initViews and setEntryData branch on isVA, so it is set here, as soon as the binding
        // exists.
        isVA = accountService.isVirtualAccount
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fund_overview
    }

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initViews() {
        // Needs both the tenant feature and a non-virtual account; for example, with the feature
        // enabled but isVA true, the fund layout is still GONE.
        if (TenantConfigManager.getInstance().isFeatureEnabled("assets_overview_fund") && !isVA) {
            mBinding.layoutFund.visibility = View.VISIBLE
        } else {
            mBinding.layoutFund.visibility = View.GONE
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("assets_overview_financing") && !isVA) {
            mBinding.layoutFinancing.visibility = View.VISIBLE

        } else {
            mBinding.layoutFinancing.visibility = View.GONE
        }
        // The stock-account and virtual-asset layouts are mutually exclusive: exactly one of the
        // two is visible for any value of isVA.
        mBinding.layoutStockAccount.visibility = if (isVA) View.GONE else View.VISIBLE
        mBinding.layoutVaAccount.visibility = if (isVA) View.VISIBLE else View.GONE
        SkinViewUtils.applySkin(mBinding.tvStockTitle)
        SkinViewUtils.applySkin(mBinding.tvUtTitle)
        SkinViewUtils.applySkin(mBinding.tvCashTitle)
        SkinViewUtils.applySkin(mBinding.tvVaTitle)
        SkinViewUtils.applySkin(mBinding.tvBondTitle)
        SkinViewUtils.applySkin(mBinding.tvOtherTitle)
        SkinViewUtils.applySkin(mBinding.tvWmTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both registrations are undone in onDestroyView, so they last only as long as the view
        // and are made again when the view is recreated.
        EventBus.getDefault().register(this)
        WealthDataManager.getInstance().addWatcher(this)
        // Asks the manager for fresh fund data and immediately draws whatever it already holds, so
        // the page is filled before any update arrives.
        WealthDataManager.getInstance().refreshUtData()
        refresh(false)

        mBinding.tvStockTitle.setOnClickListener {
            RouteTable.instance.showWealthChild("", 0).navigate();
            WealthTracker.track("资产概述", "股票账户");
        }
        val showUtEntry = TenantConfigManager.getInstance()
            .isFeatureEnabled("asset_fundholding_jump")
        // With the jump disabled the title gets the extra drawable, and the click listener below
        // is still attached but does nothing.
        if (!showUtEntry) {
            mBinding.tvUtTitle.setCompoundDrawable(R.mipmap.wealth_overview_ut, direction = 1)
        }
        mBinding.tvUtTitle.setOnClickListener {
            if (showUtEntry) {
                activity?.let { UTHoldOverviewActivity.start(it) }
                WealthTracker.track("资产概述", "基金账户");
            }
        }
        mBinding.tvCashTitle.setOnClickListener {
            // The destination is chosen from the label text that setEntryData wrote. The
            // withdrawable label opens the cash holdings screen, and the money-market label opens
            // the currency-fund route. Before setEntryData has run, the layout's own text decides.
            if (getString(R.string.wealth_withdrawable_label) == mBinding.tvWithdrawableLabel.text.toString()) {
                CashHoldOverViewActivity.start(activity)
            } else {
                RouteTable.instance.showCurrencyFund().navigate()
            }
            WealthTracker.track("资产概述", "现金账户");
        }
        mBinding.tvAdjust.setOnClickListener {
            // Only acts when hosted in FundActivity with a non-null pager; it switches to page
            // index 2, and in any other host the click is ignored.
            if (getActivity() is FundActivity) { // 切换到融资融券tab
                val fundActivity = getActivity() as FundActivity?
                if (fundActivity?.vpFund != null) {
                    fundActivity.vpFund.setCurrentItem(2)
                    WealthTracker.track("融资融券", "去调整");
                }
            }
        }
        mBinding.tvVaTitle.setOnClickListener {
            RouteTable.instance.showWealthChild("VAHK", 0).navigate()
            WealthTracker.track("资产概述", "虚拟资产");
        }
    }

    /** The currencies were loaded again: the amounts are shown anew (the page's one event; none survived in the first commit). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencyConfigChanged(event: CurrencyConfigChangedEvent) {
        // Redraws with the same meta value used at start-up, so the amounts are formatted again
        // under the new currency configuration.
        refresh(false)
    }

    override fun onDataUpdate(meta: Boolean) {
        // Forwards the manager's meta flag unchanged to refresh.
        refresh(meta)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without these two calls a destroyed view would keep receiving events and data callbacks
        // aimed at a binding that no longer belongs to a live view.
        EventBus.getDefault().unregister(this)
        WealthDataManager.getInstance().removeWatcher(this)
    }

    override fun onFragmentVisibleChange(isVisibleToUser: Boolean) {
        super.onFragmentVisibleChange(isVisibleToUser)
        // Becoming visible both reloads the header and redraws the figures through refreshData;
        // becoming hidden changes nothing here.
        if (isVisibleToUser) {
            refreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        // The manager is told when the page leaves the foreground and, in onResume, when it
        // returns.
        WealthDataManager.getInstance().setVisibleState(false)
    }

    override fun onResume() {
        super.onResume()
        WealthDataManager.getInstance().setVisibleState(true)
    }

    override fun pullToRefresh() {
        // Only requests a reload of fund data; nothing is redrawn here directly.
        WealthDataManager.getInstance().refreshUtData()
    }

    override fun refresh(meta: Boolean) {
        // Event and watcher callbacks can arrive while the fragment is not attached; returning
        // here keeps getString, context and the binding from being used then.
        if (!isAdded) return
        mBinding.headerView.updateUi()

        val entryMarketValue = WealthDataManager.getInstance().marketValueTotal()
        mBinding.tvTotalMarketValue.text = NumberFormatUtils.formatBigDecimal(entryMarketValue)

        val optionEnabled = WealthDataManager.getInstance().isOptionEnabled(null)
        // The adjust link is hidden only when both the option and the warrant checks return
        // exactly false; a null result, if either call can return one, is not equal to false and
        // leaves the link visible.
        if (optionEnabled == false && WealthDataManager.getInstance().isWarrantEnabled(null) == false) {
            mBinding.tvAdjust.visibility = View.GONE
        } else {
            mBinding.tvAdjust.visibility = View.VISIBLE
        }

        // All per-section drawing happens in setEntryData, which also calls the bond, other,
        // wealth-management and virtual-asset helpers.
        setEntryData()
    }

    // 页面重见&选中Fragment时刷新这个财富页面
    private fun refreshData() {
        mBinding.headerView.refreshData()
        refresh(false)
    }

    private fun setAssetBondData() {
        val assetBondTotal = WealthDataManager.getInstance().assetBondTotal()
        // Compared as a double, so a total of 0.00 or any negative total hides the whole bond
        // section and skips every update below.
        if (assetBondTotal.toDouble() <= 0) {
            mBinding.layoutBond.setVisibleOrGone(false)
            return
        } else {
            mBinding.layoutBond.setVisibleOrGone(true)
        }
        mBinding.tvBondMarketValue.text = NumberFormatUtils.formatBigDecimal(assetBondTotal)
        //假如总回报返回false，则总回报展示--
        val assetBondTotalIncome = VendorUtils.isAssetBondTotalReturn
        val assetBondItem = WealthDataManager.getInstance().assetBondItem()
        // With no bond item the market value is already written but the income views keep whatever
        // text and colour they had before.
        if (assetBondItem == null) return
        // ROUND_DOWN truncates toward zero: 12.349 becomes 12.34 and -12.349 becomes -12.34.
        val hold_income = assetBondItem.holdIncome.setScale(2, BigDecimal.ROUND_DOWN)
        val totalString = NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(hold_income))
        // When the vendor's total-return flag is off, the text becomes "--" coloured as a zero
        // change, and both the income and its label turn INVISIBLE so the row keeps its height.
        val color = if (assetBondTotalIncome) accountService.getChangeColor(hold_income.toDouble()) else accountService.getChangeColor(0.0)
        mBinding.tvBondHoldIncome.text = if (assetBondTotalIncome) totalString else "--"
        mBinding.tvBondHoldIncome.setTextColor(color)
        mBinding.tvBondHoldIncome.visibility = if(assetBondTotalIncome) View.VISIBLE else View.INVISIBLE
        mBinding.tvBondHoldIncomeLabel.visibility = mBinding.tvBondHoldIncome.visibility
    }

    private fun setAssetOtherData() {
        val assetOtherTotal = WealthDataManager.getInstance().assetOtherTotal()
        if (assetOtherTotal.toDouble() <= 0) {
            mBinding.layoutOther.setVisibleOrGone(false)
            return
        } else {
            mBinding.layoutOther.setVisibleOrGone(true)
        }
        mBinding.tvOtherMarketValue.text = NumberFormatUtils.formatBigDecimal(assetOtherTotal)
        val assetOtherItem = WealthDataManager.getInstance().assetOtherItem()
        if (assetOtherItem == null) return
        // Same truncation as the bond income, but with no vendor flag: this income is always shown
        // when the item exists.
        val hold_income = assetOtherItem.holdIncome.setScale(2, BigDecimal.ROUND_DOWN)
        val totalString = NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(hold_income))
        val color = accountService.getChangeColor(hold_income.toDouble())
        mBinding.tvOtherHoldIncome.text = totalString
        mBinding.tvOtherHoldIncome.setTextColor(color)
    }

    private fun setAssetWMData() {
        val wmText = WealthDataManager.getInstance().assetWmText()
        val wmHoldings = WealthDataManager.getInstance().wmHoldings()
        // Visibility depends on the holdings list, not on wmText, so a non-empty text with null or
        // empty holdings still hides the section.
        if (wmHoldings.isNullOrEmpty()) {
            mBinding.layoutWm.setVisibleOrGone(false)
            return
        }
        mBinding.layoutWm.setVisibleOrGone(true)
        mBinding.tvWmMarketValue.text = NumberFormatUtils.formatString(wmText)
    }

    private fun setEntryData() {
        val entryTotal = WealthDataManager.getInstance().entryTotal()
        mBinding.tvStockAsset.text = AmountFormatter.formatAmount(entryTotal)

        val income = WealthDataManager.getInstance().stockIncome()
        var incomeString = AmountFormatter.formatAmount(income)
        // The plus sign is added only for a strictly positive income; for example 0 or -3.5 keep
        // the formatter's text unchanged.
        incomeString = if (income.toDouble() > 0) "+$incomeString" else incomeString
        mBinding.tvStockHoldIncome.text = incomeString
        BlurNumberUtils.setIncomeColor(mBinding.tvStockHoldIncome, income.toDouble())
        //股票市值
        val marketValue = WealthDataManager.getInstance().marketValue()
        mBinding.tvSubStockMarketValue.text = AmountFormatter.formatAmount(marketValue)
        val subIncome = WealthDataManager.getInstance().subStockIncome()
        val subIncomeString = NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(subIncome))
        mBinding.tvSubStockHoldIncome.text = subIncomeString
        BlurNumberUtils.setIncomeColor(mBinding.tvSubStockHoldIncome, subIncome.toDouble())

        //期权持仓
        val optionToggle = TenantConfigManager.getInstance()
            .isFeatureEnabled("assets_overview_option") &&
                AppConfigManager.getInstance().isFeatureOn("option_chain")
        // The option row needs the tenant feature, the app-level option_chain feature and a
        // non-virtual account all at once.
        if (optionToggle && !isVA) {
            mBinding.layoutOption.visibility = View.VISIBLE

            val optionMarket = WealthDataManager.getInstance().optionTotal()
            mBinding.tvSubOptionMarketValue.text = AmountFormatter.formatAmount(optionMarket)
            val optionIncome = WealthDataManager.getInstance().optionIncome()
            val optionIncomeString = NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(optionIncome))
            mBinding.tvSubOptionHoldIncome.text = optionIncomeString
            BlurNumberUtils.setIncomeColor(mBinding.tvSubOptionHoldIncome, optionIncome.toDouble())
        } else {
            mBinding.layoutOption.visibility = View.GONE
        }

        //窝轮持仓
        val showWarrant = TenantConfigManager.getInstance()
            .isFeatureEnabled("assets_overview_warrants") && !isVA
        if (showWarrant) {
            mBinding.layoutWarrant.visibility = View.VISIBLE
            val warrantMarket = WealthDataManager.getInstance().warrantTotal()
            mBinding.tvSubWarrantMarketValue.text = AmountFormatter.formatAmount(warrantMarket)
            val warrantFloatingIncome = WealthDataManager.getInstance().warrantIncome()
            val warrantIncomeString =
                NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(warrantFloatingIncome))
            mBinding.tvSubWarrantHoldIncome.text = warrantIncomeString
            BlurNumberUtils.setIncomeColor(mBinding.tvSubWarrantHoldIncome, warrantFloatingIncome.toDouble())
        } else {
            mBinding.layoutWarrant.visibility = View.GONE
        }

        // utSummary may be null, in which case null is passed to the formatter.
        val fundTotalMarket = WealthDataManager.getInstance().utSummary?.total
        mBinding.tvUtMarketValue.text = AmountFormatter.formatAmount(fundTotalMarket)

        var fundTotalReturnColor: Int
        var fundTotalReturnText: String
        val fundItem = WealthDataManager.getInstance().utSummary
        //假如总回报返回false，则总回报展示--
        if (fundItem == null || !VendorUtils.isAssetFundTotalReturn) {
            fundTotalReturnText = "--"
            fundTotalReturnColor = SkinCompatResources.getColor(context, R.color.text_color_2)
        } else {
            val hold_income = fundItem.holdIncome.setScale(2, BigDecimal.ROUND_DOWN)
            fundTotalReturnText =
                NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(hold_income))
            fundTotalReturnColor = accountService.getChangeColor(hold_income.toDouble())
        }
        mBinding.tvUtHoldIncome.visibility = if (fundItem == null || !VendorUtils.isAssetFundTotalReturn) View.INVISIBLE else View.VISIBLE
        mBinding.tvUtHoldIncomeLabel.visibility = mBinding.tvUtHoldIncome.visibility
        mBinding.tvUtHoldIncome.text = fundTotalReturnText
        mBinding.tvUtHoldIncome.setTextColor(fundTotalReturnColor)

        // 设置货币基金
        val summary = WealthDataManager.getInstance().mmfSummary()
        // Choosing the money-market branch also rewrites the label text that the cash title's
        // click handler compares against, which changes where that click goes.
        if (MmfUtils.isMmf(summary)) {
            mBinding.tvWithdrawableLabel.text = getString(R.string.wealth_mmf_profit_and_loss)
            val income = summary?.income_shown
            mBinding.tvWithdrawableCash.text =
                NumberFormatUtils.tryAddPlus(NumberFormatUtils.formatBigDecimal(income))
            // With a null income the text is formatted from null and the colour is left as it was.
            if (income != null) {
                BlurNumberUtils.setIncomeColor(mBinding.tvWithdrawableCash, income.toDouble())
            }
        } else {
            mBinding.tvWithdrawableLabel.text = getString(R.string.wealth_withdrawable_label)
            val withdrawStr = WealthDataManager.getInstance().withdrawableText()
            mBinding.tvWithdrawableCash.text = NumberFormatUtils.formatString(withdrawStr)
            // Resets the colour explicitly, undoing any income colour a previous money-market pass
            // left on this view.
            mBinding.tvWithdrawableCash.setTextColor(SkinCompatResources.getColor(AppContextHolder.appContext(), R.color.text_color_1))
        }

        val cashTotal = WealthDataManager.getInstance().cashTotal()
        mBinding.tvCashAsset.text = AmountFormatter.formatAmount(cashTotal)

        // Each helper decides its own section's visibility and may return early, so they run after
        // the shared figures and do not affect one another.
        setAssetBondData()
        setAssetOtherData()
        setAssetWMData()

        val units = WealthDataManager.getInstance().holdingUnits()
        mBinding.tvHoldingUnits.text = HoldingUnitsFormatter.format(units)

        val label = WealthDataManager.getInstance().holdingsLabel()
        mBinding.tvHoldingsLabel.text = label

        val settlingCash = WealthDataManager.getInstance().getSettlingCash(null, null)
        mBinding.tvPendingAmount.text = NumberFormatUtils.formatBigDecimal(settlingCash)

        // 设置风险等级颜色
        RiskStatusHelper.apply(mBinding.tvRiskStatus)

        val riskAmount = WealthDataManager.getInstance().riskAmount(null)
        // The risk amount is turned into a string first and then handed to the string formatter.
        mBinding.tvRiskAmount.text = NumberFormatUtils.formatString(riskAmount.toString())

        // Runs last; for a non-virtual account it returns at once, leaving the virtual-asset text
        // views as they were.
        setVAData()
    }

    /**
     * 虚拟资产
     */
    private fun setVAData() {
        // Only virtual accounts show this section, matching the visibility set in initViews.
        if (!isVA) return
        val vaTotal = WealthDataManager.getInstance().vaTotal()
        // Uses the detailed amount format, unlike the stock figures, which use formatAmount.
        mBinding.tvVaAsset.text = AmountFormatter.formatAmountDetailed(vaTotal)
        val income = WealthDataManager.getInstance().vaIncome()
        var incomeString = AmountFormatter.formatAmountDetailed(income)
        // Same sign rule as the stock income: a plus sign only when the value is strictly above
        // zero.
        incomeString = if (income.toDouble() > 0) "+${incomeString}" else incomeString
        mBinding.tvVaHoldIncome.text = incomeString
        BlurNumberUtils.setIncomeColor(mBinding.tvVaHoldIncome, income.toDouble())
    }

}
