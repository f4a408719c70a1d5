/*
 * A row of badge names: setBadges clears the row, then adds one text view per badge until the next
 * one would pass maxWidth.
 */
package com.melritec.android.mdcomment.export.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.BadgeItem
import com.melritec.common.global.entity.User

/** The badges a member wears, in a row after the name, as many as fit in maxWidth. */
class ProfileBadgeNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * A maxWidth of 0 or less means no limit. For example, with maxWidth 100 and widths 40, 50,
     * 30, the first two fit (90), the third would make 120, so the loop stops.
     */
    fun setBadges(badges: List<BadgeItem>?, user: User?, maxWidth: Int) {
        removeAllViews()
        var used = 0
        for (badge in badges.orEmpty()) {
            val item = TextView(context).apply { text = badge.name }
            // Zero specs are UNSPECIFIED, giving each label its natural width.
            item.measure(0, 0)
            if (maxWidth > 0 && used + item.measuredWidth > maxWidth) break
            used += item.measuredWidth
            addView(item)
        }
        contentDescription = user?.name
    }
}
