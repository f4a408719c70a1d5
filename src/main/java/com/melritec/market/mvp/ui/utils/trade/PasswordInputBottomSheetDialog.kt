/*
 * Builds, in code, a bottom sheet with a title, a numeric password field, a progress bar (hidden
 * at first) and a cancel text. When the field reaches six characters, its text goes to the input
 * listener's onInputComplete. Cancel calls the listener's onCancel and closes the sheet. onStart
 * places the window at the bottom at full width, and opens the keyboard when autoPop is set.
 * Callers wrap verification in showProgressDialog and dismissProgressDialog, and call
 * clearPassword before another try.
 */
package com.melritec.market.mvp.ui.utils.trade

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melritec.common.router.service.TradeService
import com.melritec.market.R
import password.PasswordInputListener

/**
 * The sheet at the bottom that asks for the six-digit trade password: six digits entered are handed
 * to the input listener (which verifies them), cancel tells it so.
 */
class PasswordInputBottomSheetDialog : DialogFragment() {
    /** Open the keyboard at once. */
    var autoPop = false
    /** The verify flow this sheet belongs to. */
    var verifyListener: TradeService.TradeCallback? = null
    private var inputListener: PasswordInputListener? = null
    private var input: EditText? = null
    private var progress: ProgressBar? = null

    fun setInputListener(listener: PasswordInputListener?) {
        inputListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(48, 48, 48, 48)
        val title = TextView(context)
        title.setText(R.string.account_input_trade_password)
        val edit = EditText(context)
        edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The length filter caps the text at LENGTH, so pasting longer text is cut to six
        // characters, and the watcher below fires each time the text reaches exactly six.
        edit.filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // clearPassword sets the text to "", which also runs this watcher; length 0 does
                // not match, so clearing never reports an input.
                if (s.length == LENGTH) {
                    inputListener?.onInputComplete(s.toString())
                }
            }
        })
        val bar = ProgressBar(context)
        bar.visibility = View.GONE
        val cancel = TextView(context)
        cancel.setText(R.string.comm_cancel)
        // The listener hears of the cancel before the sheet goes; dismissAllowingStateLoss still
        // works after the host's state has been saved.
        cancel.setOnClickListener {
            inputListener?.onCancel()
            dismissAllowingStateLoss()
        }
        root.addView(title)
        root.addView(edit)
        root.addView(bar)
        root.addView(cancel)
        // The views are kept so that onStart, the progress methods and clearPassword can reach
        // them; before onCreateView these fields are null, and those calls do nothing.
        input = edit
        progress = bar
        return root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the bottom gravity and full-width layout are
        // applied here.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (autoPop) {
                input?.requestFocus()
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    fun showProgressDialog() {
        progress?.visibility = View.VISIBLE
        // Disabling the field during verification blocks edits, so a second six-digit entry cannot
        // fire another onInputComplete while the first is being checked.
        input?.isEnabled = false
    }

    fun dismissProgressDialog() {
        progress?.visibility = View.GONE
        input?.isEnabled = true
    }

    /** Empties the field for another try. */
    fun clearPassword() {
        input?.setText("")
    }

    companion object {
        private const val LENGTH = 6

        fun newInstance(): PasswordInputBottomSheetDialog = PasswordInputBottomSheetDialog()
    }
}
