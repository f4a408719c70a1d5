/*
 * Submits an order modification from a coroutine. When asked, it first shows a progress indicator
 * on the current top activity. It then switches to the IO dispatcher and passes every order field
 * on to modifyOrderRequest, filling in defaults for missing values.
 */
package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.ModifyAttachedParams
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.base.FBaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import appcontext.AppContextHolder

/**
 * 改单协程：按需显示进度，然后在 IO 线程中提交改单
 */
@Suppress("LongParameterList")
internal suspend fun modifyOrder(
        showProgress: Boolean,
        order: OrderCompose,
        modifyAttachedParams: ModifyAttachedParams?,
        quantity: String?,  //订单数量
        price: String?,  //订单价格
        triggerPrice: String?,     //触发价
        tailingAmount: String?,    //追踪额度
        tailingPercent: String?,   //追踪比例
        limitOffset: String?,      //限价偏移量
        lastDone: String?,         //最新成交价
        monitorPrice: String?,     //监控价
        dealInfoBean: DealInfoBean?,
        marketPrice: String?,  //市场现价
        orderControlListener: OrderService.OrderControlListener?,
        stockName: String?,
        showSuccessToast: Boolean,
        context: FragmentActivity?) {
    val currentActivity = AppContextHolder.getTopActivity()
    // The indicator appears only when showProgress is true and the top activity is an
    // FBaseActivity; for any other activity the request still runs, just without a progress
    // display.
    if (currentActivity is FBaseActivity<*> && showProgress) {
        (AppContextHolder.getTopActivity() as FBaseActivity<*>).showProgress()
    }
    withContext(Dispatchers.IO) {
        // Null text fields become empty strings. A null listener or a null context returns from
        // withContext before modifyOrderRequest is called, so the request is skipped and the
        // function returns normally.
        modifyOrderRequest(
                order,
                modifyAttachedParams,
                quantity ?: "",
                price ?: "",
                triggerPrice ?: "",
                tailingAmount ?: "",
                tailingPercent ?: "",
                limitOffset ?: "",
                lastDone ?: "",
                monitorPrice ?: "",
                dealInfoBean,
                marketPrice ?: "",
                orderControlListener ?: return@withContext,
                stockName ?: "",
                showSuccessToast,
                context ?: return@withContext)
    }
}
