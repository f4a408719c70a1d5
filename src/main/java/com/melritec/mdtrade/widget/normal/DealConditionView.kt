/*
 * A trade ticket's condition-order section that shows either a LIT/MIT type toggle or a
 * trailing-stop input with a ratio/amount toggle, chosen from the deal type in a DealInfoBean
 * shared with the ticket. setDealStockInterface must come before initViews, and initViews before
 * onRefresh or updateConditionUi, because those read iDealStockInterface and the lateinit
 * mDealInfo. initViews fetches the bean, runs onRefresh, then installs the text watcher and toggle
 * listeners. Track-mode changes go through setTrackType, which relabels the input and refills it,
 * and the watcher then writes the text back into the bean and notifies dealInputCallback.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import bf.DealStockInterface
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R
import dealtag.DealTagProvider
import dealtype.DealTypeChecker
import dealinput.DealInputValidator
import skin.support.content.res.SkinCompatResources
import unnamed.visibleOrGone
import unnamed.showViews
import unnamed.hideViews

open class DealConditionView : DealStockBaseView, DealInputCallback {

    protected var mContext: Context
    /**
     * Decides which bean field the trailing input reads and writes; updateConditionUi recomputes
     * it from whether tailingAmount is empty.
     */
    private var trackType = 0//0:比例 1：金额

    companion object {
        const val TYPE_RATIO = 0 //0:比例
        const val TYPE_AMOUNT = 1 //1:金额
    }

    private var dealViewModel: StockDealViewModel? = null
    /**
     * The bean owned by the ticket, assigned in initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDealInfo: DealInfoBean
    private var accountService: AccountService

    val divTsl: DealLotSizePriceInputView by bindView(R.id.div_tsl)
    val toggleViewTsl: DealConditionToggleView by bindView(R.id.toggle_view_tsl)
    val rlTip: LinearLayout by bindView(R.id.rl_tip)
    val toggleViewType: DealConditionToggleView by bindView(R.id.toggle_view_type)
    val tvTip: TextView by bindView(R.id.tv_tip)
    val tvConditionDirection: TextView by bindView(R.id.tv_condition_direction)
    val divConditionTriggerPrice: DealConditionTriggerPriceInputView by bindView(R.id.div_condition_trigger_price)
    val divConditionMonitorPrice: DealConditionMonitorPriceInputView by bindView(R.id.div_condition_monitor_price)
    val divPriceDiff: CommissionSpreadPriceInputView by bindView(R.id.div_price_diff)

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        // Resolved once here and read only for the red-up colour scheme in updateConditionUi.
        accountService =
            RouteTable.instance.getAccountService().navigate().get() as AccountService
        LayoutInflater.from(context).inflate(R.layout.item_condition_view, this, true)
    }

    private fun refreshTslValue() {
        // Reloads the input from the field that matches the current mode, e.g. ratio mode with
        // tailingPercent "5" puts "5" in the input.
        if (trackType == TYPE_RATIO) {
            setTslValue(mDealInfo.tailingPercent)
        } else {
            setTslValue(mDealInfo.tailingAmount)
        }
    }

    private fun setTslValue(value: String?) {
        // The input's step is a fixed 0.01 for a ratio, while an amount uses the lot size
        // TradeRules derives from the counter, the quote's market price and the bid sizes.
        val lotSize = if (trackType == TYPE_RATIO) {
            0.01
        } else {
            val quoteDetail = iDealStockInterface.getQuoteDetail()
            TradeRules.getLotSize(
                mDealInfo.counterId,
                NumberUtils.parseDouble(quoteDetail?.market_price),
                mDealInfo.bid_sizes
            )
        }
        divTsl.setLotSize(lotSize)
        // This setText fires the text watcher added in initViews, which writes the value back into
        // mDealInfo and notifies dealInputCallback.
        divTsl.etInput.setText(value ?: "")
    }

    /**
     * Sell orders (orderAction 2) get the "down" titles and all others the "rise" ones. The title
     * is also formatted into the hint. Only ratio mode shows the suffix view. In edit mode the
     * toggle's default text index follows the mode.
     */
    private fun updateTrackTypeUi(dealInfo: DealInfoBean?, trackType: Int) {
        if (dealInfo == null) return
        // orderAction 2 is a sell order
        val title = if (dealInfo.orderAction == 2) {
            if (trackType == TYPE_RATIO) {
                context.getString(R.string.market_down_ratio)
            } else {
                context.getString(R.string.market_down_amount)
            }
        } else {
            if (trackType == TYPE_RATIO) {
                context.getString(R.string.market_rise_ratio)
            } else {
                context.getString(R.string.market_rise_amount)
            }
        }
        divTsl.tvTitle.text = title
        divTsl.setHintString(context.getString(R.string.market_please_input_rise_base, title))
        if (trackType == TYPE_RATIO) {
            toggleViewTsl.selectFirst()
            divTsl.suffixTextView.visibility = View.VISIBLE
            if (iDealStockInterface.isEditMode()) {
                toggleViewTsl.setDefaultText(0)
            }
        } else {
            toggleViewTsl.selectSecond()
            divTsl.suffixTextView.visibility = View.GONE
            if (iDealStockInterface.isEditMode()) {
                toggleViewTsl.setDefaultText(1)
            }
        }
    }

    override fun initViews() {
        dealViewModel = iDealStockInterface.getDealViewModel()
        // The bean must be set before onRefresh, which reads its deal type.
        mDealInfo = iDealStockInterface.getDealInfoBean()

        onRefresh(true)

        divTsl.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // The text is stored only in the field for the current mode; the other field's value
            // is left untouched here.
            override fun afterTextChanged(s: Editable) {
                if (trackType == TYPE_AMOUNT) {
                    mDealInfo.tailingAmount = s.toString()
                } else {
                    mDealInfo.tailingPercent = s.toString()
                }

                dealInputCallback?.onInputChanged()
            }
        })
        // Choosing ratio clears tailingAmount first, because updateConditionUi treats a non-empty
        // tailingAmount as amount mode and would otherwise switch back on the next refresh.
        // Choosing amount leaves tailingPercent as it is.
        toggleViewTsl.setSwitchSelectListener(object :
            DealConditionToggleView.SwitchSelectListener {
            override fun onFirstSelected() {
                mDealInfo.tailingAmount = ""
                setTrackType(TYPE_RATIO)
            }

            override fun onSecondSelected() {
                setTrackType(TYPE_AMOUNT)
            }
        })
        // Each option writes its type code to the bean, pushes it to the view model and reports
        // the change as manual (true).
        toggleViewType.setSwitchSelectListener(object :
            DealConditionToggleView.SwitchSelectListener {
            override fun onFirstSelected() {
                mDealInfo.dealType = "LIT"
                iDealStockInterface.getDealViewModel()!!.changeDealType(mDealInfo.dealType)
                dealInputCallback?.onDealTypeChanged(true)
            }

            override fun onSecondSelected() {
                mDealInfo.dealType = "MIT"
                iDealStockInterface.getDealViewModel()!!.changeDealType(mDealInfo.dealType)
                dealInputCallback?.onDealTypeChanged(true)
            }
        })
    }

    override fun observeViewModel(viewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        // The ticket's reset of its inputs (not the value it holds when first followed, before initViews).
        viewModel?.getInputsReset()?.observe(lifecycleOwner) { if (::mDealInfo.isInitialized) onReset() }
    }

    /**
     * Passes the same interface on to the four child inputs so they read the same ticket state.
     */
    override fun setDealStockInterface(iDealStockInterface: DealStockInterface?) {
        super.setDealStockInterface(iDealStockInterface)
        divPriceDiff.setDealStockInterface(iDealStockInterface)
        divTsl.setDealStockInterface(iDealStockInterface)
        divConditionTriggerPrice.setDealStockInterface(iDealStockInterface)
        divConditionMonitorPrice.setDealStockInterface(iDealStockInterface)
    }

    /**
     * A tenant-level switch hides the whole view. Otherwise DealTagProvider decides visibility
     * from the deal type and this class's simple name. updateConditionUi then does nothing while
     * the view is not visible.
     */
    override fun onRefresh(refreshAll: Boolean?) {
        if (TenantManager.getInstance().isConditionOrderDisabled()) {
            visibility = View.GONE
        } else {
            visibleOrGone(
                DealTagProvider.isViewVisible(mDealInfo.dealType, DealConditionView::class.java.simpleName, false)
            )
        }
        updateConditionUi()
    }

    override fun onDealFillOriginData(data: DealFillOriginData?) {
        // Only in edit mode are the original order's values reloaded into the trailing input.
        if (iDealStockInterface.isEditMode()) refreshTslValue()
    }

    /**
     * Cursors move to the end before the refresh. A manual change is refreshed with refreshAll
     * false. Outside edit mode the trailing input is refilled from the bean. The spread input's
     * current value is then pushed to the view model as the limit offset.
     */
    override fun onDealTypeChanged(isChangeByManual: Boolean) {
        setCursorsToEnd()
        onRefresh(!isChangeByManual)
        if (!iDealStockInterface.isEditMode()) refreshTslValue()
        dealViewModel?.updateLimitOffset(limitOffset)
    }


    /**
     * The field is assigned first because updateTrackTypeUi, refreshTslValue and the text watcher
     * fired by its setText all read trackType.
     */
    fun setTrackType(trackType: Int) {
        this.trackType = trackType
        updateTrackTypeUi(mDealInfo, this.trackType)
        refreshTslValue()
    }

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
        onRefresh(true)
    }


    fun setConditionPrices(triggerPrice: String?, monitorPrice: String?) {
        divConditionTriggerPrice.setValue(triggerPrice)
        divConditionMonitorPrice.setValue(monitorPrice)
    }

    /**
     * Hands the same callback to each child input as well as to this view.
     */
    override fun setWatcher(watcher: DealInputCallback?) {
        super.setWatcher(watcher)
        divPriceDiff.setWatcher(watcher)
        divTsl.setWatcher(watcher)
        divConditionTriggerPrice.setWatcher(watcher)
        divConditionMonitorPrice.setWatcher(watcher)
    }

    /**
     * Sets trackType directly rather than through setTrackType, so nothing is refilled from the
     * bean. Clearing tailingAmount makes a later updateConditionUi choose ratio mode.
     */
    fun onReset() {
        toggleViewTsl.selectFirst()
        trackType = TYPE_RATIO
        mDealInfo.tailingAmount = ""
        updateTrackTypeUi(mDealInfo, trackType)
        divTsl.clearInput()
        divPriceDiff.clearInput()
    }

    /**
     * True if the validator finds an empty trigger, monitor or trailing input, if the spread input
     * is empty, or if the trailing input is visible and holds a zero value; && binds tighter than
     * ||, so the zero check applies only while it is visible.
     */
    val editEmpty: Boolean
        get() = DealInputValidator.hasEmptyInput(divConditionTriggerPrice, divConditionMonitorPrice, divTsl)
                || divPriceDiff.getEditEmpty()
                || divTsl.visibility == View.VISIBLE && TradeRules.isZeroValue(divTsl.etInput.text.toString())

    val limitOffset: String?
        get() = divPriceDiff.getPostValue()

    /**
     * Non-null only while the trailing input is visible in amount mode, so at most one of
     * tailingAmount and tailingPercent is non-null.
     */
    val tailingAmount: String?
        get() = if (divTsl.visibility == View.VISIBLE && trackType == TYPE_AMOUNT) {
            divTsl.valueStr
        } else {
            null
        }

    val tailingPercent: String?
        get() = if (divTsl.visibility == View.VISIBLE && trackType == TYPE_RATIO) {
            divTsl.valueStr
        } else {
            null
        }

    /**
     * Both deal-type branches rebuild only their own widgets, and for any other deal type only the
     * tip is hidden and the direction label set. In the trailing branch an empty tailingAmount
     * means ratio mode, while e.g. "0.5" means amount mode.
     */
    fun updateConditionUi() {
        if (visibility != View.VISIBLE) return
        rlTip.visibility = View.GONE
        if (mDealInfo.dealType == "LIT" || mDealInfo.dealType == "MIT") {
            showViews(toggleViewType)
            hideViews(toggleViewTsl, divTsl)

            tvTip.text = context.getString(R.string.market_lit_tip)
            rlTip.visibility = View.VISIBLE
            if (mDealInfo.dealType == "LIT") {
                toggleViewType.selectFirst()
                if (iDealStockInterface.isEditMode()) toggleViewType.setDefaultText(0)
            } else {
                toggleViewType.selectSecond()
                if (iDealStockInterface.isEditMode()) toggleViewType.setDefaultText(1)
            }
        } else if (DealTypeChecker.isTailingDealType(mDealInfo.dealType)) {
            trackType =
                if (TextUtils.isEmpty(mDealInfo.tailingAmount)) TYPE_RATIO else TYPE_AMOUNT
            hideViews(toggleViewType)
            showViews(toggleViewTsl, divTsl)
            divTsl.bindData(mDealInfo)
            if (2 == mDealInfo.orderAction) {
                val title = arrayOf(
                    context.getString(R.string.market_down_ratio),
                    context.getString(R.string.market_down_amount)
                )
                toggleViewTsl.setButtonTexts(*title)
            } else {
                val title = arrayOf(
                    context.getString(
                        R.string.market_rise_ratio
                    ),
                    context.getString(R.string.market_rise_amount)
                )
                toggleViewTsl.setButtonTexts(*title)
            }
            updateTrackTypeUi(mDealInfo, trackType)
        }
        // Only orderAction 1 counts as a buy, and every other value takes the sell branch. Under
        // the red-up scheme a buy is red and a sell green, and otherwise the colours swap.
        if (mDealInfo.orderAction == 1) {
            //买入
            if (accountService.isRedUp()) {
                tvConditionDirection.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.common_color_new_quote_reb
                    )
                )
            } else {
                tvConditionDirection.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.common_color_new_quote_green
                    )
                )
            }
            tvConditionDirection.text = context?.getString(R.string.market_buy_in)
        } else {
            //卖出
            if (accountService.isRedUp()) {
                tvConditionDirection.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.common_color_new_quote_green
                    )
                )
            } else {
                tvConditionDirection.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.common_color_new_quote_reb
                    )
                )
            }
            tvConditionDirection.text = context?.getString(R.string.market_sale_out)
        }
    }

    /**
     * Puts the cursor after the last character of each of the four inputs; onDealTypeChanged calls
     * this before refreshing.
     */
    fun setCursorsToEnd() {
        divTsl.etInput.setSelection(divTsl.etInput.length())
        divPriceDiff.etInput.setSelection(divPriceDiff.etInput.length())
        divConditionTriggerPrice.etInput.setSelection(divConditionTriggerPrice.etInput.length())
        divConditionMonitorPrice.etInput.setSelection(divConditionMonitorPrice.etInput.length())
    }
}
