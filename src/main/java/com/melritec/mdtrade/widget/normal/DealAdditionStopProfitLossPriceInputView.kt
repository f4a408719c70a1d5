/*
 * Provides a take-profit or stop-loss price field for an addition order that switches, on each tap
 * of the title, between entering an absolute price and entering a percentage offset from the
 * latest price. Each input change and each order-info update from the view model runs
 * recalculateValues, which keeps priceValue as the real price and displayValue as the percentage,
 * so currentPrice yields a price in either mode. showBoundaryHint then checks that price against
 * the params set by setAdditionalParamsMethod and shows either its error or the other mode's
 * figure. In price mode the operation icon opens a list of prices with their percentages; picking
 * one fills the field.
 */
package com.melritec.mdtrade.widget.normal

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.toSafeDouble
import com.melritec.common.quoteCenter.QuoteUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.PopupUtils
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.data.entity.AdditionOrderType
import com.melritec.mdtrade.data.entity.PricePercentItem
import com.melritec.mdtrade.proxy.PricePercentParams
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.trade.R
import com.melritec.trade.databinding.ItemPricePercentBinding
import com.melritec.trade.databinding.MarketViewPriceTraceTypeSimpleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import global.longbridge.libpierui.adapter.CommonAdapter
import global.longbridge.libpierui.popup.RelativePopupWindow
import skin.support.content.res.SkinCompatResources
import java.math.BigDecimal
import java.math.RoundingMode

open class DealAdditionStopProfitLossPriceInputView(context: Context, attributeSet: AttributeSet?) : DealStopLossPriceInputView(context, attributeSet) {
    /**
     * Held so the item click in the popup list can dismiss the window that showPricePopup opened.
     */
    private var popupWindow: RelativePopupWindow? = null

    /**
     * Validation rules for the chosen addition order type; while null, showBoundaryHint shows no
     * hint at all.
     */
    private var paramsMethod: PricePercentParams? = null
    /**
     * Assigned in initViews; until then recalculateValues and showBoundaryHint return without
     * doing anything.
     */
    private var viewModel: StockDealViewModel? = null
    // 是否是比例模式
    private var isPercentMode = false
    // 是否正在更新，防止递归
    private var isUpdating = false
    // 存储价格值（始终是价格）
    private var priceValue: String = ""
    // 存储百分比值（百分比模式下显示）
    private var displayValue: String = ""
    // 存储计算出的百分比值（用于提示），保留两位小数
    private var calculatedPercent: String = ""
    // 是否为止盈，1是止盈，2是止损
    private var orderType:Int=1

    /**
     * 重新计算和更新存储的值
     */
    private fun recalculateValues() {

        // The isUpdating check keeps the text written by refreshInputDisplay from overwriting the
        // stored values it is restoring.
        if (isUpdating || viewModel == null) return
        // Clearing all three values means a later mode switch shows an empty field instead of a
        // stale figure.
        if (TextUtils.isEmpty(etInput.text.toString())) {
            priceValue = ""
            displayValue = ""
            calculatedPercent = ""
            return
        }
        val latestPrice = viewModel!!.getLatestPrice().value.orEmpty()
        // orderAction 1 is taken as buy; every other value takes the sell branches below.
        val isBuy = viewModel!!.getDealInfoBean().orderAction == 1

        if (isPercentMode) {
            // 百分比模式：从输入的百分比计算priceValue
            displayValue = etInput.text.toString()
            // The offset is latest price times percent over 100, e.g. latest 10 and input 5 give
            // 0.5.
            val percentDecimal = DecimalMath.divide(
                DecimalMath.multiply(displayValue, latestPrice).toString(),
                "100"
            )

            // Order type 1 with a buy adds the offset (10 + 0.5 = 10.5), and with a sell subtracts
            // it; any other order type reverses both directions.
            val rawPrice = if (orderType == 1) {
                if (isBuy)  DecimalMath.add(latestPrice, percentDecimal.toString()).toString() else
                    DecimalMath.subtract(latestPrice, percentDecimal.toString()).toString()
            } else {
                if (isBuy)  DecimalMath.subtract(latestPrice, percentDecimal.toString()).toString() else
                    DecimalMath.add(latestPrice, percentDecimal.toString()).toString()
            }

            // The raw price is adjusted using the stock's bid_sizes and counterId, then formatted;
            // if formatting returns null the method returns and priceValue keeps its previous
            // value.
            val adjustedPrice = BidSizeCalculator.calculateBidVolume(
                iDealStockInterface.getDealInfoBean().bid_sizes,
                iDealStockInterface.getDealInfoBean().counterId,
                rawPrice.toSafeDouble()
            )
            TradeRules.formatPriceValue(
                adjustedPrice,
                iDealStockInterface.getDealInfoBean().counterId,
                iDealStockInterface.getDealInfoBean().bid_sizes
            )?.also {
                priceValue = it
            } ?: return

        } else {
            // 价格模式：从输入的价格计算百分比
            val inputPrice = etInput.text.toString()
            priceValue = inputPrice

            // The difference is signed so a move in the order's favour is positive: input minus
            // latest for a buy, latest minus input for a sell.
            val diffResult = if (isBuy){ DecimalMath.subtract(
                    inputPrice,
                    latestPrice
                ).toString()}  else  DecimalMath.subtract(
                    latestPrice,
                    inputPrice
                ).toString()


            // With a buy, input 10.5 and latest 10, the difference 0.5 divided by 10 and
            // multiplied by 100 gives 5, rounded half-up to 5.00.
            val percentResult = BigDecimal(
                DecimalMath.multiply(
                    DecimalMath.divide(diffResult, latestPrice).toString(),
                    "100"
                ).toString()
            )
                .setScale(2, RoundingMode.HALF_UP)

            // Kept unclamped and signed, for the hint shown in price mode.
            calculatedPercent = percentResult.toPlainString()

           // displayValue is what the field shows after switching to percent mode; it is always
           // non-negative and never above getMaxPercent(true).
           displayValue = if (orderType==1) {
               // 止盈 价格 下面 百分比为负 不允许生成百分比
               if (percentResult < BigDecimal.ZERO) {
                   "0"
               } else {
                   // For a sell with order type 1 the cap is 99.99, so a computed 120.00 is shown
                   // as 99.99; other cases are capped at 9999999.9999.
                   val maxValue = getMaxPercent(true)
                   (if (percentResult.abs().toDouble() > maxValue) {
                       BigDecimal(maxValue.toString())
                   } else {
                       percentResult
                   }).abs().toPlainString()
               }
            } else {
               // 止损 价格 上面 百分比为正 不允许生成百分比
               if (orderType == 2 && percentResult > BigDecimal.ZERO) {
                    "0"
               } else {
                   val maxValue = getMaxPercent(true)
                   (if (percentResult.abs().toDouble() > maxValue) {
                       BigDecimal(maxValue.toString())
                   } else {
                       percentResult
                   }).abs().toPlainString()
               }
            }
        }
    }

    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.market_view_deal_input4_2, this, true)
    }

    /**
     * Hiding the icon in percent mode means the price popup, which fills in a price, is reachable
     * only in price mode.
     */
    override fun updateDealOperation(defaultShow: Boolean) {
        if (isPercentMode) {
            //百分比模式下，隐藏价格跟踪
           ivDealOperation.visibility = View.GONE
        } else {
            super.updateDealOperation(defaultShow)
        }
    }

    /**
     * In percent mode the step is a fixed 1, e.g. 4.5 becomes 5.5; price mode keeps the parent's
     * step logic.
     */
    override fun applyPlusStep(dealInfoBean: DealInfoBean?) {
        if (isPercentMode) {
            // 百分比模式：递增百分比（使用1作为默认步长）
            setValue(DecimalMath.add(etInput.text.toString(), "1"))
        } else {
            super.applyPlusStep(dealInfoBean)
        }
    }

    override fun applyMinusStep(dealInfoBean: DealInfoBean?) {
        if (isPercentMode) {
            // 百分比模式：递减百分比（使用1作为默认步长），不小于0
            val percent = DecimalMath.subtract(etInput.text.toString(), "1")
            // A result below zero is replaced by 0, so stepping down from 0.6 gives 0 rather than
            // -0.4.
            if (percent < 0) {
                setValue(0.0)
                return
            }
            setValue(percent)
        } else {
            super.applyMinusStep(dealInfoBean)
        }
    }

    override fun bindOperationClick(isChangeByManual: Boolean) {
        // Both this override and initViews attach the same listener, which opens the price popup
        // and reports the click.
        ivDealOperation.setOnClickListener { v ->
            showPricePopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Percent mode allows two decimals, matching the two-place rounding in recalculateValues.
     */
    override fun getDecimalCount(): Int {
        if (isPercentMode) {
            return 2
        }
        return super.getDecimalCount()
    }

    override fun initViews() {
        super.initViews()

        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            SkinCompatResources.getDrawable(context, R.mipmap.trade_change_account),
            null
        )
        // Each tap flips the mode and rewrites the field from the value stored for the new mode.
        tvTitle.setOnClickListener { v ->
            isPercentMode = !isPercentMode
            refreshInputDisplay()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        isFocusable = true
        isFocusableInTouchMode = true
        // bindData runs before viewModel is assigned, so any value change it triggers finds no
        // view model and shows no hint.
        bindData(iDealStockInterface.getDealInfoBean())
        viewModel = iDealStockInterface.getDealViewModel()
        // Each value change refreshes the stored values and hint before telling the callback.
        setOnValueChangeListener {
            showBoundaryHint()
            dealInputCallback?.onInputChanged()
        }

        updateOperationIcon(true)

        // 注册点击事件
        ivDealOperation.setOnClickListener { v ->
            showPricePopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 获取当前价格值
     *
     * 如果是价格模式，返回 etInput 的 getValueStr()
     * 如果是百分比模式，返回 priceValue
     */
     val currentPrice: String
        get() {
            // In percent mode the field holds a percentage, so the stored price is returned
            // instead; that price is empty until a non-empty input has been recalculated.
            return if (isPercentMode) {
                // 百分比模式：返回存储的实际价格值
                priceValue
            } else {
                // 价格模式：返回 getValueStr()
                getValueStr()!!
            }
        }

    override fun observeViewModel(
        stockDealViewModel: StockDealViewModel?,
        lifecycleOwner: LifecycleOwner
    ) {
        super.observeViewModel(stockDealViewModel, lifecycleOwner)
        val onTradeInfoChanged: LiveData<*>? = stockDealViewModel?.getOrderStockInfoLiveData()
        // Re-running the calculation on each order-info emission keeps the price or percent in
        // step with new quote data while the input stays unchanged.
        onTradeInfoChanged?.observe(lifecycleOwner, Observer<Any?> {
            recalculateValues()
        })
    }

    /**
     * The callback is told before the popup opens; the window is stored for dismissal by the list
     * click.
     */
    private fun showPricePopup() {
        dealInputCallback?.onDealOperationClick()
        popupWindow = PopupUtils.showPopup(
            ivDealOperation,
            createPriceTraceTypeContentView()
        )
    }

    /**
     * 刷新输入框显示（根据当前模式重新赋值）
     */
    private fun refreshInputDisplay() {
        // Set for the whole refresh; the setText calls below happen while recalculateValues
        // ignores them.
        isUpdating = true

        // The field is cleared first, so the new text fully replaces the old mode's text.
        etInput.setText("")
        if (isPercentMode) {
            tvTitle.setText(mPercentTitle)
            setHintString(mPercentHint)
            // 百分比模式：显示百分比值
            tvSuffix.visibility = View.VISIBLE
            etInput.setText(displayValue)
        } else {
            // 价格模式：显示价格值
            tvTitle.setText(mPriceTitle)
            setHintString(mPriceHint)
            tvSuffix.visibility = View.GONE
            etInput.setText(priceValue)
        }

        // In price mode the limit is always 9999999.9999; in percent mode it may drop to 99.99.
        maxValue = getMaxPercent(isPercentMode)
        etInput.setSelection(etInput.length())

        // Passing false refreshes the operation icon, which percent mode hides.
        updateDealOperation(false)

        isUpdating = false
    }


    /**
     * 显示提示
     */
    private fun showBoundaryHint() {
        // Hints are skipped before initViews and while the view is not visible.
        if (viewModel == null || visibility != View.VISIBLE) {
            return
        }
        recalculateValues()
        // Zero, negative or unparsable-as-positive input shows no hint, although stored values
        // were already recalculated.
        if (NumberUtils.parseDouble(etInput.text.toString()) <= 0) {
            return
        }
        val params = paramsMethod ?: return
        var hint = ""
        // Validation always uses priceValue, so a percentage input is checked as the price it
        // produces.
        if (!params.isValid(
                priceValue,
                viewModel!!.getDealInfoBean().counterId,
                QuoteUtils.getMarket(viewModel!!.getDealInfoBean().counterId),
                viewModel!!.getDealInfoBean().orderAction
            )
        ) {
            hint = params.getErrorMessage()

        } else if (!isUpdating) {
            // In percent mode the hint is the computed price; in price mode it is the signed
            // percent, e.g. 5.00 shows as +5.00% and -3.20 as -3.20%, while zero shows nothing.
            hint = if (isPercentMode) {
                priceValue

            } else {
                if (NumberUtils.parseDouble(calculatedPercent) != 0.0) {
                    if (NumberUtils.parseDouble(calculatedPercent) > 0) "+$calculatedPercent%" else "$calculatedPercent%"
                } else {
                    ""
                }
            }
        }
        if (!TextUtils.isEmpty(hint)) {
            showErrorTip(hint)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createPriceTraceTypeContentView(): View {
        // The account service supplies the up and down colours used for each row's percentage.
        val accountService: AccountService =
            RouteTable.instance.getAccountService().navigate().get() as AccountService
        dealInputCallback?.trackAction("价格跟踪")

        val binding: MarketViewPriceTraceTypeSimpleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.market_view_price_trace_type_simple,
            null,
            false
        )
        binding.rvPriceList.layoutManager = LinearLayoutManager(context)
        val priceList: ArrayList<PricePercentItem> = ArrayList()
        val adapter: BaseBindingAdapter<ItemPricePercentBinding, PricePercentItem> =
            object : BaseBindingAdapter<ItemPricePercentBinding, PricePercentItem>(
                priceList
            ) {
                override fun getLayoutResId(viewType: Int): Int {
                    return R.layout.item_price_percent
                }

                override fun onBindItem(
                    binding: ItemPricePercentBinding?,
                    item: PricePercentItem?,
                    position: Int,
                    holder: BaseViewHolder?
                ) {
                    binding?.let {
                        binding.tvPrice.text = item?.price
                        binding.tvPercent.text = QuoteCenterUtils.formatPercent((item?.percent ?: 0f).toDouble()).toString()
                        val percent = (item?.percent ?: 0f)
                        // Values within 0.001 of zero count as flat and show the common_mo string
                        // in a neutral colour instead of a signed figure.
                        if (percent < -0.001f) {
                            binding.tvPercent.setTextColor(accountService.getDownColor())
                        } else if (percent > 0.001f) {
                            binding.tvPercent.setTextColor(accountService.getUpColor())
                        } else {
                            binding.tvPercent.text = context.getString(R.string.common_mo)
                            binding.tvPercent.setTextColor(
                                SkinCompatResources.getColor(
                                    context,
                                    R.color.text_color_1_supplement
                                )
                            )
                        }
                    }
                }

            }
        // Choosing a row writes its price into the field, fires the value-change path and closes
        // the popup.
        adapter.setOnItemClickListener(
            CommonAdapter.OnItemClickListener<Any> { item, _, _ ->
                setValue((item as PricePercentItem).price)
                notifyValueChanged()

                popupWindow?.dismiss()
                dealInputCallback?.trackAction("可买范围")
            })

        // The list stays empty when no deal info is bound; otherwise it is filled through
        // PriceListUpdater.
        if (dealInfoBean != null) {
            BidSizeCalculator.loadPricePercentList(
                context,
                dealInfoBean,
                PriceListUpdater(adapter, binding)
            )
        }
        binding.rvPriceList.adapter = adapter
        return binding.llContainerSimple
    }

    /**
     * Callback given to loadPricePercentList; it fills the adapter and scrolls the list once the
     * rows arrive.
     */
    private inner class PriceListUpdater(
        private val adapter: BaseBindingAdapter<ItemPricePercentBinding, PricePercentItem>,
        private val binding: MarketViewPriceTraceTypeSimpleBinding
    ) : Function1<List<PricePercentItem>, Unit> {
        override fun invoke(it: List<PricePercentItem>) {
            adapter.replaceData(it)
            // With a step of 0.01 this is 0.20000005 / 0.01 / 2 - 3, about 7.0, so the list
            // scrolls to row 7.
            val position = 0.20000005f / BidSizeCalculator.getPercentStep(iDealStockInterface.getDealInfoBean()) / 2 - 3
            binding.rvPriceList.scrollToPosition(position.toInt())
        }
    }

    /**
     * Only a sell take-profit (type 1) or a buy stop-loss (type 2) in percent mode is limited to
     * 99.99; every other case returns 9999999.9999.
     */
    private fun getMaxPercent(isPercent: Boolean): Double {
        if (isPercent) {
            val isBuy = iDealStockInterface.getDealInfoBean().orderAction == 1
            if ( orderType==1 &&   !isBuy) {
                return 99.99
            } else if (orderType == 2 && isBuy) {
                return 99.99
            }
        }
        return 9999999.9999
    }

    /**
     * Must be called for showBoundaryHint to validate and show any hint.
     */
    fun setAdditionalParamsMethod(additionItem: AdditionOrderType) {
        paramsMethod = additionItem.paramsMethod
    }

    /**
     * 1 is take-profit and 2 is stop-loss; the value decides offset direction, clamping and the
     * percent cap.
     */
    fun setAdditionalOrderTypes(type:Int) {
        orderType = type
    }

}
