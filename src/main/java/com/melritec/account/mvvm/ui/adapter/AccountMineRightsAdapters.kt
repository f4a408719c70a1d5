package com.melritec.account.mvvm.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.account.R
import com.melritec.account.mvp.model.entity.AccountRightBean
import com.melritec.core.image.ImageLoader

/** The member's top rights on the mine page: icon, title and text; a tap reports the right and its position. */
open class AccountMineRightsAdapter(layoutRes: Int, data: MutableList<AccountRightBean>) :
    BaseQuickAdapter<AccountRightBean, BaseViewHolder>(layoutRes, data) {

    private var onRightClick: ((AccountRightBean, Int) -> Unit)? = null

    fun setOnRightClick(listener: (AccountRightBean, Int) -> Unit) {
        onRightClick = listener
    }

    override fun convert(helper: BaseViewHolder, item: AccountRightBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.desc)
        ImageLoader.load(helper.getView<ImageView>(R.id.iv_icon), item.icon)
        helper.itemView.setOnClickListener { onRightClick?.invoke(item, helper.adapterPosition) }
    }
}

/** The rights in a row (Chinese). */
class AccountMineRightsZhAdapter(data: MutableList<AccountRightBean>) :
    AccountMineRightsAdapter(R.layout.account_item_mine_right_zh, data)

/** The rights in a two-column grid (other languages). */
class AccountMineRightsEnAdapter(data: MutableList<AccountRightBean>) :
    AccountMineRightsAdapter(R.layout.account_item_mine_right_en, data)
