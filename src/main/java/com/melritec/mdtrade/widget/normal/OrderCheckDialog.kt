/*
 * Shows a bottom-sheet summary of an order before it is submitted and reports back when the user
 * confirms. The arguments Bundle is copied into fields by readArguments, and onActivityCreated
 * then runs a fixed chain of binders (colors, title, account, option leg, details, click
 * listeners, validity tip, profit/loss) that all read those fields, so readArguments has to run
 * before the rest. Most rows are shown, hidden or reworded by dealType and orderAction, and
 * updateDetails hands off to updateQuantity, updateAmount and updateHint. Confirm saves the
 * reminder choice and dismisses. It then either calls trackAndDismiss directly or first asks
 * through a CommonDialog when the holding looks too small. trackAndDismiss notifies the
 * OnConfirmListener and sends a tracking event that carries every argument.
 */
package com.melritec.mdtrade.widget.normal

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.base.BaseBottomSheetDialogFragment
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.core.uitls.AmountInputHelper
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.mdtrade.data.api.OrderApiManager
import com.melritec.mdtrade.data.entity.OrderNextDay
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.utils.BidSizeChecker
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketDialogOrderCheckBinding
import dealtype.DealTypeChecker
import intraday.IntradaySettingManager
import callback.RequestCallback2
import skin.support.content.res.SkinCompatResources
import unnamed.goneViews
import unnamed.visible
import unnamed.visibleIf
import java.math.BigDecimal
import java.util.HashMap

/**
 * Build it with newInstance so the Bundle becomes its arguments, and call setListener before
 * showing it; without a listener, confirming only dismisses and tracks.
 */
class OrderCheckDialog : BaseBottomSheetDialogFragment() {

    //是否处于延迟报价中
    private var isLatency = false

    //是否修改订单
    private var isModify = false

    /**
     * Is one of five conditions that must all hold for the RTH row to appear: a tenant that is not
     * HK, a deal type that is not special, a US stock, this flag, and no option strategy leg.
     */
    private var isSupportRth = false

    /**
     * Assigned at the start of readArguments; the color, account and confirm code read it, so
     * calling them earlier throws, and onActivityCreated's catch would swallow that.
     */
    private lateinit var accountService: AccountService

    private var counterId: String? = null
    private var stockName: String? = null
    private var dealType: String? = null
    /**
     * Only shown, struck through, when it differs from dealType and both are non-empty.
     */
    private var oldDealType: String? = null

    //操作类型：1 买入、2/5 卖出
    private var orderAction = 0

    //委托数量
    private var quantity: String? = null
    /**
     * Overwritten by getDouble("quantity_step"), which yields 0.0 when the key is missing, so the
     * 1.0 default only lasts until readArguments runs; passed to needShowOddQty.
     */
    private var quantityStep: Double = 1.toDouble()

    //委托价
    private var price: String? = null
    /**
     * Estimated amount used by updateAmount when not ordering by amount, and always the base of
     * the ×100 conversion.
     */
    private var priceAmount: String? = null

    //下单货币
    private var tradeCurrency: String? = null
    /**
     * Compared with tradeCurrency through needConvertAmount to decide on the conversion tip and
     * the ×100 amount.
     */
    private var currency: String? = null

    private var financingInclude: String? = null
    /**
     * Fallback for getCashMaxQty when the DealInfoBean buy limit gives no value.
     */
    private var cashCanBuyCount: String? = null

    //可卖数
    private var holdCanSellNum: Double = 0.toDouble()

    /**
     * When false, a fixed bid-size tip is shown and the BidSizeChecker error and warning checks
     * are skipped.
     */
    private var priceBidSizeOk: Boolean = true

    //有效期类型
    private var validity = 0
    /**
     * Passed together with validity to getValidityText to build the validity row.
     */
    private var gtd: String? = null

    //触发价
    private var triggerPrice: String? = null

    /**
     * Only the value 3 makes the direction row show its tag.
     */
    private var tag = 0

    //全时段
    private var rth: String? = null

    //买1价
    private var buyOnePrice: String? = null

    //卖1价
    private var sellOnePrice: String? = null

    //最新价
    private var lastDone: String? = null

    //涨停板价
    private var upLimit: String? = null

    //跌停板价
    private var lowLimit: String? = null

    //Bid_size List
    private var bidSizes: List<BidSize>? = null
    /**
     * Passed to getLimitDepthTip for the price-difference row of tailing deal types.
     */
    private var priceDiff: String? = null

    //附加单类型：1 止盈、2 止损、3 止盈止损
    private var additionOrderType: Int = 0
    private var additionProfitPrice: String? = null
    private var additionLossPrice: String? = null
    private var additionTimeInForce: Int = 0
    /**
     * Together with additionTimeInForce, builds the addition validity row through the same
     * getValidityText used for the main order.
     */
    private var additionExpireTime: String? = null

    //跟踪类订单间隔
    private var tailingAmount: String? = null

    //跟踪类订单间隔百分比
    private var tailingPercent: String? = null

    //操作方向
    private var operateDirection: String? = null

    /**
     * The estimated-quantity notice is only considered when this parses to zero or less.
     */
    private var buyBackQty: String? = null

    private var preClose: String? = null

    private var profitTakerSubmitPrice: String? = null
    private var stopLossSubmitPrice: String? = null
    private var activateOrderType: String? = null
    /**
     * Shown in its own row only when non-empty and an addition order type is set.
     */
    private var activateRth: String? = null

    /**
     * Its isInputAmount flag switches the quantity title and the amount label; its
     * optionStrategyLeg replaces the stock name and hides the RTH row.
     */
    private var dealInfoBean: DealInfoBean? = null
    /**
     * Inflated in onCreateView; every update method writes through it, so none may run before
     * that.
     */
    private lateinit var binding: MarketDialogOrderCheckBinding
    /**
     * May stay null, in which case confirming only clears the reminder flag and tracks.
     */
    private var listener: OnConfirmListener? = null

    /**
     * Each value is stored as toString of the Bundle entry, so an entry whose value is null is
     * stored as the text "null".
     */
    private var extras: HashMap<String, String>? = null //神策埋点字段
    /**
     * Only applies when validity is 0. An overnight rth gets its tip immediately with no request.
     * Otherwise the next-day info is fetched: when the tenant is not HK, the deal type is not
     * special and rth is extended, is_next_day_after decides, and in every other case is_next_day
     * decides. The next-day tip is set only when that flag is true.
     */
    private fun updateValidityTip() {
        if (validity != 0) return
        if (CommonConst.RTH_OVERNIGHT.equals(rth, ignoreCase = true)) {
            binding.itemValidity.setTip(getString(R.string.trade_valid_until_over_night))
            return
        }

        // The reply can arrive after the dialog is gone, so the callback returns early unless the
        // fragment is still added.
        OrderApiManager.getService().getOrderNextDay(counterId).enqueue(object : RequestCallback2<OrderNextDay?> {
            override fun onReqSuccess(result: OrderNextDay?) {
                if (!isAdded) return
                val isSpecial: Boolean = DealTypeChecker.isSpecialDealType(dealType)
                val isHkEnv: Boolean = TenantManager.getInstance().isHk()
                if (!isHkEnv && !isSpecial && (CommonConst.RTH_EXTENDED.equals(rth, ignoreCase = true))) {
                    if (result?.is_next_day_after() == true) {
                        binding.itemValidity.setTip(getString(R.string.next_day_validity))
                    }
                } else {
                    if (result?.is_next_day() == true) {
                        binding.itemValidity.setTip(getString(R.string.next_day_validity))
                    }
                }
            }

            // A failed request leaves the validity row without any tip.
            override fun onReqFailed(code: Int, message: String?) {}
        })

    }

    /**
     * Looked up from the hosting activity's ViewModelProvider on every access, so it is the same
     * instance the activity's deal screen uses; it is null when the context is not a
     * FragmentActivity.
     */
    private val stockDealViewModel: StockDealViewModel?
        get() {
            return if (context is FragmentActivity) {
                ViewModelProvider((context as FragmentActivity)).get(
                    StockDealViewModel::class.java
                )
            } else null
        }

    /**
     * Missing keys fall back to Bundle defaults: null strings, 0 ints, false booleans and 0.0
     * doubles. priceBidSizeOk and validity have explicit defaults. Without arguments, every field
     * keeps its initial value, but accountService is still set.
     */
    fun readArguments() {

        accountService =
            RouteTable.instance.getAccountService().navigate().get() as AccountService

        arguments?.let {
            counterId = it.getString("counterId")
            stockName = it.getString("stockName")
            dealType = it.getString("dealType")
            oldDealType = it.getString("oldDealType")
            orderAction = it.getInt("orderAction")
            quantity = it.getString("quantity")
            quantityStep = it.getDouble("quantity_step")
            triggerPrice = it.getString("triggerPrice")
            price = it.getString("price")    //委托价
            priceAmount = it.getString("priceAmount")
            currency = it.getString("currency")
            tradeCurrency = it.getString("trade_currency")
            financingInclude = it.getString("financingInclude")
            holdCanSellNum = it.getDouble("holdCanSellNum")
            tag = it.getInt("tag")
            rth = it.getString("rth")
            // Defaults to true, so a caller that omits the key gets the normal bid-size checks
            // instead of the fixed tip.
            priceBidSizeOk = it.getBoolean("priceBidSizeOk", true)
            validity = it.getInt("validity", 0)
            gtd = it.getString("gtd")
            buyOnePrice = it.getString("buyOnePrice")
            sellOnePrice = it.getString("sellOnePrice")
            lastDone = it.getString("lastDone")
            upLimit = it.getString("upLimit")
            lowLimit = it.getString("lowLimit")
            isLatency = it.getBoolean("isLatency")
            isModify = it.getBoolean("isModify")
            isSupportRth = it.getBoolean("isSupportRth")
            bidSizes = it.getParcelableArrayList<BidSize>("bidSizes")
            priceDiff = it.getString("priceDiff")
            tailingAmount = it.getString("tailing_amount")
            tailingPercent = it.getString("tailing_percent")
            additionOrderType = it.getInt("additionOrderType")
            additionProfitPrice = it.getString("additionProfitPrice")
            additionLossPrice = it.getString("additionLossPrice")
            additionTimeInForce = it.getInt("additionTimeInForce")
            additionExpireTime = it.getString("additionExpireTime")
            operateDirection = it.getString("operateDirection")
            cashCanBuyCount = it.getString("cashCanBuyCount")

            // Several keys differ from their field names (for example "mBuyBackQty" and snake_case
            // keys), so callers must use exactly these strings.
            buyBackQty = it.getString("mBuyBackQty")
            preClose = it.getString("mPreClose")
            profitTakerSubmitPrice = it.getString("profit_taker_submit_price")
            stopLossSubmitPrice = it.getString("stop_loss_submit_price")
            activateOrderType = it.getString("activate_order_type")
            activateRth = it.getString("activate_rth")
            dealInfoBean = it.getParcelable<DealInfoBean>("deal_info_bean")

            //所有参数都作为埋点字段
            extras = HashMap()
            // Copies every key, including those not read above, so tracking receives the whole
            // argument set; for example orderAction 1 is stored as "1".
            for (key in it.keySet()) {
                extras?.put(key, (it.get(key) as Any?).toString())
            }

        }
    }

    /**
     * Shows or hides the trigger and limit rows together, as LIT/MIT orders need both.
     */
    fun setPriceVisible(vis: Boolean) {
        binding.itemTriggerPrice.visibleIf(vis)
        binding.itemLimitPrice.visibleIf(vis)
    }

    /**
     * Shows or hides the tailing type, tailing value and price difference rows as one group.
     */
    fun setTailingVisible(vis: Boolean) {
        binding.itemTailingType.visibleIf(vis)
        binding.itemTailingValue.visibleIf(vis)
        binding.itemPriceDiff.visibleIf(vis)
    }

    /**
     * Only orderAction 1 gets the up color; 2, 5 and any other value fall to the down color.
     */
    private fun applyAccountColors() {
        if (1 == orderAction) {
            binding.itemDirection.setContentColor(accountService.getUpColor())
            binding.tvEstimateAmount.setTextColor(accountService.getUpColor())
            binding.btnConfirm.setBgColor(accountService.getUpColor())

        } else {
            binding.itemDirection.setContentColor(accountService.getDownColor())
            binding.tvEstimateAmount.setTextColor(accountService.getDownColor())
            binding.btnConfirm.setBgColor(accountService.getDownColor())
        }
    }

    private fun bindCapitalAccount() {
        binding.itemCapitalAccount.visible()
        // 资金账户
        val itemAccount = accountService.getAccountDisplayName()
        binding.itemCapitalAccount.setContent(itemAccount)
    }

    /**
     * An option strategy leg replaces the stock name with the leg view; otherwise the display name
     * is built from counterId and stockName.
     */
    private fun updateOptionLeg() {
        // 期权组合单隐藏股票信息
        if (null != dealInfoBean?.optionStrategyLeg) {
            binding.tvStockName.visibility = View.GONE
            binding.optionLegInfo.visibility = View.VISIBLE
            binding.optionLegInfo.setData(dealInfoBean?.optionStrategyLeg)
        } else {
            binding.tvStockName.visibility = View.VISIBLE
            binding.tvStockName.setText(QuoteCenterUtils.getStockDisplayName(counterId, stockName))
            binding.optionLegInfo.visibility = View.GONE
        }
    }

    /**
     * Modify mode wins over direction. Outside it, any orderAction other than 1 gets the sell
     * title and the sell button text.
     */
    private fun updateTitle() {
        if (isModify) {
            binding.tvTitle.setText(AppContextHolder.getContext().getString(R.string.modify_order_detail))
            binding.btnConfirm.setText(AppContextHolder.getContext().getString(R.string.market_confirm_modify))
        } else {
            binding.tvTitle.text =
                if (1 == orderAction) AppContextHolder.getContext()
                    .getString(R.string.buy_order_detail) else AppContextHolder.getContext()
                    .getString(R.string.sell_order_detail)
            binding.btnConfirm.text =
                if (1 == orderAction) String.format(AppContextHolder.getContext()
                    .getString(R.string.market_affirm_buy_sale), AppContextHolder.getContext()
                    .getString(R.string.market_buy_in)) else String.format(
                    AppContextHolder.getContext().getString(R.string.market_affirm_buy_sale),
                    AppContextHolder.getContext().getString(R.string.market_sale_out)
                )
        }
    }

    /**
     * Sets every detail row from the fields. The conditional-order branch may hide itemPrice, but
     * its content is still written afterwards, and it stays hidden. The bid-size tips, validity,
     * notice, quantity, amount, RTH, reminder, addition rows, hint and monitor price follow in
     * that order.
     */
    private fun updateDetails() {
        //Old deal type
        if (!TextUtils.isEmpty(oldDealType) && (!TextUtils.isEmpty(dealType)) && dealType != oldDealType) {
            // The strike-through is added to the existing paint flags with or, so other flags on
            // the text view are kept.
            binding.itemOldDealType.visibility = View.VISIBLE
            binding.itemOldDealType.contentTextView.setTypeface(null, Typeface.NORMAL)
            binding.itemOldDealType.setContentColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.text_color_2
                )
            )
            binding.itemOldDealType.contentTextView.paintFlags =
                binding.itemOldDealType.contentTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.itemOldDealType.setContent(
                AppContextHolder.getContext().getString(
                    DealTypeChecker.getDealTipRes(
                        oldDealType,
                        "$orderAction"
                    )
                )
            )
        } else {
            binding.itemOldDealType.visibility = View.GONE
        }
        //交易方向
        if (1 == orderAction) {
            binding.itemDirection.setContent(AppContextHolder.getContext().getString(R.string.market_buy_in))
        } else if (2 == orderAction || 5 == orderAction) {
            binding.itemDirection.setContent(AppContextHolder.getContext().getString(R.string.market_sale_out))
        }

        // A null dealType is checked as an empty string; conditional orders use the condition-type
        // row instead of the deal-type row.
        if (AdditionVisibilityHelper.isAdditionVisible(dealType ?: "")) { // 条件单
            binding.itemConditionType.visible()
            goneViews(binding.itemDealType)
            binding.itemConditionType.setContent(
                AppContextHolder.getContext().getString(
                    DealTypeChecker.getDealTipRes(
                        dealType,
                        "$orderAction"
                    )
                )
            )
            // LIT and MIT show the trigger and limit rows and hide the plain price row.
            if ("LIT" == dealType || "MIT" == dealType) {
                setPriceVisible(true)
                setTailingVisible(false)
                goneViews(binding.itemPrice)
                binding.itemTriggerPrice.setContent(triggerPrice)
                binding.itemLimitPrice.setContent(AdditionVisibilityHelper.getPriceLimitTip(dealType, price))
            } else if (DealTypeChecker.isTailingDealType(dealType)) {
                setTailingVisible(true)
                setPriceVisible(false)
                goneViews(binding.tvEstimateAmountLabel, binding.tvEstimateAmount, binding.itemPrice)
                // Only orderAction 2 uses the down wording; any other action, including 5, takes
                // the rise wording.
                if (2 == orderAction) {
                    if (!TextUtils.isEmpty(tailingAmount)) {
                        binding.itemTailingType.setContent(AppContextHolder.getContext().getString(R.string.market_down_amount))
                        binding.itemTailingValue.setTitle(
                            AppContextHolder.getContext()
                                .getString(R.string.market_follow_tailing_down_amount)
                        )
                    } else if (!TextUtils.isEmpty(tailingPercent)) {
                        binding.itemTailingType.setContent(AppContextHolder.getContext().getString(R.string.market_down_ratio))
                        binding.itemTailingValue.setTitle(
                            AppContextHolder.getContext()
                                .getString(R.string.market_follow_tailing_down_ratio)
                        )
                    }
                } else {
                    if (!TextUtils.isEmpty(tailingAmount)) {
                        binding.itemTailingType.setContent(AppContextHolder.getContext().getString(R.string.market_rise_amount))
                        binding.itemTailingValue.setTitle(
                            AppContextHolder.getContext().getString(R.string.market_follow_tailing_rise_amount)
                        )
                    } else if (!TextUtils.isEmpty(tailingPercent)) {
                        binding.itemTailingType.setContent(AppContextHolder.getContext().getString(R.string.market_rise_ratio))
                        binding.itemTailingValue.setTitle(
                            AppContextHolder.getContext().getString(R.string.market_follow_tailing_rise_ratio)
                        )
                    }
                }

                // An amount wins over a percentage; a percentage gets a sign appended, so "5" is
                // shown as "5%".
                if (!TextUtils.isEmpty(tailingAmount)) {
                    binding.itemTailingValue.setContent(tailingAmount)
                } else if (!TextUtils.isEmpty(tailingPercent)) {
                    binding.itemTailingValue.setContent(tailingPercent + "%")
                }
                binding.itemPriceDiff.setContent(
                    AdditionVisibilityHelper.getLimitDepthTip(
                        priceDiff,
                        dealInfoBean?.limit_depth_level,
                        orderAction
                    )
                )
            } else {
                // Any other conditional type hides both the price and the tailing groups.
                setPriceVisible(false)
                setTailingVisible(false)
            }
        } else {
            // A non-conditional order only sets the plain deal-type row.
            binding.itemDealType.setContent(
                AppContextHolder.getContext().getString(DealTypeChecker.getDealTypeRes(dealType))
            )
        }

        // 价格
        binding.itemPrice.setContent(AdditionVisibilityHelper.getPriceLimitTip(dealType, price))

        // With priceBidSizeOk false, the fixed tip is used. Otherwise an error tip beats a
        // warning, and a warning is dropped entirely for special deal types.
        if (!priceBidSizeOk) {
            binding.itemPrice.setTip(AppContextHolder.getContext().getString(R.string.market_bid_size_tip2))
        } else {
            val errorTip = BidSizeChecker.getBidSizeErrorTip(
                counterId, orderAction, buyOnePrice, sellOnePrice, lastDone, price, bidSizes,
                upLimit,
                lowLimit, isLatency, dealType
            )
            val warnTip = BidSizeChecker.getBidSizeWarnTip(
                counterId, bidSizes, orderAction, buyOnePrice, sellOnePrice,
                lastDone, price, dealType
            )
            if (!TextUtils.isEmpty(errorTip)) {
                binding.itemPrice.setTip(errorTip)
            } else if (!TextUtils.isEmpty(warnTip)) {
                if (!DealTypeChecker.isSpecialDealType(dealType)) {
                    binding.itemPrice.setTip(warnTip)
                }
            }
        }
        // Only SLO shows the separate trigger-price row.
        if (dealType.equals("SLO", ignoreCase = true)) {
            binding.itemSloTriggerPrice.setVisibility(View.VISIBLE)
            binding.itemSloTriggerPrice.setContent(triggerPrice + "")
        } else {
            binding.itemSloTriggerPrice.setVisibility(View.GONE)
        }
        val validityText = BidSizeCalculator.getValidityText(validity, counterId, gtd)
        binding.itemValidity.setContent(validityText)
        // The notice is skipped when a buy-back quantity above zero is present.
        if (NumberUtils.toBigDecimal(buyBackQty).compareTo(BigDecimal.ZERO) <= 0) {

            // getCashMaxQty prefers the DealInfoBean limit for this dealType and falls back to
            // cashCanBuyCount.
            if (!TextUtils.isEmpty(getCashMaxQty())) {
                // Falls back to the raw currency code when CurrencyManager has no display name for
                // it.
                var currencyName = CurrencyManager.getInstance().getCurrencyName(tradeCurrency)
                if (StringUtils.isEmpty(currencyName)) {
                    currencyName = tradeCurrency
                }
                // Option mode is treated as false when no view model can be found.
                val viewModel = stockDealViewModel
                val text = BidSizeChecker.getEstimatedQtyText(
                    viewModel != null && viewModel.isOptionMode(), orderAction, quantity, getCashMaxQty(),
                    currencyName
                )
                // An empty text leaves the notice view untouched.
                if (!StringUtils.isEmpty(text)) {
                    binding.noticeView.showNotice(text)
                    binding.noticeView.setVisibility(View.VISIBLE)
                }
            }
        }

        // Runs after the price and validity rows; updateAmount overwrites both amount views.
        updateQuantity()
        updateAmount()
        //按金额下单
        if (dealInfoBean != null && dealInfoBean!!.isInputAmount) {
            AmountInputHelper.applyInputStyle(binding.layoutAmount)
        }


        // Only ever turned visible here; it is never hidden again by this method.
        if (QuoteCenterUtils.needConvertAmount(counterId, currency, tradeCurrency)) {
            binding.tvAmountConvertTip.setVisibility(View.VISIBLE)
        }

        binding.itemDirection.setTagVisible(if (3 == tag) View.VISIBLE else View.GONE)
        val specialType = DealTypeChecker.isSpecialDealType(dealType)
        // Needs a non-HK tenant, a deal type that is not special, a US stock, RTH support and no
        // option strategy leg.
        if (!TenantManager.getInstance().isHk() && !specialType && QuoteCenterUtils.isUsStock(counterId) && isSupportRth && dealInfoBean?.optionStrategyLeg == null) {
            binding.itemRth.setVisibility(View.VISIBLE)
            binding.itemRth.setContent(BidSizeCalculator.getRthTip(rth))
        } else {
            binding.itemRth.setVisibility(View.GONE)
        }

        // This visibility is checked again on confirm to decide whether the reminder choice is
        // saved.
        if (IntradaySettingManager.isReminderEnabled()) {
            binding.layoutNoReminder.visibility = View.VISIBLE
        } else {
            binding.layoutNoReminder.visibility = View.GONE
        }

        // The existing type comment applies: both price rows are hidden first, then 1 or 3 shows
        // profit and 2 or 3 shows loss, so 3 shows both.
        if (additionOrderType != 0) {// 显示附加单内容
            binding.itemAdditionValidity.visible()
            goneViews(binding.itemProfitPrice, binding.itemLossPrice)
            if (3 == additionOrderType || 1 == additionOrderType) {
                binding.itemProfitPrice.visibility = View.VISIBLE
                // A null price leaves the row visible without new content.
                additionProfitPrice?.let {
                    binding.itemProfitPrice.setContent(it)
                }
            }
            if (3 == additionOrderType || 2 == additionOrderType) {
                binding.itemLossPrice.visibility = View.VISIBLE
                additionLossPrice?.let {
                    binding.itemLossPrice.setContent(it)
                }
            }
            // Uses the same validity formatter as the main order, with the addition order's own
            // time-in-force and expiry.
            binding.itemAdditionValidity.setContent(
                BidSizeCalculator.getValidityText(
                    additionTimeInForce, counterId,
                    additionExpireTime
                )
            )
            //分别获取预设止盈执行价和预设止损执行价

            if (!TextUtils.isEmpty(profitTakerSubmitPrice)) {
                binding.itemProfitSubmitPrice.visible()
                binding.itemProfitSubmitPrice.setContent(profitTakerSubmitPrice!!)
            } else {
                goneViews(binding.itemProfitSubmitPrice)
            }
            if (!TextUtils.isEmpty(stopLossSubmitPrice)) {
                binding.itemLossSubmitPrice.visible()
                binding.itemLossSubmitPrice.setContent(stopLossSubmitPrice!!)
            } else {
                goneViews(binding.itemLossSubmitPrice)
            }

            // Shown only when an activation type is given, with its text resource looked up by
            // AdditionVisibilityHelper.
            if (!TextUtils.isEmpty(activateOrderType)) {
                binding.itemActivateType.visible()
                binding.itemActivateType.setContent(
                    getString(AdditionVisibilityHelper.getActivateTypeRes(activateOrderType))
                )
            } else {
                goneViews(binding.itemActivateType)
            }

            if (!TextUtils.isEmpty(activateRth)) {
                binding.itemActivateRth.visible()
                binding.itemActivateRth.setContent(BidSizeCalculator.getRthTip(activateRth))
            } else {
                goneViews(binding.itemActivateRth)
            }
        } else {
            // Without an addition order, only the profit, loss and addition validity rows are
            // hidden here.
            goneViews(binding.itemProfitPrice, binding.itemLossPrice, binding.itemAdditionValidity)
        }

        updateHint()

        // Needs both a non-empty monitor price and a deal type that BidSizeCalculator accepts.
        if (!TextUtils.isEmpty(dealInfoBean?.monitorPrice) && BidSizeCalculator.isMonitorSupported(
                dealType
            )
        ) {
            binding.itemMonitorPrice.visibility = View.VISIBLE
            binding.itemMonitorPrice.setContent(dealInfoBean?.monitorPrice)
        } else {
            binding.itemMonitorPrice.visibility = View.GONE
        }
    }

    /**
     * The hint row is shown only when the helper returns text; an empty tip leaves the row as it
     * was.
     */
    private fun updateHint() {
        val tip =
            AdditionVisibilityHelper.getAdditionRuleTip(
                dealType,
                counterId,
                orderAction,
                lastDone,
                triggerPrice,
                tailingAmount,
                tailingPercent,
                tradeCurrency
            )
        if (!TextUtils.isEmpty(tip)) {
            binding.itemHint.setContent(tip)
            binding.itemHint.visibleIf(true)
        }
    }


    /**
     * Option quantities are wrapped in the option unit string; other quantities are formatted as
     * they are.
     */
    private fun updateQuantity() {
        if (QuoteCenterUtils.isOption(counterId)) {  //期权单位
            binding.itemQuantity.setContent(
                AppContextHolder.getContext().getString(
                    R.string.market_option_unit,
                    HoldingUnitsFormatter.format(quantity)
                )
            )
        } else {
            binding.itemQuantity.setContent(HoldingUnitsFormatter.format(quantity))
        }

        // The odd-lot tip is set first, so when the holding check also fires, its tip is applied
        // last.
        if (BidSizeChecker.needShowOddQty(quantity, dealType, quantityStep)) {
            binding.itemQuantity.setTip(AppContextHolder.getContext().getString(R.string.market_need_show_odd_qty))
        }

        // Lists actions 2 and 5, but isInsufficientHolding returns false for anything but 2, so
        // only action 2 can get this tip.
        if ((2 == orderAction || 5 == orderAction) && isInsufficientHolding()) {
            binding.itemQuantity.setTip(AppContextHolder.getContext().getString(R.string.market_hold_insufficient))
        }

        // Ordering by amount means the quantity is derived, so the title switches to the
        // estimated-quantity text.
        if (dealInfoBean != null && dealInfoBean!!.isInputAmount) {
            binding.itemQuantity.setTitle(R.string.trade_est_qty)
        } else {
            binding.itemQuantity.setTitle(R.string.market_quantity)
        }
    }

    /**
     * Only orderAction 2 is checked. For short-sellable stocks, it needs a positive holding below
     * the quantity: holding 0 with quantity 100 gives false, while holding 50 with quantity 100
     * gives true. For other instruments, options never count, and holding 0 with quantity 100
     * gives true.
     */
    private fun isInsufficientHolding(): Boolean {
        return if (2 != orderAction) false else if (TradeRules.canShortSell(
                counterId
            )
        ) holdCanSellNum > 0 &&
                NumberUtils.toDouble(quantity) > holdCanSellNum
        else (!QuoteCenterUtils.isOption(counterId)
                && NumberUtils.toDouble(quantity) > holdCanSellNum)
    }

    /**
     * Ordering by amount with a submitted price uses that price under the amount label; otherwise
     * priceAmount is used under the estimate label. When conversion is needed, the value becomes
     * priceAmount × 100 in either case, for example 12.5 gives 1250. The result is prefixed with
     * tradeCurrency and a space.
     */
    private fun updateAmount() {
        var amount: String?
        var operationNetAmount: String? = null
        if (null != dealInfoBean && dealInfoBean!!.isInputAmount && dealInfoBean!!.submitted_price != null) {
            operationNetAmount = dealInfoBean!!.submitted_price
            binding.tvEstimateAmountLabel.setText(R.string.market_amount)
        } else {
            operationNetAmount = priceAmount
            binding.tvEstimateAmountLabel.setText(R.string.market_fund_estimate_money)
        }
        var price = operationNetAmount
        if (QuoteCenterUtils.needConvertAmount(counterId, currency, tradeCurrency)) {
            price = "${DecimalMath.multiply(priceAmount, "100")}"
        }
        amount = String.format(
            "%s %s",
            tradeCurrency,
            HoldingUnitsFormatter.format(price)
        )
        binding.tvEstimateAmount.text = amount
        binding.itemTotalAmount.setContent(amount)

    }

    /**
     * A non-empty limit from the DealInfoBean for this dealType wins; an empty or null one falls
     * back to cashCanBuyCount.
     */
    fun getCashMaxQty(): String? {
        val maxQty: String? = dealInfoBean?.buyLimit?.getCashMaxQty(dealType)
        return if (!TextUtils.isEmpty(maxQty)) {
            maxQty
        } else cashCanBuyCount
    }

    /**
     * Returns without changing either layout when the context is not a FragmentActivity. In option
     * mode it shows maximum profit (up color), break-even and maximum loss (down color), and marks
     * the total as income or payment.
     */
    fun updateProfitLoss() {
        if (context !is FragmentActivity) return
        val viewModel = stockDealViewModel ?: run {
            binding.layoutNormal.setVisibility(View.VISIBLE)
            binding.layoutOptionProfitLoss.setVisibility(View.GONE)
            return
        }
        if (viewModel.isOptionMode()) {
            binding.layoutOptionProfitLoss.setVisibility(View.VISIBLE)
            binding.layoutNormal.setVisibility(View.GONE)
            binding.itemMaxProfit.contentTextView.setTextColor(
                accountService.getUpColor()
            )
            binding.itemMaxLoss.contentTextView.setTextColor(
                accountService.getDownColor()
            )

            binding.itemMaxProfit.setContent(viewModel.getOptionProfitLoss()?.value?.showMaxProfitStr)
            binding.itemBreakEven.setContent(viewModel.getOptionProfitLoss()?.value?.profitLossPointPointPart)
            binding.itemMaxLoss.setContent(viewModel.getOptionProfitLoss()?.value?.showMaxLossStr)
            val legSelected = viewModel.getSelectedLeg()
            // A selected leg decides income by itself; without one, only orderAction 2 counts as
            // income, so 5 counts as payment.
            val isIncome = if (legSelected != null) {
                legSelected.getIncomeable()
            } else orderAction == 2
            binding.itemTotalAmount.setTagVisible(View.VISIBLE)
            ConvertUtil.setTagStyle(binding.itemTotalAmount.getTagView(), isIncome, viewModel.getDealInfoBean().orderAction)
            binding.itemTotalAmount.setTitle(if (isIncome) R.string.estimate_option_total_amount_income else R.string.estimate_option_total_amount_pay)
        } else {
            binding.layoutNormal.setVisibility(View.VISIBLE)
            binding.layoutOptionProfitLoss.setVisibility(View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must run before onActivityCreated, since every binder there writes to this binding.
        binding = MarketDialogOrderCheckBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * The binders run in this order because readArguments fills the fields they all read. Any
     * exception is printed and the remaining steps are skipped, which leaves the dialog partly
     * filled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Hides the price and tailing groups up front; updateDetails shows them again only for
            // the deal types that need them.
            setPriceVisible(false)
            setTailingVisible(false)
            readArguments()
            applyAccountColors()
            updateTitle()
            bindCapitalAccount()
            updateOptionLeg()
            updateDetails()
            bindClickListeners()
            updateValidityTip()
            updateProfitLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindClickListeners() {
        // Cancel dismisses and sends event "70002" for buys or "70004" for any other action, each
        // with value 1 and no extras.
        binding.btnCancel.setOnClickListener {
            dismiss()
            if (1 == orderAction) {
                LbTrackerManager.trackClick("70002", 1, counterId)
            } else {
                LbTrackerManager.trackClick("70004", 1, counterId)
            }
        }

        binding.btnConfirm.setOnClickListener {
            // Saves the inverse of the checkbox, and only when the reminder row is visible; a
            // hidden row leaves the setting unchanged.
            if (binding.layoutNoReminder.visibility == View.VISIBLE) accountService.setTradeDoubleCheck(!binding.cbNoReminder.isChecked)
            // The sheet is dismissed first, so the warning dialog is attached to the activity's
            // fragment manager instead of this fragment.
            dismiss()
            // Uses the same holding check as the quantity tip, so only sell orders with action 2
            // can reach the warning.
            if (isInsufficientHolding()) {
                val dialog = CommonDialog.newInstance(
                    R.string.market_set_notice,
                    R.string.market_sell_position_insufficient_tip, false
                )
                dialog.setRightBtn(
                    R.string.comm_continue
                ) {
                    //继续下单
                    trackAndDismiss()
                    dialog.dismiss()
                }
                // Cancel in the warning only dismisses it, so the listener is not called.
                dialog.setDismissLeftBtn(R.string.comm_cancel)
                dialog.setButtonStyle(1)
                dialog.show(requireActivity().supportFragmentManager)
            } else {
                trackAndDismiss()
            }
        }

        // Tapping anywhere on the row toggles the checkbox.
        binding.layoutNoReminder.setOnClickListener {
            binding.cbNoReminder.isChecked = !binding.cbNoReminder.isChecked
        }
    }

    /**
     * Runs only after confirmation. It calls the listener, clears the pending reminder, then
     * tracks with all extras: "70022" with value 3 when modifying, otherwise "70002" for buys or
     * "70004" with value 2.
     */
    private fun trackAndDismiss() {
        listener?.onConfirm()
        IntradaySettingManager.setReminderPending(false)
        if (isModify) {
            LbTrackerManager.trackClick("70022", 3, counterId, extras)
        } else if (1 == orderAction) {
            LbTrackerManager.trackClick("70002", 2, counterId, extras)
        } else {
            LbTrackerManager.trackClick("70004", 2, counterId, extras)
        }
    }

    /**
     * Keeps only the latest listener; calling this again replaces the previous one.
     */
    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    /**
     * Called once per confirmation from trackAndDismiss, after the sheet has already been
     * dismissed.
     */
    interface OnConfirmListener {
        fun onConfirm()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): OrderCheckDialog {
            // The Bundle is stored as the fragment's arguments, which readArguments reads later in
            // onActivityCreated.
            val orderCheckPageDialog = OrderCheckDialog()
            orderCheckPageDialog.arguments = bundle
            return orderCheckPageDialog
        }
    }
}
