/*
 * Shows the securities a news item is tagged with as a titled list dialog, built fresh on each
 * show call.
 */
package com.melritec.libcomment.ui

import android.app.Activity
import android.app.AlertDialog
import com.melritec.libcomment.R

/** Lists the securities a news item is tagged with. */
class NewsStockDialog private constructor(private val tags: ArrayList<String>) {

    companion object {
        @JvmStatic
        fun newInstance(tags: ArrayList<String>?): NewsStockDialog = NewsStockDialog(tags ?: arrayListOf())
    }

    fun show(activity: Activity?) {
        // A null tag list from newInstance became an empty one, so it also ends here with no
        // dialog.
        if (activity == null || activity.isFinishing || tags.isEmpty()) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.comment_related_stocks)
            .setItems(tags.toTypedArray(), null)
            .show()
    }
}
