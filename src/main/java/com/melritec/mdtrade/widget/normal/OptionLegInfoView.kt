package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg

/** The order check's heading for an option strategy order: the strategy's combined code. */
class OptionLegInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setData(leg: OptionStrategyLeg?) {
        text = leg?.combine_code
    }
}
