/*
 * Two taps lead out of the ticket. The preview button calls onPreviewClick on the
 * DealStockInterface. The order button checks the inputs and hands every field to
 * BidSizeCalculator.showOrderConfirm. The button face is redrawn from orderAction on setup, on a
 * side change, on a stock change and on the ticket's opening data. A subclass may supply another
 * layout, which must still contain both ids looked up in init.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.util.FeeCalculator
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.trade.R

/**
 * The ticket's order buttons: the fee preview (the ticket's preview) and the order button, which
 * shows the side and sends the order written on the ticket through the order confirmation.
 */
open class DealPlaceOrderView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    protected val tvPreview: TextView
    protected val tvPlaceOrder: TextView

    init {
        // getLayoutResId is called from init, before a subclass's own properties are initialised,
        // so an override should return a constant.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true)
        tvPreview = findViewById(R.id.tv_deal_preview)
        tvPlaceOrder = findViewById(R.id.tv_deal_place_order)
        tvPreview.setOnClickListener { iDealStockInterface?.onPreviewClick() }
        tvPlaceOrder.setOnClickListener { placeOrder() }
    }

    open fun getLayoutResId(): Int = R.layout.trade_deal_place_order

    override fun initViews() = refreshSide()

    override fun onDirectionChanged(isChangeByManual: Boolean) = refreshSide()

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = refreshSide()

    /** The ticket opened anew, on the side it was opened for. */
    override fun onDealFillOriginData(data: DealFillOriginData?) = refreshSide()

    /** The button says buy or sell in the side's colour. */
    private fun refreshSide() {
        // Without a bean the face stays as inflated. A missing account service still updates the
        // text but leaves the background unchanged.
        val bean = getDealInfoBean() ?: return
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        val buy = bean.orderAction != 2
        tvPlaceOrder.setText(if (buy) R.string.trade_order_buy else R.string.trade_order_sell)
        account?.let { tvPlaceOrder.setBackgroundColor(if (buy) it.getUpColor() else it.getDownColor()) }
    }

    /** Sends the ticket's order (price, quantity, type, side) through the order confirmation. */
    private fun placeOrder() {
        // A missing interface, host activity, view model or bean ends the tap with no toast.
        val stock = iDealStockInterface ?: return
        val activity = stock.getHostActivity() ?: return
        val viewModel = stock.getDealViewModel() ?: return
        val bean = stock.getDealInfoBean() ?: return
        // An empty dealType is treated as "LO".
        val dealType = if (TextUtils.isEmpty(bean.dealType)) "LO" else bean.dealType
        val price = viewModel.getInputPrice()
        val qty = viewModel.getQuantityText()
        // The quantity check runs first. For example, quantity "0" with price "0" shows only the
        // quantity message.
        if (NumberUtils.parseDouble(qty) <= 0) {
            ToastUtils2.showToast(R.string.trade4_deal_input_quantity)
            return
        }
        // Only "MO" may go without a price; every other type needs a price above zero.
        if (dealType != "MO" && NumberUtils.parseDouble(price) <= 0) {
            ToastUtils2.showToast(R.string.trade4_deal_input_price)
            return
        }
        // The keyboard is hidden before the confirmation is shown.
        stock.getKeyboardController()?.hideKeyboard()
        val detail = stock.getQuoteDetail()
        // The amount passed is FeeCalculator.estimateAmount on the bean, price and quantity. The
        // confirmation flag is true only when the account service returns true, so a missing
        // service passes false.
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        BidSizeCalculator.showOrderConfirm(
            bean.counterId, price, qty!!, dealType, FeeCalculator.estimateAmount(bean, price, qty),
            viewModel.getTradeType().value, viewModel.getCashBalance(), bean.orderAction, stock.getForceOnlyRth(),
            bean, stock.getOrderStockInfo(), detail?.trade_status, detail?.trade_status_trade, detail?.sub_status,
            detail?.trade_sub_status, detail?.latency, activity, account?.isOrderConfirmEnabled() == true,
            null, null, null, false, false, false, null
        )
        // reportPosition runs right after showOrderConfirm returns.
        stock.reportPosition("下单按钮")
    }
}
