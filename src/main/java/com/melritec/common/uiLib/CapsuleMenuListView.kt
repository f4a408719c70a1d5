/*
 * Rebuilds all capsules on each setItems call, one inflated text view per title; a tap only hands
 * the title's index to the callback and does not move the selection itself.
 */
package com.melritec.common.uiLib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.melritec.common.R

/** Titles as capsules that wrap onto new lines; the selected one is marked, a tap reports its position. */
class CapsuleMenuListView(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setItems(titles: List<String>, selectPosition: Int, onItemClick: (Int) -> Unit) {
        // Old capsules are removed first, so a second call replaces the list instead of adding to
        // it.
        removeAllViews()
        titles.forEachIndexed { position, title ->
            val item = LayoutInflater.from(context).inflate(R.layout.common_item_capsule_menu, this, false) as TextView
            item.text = title
            // A selectPosition out of range, such as -1, leaves none selected.
            item.isSelected = position == selectPosition
            item.setOnClickListener { onItemClick(position) }
            addView(item)
        }
    }
}
