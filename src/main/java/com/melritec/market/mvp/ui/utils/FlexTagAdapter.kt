package com.melritec.market.mvp.ui.utils

import android.view.View

/** Tags laid out in a flex layout; a TagBinder gives each tag's layout, binds it and handles its tap. */
class FlexTagAdapter {
    abstract class TagBinder<T> {
        abstract fun onBindItem(view: View?, data: T?, position: Int)

        abstract fun onItemClick(v: View?, position: Int, datas: MutableList<T>?)

        abstract fun getItemLayoutId(type: Int): Int
    }
}
