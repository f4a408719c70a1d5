/*
 * Builds a bottom sheet in code, with a message showing how many invalid tickers there are and a
 * clear button. The ticker list is read once when the dialog is created, so a click removes
 * exactly the tickers the message counted and then dismisses.
 */
package com.melritec.watchlist.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melritec.core.rust.RustEngine
import com.melritec.watchlist.R
import com.melritec.watchlist.utils.WatchListEngine

/**
 * Bottom dialog offering to clear the watchlist's expired tickers (options past expiry, delisted
 * securities) from every group.
 */
class OptionClearBottomDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val tickers = WatchListEngine.invalidTickers()
        val message = TextView(context).apply {
            text = getString(R.string.watchlist_option_clear_message, tickers.size)
        }
        val clear = TextView(context).apply {
            setText(R.string.watchlist_option_clear)
            // With zero tickers the button stays disabled, so a click never sends an empty
            // removal.
            isEnabled = tickers.isNotEmpty()
            setOnClickListener {
                WatchListEngine.removeCountersFromGroups(tickers, emptyList(), true, RustEngine.EmptyCallback())
                // dismissAllowingStateLoss does not throw if the click lands after the fragment's
                // state was saved.
                dismissAllowingStateLoss()
            }
        }
        return BottomSheetDialog(context).apply {
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(message)
                addView(clear)
            })
        }
    }
}
