/*
 * Shows the service sheet with a keep button and a stop button. Keep just closes the sheet, while
 * stop closes it and then calls the listener given to setOnStopClickListener. show(Context) finds
 * the hosting FragmentActivity itself.
 */
package com.melritec.wealth.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melritec.wealth.R

/** The money-market service sheet: what the service does, and a button that stops it. */
class MMFServiceDialog : DialogFragment() {
    /**
     * A plain field, not saved with the fragment, so it has to be set on each new instance before
     * showing.
     */
    private var stopListener: View.OnClickListener? = null

    fun setOnStopClickListener(listener: View.OnClickListener) {
        stopListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.wealth_mmf_service_title)
            .setMessage(R.string.wealth_mmf_service_message)
            .setNegativeButton(R.string.wealth_mmf_service_keep, null)
            .setPositiveButton(R.string.wealth_mmf_service_stop, null)
            .create()
        // The buttons exist only once the dialog is shown, so the positive button gets its own
        // click listener here. Stop closes the sheet, with state loss allowed, before it calls the
        // listener.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { v ->
                dismissAllowingStateLoss()
                stopListener?.onClick(v)
            }
        }
        return dialog
    }

    /** Shows the sheet in the activity of context. */
    fun show(context: Context) {
        var c: Context? = context
        // Unwraps wrapper contexts until a FragmentActivity appears. If none is found, the sheet
        // is not shown.
        while (c is ContextWrapper && c !is FragmentActivity) c = c.baseContext
        (c as? FragmentActivity)?.let { show(it.supportFragmentManager, "mmf_service") }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MMFServiceDialog = MMFServiceDialog()
    }
}
