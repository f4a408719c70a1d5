/*
 * Inflates a guide bubble from a layout resource and fills a title and a content text. A tap on
 * its view-more button goes to the component's action listener. Subclasses change the layout and
 * anchor by overriding the two open methods.
 */
package com.melritec.wealth.util

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.melritec.android.libui.guideview.GuideComponent
import com.melritec.wealth.R

import global.longbridge.libpierui.button.RoundButton

open class GuideTextComponent(
    val title: String,
    val content: String
) : GuideComponent() {

    open fun getLayoutResId(): Int {
        return R.layout.common_dialog_guide
    }

    override fun getAnchor(): Int {
        return 16
    }

    override fun createView(inflater: LayoutInflater): View {
        val view = inflater.inflate(getLayoutResId(), null)
        // 处理查看更多按钮点击
        val viewMoreButton = view.findViewById<RoundButton>(R.id.rb_view_more)
        viewMoreButton.setOnClickListener {
            // The safe call means a tap does nothing until a listener is set. ResponseExtras sets
            // the listener only after the guide is shown.
            actionListener?.onAction()
        }

        val titleText = view.findViewById<TextView>(R.id.tv_title)
        titleText.text = title
        // A blank string hides its TextView with GONE, so it takes no space. For example, the demo
        // guide passes "" as content and so shows only the title.
        titleText.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE

        val contentText = view.findViewById<TextView>(R.id.tv_content)
        contentText.text = content
        contentText.visibility = if (content.isBlank()) View.GONE else View.VISIBLE
        return view
    }
}
