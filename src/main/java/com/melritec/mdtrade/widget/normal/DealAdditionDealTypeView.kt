/*
 * Lets the member choose whether attached take-profit and stop-loss orders go out at market (MO)
 * or as limit orders (LO). In limit mode it shows a price input for each attached order that was
 * picked, and for a US counter it shows a checkbox for triggering outside regular hours. refresh
 * recomputes all visibility from the order's additionType and the radio choice whenever the
 * ticket, the attached type or the counter changes. The getters read back only visible inputs, so
 * hidden ones yield null. The ticket's interface and watcher are passed on to both price inputs.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.RadioGroup
import bf.DealInputCallback
import bf.DealStockInterface
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.quoteCenter.QuoteUtils
import com.melritec.trade.R
import dealinput.DealInputValidator
import unnamed.visibleOrGone

/**
 * How the attached orders are placed once triggered: at the market (MO) or as limit orders (LO)
 * at the take-profit and stop-loss prices given here, and, for a US counter, whether they may
 * trigger outside regular hours (activate_rth).
 */
class DealAdditionDealTypeView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val rgActivateType: RadioGroup
    private val cbActivateRth: CheckBox
    private val divProfitEntrustPrice: DealAdditionStopProfitEntrustPriceInputView
    private val divLossEntrustPrice: DealAdditionStopProfitEntrustPriceInputView

    init {
        LayoutInflater.from(context).inflate(R.layout.deal_view_addition_deal_type, this, true)
        rgActivateType = findViewById(R.id.rg_activate_type)
        cbActivateRth = findViewById(R.id.cb_activate_rth)
        divProfitEntrustPrice = findViewById(R.id.div_profit_entrust_price)
        divLossEntrustPrice = findViewById(R.id.div_loss_entrust_price)
        // Type 1 marks the take-profit price input and type 2 the stop-loss one.
        divProfitEntrustPrice.type = 1
        divLossEntrustPrice.type = 2
        // Visibility is updated before the ticket is told, so the ticket's re-check already sees
        // which price inputs are asked for.
        rgActivateType.setOnCheckedChangeListener { _, _ ->
            refresh()
            dealInputCallback?.onInputChanged()
        }
    }

    private fun isLimit(): Boolean = rgActivateType.checkedRadioButtonId == R.id.rb_activate_limit

    override fun initViews() = refresh()

    override fun onAdditionChanged() = refresh()

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = refresh()

    /** The limit prices of the picked attached orders are asked for when they are placed as limit orders. */
    private fun refresh() {
        // additionType is 1 for take-profit, 2 for stop-loss and 3 for both. For example, 3 with
        // LO shows both inputs, and 3 with MO shows neither.
        val type = getDealInfoBean()?.additionType ?: 0
        divProfitEntrustPrice.visibleOrGone(isLimit() && (type == 1 || type == 3))
        divLossEntrustPrice.visibleOrGone(isLimit() && (type == 2 || type == 3))
        cbActivateRth.visibleOrGone(QuoteUtils.isUSCounter(getCounterId()))
    }

    /**
     * A hidden input or blank text gives null, so no price is sent for it.
     */
    private fun priceOf(input: DealBaseInputView): String? =
        if (input.visibility == VISIBLE) input.getEtInput().text?.toString()?.trim()?.takeIf { it.isNotEmpty() } else null

    fun getProfitTakerSubmitPrice(): String? = priceOf(divProfitEntrustPrice)

    fun getStopLossSubmitPrice(): String? = priceOf(divLossEntrustPrice)

    fun getActivateOrderType(): String = if (isLimit()) "LO" else "MO"

    /**
     * Null when the checkbox is hidden, as it is for a non-US counter; otherwise it is the
     * extended session when checked and regular hours only when unchecked.
     */
    fun getActivateRth(): String? = if (cbActivateRth.visibility != VISIBLE) null
        else if (cbActivateRth.isChecked) CommonConst.RTH_EXTENDED else CommonConst.RTH_ONLY

    /** A limit price asked for is empty. */
    fun isEditEmpty(): Boolean =
        (divProfitEntrustPrice.visibility == VISIBLE && DealInputValidator.hasEmptyInput(divProfitEntrustPrice)) ||
            (divLossEntrustPrice.visibility == VISIBLE && DealInputValidator.hasEmptyInput(divLossEntrustPrice))

    fun resetInputs() {
        // When the choice actually changes, checking market fires the radio listener, which hides
        // the price inputs and notifies the ticket.
        rgActivateType.check(R.id.rb_activate_market)
        cbActivateRth.isChecked = false
        divProfitEntrustPrice.clearInput()
        divLossEntrustPrice.clearInput()
    }

    override fun setDealStockInterface(dealStockInterface: DealStockInterface?) {
        super.setDealStockInterface(dealStockInterface)
        divProfitEntrustPrice.setDealStockInterface(dealStockInterface)
        divLossEntrustPrice.setDealStockInterface(dealStockInterface)
    }

    override fun setWatcher(watcher: DealInputCallback?) {
        super.setWatcher(watcher)
        divProfitEntrustPrice.setWatcher(watcher)
        divLossEntrustPrice.setWatcher(watcher)
    }
}
