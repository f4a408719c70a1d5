package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.OrderHoldPayload
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.entity.OrderPointPayLoad

/**
 * Media Payload 统一解析器
 * 负责将 article.media_payload 解析到 article.media_payload_data
 * 
 * 支持的 mediaKind:
 * - 1: 订单要点 → OrderPointPayLoad
 * - 2: 订单持仓 → OrderHoldPayload
 */
object MediaPayloadResolver {

    /**
     * 解析 article 对象的 media_payload
     * 
     * @param article 需要解析的 Article 对象
     */
    fun applyMediaPayload(article: Article?) {
        // A null article is ignored.
        article ?: return
        // Any media_kind other than 1 or 2 leaves media_payload_data as it was.
        when (article.media_kind) {
            1 -> {
                article.media_payload_data = JsonUtils.fromJson(article.media_payload, OrderPointPayLoad::class.java)
            }
            2 -> {
                article.media_payload_data = JsonUtils.fromJson(article.media_payload, OrderHoldPayload::class.java)
            }
        }
    }
}
