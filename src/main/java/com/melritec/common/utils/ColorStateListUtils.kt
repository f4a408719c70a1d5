package com.melritec.common.utils

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import skin.support.content.res.SkinCompatResources

/** Text colours that follow a view's state. */
object ColorStateListUtils {

    /** The state the colour list switches on. */
    enum class StateType(val state: Int) {
        SELECT(android.R.attr.state_selected)
    }

    /** The state colour while the view is in the type's state, else the normal one; fromSkin reads them through the skin. */
    @JvmStatic
    fun createColorStateList(@ColorRes normalRes: Int, @ColorRes stateRes: Int, type: StateType, fromSkin: Boolean): ColorStateList {
        val context = AppContextHolder.getContext()
        val normal = if (fromSkin) SkinCompatResources.getColor(context, normalRes) else ContextCompat.getColor(context, normalRes)
        val state = if (fromSkin) SkinCompatResources.getColor(context, stateRes) else ContextCompat.getColor(context, stateRes)
        return ColorStateList(arrayOf(intArrayOf(type.state), intArrayOf()), intArrayOf(state, normal))
    }
}
