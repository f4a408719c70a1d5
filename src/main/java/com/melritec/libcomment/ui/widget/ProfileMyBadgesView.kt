package com.melritec.libcomment.ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.global.entity.BadgeItem

/** The badges row of a member's profile: its label, the count and the badges' names. */
class ProfileMyBadgesView(context: Context) : AppCompatTextView(context) {
    var label: String? = null
    var count: Int? = null
    var badges: List<BadgeItem>? = null
    var badgeItems: List<BadgeItem>? = null
    var locked = false

    /** Shows the props once the model has set them all; locked badges are not named. */
    fun afterPropsSet() {
        val names = if (locked) "" else (badgeItems ?: badges).orEmpty().mapNotNull { it.name }.joinToString(" ")
        text = listOfNotNull(label, count?.toString(), names.ifEmpty { null }).joinToString(" ")
    }
}
