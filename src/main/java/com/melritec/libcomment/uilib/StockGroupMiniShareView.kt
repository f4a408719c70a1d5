package com.melritec.libcomment.uilib

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.StockListInfo

/** The card a stock list is shared to a mini program with: its name and description. */
class StockGroupMiniShareView(context: Context) : LinearLayout(context) {
    private val nameView = TextView(context).apply { textSize = 18f; setTextColor(Color.BLACK) }
    private val descriptionView = TextView(context).apply { textSize = 14f; setTextColor(Color.DKGRAY) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setPadding(40, 40, 40, 40)
        addView(nameView)
        addView(descriptionView)
    }

    /** Shows the list; onReady runs once the card can be drawn. */
    fun bind(stockList: StockListInfo?, onReady: Runnable) {
        nameView.text = stockList?.name
        descriptionView.text = stockList?.description
        onReady.run()
    }
}
