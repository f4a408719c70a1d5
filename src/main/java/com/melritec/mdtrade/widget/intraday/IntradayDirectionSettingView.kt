/*
 * Edits one side (buy, sell or clear) of a counter's day-trade settings with three segment tabs:
 * quantity source, quantity part or custom quantity, and price. Each subclass gives the sources it
 * offers, its title and the IntradayDirectionSetting it edits, creating and storing an empty one
 * in the counter setting when missing. bind must run first: it keeps that object in setting, and
 * every tab pick writes straight into it, so edits land in the caller's IntradayCounterSetting.
 * After each edit the caller's onChange runs.
 */
package com.melritec.mdtrade.widget.intraday

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.mdtrade.data.entity.IntradayCounterSetting
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting
import com.melritec.trade.R

/**
 * Edits how one side of the day-trade panel trades: where the quantity comes from, which part of
 * it (or which custom quantity), and which price.
 */
abstract class IntradayDirectionSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    protected val titleView: TextView
    protected val qtyTypeTab: IntradaySegmentView
    protected val qtyNumTab: IntradaySegmentView
    protected val priceTab: IntradaySegmentView
    protected val customQtyView: TextView

    /**
     * The same object held inside the bound counter setting; it stays null until bind, so picks
     * made before then change nothing.
     */
    private var setting: IntradayDirectionSetting? = null
    private var onChange: () -> Unit = {}

    /** quantity sources offered on this side (IntradayDirectionSetting.*_TAG) */
    protected abstract val qtyTags: List<Int>

    protected abstract fun direction(counterSetting: IntradayCounterSetting): IntradayDirectionSetting

    protected abstract val titleRes: Int

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.trade_view_intraday_direction_setting, this, true)
        titleView = findViewById(R.id.tv_direction_title)
        qtyTypeTab = findViewById(R.id.segment_qty_type)
        qtyNumTab = findViewById(R.id.segment_qty_num)
        priceTab = findViewById(R.id.segment_price)
        customQtyView = findViewById(R.id.tv_qty_custom_setting)
    }

    /** Shows and edits the side of counterSetting; onChange runs after each edit. */
    fun bind(counterId: String?, stockName: String?, lotSize: Int, counterSetting: IntradayCounterSetting, onChange: () -> Unit) {
        titleView.setText(titleRes)
        val direction = direction(counterSetting)
        setting = direction
        // Until the caller's callback is installed at the end of bind, any selection fired while
        // the tabs are filled below reaches only this no-op.
        this.onChange = {}
        // A new source makes the old index meaningless, so it resets to the first part or custom
        // quantity before the numbers tab is rebuilt.
        qtyTypeTab.onSelected = { _, position ->
            setting?.qty_tag = qtyTags[position]
            setting?.qty_index = 0
            renderNumbers()
            this.onChange()
        }
        // For custom quantities the tab is rebuilt with the picked position as its selection,
        // before the index is stored.
        qtyNumTab.onSelected = { _, position ->
            if (setting?.qty_tag == IntradayDirectionSetting.CUSTOM_TAG) renderNumbers(position)
            setting?.qty_index = position
            this.onChange()
        }
        priceTab.onSelected = { _, position ->
            setting?.price_tag = PRICE_TAGS[position]
            this.onChange()
        }
        qtyTypeTab.visibility = if (qtyTags.size > 1) View.VISIBLE else View.GONE
        // A stored tag this side does not offer gives indexOf -1, coerced to the first tab: a sell
        // side holding MARGIN_TAG shows the cash source, while qty_tag stays unchanged until a tab
        // is picked.
        qtyTypeTab.setItems(qtyTags.map { context.getString(qtyName(it)) }, qtyTags.indexOf(direction.qty_tag ?: qtyTags[0]).coerceAtLeast(0))
        renderNumbers()
        // Each label is the text of getPriceTabByTag up to its first line break.
        priceTab.setItems(PRICE_TAGS.map { IntradayDirectionSetting.getPriceTabByTag(it).substringBefore('\n') },
            PRICE_TAGS.indexOf(direction.price_tag ?: IntradayDirectionSetting.PRICE_LATEST).coerceAtLeast(0))
        this.onChange = onChange
    }

    /** The position of the selected quantity. */
    val segmentPos: Int get() = qtyNumTab.getSelectedPosition()

    /**
     * Custom sources list the setting's custom_qty, others list PARTS. An out-of-range position
     * selects 0, so qty_index 3 with two custom quantities shows the first one.
     */
    private fun renderNumbers(position: Int = setting?.qty_index ?: 0) {
        val s = setting ?: return
        val custom = s.qty_tag == IntradayDirectionSetting.CUSTOM_TAG
        val items = if (custom) s.custom_qty.orEmpty() else PARTS.map { it }
        customQtyView.visibility = if (custom) View.VISIBLE else View.GONE
        qtyNumTab.setItems(items, if (position in items.indices) position else 0)
    }

    companion object {
        fun qtyName(tag: Int): Int = when (tag) {
            IntradayDirectionSetting.MARGIN_TAG -> R.string.trade_day_trade_qty_margin
            IntradayDirectionSetting.BUYBACK_TAG -> R.string.trade_day_trade_qty_buyback
            IntradayDirectionSetting.CUSTOM_TAG -> R.string.trade_day_trade_qty_custom
            else -> R.string.trade_day_trade_qty_cash
        }

        /**
         * A price tab's position indexes this list, so reordering it changes which price_tag a tap
         * stores.
         */
        private val PRICE_TAGS = listOf(
            IntradayDirectionSetting.PRICE_LATEST, IntradayDirectionSetting.PRICE_BID_1, IntradayDirectionSetting.PRICE_ASK_1,
            IntradayDirectionSetting.PRICE_BID_2, IntradayDirectionSetting.PRICE_ASK_2, IntradayDirectionSetting.PRICE_MARKET
        )

        /** all of it, a half, a third, a quarter (qty_index 0..3) */
        val PARTS = listOf("1", "1/2", "1/3", "1/4")
    }
}

/** The buy side. */
class IntradayBuySettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    IntradayDirectionSettingView(context, attrs) {
    /**
     * Tab position on the type tab indexes this list, so the order here is the order shown and
     * stored.
     */
    override val qtyTags = listOf(IntradayDirectionSetting.CASH_TAG, IntradayDirectionSetting.MARGIN_TAG,
        IntradayDirectionSetting.BUYBACK_TAG, IntradayDirectionSetting.CUSTOM_TAG)
    override val titleRes = R.string.trade_day_trade_buy_setting
    override fun direction(counterSetting: IntradayCounterSetting): IntradayDirectionSetting =
        counterSetting.buySetting ?: IntradayDirectionSetting().also { counterSetting.buySetting = it }

    /**
     * Side-named accessors of the base's custom quantity text, quantity tab and its selected
     * position.
     */
    val tvBuyQtyCustomSetting: TextView get() = customQtyView
    val segmentTabBuyNum: IntradaySegmentView get() = qtyNumTab
    val buySegmentPos: Int get() = segmentPos
}

/** The sell side. */
class IntradaySellSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    IntradayDirectionSettingView(context, attrs) {
    override val qtyTags = listOf(IntradayDirectionSetting.CASH_TAG, IntradayDirectionSetting.BUYBACK_TAG,
        IntradayDirectionSetting.CUSTOM_TAG)
    override val titleRes = R.string.trade_day_trade_sell_setting
    override fun direction(counterSetting: IntradayCounterSetting): IntradayDirectionSetting =
        counterSetting.sellSetting ?: IntradayDirectionSetting().also { counterSetting.sellSetting = it }

    val tvSellQtyCustomSetting: TextView get() = customQtyView
    val segmentTabSellNum: IntradaySegmentView get() = qtyNumTab
    val sellSegmentPos: Int get() = segmentPos
}

/** The clear-position button: the whole position, at the chosen price. */
class IntradayClearSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    IntradayDirectionSettingView(context, attrs) {
    /**
     * With a single source the type tab is hidden by bind.
     */
    override val qtyTags = listOf(IntradayDirectionSetting.CASH_TAG)
    override val titleRes = R.string.trade_day_trade_clear_setting
    override fun direction(counterSetting: IntradayCounterSetting): IntradayDirectionSetting =
        counterSetting.clearSetting ?: IntradayDirectionSetting().also { counterSetting.clearSetting = it }

    init {
        // The quantity tab stays hidden; bind still fills it with PARTS and keeps qty_index.
        qtyNumTab.visibility = View.GONE
    }
}
