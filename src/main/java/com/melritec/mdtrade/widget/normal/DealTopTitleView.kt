/*
 * Shows the counter's name and code at the top of the ticket, and redraws them on setup, on a
 * stock change and on new deal data. It can also highlight itself as a guide step. The name comes
 * from the stock interface. The code is taken from the counter id through QuoteCenterUtils.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import bf.DealInputCallback
import com.melritec.android.libui.guideview.GuideBuilder
import com.melritec.android.libui.guideview.GuideUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.trade.R

/** The ticket's title: the counter's name and code. */
class DealTopTitleView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvName: TextView
    private val tvCode: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_top_title, this, true)
        tvName = findViewById(R.id.tv_deal_title_name)
        tvCode = findViewById(R.id.tv_deal_title_code)
    }

    override fun initViews() = refresh()

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = refresh()

    override fun onDealDataChanged() = refresh()

    private fun refresh() {
        val counterId = getCounterId()
        tvName.text = iDealStockInterface?.getStockName().orEmpty()
        // A null or empty counter id gives a blank code and is never passed to getCode.
        tvCode.text = if (counterId.isNullOrEmpty()) "" else QuoteCenterUtils.getCode(counterId)
    }

    /** Highlights the title once for the page's guide of the id (only once when asked so). */
    fun showTitleGuide(fragmentManager: FragmentManager?, guideId: Int, page: String, once: Boolean) {
        // Without a host activity there is nothing to show the guide over, so it returns before
        // any stored flag is read or changed.
        val activity = iDealStockInterface?.getHostActivity() ?: return
        val key = "${page}_$guideId"
        val guides = GuideUtils.Manager.instance()
        // With once, the stored flag for the key page_guideId (page "deal" and id 3 give "deal_3")
        // must still be true. After the guide is shown the flag is set false, so a later call with
        // once returns here.
        if (once && !guides.getValue(key)) return
        GuideBuilder().setTargetView(this).createGuide().show(activity)
        if (once) guides.setValue(key, false)
    }
}
