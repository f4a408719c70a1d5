/*
 * Draws and fills the parts of a concept board page. A scroll container reports its vertical
 * offset to a callback, and simple views show a market label, a tab row and a legend. A bar is
 * split in proportion to three counts, and a line chart plots each price line as its change from a
 * base, all on one shared y axis. A single-page pager hosts a fragment that takes the concept id
 * from its arguments, requests the stocks when its view is created, and lists them once the answer
 * arrives. Each view keeps its own state, and the data setters ask for a redraw, except
 * setSpecifyMax.
 */
package com.melritec.market.mvvm.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callback.RequestCallback2
import com.melritec.android.libui.drawer.VerticalDrawerLayout
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.ConceptListModel
import com.melritec.market.mvp.model.ConceptStock
import com.melritec.market.mvvm.entity.ConceptPriceLine

// The concept board's views (NotionBoardActivity's layout, ac_market_notion_board).

/** The page's scrolling header: tells how far it is scrolled. */
class NotionScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    /**
     * Null until setScrollCallback is called, so scrolling before then is not reported.
     */
    private var callback: ((Int) -> Unit)? = null
    val scrollTop: Int get() = scrollY

    fun setScrollCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Only the new vertical offset t is passed on; the horizontal and old offsets are dropped.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        callback?.invoke(t)
    }
}

/** A market tag (US, HK ...) before the board's name. */
class MarketTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    fun setMarket(market: String?) {
        text = market
    }
}

/** A bar split by the numbers of rising, flat and falling stocks. */
class RiseFallBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var counts = intArrayOf(0, 0, 0)

    /**
     * Replaces all three counts and redraws; the order matches the red, grey and green colours
     * used in onDraw.
     */
    fun setCounts(rise: Int, flat: Int, fall: Int) {
        counts = intArrayOf(rise, flat, fall)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Empty or all-zero counts return before any rect is drawn, which also keeps the division
        // below off zero.
        val total = counts.sum().takeIf { it > 0 } ?: return
        val colors = intArrayOf(Color.RED, Color.GRAY, Color.GREEN)
        var x = 0f
        for (i in counts.indices) {
            // Each segment gets its share of the width, e.g. counts 3, 1, 1 on a 100 px view give
            // 60, 20 and 20 px, laid out left to right.
            val w = width * counts[i].toFloat() / total
            paint.color = colors[i]
            canvas.drawRect(x, 0f, x + w, height.toFloat(), paint)
            x += w
        }
    }
}

/** A row of text tabs (the chart's ranges); a tap selects one and is told. */
class RangeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var callback: ((Int) -> Unit)? = null

    /**
     * Rebuilds every tab, each with zero width and weight 1 so they share the row equally; none is
     * selected until setSelectedIndex runs.
     */
    fun setTabs(vararg titles: String) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                // The tab is marked selected before the callback runs, so the callback already
                // sees the new selection.
                setOnClickListener { setSelectedIndex(i); callback?.invoke(i) }
            }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setItemClickCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    /**
     * An index outside 0 until childCount matches no child, which clears every selection.
     */
    fun setSelectedIndex(index: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
    }
}

/** The chart's legend: a coloured name per line. */
class ChartLegendLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Appends without clearing, so calling it again for the same line adds a second row.
     */
    fun addItem(colorRes: Int, text: String?) {
        addView(TextView(context).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, colorRes))
        })
    }
}

/**
 * The board's and the compare index's prices as lines of their change: from the previous close
 * given for a counter (the minute chart), else from the line's first price; across the count of
 * points set (setSpecifyMax), else the longest line.
 */
class ConceptTrendChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f }
    private var lines: List<ConceptPriceLine> = emptyList()
    private var preCloses: Map<String?, Float?> = emptyMap()
    private var colors: Map<String?, Int> = emptyMap()
    private var max = 0

    /**
     * Null lines become an empty list; preCloses maps a counter id to the base that changes uses.
     */
    fun setPriceData(lines: List<ConceptPriceLine>?, preCloses: Map<String?, Float?> = emptyMap()) {
        this.lines = lines.orEmpty()
        this.preCloses = preCloses
        invalidate()
    }

    /**
     * There is no redraw here, so the count applies from the next draw; 0 lets the longest line
     * set the x scale.
     */
    fun setSpecifyMax(max: Int) {
        this.max = max
    }

    /**
     * Colours are keyed by counter id; a line without an entry is drawn grey.
     */
    fun setPathColors(colors: HashMap<String?, Int>) {
        this.colors = colors
        invalidate()
    }

    /** The line's changes (fractions) from its base. */
    fun changes(line: ConceptPriceLine): List<Float> {
        val prices = line.prices.orEmpty()
        // The base is the counter's non-null previous close, else its first price; a line with no
        // prices and no close gives an empty list.
        val base = preCloses[line.counter_id] ?: prices.firstOrNull() ?: return emptyList()
        // A zero base gives an empty list, which keeps the division off zero; e.g. base 10 with
        // prices 10, 11, 9.5 gives 0, 0.1, -0.05.
        return if (base == 0f) emptyList() else prices.map { it / base - 1 }
    }

    override fun onDraw(canvas: Canvas) {
        val all = lines.map { changes(it) }
        // The x scale spans the larger of the set max and the longest line, e.g. max 241 with a
        // 121-point line reaches half the width.
        val points = maxOf(max, all.maxOfOrNull { it.size } ?: 0)
        // Low and range are taken over all lines together, so they share one y axis; no points at
        // all draws nothing.
        val low = all.flatten().minOrNull() ?: return
        // If every change is equal the range falls back to 1, which avoids dividing by zero and
        // puts every point at the bottom.
        val range = ((all.flatten().maxOrNull() ?: low) - low).takeIf { it > 0 } ?: 1f
        lines.forEachIndexed { i, line ->
            val path = Path()
            all[i].forEachIndexed { j, c ->
                val x = if (points > 1) width * j / (points - 1f) else 0f
                // The y axis is flipped, so the lowest change sits at height (the bottom) and the
                // highest at 0 (the top).
                val y = height * (1 - (c - low) / range)
                if (j == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            paint.color = colors[line.counter_id] ?: Color.GRAY
            canvas.drawPath(path, paint)
        }
    }
}

/** The board's stocks in the drawer: a page of the concept's stocks (StockApi.getConceptList). */
class ConceptStockPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    fun bind(fm: FragmentManager, drawer: VerticalDrawerLayout, conceptId: String?, index: String?, name: String?, industry: Boolean) {
        // FragmentPagerAdapter tags its fragments with the container's view id, so an id is
        // generated when the layout gave none.
        if (id == View.NO_ID) id = View.generateViewId()
        adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int): Fragment = ConceptStocksFragment.newInstance(conceptId)
            override fun getPageTitle(position: Int) = name
            // The item id comes from the concept id, so rebinding with another concept gives a new
            // fragment tag and does not reuse the cached fragment; a null id hashes as an empty
            // string.
            override fun getItemId(position: Int) = (conceptId ?: "").hashCode().toLong()
        }
    }
}

/** The concept's stocks by change, each with its last price and change; a tap opens its detail. */
class ConceptStocksFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Requests page 1 of up to 50 stocks, ordered by "chg", for the concept id that
        // newInstance put in the arguments.
        StockApi.service.getConceptList(arguments?.getString("concept_id"), "chg", "", 1, 50)
            .enqueue(object : RequestCallback2<ConceptListModel> {
                override fun onReqSuccess(result: ConceptListModel?) {
                    // The isAdded check skips an answer that arrives after the fragment has left
                    // its activity; the view is the RecyclerView built in onCreateView.
                    if (isAdded) (view as RecyclerView).adapter = StockAdapter(result?.list.orEmpty())
                }
            })
    }

    private class StockAdapter(val stocks: List<ConceptStock>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = stocks.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.market_item_concept_stock, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val stock = stocks[position]
            holder.itemView.findViewById<TextView>(R.id.tv_concept_stock_name).text = stock.name
            holder.itemView.findViewById<TextView>(R.id.tv_concept_stock_price).text = stock.last_done
            holder.itemView.findViewById<TextView>(R.id.tv_concept_stock_chg).text = stock.chg
            // Opens the stock detail with a list that holds only this stock's counter id.
            holder.itemView.setOnClickListener { RouteTable.instance.showStockDetail(0, arrayListOf(stock.counter_id)).navigate() }
        }
    }

    companion object {
        /**
         * The concept id travels in the argument bundle, so it is still there when the
         * FragmentManager recreates the fragment.
         */
        fun newInstance(conceptId: String?) = ConceptStocksFragment().apply {
            arguments = android.os.Bundle().apply { putString("concept_id", conceptId) }
        }
    }
}
