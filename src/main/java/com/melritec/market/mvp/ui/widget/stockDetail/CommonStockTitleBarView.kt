package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.market.R

/**
 * The title row of a stock detail module: its title, an info button, a share button and a
 * "More" entry, each told to the module's listener; the buttons are left out of a shared image.
 */
class CommonStockTitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleText: TextView
    private val infoButton: ImageView
    private val shareButton: ImageView
    private val moreText: TextView

    /** The buttons a shared image of the module leaves out. */
    val needHideBtnViews: MutableList<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.market_view_stock_title_bar, this, true)
        titleText = findViewById(R.id.title_bar_title)
        infoButton = findViewById(R.id.title_bar_info)
        shareButton = findViewById(R.id.title_bar_share)
        moreText = findViewById(R.id.title_bar_more)
        needHideBtnViews = mutableListOf(infoButton, shareButton, moreText)
    }

    /** Shows the title and the info, share and "More" buttons asked for; their taps go to [listener]. */
    fun setupTitleBar(title: String, showInfo: Boolean, showShare: Boolean, showMore: Boolean, listener: TitleBarActionListener) {
        titleText.text = title
        infoButton.visibility = if (showInfo) VISIBLE else GONE
        shareButton.visibility = if (showShare) VISIBLE else GONE
        moreText.visibility = if (showMore) VISIBLE else GONE
        infoButton.setOnClickListener { listener.onInfo() }
        shareButton.setOnClickListener { listener.onShare() }
        moreText.setOnClickListener { listener.onMore() }
    }

    /** Shows the "More" entry (with its text) or hides it. */
    fun setMoreEntry(show: Boolean, text: String) {
        moreText.visibility = if (show) VISIBLE else GONE
        moreText.text = text
    }

    /** Shows the title, the tip button and "More" as asked; taps on the title, "More" and the tip go to [listener]. */
    fun initTitleBar(title: String, showTip: Boolean, showMore: Boolean, listener: OnTitleBarClickListener) {
        titleText.text = title
        infoButton.visibility = if (showTip) VISIBLE else GONE
        shareButton.visibility = GONE
        moreText.visibility = if (showMore) VISIBLE else GONE
        moreText.text = context.getString(R.string.market_more_feature)
        titleText.setOnClickListener { listener.onTitleClick() }
        infoButton.setOnClickListener { listener.onTipClick() }
        moreText.setOnClickListener { listener.onMoreClick() }
    }

    /** Shows [title] as the module's title (hidden when [show] is false). */
    fun updateTitle(show: Boolean, title: String) {
        titleText.visibility = if (show) VISIBLE else GONE
        titleText.text = title
    }

    interface OnTitleBarClickListener {
        fun onTitleClick()

        fun onMoreClick()

        fun onTipClick()
    }

    interface TitleBarActionListener {
        fun onShare()

        fun onMore()

        fun onInfo()
    }
}
