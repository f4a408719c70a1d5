/*
 * Price input for the quick order ticket, guarded by the userEdited flag. The +/- steps and any
 * text change not made through setText raise the flag, and clearInput lowers it again. The title
 * frame's visibility is chosen once, from titleMode, in initViews.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.trade.R

/**
 * 快速下单, 价格输入框view, 用户未点加减或手动编辑时才刷新价格
 */
class DealQuickPriceInputView(
    context: Context,
    attributeSet: AttributeSet?
) : DealPriceInputView2(context, attributeSet) {

    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_quick_input_price, this@DealQuickPriceInputView, true)
    }

    var userEdited = false

    /** How the quick ticket shows the title: "0" shown, "1" hidden in its place, else none (set by the host). */
    var titleMode: String? = null

    override fun refreshMarketPrice() {
        if (userEdited) return
        super.refreshMarketPrice()
    }

    override fun onDealFillOriginData(data: DealFillOriginData?) {
        // While the flag is raised, the whole base handling is skipped, not just the price.
        if (userEdited) return
        super.onDealFillOriginData(data)
    }

    override fun applyPlusStep(dealInfoBean: DealInfoBean?) {
        userEdited = true
        super.applyPlusStep(dealInfoBean)
    }

    override fun initViews() {
        super.initViews()
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // isSetText separates programmatic setText calls from typing, so only typing marks
                // the price as edited.
                if (!etInput.isSetText) {
                    userEdited = true
                }
            }
        })
        findViewById<FrameLayout>(R.id.fl_title).visibility =
            if ("0".equals(titleMode, true)) {
                View.VISIBLE
            } else if ("1".equals(titleMode, true)) {
                View.INVISIBLE
            } else {
                View.GONE
            }
    }

    override fun applyMinusStep(dealInfoBean: DealInfoBean?) {
        userEdited = true
        super.applyMinusStep(dealInfoBean)
    }

    override fun clearInput() {
        super.clearInput()
        // Lowered after super.clearInput, so even if clearing fires the watcher, the flag ends
        // false and refreshes resume.
        userEdited = false
    }
}
