/*
 * A horizontal price editor for one order in quick-modify mode. Minus and plus buttons step the
 * price with TradeRules, and an EditText takes a typed price through a bound
 * QuickPriceKeyBoardUtils. setQuickModifyData loads an OrderCompose, decides whether the buttons
 * are visible and enabled, and syncs the shown price. Each price change goes to
 * dataCallBack.updatePrice and is read back through targetPrice before it is formatted into the
 * field. Submissions pass through a 300 ms debounce into BidSizeCalculator.modifyOrder, and
 * QuickModifyResultCallback clears requestInFlight, which setQuickModifyData checks before it
 * overwrites the price.
 */
package com.melritec.mdtrade.widget.quick

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdmarket.export.util.MarketClickTracker
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.common.kotlin.extends_.toDoubleOrDefault
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.common.utils.EditTextUtils
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.keyboard.QuickPriceKeyBoardUtils
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.trade.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatLinearLayout

open class OrderQuickPriceMinusPlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SkinCompatLinearLayout(context, attrs, defStyleAttr) {

    /**
     * One pending submission. price is the field text captured when submitModify ran, and isEdit
     * is true from onPriceEditDone and false from a button step.
     */
    inner class QuickModifyRequest(
        var order: OrderCompose,
        var price: String,
        var isEdit: Boolean,
    )

    /**
     * Resolved once when the view is built and passed to DealInfoBean.getCountAfterPoint when the
     * watcher limits decimal places.
     */
    private val tradeService =
        RouteTable.instance.getMarketTradeService().navigate().get() as TradeService
    /**
     * Set only by setQuickModifyData. The click handlers, onPriceEditDone, reloadQuickModifyData
     * and refreshQuickModify all return early while it is null.
     */
    private var order: OrderCompose? = null
    var dataCallBack: QuickDataCallback? = null

    /**
     * Set when the debounced request is sent and cleared in the posted result callback. While it
     * is true, orders with exec_type 4 or 13 keep their shown price in setQuickModifyData.
     */
    private var requestInFlight = false
    private var orderCanModify = false
    var keyboardUtil: QuickPriceKeyBoardUtils? = null
    /**
     * Upper bound the price watcher clamps typed values to.
     */
    protected val MAX_VALUE_PRICE = 9999999.9999
    private val ivPriceMinus by lazyFindView<ImageView>(R.id.iv_price_minus)
    private val ivPricePlus by lazyFindView<ImageView>( R.id.iv_price_plus)
    val tvPrice by lazyFindView<EditText>( R.id.tv_price)
    /**
     * Receives the visibility decision on every setQuickModifyData call.
     */
    var showQuickModifyCallBack: (showKeyBoard: Boolean) -> Unit = {}

    /**
     * Read in init, so an override runs before the subclass's own properties are initialised and
     * must not depend on them.
     */
    protected open val layoutId: Int
        get() = R.layout.trade_layout_order_quick_price_minus_plus

    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        ivPriceMinus.setOnClickListener { onMinusClick() }
        ivPricePlus.setOnClickListener { onPlusClick() }

        // The watcher is attached once for the view's lifetime, and resetFocus keeps the field
        // from taking focus when the view is created.
        bindPriceWatcher()
        resetFocus()
    }

    val bidSizeList: List<BidSize>?
        get() = order?.order?.bid_size_list

    /**
     * A non-empty counterId from the callback wins. An empty or null one falls back to the order's
     * counterId.
     */
    val counterId: String?
        get() = dataCallBack?.counterId?.takeIf { it.isNotEmpty() } ?: order?.counterId

    /**
     * The price currently held by the callback. It is 0.0 when no callback is set, and
     * setQuickModifyData treats 0.0 as having no price yet.
     */
    val targetPrice: Double
        get() = dataCallBack?.targetPrice ?: 0.0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinds this view from the keyboard helper when it leaves the window.
        keyboardUtil?.unbind(this)
    }

    private fun onMinusClick() {
        val isKeyboardVisible = isKeyboardVisible()
        val compose = order ?: return
        // While the keyboard is showing for this order, the step starts from the typed text.
        // Otherwise it starts from the callback's price.
        val basePrice = if (isKeyboardVisible) {
            tvPrice.text.toString().toDoubleOrDefault()
        } else {
            targetPrice
        }
        // The local name hides the targetPrice property. TradeRules.floorPrice derives the lower
        // price from the base, counter and bid-size list.
        val targetPrice = TradeRules.floorPrice(
            basePrice,
            counterId,
            bidSizeList,
            true
        )
        applyPrice(compose, targetPrice)
        // While typing, a step only updates the field. The submission waits for onPriceEditDone.
        if (isKeyboardVisible) {
            return
        }
        // Without the keyboard, a step is queued for submission at once, logged, and the keyboard
        // is hidden.
        submitModify(compose, false)
        MarketClickTracker.trackClick(
            "快捷改单",
            "降低价格",
            compose.counterId,
            compose.order?.name
        )
        keyboardUtil?.hide()
    }

    private fun onPlusClick() {
        val isKeyboardVisible = isKeyboardVisible()
        val compose = order ?: return
        val basePrice = if (isKeyboardVisible) {
            tvPrice.text.toString().toDoubleOrDefault()
        } else {
            targetPrice
        }
        // Mirror of onMinusClick, with ceilPrice giving the higher price.
        val targetPrice = TradeRules.ceilPrice(
            basePrice,
            counterId,
            bidSizeList,
            true
        )
        applyPrice(compose, targetPrice)
        if (isKeyboardVisible) {
            return
        }
        submitModify(compose, false)
        MarketClickTracker.trackClick(
            "快捷改单",
            "增加价格",
            compose.counterId,
            compose.order?.name
        )
        keyboardUtil?.hide()
    }

    /**
     * The order argument is not read. The field shows the callback's price after the update,
     * formatted for the counter's bid sizes, and that is 0.0 when dataCallBack is null.
     */
    fun applyPrice(order: OrderCompose?, targetPrice: Double) {
        dataCallBack?.updatePrice(targetPrice)
        setPrice(TradeRules.formatPriceValue(this.targetPrice, counterId, bidSizeList))
    }

    /**
     * Leg orders are written through ConvertUtil.setLegPrice. Others are written through
     * EditTextUtils.setText.
     */
    fun setPrice(price: String?) {
        if (order?.isLeg == true) {
            ConvertUtil.setLegPrice(price, tvPrice)
        } else {
            EditTextUtils.setText(tvPrice, price)
        }
    }

    fun setQuickModifyData(item: OrderCompose) {
        order = item
        val rule = AdditionVisibilityHelper.visibilityRule
        val showQuickModify = rule.isVisible(item)
        setButtonsVisible(showQuickModify)
        orderCanModify = rule.isModifiable(item)
        updateButtonState(orderCanModify)
        // The field is editable only when quick modify is shown and the rule also allows
        // modification.
        tvPrice.isEnabled = showQuickModify && orderCanModify
        showQuickModifyCallBack.invoke(showQuickModify)

        if (showQuickModify) {
            keyboardUtil?.bind(item, this)
            // Syncs from the order's price unless the callback already holds a non-zero price and
            // either the user is editing or a request for exec_type 4 or 13 is in flight. For
            // example, with targetPrice 10.5 and isEditing true, the order price is not pushed.
            // With targetPrice 0.0 it always is.
            val shouldSyncPrice = !(targetPrice != 0.0 &&
                    (dataCallBack?.isEditing() == true ||
                            (requestInFlight &&
                                    (item.order?.exec_type == 4 || item.order?.exec_type == 13))))
            if (shouldSyncPrice) {
                dataCallBack?.updatePrice(item.price.toDoubleOrDefault())
            }
            // With no bid-size list, the raw order price is shown with trailing zeros stripped, so
            // "12.500" becomes "12.5". Otherwise the callback's price is formatted.
            setPrice(
                if (CollectionUtils2.isEmpty(bidSizeList)) {
                    item.price.toBigDecimalSafely().stripTrailingZeros().toPlainString()
                } else {
                    TradeRules.formatPriceValue(
                        targetPrice,
                        counterId,
                        bidSizeList
                    )
                }
            )
        } else {
            // When hidden, the keyboard is unbound and the field shows the rule's own text for the
            // order.
            keyboardUtil?.unbind(this)
            setPrice(rule.getPriceText(context, item))
        }

        // Status decides the text colour: text_color_1 for active statuses and text_color_3
        // otherwise.
        if (rule.isActiveStatus(item.status)) {
            tvPrice.setTextColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.text_color_1
                )
            )
        } else {
            tvPrice.setTextColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.text_color_3
                )
            )
        }
    }

    fun onPriceEditDone() {
        val compose = order ?: return
        // An empty field is not submitted. The display is rebuilt from the stored order instead.
        if (!TextUtils.isEmpty(tvPrice.text.toString())) {
            applyPrice(
                compose,
                NumberUtils.parseDouble(tvPrice.text.toString())
            )
            submitModify(compose, true)
        } else {
            reloadQuickModifyData()
        }
    }

    fun reloadQuickModifyData() {
        val compose = order ?: return
        setQuickModifyData(compose)
    }

    private fun bindPriceWatcher() {
        tvPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each setText below runs this watcher again with the corrected text, so every branch
            // must leave text that does not trigger it forever. The comparison at the decimal
            // branch serves that purpose.
            override fun afterTextChanged(s: Editable?) {
                val price = NumberUtils.parseDouble(s.toString())
                // A leading "." clears the field.
                if (s.toString().startsWith(".")) {
                    tvPrice.setText("")
                    return
                }
                // Drops a leading zero from values of 1 or more, so "012" becomes "12".
                if (price >= 1 && s.toString().startsWith("0")) {
                    val substring = s.toString().substring(1)
                    tvPrice.setText(substring)
                    tvPrice.setSelection(tvPrice.length())
                }
                // Drops a leading zero from whole-number zeros, so "00" becomes "0". "0.5" is kept
                // because it contains a dot.
                if (price == 0.0 && s.toString().startsWith("0") && s.toString().length > 1 && !s.toString().contains(".")) {
                    val substring = s.toString().substring(1)
                    tvPrice.setText(substring)
                    tvPrice.setSelection(tvPrice.length())
                }
                // The number of decimals allowed for this counter and price.
                val countAfterPoint =
                    DealInfoBean.getCountAfterPoint(
                        counterId,
                        price,
                        tradeService,
                        bidSizeList
                    )
                // For example, with 2 allowed decimals, "1.234" gives 5 - 1 - 1 = 3 digits after
                // the point. That is more than 2, so the text is reformatted to 2 decimals.
                if (s.toString().contains(".") && s.toString().length - s.toString()
                        .indexOf(".") - 1 > countAfterPoint
                ) {
                    val formatStr =
                        QuoteCenterUtils.formatWithDecimals(s.toString(), countAfterPoint)
                    if (formatStr != s.toString()){
                        tvPrice.setText(formatStr)
                        tvPrice.setSelection(tvPrice.length())
                    }
                }
                // maxPrice clamps to the range 0 to MAX_VALUE_PRICE, but the text is replaced only
                // above the cap. For example, "12345678" is rewritten from 9999999.9999 with the
                // allowed decimals.
                var maxPrice = if (price < 0) 0.0 else price
                maxPrice = if (maxPrice > MAX_VALUE_PRICE) MAX_VALUE_PRICE else maxPrice
                if (price > MAX_VALUE_PRICE) {
                    tvPrice.setText(
                        QuoteCenterUtils.formatWithDecimals(maxPrice.toString(), countAfterPoint)
                    )
                    tvPrice.setSelection(tvPrice.length())
                }
            }

        })
    }

    private fun isKeyboardVisible(): Boolean {
        return keyboardUtil?.isVisibleFor(order) == true
    }

    /**
     * Result handler for modifyOrder. All work is posted with ThreadUtils.post rather than run in
     * place.
     */
    private inner class QuickModifyResultCallback : Function4<Boolean, Order?, String?, Int?, Unit> {
        override fun invoke(
            success: Boolean,
            order: Order?,
            message: String?,
            errorCode: Int?
        ) {
            // The request has finished, so exec_type 4 or 13 no longer blocks the sync in
            // setQuickModifyData.
            // UI updates are posted instead of running inside the result callback.
            ThreadUtils.post {
                requestInFlight = false
                dataCallBack?.setLoading(false)
                if (success) {
                    // On success, only the buttons are re-enabled, and the shown price stays as
                    // submitted.
                    updateButtonState(true)
                } else if (errorCode == -1) {
                    // On errorCode -1, the buttons are re-enabled and the price is reset from the
                    // order.
                    updateButtonState(true)
                    refreshQuickModify()
                } else {
                    // Other failures first refresh wealth data. This object overrides only
                    // onError, where the buttons are re-enabled and the price is resynced.
                    OrderManager.getInstance().refreshWealthData(
                        false,
                        object : OrderService.RefreshDataCallback {
                            override fun onError(code: Int?, msg: String?) {
                                super.onError(code, msg)
                                updateButtonState(true)
                                refreshQuickModify()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun submitModify(item: OrderCompose, isEdit: Boolean) {
        val priceString = tvPrice.text.toString()
        // An empty field sends nothing and leaves the loading state untouched.
        if (TextUtils.isEmpty(priceString)) {
            return
        }
        dataCallBack?.setLoading(true)
        debouncedModify(
            QuickModifyRequest(
                order = item,
                price = priceString,
                isEdit = isEdit
            )
        )
    }

    /**
     * Runs on the main dispatcher after the 300 ms wait. It disables the buttons and sets
     * requestInFlight before sending, and QuickModifyResultCallback undoes both.
     */
    private val debouncedModify = CoroutineUtils.debounce<QuickModifyRequest>(
        waitMs = 300,
        scope = CoroutineScope(Dispatchers.Main)
    ) { request ->
        val order = request.order
        val price = request.price
        updateButtonState(false)
        requestInFlight = true
        // The view's context is cast to FragmentActivity, so the view must be hosted in one. The
        // order's own quantity is resent unchanged.
        BidSizeCalculator.modifyOrder(
            order,
            price,
            order.quantity.toString(),
            context as FragmentActivity,
            QuickModifyResultCallback()
        )
    }

    /**
     * Overwrites the callback's price with the order's price first, so the rebuild shows the
     * order's price even while isEditing would block the sync.
     */
    private fun refreshQuickModify() {
        val compose = order ?: return
        dataCallBack?.updatePrice(compose.price.toDoubleOrDefault())
        setQuickModifyData(compose)
    }

    private fun setButtonsVisible(showQuickModify: Boolean) {
        val visibility = if (showQuickModify) View.VISIBLE else View.GONE
        ivPriceMinus.visibility = visibility
        ivPricePlus.visibility = visibility
    }

    /**
     * The parameter hides the orderCanModify field and changes only the buttons' enabled state and
     * drawables, not the field.
     */
    private fun updateButtonState(orderCanModify: Boolean) {
        ivPricePlus.isEnabled = orderCanModify
        ivPriceMinus.isEnabled = orderCanModify
        if (orderCanModify) {
            ivPriceMinus.setImageResource(R.mipmap.market_icon_deal_minus3)
            ivPricePlus.setImageResource(R.mipmap.market_icon_deal_plus3)
            ivPriceMinus.setBackgroundResource(R.drawable.common_sp_tag_color_r12)
            ivPricePlus.setBackgroundResource(R.drawable.common_sp_tag_color_r12)
        } else {
            ivPriceMinus.setImageResource(R.mipmap.market_icon_deal_minus_disable3)
            ivPricePlus.setImageResource(R.mipmap.market_icon_deal_plus_disable3)
            ivPriceMinus.setBackgroundResource(R.drawable.common_sp_line_color_r12)
            ivPricePlus.setBackgroundResource(R.drawable.common_sp_line_color_r12)
        }
    }

    /**
     * Makes the container focusable without touch-mode focus and clears the field's focus.
     */
    fun resetFocus() {
        isFocusable = true
        isFocusableInTouchMode = false
        tvPrice.clearFocus()
    }
}
