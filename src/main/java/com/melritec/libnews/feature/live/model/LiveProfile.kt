/*
 * Holds a live member's avatar, id and nickname read from JSON, where the keys member_id and
 * nickname fill the matching fields. The safe getters give empty strings in place of nulls.
 */
package com.melritec.libnews.feature.live.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.melritec.core.uitls.JsonUtils
import java.io.Serializable

@Keep
data class LiveProfile(
    val avatar: String? = null,
    @JSONField(name = "member_id")
    val memberId: Long? = null,
    @JSONField(name = "nickname")
    val nickName: String? = null
) : Serializable {
    val safeAvatar: String get() = if (avatar == null) "" else avatar

    val safeName: String get() = if (nickName == null) "" else nickName

    companion object {
        /**
         * Any Throwable raised while parsing is caught and returned as null.
         */
        fun parseJson(json: String?): LiveProfile? = try {
            JsonUtils.fromJson(json, LiveProfile::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}
