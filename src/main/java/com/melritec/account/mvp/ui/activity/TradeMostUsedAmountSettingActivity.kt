/*
 * Lets the user edit up to four commonly used trade amounts for each supported market and save
 * them. initParams loads the market list and each market's amount strings into amountsByMarket.
 * The adapter then binds one row per market with four EditTexts. Each field has its own
 * TextWatcher that writes every edit into slot 0 to 3 of that market's list in the map. The edits
 * stay in memory until the title bar's save action writes every market's list back to
 * SupportedAreaManager and closes the screen.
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

@Route(path = "/mine/tradeMostUsedAmountSetting")
class TradeMostUsedAmountSettingActivity : SettingBaseActivity<BasePresenter<*, *>>() {
    /**
     * Market codes in display order; each one becomes one adapter row and one key in
     * amountsByMarket.
     */
    var marketList: List<String> = ArrayList()
    /**
     * Working copy of the amounts, keyed by market code, with up to four strings per market. The
     * row watchers write into it and onSaveClick reads it, so it is the only state shared between
     * editing and saving.
     */
    var amountsByMarket = hashMapOf<String, List<String>>()

    override fun setupComponent(appComponent: AppComponent) {

    }

    override fun getContentLayoutId(): Int = 0

    lateinit var mBinding: AccountActivityTradeMostUsedSettingBinding

    override fun createContentView(): View {
        mBinding = AccountActivityTradeMostUsedSettingBinding.inflate(this.layoutInflater)
        return mBinding.root
    }

    override fun initParams() {
        // The map must be filled before rows are bound, because convert reads the row values
        // straight from amountsByMarket.
        marketList = SupportedAreaManager.getInstance().getSupportTraderOrderDefaultSettingMarketList()
        marketList.forEach {
            amountsByMarket[it] = SupportedAreaManager.getInstance().getTradeOrderMostUsedAmountTextList(it)
        }
    }

    override fun initViews() {
        setPageTitle(R.string.trade_commonly_used_amount)
        setRightText(R.string.common_save)
        setRightClickListener { onSaveClick() }
        getTitleBar().titleBarRightBtn.setTextColor(getColor(R.color.link_text_color))

        // The adapter takes the same marketList, so each row's item is a key that initParams put
        // into amountsByMarket.
        mBinding.recyclerView.setAdapter(TradeDefaultAdapter(this.marketList))
    }

    /**
     * Writes all markets, not only the edited ones. An unchanged list is simply written back as it
     * was loaded.
     */
    private fun onSaveClick() {
        // Hides the keyboard before the activity finishes.
        KeyboardUtils.hideSoftInput(this@TradeMostUsedAmountSettingActivity)
        amountsByMarket.forEach { (market, amounts) ->
            SupportedAreaManager.getInstance().setTradeOrderMostUsedAmountTextList(market, amounts);
        }
        finish()
    }


    inner class TradeDefaultAdapter(data: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.account_item_market_trade_most_used, data) {

        /**
         * One filter array is shared by every field in every row, with the range passed as 1 to
         * 99999999.
         */
        var filters = arrayOf<InputFilter>(EditTextUtils.RangeInputFilter(1, 99999999))

        override fun convert(helper: BaseViewHolder, item: String?) {
            // A null item has no key in amountsByMarket, so the row is left unbound.
            if (item == null) {
                return
            }

            helper.getView<TextView>(R.id.account_tv_title).text = QuoteCenterUtils.getMarketName(item)

            val et1 = helper.getView<EditText>(R.id.account_et1)
            val et2 = helper.getView<EditText>(R.id.account_et2)
            val et3 = helper.getView<EditText>(R.id.account_et3)
            val et4 = helper.getView<EditText>(R.id.account_et4)

            et1.filters = filters
            et2.filters = filters
            et3.filters = filters
            et4.filters = filters

            // Watchers from an earlier bind of this recycled row are detached before the text is
            // set. Without this, setText would fire the old watcher and write this market's values
            // into the previous market's list.
            listOf(et1, et2, et3, et4).forEach { if (it.tag is TextWatcher) it.removeTextChangedListener(it.tag as TextWatcher) }
            // Field n shows slot n minus 1 of the market's list. safeGet is used because a
            // market's list may hold fewer than four entries.
            EditTextUtils.setText(et1, amountsByMarket[item].safeGet(0));
            EditTextUtils.setText(et2, amountsByMarket[item].safeGet(1));
            EditTextUtils.setText(et3, amountsByMarket[item].safeGet(2));
            EditTextUtils.setText(et4, amountsByMarket[item].safeGet(3));

            // Each watcher captures this row's market code, so later edits go to the right list
            // even after the view is reused.
            bindTextWatcher(et1, FirstAmountWatcher(this@TradeMostUsedAmountSettingActivity, item))

            bindTextWatcher(et2, SecondAmountWatcher(this@TradeMostUsedAmountSettingActivity, item))

            bindTextWatcher(et3, ThirdAmountWatcher(this@TradeMostUsedAmountSettingActivity, item))

            bindTextWatcher(et4, FourthAmountWatcher(this@TradeMostUsedAmountSettingActivity, item))
        }

        // The current watcher is kept in the view's tag so a recycled view drops the old one.
        fun bindTextWatcher(et: EditText, textWatcher: TextWatcher) {
            // The tag holds only the watcher that bindTextWatcher set last, so only that listener
            // is removed.
            if (et.tag is TextWatcher) {
                et.removeTextChangedListener(et.tag as TextWatcher)
            }
            et.addTextChangedListener(textWatcher)
            et.tag = textWatcher
        }

        inner class FirstAmountWatcher(private val activity: TradeMostUsedAmountSettingActivity, private val item: String) : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This runs on every change, including a cleared field, which stores an empty
                // string in slot 0.
                activity.amountsByMarket[item].safeSet(0, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }

        inner class SecondAmountWatcher(private val activity: TradeMostUsedAmountSettingActivity, private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // Same as the first watcher, but it writes slot 1 for the second field.
                activity.amountsByMarket[item].safeSet(1, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }

        inner class ThirdAmountWatcher(private val activity: TradeMostUsedAmountSettingActivity, private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {

                // Writes slot 2 for the third field.
                activity.amountsByMarket[item].safeSet(2, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

        inner class FourthAmountWatcher(private val activity: TradeMostUsedAmountSettingActivity, private val item: String) : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // Writes slot 3 for the fourth field. Nothing is saved until onSaveClick runs.
                activity.amountsByMarket[item].safeSet(3, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }


}
