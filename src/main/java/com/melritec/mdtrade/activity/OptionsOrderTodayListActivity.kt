/*
 * Lists the day's orders for one underlying counter, taken from the orders OrderManager holds. The
 * list is rebuilt for that counter each time OrderManager reports a change. The watcher is
 * registered with this activity as owner. refreshWealthData is asked only after the first fill, so
 * the first list shows the orders already held, and newer data comes through the watcher. Tapping
 * a row opens the order controls for that row's order.
 */
package com.melritec.mdtrade.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.core.network.TrackLogData
import com.melritec.mdtrade.adapter.StockOrderAdapter
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R

/**
 * The day's orders of an underlying and its options; a row offers the order's operations. The
 * list follows the order changes while the screen is open.
 */
class OptionsOrderTodayListActivity : FBaseActivity<BasePresenter<*, *>>() {

    private lateinit var adapter: StockOrderAdapter

    override fun getLayoutId(): Int = R.layout.trade_activity_options_order_today

    override fun setupComponent(appComponent: AppComponent) {}

    override fun initParams() {}

    override fun initViews() {
        val counterId = intent.getStringExtra(KEY_COUNTER_ID)
        adapter = StockOrderAdapter(this, ArrayList())
        // getItem(position) is the OrderCompose that show built for that row.
        adapter.setOnItemClickListener { _, _, position ->
            AdditionVisibilityHelper.openOrderControl(this, adapter.getItem(position), null)
        }
        val list = findViewById<RecyclerView>(R.id.order_recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        show(OrderManager.getInstance().getOrdersByUnderlying(counterId))
        OrderManager.getInstance().addOrderWatcher(this, object : OrderWatcher {
            // The callback's arguments are not used: any change type rereads the whole list for
            // this counter from the manager.
            override fun onOrderListChange(orders: List<Order>?, execType: Int, trackLogData: TrackLogData?) {
                show(OrderManager.getInstance().getOrdersByUnderlying(counterId))
            }
        })
        OrderManager.getInstance().refreshWealthData(false, null)
    }

    private fun show(orders: List<Order>) {
        // Every order is wrapped anew and setNewData replaces the whole list, so all rows redraw
        // on each change.
        adapter.setNewData(orders.map { OrderCompose(it) })
    }

    companion object {
        private const val KEY_COUNTER_ID = "counterId"

        @JvmStatic
        fun start(context: Context, counterId: String?) {
            context.startActivity(
                Intent(context, OptionsOrderTodayListActivity::class.java)
                    .putExtra(KEY_COUNTER_ID, counterId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
