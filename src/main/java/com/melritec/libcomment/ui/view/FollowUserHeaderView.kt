package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.global.entity.User

/** The heading of a member's follow list: the member's name and how many they follow. */
class FollowUserHeaderView(context: Context) : AppCompatTextView(context) {
    var user: User? = null
    var followUserId: Int? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = user?.let { it.nickname ?: it.name }
    }
}
