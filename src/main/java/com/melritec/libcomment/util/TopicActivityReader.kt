/*
 * Performs the same "_type"-based target selection as TopicActivityDeserializer, but as a
 * fastjson2 ObjectReader typed to BaseTopicActivityTarget, so every class returned here has to be
 * a subtype of it. The raw value is read into a JSONObject, written out again as a string, and
 * bound with JsonUtils to the class for its type. Article and live targets get the same extra
 * steps as in the fastjson 1 version.
 */
package com.melritec.libcomment.util

import com.alibaba.fastjson2.JSONObject
import com.alibaba.fastjson2.JSONReader
import com.alibaba.fastjson2.reader.ObjectReader
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.Comment
import com.melritec.android.mdcomment.export.entity.TopicStock
import com.melritec.android.mdcomment.export.entity.TopicTarget
import com.melritec.common.global.entity.BaseTopicActivityTarget
import com.melritec.common.global.entity.LiveModel
import com.melritec.common.global.entity.StockListInfo
import com.melritec.common.global.entity.User
import com.melritec.core.uitls.JsonUtils
import java.lang.reflect.Type

class TopicActivityReader: ObjectReader<BaseTopicActivityTarget> {
    override fun readObject(
        jsonReader: JSONReader?,
        fieldType: Type?,
        fieldName: Any?,
        features: Long
    ): BaseTopicActivityTarget? {

        // Consumes a JSON null and returns null before any object read is attempted.
        if (jsonReader?.nextIfNull() == true) {
            return null
        }


        // With a null reader this object stays empty, so "_type" reads as null and the else branch
        // returns null.
        val jsonObject = JSONObject()
        jsonReader?.readObject(jsonObject)
        val jsonStr = jsonObject.toJSONString()
        // getString gives null for a missing key, which also ends in the else branch.
        val type = jsonObject.getString("_type")
        return when (type) {
            BaseTopicActivityTarget.comment,
            BaseTopicActivityTarget.article_comment,
            -> {
                JsonUtils.fromJson<Comment>(jsonStr, Comment::class.java)
            }
            BaseTopicActivityTarget.post -> {
                JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java)
            }
            BaseTopicActivityTarget.profile -> {
                JsonUtils.fromJson<User>(jsonStr, User::class.java)
            }
            BaseTopicActivityTarget.article -> {
                val article = JsonUtils.fromJson<Article>(jsonStr, Article::class.java)
                MediaPayloadResolver.applyMediaPayload(article)
                article
            }
            BaseTopicActivityTarget.event -> {
                JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java)
            }
            BaseTopicActivityTarget.course, BaseTopicActivityTarget.course_chapter -> {
                JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java)
            }
            BaseTopicActivityTarget.live -> {
                LiveModelMapper.toLiveModel(JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java)) ?: LiveModel()
            }
            BaseTopicActivityTarget.stock -> {
                JsonUtils.fromJson<TopicStock>(jsonStr, TopicStock::class.java)
            }
            BaseTopicActivityTarget.sharelist -> {
                JsonUtils.fromJson<StockListInfo>(jsonStr, StockListInfo::class.java)
            }
            else -> {
                null
            }
        }
    }
}
