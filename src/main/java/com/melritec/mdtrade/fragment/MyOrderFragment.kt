/*
 * Lists the day's orders held by the order service, optionally narrowed to one market. It shows
 * the service's current list at once, asks the service to refresh, and rebuilds the rows from the
 * whole list on each onOrderListChange, so the rows follow the service's list.
 */
package com.melritec.mdtrade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.router.RouteTable
import com.melritec.core.network.TrackLogData

/**
 * The member's orders of the day (/order/my_order, RouteTable.getMyOrderFragment):
 * the wealth tab's Order page. The order service's rows (createOrderAdapter) of
 * its orders in the "market" argument's market ("ALL": every market), following the service's
 * order list.
 */
class MyOrderFragment : Fragment(), OrderWatcher {

    /**
     * Resolved through the router when the fragment is constructed, and cast to OrderService.
     */
    private val orderService = RouteTable.instance.getOrderService().navigate().get() as OrderService
    private var adapter: BaseQuickAdapter<OrderCompose, BaseViewHolder>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = orderService.createOrderAdapter(context, ArrayList()).also { this@MyOrderFragment.adapter = it }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with the view's lifecycle, and also removed explicitly in onDestroyView.
        orderService.addOrderWatcher(viewLifecycleOwner, this)
        show()
        orderService.refresh(false)
    }

    override fun onDestroyView() {
        orderService.removeOrderWatcher(this)
        // With adapter null, a change that still arrives after the view is gone is dropped by
        // show's adapter?. call.
        adapter = null
        super.onDestroyView()
    }

    override fun onOrderListChange(list: List<Order>?, exec_type: Int, trackLogData: TrackLogData?) {
        show()
    }

    private fun show() {
        val market = arguments?.getString("market")
        val orders = orderService.getAllOrders()
        // A null or "ALL" market keeps every order; any other value, say "US", goes through
        // filterOrdersByMarket before withTrackLog turns the orders into the adapter's rows.
        adapter?.replaceData(orderService.withTrackLog(if (market == null || market == "ALL") orders else orderService.filterOrdersByMarket(orders, market), null))
    }
}
