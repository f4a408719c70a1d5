/*
 * Shows one menu entry when itemMenu is assigned: the setter copies its title and icon onto this
 * text view.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.kotlin.extends_.setCompoundDrawable
import com.melritec.wealth.service.wealthdata.WealthMenuConfig

/** One entry of the account's function menu: its icon over its title (WealthMenuConfig). */
class WealthFunctionMenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var itemMenu: WealthMenuConfig.Menu? = null
        set(value) {
            field = value
            // Assigning null only clears the field; the old title and icon stay on screen.
            if (value != null) {
                setText(value.title)
                setCompoundDrawable(value.icon, 1)
            }
        }
}
