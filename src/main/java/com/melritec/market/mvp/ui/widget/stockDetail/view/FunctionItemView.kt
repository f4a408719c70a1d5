package com.melritec.market.mvp.ui.widget.stockDetail.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.utils.OperationConfig

/**
 * The derivative entry of the detail page's bottom bar: an icon over "Options" or "Warrants" (by
 * guide type); mode 2 marks it as extended (bold title), mode 1 is the plain entry.
 */
class FunctionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val icon = ImageView(context).apply { setImageResource(R.drawable.mkdetail_ic_operation) }
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private var guideMode = 1
    private var guideType = OperationConfig.GuideType.NONE

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(title)
    }

    fun setGuideMode(mode: Int) {
        guideMode = mode
    }

    fun setGuideType(type: OperationConfig.GuideType) {
        guideType = type
    }

    fun refreshView() {
        title.setText(
            if (guideType == OperationConfig.GuideType.GUIDE_WARRANT) R.string.mkdetail_operation_warrant
            else R.string.mkdetail_operation_option
        )
        title.setTypeface(null, if (guideMode == 2) Typeface.BOLD else Typeface.NORMAL)
    }
}
