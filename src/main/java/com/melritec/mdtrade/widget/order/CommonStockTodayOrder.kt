/*
 * Renders one order row (a plain order, an option leg or an attached order) with its status icon,
 * buy/sell action, optional counter name, executed/total quantity and an inline quick price-modify
 * control. The host sets line style, shortcut manager and counter-name mode through the setters,
 * then calls bindOrder for each row. bindOrder stores the item, which the click handler and
 * needsCounterLineFor read later. A click either toggles the shortcut bar through the shared
 * shortcut manager or routes to the order detail screen.
 */
package com.melritec.mdtrade.widget.order

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.mdtrade.keyboard.QuickPriceKeyBoardUtils
import com.melritec.mdtrade.manager.OrderShortcutManager
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.widget.quick.OrderQuickPriceMinusPlusView
import com.melritec.mdtrade.widget.quick.QuickPriceCallback
import com.melritec.trade.R
import skin.support.content.res.SkinCompatResources
import unnamed.gone
import unnamed.visible
import unnamed.visibleOrGone
import skinview.SkinViewUtils
import counter.LegCounterNames
import appcontext.AppContextHolder

class CommonStockTodayOrder constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Filled from the account service's up color and used for the action text when action is 1.
     * highlightTextColor takes the down color for every other action.
     */
    private var defaultTextColor: Int = 0
    private var showCounterName: Boolean = false
    private var highlightTextColor: Int = 0
    /**
     * A negative value hides lineView in bindOrder. Any value of 0 or more shows it and is applied
     * as its style.
     */
    private var lineStyle: Int = -1
    private var shortcutManager: OrderShortcutManager? = null
    var keyBoardUtils: QuickPriceKeyBoardUtils? = null
    /**
     * Last order passed to bindOrder. While it is null, a click only hides the keyboard.
     */
    private var item: OrderCompose? = null
    /**
     * Both maps are public and are handed to every new QuickPriceCallback, so quick-modify state
     * is shared with whoever owns them rather than kept per row.
     */
    var priceHolder: HashMap<String, Double> = HashMap()
    var modifyOrderingHolder: HashMap<String, Boolean> = HashMap()
    var accountService: AccountService
    private val ivOrderStatus: ImageView by bindView(R.id.iv_order_status)
    private val viewCounterLine: View by bindView(R.id.view_counter_line)
    private val tvCounterName: TextView by bindView(R.id.tv_counter_name)
    private val tvAction: TextView by bindView(R.id.tv_action)
    private val tvDealQty: TextView by bindView(R.id.tv_deal_qty)
    private val llAction: LinearLayout by bindView(R.id.ll_action)
    private val lineView: LeftAdditionOrderLineView by bindView(R.id.line_view)
    val quickPriceMinusPlusView: OrderQuickPriceMinusPlusView by bindView(R.id.quick_minus_plus_view)

    init {
        accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
        View.inflate(context, R.layout.market_item_stock_order, this)
        val service = RouteTable.instance.getAccountService().navigate().get() as AccountService
        // Colors are read once at construction, so a later change in the service's up/down colors
        // reaches this row only when it is recreated.
        defaultTextColor = service.getUpColor()
        highlightTextColor = service.getDownColor()
        SkinViewUtils.applyTextStyle(tvCounterName)
        setOnClickListener { view ->
            keyBoardUtils?.hide()
            item?.run {
                // Orders that allow quick operation get the inline shortcut bar. The rest open the
                // detail route using the order's id, channel, org, aaid and attach flag.
                if (AdditionVisibilityHelper.canQuickOperate(this.button_control, this.order_type, this.isTriggered)) {
                    shortcutManager?.toggleShortcut(this)
                } else {
                    RouteTable.instance.showTradeOrderDetail(id, account_channel, org_id, aaid,
                            isAttach).navigate()
                }
            }
        }
    }

    /**
     * Decides whether the separator above this row is drawn. It needs counter-name mode and a row
     * that is not the first. Title and main-leg rows always get it, and leg or attached rows never
     * do. A plain row gets it only when the row before it is a leg or attached order. For example,
     * [main, leg, leg, plain] gives main true, both legs false and plain true.
     */
    private fun needsCounterLineFor(isFirstPos: Boolean, list: MutableList<OrderCompose>?): Boolean {
        if (showCounterName && !isFirstPos) {
            if (isTitleOrMainLeg(item)) {
                return true
            }
            if (item?.isLeg == true || item?.isAttach == true) {
                return false
            }
            // The previous row is found by the item's index in the list. A null result, or one
            // that is neither leg nor attached, yields false.
            val pre: OrderCompose? = list?.safeGet(list.indexOf(item) - 1, null)
            return pre?.isLeg == true || pre?.isAttach == true;
        }
        return false
    }

    /**
     * A row shows a title only in counter-name mode, and only when the order asks for a title or
     * is the main leg of a strategy.
     */
    private fun isTitleOrMainLeg(order: OrderCompose?): Boolean {
        if (showCounterName) {
            return order?.order?.needShowTitle == true || order?.isMainLegOrder == true
        }
        return false
    }

    private fun updateMoreBar(llMore: LinearLayout, show: Boolean, order: OrderCompose) {
        // The shortcut bar is created at most once per container. Later binds reuse it and only
        // refresh its data.
        if (show && llMore.childCount == 0) {
            llMore.addView(OrderListShortcutBar(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Data is pushed even when the bar is about to be hidden, so the reused bar never holds an
        // earlier row's order.
        if (llMore.childCount > 0 && llMore.getChildAt(0) is OrderListShortcutBar) {
            (llMore.getChildAt(0) as OrderListShortcutBar).setData(order)
        }
        if (show) {
            llMore.visibility = View.VISIBLE
        } else {
            llMore.visibility = View.GONE
        }
    }

    fun bindOrder(item: OrderCompose, isFirstPos: Boolean, list: MutableList<OrderCompose>?) {
        this.item = item
        // A fresh callback is built on every bind, so it captures the current item instead of one
        // left over from a previous row.
        quickPriceMinusPlusView.dataCallBack = QuickPriceCallback(item, priceHolder, modifyOrderingHolder)
        val statusIcon: Int
        // Legs use a fixed leg icon drawn centered. Other orders use a status-based icon that is
        // center-cropped.
        if (item.isLeg) {
            statusIcon = R.mipmap.trade_option_leg_status
            ivOrderStatus.scaleType = ImageView.ScaleType.CENTER
        } else {
            statusIcon = AdditionVisibilityHelper.getStatusIcon(item.status)
            ivOrderStatus.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        ivOrderStatus.setImageResource(statusIcon)
        tvAction.text = item.actionDescribe?.let { context.getString(it) }
        tvAction.setTextColor(if (item.action == 1) defaultTextColor else highlightTextColor)

        // Main legs show the strategy's combine code. Option orders show code, formatted due date,
        // strike and direction text. Anything else shows the order name.
        if (isTitleOrMainLeg(this.item)) {
            tvCounterName.visibility = View.VISIBLE
            if (this.item?.isMainLegOrder == true) {
                tvCounterName.text = item.optionLegStrategy?.combine_code
            } else if (QuoteCenterUtils.isOption(this.item?.counterId)) {
                val direction = CommonConst.OPTION_CONTRACT_DIRECTION.getDirectionText(item.order?.contract_direction)
                val code = item.order?.code + " " + StringUtils.formatDate(item.order?.contract_due_date, 2) + " " + item.order?.strike_price + " " + direction
                ConvertUtil.showOptionCode(code, tvCounterName)
            } else {
                tvCounterName.text = this.item?.name
            }
        } else {
            tvCounterName.visibility = View.GONE
        }

        viewCounterLine.visibleOrGone(needsCounterLineFor(isFirstPos, list))
        // The price text is centered when the quick-modify controls are hidden and start-aligned
        // when they are shown.
        quickPriceMinusPlusView.showQuickModifyCallBack = { hide ->
            if (hide) {
                quickPriceMinusPlusView.tvPrice.gravity = Gravity.CENTER
            } else {
                quickPriceMinusPlusView.tvPrice.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        quickPriceMinusPlusView.layoutParams.apply {
            // Legs get 168dp of width. Other orders get 114dp, or 112dp when the helper asks for
            // the narrow price width.
            this.width = (if (item.isLeg) {
                168.dp()
            } else if (!AdditionVisibilityHelper.useNarrowPriceWidth(item)) {
                114.dp()
            } else {
                112.dp()
            }).toInt()
            // The params object is assigned back so the view picks up the changed width.
            quickPriceMinusPlusView.layoutParams = this
        }
        quickPriceMinusPlusView.setQuickModifyData(item)
        val quantity = HoldingUnitsFormatter.format(item.quantity)
        if (item.isLeg) {
            // Leg rows show only the total quantity, inside a string resource chosen by the leg's
            // counter id.
            tvDealQty.text = AppContextHolder.getAppContext().getString(LegCounterNames.resolve(item.leg_order?.counter_id).quantityTextRes(),
                    quantity)
        } else {
            val executedQty = HoldingUnitsFormatter.format(item.executed_qty)
            // The executed price is appended only for non-main-leg orders with a parsed price
            // above zero. If the formatter yields 100 and 300 and the price is "12.5", the text is
            // "100/300 @12.5". Otherwise it is "100/300".
            val price = if (!item.isMainLegOrder && NumberUtils.parseDouble(item.executed_price) > 0.0) {
                " @" + item.executed_price
            } else {
                ""
            }
            tvDealQty.text = "$executedQty/$quantity$price"
        }
        // The bar is shown only when a manager is set and reports this item as shown. A null
        // manager hides it.
        updateMoreBar(llAction, shortcutManager?.isShortcutShown(item) == true, item)
        if (item.isLeg) {
            // Active non-leg orders use the primary text color. Legs and inactive orders use the
            // dimmed one.
            tvDealQty.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_3))
        } else if (AdditionVisibilityHelper.isActiveStatus(item.status)) {
            tvDealQty.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_1))
        } else {
            tvDealQty.setTextColor(SkinCompatResources.getColor(context, R.color.text_color_3))
        }
        if (lineStyle >= 0) {
            lineView.visible()
            lineView.style = lineStyle
            // A wrapped deal-quantity text moves the line anchor down from 20dp to 24dp.
            // Read after the text view has been laid out with the new text.
            tvDealQty.post {
                if (tvDealQty.lineCount > 1) {
                    lineView.setAnchorYMargin(24.dp())
                } else {
                    lineView.setAnchorYMargin(20.dp())
                }
            }
        } else {
            lineView.gone()
        }
    }

    /**
     * Each setter only stores its value, so it takes effect at the next bindOrder.
     */
    fun setLineStyle(style: Int) {
        lineStyle = style
    }

    fun setShortCutStatus(shortCutManager: OrderShortcutManager?) {
        shortcutManager = shortCutManager
    }

    fun setShowCounterName(show: Boolean) {
        showCounterName = show
    }
}
