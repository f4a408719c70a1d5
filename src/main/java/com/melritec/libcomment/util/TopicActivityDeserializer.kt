/*
 * Chooses the concrete topic activity target for a JSON object by its "_type" value, as a fastjson
 * 1 deserializer. The parsed object is turned back into a string and bound again with JsonUtils to
 * the class for that type. Posts, events, courses and course chapters share TopicTarget, and
 * comments and article comments share Comment. Article and live targets get an extra step after
 * binding. TopicActivityReader repeats this mapping for fastjson2, so a new type has to be added
 * to both.
 */
package com.melritec.libcomment.util

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.DefaultJSONParser
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer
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

class TopicActivityDeserializer : ObjectDeserializer {
    override fun <T : Any?> deserialze(parser: DefaultJSONParser, type: Type, fieldName: Any): T? {
        val jsonObject = parser.parse() as? JSONObject
        val jsonStr = jsonObject?.toString()
        // A non-object value, or one without "_type", matches no branch and returns null.
        return when (jsonObject?.let { if (jsonObject.containsKey("_type")) jsonObject["_type"] else null }) {
            BaseTopicActivityTarget.comment,
            BaseTopicActivityTarget.article_comment,
            -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<Comment>(jsonStr, Comment::class.java) as T?
            }
            BaseTopicActivityTarget.post -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java)  as T?
            }
            BaseTopicActivityTarget.profile -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<User>(jsonStr, User::class.java) as T?
            }
            BaseTopicActivityTarget.article -> {
                @Suppress("UNCHECKED_CAST")
                val article = JsonUtils.fromJson<Article>(jsonStr, Article::class.java)
                // The freshly bound article passes through MediaPayloadResolver before it is
                // returned, so callers only ever see the processed article.
                MediaPayloadResolver.applyMediaPayload(article)
                article as T?
            }
            BaseTopicActivityTarget.event -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java) as T?
            }
            BaseTopicActivityTarget.course, BaseTopicActivityTarget.course_chapter -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java) as T?
            }
            // Live targets are bound as TopicTarget and then converted by LiveModelMapper. If the
            // mapper gives null, an empty LiveModel is returned, so this branch always yields a
            // non-null object.
            BaseTopicActivityTarget.live -> {
                @Suppress("UNCHECKED_CAST")
                (LiveModelMapper.toLiveModel(JsonUtils.fromJson<TopicTarget>(jsonStr, TopicTarget::class.java)) ?: LiveModel()) as T?
            }
            BaseTopicActivityTarget.stock -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<TopicStock>(jsonStr, TopicStock::class.java) as T?
            }
            BaseTopicActivityTarget.sharelist -> {
                @Suppress("UNCHECKED_CAST")
                JsonUtils.fromJson<StockListInfo>(jsonStr, StockListInfo::class.java) as T?
            }
            else -> {
                // Unknown types leave the field null.
                null
            }
        }

    }

}
