package com.melritec.mdtrade.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.core.uitls.JsonUtils
import com.melritec.mdtrade.fragment.BaseDealStockFragment
import com.melritec.mdtrade.fragment.DealOptionLegFragment
import com.melritec.mdtrade.fragment.DealStockFragment

/**
 * The full trade page: the option ticket hands
 * it the order being written when its drawer is pulled fully open, with the counter's quote detail
 * and trading info, or the option strategy (as JSON), which opens the strategy ticket instead.
 * A new hand-off reaches the open page (single top) and replaces its ticket. Through its route
 * (/trade/order) it opens with an order written (deal_info) or for a counter and side.
 */
class DealStockActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showTicket(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showTicket(intent)
    }

    private fun showTicket(intent: Intent) {
        val dealInfo = intent.getParcelableExtra<DealInfoBean>(BaseDealStockFragment.DEAL_INFO)
        val legJson = intent.getStringExtra(BaseDealStockFragment.OPTION_STRATEGY_LEG)
        val ticket = if (!legJson.isNullOrEmpty()) {
            DealOptionLegFragment.newInstance(JsonUtils.fromJson(legJson, OptionStrategyLeg::class.java), true,
                dealInfo?.orderAction?.toString())
        } else if (dealInfo == null) {
            DealStockFragment.newInstanceByCounterId(intent.getStringExtra(BaseDealStockFragment.COUNTER_ID),
                intent.getStringExtra(BaseDealStockFragment.DIRECTION), intent.getStringExtra("stock_name"))
        } else {
            DealStockFragment.newInstance(dealInfo, true,
                intent.getSerializableExtra(BaseDealStockFragment.STOCK_DETAIL) as? BaseQuoteDetail,
                intent.getSerializableExtra(BaseDealStockFragment.STOCK_INFO) as? OrderStockInfo, true)
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, ticket).commitAllowingStateLoss()
        // Opened through its route (no quote detail handed over), the ticket's counter is loaded
        // here, as the panels hosting a ticket do, once its view is up.
        if (ticket is DealStockFragment && intent.getSerializableExtra(BaseDealStockFragment.STOCK_DETAIL) == null) {
            window.decorView.post { if (ticket.view != null) ticket.onCounterSwitched(ticket.getDealInfoBean().counterId) }
        }
    }
}
