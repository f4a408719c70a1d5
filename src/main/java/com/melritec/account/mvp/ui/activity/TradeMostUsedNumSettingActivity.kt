/*
 * Lets the user edit four commonly used order quantities for each supported trading market and
 * save them. initParams loads the market list and each market's stored texts into mostUsedNums.
 * The adapter shows one row per market with four fields, and each field's watcher writes edits
 * back into that map at positions 0 to 3. The save button writes every map entry back through
 * SupportedAreaManager and closes the screen. The adapter is built from marketList, so it shows
 * only the markets loaded before initViews runs.
 */
package com.melritec.account.mvp.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.account.R
import com.melritec.account.SupportedAreaManager
import com.melritec.account.databinding.AccountActivityTradeMostUsedSettingBinding
import com.melritec.common.di.component.AppComponent
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.kotlin.extends_.safeSet
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.utils.EditTextUtils
import com.melritec.core.uitls.KeyboardUtils

@Route(path = "/mine/tradeMostUsedNumSetting")
class TradeMostUsedNumSettingActivity : SettingBaseActivity<BasePresenter<*, *>>() {

    /**
     * Keyed by market code, with one list of field texts per market. The watchers update these
     * lists through safeSet while the user types, and save writes out whatever is here at that
     * moment.
     */
    var mostUsedNums = hashMapOf<String, List<String>>()
    var marketList: List<String> = ArrayList()
    lateinit var mBinding: AccountActivityTradeMostUsedSettingBinding


    override fun getContentLayoutId(): Int = 0

    /**
     * initViews reads mBinding. If it runs before this method, Kotlin throws an uninitialized
     * lateinit property error.
     */
    override fun createContentView(): View {
        mBinding = AccountActivityTradeMostUsedSettingBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun setupComponent(appComponent: AppComponent) {

    }

    override fun initParams() {
        // Each market gets its own stored list. If a market appears twice in the list, the second
        // load overwrites the first in the map.
        marketList = SupportedAreaManager.getInstance().supportTraderOrderDefaultSettingMarketList
        marketList.forEach {
            mostUsedNums[it] = SupportedAreaManager.getInstance().getTradeOrderMostUsedNumTextList(it)
        }
    }

    override fun initViews() {
        setPageTitle(R.string.trade_number_of_commonly_used)
        setRightText(R.string.common_save)
        // The keyboard is hidden before saving. Every market is written back in hash map iteration
        // order, not in marketList order, and then the screen finishes.
        setRightClickListener { v ->
            KeyboardUtils.hideSoftInput(this)
            mostUsedNums.entries.forEach {
                val market = it.key
                val numbers = it.value
                SupportedAreaManager.getInstance().setTradeOrderMostUsedNumTextList(market, numbers)
            }
            finish()

        }
        getTitleBar().titleBarRightBtn.setTextColor(getColor(R.color.link_text_color))
        mBinding.recyclerView.adapter = TradeDefaultAdapter(marketList)
    }

    /**
     * 某特定市场默认前四个交易数调整
     */
    inner class TradeDefaultAdapter(data: List<String>?)
        : BaseQuickAdapter<String, BaseViewHolder>(R.layout.account_item_market_trade_most_used, data) {

        /**
         * Built once per adapter and shared by all four fields in every row, so each field gets
         * the same RangeInputFilter(1, 99999999).
         */
        var inputFilters = arrayOf<InputFilter>(EditTextUtils.RangeInputFilter(1, 99999999))

        override fun convert(helper: BaseViewHolder, item: String?) {

            // A null item returns early and leaves the recycled row's views showing whatever they
            // held before.
            if (item == null) {
                return
            }
            val marketName = helper.getView<TextView>(R.id.account_tv_title)
            marketName.text = QuoteCenterUtils.getMarketName(item)
            val et1 = helper.getView<EditText>(R.id.account_et1)
            val et2 = helper.getView<EditText>(R.id.account_et2)
            val et3 = helper.getView<EditText>(R.id.account_et3)
            val et4 = helper.getView<EditText>(R.id.account_et4)

            et1.filters = inputFilters
            et2.filters = inputFilters
            et3.filters = inputFilters
            et4.filters = inputFilters

            // Watchers from the previous binding are detached first so filling the fields does not
            // write into the list of the market this row showed before.
            listOf(et1, et2, et3, et4).forEach { if (it.tag is TextWatcher) it.removeTextChangedListener(it.tag as TextWatcher) }

            // Positions 0 to 3 of the market's list fill the four fields in order. The list is
            // read through safeGet because a map lookup may return null.
            EditTextUtils.setText(et1, mostUsedNums[item].safeGet(0))
            EditTextUtils.setText(et2, mostUsedNums[item].safeGet(1))
            EditTextUtils.setText(et3, mostUsedNums[item].safeGet(2))
            EditTextUtils.setText(et4, mostUsedNums[item].safeGet(3))

            // New watchers are attached only after the fields are filled, so setting the text
            // above does not write back into the map. Each watcher is tied to this row's market
            // code.
            bindTextWatcher(et1, FirstFieldWatcher(this@TradeMostUsedNumSettingActivity, item))
            bindTextWatcher(et2, SecondFieldWatcher(this@TradeMostUsedNumSettingActivity, item))
            bindTextWatcher(et3, ThirdFieldWatcher(this@TradeMostUsedNumSettingActivity, item))
            bindTextWatcher(et4, FourthFieldWatcher(this@TradeMostUsedNumSettingActivity, item))

        }

        /**
         * The view's tag is the only record of the watcher attached here. Any other use of these
         * fields' tags would stop the old watcher from being removed, and two watchers would then
         * write to different markets.
         */
        fun bindTextWatcher(et: EditText, textWatcher: TextWatcher) {
            if (et.getTag() is TextWatcher) {
                et.removeTextChangedListener((et.getTag() as TextWatcher))
            }
            et.addTextChangedListener(textWatcher)
            et.setTag(textWatcher)
        }

        /**
         * Runs after every change, including clearing the field, which stores an empty string at
         * position 0 of the market's list.
         */
        private inner class FirstFieldWatcher(private val activity: TradeMostUsedNumSettingActivity,
                                              private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                activity.mostUsedNums[item].safeSet(0, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

        /**
         * Works like FirstFieldWatcher but writes to position 1.
         */
        private inner class SecondFieldWatcher(private val activity: TradeMostUsedNumSettingActivity,
                                               private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                activity.mostUsedNums[item].safeSet(1, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

        /**
         * Works like FirstFieldWatcher but writes to position 2.
         */
        private inner class ThirdFieldWatcher(private val activity: TradeMostUsedNumSettingActivity,
                                              private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                activity.mostUsedNums[item].safeSet(2, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

        /**
         * Works like FirstFieldWatcher but writes to position 3, the last of the four values read
         * in convert.
         */
        private inner class FourthFieldWatcher(private val activity: TradeMostUsedNumSettingActivity,
                                               private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                activity.mostUsedNums[item].safeSet(3, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

    }

}
