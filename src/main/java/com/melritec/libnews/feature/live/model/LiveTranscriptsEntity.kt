/*
 * Holds one transcript segment with its times kept as strings, and reads them back as Double
 * seconds or as a playback label. fromSubtitle builds a segment from a socket subtitle in one
 * language.
 */
package com.melritec.libnews.feature.live.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.melritec.common.global.entity.LiveSocketEntity
import com.melritec.common.kotlin.extends_.toDoubleOrDefault
import com.melritec.core.uitls.DimenUtils
import java.io.Serializable

@Keep
data class LiveTranscriptsEntity(
    @JSONField(name = "start_time")
    var startTime: String?,
    @JSONField(name = "end_time")
    var endTime: String?,
    var text: String?,
    val title: String? = null,
    val speakers: List<LiveSpeakers>? = null,
    val segmentId: Long? = null
) : Serializable {

    /**
     * A null or unparsable time reads as 0.0.
     */
    val safeEndTime: Double get() = endTime?.toDoubleOrNull() ?: 0.0

    val safeStartTime: Double get() = startTime?.toDoubleOrNull() ?: 0.0

    /**
     * Scales seconds to milliseconds before formatting, e.g. "12.5" gives 12500.
     */
    val startTimeStr: String get() = DimenUtils.getLivePlayBackTime((startTime.toDoubleOrDefault() * 1000).toLong())

    val content: String get() = text ?: ""

    companion object {
        fun fromSubtitle(
            liveSubtitle: LiveSocketEntity.LiveSubtitle,
            language: String
        ): LiveTranscriptsEntity = LiveTranscriptsEntity(
            startTime = liveSubtitle.start_time,
            endTime = if (liveSubtitle.isIsNewParagraph) liveSubtitle.end_time else null,
            text = liveSubtitle.getLanguageText(language),
            segmentId = liveSubtitle.segment_id
        )
    }
}
