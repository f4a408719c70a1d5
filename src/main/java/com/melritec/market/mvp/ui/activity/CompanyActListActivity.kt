/*
 * Lists a security's company actions in a RecyclerView. initViews asks the market API for the
 * actions of the counter and version that start put into the intent, asking for page 0. The
 * adapter reads the items list that each answer refills, so the list and the empty text always
 * reflect the latest answer. The activity has no presenter setup and no parameters of its own,
 * since setupComponent and initParams are empty.
 */
package com.melritec.market.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.RequestCallback2
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.CompanyActItemList

/**
 * A security's company actions, newest first: date, kind and content of each (the stock detail
 * page opens it). An empty or failed answer shows the empty text.
 */
class CompanyActListActivity : FBaseActivity<BasePresenter<*, *>>() {

    /**
     * This is the adapter's only data. It is filled only by the request callback, so it is empty
     * until the first answer arrives.
     */
    private val items = ArrayList<CompanyActItemList.CompanyActItem>()

    override fun getLayoutId() = R.layout.market_activity_company_act_list

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initParams() {
    }

    override fun initViews() {
        findViewById<View>(R.id.title_bar_left)?.setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_company_act)
        val empty = findViewById<TextView>(R.id.tv_empty)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ActAdapter()
        // The counter id and version are whatever start put into the intent, which may be null,
        // and 0 is passed through unchanged as the third argument.
        MarketApi.service.getCompanyActions(intent.getStringExtra(EXTRA_COUNTER_ID), 0, intent.getStringExtra(EXTRA_VERSION))
            .bindLifecycle(this)
            .enqueue(object : RequestCallback2<CompanyActItemList> {
                override fun onReqSuccess(result: CompanyActItemList?) {
                    // The list is cleared before adding, so a second answer replaces the items
                    // instead of appending to them. A null result or a null list leaves it empty.
                    items.clear()
                    result?.list?.let { items.addAll(it) }
                    list.adapter?.notifyDataSetChanged()
                    // For example, three actions hide the empty text, while zero show it.
                    empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onReqFailed(code: Int, message: String?) {
                    // A failure only shows the empty text and leaves the items as they were, which
                    // is none on a first load.
                    empty.visibility = View.VISIBLE
                }
            })
    }

    private inner class ActAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The holder is an anonymous plain ViewHolder, so onBindViewHolder looks up its three text
         * views again on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.market_item_company_act, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.tv_act_date).text = item.date
            holder.itemView.findViewById<TextView>(R.id.tv_act_type).text = item.act_type
            holder.itemView.findViewById<TextView>(R.id.tv_act_content).text = item.content
        }
    }

    companion object {
        /**
         * Both keys are private, so start is the only way to fill the extras this activity reads.
         */
        private const val EXTRA_COUNTER_ID = "counter_id"
        private const val EXTRA_VERSION = "version"

        @JvmStatic
        fun start(context: Context, counterId: String?, version: String?) {
            context.startActivity(Intent(context, CompanyActListActivity::class.java)
                .putExtra(EXTRA_COUNTER_ID, counterId)
                .putExtra(EXTRA_VERSION, version))
        }
    }
}
