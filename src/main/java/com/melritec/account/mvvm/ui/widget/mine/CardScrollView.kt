/*
 * Shows one card per right, one at a time; a CardHolder from the factory set with setHolderCreator
 * builds each card. setHolderCreator must be called before setData. setData stops flipping, clears
 * the old cards, gets a fresh holder, builds a card for each item and wires its tap to the click
 * listener. Flipping resumes only on startScroll.
 */
package com.melritec.account.mvvm.ui.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import com.melritec.account.mvp.model.entity.AccountRightBean

/** Builds the card of one right (position 0 is the blank lead card). */
interface CardHolder {
    fun createView(parent: ViewGroup, item: AccountRightBean, position: Int): View
}

/** The rights cards, one shown at a time, turning over by themselves while scrolling. */
class CardScrollView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    private var holderCreator: (() -> CardHolder)? = null
    private var onCardClick: ((AccountRightBean) -> Unit)? = null

    fun setHolderCreator(creator: () -> CardHolder) {
        holderCreator = creator
    }

    fun setOnCardClickListener(listener: (AccountRightBean) -> Unit) {
        onCardClick = listener
    }

    fun setData(data: List<AccountRightBean>) {
        stopFlipping()
        removeAllViews()
        // Without a creator, the view stays empty.
        val holder = holderCreator?.invoke() ?: return
        data.forEachIndexed { position, item ->
            val card = holder.createView(this, item, position)
            // The listener is read at tap time, so one set after setData still receives taps.
            card.setOnClickListener { onCardClick?.invoke(item) }
            addView(card)
        }
    }

    fun startScroll() {
        // Flipping starts only with two or more cards; a single card stays still.
        if (childCount > 1) startFlipping()
    }

    fun stopScroll() {
        stopFlipping()
    }
}
