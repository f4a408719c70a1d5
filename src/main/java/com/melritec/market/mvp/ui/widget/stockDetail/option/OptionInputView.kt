/*
 * A titled text field with a refresh icon that reports edits, focus gain and refresh taps to one
 * Callback2 listener. Each callback receives the view itself, so one listener can serve several
 * inputs. A refresh tap spins the icon one full turn, clears focus, hides the keyboard and then
 * calls onRefresh. Between those events the view keeps a focused flag for isInputFocused.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.option

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.KeyboardUtils
import com.melritec.market.R
import com.melritec.market.databinding.MarketViewOptionDetailCalculatorInputBinding
import skin.support.constraint.SkinCompatConstraintLayout

class OptionInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SkinCompatConstraintLayout(context, attrs) {

    private val binding =
        MarketViewOptionDetailCalculatorInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set to true when the field gains focus and reset only by a refresh tap. Losing focus any
     * other way leaves it true, so isInputFocused reports whether the field has gained focus since
     * the last refresh.
     */
    private var focused = false

    private var callback: Callback2? = null

    /**
     * Writing this replaces the field's text, which runs the TextWatcher below, so callers also
     * get onTextChanged2 for their own writes.
     */
    var value: String
        get() {
            return binding.etValue.text.toString()
        }
        set(value) {
            binding.etValue.setText(value)
        }

    init {
        binding.etValue.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                callback?.onTextChanged2(this@OptionInputView)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.etValue.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                focused = true
                callback?.onFocus(this@OptionInputView)
            }
        }

        binding.ivRefresh.setOnClickListener {
            binding.ivRefresh.rotation = 0F
            binding.ivRefresh.animate().rotation(360F).start()
            focused = false
            binding.etValue.clearFocus()
            // The cast requires the view to have been created with an Activity context; any other
            // context throws ClassCastException here.
            KeyboardUtils.hideSoftInput(context as Activity)
            callback?.onRefresh(this@OptionInputView)
        }

        binding.inputContainer.background = DrawableUtils.createStrokeDrawable(
            R.color.tag_bg_color,
            8.dpToPx(),
            R.color.transparent,
            0
        )
    }

    fun setCallback(callback: Callback2?) {
        this.callback = callback
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun isInputFocused(): Boolean {
        return focused
    }

    interface Callback2 {
        fun onTextChanged2(inputView: OptionInputView)

        fun onFocus(inputView: OptionInputView)

        fun onRefresh(inputView: OptionInputView)
    }
}
