/*
 * An Epoxy model view for one selectable row, showing a title, a check icon and a background that
 * depend on selected. Epoxy sets the props, then calls bind() through @AfterPropsSet, which
 * refreshes the look, the text and the click handler together. Tapping marks the row selected
 * locally before calling the callback. The row never sets itself back to unselected, so it is
 * unchecked again only when a new selected prop is bound.
 */
package com.melritec.libnews.ui.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveSettingDialogItemBinding
import skin.support.constraint.SkinCompatConstraintLayout
import skin.support.content.res.SkinCompatResources
import unnamed.setVisible

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: NewsLiveSettingDialogItemBinding

    @set:ModelProp
    var title: String? = null

    @set:ModelProp
    var selected: Boolean? = null

    @set:CallbackProp
    var itemClickListener: View.OnClickListener? = null

    init {
        binding = NewsLiveSettingDialogItemBinding.inflate(LayoutInflater.from(context), this, true)
        // selected is still null here, so a new row starts in the unselected look.
        updateState()
    }

    private fun onItemClicked(v: View) {
        // Setting the state before the callback makes the tapped row show as checked at once.
        selected = true
        updateState()
        itemClickListener?.onClick(v)
    }

    private fun updateState() {
        binding.checkIcon.setVisible(selected == true)
        // A null selected is treated the same as false.
        binding.container.background = if (selected == true) SkinCompatResources.getDrawable(context, R.drawable.common_text_color_1_r1_stroke) else SkinCompatResources.getDrawable(context, R.drawable.common_tag_bg_color_r2)
    }

    @AfterPropsSet
    fun bind() {
        updateState()
        binding.titleText.text = title
        // The click handler is reattached on every bind.
        binding.container.setOnClickListener { onItemClicked(it) }
    }
}
