/*
 * Each method builds one TopicEvent from a scope string, an action string, a source id, a target
 * id and a typed payload, then posts it on the default EventBus. Subscribers tell events apart by
 * those strings and by the payload class.
 */
package com.melritec.libcomment.util

import android.text.TextUtils
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.Comment
import event.TopicEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts topic change events on the event bus.
 */
object TopicEventPoster {
    /**
     * The scope is "topic" when parentId is null or empty, and "comment" otherwise. For example,
     * parentId "c1" posts ("comment", "comment", topicId, "c1"), with the comment and the count in
     * the payload.
     */
    fun postCommentEvent(topicId: String, comment: Comment, parentId: String?, commentsCount: Int) {
        EventBus.getDefault().post(
            TopicEvent(
                if (TextUtils.isEmpty(parentId)) "topic" else "comment", "comment",
                topicId,
                parentId,
                payload = TopicEvent.CommentPayload(comment = comment, commentCount = commentsCount)
            )
        )
    }

    fun postLikeEvent(topicId: String, isLiked: Boolean, likeCount: Int) {
        EventBus.getDefault().post(
            TopicEvent(
                "topic", "like",
                topicId,
                null,
                payload = TopicEvent.LikePayload(isLiked, likeCount)
            )
        )
    }

    fun postDeleteEvent(topicId: String) {
        EventBus.getDefault().post(
            TopicEvent(
                "topic", "delete",
                topicId,
                null,
                payload = null
            )
        )
    }

    /**
     * The topic id is taken from the article itself, and the whole article travels in the payload.
     */
    fun postEditEvent(article: Article) {
        EventBus.getDefault().post(
            TopicEvent(
                "topic", "edit",
                article.id,
                null,
                payload = TopicEvent.EditPayload(article)
            )
        )
    }

    /**
     * Unlike the other methods this uses the scope "user". The topic id fills sourceId and the
     * member id goes into the payload.
     */
    fun postFollowEvent(topicId: String, memberId: String, following: Boolean) {
        EventBus.getDefault().post(
            TopicEvent(
                "user", "follow",
                sourceId = topicId,
                targetId = null,
                payload = TopicEvent.FollowPayload(memberId, following)
            )
        )
    }

    /**
     * The live id is posted as the source id under the topic scope.
     */
    fun postBookEvent(liveId: String, booked: Boolean) {
        EventBus.getDefault().post(
            TopicEvent(
                "topic", "book",
                sourceId = liveId,
                targetId = null,
                payload = TopicEvent.BookPayload(booked)
            )
        )
    }

    /**
     * The submitted count is passed on as a String without being parsed.
     */
    fun postVoteEvent(topicId: String, voteId: String, submittedsCount: String) {
        EventBus.getDefault().post(
            TopicEvent(
                "topic", "vote",
                topicId, null,
                payload = TopicEvent.VotePayload(voteId, submittedsCount)
            )
        )
    }
}
