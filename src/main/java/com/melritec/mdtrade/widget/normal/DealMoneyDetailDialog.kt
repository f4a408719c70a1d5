/*
 * Builds a bottom sheet that previews the money side of a pending trade order: order amount, fees
 * and coupon deductions, the estimated total, cash and margin before and after, financing
 * interest, frozen amounts and strategy hints. onActivityCreated first reads the argument bundle
 * in initArgs, then updateUi fills every section synchronously. Its last step, refreshSection,
 * either copies multi-leg figures from the activity-scoped StockDealViewModel or starts network
 * requests whose callbacks fill accountRisk, balanceText and marginRatio and redraw the margin
 * rows. Coupon choices come back as EventBus events to onSelectCoupon, which redraws one fee row,
 * recomputes the estimates and repeats refreshSection.
 */
package com.melritec.mdtrade.widget.normal

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import eventbus.EventBusUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melritec.android.mdmarket.export.api.MarketApiClient
import com.melritec.android.mdmarket.export.entity.StockMarginRatio
import com.melritec.android.mdtrade.export.api.ApiProvider
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.TradeAssetDetail
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.android.mdtrade.export.util.FeeCalculator
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.base.BaseBottomSheetDialogFragment
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.AccountRisk
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.global.entity.JsTradeCouponSelectedHold
import com.melritec.common.global.entity.js.JsTradeCouponSelected
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.common.kotlin.extends_.toDoubleOrDefault
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.manager.FeatureToggles
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.UrlUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.utils.OptionStrategyHelper
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketDealMoneyDetailDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import global.longbridge.libpierui.popup.RelativePopupWindow
import java.math.BigDecimal
import java.util.Locale
import callback.RequestCallback2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources
import unnamed.hide
import unnamed.show
import kotlin.math.roundToInt

/**
 * Must be created through newInstance so that the argument bundle read by initArgs is present;
 * most fields below are only valid after initArgs has run.
 */
class DealMoneyDetailDialog : BaseBottomSheetDialogFragment() {

    /**
     * Read from the "mDealInfoBean" argument in initArgs; touching it before then throws.
     * onSelectCoupon changes it in place through resetCoupon, so later redraws see the new coupon
     * state.
     */
    private lateinit var dealInfo: DealInfoBean
    /**
     * Raw argument strings. They stay null when the key is absent, and every renderer shows the
     * placeholder text for null or empty values.
     */
    private var price: String? = null
    private var qty: String? = null
    private var estimateFinancingFeeStr: String? = null
    private var avgCost: String? = null
    /**
     * Drawable resource id drawn at the start of the position-cost text; 0 draws nothing.
     */
    private var avgCostImage: Int = 0

    /**
     * Fee strings as passed by the caller, in trade currency. Commission and platform fee are
     * reduced by coupon amounts only for display and for the estimate, never written back.
     */
    private var commission: String? = null
    private var platformFee: String? = null
    private var thirdFee: String? = null
    private var totalFee: String? = null
    /**
     * Only passed through to OptionStrategyHelper; buyBackQty above zero suppresses the strategy
     * tip entirely.
     */
    private var cashCanBuyCount: String? = null
    private var buyBackQty: String? = null

    private lateinit var binding: MarketDealMoneyDetailDialogBinding

    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is the same instance the order
     * screen uses. A non-null selected leg switches the dialog into multi-leg mode.
     */
    private lateinit var stockDealViewModel: StockDealViewModel

    /**
     * 是否支持佣金
     */
    private var supportCommission = false

    /**
     * 券选择
     */
    private var couponSelectedListener: ((JsTradeCouponSelected) -> Unit)? = null

    /**
     * 交易金额
     */
    private var amount: Double = 0.0

    /**
     * 期权保证金要求
     */
    private var optionMarginRequirement: Double? = null

    /**
     * 订单金额
     */
    private var orderAmount: Double = 0.0

    /**
     * 账户风控数据
     */
    private var accountRisk: AccountRisk? = null

    /**
     * 保证金比例数据
     */
    private var marginRatio: StockMarginRatio? = null

    /**
     * 毛费
     */
    private var estimatedFee: Double? = null

    /**
     * 预估总金额
     */
    private var estimatedTotal: Double = 0.0

    /**
     * Resolved once at construction through the router; every account check here goes through it.
     */
    private var accountService: AccountService =
            RouteTable.instance.getAccountService().navigate().get() as AccountService

    /**
     * Two-decimal formatter used only for the rate percentages.
     */
    private val decimalFormat = NumberFormatUtils.getDecimalFormat(2)

    /**
     * Unformatted cash balance from the trade-asset response. It stays "" until that response
     * arrives or when the cash row is hidden, and it is the base to which updateMarginDisplay adds
     * the cash change.
     */
    private var balanceText = ""

    /**
     * Asks for risk data in every known currency but keeps only the matching entry. With no
     * current account or no currencies, no request is made. A failed request is ignored and the
     * margin rows keep their earlier content.
     */
    private fun loadAccountRisks() {
        if (accountService.getCurrentAccount() == null) {
            return
        }

        val currencyList = CurrencyManager.getInstance().getCurrencies()
        val currencies = ArrayList<String>()
        // Null entries in the currency list are skipped, so the request array holds only real
        // currency codes.
        for (info in currencyList) {
            if (info != null) {
                currencies.add(info.getCurrency())
            }
        }
        if (CollectionUtils2.isEmpty(currencies)) {
            return
        }

        MarketApiClient.getAccountRisks(accountService.getAccountId(), currencies.toTypedArray())
                .enqueue(object : RequestCallback2<FPageResult<AccountRisk>> {
                    override fun onReqSuccess(result: FPageResult<AccountRisk>?) {
                        val items = result?.list
                        if (CollectionUtils2.isEmpty(items)) {
                            return
                        }
                        // The before values are written immediately. The change and after values
                        // need both risk and ratio, so they are drawn here only when the ratio
                        // response came first; otherwise the ratio callback draws them.
                        applyAccountRisks(items)
                        if (accountRisk != null && marginRatio != null) {
                            updateMarginDisplay()
                        }
                    }

                    override fun onReqFailed(code: Int, message: String) {
                    }
                })

    }

    /**
     * Needs both counterId and currency, otherwise nothing is requested. On success it writes the
     * cash row and only then starts the margin-ratio request. As a result balanceText is already
     * set when the ratio callback calls updateMarginDisplay, and no ratio request is made after a
     * failed asset request.
     */
    private fun loadTradeAsset() {
        if (TextUtils.isEmpty(dealInfo.counterId) || TextUtils.isEmpty(dealInfo.currency)) {
            return
        }
        ApiProvider.get().getTradeAssetDetail(dealInfo.counterId, dealInfo.currency)
                .enqueue(object : RequestCallback2<TradeAssetDetail> {
                    override fun onReqSuccess(result: TradeAssetDetail?) {
                        applyTradeAsset(result)
                        refreshMarginRatioView()
                    }

                    override fun onReqFailed(code: Int, message: String?) {

                    }

                })
    }


    /**
     * Turns a signed amount string into a display string with two decimals. Empty input gives the
     * placeholder. Only strictly positive values get an explicit "+"; negative values keep the
     * minus from their own formatting, and zero has no sign. So "5" shows with a leading plus and
     * "-5" with its minus.
     */
    private fun formatSignedAmount(value: String?): String {
        if (TextUtils.isEmpty(value)) {
            return context?.getString(R.string.common_text_placeholder) ?: ""
        }
        var display = NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(value.toDoubleOrDefault(), 2))
        if (NumberUtils.parseBigDecimal(value) > BigDecimal.ZERO) {
            display = "+$display"
        }
        return display
    }

    /**
     * Stores the ratio even when the response is null. The margin rows are redrawn only if the
     * account-risk response is already in; otherwise the risk callback redraws them. Failures are
     * ignored.
     */
    private fun refreshMarginRatioView() {
        if (TextUtils.isEmpty(dealInfo.counterId)) {
            return
        }

        MarketApiClient.getStockMarginRatio(dealInfo.counterId)
                .enqueue(object : RequestCallback2<StockMarginRatio> {
                    override fun onReqSuccess(result: StockMarginRatio?) {
                        marginRatio = result
                        if (accountRisk != null) {
                            updateMarginDisplay()
                        }
                    }

                    override fun onReqFailed(code: Int, message: String) {
                    }
                })
    }

    /**
     * Opens the card-selection web page for one coupon type. It sends counter_id, the raw order
     * amount (not the cents-adjusted orderAmount) and, when known, the current card id. With an
     * empty type it does nothing. onSelectCoupon handles JsTradeCouponSelected events.
     */
    private fun navigateCardSelect(type: String?, cardId: String?) {
        if (TextUtils.isEmpty(type)) {
            return
        }
        val requestMap = HashMap<String, String>()
        requestMap["counter_id"] = dealInfo.counterId
        requestMap["type"] = type!!
        requestMap["order_amount"] = amount.toString()
        if (!TextUtils.isEmpty(cardId)) {
            requestMap["card_id"] = cardId!!
        }

        val link = UrlUtils.addParams(CommonConst.AccountRoutes.CARD_SELECT, requestMap)
        RouteTable.instance.showWebview(link).navigate()

    }

    /**
     * Every entry whose main_currency equals the deal currency is applied, so with duplicates the
     * last one wins. A margin value of zero or less, or one that does not parse, shows the
     * placeholder instead of a number.
     */
    private fun applyAccountRisks(accountRisks: List<AccountRisk>?) {
        accountRisks?.forEach {
            if (TextUtils.equals(it.main_currency, dealInfo.currency)) {
                accountRisk = it

                if (showMargin()) {
                    binding.layoutInitialMargin.visibility = View.VISIBLE

                    if (NumberUtils.parseBigDecimal(it.im_margin) > BigDecimal.ZERO) {
                        binding.tvInitialMargin.text = NumberFormatUtils.formatAmount(
                                NumberUtils.toStringWithScale(it.im_margin.toDoubleOrDefault(), 2))
                    } else {
                        binding.tvInitialMargin.text = getString(R.string.common_text_placeholder)
                    }
                } else {
                    binding.layoutInitialMargin.visibility = View.GONE
                }

                if (showMaintenance()) {
                    binding.layoutMaintenanceMargin.visibility = View.VISIBLE
                    if (NumberUtils.parseBigDecimal(it.mm_margin) > BigDecimal.ZERO) {
                        binding.tvMaintenanceMargin.text = NumberFormatUtils.formatAmount(
                                NumberUtils.toStringWithScale(it.mm_margin.toDoubleOrDefault(), 2))
                    } else {
                        binding.tvMaintenanceMargin.text = getString(R.string.common_text_placeholder)
                    }
                } else {
                    binding.layoutMaintenanceMargin.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null response changes nothing. When the cash row is hidden, the method returns before
     * storing the balance, so balanceText stays "". A zero balance shows the placeholder.
     */
    private fun applyTradeAsset(tradeAssetDetail: TradeAssetDetail?) {
        if (tradeAssetDetail != null) {
            val cashInfo = tradeAssetDetail.cash_info

            if (showCash()) {
                binding.layoutAvailableCash.visibility = View.VISIBLE
            } else {
                binding.layoutAvailableCash.visibility = View.GONE
                return
            }
            balanceText = cashInfo?.balance ?: ""
            if (NumberUtils.parseBigDecimal(balanceText) == BigDecimal.ZERO) {
                binding.tvAvailableCash.text = getString(R.string.common_text_placeholder)
            } else {
                binding.tvAvailableCash.text = NumberFormatUtils.formatAmount(
                        NumberUtils.toStringWithScale(balanceText.toDouble(), 2))
            }
        }
    }

    /**
     * Works out the order's effect on initial margin, maintenance margin and available cash, then
     * shows before + change = after. Factors come from the long side only when it is financeable
     * and from the short side only when short_sellable; otherwise they default to "1", so the full
     * order amount counts as margin. For example, orderAmount 10000 with im_factor 0.5 gives
     * +5000.00.
     */
    private fun updateMarginDisplay() {
        val isLongTrade = TradeRules.isLongSide(dealInfo.counterId)
        var imFactor = ""
        var mmFactor = ""
        if (isLongTrade) {
            if (marginRatio?.long?.financeable == true) {
                imFactor = marginRatio?.long?.im_factor ?: ""
                mmFactor = marginRatio?.long?.mm_factor ?: ""
            }
        } else {
            if (marginRatio?.short?.short_sellable == true) {
                imFactor = marginRatio?.short?.im_factor ?: ""
                mmFactor = marginRatio?.short?.mm_factor ?: ""
            }
        }

        if (TextUtils.isEmpty(imFactor)) {
            imFactor = "1"
        }
        if (TextUtils.isEmpty(mmFactor)) {
            mmFactor = "1"
        }
        // A closing order (orderOperateDirection 2) releases margin, so the factors are negated:
        // the same 10000 at 0.5 gives -5000.00.
        if (2 == dealInfo.orderOperateDirection) { // 平仓 取负值进行展示
            imFactor = DecimalMath.multiply(imFactor, "-1").toString()
            mmFactor = DecimalMath.multiply(mmFactor, "-1").toString()
        }
        // For options, the initial margin comes from the caller's margin requirement when one is
        // set, and maintenance margin always uses orderAmount × mmFactor.
        val orderImMargin: Double = if (QuoteCenterUtils.isOption(dealInfo.counterId)) {
            optionMarginRequirement ?: DecimalMath.multiply(orderAmount.toString(), imFactor)
        } else {
            DecimalMath.multiply(orderAmount.toString(), imFactor)
        }
        val orderMmMargin = DecimalMath.multiply(orderAmount.toString(), mmFactor)


        var afterImMargin = "0.00"
        var afterMmMargin = "0.00"

        if (showMargin()) {
            binding.layoutInitialMargin.visibility = View.VISIBLE
            binding.tvInitialMarginChange.text = formatSignedAmount(orderImMargin.toString())
            val marginAfter = DecimalMath.add(accountRisk?.im_margin, orderImMargin.toString())
            // The after value is clamped for display: a negative sum is shown as "0.00" and not as
            // a negative margin.
            if (!(marginAfter < 0)) {
                afterImMargin = NumberFormatUtils.formatAmount(
                        NumberUtils.toStringWithScale(marginAfter, 2))
            }
            binding.tvInitialMarginAfter.text = afterImMargin
        } else {
            binding.layoutInitialMargin.visibility = View.GONE
        }

        if (showMaintenance()) {
            binding.layoutMaintenanceMargin.visibility = View.VISIBLE
            binding.tvMaintenanceMarginChange.text = formatSignedAmount(orderMmMargin.toString())
            val marginAfter = DecimalMath.add(accountRisk?.mm_margin, orderMmMargin.toString())
            if (!(marginAfter < 0)) {
                afterMmMargin = NumberFormatUtils.formatAmount(
                        NumberUtils.toStringWithScale(marginAfter, 2))
            }
            binding.tvMaintenanceMarginAfter.text = afterMmMargin
        } else {
            binding.layoutMaintenanceMargin.visibility = View.GONE
        }
        // When the cash row is hidden, the cash calculation below is skipped entirely, which is
        // why balanceText can be left unset in that case.
        if (showCash()) {
            binding.layoutAvailableCash.visibility = View.VISIBLE
        } else {
            binding.layoutAvailableCash.visibility = View.GONE
            return
        }

        // Cash change by case. An option opening (direction 1) pays its initial margin, so the
        // change is -orderImMargin; any other option direction gives 0. A long stock close adds
        // estimatedTotal and a long stock open subtracts it. A short close gives margin minus fees
        // and a short open gives -(margin + fees): margin 5000 and fee 10 give -5010.
        val totalDouble = if (QuoteCenterUtils.isOption(dealInfo.counterId)) {
            var tempEstimatedTotal: Double
            if (1 == dealInfo.orderOperateDirection) { // 开仓时现金变化为负
                tempEstimatedTotal = orderImMargin
                tempEstimatedTotal = DecimalMath.multiply(tempEstimatedTotal, -1.0)
                tempEstimatedTotal
            } else {
                0
            }
        } else {
            val totalDouble: Double
            if (isLongTrade) {
                totalDouble = if (2 == dealInfo.orderOperateDirection) {
                    estimatedTotal
                } else {
                    DecimalMath.multiply(estimatedTotal, -1.0)
                }
            } else {
                totalDouble = if (2 == dealInfo.orderOperateDirection) {
                    DecimalMath.subtract(orderImMargin.toString(), estimatedFee?.toString() ?: "")
                } else {
                    DecimalMath.multiply(DecimalMath.add(orderImMargin.toString(), estimatedFee?.toString() ?: ""), -1.0)
                }
            }
            totalDouble
        }
        // After cash is the stored balance plus the change, and the change itself is shown signed.
        binding.tvAvailableCashAfter.text = NumberFormatUtils.formatAmount(
                NumberUtils.toStringWithScale(
                        DecimalMath.add(balanceText, totalDouble.toString()), 2))
        binding.tvAvailableCashChange.text = formatSignedAmount(totalDouble.toString())
    }

    /**
     * Only the static buttons are wired here; the coupon rows get their listeners while they are
     * rendered, because clickability depends on coupon state.
     */
    private fun bindClicks() {
        binding.ivFinancingInterestTip.setOnClickListener(this::onFinancingTipClick)
        binding.ivClose.setOnClickListener(this::onCloseClick)
    }

    private fun onFinancingTipClick(view: View) {
        showTipPopup(binding.ivFinancingInterestTip, getString(R.string.market_estimate_financing_fee_tip))
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private fun onCloseClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Order matters. updateEstimates sets orderAmount, estimatedTotal and estimatedFee, which
     * updateOrderAmount and the margin drawing started from refreshSection then read. It also
     * changes platform-fee styling after updatePlatformFee has run.
     */
    private fun updateUi() {

        updateChangePreview()
        updateEstimatedPositionCost()
        updateFrozen()

        updateDeduction()
        updateCommission()
        updatePlatformFee()
        updateThirdFee()
        updateTotalFee()
        updateEstimates()
        updateOrderAmount(orderAmount)
        refreshSection()
    }

    /**
     * 可用现金
     */
    private fun showCash(): Boolean {
        // The cash row is controlled by a feature toggle and is never shown when closing an
        // option.
        if (FeatureToggles.instance.isEnabled("available_cash")) {
            if (QuoteCenterUtils.isOption(dealInfo.counterId) && 2 == dealInfo.orderOperateDirection) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * 维持保证金
     */
    private fun showMaintenance(): Boolean {
        // Maintenance margin is never shown for options and needs a current financing account.
        if (FeatureToggles.instance.isEnabled("maintenance_margin")) {
            if (QuoteCenterUtils.isOption(dealInfo.counterId)) {
                return false
            }
            val curAccount = accountService.getCurrentAccount() ?: return false
            return curAccount.isFinancingAccount
        } else {
            return false
        }
    }

    /**
     * 是否为多腿下单
     */
    private fun hasStockDeal(): Boolean {
        // Multi-leg mode means the shared view model has a selected leg. In that mode several
        // single-order rows (margin limit, other currencies, financing, position cost) are
        // suppressed.
        return stockDealViewModel.getSelectedLeg() != null
    }

    /**
     * 初始保证金
     */
    private fun showMargin(): Boolean {
        // Initial margin needs the toggle and a current financing account, and is hidden when
        // closing an option, the same exclusion as the cash row.
        if (FeatureToggles.instance.isEnabled("margin_requirement")) {

            val curAccount = accountService.getCurrentAccount() ?: return false
            if (!curAccount.isFinancingAccount) {
                return false
            }
            if (QuoteCenterUtils.isOption(dealInfo.counterId) && 2 == dealInfo.orderOperateDirection) {
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    /**
     * 变化预览
     */
    private fun updateChangePreview() {
        // The title shows the currency code, while the balance label shows the currency's display
        // name.
        val currencyName = getCurrency()

        // 展示币种可用现金
        val currencyBalance = String.format(getString(R.string.market_current_currency_amount),
                CurrencyManager.getInstance().getCurrencyName(currencyName))
        binding.tvChangePreview.text = getString(R.string.trade_change_preview, currencyName)
        binding.tvCurrentCurrencyAmount.text = currencyBalance
    }

    /**
     * 预估持仓购入成本
     */
    private fun updateEstimatedPositionCost() {
        // Shown only with the toggle on and outside multi-leg mode; the text and icon come
        // straight from the arguments.
        if (FeatureToggles.instance.isEnabled("estimated_position_cost") && !hasStockDeal()) {
            binding.layoutEstimatedPositionCost.visibility = View.VISIBLE
            binding.tvEstimatedPositionCost.text = avgCost
            binding.tvEstimatedPositionCost.setCompoundDrawablesRelativeWithIntrinsicBounds(avgCostImage, 0, 0, 0)
            return
        }
        binding.layoutEstimatedPositionCost.visibility = View.GONE
    }

    /**
     * 冻结
     */
    private fun updateFrozen() {
        val currencyName = getCurrency()
        val currencyDisplayName = CurrencyManager.getInstance().getCurrencyName(currencyName)
        // Hidden by default and shown only when a branch below produces a positive amount, so a
        // redraw never leaves an outdated value visible.
        binding.layoutFrozen.visibility = View.GONE
        val orderStockInfo = stockDealViewModel.getOrderStockInfoLiveData().value
        if (QuoteCenterUtils.isOption(dealInfo.counterId) && orderStockInfo != null) {
            // Only options with contract_model "1" and orderAction 2 can show a frozen amount, and
            // only once the view model has order stock info.
            if ("1" == orderStockInfo.contract_model && dealInfo.orderAction == 2) {
                // A "C" direction with its toggle on freezes shares: qty × optionUnitNum, rounded
                // to an integer, so 2 contracts of 100 give 200 shares.
                if ("C" == orderStockInfo.contract_direction && FeatureToggles.instance.isEnabled("estimated_frozen_position")) {
                    val qtyDouble = DecimalMath.multiply(qty, dealInfo.optionUnitNum.toString())
                    if (qtyDouble > 0) {
                        binding.layoutFrozen.visibility = View.VISIBLE
                        binding.tvFrozenTitle.text = context?.getString(R.string.market_frozen_title)
                        binding.tvFrozenValue.text = context?.getString(R.string.market_shares, qtyDouble.roundToInt().toString()
                        ) ?: ""
                    }
                } else {
                    // Any other case, including "C" with the share toggle off, freezes cash: qty ×
                    // unit × strike, so 2 × 100 × 50 gives 10000.00 in the trade currency, shown
                    // only with the cash toggle on and a positive amount.
                    val qtyDouble = DecimalMath.multiply(qty, dealInfo.optionUnitNum.toString())
                    val strikePrice = orderStockInfo.strikePrice
                    val amount = DecimalMath.multiply(qtyDouble.toString(), strikePrice)
                    if (amount > 0 && FeatureToggles.instance.isEnabled("estimated_frozen_cash")) {
                        binding.tvFrozenTitle.text = context?.getString(R.string.market_frozen_title_currency, currencyDisplayName)
                        val currency = NumberUtils.toStringWithScale(amount.toString().toDoubleOrDefault(), 2)
                        binding.tvFrozenValue.text = "${NumberFormatUtils.formatAmount(currency)} $currencyName"
                        binding.layoutFrozen.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Used when no contract is selected. It shows only the currency label and the disclaimer and
     * hides the money rows, so nothing computed from an empty deal is displayed.
     */
    private fun showEmptyState() {
        val currencyName = getCurrency()
        // 展示币种可用现金
        val currencyBalance = String.format(getString(R.string.market_current_currency_amount),
                CurrencyManager.getInstance().getCurrencyName(currencyName))
        binding.tvCurrentCurrencyAmount.text = currencyBalance
        binding.layoutDeduction.visibility = View.GONE
        binding.layoutMarginLimit.visibility = View.GONE
        binding.layoutOrderAmount.visibility = View.GONE
        binding.layoutFee.visibility = View.GONE
        binding.layoutFinancingRate.visibility = View.GONE
        binding.layoutFinancingInterest.visibility = View.GONE
        binding.layoutOtherCurrencies.visibility = View.GONE
        binding.layoutInitialMargin.visibility = View.GONE
        binding.layoutMaintenanceMargin.visibility = View.GONE
        binding.layoutAvailableCash.visibility = View.GONE
        binding.layoutCash.visibility = View.GONE
        binding.layoutFrozen.visibility = View.GONE
        binding.tvEstimatedTip.text = context?.getString(R.string.market_estimated_tip)
    }

    /**
     * The popup is focusable and has a transparent background, so the arrow layout draws its own
     * shape and a tap outside closes it.
     */
    private fun showTipPopup(anchor: View, contentStr: String) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.common_popwindow_arrow_center, null)
        val popupWindow = RelativePopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.contentView = contentView
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        val tipsTextView = contentView.findViewById<TextView>(R.id.tv_tips_text)
        tipsTextView.text = contentStr
        popupWindow.showOnAnchor(anchor, 1, 0, 0, 0, true)
    }

    /**
     * In multi-leg mode the figures come ready-made from the view model and no request is made.
     * Otherwise the risk and asset requests start in parallel, and the margin ratio follows the
     * asset response.
     */
    private fun refreshSection() {
        if (stockDealViewModel.getSelectedLeg() != null) {
            applyQuantity()
            return
        }
        loadAccountRisks()
        loadTradeAsset()
    }

    /**
     * 多腿可用现金及保证金
     */
    private fun applyQuantity() {
        // Copies server-computed multi-leg before and after values. These rows are made visible
        // without the feature-toggle or account checks used for single orders. With no quantity
        // data, the rows keep whatever they showed before.
        if (!hasStockDeal()) {
            return
        }
        val quantity = stockDealViewModel.getMlegAvailableOpenQuantity() ?: return
        binding.layoutAvailableCash.visibility = View.VISIBLE
        binding.tvAvailableCash.text = NumberFormatUtils.formatAmount(
                NumberUtils.toStringWithScale(quantity.before_available_cash.toDoubleOrDefault(), 2))
        binding.tvAvailableCashAfter.text = NumberFormatUtils.formatAmount(
                NumberUtils.toStringWithScale(quantity.after_available_cash.toDoubleOrDefault(), 2))
        // Change values are after minus before, so a fall in cash shows as a negative number.
        val changeCash = DecimalMath.subtract(quantity.after_available_cash, quantity.before_available_cash).toString()
        binding.tvAvailableCashChange.text = formatSignedAmount(changeCash)

        binding.layoutInitialMargin.visibility = View.VISIBLE
        binding.tvInitialMargin.text = NumberFormatUtils.formatAmount(
                NumberUtils.toStringWithScale(quantity.before_im_margin.toDoubleOrDefault(), 2))
        val afterImMargin = quantity.after_im_margin.toDoubleOrDefault()
        // A negative after-margin is shown as "0.00", the same clamping as on the single-order
        // path.
        binding.tvInitialMarginAfter.text = if (afterImMargin < 0) "0.00"
        else NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(afterImMargin, 2))
        val changeImMargin = DecimalMath.subtract(quantity.after_im_margin, quantity.before_im_margin).toString()
        binding.tvInitialMarginChange.text = formatSignedAmount(changeImMargin)

        binding.layoutMaintenanceMargin.visibility = View.VISIBLE
        binding.tvMaintenanceMargin.text = NumberFormatUtils.formatAmount(
                NumberUtils.toStringWithScale(quantity.before_mm_margin.toDoubleOrDefault(), 2))
        val afterMmMargin = quantity.after_mm_margin.toDoubleOrDefault()
        binding.tvMaintenanceMarginAfter.text = if (!(afterMmMargin < 0))
            NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(afterMmMargin, 2)) else "0.00"
        val changeMmMargin = DecimalMath.subtract(quantity.after_mm_margin, quantity.before_mm_margin).toString()
        binding.tvMaintenanceMarginChange.text = formatSignedAmount(changeMmMargin)
    }

    /**
     * 更新佣金数据
     */
    private fun updateCommission() {
        // 判断是否显示
        if (!FeatureToggles.instance.isEnabled("commission") || !FeatureToggles.instance.isEnabled("est_order_fee")) {
            // Both the commission toggle and the order-fee toggle must be on; otherwise the whole
            // row is hidden.
            binding.layoutCommission.hide()
            return
        }
        val currencyName = getCurrency()
        // 佣金显示
        binding.tvCommission.text = if (commission.isNullOrEmpty()) {
            context?.getString(R.string.common_text_placeholder)
        } else {
            NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(commission.toString().toDoubleOrDefault(), 2))
        }

        // Coupon styling needs three things together: a remaining card or a positive card
        // deduction, commission support, and a commission above 0. Otherwise the row is reset to
        // plain, non-clickable text without strike-through, so a row reused after a coupon change
        // does not keep old styling.
        val cardAmount = FeeCalculator.calcCardDeduction(commission, thirdFee, supportCommission, dealInfo)
        if (!((dealInfo.has_remain_card || cardAmount > BigDecimal.ZERO)
                        && supportCommission
                        && NumberUtils.parseFloat(commission) > 0)) {
            binding.tvCommission.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutCommission.setOnClickListener(null)

            binding.tvCommission.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
            ViewUtils.clearStrikeThrough(binding.tvCommission)
            binding.tvCommissionAfterCoupon.visibility = View.GONE
            return
        }
        binding.tvCommission.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2))
        binding.tvCommissionAfterCoupon.visibility = View.VISIBLE
        // With a positive deduction, the original commission is struck through and the net value
        // is shown: commission 12.00 with a 5.00 card shows "7.00 USD". Without one, a "not
        // selected" hint invites choosing a coupon.
        if (cardAmount > BigDecimal.ZERO) {
            val commissionAfterCoupon = DecimalMath.subtract(ConvertUtil.normalizeAmount(commission), cardAmount.toString())
            binding.tvCommissionAfterCoupon.text = "${NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(commissionAfterCoupon.toString().toDoubleOrDefault(), 2))} $currencyName"
            ViewUtils.setStrikeThrough(binding.tvCommission)
        } else {
            binding.tvCommissionAfterCoupon.setText(R.string.trade_coupon_not_selected)
            ViewUtils.clearStrikeThrough(binding.tvCommission)
        }

        // Coupons cannot be changed in tenant mode, when the view model locks them, or for card
        // type "2"; the arrow and the click are removed in those cases.
        if (TenantManager.getInstance().isTenantMode() || stockDealViewModel.isCouponLocked() || "2" == dealInfo.comm_card_type) {
            // 不可选券时没有点击事件
            binding.tvCommission.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutCommission.setOnClickListener(null)
            return
        }

        val drawable = SkinCompatResources.getTargetResId(context, R.mipmap.market_icon_deal_arrow_right)
        binding.tvCommission.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        binding.layoutCommission.setOnClickListener(this::onCouponClick)
    }

    /**
     * 券点击事件
     */
    private fun onCouponClick(view: View) {
        // The selection kind is written to a shared holder before the picker opens: "1" for
        // commission, "2" for cash deduction, "3" for platform fee.
        JsTradeCouponSelectedHold.select_type = "1"
        navigateCardSelect(dealInfo.comm_card_type, dealInfo.comm_card_id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 订单总金额
     */
    private fun updateTotal(totalTradePrice: Double) {
        // Hidden first so that a disabled toggle leaves nothing visible; the title depends on
        // instrument type and, for options, on orderAction.
        binding.layoutTotal.visibility = View.GONE
        if (!FeatureToggles.instance.isEnabled("estimated_order_amount")) {
            return
        }
        binding.layoutTotal.visibility = View.VISIBLE
        val currencyName = getCurrency()

        if (QuoteCenterUtils.isOption(dealInfo.counterId)) {
            if (dealInfo.orderAction == 1) {
                binding.tvTotalTitle.text = context?.getString(R.string.trade_order_estimated_total_payment)
            } else {
                binding.tvTotalTitle.text = context?.getString(R.string.trade_order_estimated_total_amount_to_be_charged)
            }
        } else {
            binding.tvTotalTitle.text = context?.getString(R.string.trade_order_estimated_total)
        }


        // Displayed as the currency code followed by the two-decimal total.
        binding.tvTotal.text = "$currencyName ${NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(totalTradePrice, 2))}"

    }

    /**
     * 抵扣券
     */
    private fun updateDeduction() {
        // 更新抵扣券
        if (QuoteCenterUtils.isExcludedFromCashCard(dealInfo.counterId)
                || !FeatureToggles.instance.isEnabled("stock_cash_card")
                || !FeatureToggles.instance.isEnabled("est_order_fee")) {
            binding.layoutDeduction.visibility = View.GONE
            return
        }
        // Shown only when some deduction card exists (flag, positive remainder or default id),
        // orderAction is 1 and amount is positive.
        if (!(dealInfo.has_deductions_card || dealInfo.deductions_remain.toBigDecimalSafely() > BigDecimal.ZERO
                        || !TextUtils.isEmpty(dealInfo.default_deductions_card_id))
                || dealInfo.orderAction != 1
                || !(amount > 0)) {
            binding.layoutDeduction.visibility = View.GONE
            return
        }

        binding.layoutDeduction.visibility = View.VISIBLE
        // The deduction is computed by FeeCalculator from the remaining value, its currency and
        // the trade currency, and is shown with a leading minus. Without a remainder, the row
        // shows a "not selected" hint.
        if (dealInfo.deductions_remain.toBigDecimalSafely() > BigDecimal.ZERO) {
            val s = FeeCalculator.calcDeduction(dealInfo.orderAction,
                    dealInfo.deductions_remain,
                    dealInfo.deductions_currency,
                    dealInfo.tradeCurrency,
                    amount)
            binding.tvDeduction.text = "-${NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(s.toString().toDoubleOrDefault(), 2))}"
        } else {
            binding.tvDeduction.setText(R.string.trade_coupon_not_selected)
        }

        // Tenant mode or a locked coupon removes the arrow and the click, as for commission.
        if (TenantManager.getInstance().isTenantMode() || stockDealViewModel.isCouponLocked()) {
            // 不可选券时没有点击事件
            binding.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutDeduction.setOnClickListener(null)
            return
        }
        val drawable = SkinCompatResources.getTargetResId(context, R.mipmap.market_icon_deal_arrow_right)
        binding.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        binding.layoutDeduction.setOnClickListener(this::onDeductionClick)
    }

    /**
     * 抵扣券点击事件
     */
    private fun onDeductionClick(view: View) {
        // Type "2" marks a cash-deduction selection for the picker.
        JsTradeCouponSelectedHold.select_type = "2"
        navigateCardSelect(dealInfo.deductions_card_type, dealInfo.deductions_card_id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 预估费用
     */
    private fun updateFee(totalPrice: Double?) {
        // Hidden first so that a disabled toggle leaves nothing visible; a null fee is shown as
        // 0.00.
        binding.layoutFee.visibility = View.GONE
        if (!FeatureToggles.instance.isEnabled("est_order_fee")) {
            return
        }
        binding.layoutFee.visibility = View.VISIBLE
        binding.tvFee.text = NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(totalPrice ?: 0.0, 2)?.toString() ?: "")
    }

    /**
     * 刷新更新数据
     */
    @SuppressLint("SetTextI18n")
    private fun updateEstimates() {
        // Recomputes every estimate from the argument fees and the current coupon state, then
        // draws the total, fee, margin gap, other-currency, cash, financing, strategy and
        // disclaimer rows. It writes orderAmount, estimatedTotal and estimatedFee, which
        // updateMarginDisplay reads later, so it must run before refreshSection.
        val currency = getCurrency()
        val currencyBalance = CurrencyManager.getInstance().getCurrencyName(currency)
        var financingFeeStr = ""
        var sumFeeStr = ""
        var platFeeStr = ""
        // 计算交易金额
        orderAmount = if (QuoteCenterUtils.isQuotedInCents(dealInfo.counterId, dealInfo.currency, dealInfo.tradeCurrency)) 0.01 * amount else amount
        // 计算佣金及及次卡券抵扣后的金额
        val cardAmount = FeeCalculator.calcCardDeduction(commission, thirdFee, supportCommission, dealInfo)

        // 券总抵扣的金额判断
        if (FeatureToggles.instance.isEnabled("commission") && FeatureToggles.instance.isEnabled("est_order_fee")) {
            // Net commission is the raw commission minus the card amount, used only when the same
            // conditions as the commission row hold and the card amount is positive; otherwise the
            // raw commission is used. A missing commission becomes "".
            var commissionTemp: String = commission ?: ""
            // 存在券抵扣金额，展示抵扣后的实际佣金
            if ((dealInfo.has_remain_card || cardAmount > BigDecimal.ZERO)
                    && supportCommission
                    && NumberUtils.parseFloat(commission) > 0
                    && cardAmount > BigDecimal.ZERO) {
                val changeValue = DecimalMath.subtract(ConvertUtil.normalizeAmount(commission), cardAmount.toString())
                commissionTemp = changeValue.toString()
            }
            sumFeeStr = NumberUtils.toStringWithScale(commissionTemp.toDoubleOrDefault(), 2)
        }

        // 平台费
        if (!TenantManager.getInstance().isTenantMode() && FeatureToggles.instance.isEnabled("platform_fee")
                && FeatureToggles.instance.isEnabled("est_order_fee")) {
            // The platform deduction is first converted into the trade currency, and the net fee
            // is clamped at zero: fee 3 with a remaining 5 gives 0. The text colour is set here as
            // well as in updatePlatformFee.
            var temp = platformFee ?: ""
            var changeValue = CurrencyManager.getInstance().convertAmount(dealInfo.platform_deductions_remain.toBigDecimalSafely(),
                    dealInfo.platform_deductions_currency,
                    dealInfo.tradeCurrency)
            if (dealInfo.has_platform_deductions_card || changeValue > BigDecimal.ZERO) {
                if (NumberUtils.parseFloat(platformFee) > 0) {
                    binding.tvPlatformFee.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2))
                    binding.tvPlatformFeeAfterCoupon.visibility = View.VISIBLE
                    if (changeValue > BigDecimal.ZERO) {
                        changeValue = platformFee.toBigDecimalSafely().subtract(changeValue).max(BigDecimal.ZERO)
                        temp = changeValue.toString()
                    }
                }
            }
            platFeeStr = NumberUtils.toStringWithScale(temp.toDoubleOrDefault(), 2)
        }

        // 抵扣券
        if (!QuoteCenterUtils.isExcludedFromCashCard(dealInfo.counterId)
                && FeatureToggles.instance.isEnabled("stock_cash_card")
                && FeatureToggles.instance.isEnabled("est_order_fee")) {
            // The deduction is included only under the conditions that make the deduction row
            // visible, and only when a remainder exists.
            if ((dealInfo.has_deductions_card || dealInfo.deductions_remain.toBigDecimalSafely() > BigDecimal.ZERO || !TextUtils.isEmpty(dealInfo.default_deductions_card_id))
                    && dealInfo.orderAction == 1
                    && amount > 0) {
                if (dealInfo.deductions_remain.toBigDecimalSafely() > BigDecimal.ZERO) {
                    financingFeeStr = NumberUtils.toStringWithScale(FeeCalculator.calcDeduction(dealInfo.orderAction,
                            dealInfo.deductions_remain,
                            dealInfo.deductions_currency,
                            dealInfo.tradeCurrency,
                            amount).toString().toDoubleOrDefault(), 2)
                }
            }
        }
        // 计算订单总的预估数据
        estimatedTotal = NumberUtils.toStringWithScale(FeeCalculator.calcEstimatedTotal(
                dealInfo.counterId,
                dealInfo.currency,
                dealInfo.tradeCurrency,
                dealInfo.orderAction,
                amount,
                sumFeeStr,
                platFeeStr,
                thirdFee,
                totalFee,
                financingFeeStr
        ), 2).toDoubleOrDefault()
        updateTotal(estimatedTotal)
        // The fee total uses the same net strings as the total, so coupon deductions are reflected
        // in both.
        estimatedFee = FeeCalculator.calcEstimatedFee(sumFeeStr, platFeeStr, thirdFee, totalFee, financingFeeStr)
        updateFee(estimatedFee)

        // 计算预估存托现金
        val cashDepositCurrency = CurrencyBalance.getDepositCash(currency)
        // 缺口金额
        val amount = Math.max(estimatedTotal - Math.max(cashDepositCurrency, 0.0), 0.0)
        // The gap is shown only for orderAction 1 on a non-cash account, not when closing, not in
        // multi-leg mode, and with the toggle on.
        if (dealInfo.orderAction == 1 && amount > 0
                && !accountService.isCashAccount()
                && FeatureToggles.instance.isEnabled("utilization_margin_limit")
                && 2 != dealInfo.orderOperateDirection
                && !hasStockDeal()) {

            binding.layoutMarginLimit.visibility = View.VISIBLE
            binding.tvMarginLimit.text = "${NumberFormatUtils.formatAmount(amount.toString())} $currency"
        } else {
            binding.layoutMarginLimit.visibility = View.GONE
        }

        var otherDeposit = 0.0
        // 是否存在其他币种存托
        if (dealInfo.orderAction == 1 && FeatureToggles.instance.isEnabled("utilization_other_currencies")
                && !hasStockDeal()) {
            // The other-currency figure is what remains after the gap and the non-negative cash in
            // this currency: 10000 - 4000 - 5000 gives 1000. A result of 0 or less hides the row.
            otherDeposit = Math.max(estimatedTotal - Math.max(amount, 0.0) - Math.max(CurrencyBalance.getCash(currency), 0.0), 0.0)
            if (otherDeposit > 0) {
                binding.layoutOtherCurrencies.visibility = View.VISIBLE
                binding.tvOtherCurrencies.text = "${NumberFormatUtils.formatAmount(otherDeposit.toString())} $currency"
            } else {
                binding.layoutOtherCurrencies.visibility = View.GONE
            }
        } else {
            binding.layoutOtherCurrencies.visibility = View.GONE
        }
        // The projected cash in the trade currency; a negative value below triggers the financing
        // rows.
        var cash = FeeCalculator.calcCashAfterTrade(dealInfo.orderAction, dealInfo.tradeCurrency, estimatedTotal)

        // Multi-leg mode takes cash book figures from the view model and ignores the calculated
        // cash.
        if (hasStockDeal()) {
            // 多腿
            val quantity = stockDealViewModel.getMlegAvailableOpenQuantity()
            if (quantity != null) {
                binding.layoutCash.visibility = View.VISIBLE
                binding.tvCash.text = NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(quantity.before_cash_book_balance.toDoubleOrDefault(), 2))
                binding.tvCashAfter.text = NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(quantity.after_cash_book_balance.toDoubleOrDefault(), 2))
                val changeCash = DecimalMath.subtract(quantity.after_cash_book_balance, quantity.before_cash_book_balance).toString()
                binding.tvCashChange.text = formatSignedAmount(changeCash)
            } else {
                binding.layoutCash.visibility = View.GONE
            }
        } else if (FeatureToggles.instance.isEnabled("current_currency_cash")
                && FeatureToggles.instance.isEnabled("cash_after_trading")) {
            binding.layoutCash.visibility = View.VISIBLE
            // 展示币种账本现金展示
            val cashBookBalance = CurrencyBalance.getCash(dealInfo.tradeCurrency).toString()

            // A zero book balance shows the placeholder, but the change is still calculated from
            // the unformatted balance.
            if (NumberUtils.parseBigDecimal(cashBookBalance) == BigDecimal.ZERO) {
                binding.tvCash.text = getString(R.string.common_text_placeholder)
            } else {
                binding.tvCash.text = NumberFormatUtils.formatAmount(cashBookBalance)
            }
            // The after value is written only for actions 1 and 2; for other actions the field
            // keeps its previous text.
            if (dealInfo.orderAction == 1 || dealInfo.orderAction == 2) {
                binding.tvCashAfter.text = NumberFormatUtils.formatAmount(cash.toString())
            }
            val changeCash = DecimalMath.subtract(cash.toString(), cashBookBalance).toString()
            binding.tvCashChange.text = formatSignedAmount(changeCash)

        } else {
            binding.layoutCash.visibility = View.GONE
        }

        // Financing rows appear only when the trade leaves cash negative on a non-cash account, is
        // not a close and is not multi-leg. The rate is shown as a percentage: a financeFeeRate of
        // 0.068 gives 6.80%.
        if (cash < 0 && !accountService.isCashAccount() && 2 != dealInfo.orderOperateDirection && !hasStockDeal()) {
            // 展示融资费用
            binding.layoutFinancingRate.visibility = View.VISIBLE
            // 展示计息利息
            binding.layoutFinancingInterest.visibility = View.VISIBLE

            // 计息利率
            val financePercent = DecimalMath.multiply(dealInfo.financeFeeRate, "100")
            binding.tvFinancingRate.text = String.format("%s%%", decimalFormat.format(financePercent))
            // 计息利息
            binding.tvFinancingInterest.text = String.format(AppContextHolder.getContext().getString(R.string.market_stock_fee_unit), NumberUtils.parseBigDecimal(estimateFinancingFeeStr).setScale(2, BigDecimal.ROUND_HALF_UP), currency)

            // 对价返利
            if (!TextUtils.isEmpty(dealInfo.margin_rebate_rate)
                    && NumberUtils.parseBigDecimal(dealInfo.margin_rebate_rate) >= BigDecimal.ZERO) {
                // 对价利率
                val counterPartyInterestRate = DecimalMath.multiply(financePercent.toString(), dealInfo.margin_rebate_rate).toString()
                val finalCounterPartyInterestRate = NumberUtils.parseBigDecimal(counterPartyInterestRate).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                binding.tvRebateRate.text = String.format("%s%%", decimalFormat.format(finalCounterPartyInterestRate))
                // 对价利息
                val counterPartyInterest = DecimalMath.multiply(estimateFinancingFeeStr, dealInfo.margin_rebate_rate).toString()
                val finalCounterPartyInterest = NumberUtils.parseBigDecimal(counterPartyInterest).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                binding.tvRebateInterest.text = String.format(AppContextHolder.getContext().getString(R.string.market_stock_fee_unit), finalCounterPartyInterest.toString(), currency)
                binding.tvRebateRate.visibility = View.VISIBLE
                binding.tvFinancingRate.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2))
                ViewUtils.setStrikeThrough(binding.tvFinancingRate)
                binding.tvRebateInterest.visibility = View.VISIBLE
                binding.tvFinancingInterest.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2))
                ViewUtils.setStrikeThrough(binding.tvFinancingInterest)
            } else {
                binding.tvRebateRate.visibility = View.GONE
                binding.tvFinancingRate.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
                ViewUtils.clearStrikeThrough(binding.tvFinancingRate)
                binding.tvRebateInterest.visibility = View.GONE
                binding.tvFinancingInterest.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
                ViewUtils.clearStrikeThrough(binding.tvFinancingInterest)
            }
        } else {
            binding.layoutFinancingRate.visibility = View.GONE
            binding.layoutFinancingInterest.visibility = View.GONE
        }
        // These toggle checks run last, so a disabled toggle hides its row even when the cash
        // condition above showed it.
        if (!FeatureToggles.instance.isEnabled("margin_rate")) {
            binding.layoutFinancingRate.visibility = View.GONE
        }
        if (!FeatureToggles.instance.isEnabled("interest_margin")) {
            binding.layoutFinancingInterest.visibility = View.GONE
        }

        // A positive buy-back quantity always hides the strategy tip; otherwise it is shown only
        // when the helper returns text.
        if (NumberUtils.parseBigDecimal(buyBackQty) > BigDecimal.ZERO) {
            binding.layoutStrategyTip.visibility = View.GONE
        } else {
            val strategyStr = OptionStrategyHelper.getStrategyTip(
                    dealInfo.optionStrategyLeg != null,
                    dealInfo.orderAction,
                    qty,
                    cashCanBuyCount,
                    currencyBalance)

            if (!TextUtils.isEmpty(strategyStr)) {
                binding.tvStrategyTip.text = "    $strategyStr"
                binding.layoutStrategyTip.visibility = View.VISIBLE
            } else {
                binding.layoutStrategyTip.visibility = View.GONE
            }

        }

        var tipText = context?.getString(R.string.market_estimated_tip)
        // Outside tenant mode, CN-market contracts get an extra disclaimer line added to the
        // standard tip.
        if (QuoteCenterUtils.isCnMarket(dealInfo.counterId) && !TenantManager.getInstance().isTenantMode()) {
            tipText += "\n${context?.getString(R.string.trade_estimated_append_cn_tip)}"
        }

        binding.tvEstimatedTip.text = tipText

    }

    private fun updatePlatformFee() {
        // Tenant mode hides the platform-fee row completely, before any toggle is checked.
        if (TenantManager.getInstance().isTenantMode()) {
            binding.layoutPlatformFee.hide()
            return
        }
        // 平台费
        if (!FeatureToggles.instance.isEnabled("platform_fee")
                || !FeatureToggles.instance.isEnabled("est_order_fee")) {
            binding.layoutPlatformFee.hide()
            return
        }

        val currencyName = getCurrency()
        binding.tvPlatformFee.text = if (platformFee.isNullOrEmpty()) {
            context?.getString(R.string.common_text_placeholder)
        } else {
            NumberFormatUtils.formatAmount(
                    NumberUtils.toStringWithScale(platformFee.toString().toDoubleOrDefault(), 2))
        }

        // The remaining platform deduction is converted into the trade currency before being
        // compared with zero or subtracted from the fee.
        var changeValue = CurrencyManager.getInstance().convertAmount(dealInfo.platform_deductions_remain.toBigDecimalSafely(),
                dealInfo.platform_deductions_currency,
                dealInfo.tradeCurrency)
        // Coupon styling needs a platform card or a positive deduction, and a fee above 0;
        // otherwise the row is reset to plain, non-clickable text.
        if (!(dealInfo.has_platform_deductions_card || changeValue > BigDecimal.ZERO)
                || !(NumberUtils.parseFloat(platformFee) > 0)) {
            binding.tvPlatformFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutPlatformFee.setOnClickListener(null)
            ViewUtils.clearStrikeThrough(binding.tvPlatformFee)
            binding.tvPlatformFee.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
            binding.tvPlatformFeeAfterCoupon.visibility = View.GONE
            return
        }
        binding.tvPlatformFee.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_2))
        binding.tvPlatformFeeAfterCoupon.visibility = View.VISIBLE
        // The net fee is floored at zero, so a deduction larger than the fee shows 0.00 with the
        // original fee struck through.
        if (changeValue > BigDecimal.ZERO) {
            changeValue = platformFee.toBigDecimalSafely().subtract(changeValue).max(BigDecimal.ZERO)
            val temp = NumberFormatUtils.formatAmount(
                    NumberUtils.toStringWithScale(changeValue.toString().toDoubleOrDefault(), 2))
            binding.tvPlatformFeeAfterCoupon.text = "$temp $currencyName"
            ViewUtils.setStrikeThrough(binding.tvPlatformFee)
        } else {
            binding.tvPlatformFeeAfterCoupon.setText(R.string.trade_coupon_not_selected)
            ViewUtils.clearStrikeThrough(binding.tvPlatformFee)
        }

        // Unlike the commission row, only the view-model lock removes the click here; the tenant
        // case has already returned above.
        if (stockDealViewModel.isCouponLocked()) {
            // 不可选券时没有点击事件
            binding.tvPlatformFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutPlatformFee.setOnClickListener(null)
            return
        }
        val drawable = SkinCompatResources.getTargetResId(context, R.mipmap.market_icon_deal_arrow_right)
        binding.tvPlatformFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        binding.layoutPlatformFee.setOnClickListener(this::onPlatformClick)
    }

    /**
     * 平台点击事件
     */
    private fun onPlatformClick(view: View) {
        // Type "3" marks a platform-fee selection for the picker.
        JsTradeCouponSelectedHold.select_type = "3"
        navigateCardSelect(dealInfo.platform_deductions_card_type, dealInfo.platform_deductions_card_id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 订单金额
     */
    private fun updateOrderAmount(totalTradePrice: Double) {
        // The title depends on instrument type and, for options, on orderAction. The amount passed
        // in is orderAmount, so cent-quoted instruments already show the scaled value.
        if (!FeatureToggles.instance.isEnabled("est_order_amount")) {
            binding.layoutOrderAmount.visibility = View.GONE
            return
        }
        binding.layoutOrderAmount.visibility = View.VISIBLE
        if (QuoteCenterUtils.isOption(dealInfo.counterId)) {
            if (dealInfo.orderAction == 1) {
                binding.tvOrderAmountTitle.setText(R.string.tade_estimated_premium_payment)
            } else {
                binding.tvOrderAmountTitle.setText(R.string.tade_estimated_premium_sell)
            }
        } else {
            binding.tvOrderAmountTitle.setText(R.string.tade_estimated_subtotal)
        }

        binding.tvOrderAmount.text = NumberFormatUtils.formatAmount(NumberUtils.toStringWithScale(totalTradePrice, 2).toString())

        // 价格和数量的展示
        if (FeatureToggles.instance.isEnabled("order_qty_price")) {
            binding.tvQtyPrice.visibility = View.VISIBLE
            // Trailing zeros are removed from the quantity ("2.500" becomes "2.5"), and an empty
            // quantity shows as "0"; the price part comes from the helper based on the deal type.
            val qtyStr = if (TextUtils.isEmpty(qty)) "0" else NumberUtils.parseBigDecimal(qty).stripTrailingZeros().toPlainString()
            binding.tvQtyPrice.text = String.format("%1s@%2s", qtyStr,
                    AdditionVisibilityHelper.getPriceLimitTip(dealInfo.dealType, price))
        } else {
            binding.tvQtyPrice.visibility = View.GONE
        }
    }

    private fun updateThirdFee() {
        // third fee
        if (!FeatureToggles.instance.isEnabled("third_fee") || !FeatureToggles.instance.isEnabled("est_order_fee")) {
            binding.layoutThirdFee.hide()
            return
        }
        binding.layoutThirdFee.show()
        // Shown as formatted by NumberFormatUtils, without the forced two-decimal rounding the
        // other fee rows use.
        val text = if (thirdFee.isNullOrEmpty()) {
            context?.getString(R.string.common_text_placeholder)
        } else {
            NumberFormatUtils.formatAmount(thirdFee)
        }
        binding.tvThirdFee.text = text
    }

    private fun updateTotalFee() {
        // Hidden first so that a disabled toggle leaves nothing visible; non-empty values get the
        // currency code appended.
        binding.layoutTotalFee.visibility = View.GONE
        if (!FeatureToggles.instance.isEnabled("total_fee")) {
            return
        }
        binding.layoutTotalFee.visibility = View.VISIBLE
        val currencyName = getCurrency()
        binding.tvTotalFee.text = if (totalFee.isNullOrEmpty()) {
            context?.getString(R.string.common_text_placeholder)
        } else {
            "${NumberFormatUtils.formatAmount(totalFee)} $currencyName"
        }
    }

    private fun getCurrency(): String {
        // Returns the trade currency in upper case, or "" when it is empty, so callers can add it
        // to text without a null check.
        val currencyName = if (StringUtils.isEmpty(dealInfo.tradeCurrency)) "" else dealInfo.tradeCurrency
        return currencyName.uppercase(Locale.getDefault())
    }

    /**
     * Lets the hosting screen reuse the listener that was registered through
     * setCouponSelectedListener.
     */
    fun getCouponSelectedListener(): ((JsTradeCouponSelected) -> Unit)? {
        return couponSelectedListener
    }

    fun initArgs() {
        // Requires a context that is a FragmentActivity; the view model is shared with that
        // activity.
        stockDealViewModel = ViewModelProvider(context as FragmentActivity)[StockDealViewModel::class.java]

        arguments?.let {
            // The deal info argument is required: a bundle without "mDealInfoBean" fails here.
            dealInfo = it.getParcelable<DealInfoBean>("mDealInfoBean")!!
            price = it.getString("mPrice")
            // 数量
            qty = it.getString("mQty")
            estimateFinancingFeeStr = it.getString("estimateFinancingFeeStr")
            // 预估持仓成本
            avgCost = it.getString("mAvgCost")
            avgCostImage = it.getInt("mAvgCostImage")
            //佣金
            commission = it.getString("mCommission")
            //平台
            platformFee = it.getString("mPlatform")
            //第三方费用
            thirdFee = it.getString("mThird")
            // 总费用
            totalFee = it.getString("mTotalFee")
            //是否支持佣金
            supportCommission = it.getBoolean("supportCommission")
            cashCanBuyCount = it.getString("mCashCanBuyCount")
            buyBackQty = it.getString("mBuyBackQty")
            // Bundle.getDouble gives 0.0 for a missing key, so the field holds a number after this
            // call.
            optionMarginRequirement = it.getDouble("mOptionMarginRequirement")
        }

        // 交易金额
        amount = FeeCalculator.estimateAmount(dealInfo, price, qty)

    }

    fun setCouponSelectedListener(listener: ((JsTradeCouponSelected) -> Unit)?) {
        this.couponSelectedListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered before the first drawing so that coupon events can reach onSelectCoupon;
        // unregistered in onDestroy.
        EventBusUtils.register(this)
        initArgs()
        bindClicks()

        // 无选中合约时，展示空态
        if (TextUtils.isEmpty(dealInfo.counterId)) {
            showEmptyState()
        } else {
            updateUi()
        }
        // Labels the cash-coupon row with "option" or "stock" according to the contract type.
        binding.tvCashCoupon.text = context?.getString(R.string.trade_cash_coupon_s,
                context?.getString(if (QuoteCenterUtils.isOption(dealInfo.counterId)) R.string.trade_option else R.string.common_stock))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is created here and is used by every renderer; they all run after this
        // point.
        binding = MarketDealMoneyDetailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCoupon(coupon: JsTradeCouponSelected?) {
        // Ignored when there is no selected contract, matching the empty state.
        if (coupon == null || TextUtils.isEmpty(dealInfo.counterId)) {
            return
        }

        // resetCoupon applies the chosen coupon to dealInfo and returns which row to redraw: 1
        // commission, 2 cash deduction, 3 platform fee. Any other value redraws no row.
        val type = dealInfo.resetCoupon(coupon)
        // 重置券
        when (type) {
            1 -> updateCommission()
            2 -> updateDeduction()
            3 -> updatePlatformFee()
        }
        // Estimates are recomputed after the row is redrawn, and refreshSection then repeats the
        // requests (or the multi-leg copy) so that the margin and cash rows reflect the new fee
        // totals. Finally the caller is notified.
        updateEstimates()
        refreshSection();
        couponSelectedListener?.invoke(coupon)
    }

    override fun onStart() {
        super.onStart()
        // The sheet is forced to wrap its content, open fully expanded and not be draggable, so it
        // cannot be half-collapsed.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.apply {
                val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(bundle: Bundle): DealMoneyDetailDialog {
            val dialog = DealMoneyDetailDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
