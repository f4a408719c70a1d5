/*
 * Shows an option order's profit/loss chart, its delta and theta, and an estimated margin figure.
 * Observers registered in observeViewModel send changes in the deal view model's LiveData to
 * refreshData and refreshMargin. refreshData picks a draw type and strike list and passes them to
 * the ProfitLossDrawProxy that the graph view draws from. refreshMargin rewrites the margin text.
 * Delta and theta arrive through a repository subscription made on each onRefresh, and setHidden
 * can force the view gone ahead of the base class's own visibility decision.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melritec.android.mdmarket.export.router.MarketCalculateService
import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.MlegAvailableOpenQuantity
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.proxy.ProfitLossDrawProxy
import com.melritec.android.mdtrade.export.respository.ProfitLossRepository
import com.melritec.android.mdtrade.export.leg.LegGroupHelper
import com.melritec.android.mdtrade.export.util.StrategyUtils
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.dialogs.OptionMarginEffectDialog
import com.melritec.trade.R
import com.melritec.trade.databinding.TradeOptionProfitLostLineBinding
import da.AppServiceLocator

class TradeOptionProfitLostLineView : TradeOptionProfitLossBaseView {
    /**
     * When true, updateOptionVisibility sets the view GONE and skips the base-class check, so
     * refreshData pushes no chart data.
     */
    private var hidden = false
    /**
     * Handed to the graph view in init and filled by refreshData. Reassigning it would leave the
     * graph holding the old instance.
     */
    private var drawProxy = ProfitLossDrawProxy()
    private var binding: TradeOptionProfitLostLineBinding
    private val service: MarketCalculateService

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        binding = TradeOptionProfitLostLineBinding.inflate(LayoutInflater.from(context), this, true)
        // Resolved once through the service locator. The cast throws ClassCastException if the
        // navigated object is not a MarketCalculateService. It is used only to format delta and
        // theta.
        service = AppServiceLocator.instance.getMarketCalculateService().navigate().get() as MarketCalculateService
        binding.profitLossGraphView.setDrawProxy(drawProxy)
    }

    /**
     * The icon and click handler are added only when the interface asks for the margin tip and the
     * order is not multi-leg; otherwise the title is left as it is. The click handler reads buy
     * limit, position effect, currency and quantity when clicked, so the dialog shows current
     * values rather than those at bind time.
     */
    private fun bindTipIcon() {
        if (iDealStockInterface?.shouldShowMarginTip() == true) {
            if (iDealStockInterface?.isMultiLeg() != true) {
                val onClick = View.OnClickListener {
                    val buyLimit = iDealStockInterface?.getDealViewModel()?.getBuyLimit()?.value
                    val quantity = iDealStockInterface?.getDealViewModel()?.getPositionEffect()?.value
                    val currency = iDealStockInterface?.getDealInfoBean()?.currency
                    val marginAvailable = iDealStockInterface?.getDealViewModel()?.quantityLiveData?.value
                    OptionMarginEffectDialog.newInstance(buyLimit, quantity, currency, marginAvailable).show(context)
                }
                // The drawable goes in the relative end slot, so it follows layout direction.
                binding.optionMarginTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.wealth_ic_tip2, 0)
                binding.optionMarginTitle.setOnClickListener(onClick)
            }
        }
    }

    /**
     * Only a ProfitLossRepository supplies Greeks. With any other repository, delta and theta text
     * stays unchanged. onRefresh calls this every time, so each refresh subscribes again.
     */
    private fun bindDeltaTheta() {
        val baseRepository = iDealStockInterface?.getDealViewModel()?.getRepository()
        if (baseRepository is ProfitLossRepository) {
            baseRepository.subscribeGreeks(iDealStockInterface.getCounterId(), object : ProfitLossRepository.OnChangeListener {
                override fun onChange(delta: Float?, theta: Float?) {
                    binding.optionDelta.text = service.formatFloatValue(context, delta)
                    binding.optionTheta.text = service.formatFloatValue(context, theta)
                }
            })
        }
    }

    /**
     * Shows "--" when the quantityLiveData value is empty. Otherwise multi-leg orders use
     * unit_margin × that value, and single-leg orders use available_open_quantity's requirement
     * for it, with "--" for CLOSE. Results are rounded to 2 decimals before formatting; e.g.
     * unit_margin "150.5" and "3" give 451.50.
     */
    private fun refreshMargin() {
        if (binding.optionMaxMargin != null) {
            iDealStockInterface?.let { anInterface ->
                val minMargin = anInterface.getDealViewModel()?.quantityLiveData?.value
                if (TextUtils.isEmpty(minMargin)) {
                    binding.optionMaxMargin.text = "--"
                } else {
                    if (anInterface.isMultiLeg() == true) {
                        //mleg
                        val unitMargin = anInterface.getDealViewModel()?.getMlegAvailableOpenQuantity()?.unit_margin
                        if (TextUtils.isEmpty(unitMargin)) {
                            binding.optionMaxMargin.text = "--"
                        } else {
                            // Both strings passed the TextUtils.isEmpty checks above, so the !!
                            // assertions hold here.
                            val margin = DecimalMath.multiply(unitMargin!!, minMargin!!)
                            binding.optionMaxMargin.text = HoldingUnitsFormatter.format(NumberUtils.round(margin, 2))
                        }
                    } else {
                        //single
                        val oriBuyLimit = anInterface.getDealViewModel()?.getBuyLimit()?.value
                        val availableOpenQuantity = oriBuyLimit?.available_open_quantity
                        val action = anInterface.getDealViewModel()?.getPositionEffect()?.value
                        // A closing order, or a buy limit without available_open_quantity, has no
                        // opening margin to show.
                        if ("CLOSE" == action || availableOpenQuantity == null) {
                            binding.optionMaxMargin.text = "--"
                        } else {
                            val marginRequirement = availableOpenQuantity.getAllMarginRequirement(minMargin)
                            binding.optionMaxMargin.text = HoldingUnitsFormatter.format(NumberUtils.round(marginRequirement, 2))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing true hides the view. The value is stored in hidden, and refreshData then reapplies
     * visibility and redraws.
     */
    fun setHidden(show: Boolean) {
        hidden = show
        refreshData()
    }

    override fun initViews() {
        bindTipIcon()
    }

    /**
     * Profit/loss updates notify dealInputCallback before redrawing. Position-effect changes both
     * redraw and recompute margin. Every other source only recomputes margin, because those values
     * feed refreshMargin alone.
     */
    override fun observeViewModel(stockDealViewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(stockDealViewModel, lifecycleOwner)
        stockDealViewModel?.getOptionProfitLoss()?.observe(lifecycleOwner, Observer<OptionProfitLoss?> {
            dealInputCallback?.onInputChanged()
            refreshData()
        })
        stockDealViewModel?.getPositionEffect()?.observe(lifecycleOwner, Observer<String?> {
            refreshData()
            refreshMargin()
        })
        stockDealViewModel?.getBuyLimit()?.observe(lifecycleOwner, Observer<BuyLimit?> {
            refreshMargin()
        })
        stockDealViewModel?.quantityLiveData?.observe(lifecycleOwner, Observer<String?> {
            refreshMargin()
        })
        stockDealViewModel?.dealTypeLiveData?.observe(lifecycleOwner, Observer<String?> {
            refreshMargin()
        })
        stockDealViewModel?.getMlegOpenQuantityData()?.observe(lifecycleOwner, Observer<MlegAvailableOpenQuantity?> {
            refreshMargin()
        })
        stockDealViewModel?.getMlegCloseQuantityData()?.observe(lifecycleOwner, Observer<MlegAvailableOpenQuantity?> {
            refreshMargin()
        })
    }

    /**
     * Does nothing unless the view is still VISIBLE after updateOptionVisibility. With a selected
     * leg, the leg's strategy gives the draw type and StrategyUtils gives the strike list.
     * Otherwise orderAction 1 maps a call to 2 and a put to 4, any other action maps a call to 1
     * and a put to 3, and the strike list holds the single strike price.
     */
    fun refreshData() {
        updateOptionVisibility()
        if (visibility == View.VISIBLE) {
            iDealStockInterface?.let { anInterface ->
                anInterface.getDealViewModel()?.let { stockDealViewModel ->
                    val dealInfoBean = stockDealViewModel.getDealInfoBean()
                    val orderStockInfo = stockDealViewModel.getOrderStockInfoLiveData().value
                                        val optionProfitLoss = stockDealViewModel.getOptionProfitLoss().value
                    //是否为组合
                    if (stockDealViewModel.getSelectedLeg() != null) {
                        stockDealViewModel.getSelectedLeg()?.let { leg ->
                            val profitLossResultDraw = LegGroupHelper.getStrategy(leg).getDrawType(leg, optionProfitLoss)
                            drawProxy.setProfitLossData(profitLossResultDraw, optionProfitLoss, stockDealViewModel.getProfitLossRange(), StrategyUtils.getStrikePriceList(leg))
                        }
                    } else {
                        val draw = if (dealInfoBean.orderAction == 1) {
                            // Any contract_direction other than "C", including a null
                            // orderStockInfo, takes the put value.
                            if (orderStockInfo?.contract_direction == "C") 2 else 4
                        } else {
                            if (orderStockInfo?.contract_direction == "C") 1 else 3
                        }
                        // A missing strike price still yields a one-element list holding an empty
                        // string.
                        val strike = orderStockInfo?.strikePrice ?: ""
                        val strategyQuotes: List<String> = mutableListOf(strike)
                        drawProxy.setProfitLossData(draw, optionProfitLoss, stockDealViewModel.getProfitLossRange(), strategyQuotes)
                    }
                }
            }
        }
    }

    /**
     * The Greeks subscription is renewed after the base refresh runs.
     */
    override fun onRefresh(isRefresh: Boolean?) {
        super<TradeOptionProfitLossBaseView>.onRefresh(isRefresh)
        bindDeltaTheta()
    }

    /**
     * Hiding takes priority. The base-class visibility rule applies only while hidden is false.
     */
    override fun updateOptionVisibility() {
        if (hidden) {
            visibility = View.GONE
        } else {
            super.updateOptionVisibility()
        }
    }
}
