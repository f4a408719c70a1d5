package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.global.entity.User

/** The heading of grouped activity: its title and the followed members it is about. */
class TopicActivityAggHeaderView(context: Context) : AppCompatTextView(context) {
    var title: String? = null
    var followingUsers: List<@JvmWildcard User>? = null
    var position = 0
    var showBottomLine = false

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        val names = followingUsers.orEmpty().mapNotNull { it.nickname ?: it.name }
        text = listOfNotNull(title, names.joinToString(", ").ifEmpty { null }).joinToString(" ")
    }
}
