/*
 * Shows an intraday settings screen for one security plus a list of other securities. Arguments
 * written by newInstance are read back in initParams under the same keys. initViews then asks the
 * settings store for the other counter ids, fetches their names through the quote data center and
 * fills the list. Each onResume redraws the current-security card from stored settings, and
 * tapping the card or a list row opens IntradaySettingActivity for that security.
 */
package com.melritec.mdtrade.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.QuoteCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.base.FBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.recycler.addDivider
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.marketColor
import com.melritec.common.quoteCenter.toCode
import com.melritec.common.quoteCenter.toMarket
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.mdtrade.activity.IntradaySettingActivity
import com.melritec.mdtrade.utils.CounterSettingMapper
import com.melritec.trade.R
import com.melritec.trade.databinding.FragmentIntradyCounterSettingBinding
import intraday.IntradaySettingStore
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse

class IntradayCounterSettingFragment : FBaseFragment<BasePresenter<*, *>>() {
    private lateinit var binding: FragmentIntradyCounterSettingBinding

    /**
     * Holder for one row of the other-securities list, filled from a quote response entry and read
     * by the adapter and the row click handler.
     */
    class SecurityItem {
        private var counterId: String? = null
        private var stockName: String? = null
        private var subMarket: String? = null


        fun getCounterId(): String? = counterId

        fun getSubMarket(): String? = subMarket

        fun getStockName() = stockName

        fun setCounterId(counterId: String?) {
            this.counterId = counterId
        }

        fun setSubMarket(subMarket: String?) {
            this.subMarket = subMarket
        }

        fun setStockName(stockName: String?) {
            this.stockName = stockName
        }
    }

    /**
     * Values for the current security, set once from arguments in initParams and read when drawing
     * the card and opening its settings.
     */
    private var counterId: String? = null
    private var counterName: String? = null
    private var subMarket: String? = null
    private var lotSize: Int? = null

    /**
     * No layout id is supplied here; the view is built through view binding in initContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // The binding is kept for all later view access, so the other view methods depend on this
        // having run first.
        binding = FragmentIntradyCounterSettingBinding.inflate(inflater, parent, true)
        return binding.root
    }

    override fun setupComponent(appComponent: AppComponent) {

    }

    override fun initParams(savedInstanceState: Bundle?) {
        counterId = arguments?.getString(ARG_COUNTER_ID)
        counterName = arguments?.getString(ARG_COUNTER_NAME)
        subMarket = arguments?.getString(ARG_SUB_MARKET)
        // Bundle.getInt returns 0 when the key is absent, so a lot size left out by newInstance
        // arrives here as 0, not null.
        lotSize = arguments?.getInt(ARG_LOT_SIZE)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding.rvOther.addDivider(12.dp, R.color.transparent, false, false)
        // The other securities come from the settings store, looked up against the current counter
        // id.
        val otherCounterIds = IntradaySettingStore.getOtherCounterIds(counterId)
        if (CollectionUtils2.isEmpty(otherCounterIds).not()) {
            QuoteDataCenter.getInstance()
                    .getStocksFields(otherCounterIds, object : QuoteCallback<GetStocksFieldsResponse> {
                        override fun onNetData(netData: GetStocksFieldsResponse?) {
                            val stockList = ArrayList<SecurityItem>()
                            // A null response or an empty securities list leaves stockList empty,
                            // so the adapter shows no rows.
                            if (netData?.securitiesList != null && netData.securitiesList.size > 0) {
                                netData.securitiesList?.forEach {
                                    val stockItem = SecurityItem()
                                    stockItem.setCounterId(it.counterId)
                                    stockItem.setSubMarket(it.subMarket)
                                    stockItem.setStockName(it.field.stockName)
                                    stockList.add(stockItem)
                                }
                            }

                            // Each row's root view is treated as a TextView showing the stock
                            // name; any other root view type would leave the row blank.
                            val itemAdapter = object : BaseQuickAdapter<SecurityItem, BaseViewHolder>(R.layout.item_intraday_counter_name, stockList) {
                                override fun convert(helper: BaseViewHolder, item: SecurityItem) {
                                    (helper.itemView as? TextView)?.text = item.getStockName()
                                }
                            }
                            itemAdapter.setOnItemClickListener { _, _, position ->
                                val item = itemAdapter.getItem(position) ?: return@setOnItemClickListener
                                // No lot size is passed for these rows, unlike the
                                // current-security card.
                                IntradaySettingActivity.start(this@IntradayCounterSettingFragment.activity!!,
                                        item.getCounterId(), item.getStockName(), item.getSubMarket(), null)
                            }
                            binding.rvOther.adapter = itemAdapter
                        }

                        // Cache, package and failure results are ignored, so only a network reply
                        // installs the adapter; until then the list has no rows.
                        override fun onCache(cache: GetStocksFieldsResponse?) {

                        }

                        override fun onPackage(packageData: GetStocksFieldsResponse?) {

                        }

                        override fun onFailure(failMessage: String?, failCode: Int) {

                        }
                    })
        } else {
            // With no other securities, the label and list are hidden and no quote request is
            // sent.
            binding.otherLabel.visibility = View.GONE
            binding.rvOther.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume so the setting tag reflects changes saved while
        // IntradaySettingActivity was open.
        updateCounterViews()
    }

    fun updateCounterViews() {
        // A null or empty counter id hides the whole current-security section and skips the rest.
        if (TextUtils.isEmpty(counterId)) {
            binding.currentLabel.visibility = View.GONE
            binding.includeCounter.counterLayout.visibility = View.GONE
            return
        }
        binding.currentLabel.visibility = View.VISIBLE
        binding.includeCounter.counterLayout.visibility = View.VISIBLE
        binding.includeCounter.tvCounterName.text = counterName
        // The market text and its colour are both derived from the counter id, as is the code
        // shown beside them.
        val market = counterId.toMarket()
        binding.includeCounter.tvMarket.text = market
        binding.includeCounter.tvMarket.setTextColor(market.marketColor())
        binding.includeCounter.tvCode.text = counterId.toCode()

        // The tag appears only when the stored setting found for this counter is not the default
        // one.
        if (CounterSettingMapper.isDefaultSetting(CounterSettingMapper.findSetting(IntradaySettingStore.getSettings(), counterId))) {
            binding.includeCounter.settingTag.visibility = View.GONE
        } else {
            binding.includeCounter.settingTag.visibility = View.VISIBLE
        }

        // The listener is set again on each call, and the newest one replaces the earlier one.
        binding.includeCounter.counterLayout.setOnClickListener (::onSettingClick);
    }

    private fun onSettingClick(v: View) {
        IntradaySettingActivity.start(activity!!, counterId, counterName, subMarket, lotSize)
    }

    companion object {
        /**
         * These keys are shared by newInstance and initParams, so changing one side alone loses
         * that value.
         */
        const val ARG_COUNTER_ID = "counterId"
        const val ARG_COUNTER_NAME = "counterName"
        const val ARG_SUB_MARKET = "subMarket"
        const val ARG_LOT_SIZE = "lotSize"

        /**
         * @param counterId        证券id, 为`null`不显示
         */
        fun newInstance(counterId: String?, counterName: String?,
                        sub_market: String?, lot_size: Int?): IntradayCounterSettingFragment {
            val spFragment = IntradayCounterSettingFragment()
            val args = Bundle()
            args.putString(ARG_COUNTER_ID, counterId)
            args.putString(ARG_COUNTER_NAME, counterName)
            args.putString(ARG_SUB_MARKET, sub_market)
            // A null lot size is simply not stored, and initParams then reads it back as 0.
            if (lot_size != null) {
                args.putInt(ARG_LOT_SIZE, lot_size)
            }
            spFragment.arguments = args

            return spFragment
        }
    }
}
