package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melritec.market.R

/** A card telling the member the page's sections can be arranged, with a close button (onDismiss). */
class MarketModuleSettingPoxy(context: Context) : LinearLayout(context) {
    var onDismiss: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.market_module_setting_card, this, true)
    }

    fun afterPropsSet() {
        findViewById<android.view.View>(R.id.tv_close).setOnClickListener { onDismiss?.invoke() }
    }
}
