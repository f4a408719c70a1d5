/*
 * Lists money-market fund records. The starter puts currency, counter id and title into the
 * intent. initViews sets the title, attaches the row adapter and sends one request filtered by
 * that currency and counter id. The callback then fills the adapter and shows or hides the
 * empty-state text. The request is tied to the activity through bindLifecycle. A failure only
 * shows the server message as a toast and leaves the list as it was.
 */
package com.melritec.wealth.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import callback.RequestCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.MMFRecord

/** The money-market records (all funds, or one fund's when a counter id is given). */
@Route(path = "/fortune/currency_fund/record")
class MMFNewRecordActivity : FBaseActivity<BasePresenter<*, *>>() {
    /**
     * The row adapter is created with the activity. Each record shows its title and date, plus an
     * amount that is formatted, given its sign and followed by the currency code, or by nothing
     * when currency is null.
     */
    private val adapter = object : BaseQuickAdapter<MMFRecord, BaseViewHolder>(R.layout.wealth_item_mmf_record) {
        override fun convert(helper: BaseViewHolder, item: MMFRecord) {
            helper.setText(R.id.tv_name, item.title)
            helper.setText(R.id.tv_date, item.date)
            helper.setText(R.id.tv_amount, NumberFormatUtils.withSign(NumberFormatUtils.format(item.amount)) + " " + (item.currency ?: ""))
        }
    }

    override fun getLayoutId(): Int = R.layout.wealth_activity_mmf_record

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initParams() {
    }

    override fun initViews() {
        val titleBar = findViewById<CustomTitleBar>(R.id.custom_title_bar)
        titleBar.titleBarLeftBtn.setOnClickListener { finish() }
        // An absent or empty title extra falls back to the default record title string. takeUnless
        // turns an empty string into null, so the elvis branch also covers that case.
        titleBar.titleBarTitle.text = intent.getStringExtra("title").takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.wealth_mmf_record_title)
        val list = findViewById<RecyclerView>(R.id.record_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val empty = findViewById<TextView>(R.id.tv_empty)
        ApiClient.api.getMmfRecords(intent.getStringExtra("currency"), intent.getStringExtra("counter_id"))
            .bindLifecycle(this)
            .enqueue(object : RequestCallback2<FPageResult<MMFRecord>> {
                override fun onReqSuccess(result: FPageResult<MMFRecord>?) {
                    // A null result or a null list counts as no records. The adapter then gets an
                    // empty list, replacing any rows it had, and the empty text becomes visible.
                    val records = result?.list.orEmpty()
                    adapter.setNewData(records)
                    empty.visibility = if (records.isEmpty()) TextView.VISIBLE else TextView.GONE
                }

                override fun onReqFailed(code: Int, message: String?) {
                    ToastUtils2.show(message)
                }
            })
    }

    companion object {
        fun start(context: Context, currency: String?, counterId: String?, title: String?) {
            context.startActivity(Intent(context, MMFNewRecordActivity::class.java)
                .putExtra("currency", currency).putExtra("counter_id", counterId).putExtra("title", title))
        }
    }
}
