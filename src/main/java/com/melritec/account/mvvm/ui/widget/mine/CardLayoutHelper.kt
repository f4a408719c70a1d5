/*
 * Builds the cards for CardScrollView. Position 0 reuses the given top list RecyclerView itself
 * when there is one; every other position inflates a card showing the right's title and desc.
 */
package com.melritec.account.mvvm.ui.widget.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritec.account.R
import com.melritec.account.mvp.model.entity.AccountRightBean

/** The rights cards: the blank lead card holds the top rights' list, each other card one right. */
class CardLayoutHelper(private val topList: RecyclerView?) : CardHolder {

    override fun createView(parent: ViewGroup, item: AccountRightBean, position: Int): View {
        if (position == 0 && topList != null) {
            (topList.parent as? ViewGroup)?.removeView(topList)
            return topList
        }
        // With no top list, position 0 also gets an inflated card.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.account_item_mine_right_card, parent, false)
        card.findViewById<TextView>(R.id.tv_title).text = item.title
        card.findViewById<TextView>(R.id.tv_desc).text = item.desc
        return card
    }
}
