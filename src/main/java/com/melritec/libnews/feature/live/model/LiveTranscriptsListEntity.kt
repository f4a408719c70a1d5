/*
 * Groups a live's transcripts with its speakers; total defaults to 0 when not supplied.
 */
package com.melritec.libnews.feature.live.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LiveTranscriptsListEntity(
    val liveId: Long?,
    val transcripts: List<LiveTranscriptsEntity>?,
    val speakers: List<LiveSpeakers>?,
    val total: Long? = 0
) : Serializable
