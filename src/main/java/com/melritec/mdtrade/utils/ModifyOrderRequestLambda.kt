/*
 * Sends a change to an existing order's quantity, prices or attached orders and then shows the
 * outcome. The route is picked by the first test that matches, and there are five routes. Four of
 * them await an HTTP call inside this suspend function. They then pass the response to
 * modifyOrderResult on the main thread, which dismisses progress and reports success or error. The
 * trade-socket route instead enqueues a ReplaceOrderQuoteCallback and returns early, so its
 * outcome arrives through that callback.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.ModifyAttachedParams
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.data.api.TradeApi
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.kotlin.extends_.toLongSafely
import lb.order.connect.OrderPB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun modifyOrderRequest(
    order: OrderCompose,
    modifyAttachedParams: ModifyAttachedParams?,
    quantity: String,
    price: String,
    triggerPrice: String,
    tailingAmount: String,
    tailingPercent: String,
    limitOffset: String,
    lastDone: String,
    monitorPrice: String,
    dealInfoBean: DealInfoBean?,
    marketPrice: String,
    listener: OrderService.OrderControlListener,
    stockName: String,
    showSuccessToast: Boolean,
    fragmentActivity: FragmentActivity
) {
    // Trigger-type orders with a valid counter id take this branch even when they are also
    // attached, since this test comes before isAttach. Trigger orders whose counter id fails the
    // check fall through to the replaceOrder branch below.
    val response = if (QuoteCenterUtils.isValidCounterId(order.counterId)
        && AdditionVisibilityHelper.visibilityRule.isTriggerOrderType(order.order_type,order.isTriggered)
    ) {
        // modifyAttachedParams is serialized to JSON and read back as a map, so its fields travel
        // as extra request parameters.
        val params = JsonUtils.toMap(JsonUtils.toJson(modifyAttachedParams))
        TradeApi.get().modifyTriggerOrder(
            order.id, quantity, price, triggerPrice,
            tailingAmount, tailingPercent, limitOffset, params
        ).disableCache().executeWithCoroutine()
    } else if (order.isAttach) {
        // Without attached params no request is sent and the response stays null.
        // modifyOrderResult then takes the error branch with a null message and code.
        if (modifyAttachedParams != null) {
            TradeApi.get().modifyAttachedOrder(
                modifyAttachedParams.attached_order_type,
                modifyAttachedParams.profit_taker_price,
                modifyAttachedParams.profit_taker_id,
                modifyAttachedParams.stop_loss_price,
                modifyAttachedParams.stop_loss_id,
                modifyAttachedParams.time_in_force,
                modifyAttachedParams.expire_time,
                modifyAttachedParams.profit_taker_submit_price,
                modifyAttachedParams.stop_loss_submit_price,
                modifyAttachedParams.activate_order_type,
                modifyAttachedParams.activate_rth,
                modifyAttachedParams.cancel_all_attached,
                order.quantity,
                order.order?.id,
                marketPrice
            ).disableCache().executeWithCoroutine()
        } else null
    } else if (AdditionVisibilityHelper.visibilityRule.isTriggerOrderType(order.order_type,order.isTriggered)) {
        val params =
            JsonUtils.toMap(JsonUtils.toJson(modifyAttachedParams))
        // The order id fills both id arguments. Only quantity, price and the mapped params are
        // sent, so the trigger, trailing and offset values are not part of this request.
        TradeApi.get().replaceOrder(
            order.id, order.id, quantity,
            price, params
        ).disableCache().executeWithCoroutine()
    } else if (TradeRules.isTradeWsEnabled()) {
        // Over the trade socket the callback reports the outcome, as the cancel's does.
        val request = OrderPB.ReplaceOrderOrderRequest.newBuilder().setOrderId(order.id.toLongSafely()).setOrderIdStr(order.id.orEmpty())
            .setQuantity(quantity).setPrice(price).setTriggerPrice(triggerPrice).setTrailingAmount(tailingAmount)
            .setTrailingPercent(tailingPercent).setLimitOffset(limitOffset).build()
        // The order id goes both as a number via toLongSafely and as the original string, with an
        // empty string if the id is null.
        TradeApi.get().replaceOrderV2(request).enqueue(ReplaceOrderQuoteCallback(order, quantity, price, triggerPrice,
            tailingAmount, tailingPercent, limitOffset, listener, stockName, showSuccessToast, dealInfoBean, fragmentActivity))
        // Returning here skips modifyOrderResult, so this function neither dismisses progress nor
        // shows a result for the socket route.
        return
    } else {
        val params =
            JsonUtils.toMap(JsonUtils.toJson(modifyAttachedParams))
        // 1 when the trigger price is above the last done price, else 2
        var triggerDirection = 2
        // The comparison is strict. A trigger of 10.50 against a last done of 10.20 gives 1, while
        // 10.20 against 10.20 keeps 2.
        if (NumberUtils.parseDouble(triggerPrice) >
            NumberUtils.parseDouble(lastDone)
        ) {
            triggerDirection = 1
        }
        // limit_depth_level is sent as null when dealInfoBean is null.
        TradeApi.get().modifyOrderExtended(
            order.id, order.order_type, quantity,
            price, triggerPrice, tailingAmount,
            tailingPercent, limitOffset, params, triggerDirection, lastDone,
            monitorPrice, dealInfoBean?.limit_depth_level
        ).disableCache().executeWithCoroutine()
    }
    // withContext on Dispatchers.Main runs modifyOrderResult on the UI thread, where it can touch
    // the activity and listener; the suspend function resumes only after it returns.
    withContext(Dispatchers.Main) {
        modifyOrderResult(
            response, order, quantity, price, triggerPrice, tailingAmount,
            tailingPercent, limitOffset, listener, stockName, showSuccessToast, dealInfoBean, fragmentActivity
        )
    }
}
