/*
 * Measures per-fragment load and render times from lifecycle marks that the caller invokes in the
 * order markStart, markCreated, markStarted, onResume. The state field gates each cost, so a cost
 * is computed only when the previous mark was seen. Load cost is the time from markStart to
 * markCreated. Render cost is the time from markCreated to markStarted, plus the time from
 * onResume until a runnable posted to the view executes. That runnable reports both costs when
 * they are under the threshold, then resets the timings. onPause sets isHot and ends any sensor
 * page view that onResume started.
 */
package com.melritec.common.tracker

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.melritec.common.base.FBaseFragment
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.core.uitls.LogUtils
import com.melritec.libtrack.entity.PerFormanceTrackerData
import java.util.LinkedHashMap
import java.util.UUID

/**
 * 统计 Fragment 加载与渲染耗时并上报
 */
class FragmentTrackManager(val fragment: Fragment) {

    companion object {
        const val TAG = "FragmentTrackManager"
        /**
         * These codes are sent unchanged as PerFormanceTrackerData.type for the load and render
         * reports.
         */
        const val TYPE_LOAD_COST = "37"
        const val TYPE_RENDER_COST = "38"
        /**
         * Exclusive upper bound for reporting. A cost of 10000 ms or more is dropped.
         */
        const val THRESHOLD_MS = 10000 // 耗时阈值
        /**
         * Inclusive lower bound, so a cost of 0 is still reported.
         */
        const val MIN_DURATION_MS = 0 // 最小采样阈值

    }

    /**
     * Generated once per manager. Every report from this instance carries the same value.
     */
    private val uuid = UUID.randomUUID().toString();

    private var startTime: Long = 0

    private var loadCost = 0L // load耗时
    private var createdAt = 0L // 记录create的时间点
    private var layoutCost = 0L // layout耗时
    private var resumeAt = 0L // 记录resume的时间点
    private var resumeCost = 0L // resume 到 view 绘制的耗时

    /**
     * Set by the first onPause. resetTimings does not clear it, so every later report sends "1".
     */
    private var isHot = false

    private var state: Lifecycle.State = Lifecycle.State.INITIALIZED

    /**
     * The cost string goes into both value and msg. The ext map holds uuid and isHot. Exceptions
     * are printed and never reach the caller.
     */
    private fun reportTrack(type: String?, objectName: String?, msg: String?, isHot: Boolean?) {
        try {
            val performanceTrackerData = PerFormanceTrackerData()
            performanceTrackerData.type = type
            performanceTrackerData.`object` = objectName
            performanceTrackerData.value = msg
            performanceTrackerData.msg = msg
            val map = LinkedHashMap<String, String>()
            map["uuid"] = uuid
            map["isHot"] = if (isHot == true) "1" else "0"
            performanceTrackerData.ext = map
            LbTrackerManager.track(performanceTrackerData)
            LogUtils.debug(
                TAG,
                "${fragment.javaClass.simpleName} map data：${performanceTrackerData.generateTraceJson()}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logCosts() {
        // Uses the same render sum as reportTimings, but only logs it.
        val renderCost = layoutCost + resumeCost
        val name = fragment.javaClass.simpleName
        LogUtils.debug(TAG, "$name load cost：$loadCost")
        LogUtils.debug(TAG, "$name render cost：$renderCost")
    }


    private fun recordResumeCost() {
        // Runs when the runnable posted in onResume executes, so the elapsed time covers the frame
        // that drew the view.
        resumeCost = System.currentTimeMillis() - resumeAt
        // 上报数据
        reportTimings()
    }

    private fun resetTimings() {
        startTime = 0
        loadCost = 0
        createdAt = 0
        layoutCost = 0
        resumeAt = 0
        resumeCost = 0
    }

    private fun reportTimings() {
        // For example, loadCost 350 is reported, while 12000 is skipped.
        if (loadCost in MIN_DURATION_MS until THRESHOLD_MS) {
            reportTrack(
                TYPE_LOAD_COST,
                fragment.javaClass.simpleName,
                loadCost.toString(),
                isHot = isHot
            )
        }
        val renderCost = layoutCost + resumeCost
        if (renderCost in MIN_DURATION_MS until THRESHOLD_MS) {
            reportTrack(
                TYPE_RENDER_COST,
                fragment.javaClass.simpleName,
                renderCost.toString(),
                isHot = isHot
            )
        }
        // The timings are cleared but state is not. So a later onResume with no new marks reports
        // a load cost of "0" and a render cost made only of the resume part.
        resetTimings()
    }

    fun markStart() {
        startTime = System.currentTimeMillis()
        // Resetting state to INITIALIZED lets the next markCreated compute loadCost.
        state = Lifecycle.State.INITIALIZED
    }

    fun markCreated() {
        if (state == Lifecycle.State.INITIALIZED)
            // Without a prior markStart, startTime is 0. The result is then the full epoch time in
            // ms, which is far above THRESHOLD_MS, so it is never reported.
            loadCost = System.currentTimeMillis() - startTime
        createdAt = System.currentTimeMillis()
        state = Lifecycle.State.CREATED
    }

    private var sensorData: String? = null

    fun markStarted() {
        if (state == Lifecycle.State.CREATED)
            // Computed only when markCreated came just before. Otherwise layoutCost keeps its last
            // value.
            layoutCost = System.currentTimeMillis() - createdAt
        state = Lifecycle.State.STARTED
    }

    fun onResume() {
        resumeAt = System.currentTimeMillis()
        // 用 view.post 保证在 view 真正渲染完成后再测量
        fragment.view?.post { recordResumeCost() }
        state = Lifecycle.State.RESUMED

        // A sensor page view starts only for an FBaseFragment with a non-empty sensorPageName. Its
        // token is kept in sensorData until onPause.
        if (fragment is FBaseFragment<*>) {
            val page = fragment.sensorPageName
            if (!page.isNullOrEmpty())
                sensorData = SensorTracker.startPageView()
        }
    }

    fun onPause() {
        isHot = true // 标记为热启动
        // The page view is ended only when onResume stored a token.
        if (!sensorData.isNullOrEmpty()) {
            SensorTracker.endPageView(sensorData, fragment.javaClass.name)
        }

    }

    fun onDestroy() {

    }


}
