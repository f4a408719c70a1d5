/*
 * Shows the securities other members also watch. Its model sets the public props and then calls
 * afterPropsSet, which throws away every child view and rebuilds them. The header comes first,
 * then one row per security. Each row shows the security's change as a signed percent, coloured by
 * sign, and its watcher count when enabled. A tap on a row calls the listener with the security
 * and its index.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.MarketShowLike
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator
import com.melritec.market.mvp.ui.utils.MarketRankFormatter

/** The securities members also watch: a title and subtitle, then a row per security (name, code, change, watchers). */
class MarketAllLikePoxyView(context: Context) : LinearLayout(context) {

    /** A row tapped: the security and its place in the list. */
    fun interface LikeListener {
        fun onLikeClick(like: MarketShowLike, position: Int)
    }

    var title: String = ""
    var subtitle: String = ""
    var likeList: List<MarketShowLike>? = null
    var likeListener: LikeListener? = null
    var showLikeCount = false
    var showHeader = true
    /**
     * Used here only for the text colour of each row's change.
     */
    private val formatter = MarketRankFormatter(context)

    init {
        orientation = VERTICAL
    }

    fun afterPropsSet() {
        // Clearing first keeps a rebind from stacking a second header and set of rows.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        val header = inflater.inflate(R.layout.market_all_like_header, this, false)
        header.findViewById<TextView>(R.id.tv_title).text = title
        header.findViewById<TextView>(R.id.tv_subtitle).text = subtitle
        // The header is always added but hidden when off, so rows always start at child index 1.
        header.isVisible = showHeader
        addView(header)
        // A null or empty list leaves just the header.
        likeList.orEmpty().forEachIndexed { position, like ->
            val row = inflater.inflate(R.layout.market_all_like_item, this, false)
            row.findViewById<TextView>(R.id.tv_name).text = like.name
            row.findViewById<TextView>(R.id.tv_code).text = like.code
            row.findViewById<TextView>(R.id.tv_chg).apply {
                text = MarketRankFormatter.formatValue(like.chg, "percent_signed")
                // The "volatile" colour mode colours the value by its sign, the way a ranking
                // column with that setting does.
                setTextColor(formatter.textColor(like.chg, MarketRankIndicator(color = "volatile")))
            }
            row.findViewById<TextView>(R.id.tv_like_count).apply {
                text = context.getString(R.string.market_all_like_count, like.like_count)
                isVisible = showLikeCount
            }
            // Copies the list's own enabled state, which the model sets before this method runs.
            row.isEnabled = isEnabled
            // The listener is read at tap time, so a tap uses whatever listener is set then.
            row.setOnClickListener { likeListener?.onLikeClick(like, position) }
            addView(row)
        }
    }
}
