/*
 * Shows a single past day's intraday price chart for one point of a timeline, inside a panel the
 * user can drag down to dismiss. A ShowTimelineEvent provides the counter id and TimelineData. The
 * view sets currentIndex to that data's timestamp, fills in the date, price and amount labels, and
 * requests that day's timeline JSON from TimelineApi. The response goes to ChartManager through a
 * ConfigHolder keyed by chartViewId. The holder's callback then syncs, refreshes and renders the
 * chart, and reads the last data point back into the labels. The prev/next buttons and
 * HistoryTimelineIndexEvent (delayed through the Handler) move currentIndex and repeat the fetch,
 * while live quote pushes for the same counter change the chart only on the last index.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LifecycleOwner
import eventbus.EventBusUtils
import callback.RequestCallback2
import chartcallback.ChartEventListener
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.apm.insight.log.VLog
import com.google.gson.JsonParser
import com.melritec.android.mdmarket.export.util.ChartViewIdUtils
import com.melritec.android.mdmarket.export.util.MarketDateUtils
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.kotlin.extends_.tinted
import com.melritec.common.kotlin.extends_.toDoubleOrDefault
import com.melritec.common.kotlin.extends_.toFloatOrZero
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.ApiCall
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.lib.lbcharts.ChartManager
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig
import com.melritec.lib.lbcharts.configure.ConfigHolder
import com.melritec.lib.lbcharts.model.HighLightInfo
import com.melritec.lib.xgchart.XGSurfaceView
import com.melritec.lib.xgchart.render.RenderListener
import com.melritec.market.R
import com.melritec.market.api.TimelineApi
import com.melritec.market.config.AppConfig2
import com.melritec.market.config.MarketConfigManager
import com.melritec.market.databinding.LayoutHistoryTimelineContainerBinding
import com.melritec.market.mvp.ui.widget.stockDetail.utils.IndicatorUtils
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils
import event.HistoryTimelineReloadEvent
import stockdetail.IStockDetailInterface
import quote.QuoteDetailListener
import java.util.TimeZone
import lb.push.quote.gateway.OSLQuoteDetail
import lb.push.quote.gateway.QuoteOptionPriceOuterClass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources
import unnamed.setVisible

/**
 * Receives chart highlight and render-ready callbacks, handles its own delayed index messages as
 * Handler.Callback, and receives websocket quote and option pushes as QuoteDetailListener.
 */
class HistoryTimelineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : BaseStockDetailView(context, attributeSet), ChartEventListener, RenderListener, Handler.Callback,
    QuoteDetailListener {


    /**
     * Inflated with this view as the parent, so the layout's views become children that
     * ViewDragHelper can capture.
     */
    private val binding: LayoutHistoryTimelineContainerBinding =
        LayoutHistoryTimelineContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Replaced in showTimestamp by the formatted date of the selected timestamp in the market's
     * time zone; requestTimeline strips dots from it before sending.
     */
    private var date = "20231211"
    /**
     * Pushes whose counter id does not equal this value are ignored by updateQuotePush.
     */
    private var counterId: String? = ""
    private val accountService =
        RouteTable.instance.accountService.navigate().get() as AccountService
    /**
     * Messages with what = 1 are handled by this view's handleMessage, which applies a delayed
     * index change.
     */
    private val handler = Handler(this)
    private var chartView: XGSurfaceView? = null
    /**
     * Its timestamps, prices and amounts lists are read in parallel at currentIndex through
     * safeGet.
     */
    private var timeline: TimelineData? = null
    /**
     * Key under which ChartManager stores this chart's config, data and listeners; every
     * ChartManager call in this class passes it.
     */
    private var chartViewId: Int = 0
    /**
     * Position in timeline.timestamps; the buttons keep it between 0 and size - 1, and only the
     * last index accepts live pushes.
     */
    private var currentIndex = 0
    private var startIndex = 0
    private var endIndex = 0
    private var precision = 0
    /**
     * Top of dragContent recorded when a drag is captured.
     */
    private var capturedTop = 0
    /**
     * Last non-zero timestamp passed to showTimestamp.
     */
    private var lastTimestamp: Long = 0L

    private var dragHelper: ViewDragHelper? = null

    companion object {
        private const val TAG = "HistoryTimelineView"
    }

    init {
        // The same this.toString() key is released in onDetachedFromWindow, so both calls must use
        // an identical string.
        chartViewId = ChartViewIdUtils.getViewId(this.toString())
        precision = AppConfig2.getInstance().getPrecision()
        // A 100dp corner radius, larger than the button, makes the background fully rounded.
        binding.prevButton.background = DrawableUtils.createRoundDrawable(R.color.bg_color, 100.dpToPx())
        binding.nextButton.background = DrawableUtils.createRoundDrawable(R.color.bg_color, 100.dpToPx())
        // A sensitivity of 2.0 halves ViewDragHelper's touch slop, so a drag starts after less
        // finger movement.
        dragHelper = ViewDragHelper.create(
            this,
            2.0f,
            object : ViewDragHelper.Callback() {
                // Set at capture and compared on release to tell a quick flick from a slow drag.
                var captureTime = 0L
                override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                    // Only dragContent can be dragged; touches on any other child are not
                    // captured.
                    return if (child == binding.dragContent) {
                        capturedTop = binding.dragContent.top
                        captureTime = System.currentTimeMillis()
                        true
                    } else {
                        false
                    }
                }

                override fun clampViewPositionVertical(
                    child: View,
                    top: Int,
                    dy: Int,
                ): Int {
                    // Blocks dragging above the resting top of 0 and leaves downward movement
                    // unbounded; the default horizontal clamp returns 0, so the panel moves only
                    // vertically.
                    if (top < 0) {
                        return 0
                    }
                    return top
                }

                override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                    super.onViewReleased(releasedChild, xvel, yvel)
                    // Dismiss when dragged far enough, or flung down shortly after the capture
                    if (releasedChild.top > 60.dpToPx() || System.currentTimeMillis() - captureTime < 200 && releasedChild.top > 20.dpToPx()) {
                        // For example, a release at 30dp after 150ms dismisses, while the same
                        // release after 300ms settles back. Dismissal slides the content down to a
                        // top equal to its own height.
                        if (dragHelper?.smoothSlideViewTo(
                                releasedChild,
                                releasedChild.left,
                                releasedChild.height
                            ) == true
                        ) {
                            // Starts the settle; computeScroll then drives it frame by frame.
                            dragHelper?.continueSettling(true)
                        }
                        postInvalidate()
                        // After 200ms a ShowTimelineEvent is posted with false, an empty string
                        // and null. This view subscribes to that event too, but only settles the
                        // panel when show is true.
                        postDelayed({
                            EventBusUtils.post(ShowTimelineEvent(false, "", null))
                        }, 200)

                    } else {
                        // A release that is too short slides the panel back to top 0.
                        settleView()
                    }
                }

            })

        dragHelper?.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM)

        binding.prevButton.setOnClickListener {
            // Navigation is inert until a timeline with timestamps has arrived.
            if (timeline?.timestamps == null) return@setOnClickListener
            if (currentIndex > 0) {
                // Other subscribers get the move as a TimelineIndexChangeEvent (direction -1 here,
                // +1 for next) plus the new index. The labels then update and the new day's chart
                // is fetched.
                currentIndex--
                EventBus.getDefault().post(TimelineIndexChangeEvent(-1, currentIndex))
                showTimestamp(timeline?.timestamps?.safeGet(currentIndex) ?: 0L)
                requestTimeline()
            }
        }

        binding.nextButton.setOnClickListener {
            if (timeline?.timestamps == null) return@setOnClickListener
            // The upper bound is size - 1; with 5 timestamps, next works up to index 4.
            if (currentIndex < (timeline?.timestamps?.size ?: 0) - 1) {
                currentIndex++
                EventBus.getDefault().post(TimelineIndexChangeEvent(1, currentIndex))
                showTimestamp(timeline?.timestamps?.safeGet(currentIndex) ?: 0L)
                requestTimeline()
            }

        }


    }

    override fun onCounterChanged(counterId: String?) {

    }

    override fun onChartScrolled(distance: Float) {

    }

    /**
     * Returns the scroll distance that keeps the chart right-aligned. getDataSize()[0] is
     * converted from dp as the full data width. If the data fits in the container, the offset just
     * undoes sumDistanceX. Otherwise it aligns to the right end with a 30dp margin: with 500px of
     * data, 300px visible, a 30px margin and no scroll, 500 - 300 + 30 - 0 = 230.
     */
    private fun calcScrollOffset(sumDistanceX: Float): Float {
        val minuteSumWidth = DensityUtils.dp2px(ChartManager.getInstance().getDataSize(chartViewId)[0])
        val visibleWidth = binding.chartContainer.width.toFloat()
        val fullDataWidth = minuteSumWidth.toFloat()
        return if (fullDataWidth <= visibleWidth) {
            -sumDistanceX
        } else {
            val rightOffset = DensityUtils.dp2pxF(30f)
            fullDataWidth - visibleWidth + rightOffset - sumDistanceX
        }
    }

    /**
     * Applies a live push only when the host interface and quoteDetail exist, the counter matches,
     * a timeline is loaded and the last index is shown. It builds a ConfigHolder with the same
     * arguments as renderChart, but sets pushData instead of chartData.
     */
    private fun updateQuotePush(
        counterId: String?,
        tradeStatus: Int,
        command: String,
        totalAmount: String,
    ) {
        if (stockDetailInterface != null && quoteDetail != null && TextUtils.equals(counterId, this.counterId)) {
            if (timeline == null) return
            if (isLastIndex()) {
                val configHolder: ConfigHolder =
                    IndicatorUtils.createConfigHolder(
                        0,
                        0,
                        chartViewId
                    )
                // These ui arguments match renderChart's, so a pushed config does not change the
                // chart's size or styling.
                configHolder.uiConfig = IndicatorUtils.createUiConfig(
                    DensityUtils.px2dp(binding.chartContainer.width),
                    134,
                    context.resources.displayMetrics.density,
                    this.counterId,
                    10f,
                    accountService,
                    false,
                    precision,
                    false,
                    0,
                    stockDetailInterface,
                    true,
                    AppConfig2.getInstance().getColorMode(),
                    false
                )

                configHolder.quoteConfig =
                    IndicatorUtils.createQuoteConfig(stockDetailInterface, 0, 0F, null)
                configHolder.direction = 0
                // The push command is attached only when neither the push status nor quoteDetail's
                // status is stopped trading; otherwise the update still syncs and renders, but
                // without new data.
                if (!QuoteCenterUtils.isStopTrading(tradeStatus) && !QuoteCenterUtils.isStopTrading(quoteDetail.tradeStatus)) {
                    configHolder.pushData = command

                }

                // Steps run in order: sync config, refresh data, render, then read the last data
                // point into the labels. The amount text is set through ThreadUtils.runOnUiThread.
                configHolder.mConfigUpdateCallback = Runnable {
                    ChartManager.getInstance().syncConfig(chartViewId)
                    ChartManager.getInstance().refreshData(chartViewId)
                    ChartManager.getInstance().requestRender(chartViewId)
                    updateLastPointInfo(ChartManager.getInstance().getNativeBridge().getCurrentLastDataInfo(chartViewId))
                    ThreadUtils.runOnUiThread {
                        StockDetailTextUtils.setShiftedTextWithIndex(
                            binding.amountText,
                            totalAmount,
                            this.counterId,
                            context, stockDetailInterface.getSecurityInfo().amountPrecision
                        )
                    }
                }
                ChartManager.getInstance().updateConfig(configHolder)
            }
        }
    }


    /**
     * Creates the chart surface once and registers this view as its render and chart listener. The
     * surface is removed from any previous parent before it goes in at index 0, so
     * chartContainer's other children draw over it.
     */
    private fun ensureChartView() {
        if (chartView == null) {
            chartView =
                ChartManager.getInstance().createChartView(
                    context,
                    chartViewId
                )
            ChartManager.getInstance().setRenderListener(chartViewId, this)
            ChartManager.getInstance().setChartListener(chartViewId, this)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (chartView?.parent != null) {
                (chartView?.parent as ViewGroup).removeView(chartView)
            }
            binding.chartContainer.addView(chartView, 0, layoutParams)
        }
    }

    /**
     * True only when currentIndex is the final timestamp, such as index 4 of 5.
     */
    private fun isLastIndex(): Boolean {

        val size = timeline?.timestamps?.size ?: 0
        return size - 1 == currentIndex
    }


    /**
     * Returns the size of timeshares[0].minutes, so {"timeshares":[{"minutes":[a,b,c]}]} gives 3.
     * Null or empty input, an absent or empty timeshares array, or a parse exception all give 0.
     */
    fun countMinutes(json: String?): Int {
        if (json == null || json.length == 0) {
            return 0
        }
        try {
            return JsonParser.parseString(json)
                .asJsonObject
                .getAsJsonArray("timeshares")
                ?.takeIf { it.size() > 0 }
                ?.let { it.get(0).asJsonObject.getAsJsonArray("minutes") }
                ?.size() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }




    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // ViewDragHelper decides interception, so children keep their touches until a drag on
        // dragContent begins.
        return ev?.let { dragHelper?.shouldInterceptTouchEvent(it) } ?: false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            dragHelper?.processTouchEvent(event)
        }
        // Returning true for every event keeps the rest of the gesture coming to this view, so
        // processTouchEvent sees the whole drag.
        return true
    }

    private fun getStockDetailInterface(): IStockDetailInterface? {
        // Returns null when the host context is not an IStockDetailInterface; callers then pass a
        // null decimal format or a precision of 0.
        return if (context is IStockDetailInterface) context as IStockDetailInterface else null
    }

    /**
     * The call is bound to the context as a LifecycleOwner, so the context must implement it. A
     * null success body renders nothing, and a failure renders "{}" in place of the earlier data.
     */
    private fun requestTimeline() {
        val interval = IndicatorUtils.getTimeshareInterval()
        val call: ApiCall<String> =
            TimelineApi.getHistoryTimeline(counterId, date.replace(".", ""), interval, precision, 1)
        (call.bindLifecycle(context as LifecycleOwner))
            .enqueue(object : RequestCallback2<String> {
                override fun onReqSuccess(json: String?) {
                    if (json != null) {
                        renderChart(json)
                    }
                }

                override fun onReqFailed(code: Int, msg: String?) {
                    renderChart("{}")
                }
            })
    }

    /**
     * Reads the "minute" object from the native last-point JSON and formats avg_price and price
     * with the host's decimal format. A value that is missing or formats to zero is shown as "--".
     * Null or malformed json throws inside the try and leaves both labels as they were.
     */
    private fun updateLastPointInfo(json: String?) {
        ThreadUtils.runOnUiThread {
            try {
                val minute: JSONObject? =
                    JSON.parseObject(json).getJSONObject("minute")
                if (minute != null) {
                    val avgPrice = minute.getString("avg_price") ?: "--"
                    val averagePriceText =
                        NumberFormatUtils.formatPrice(
                            avgPrice,
                            getStockDetailInterface()?.getDecimalFormat()
                        )
                    val latestPrice = minute.getString("price") ?: "--"
                    val latestPriceText =
                        NumberFormatUtils.formatPrice(
                            latestPrice,
                            getStockDetailInterface()?.getDecimalFormat()
                        )

                    if (averagePriceText.toFloatOrZero() == 0.0f) {
                        binding.avgPriceText.setText("--")
                    } else {
                        binding.avgPriceText.setText(averagePriceText)
                    }
                    if (latestPriceText.toFloatOrZero() == 0.0f) {
                        binding.priceText.setText("--")
                    } else {
                        binding.priceText.setText(latestPriceText)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The prev button is disabled at index 0, and next at any index >= size - 1. Disabled buttons
     * get their icon tinted with text_color_3. With no timeline the size is 0, so next is
     * disabled.
     */
    private fun updateNavButtons(index: Int) {
        if (index == 0) {
            binding.prevButton.setEnabled(false)
            val drawable: Drawable = SkinCompatResources.getDrawable(context, R.mipmap.common_title_bar_back)
            binding.prevButton.setImageDrawable(
                drawable.tinted(R.color.text_color_3)
            )
        } else {
            binding.prevButton.setEnabled(true)

            binding.prevButton.setImageDrawable(
                SkinCompatResources.getDrawable(
                    context,
                    R.mipmap.common_title_bar_back
                )
            )
        }
        val size = timeline?.timestamps?.size ?: 0
        if (index >= size - 1) {
            binding.nextButton.setEnabled(false)

            val drawable: Drawable = SkinCompatResources.getDrawable(context, R.mipmap.common_title_bar_next)
            binding.nextButton.setImageDrawable(
                drawable.tinted(R.color.text_color_3)
            )
        } else {
            binding.nextButton.setEnabled(true)
            binding.nextButton.setImageDrawable(
                SkinCompatResources.getDrawable(
                    context,
                    R.mipmap.common_title_bar_next
                )
            )
        }
    }

    /**
     * Anchors the highlight overlay to the side opposite the highlighted x, where 0 is the
     * ConstraintLayout parent id and -1 is unset. For a 400px container, x = 250 is past the 200
     * center, so the overlay attaches to the parent's start.
     */
    private fun updateOverlayPosition(xPos: Float) {
        val centerPosition = binding.chartContainer.width / 2f
        val layoutParams = binding.highlightLayout.getLayoutParams() as ConstraintLayout.LayoutParams

        // Keep the overlay on the side opposite to the highlighted point
        if (xPos > centerPosition) {
            layoutParams.startToStart = 0
            layoutParams.endToEnd = -1
        } else {
            layoutParams.startToStart = -1
            layoutParams.endToEnd = 0
        }
        binding.highlightLayout.setLayoutParams(layoutParams)
        binding.highlightLayout.setVisible(true)
    }

    /**
     * Both the overlay move and the rebinding go through runOnUiThread. The highlighted point is
     * read as JSON from the native bridge and parsed into HighLightInfo before binding.
     */
    override fun onHighlight(index: Int, highLightX: Float) {

        ThreadUtils.runOnUiThread { updateOverlayPosition(highLightX) }
        val highlightedInfo =
            ChartManager.getInstance().getNativeBridge().getCurrentHighlightedInfo(chartViewId)
        val highLightInfo: HighLightInfo? =
            JSON.parseObject(highlightedInfo, HighLightInfo::class.java)

        ThreadUtils.runOnUiThread {
            binding.highlightView.bindData(
                counterId, highLightInfo!!,
                getStockDetailInterface()?.getDecimalFormat(),
                getStockDetailInterface()?.getSecurityInfo()?.amountPrecision ?: 0
            )
        }
    }

    override fun onDataRangeChanged(start: Int, end: Int) {

    }

    override fun onRenderResult(viewId: Int, success: Boolean) {

    }

    override fun onRenderReady(viewId: Int) {
        // onRenderInited runs through the chart view's own event queue, not directly in this
        // callback.
        chartView?.queueEvent { onRenderInited() }

    }

    override fun onChartReset() {

    }

    /**
     * Also called by handleMessage, so a stale highlight from the previous day is hidden before
     * the index changes.
     */
    override fun onHighlightDismiss() {

        ThreadUtils.runOnUiThread {
            binding.highlightLayout.setVisible(false)
        }
    }


    private fun syncScrollPosition() {
        val dataLength =
            (ChartManager.getInstance().getDataSize(chartViewId)[0])

        // Recomputes the offset from the chart's accumulated scroll and scrolls the chart to it.
        val offset = calcScrollOffset(chartView!!.sumDistanceX)
        chartView!!.scrollToDistance(offset)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow so the @Subscribe methods receive
        // events only while attached.
        EventBusUtils.register(this)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusUtils.unregister(this)
        // Releases the view id and chart listener taken in init and ensureChartView.
        ChartViewIdUtils.removeViewId(this.toString())
        ChartManager.getInstance().removeListener(chartViewId, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHistoryTimelineIndexUpdate(event: HistoryTimelineIndexEvent) {

        // Cancels any pending index message so only the last event within 200ms is applied;
        // indices 3, 4, 5 sent 50ms apart apply only 5.
        handler.removeMessages(1)
        val message = Message.obtain()
        message.arg1 = event.index
        message.what = 1
        handler.sendMessageDelayed(message, 200)
    }

    /**
     * A timestamp of 0 means none and is ignored. Others are in seconds, multiplied by 1000 for
     * formatting. The price color compares the price at currentIndex with the one before, both run
     * through toFloatOrZero: 10.5 after 10.2 uses the up color, and equal values use the flat
     * color.
     */
    private fun showTimestamp(timestamp: Long) {
        if (timestamp == 0L) return
        lastTimestamp = timestamp
        date = DateUtils.formatLongTimeToDateString(
            timestamp * 1000,
            TimeZone.getTimeZone(MarketDateUtils.getMarketTimeZoneId(counterId))
        )
        binding.dateText.setText(date)
        val previousAvg = timeline?.prices?.safeGet(currentIndex - 1)
        val previousAvgNum = previousAvg.toFloatOrZero()
        val currentAvg = timeline?.prices?.safeGet(currentIndex)
        val currentAvgNum = currentAvg.toFloatOrZero()
        if (currentAvgNum > previousAvgNum) {
            binding.priceText.setTextColor(accountService.getUpColor(false))
        } else if (currentAvgNum == previousAvgNum) {
            binding.priceText.setTextColor(accountService.getFlatColor(false))
        } else {
            binding.priceText.setTextColor(accountService.getDownColor(false))
        }

        binding.priceText.setText(
            NumberFormatUtils.formatPrice(
                timeline?.prices?.safeGet(currentIndex) ?: "--",
                getStockDetailInterface()?.getDecimalFormat()
            )
        )

        StockDetailTextUtils.setShiftedText(
            binding.amountText,
            timeline?.amounts?.safeGet(currentIndex),
            counterId,
            context
        )
        updateNavButtons(currentIndex)
    }

    /**
     * Replaces the counter, timeline and index from the event, refreshes the labels and fetches
     * the chart. The panel slides up only when show is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowHistoryTimeLine(event: ShowTimelineEvent?) {
        this.counterId = event?.counterId
        timeline = event?.timeline
        // currentIndex becomes the position of the event's own timestamp in its timestamp list, or
        // 0 when there is no timeline.
        currentIndex = timeline?.timestamps?.indexOf(timeline?.timestamp) ?: 0
        showTimestamp(event?.timeline?.timestamp ?: 0)
        requestTimeline()
        if (event?.show == true) {
            settleView()
        }


    }


    /**
     * Slides dragContent back to top 0; after the first continueSettling, computeScroll drives the
     * rest.
     */
    private fun settleView() {
        if (dragHelper?.smoothSlideViewTo(
                binding.dragContent,
                binding.dragContent.left,
                0
            ) == true
        ) {
            dragHelper?.continueSettling(true)
        }

        postInvalidate()
    }

    /**
     * Acts only when the index really changes: it hides the highlight, moves to msg.arg1 and
     * refetches. Returning true marks the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (currentIndex != msg.arg1) {
            onHighlightDismiss()
            currentIndex = msg.arg1
            showTimestamp(timeline?.timestamps?.safeGet(currentIndex) ?: 0)
            requestTimeline()
        }
        return true
    }

    override fun computeScroll() {
        // Each frame continues the drag helper's settle animation and asks for another frame until
        // it reports completion.
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
        super.computeScroll()
    }

    /**
     * On the first call with no chart view, it creates and attaches one and retries after 200ms;
     * by then chartView is set, so the retry goes on to configure. Dragging, scaling and left
     * refresh are turned off before the day's JSON is loaded.
     */
    private fun renderChart(result: String) {

        if (chartView == null) {
            ensureChartView()

            // Retry once the chart view has been attached
            postDelayed({
                renderChart(result)
            }, 200)
            return
        }
        chartView?.run {
            setEnableDrag(false)
            setEnableScale(false)
            setEnableLeftRefresh(false)
        }

        // Cast directly, unlike getStockDetailInterface, so the host context must implement
        // IStockDetailInterface.
        val detail = context as IStockDetailInterface
        val configHolder: ConfigHolder = IndicatorUtils.createConfigHolder(0, 0, chartViewId)
        configHolder.uiConfig = IndicatorUtils.createUiConfig(
            DensityUtils.px2dp(binding.chartContainer.width),
            134,
            context.resources.displayMetrics.density,
            counterId,
            10f,
            accountService,
            false,
            precision,
            false,
            0,
            detail,
            true,
            AppConfig2.getInstance().getColorMode(),
            false
        )


        val quoteConfig: ChartsQuoteConfig = IndicatorUtils.createQuoteConfig(detail, 0, 0F, null)
        configHolder.quoteConfig = quoteConfig
        configHolder.direction = 0
        configHolder.chartData = result
        val basePrice = JSON.parseObject(result).getString("base_price")
        quoteConfig.baseOffsetPrice = basePrice.toDoubleOrDefault()

        configHolder.mConfigUpdateCallback = Runnable {
            VLog.e(TAG, "chartsLib showTimeline requestRender lbChartViewId is " + chartViewId)
            ChartManager.getInstance().syncConfig(chartViewId)
            ChartManager.getInstance().refreshData(chartViewId)
            ChartManager.getInstance().requestRender(chartViewId)
            updateLastPointInfo(ChartManager.getInstance().getNativeBridge().getCurrentLastDataInfo(chartViewId))
        }
        ChartManager.getInstance().updateConfig(configHolder)
    }


    private fun onRenderInited() {
        // The trade-day config is sent only when non-empty, and each send is followed by a refresh
        // and render so it takes effect.
        val configStr = MarketConfigManager.instance.config?.tradeday_config ?: ""
        VLog.e(TAG, "chartsLib HistoryTimelineView onRenderInited lbChartViewId is " + chartViewId)
        if (!TextUtils.isEmpty(configStr)) {
            VLog.e(
                TAG,
                "chartsLib HistoryTimelineView onRenderInited requestRender lbChartViewId is " + chartViewId
            )

            ChartManager.getInstance().getNativeBridge().setChartsTradedayConfig(chartViewId, configStr)
            ChartManager.getInstance().refreshData(chartViewId)
            ChartManager.getInstance().requestRender(chartViewId)
        }
    }

    override fun onWsQuoteDetail(data: OSLQuoteDetail.QuoteDetail) {
        super<QuoteDetailListener>.onWsQuoteDetail(data)
        // Pushes with ignored trading statuses are dropped before any command is built.
        if (QuoteCenterUtils.isIgnoredStatus(data.tradeStatus)) return
        val command: String = IndicatorUtils.buildQuotePushData(data)
        updateQuotePush(data.counterId, data.tradeStatus, command, data.totalAmount.toString())
    }

    override fun onOptionPriceUpdate(quoteOptionPrice: QuoteOptionPriceOuterClass.QuoteOptionPrice?) {
        super<QuoteDetailListener>.onOptionPriceUpdate(quoteOptionPrice)
        // counterId, trade status and total amount are read with safe calls; a null push gives
        // trade status 0.
        val counterId = quoteOptionPrice?.counterId
        val tradeStatus = quoteOptionPrice?.tradeStatus ?: 0
        val command: String = IndicatorUtils.buildOptionPushData(quoteOptionPrice)

        updateQuotePush(counterId, tradeStatus, command, quoteOptionPrice?.totalAmount.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryTimelineReloadEvent(event: HistoryTimelineReloadEvent) {
        // First renders "{}" on the current chart view, then clears chartView, so the response to
        // the new request goes through ensureChartView again before drawing. The panel is then
        // slid back up.
        if (event.reload) {
            renderChart("{}")
            chartView = null
            requestTimeline()
            settleView()
        }
    }

}
