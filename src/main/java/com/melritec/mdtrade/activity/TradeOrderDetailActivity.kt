package com.melritec.mdtrade.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ToastUtils2
import com.melritec.mdtrade.data.api.OrderApi
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import dealtype.DealTypeChecker
import com.melritec.trade.R

/**
 * One order (/trade/order_detail, opened from the day's order rows, their shortcut bar and the
 * submit result panel): the stock, side and type, its status, price and quantity, what was filled,
 * and the reason the server gives, loaded from /v1/trade/order/detail. Without an account in the
 * arguments the member's current one is asked.
 */
class TradeOrderDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_order_detail)
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService
        val id = intent.getStringExtra("id")
        OrderApi.getInstance().getOrderDetail(id, id,
            intent.getStringExtra("account_channel") ?: account.accountChannel,
            intent.getStringExtra("aaid") ?: account.aaid,
            intent.getStringExtra("org_id") ?: account.orgId,
            intent.getBooleanExtra("is_attached", false))
            .enqueue(object : RequestCallback2<OrderCompose> {
                override fun onReqSuccess(result: OrderCompose?) {
                    result?.let { show(it) }
                }

                override fun onReqFailed(code: Int, message: String?) {
                    ToastUtils2.showToast(message)
                }
            })
    }

    private fun show(order: OrderCompose) {
        val current = order.currentOrder ?: order.order
        findViewById<TextView>(R.id.tv_name).text = "${order.name.orEmpty()} ${order.counterId.orEmpty()}"
        findViewById<TextView>(R.id.tv_status).apply {
            text = AdditionVisibilityHelper.getOrderStatusText(context, order.status)
            setTextColor(AdditionVisibilityHelper.getStatusColor(context, order.status))
        }
        // the same reason the submit result panel shows: a rejection's message, else the withdrawal reason, else the notice
        val reason = if (AdditionVisibilityHelper.isRejectedStatus(order.status)) current?.msg
            else if (!TextUtils.isEmpty(current?.withdrawal_reason)) current?.withdrawal_reason else current?.notice
        findViewById<TextView>(R.id.tv_detail).text = listOfNotNull(
            listOfNotNull(order.actionDescribe?.let { getString(it) }, getString(DealTypeChecker.getDealTypeRes(order.order_type))).joinToString(" "),
            "${order.price.orEmpty()} x ${order.quantity.orEmpty()}",
            "${order.executed_price.orEmpty()} x ${order.executed_qty.orEmpty()}",
            reason?.takeIf { it.isNotEmpty() }
        ).joinToString("\n")
    }
}
