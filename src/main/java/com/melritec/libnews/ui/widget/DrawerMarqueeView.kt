/*
 * Turns the drawer's three lists into single-line text rows inside a ViewFlipper that moves to the
 * next row every three seconds: lives first with the lives icon, then the group's news and the
 * other news with the news icon. Only news rows open the article when tapped. Colour and icons are
 * kept in fields so rows added by later bindData calls pick them up.
 */
package com.melritec.libnews.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.DrawableRes
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.router.RouteTable

/**
 * The ticker of the watchlist news drawer: one line at a time, the lives first, then the news of
 * the group's stocks, then other news; a tap opens the article.
 */
class DrawerMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    /**
     * Zero means no colour was set, and rows keep the TextView default.
     */
    private var textColor = 0
    @DrawableRes private var livesDrawable = 0
    @DrawableRes private var newsDrawable = 0

    init {
        flipInterval = 3000
    }

    fun setTextColor(color: Int) {
        textColor = color
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(color)
    }

    fun setLivesDrawable(@DrawableRes res: Int) {
        livesDrawable = res
    }

    fun setNewsDrawable(@DrawableRes res: Int) {
        newsDrawable = res
    }

    fun bindData(articles: List<Article>?, lives: List<LiveEntity>?, others: List<Article>?) {
        // Every call rebuilds from scratch: flipping stops and all earlier rows are removed.
        stopFlipping()
        removeAllViews()
        lives.orEmpty().forEach { addLine(it.title, livesDrawable, null) }
        (articles.orEmpty() + others.orEmpty()).forEach { article ->
            addLine(article.title, newsDrawable) { RouteTable.instance.showNewsDetail(article.id, 0, null).navigate() }
        }
        // A single row stays still; flipping starts only from two rows up, and resumeFlipping
        // keeps the same rule.
        if (childCount > 1) startFlipping()
    }

    private fun addLine(text: String?, @DrawableRes icon: Int, open: (() -> Unit)?) {
        addView(TextView(context).apply {
            this.text = text
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            if (textColor != 0) setTextColor(textColor)
            if (icon != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            open?.let { action -> setOnClickListener { action() } }
        })
    }

    fun resumeFlipping() {
        if (childCount > 1) startFlipping()
    }
}
