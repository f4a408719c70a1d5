/*
 * Binds each popup choice into the tv_pop_text view of the layout the caller passes, using the
 * bean's text.
 */
package com.melritec.market.mvp.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.global.entity.PopupListItemBean
import com.melritec.market.R

/** The rows of a popup list: each choice's text, the picked one dark. */
class KTimelinePopAdapter(layoutResId: Int, data: List<PopupListItemBean>) :
    BaseQuickAdapter<PopupListItemBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: PopupListItemBean) {
        helper.getView<TextView>(R.id.tv_pop_text).apply {
            text = item.text
            // The colour is set on every bind because rows are reused. isSelect picks black,
            // otherwise grey.
            setTextColor(if (item.isSelect) Color.BLACK else Color.GRAY)
        }
    }
}
