/*
 * An EditText for order quantities that caps typed input through MaxValueInputFilter. After every
 * change it parses the text into mValue, trims a leading zero and clamps the value into [-9999999,
 * 9999999999], rewriting the text whenever it alters it.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils

class DealQuantityEditText(context: Context?,
                           attrs: AttributeSet?) : DealEditText2(context, attrs) {
    private val maxValue: Double = 9999999999.0
    private val minValue: Double = -9999999.0
    protected var mValue: Double = 0.0

    init {
        filters = arrayOf<InputFilter>(MaxValueInputFilter(9999999999.0))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val num = s.toString()
                if (StringUtils.isEmpty(num)) {
                    mValue = 0.0
                } else {
                    mValue = NumberUtils.parseDouble(num)
                }

                // Each setText re-enters afterTextChanged, so one leading zero goes per pass:
                // "007" becomes "07" and then "7".
                if (mValue >= 1.0 && num.startsWith("0")) {
                    setText(num.substring(1))
                    setSelection(length())
                }

                // A zero value loses a zero only when it has no decimal point, so "00" becomes "0"
                // while "0.0" stays as typed.
                if (mValue == 0.0 && num.startsWith("0") && num.length > 1 && !num.contains(".")) {
                    setText(num.substring(1))
                    setSelection(length())
                }

                // An out-of-range value is replaced by its bound formatted with no decimals, and
                // the cursor is moved to the end.
                if (mValue > maxValue) {
                    mValue = maxValue
                    setText(QuoteCenterUtils.formatWithDecimals(mValue.toString(), 0))
                    setSelection(length())
                } else if (mValue < minValue) {
                    mValue = minValue
                    setText(QuoteCenterUtils.formatWithDecimals(mValue.toString(), 0))
                    setSelection(length())
                }

            }

        })
    }
}
