/*
 * Picks a concrete community target class for a JSON value by reading its "_type" field, as a
 * fastjson 1 deserializer. The parser reads the whole value first. The object is written back out
 * to a string, and that string is bound again with JsonUtils to the class chosen by an exact match
 * on "_type". A value that is not an object, has no "_type" key, or has an unlisted type yields
 * null.
 */
package com.melritec.libcomment.util

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.DefaultJSONParser
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.entity.community.CommunityUser
import com.melritec.libcomment.entity.community.target.CommunityTargetArticle
import com.melritec.libcomment.entity.community.target.CommunityTargetComment
import com.melritec.libcomment.entity.community.target.CommunityTargetCourse
import com.melritec.libcomment.entity.community.target.CommunityTargetFeatureUser
import com.melritec.libcomment.entity.community.target.CommunityTargetMemberSign
import com.melritec.libcomment.entity.community.target.CommunityTargetOrder
import com.melritec.libcomment.entity.community.target.CommunityTargetRewardTopic
import com.melritec.libcomment.entity.community.target.CommunityTargetShareList
import java.lang.reflect.Type

class CommunityTargetDeserializer : ObjectDeserializer {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> deserialze(parser: DefaultJSONParser, type: Type, fieldName: Any): T? {
        val jsonObj = parser.parse() as? JSONObject
        // Serialized back to text so JsonUtils can bind it; null when the parsed value was not a
        // JSON object.
        val jsonStr = jsonObj?.let { it.toString() }
        // The containsKey guard and the null-safe let send a missing key or a non-object value to
        // the else branch.
        return when (jsonObj?.let { if (jsonObj.containsKey("_type")) jsonObj["_type"] else null }) {
            "type.googleapis.com/lb.social.service.Article" -> {
                JsonUtils.fromJson<CommunityTargetArticle>(jsonStr, CommunityTargetArticle::class.java)
            }
            "type.googleapis.com/lb.social.service.Course" -> {
                JsonUtils.fromJson<CommunityTargetCourse>(jsonStr, CommunityTargetCourse::class.java)
            }
            "type.googleapis.com/lb.social.service.User" -> {
                JsonUtils.fromJson<CommunityUser>(jsonStr, CommunityUser::class.java)
            }
            "type.googleapis.com/lb.social.service.CommonProfile" -> {
                // Two different type values, User and CommonProfile, both bind to CommunityUser.
                JsonUtils.fromJson<CommunityUser>(jsonStr, CommunityUser::class.java)
            }
            "type.googleapis.com/lb.social.service.FeaturedUser" -> {
                JsonUtils.fromJson<CommunityTargetFeatureUser>(jsonStr, CommunityTargetFeatureUser::class.java)
            }
            "type.googleapis.com/lb.social.service.ArticleComment" -> {
                JsonUtils.fromJson<CommunityTargetComment>(jsonStr, CommunityTargetComment::class.java)
            }
            "type.googleapis.com/lb.social.service.Sharelist" -> {
                JsonUtils.fromJson<CommunityTargetShareList>(jsonStr, CommunityTargetShareList::class.java)
            }
            "type.googleapis.com/lb.social.service.Order" -> {
                JsonUtils.fromJson<CommunityTargetOrder>(jsonStr, CommunityTargetOrder::class.java)
            }
            "type.googleapis.com/lb.social.service.MemberSign" -> {
                JsonUtils.fromJson<CommunityTargetMemberSign>(jsonStr, CommunityTargetMemberSign::class.java)
            }
            "type.googleapis.com/lb.social.service.RewardTopic" -> {
                JsonUtils.fromJson<CommunityTargetRewardTopic>(jsonStr, CommunityTargetRewardTopic::class.java)
            }
            else -> {
                // Unknown or absent types leave the field null instead of failing the parse.
                null
            }
        } as T?
    }
}
