/*
 * Shows the header row of one market's stock-holding card: the market label, market value, holding
 * cost, income, today's income and a collapsed-state summary, with the numbers read from the
 * WealthDataManager singleton. setData fills the row and wires a share icon and a whole-card click
 * that opens that market's page. setExpandListener sets the arrow icon and forwards arrow clicks
 * to the caller. The expanded or collapsed state is passed in on each call, so the view keeps no
 * state of its own beyond the views and their handlers.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import appcontext.AppContextHolder
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.global.entity.StockHold
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.VendorUtils
import com.melritec.core.uitls.CollectionUtils
import com.melritec.wealth.R
import com.melritec.wealth.databinding.WealthLayoutStockHoldDistributionOverviewBinding
import com.melritec.wealth.mvp.ui.fragment.WealthSummaryShareFragment
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.BlurNumberUtils
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.WealthTracker
import java.math.RoundingMode
import marketcolor.MarketColors
import skin.support.constraint.SkinCompatConstraintLayout
import skin.support.content.res.SkinCompatResources
import skinview.SkinViewUtils
import unnamed.setThrottledClick
import unnamed.setVisible

class StockHoldDistributionOverViewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved once through the router when the view is built, then used for the market-code
     * setting, the blur colour and the current account.
     */
    val accountService: AccountService = RouteTable.instance.accountService.navigate().get()

    /**
     * Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private var mBinding = WealthLayoutStockHoldDistributionOverviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        SkinViewUtils.applySkin(mBinding.tvMarket)
        SkinViewUtils.applySkin(mBinding.tvMarketValue)
    }

    /**
     * Does nothing when market is null or empty, so every view keeps what an earlier call set.
     * When the data is hidden, only the share icon and the market label are updated.
     */
    fun setData(market: String?, stockHoldList: List<StockHold?>?, fragmentManager: FragmentManager, isExpand: Boolean) {
        if (!market.isNullOrEmpty()) {
            // The share icon needs a non-empty list, sharing turned on and an expanded card, and
            // this runs before the hidden-data check.
            mBinding.ivHoldShare.setVisible(!CollectionUtils.isEmpty(stockHoldList) && WealthDataManager.getInstance().isShowShare() && isExpand)
            // Either the raw market code in its market colour with no icon, or the market name in
            // text_color_1 with a 20dp icon on the left. Drawables are cleared in the first branch
            // so an icon set by an earlier call does not stay.
            if (accountService.isShowMarketCode()) {
                mBinding.tvMarket.setText(market)
                mBinding.tvMarket.setTextColor(SkinCompatResources.getColor(context, MarketColors.getColorRes(market)))
                mBinding.tvMarket.setCompoundDrawables(null, null, null, null)
            } else {
                mBinding.tvMarket.text = QuoteCenterUtils.getMarketName(market)
                mBinding.tvMarket.setTextColor(SkinCompatResources.getColor(AppContextHolder.getContext(), R.color.text_color_1))
                val drawnable = ResourcesCompat.getDrawable(resources, QuoteCenterUtils.getMarketIconRes(market), null)
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // icon would not be drawn.
                drawnable?.setBounds(0, 0, DensityUtils.dp2px(20f), DensityUtils.dp2px(20f))
                mBinding.tvMarket.setCompoundDrawables(drawnable, null, null, null)

            }
            if (!WealthDataManager.getInstance().isDataHidden()) {
                mBinding.ivHoldShare.setThrottledClick {
                    WealthSummaryShareFragment.newInstance(market).show(fragmentManager)
                    WealthTracker.track("持仓明细卡片", "持仓股票市场分享")
                }
                // The card click does nothing without a current account, or when that account is a
                // demo. Otherwise it sets the refresh flag before navigating.
                setThrottledClick {
                    val item = accountService.getCurrentAccount()
                    if (item != null && !item.isDemo()) {
                        WealthDataManager.getInstance().setNeedRefresh(true)
                        RouteTable.instance.showWealthChild(market, 0).navigate()
                        WealthTracker.track("持仓明细卡片", "二级股票账户")
                    }
                }
                mBinding.tvMarketValue.text = AmountFormatter.formatAmount(WealthDataManager.getInstance().getMarketValue(market))
                // DOWN truncates toward zero, so 12.349 becomes 12.34 and -12.349 becomes -12.34.
                val profit = WealthDataManager.getInstance().getTotalIncome(market).setScale(2, RoundingMode.DOWN)
                mBinding.tvIncomeValue.text = AmountFormatter.formatProfit(profit)
                mBinding.tvIncomeValue.setBlurTextColor(accountService.getBlurColor())
                BlurNumberUtils.setIncomeColor(mBinding.tvIncomeValue, profit.toDouble())
                // The collapsed summary below shows today's income, not the holding P/L.
                val todayIncome = WealthDataManager.getInstance().getTodayIncome(market).setScale(2, RoundingMode.DOWN)
                mBinding.tvTodayIncomeValue.text = AmountFormatter.formatProfit(todayIncome)
                mBinding.tvTodayIncomeValue.setBlurTextColor(accountService.getBlurColor())
                BlurNumberUtils.setIncomeColor(mBinding.tvTodayIncomeValue, todayIncome.toDouble())
                val cost = WealthDataManager.getInstance().getHoldCost(market)
                mBinding.tvCostValue.text = AmountFormatter.formatAmount(cost)
                mBinding.ivArrow.setVisible(!CollectionUtils.isEmpty(stockHoldList))
                // Cost, income and today's income columns show only for a non-empty, expanded
                // card. The next call runs after this one, so it can still hide the two income
                // pairs when isCostPl is false and leave only the cost shown.
                ColumnWidthHelper.setVisibilityAll(if (CollectionUtils.isEmpty(stockHoldList).not() && isExpand) View.VISIBLE else View.GONE, mBinding.tvCostTitle, mBinding.tvCostValue, mBinding.tvIncomeTitle, mBinding.tvIncomeValue, mBinding.tvTodayIncomeTitle, mBinding.tvTodayIncomeValue)
                if (VendorUtils.isCostPl.not()) {
                    ColumnWidthHelper.setVisibilityAll(View.GONE, mBinding.tvIncomeTitle, mBinding.tvIncomeValue, mBinding.tvTodayIncomeTitle, mBinding.tvTodayIncomeValue)
                }
                // Summary P/L shown only while the card is collapsed
                mBinding.tvCollapsePl.visibility = if (isExpand.not() && VendorUtils.isCostPl
                    && CollectionUtils.isEmpty(stockHoldList).not()) View.VISIBLE else View.GONE
                // Text and colour are set only while visible; a hidden summary keeps its earlier
                // text.
                if (mBinding.tvCollapsePl.visibility == View.VISIBLE) {
                    mBinding.tvCollapsePl.text = NumberFormatUtils.withSign(NumberFormatUtils.format(todayIncome))
                    mBinding.tvCollapsePl.setBlurTextColor(accountService.getBlurColor())
                    BlurNumberUtils.setIncomeColor(mBinding.tvCollapsePl, todayIncome.toDouble())
                }
            }
        }
    }


    /**
     * The arrow shows the state passed in. A click swaps it to the other icon before calling the
     * listener, with a throttle of 1000L. Because isExpand is captured here, the icon after any
     * later click comes from this same value until the method is called again.
     */
    fun setExpandListener(isExpand: Boolean, listener: OnClickListener?) {
        mBinding.ivArrow.setImageResource(if (isExpand) R.drawable.common_arrow_up else R.drawable.common_arrow_down)
        mBinding.ivArrow.setThrottledClick(1000L) {
            mBinding.ivArrow.setImageResource(if (!isExpand) R.drawable.common_arrow_up else R.drawable.common_arrow_down)
            listener?.onClick(it)
        }
    }
}
