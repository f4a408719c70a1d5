/*
 * Normalizes a decimal price field after every edit: it parses the text into mValue, clears or
 * trims leading dots and zeros, cuts extra decimal places and clamps the value to mMaxValue. The
 * allowed number of decimals comes from countAfterPoint when it is set. Otherwise it is derived
 * through DealInfoBean.getCountAfterPoint from dealInfoBean and the current mValue. Each
 * corrective setText runs the same watcher again on the new text, and the cursor is then moved to
 * the end.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.trade.R

class DealPriceEditText(context: Context?, attrs: AttributeSet?) : DealEditText2(context, attrs) {

    /**
     * Parsed value of the current text: 0.0 for empty text or the market label, and kept within
     * 0..mMaxValue by the watcher.
     */
    protected var mValue = 0.0
    protected val MAX_VALUE_PRICE: Double = 9999999.9999
    /**
     * Upper bound for the watcher's clamp; it starts at MAX_VALUE_PRICE.
     */
    protected var mMaxValue = MAX_VALUE_PRICE
    var dealInfoBean: DealInfoBean? = null
    private val tradeService: TradeService = RouteTable.instance.marketTradeService.navigate().get() as TradeService
    /**
     * When set, this overrides the computed number of allowed decimal places.
     */
    var countAfterPoint: Int? = null

    private val countPoint: Int
        get() {
            // An explicit countAfterPoint wins. Otherwise the count depends on the counter, the
            // current mValue and bid_sizes, so it can change as the typed price changes.
            return if (null != countAfterPoint) {
                countAfterPoint!!
            } else {
                DealInfoBean.getCountAfterPoint(dealInfoBean?.counterId, mValue, tradeService, dealInfoBean?.bid_sizes)
            }
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(MaxValueInputFilter(MAX_VALUE_PRICE))
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val value: String = p0.toString()
                if (StringUtils.isEmpty(value)) {
                    mValue = 0.0
                } else if (context?.getString(R.string.market_market) == value) {
                    mValue = 0.0
                } else {
                    mValue = NumberUtils.parseDouble(value)
                }
                /*
                 * 不允许输入全是0
                 */
                if (value.startsWith(".")) {
                    // A leading dot empties the field, so '.5' becomes ''; return skips the other
                    // checks for this pass.
                    setText("")
                    return
                }
                // Drops one leading zero from a value of at least 1, so '05' becomes '5'.
                if (mValue >= 1 && value.startsWith("0")) {
                    setText(value.substring(1))
                    setSelection(length())
                }
                // Collapses zeros that have no decimal point, so '00' becomes '0'; '0.' and '0.05'
                // are left alone.
                if (mValue == 0.0 && value.startsWith("0") && value.length > 1 && !value.contains(".")) {
                    setText(value.substring(1))
                    setSelection(length())
                }

                /*
                 * 小数位数超过限定位数时截断
                 * */
                val decimalLength = countPoint
                value.takeIf { value.contains(".") }?.let {
                    val last = value.indexOf(".")
                    // The decimal digits are length minus dot index minus one: '1.23456' gives 7 -
                    // 1 - 1 = 5, which is over a limit of 4, so the text is reformatted to 4
                    // decimals.
                    if (value.length - last - 1 > decimalLength) {
                        setText(QuoteCenterUtils.formatWithDecimals(value, decimalLength))
                        setSelection(length())
                    }
                }

                if (mValue < 0) {
                    mValue = 0.0
                }
                // Over the limit, the text is rewritten from mMaxValue with the same number of
                // decimals.
                if (mValue > mMaxValue) {
                    mValue = mMaxValue
                    //如果大于最大值
                    setText(QuoteCenterUtils.formatWithDecimals(mValue.toString(), decimalLength))
                    setSelection(length())
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

}
