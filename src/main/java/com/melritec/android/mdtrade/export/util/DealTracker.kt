package com.melritec.android.mdtrade.export.util

import android.os.SystemClock
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.utils.trackdata.SensorTracker
import java.util.WeakHashMap

/** How long the order ticket takes to be drawn and to take input, from when its page began (or was refreshed). */
object DealTracker {
    class DealTrackInfo(var start: Long)

    private val infos = WeakHashMap<StockDealViewModel, DealTrackInfo>()

    /** The ticket's timing; it starts with the first ask. */
    @JvmStatic
    fun getDealTrackInfo(viewModel: StockDealViewModel): DealTrackInfo =
        infos.getOrPut(viewModel) { DealTrackInfo(SystemClock.elapsedRealtime()) }

    /** Sends the time from the start to the stage. */
    @JvmStatic
    fun report(info: DealTrackInfo, stage: String) {
        SensorTracker.track("trade_deal_load", hashMapOf<String, Any>("stage" to stage,
            "cost_ms" to SystemClock.elapsedRealtime() - info.start, "page" to EventTracker.getPageName()))
    }

    /** Times the next stages from now. */
    @JvmStatic
    fun refresh(info: DealTrackInfo) {
        info.start = SystemClock.elapsedRealtime()
    }
}
