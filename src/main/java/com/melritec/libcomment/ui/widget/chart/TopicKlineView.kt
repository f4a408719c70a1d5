/*
 * Draws a stock's price line, post-trend dots and stacked milestone marks over one period that
 * ends now. All positions come from xOf, so everything shares one time scale. The setters store
 * data and invalidate, and onDraw reads it all on each pass. A release near a trend dot passes
 * that trend to the drag-point callback.
 */
package com.melritec.libcomment.ui.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine
import com.melritec.android.mdcomment.export.entity.TopicStockTrend
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.libcomment.entity.StockKlineMineInfo
import kotlin.math.abs

/**
 * The stock discussion chart: the stock's closing prices over the period (1M, 6M, 1Y back from
 * now) with a dot under each span of posts that mentioned it, coloured by their trend, and the
 * K-line marks stacked in rows above. A tap on (or near) a dot hands that span to the drag-point
 * callback; the day shown in the list is highlighted.
 */
class TopicKlineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var counterId: String? = null
    private var priceLine: TopicStockPriceLine? = null
    private var trends: List<TopicStockTrend> = emptyList()
    private var milestones: List<StockKlineMineInfo.Milestone> = emptyList()
    private var milestoneRows = 0
    private var period = "1Y"
    private var inDetail = false
    /**
     * Time in seconds of the day marked by a vertical line, and the trend that picks its colour.
     * It stays set until replaced.
     */
    private var highlightTime: Long? = null
    private var highlightTrend: Int? = null
    private var dragPointCallback: ((TopicStockTrend?) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = resources.displayMetrics.density * 4

    fun setInDetail(inDetail: Boolean) {
        this.inDetail = inDetail
    }

    fun setTopicKlinePeriod(period: String) {
        this.period = period
        invalidate()
    }

    fun setMilestones(milestones: List<StockKlineMineInfo.Milestone>?, rows: Int) {
        this.milestones = milestones.orEmpty()
        milestoneRows = rows
        invalidate()
    }

    /** The chart's data; startAt (seconds) and trend, when given, are the day highlighted first. */
    fun setData(counterId: String, priceLine: TopicStockPriceLine?, trends: List<TopicStockTrend>?, startAt: Long?, trend: Int?, highlight: Boolean) {
        this.counterId = counterId
        this.priceLine = priceLine
        this.trends = trends.orEmpty()
        // Highlights only on request and with a positive start; otherwise an earlier highlight is
        // kept.
        if (highlight && startAt != null && startAt > 0) {
            highlightDay(startAt, trend)
        }
        invalidate()
    }

    /** Marks the day of time (seconds) with the trend's colour. */
    fun highlightDay(time: Long, trend: Int?) {
        highlightTime = time
        highlightTrend = trend
        invalidate()
    }

    fun setDragPointCallback(callback: (TopicStockTrend?) -> Unit) {
        dragPointCallback = callback
    }

    /**
     * The period's length in seconds: "1M" is 30 × 86,400 = 2,592,000. Any unknown period counts
     * as a year.
     */
    private fun periodSeconds(): Long = when (period) {
        "1M" -> 30L
        "6M" -> 180L
        else -> 365L
    } * 24 * 3600

    /** The x of a time (seconds) on the chart, the period ending now at the right edge. */
    fun xOf(time: Long): Float {
        // Maps time linearly across the width. With "1M", a time 15 days ago lands at half the
        // width, and times before the period get negative x.
        val end = System.currentTimeMillis() / 1000
        val start = end - periodSeconds()
        return (time - start).toFloat() / (end - start) * width
    }

    private fun trendColor(trend: Int?): Int {
        // The account service's colours are used when it is present; otherwise red, green or grey.
        // Trend 1 is up, 2 is down, anything else is flat.
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        return when (trend) {
            1 -> account?.upColor ?: Color.RED
            2 -> account?.downColor ?: Color.GREEN
            else -> account?.flatColor ?: Color.GRAY
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height grows 14 dp per milestone row on a 120 dp base. Two rows at density 3 ask for 444
        // px, which resolveSize may cut to the parent's limit.
        val height = (resources.displayMetrics.density * (120 + 14 * milestoneRows)).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Milestone rows take 3.5 dot radii each at the top, and the bottom four radii are left
        // for trend dots. The price line spans between these two bands.
        val markTop = milestoneRows * dotRadius * 3.5f
        val chartBottom = height - dotRadius * 4
        // Points with an unparsable time or price are dropped, as are those before the period
        // (negative x).
        val points = priceLine?.points.orEmpty().mapNotNull { p ->
            val t = p.timestamp?.toLongOrNull() ?: return@mapNotNull null
            val v = p.price?.toFloatOrNull() ?: return@mapNotNull null
            t to v
        }.filter { xOf(it.first) >= 0 }
        if (points.size > 1) {
            val low = points.minOf { it.second }
            // The lowest price maps to chartBottom and the highest to markTop. A flat series has
            // span 0, so 1 is used, which avoids dividing by zero and draws the line at the
            // bottom.
            val span = (points.maxOf { it.second } - low).takeIf { it > 0 } ?: 1f
            paint.color = Color.GRAY
            paint.strokeWidth = resources.displayMetrics.density
            points.zipWithNext { a, b ->
                canvas.drawLine(xOf(a.first), chartBottom - (a.second - low) / span * (chartBottom - markTop),
                    xOf(b.first), chartBottom - (b.second - low) / span * (chartBottom - markTop), paint)
            }
        }
        // Milestones sharing a timestamp stack downward, one row each at y = r(1 + 3.5·row). Those
        // without a parsable time are skipped.
        milestones.groupBy { it.timestamp }.forEach { (time, group) ->
            val x = xOf(time?.toLongOrNull() ?: return@forEach)
            paint.color = Color.DKGRAY
            group.forEachIndexed { row, _ -> canvas.drawCircle(x, dotRadius * (1 + 3.5f * row), dotRadius * 0.75f, paint) }
        }
        // Each trend dot sits two radii above the bottom at its last post time. Trends with an
        // unparsable time are not drawn.
        trends.forEach { trend ->
            paint.color = trendColor(trend.trend)
            canvas.drawCircle(xOf(trend.last_topiced_at?.toLongOrNull() ?: return@forEach), height - dotRadius * 2, dotRadius, paint)
        }
        highlightTime?.let {
            paint.color = trendColor(highlightTrend)
            canvas.drawLine(xOf(it), markTop, xOf(it), chartBottom, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Looks for the trend nearest the release point by x. A missing time counts as 0,
            // which lies far off to the left.
            val nearest = trends.minByOrNull { abs(xOf(it.last_topiced_at?.toLongOrNull() ?: 0) - event.x) }
            // A tap counts only within four dot radii (16 dp) of the nearest dot; otherwise
            // nothing is reported.
            if (nearest != null && abs(xOf(nearest.last_topiced_at?.toLongOrNull() ?: 0) - event.x) <= dotRadius * 4) {
                dragPointCallback?.invoke(nearest)
            }
        }
        // Returns true for every event so that the gesture's later events, including ACTION_UP,
        // reach this view.
        return true
    }
}
