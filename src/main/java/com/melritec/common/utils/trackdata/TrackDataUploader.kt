package com.melritec.common.utils.trackdata

import com.melritec.core.network.TrackLogData
import com.melritec.core.uitls.LogUtils

/** Hands a request's track log (url, timing, the answer's summary) to the app log. */
object TrackDataUploader {
    @JvmStatic
    fun upload(trackLogData: TrackLogData?) {
        trackLogData ?: return
        LogUtils.info("TrackData", trackLogData.toUploadString())
    }
}
