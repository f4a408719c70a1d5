package com.melritec.mdtrade.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.core.network.TrackLogData
import com.melritec.mdtrade.adapter.StockOrderAdapter
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.mdtrade.service.OrderServiceImpl
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R

/**
 * The day's orders of an underlying and its options, grouped by contract.
 */
class OptionsOrderTodayListActivity : AppCompatActivity(), OrderWatcher {

    private var counterId: String? = null
    private lateinit var adapter: StockOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_options_order_today)
        counterId = intent.getStringExtra(KEY_COUNTER_ID)
        val list = findViewById<RecyclerView>(R.id.rv_orders)
        list.layoutManager = LinearLayoutManager(this)
        adapter = StockOrderAdapter(this, ArrayList())
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            AdditionVisibilityHelper.openOrderControl(this, adapter.getItem(position), object : OrderService.OrderControlListener {
                override fun cancel() {}
            })
        }
        OrderManager.getInstance().addOrderWatcher(this, this)
        showOrders()
        OrderManager.getInstance().refreshWealthData(false, null)
    }

    override fun onOrderListChange(list: List<Order>?, exec_type: Int, trackLogData: TrackLogData?) {
        showOrders()
    }

    private fun showOrders() {
        val orders = OrderServiceImpl().filterOrdersByUnderlying(counterId, OrderManager.getInstance().getOrdersByUnderlying(counterId))
        adapter.setNewData(AdditionVisibilityHelper.withTrackLog(orders, null))
    }

    companion object {
        const val KEY_COUNTER_ID = "counter_id"

        fun start(context: Context, counterId: String?) {
            val intent = Intent(context, OptionsOrderTodayListActivity::class.java)
            intent.putExtra(KEY_COUNTER_ID, counterId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
