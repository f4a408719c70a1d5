/*
 * A card view with share, edit, pause, restart, detail and cancel buttons for one grid order.
 * Setting gridOrder creates a GridOrderProxy for that order's id and links the proxy's callback to
 * actonChangeListener. It also decides which of the edit, restart, suspend, cancel and share
 * buttons are visible. Each button does nothing until gridOrder is set; otherwise it calls
 * itemClickListener first and then either navigates or asks the proxy to pause, restart or cancel.
 */
package com.melritec.mdtrade.widget.strategy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.common.kotlin.extends_.isTrueFlag
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.WealthService
import com.melritec.common.utils.ContextUtils
import com.melritec.common.utils.SkinViewRegistry
import com.melritec.common.utils.track.TrackUtils
import com.melritec.mdtrade.activity.GridOrderDetailActivity
import com.melritec.mdtrade.proxy.GridOrderProxy
import com.melritec.trade.R
import com.melritec.trade.databinding.TradeLayoutStrategyOrderShortCutViewBinding
import global.longbridge.libpierui.card.CardLinearLayout
import skin.support.content.res.SkinCompatResources
import unnamed.setVisible

class StrategyOrderShortCutView : CardLinearLayout {
    /**
     * Runs before each button's own action, and only when an order is set.
     */
    var itemClickListener: () -> Unit = {}
    /**
     * Receives each GridOrder that the current proxy reports through its callback.
     */
    var actonChangeListener: (GridOrder) -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    /**
     * The binding inflates into this view itself, so the layout's children become children of this
     * card, which gets an 8dp corner radius with no visible shadow.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TradeLayoutStrategyOrderShortCutViewBinding.inflate(LayoutInflater.from(context), this)
        cardLayoutHelper.setRadiusAndShadow(8.dp2px(), 1, 0, 0, 0f)
        cardLayoutHelper.setShadowAlpha(0f)
        cardLayoutHelper.setShadowElevation(0)
        setBackgroundResource(SkinCompatResources.getTargetResId(context, R.color.tag_bg_color))
        // Registers this view with SkinViewRegistry so that skin changes reach applySkin.
        SkinViewRegistry.registerSkinView(this)
        binding.btnShare.setOnClickListener {
            if (gridOrder == null) {
                return@setOnClickListener
            }
            itemClickListener()
            ContextUtils.getFragmentActivity(context)?.apply {
                // The share dialog needs this activity's supportFragmentManager, so it is shown
                // only while the activity is neither finishing nor destroyed.
                if (!isFinishing && !isDestroyed) {
                    TrackUtils.trackEvent("", "", "", "晒单", "网格订单")
                    (RouteTable.instance.getWealthService().navigate().get() as WealthService).showDialog(
                        supportFragmentManager,
                        gridOrder?.counter_id ?: "",
                        gridOrder?.stock_name ?: "",
                        gridOrder?.trigger_times ?: "",
                        gridOrder?.total_profit_balance ?: "",
                        gridOrder?.settlement_currency ?: "",
                        gridOrder?.run { getQuantityWithUnit(total_buy_quantity) },
                        gridOrder?.run { getQuantityWithUnit(total_sell_quantity) },
                        QuoteCenterUtils.getSymbolLabel(gridOrder?.counter_id ?: "")
                    )
                }
            }


        }

        binding.btnEdit.setOnClickListener {
            if (gridOrder == null) {
                return@setOnClickListener
            }
            itemClickListener()
            RouteTable.instance.openModifyGridOrder(gridOrder?.order_id).navigate()
        }

        binding.btnSuspend.setOnClickListener {
            if (gridOrder == null) {
                return@setOnClickListener
            }
            itemClickListener()
            proxy?.pause()
        }

        binding.btnRestart.setOnClickListener {
            if (gridOrder == null) {
                return@setOnClickListener
            }
            itemClickListener()
            proxy?.restart()
        }

        binding.btnDetail.setOnClickListener {
            if (gridOrder == null) {
                return@setOnClickListener
            }
            itemClickListener()
            // The !! relies on the null check at the top of this handler, because the mutable
            // property is not smart-cast.
            GridOrderDetailActivity.start(this.context, gridOrder!!.order_id)
        }

        binding.btnCancel.setOnClickListener {
            if (gridOrder == null) {
                return@setOnClickListener
            }
            itemClickListener()
            proxy?.cancel()
        }
    }

    /**
     * A new proxy replaces this one each time a non-null order is assigned. Until then it stays
     * null, so the pause, restart and cancel buttons silently do nothing through the ?. calls.
     */
    private var proxy: GridOrderProxy? = null
    /**
     * Assigning null clears the field but keeps the previous proxy and the current button
     * visibility. The initializer writes the backing field directly, so the setter does not run
     * during construction.
     */
    var gridOrder: GridOrder? = null
        set(value) {
            field = value
            value?.apply {
                // Order state changes from the proxy are forwarded to the listener
                proxy = GridOrderProxy(order_id, context).apply {
                    setCallback {
                        actonChangeListener(it)
                    }
                }
                binding.btnEdit.setVisible(isShowEdit)
                binding.btnRestart.setVisible(isShowRestart)
                binding.btnSuspend.setVisible(isShowSuspend)
                binding.btnCancel.setVisible(isShowCancel)
                // Share visibility comes from the tenant config flag "gird_trade_share", not from
                // the order itself.
                binding.btnShare.setVisible(isTrueFlag(
                    TenantConfigManager.getInstance().getRawString("gird_trade_share")))
            }
        }
    /**
     * Assigned in the constructor body. Property initializers run before that body, so the binding
     * is ready before any button listener can fire.
     */
    private val binding: TradeLayoutStrategyOrderShortCutViewBinding

    /**
     * Only delegates to the parent; any skin handling comes from CardLinearLayout.
     */
    override fun applySkin() {
        super.applySkin()
    }
}
