/*
 * A view with no properties: it inflates its layout into itself when built, and nothing is bound
 * to it afterwards.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melritec.market.databinding.ItemMarketActiveExpiringDayOptionBinding

/** The title of the US page's options expiring today. */
class MarketActiveExpiringDayOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The layout is attached to this view, so its contents show without further setup.
     */
    init {
        ItemMarketActiveExpiringDayOptionBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
