/*
 * Shows a card-style action bar for one stock holding, with buttons to buy, sell, view details,
 * see profit and loss, share and see action advice. Assigning stockHold decides which buttons are
 * visible, the background colour and whether the trade buttons read buy/sell or add/close. The
 * click handlers set up in init read stockHold when they fire, not when they are set up. Buy and
 * sell clicks go through checkTradeToken, which needs a login and a trade token and then a trade
 * check. Only after that does it open a leg-group order or the stock selector, with direction 1 or
 * 2. Icons get their tint once in init and again each time applySkin runs.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.melritec.android.mdtrade.export.leg.LegGroupHelper
import com.melritec.android.mdtrade.export.service.MdTradeService
import com.melritec.android.mdtrade.export.service.MdTradeServiceProvider
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.global.entity.StockHold
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.common.utils.SkinViewRegistry
import com.melritec.common.webview.StockDetailRouter
import com.melritec.wealth.R
import com.melritec.wealth.databinding.WealthLayoutStockHoldShortcutBarBinding
import com.melritec.wealth.dialog.ThirdShareHoldStockDialog
import com.melritec.wealth.mvp.ui.dialog.StockActionDialog
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.FragmentManagerUtils
import com.melritec.wealth.util.WealthTracker
import global.longbridge.libpierui.card.CardLinearLayout
import appcontext.AppContextHolder
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.WealthService
import java.util.ArrayList
import unnamed.onSingleClick as setDebouncedClick
import unnamed.setVisible as setViewVisible

class StockHoldListShortcutBar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) :
    CardLinearLayout(context, attrs, defStyleAttr) {
    /**
     * Called after the detail, share and action-advice buttons are used, and after a leg-group or
     * stock-selector order is opened, so the host can react to the tap. setOnItemClickListener
     * replaces the same field.
     */
    var itemClickListener: () -> Unit = {}
    /**
     * These three services are fetched from the route table when the view is built and cast at
     * once, so a missing or wrong service fails while the view is being built.
     */
    private val accountService = RouteTable.instance.accountService.navigate().get() as AccountService

    private val tradeService = RouteTable.instance.marketTradeService.navigate().get() as TradeService

    private val wealthService = RouteTable.instance.wealthService.navigate().get() as WealthService

    /**
     * Assigned in init before any setter or click handler can run. Every view reference in this
     * class goes through it.
     */
    private var mBinding: WealthLayoutStockHoldShortcutBarBinding

    /**
     * Each assignment, null included, works out the whole bar again. Old visibility is always
     * overwritten, so a recycled view shows no stale state from its last holding.
     */
    var stockHold: StockHold? = null
        set(value) {
            field = value

            // A null holding counts as not a leg group, so every check below that uses isLegGroup
            // treats null like a plain stock.
            val isLegGroup = value?.isLegGroup ?: false

            // The profit/loss button needs the holdings-analysis feature and a non-leg-group
            // holding. For options it also needs the option-analysis switch; without that switch
            // it is hidden even when the first two checks pass.
            val optionAnalysisViewVisible = TenantConfigManager.getInstance().isFeatureEnabled("assets_holdings_analysis") && !isLegGroup
            if (optionAnalysisViewVisible) {
                if (value?.isOptions() == true && !AppConfigManager.getInstance().isFeatureOn("fortune.option.analysis")) {
                    mBinding.plButton.setViewVisible(false)
                } else {
                    mBinding.plButton.setViewVisible(true)
                }
            } else {
                mBinding.plButton.setViewVisible(false)
            }
            // 操作建议的展示控制
            val actionSuggestionViewVisible = WealthDataManager.instance.getActionSummary(value)?.isValid ?: false
            mBinding.actionButton.setViewVisible(actionSuggestionViewVisible)

            // Buy and sell use the same rule. Either a market-wide feature flag, or the holding's
            // market being in the supported list, or a virtual holding makes the button eligible.
            // An eligible button is then still hidden when the counter is untradable.
            val supportMarkets = TenantConfigManager.getInstance().getStringList("fortune_support_markets")
            // 买入按钮显示隐藏的控制
            val buyButtonViewVisible = TenantConfigManager.getInstance().isFeatureEnabled("support_markets_buy") ||
                supportMarkets.contains(QuoteCenterUtils.getMarket(value?.counter_id)) || value?.isVirtual ?: false
            if (buyButtonViewVisible) {
                mBinding.buyButton.setViewVisible(!QuoteCenterUtils.isUntradable(value?.counter_id))
            } else {
                mBinding.buyButton.setViewVisible(false)
            }
            // 卖出按钮显示隐藏的控制
            val sellButtonViewVisible = TenantConfigManager.getInstance().isFeatureEnabled("support_markets_sell") ||
                supportMarkets.contains(QuoteCenterUtils.getMarket(value?.counter_id)) || value?.isVirtual ?: false
            if (sellButtonViewVisible) {
                mBinding.sellButton.setViewVisible(!QuoteCenterUtils.isUntradable(value?.counter_id))
            } else {
                mBinding.sellButton.setViewVisible(false)
            }

            // The warrant profit/loss entry shows only for warrants that are not leg groups.
            mBinding.plProfitLoss.setViewVisible(QuoteCenterUtils.isWarrant(value?.counter_id) && !isLegGroup)

            val actionViews = arrayOf(
                mBinding.viewDetail,
                mBinding.actionButton,
                mBinding.buyButton,
                mBinding.sellButton,
                mBinding.plProfitLoss,
                mBinding.plButton,
                mBinding.shareButton,
            )

            // Both lookups below have no effect; their results are not used.
            actionViews.any { it.visibility == View.VISIBLE }
            visibility
            // Worked example: a holding with no uiSortData gets color_neutral_colour_50. One whose
            // uiSortData has isUiMerge true gets front_bg_color_1. This replaces the tag_bg_color
            // background set in init.
            val bgRes = value?.uiSortData?.let {
                if (it.isUiMerge) {
                    R.color.front_bg_color_1
                } else {
                    R.color.color_neutral_colour_50
                }
            } ?: R.color.color_neutral_colour_50
            setBackgroundResource(bgRes)
            // The Pair's second value becomes a Double and then a String before the zero check.
            // The first value also decides, in the click handlers below, which action each button
            // starts.
            val holdQuantity = TradeRules.getHoldQuantity(stockHold)
            // Plain buy/sell icons and labels show only when first is true and the quantity is
            // zero. In every other case the buttons read close position and add position.
            if (holdQuantity.first && TradeRules.isZeroValue(holdQuantity.second.toDouble().toString())) {
                mBinding.ivSell.setImageResource(R.mipmap.wealth_ic_sell)
                mBinding.tvSell.setText(R.string.common_sell)
                mBinding.ivBuy.setImageResource(R.mipmap.wealth_ic_buy)
                mBinding.tvBuy.setText(R.string.common_buy)
            } else {
                mBinding.ivSell.setImageResource(R.mipmap.wealth_ic_close_position)
                mBinding.tvSell.setText(R.string.common_close)
                mBinding.ivBuy.setImageResource(R.mipmap.wealth_ic_add_position)
                mBinding.tvBuy.setText(R.string.common_adding_positions)
            }
        }

    /**
     * A null listener hides the detail button. The click handler reads the field when a click
     * happens, so the current listener is always the one called.
     */
    var viewDetailListener: View.OnClickListener? = null
        set(value) {
            field = value
            mBinding.viewDetail.visibility = if (value == null) View.GONE else View.VISIBLE
            mBinding.viewDetail.setDebouncedClick {
                viewDetailListener?.onClick(it)
            }
        }

    constructor(context: Context) : this(context, null)

    /**
     * Passes -1 as defStyleAttr to the primary constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * Inflates the binding with this view as parent, then sets the card's 8dp radius with no
     * border or shadow. It then registers the view for skin changes and tints the icons before any
     * click handler is wired.
     */
    init {
        mBinding = WealthLayoutStockHoldShortcutBarBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        cardLayoutHelper.setRadius(8.dp.toInt())
        cardLayoutHelper.setBorderWidth(0f)
        cardLayoutHelper.setShadowSize(0)
        setBackgroundResource(R.color.tag_bg_color)
        SkinViewRegistry.registerSkinView(this)
        updateDrawableEnd()

        // If getHoldQuantity(...).first is false, the two buttons swap roles: sell starts the buy
        // flow and buy starts the sell flow.
        mBinding.sellButton.setDebouncedClick {
            val holdQuantity = TradeRules.getHoldQuantity(stockHold)
            if (holdQuantity.first) {
                onSellAction()
            } else {
                onBuyAction()
            }
        }
        mBinding.buyButton.setDebouncedClick {
            val holdQuantity = TradeRules.getHoldQuantity(stockHold)
            if (holdQuantity.first) {
                onBuyAction()
            } else {
                onSellAction()
            }
        }
        // Opens the stock detail page for the holding's counter and name, then notifies the host
        // and logs a tracking event. It does nothing when no holding is set.
        mBinding.plButton.setDebouncedClick {
            val hold = stockHold ?: return@setDebouncedClick
            StockDetailRouter.open(hold.counter_id, hold.name)
            itemClickListener()
            WealthTracker.track("买卖操作", "持仓个股盈亏")
        }
        mBinding.shareButton.setDebouncedClick {
            val hold = stockHold ?: return@setDebouncedClick
            ThirdShareHoldStockDialog.newInstance(hold)
                .show(FragmentManagerUtils.fromView(this))
            itemClickListener()
            WealthTracker.track("买卖操作", "持仓个股分享")
        }
        // Share visibility is decided once here from WealthDataManager and is not worked out again
        // when stockHold changes.
        mBinding.shareButton.visibility = if (WealthDataManager.instance.isFeatureAvailable) View.VISIBLE else View.GONE
        mBinding.actionButton.setDebouncedClick {
            if (stockHold == null) {
                return@setDebouncedClick
            }
            StockActionDialog.show(this.context, stockHold)
            itemClickListener()
        }
        // After the trade check succeeds, it opens the buy-limit dialog for the current holding's
        // counter and quantity. Both can be null if no holding is set.
        mBinding.plProfitLoss.setDebouncedClick {
            tradeService.verifyTrade(
                FragmentManagerUtils.fromContext(context),
                object : TradeService.TradeCallback {
                    override fun onSuccess() {
                        MdTradeServiceProvider.instance.mdTradeService.navigate().get()
                            .openBuyLimitDialog(context, stockHold?.counter_id, stockHold?.quantity)
                    }
                }
            )
        }
    }

    /**
     * direction is 1 for buy and 2 for sell, as passed by onBuyAction and onSellAction. A user who
     * is not logged in, or has no trade token, is sent to the open-account status page and the
     * check stops there.
     */
    private fun checkTradeToken(direction: Int) {
        if (accountService != null && !accountService.isLoggedIn()) {
            RouteTable.instance.showOpenAccountStatus().navigate()
            return
        }

        if (accountService != null && !tradeService.hasToken()) {
            RouteTable.instance.showOpenAccountStatus().navigate()
            return
        }
        // Without a FragmentManager for this view the flow stops quietly, because verifyTrade
        // needs one to show its UI.
        val fm = FragmentManagerUtils.fromView(this) ?: return

        // Everything after a successful check reads stockHold at callback time, so a holding
        // swapped in meanwhile is the one that gets traded.
        tradeService.verifyTrade(
            fm,
            object : TradeService.TradeCallback {
                override fun onSuccess() {
                    stockHold?.run {
                        // A leg-group holding is rebuilt from the full holding list with its
                        // legKey and direction. It is then opened as a leg-group order, with the
                        // direction passed as the string "1" or "2".
                        if (isLegGroup) {
                            val legGroup = wealthService.getStockHolds(null, true, true)
                            MdTradeServiceProvider.instance.openLegGroup(
                                LegGroupHelper.buildLegGroup(
                                    legGroup,
                                    legKey,
                                    direction
                                ),
                                direction.toString()
                            ).navigate()
                            itemClickListener()
                        } else {
                            // A plain holding opens the stock selector pre-filled with its counter
                            // and name, using request code 1001. Only picking a stock notifies the
                            // host; the progress and close callbacks are left empty.
                            val marketTradeService = MdTradeServiceProvider.instance.mdTradeService.navigate().get() as MdTradeService

                            marketTradeService.openStockSelector(
                                direction,
                                object : TradeService.StockSelectListener {
                                    override fun dismissProgress() {}
                                    override fun onCloseDealActivity() {}
                                    override fun onSelectStock(marketSymbol: String?, localSymbol: String?, symbolName: String?) = itemClickListener()
                                    override fun showProgress() {}
                                },
                                context,
                                fm,
                                counter_id,
                                name,
                                1001
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Does nothing without a holding, so no tracking event is logged when there is nothing to
     * trade.
     */
    private fun onBuyAction() {
        if (stockHold == null) {
            return
        }
        checkTradeToken(1)
        WealthTracker.track("买卖操作", "持仓买入")
    }

    /**
     * Same guard as onBuyAction, using direction 2 and the sell tracking event.
     */
    private fun onSellAction() {

        if (stockHold == null) {
            return
        }
        checkTradeToken(2)
        WealthTracker.track("买卖操作", "持仓卖出")
    }

    /**
     * Tints every icon in the bar white in night mode and black otherwise. SRC_IN keeps each
     * icon's shape and replaces its colour. The filter is set on each drawable currently held by
     * the image views.
     */
    private fun updateDrawableEnd() {
        val colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                if (accountService.isNightMode()) R.color.white else R.color.black
            ),
            PorterDuff.Mode.SRC_IN
        )
        // ivBuy and ivSell may have had new images set by the stockHold setter. The tint applies
        // to whatever drawable they hold now.
        mBinding.ivShare.drawable.colorFilter = colorFilter
        mBinding.ivBuy.drawable.colorFilter = colorFilter
        mBinding.ivSell.drawable.colorFilter = colorFilter
        mBinding.ivPl.drawable.colorFilter = colorFilter
        mBinding.ivAction.drawable.colorFilter = colorFilter

        mBinding.ivViewDetail.drawable.colorFilter = colorFilter
        mBinding.ivPlProfitLoss.drawable.colorFilter = colorFilter
    }

    /**
     * Runs the card's own skin handling first, then tints the icons again so they match a new day
     * or night mode.
     */
    override fun applySkin() {
        super.applySkin()
        updateDrawableEnd()
    }
    /**
     * Same effect as assigning itemClickListener directly.
     */
    fun setOnItemClickListener(listener: () -> Unit) {
        itemClickListener = listener
    }
}
