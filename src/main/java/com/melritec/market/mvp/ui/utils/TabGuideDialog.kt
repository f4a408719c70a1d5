package com.melritec.market.mvp.ui.utils

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.melritec.common.manager.dialog.IDialog
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout

/**
 * The stock detail page's tab guide: a bubble under the first two tabs (quote and overview, grouped)
 * saying the page swipes between them; the finish listener runs once it is closed.
 */
class TabGuideDialog : IDialog {
    private var activity: Activity? = null
    private var anchor: View? = null
    private var onFinish: Runnable? = null

    fun init(activity: Activity, firstTab: View?, secondTab: View?, group: LinearLayout?, tabLayout: StockDetailTabLayout?): TabGuideDialog {
        this.activity = activity
        this.anchor = group ?: firstTab ?: tabLayout
        return this
    }

    fun setOnFinishListener(listener: Runnable) {
        onFinish = listener
    }

    override fun showDialog(onDismiss: Runnable) {
        val host = activity
        val view = anchor
        if (host == null || view == null) {
            onDismiss.run()
            return
        }
        GuidePopup(host, view, R.string.stock_detail_tab_guide).show {
            onFinish?.run()
            onDismiss.run()
        }
    }
}
