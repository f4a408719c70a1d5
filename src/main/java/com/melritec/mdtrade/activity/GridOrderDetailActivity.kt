/*
 * Loads one grid order from the server by the id in its start intent and writes it into three text
 * views once the request answers. start puts the id under the private key that onCreate reads.
 * Nothing is cached, so each creation of the screen asks the server again.
 */
package com.melritec.mdtrade.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.common.utils.ToastUtils2
import com.melritec.mdtrade.data.api.OrderApi
import com.melritec.trade.R

/**
 * One grid order as it stands: the stock, its status, how often it traded, its profit and the
 * quantities bought and sold.
 */
class GridOrderDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_grid_order_detail)
        // A missing id goes out as an empty string, since getGridOrderDetail takes a non-null id.
        // A null result is dropped, leaving the layout as inflated, and a failure only shows the
        // server's message.
        OrderApi.getInstance().getGridOrderDetail(intent.getStringExtra(KEY_ORDER_ID).orEmpty())
            .enqueue(object : RequestCallback2<GridOrder> {
                override fun onReqSuccess(result: GridOrder?) {
                    result?.let { show(it) }
                }

                override fun onReqFailed(code: Int, message: String?) {
                    ToastUtils2.showToast(message)
                }
            })
    }

    private fun show(order: GridOrder) {
        findViewById<TextView>(R.id.tv_name).text = order.stock_name
        findViewById<TextView>(R.id.tv_status).text = GridOrder.getStatusStr(order.grid_status)
        // The four lines are joined with newlines, and any absent field prints as empty text: a
        // profit of "12.5" with a null currency gives "12.5 " with a trailing space.
        findViewById<TextView>(R.id.tv_detail).text = listOf(
            getString(R.string.trade_grid_trigger_times, order.trigger_times.orEmpty()),
            "${order.total_profit_balance.orEmpty()} ${order.settlement_currency.orEmpty()}",
            "${getString(R.string.trade_order_buy)} ${order.getQuantityWithUnit(order.total_buy_quantity)}",
            "${getString(R.string.trade_order_sell)} ${order.getQuantityWithUnit(order.total_sell_quantity)}"
        ).joinToString("\n")
    }

    companion object {
        private const val KEY_ORDER_ID = "order_id"

        @JvmStatic
        fun start(context: Context, orderId: String?) {
            val intent = Intent(context, GridOrderDetailActivity::class.java).putExtra(KEY_ORDER_ID, orderId)
            // A context that is not an Activity, such as the application, needs the new task flag,
            // or startActivity refuses to start the screen.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
