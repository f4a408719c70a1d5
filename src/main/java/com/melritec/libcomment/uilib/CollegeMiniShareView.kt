package com.melritec.libcomment.uilib

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The card a course or chapter is shared to a mini program with: its title over the course title. */
class CollegeMiniShareView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context).apply { textSize = 18f; setTextColor(Color.BLACK) }
    private val subTitleView = TextView(context).apply { textSize = 14f; setTextColor(Color.DKGRAY) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setPadding(40, 40, 40, 40)
        addView(titleView)
        addView(subTitleView)
    }

    /** Shows the titles; onReady runs once the card can be drawn. */
    fun bind(title: String?, subTitle: String?, onReady: Runnable) {
        titleView.text = title
        subTitleView.text = subTitle
        onReady.run()
    }
}
