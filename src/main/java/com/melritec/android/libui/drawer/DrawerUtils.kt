package com.melritec.android.libui.drawer

import android.widget.TextView

/** Drawables of text views. */
object DrawerUtils {
    /** Gives the view's compound drawables (left, top, right, bottom) the size width x height. */
    @JvmStatic
    fun setIconSize(view: TextView?, width: Int, height: Int) {
        view ?: return
        val drawables = view.compoundDrawablesRelative
        drawables.forEach { it?.setBounds(0, 0, width, height) }
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
