/*
 * Serializable speaker record with every field nullable; the JSON key internal_id fills
 * internalId.
 */
package com.melritec.libnews.feature.live.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

@Keep
data class LiveSpeakers(
    val name: String?,
    val avatar: String?,
    val title: String?,
    val kind: Int?,
    @JSONField(name = "internal_id")
    val internalId: Long?
) : Serializable
