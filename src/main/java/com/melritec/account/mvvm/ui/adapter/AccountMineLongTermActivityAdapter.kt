/*
 * Fills each row with a MineAppend's title, subtitle and icon, and reports taps with the item and
 * its position. The data is copied into a new mutable list at construction, so later changes to
 * the caller's list are not seen here.
 */
package com.melritec.account.mvvm.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.account.R
import com.melritec.account.mvp.model.entity.MineAppend
import com.melritec.core.image.ImageLoader
import com.melritec.account.utils.ThemeUtils

/** The mine page's activity row: icon (the app's own for local entries), title and subtitle. */
class AccountMineLongTermActivityAdapter(data: List<MineAppend>) :
    BaseQuickAdapter<MineAppend, BaseViewHolder>(R.layout.account_item_mine_activity, data.toMutableList()) {

    private var onItemClick: ((MineAppend, Int) -> Unit)? = null

    fun setOnItemClick(listener: (MineAppend, Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(helper: BaseViewHolder, item: MineAppend) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.subtitle)
        val icon = helper.getView<ImageView>(R.id.iv_icon)
        if (item.local) {
            // Local entries use bundled drawables, choosing the dark one in night mode.
            icon.setImageResource(if (ThemeUtils.isNightMode()) item.icon_url_dark_res_id else item.icon_url_light_res_id)
        } else {
            // Entries that are not local load their icon from item.icon.
            ImageLoader.load(icon, item.icon)
        }
        // adapterPosition is read at tap time, so it reflects any moves since the row was bound.
        helper.itemView.setOnClickListener { onItemClick?.invoke(item, helper.adapterPosition) }
    }
}
