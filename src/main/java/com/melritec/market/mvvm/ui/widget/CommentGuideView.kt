package com.melritec.market.mvvm.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.manager.dialog.IDialog

/**
 * The stock detail page's comment guide: a tip over the tabs inviting to the stock's discussion,
 * shown for five seconds (or until hidden) when the page's dialog queue reaches it.
 */
class CommentGuideView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), IDialog {
    private var onDismiss: Runnable? = null
    private val autoHide = Runnable { hide() }

    /** The tip's text (the icon address is the guide configuration's, not shown here). */
    fun setContent(description: String?, iconUrl: String?) {
        text = description
    }

    override fun showDialog(onDismiss: Runnable) {
        this.onDismiss = onDismiss
        visibility = View.VISIBLE
        postDelayed(autoHide, 5000)
    }

    fun hide() {
        removeCallbacks(autoHide)
        visibility = View.GONE
        onDismiss?.run()
        onDismiss = null
    }
}
