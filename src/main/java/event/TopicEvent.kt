package event

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.Comment

/**
 * A change to a post, comment or member, posted on the EventBus: scope ("topic", "comment",
 * "user") and action ("comment", "like", "delete", "edit", "follow", "book", "vote") say what
 * changed, sourceId/targetId where, and payload the new state.
 */
data class TopicEvent(
    val scope: String,
    val action: String,
    val sourceId: String?,
    val targetId: String?,
    val payload: Payload?,
) {
    sealed class Payload

    data class CommentPayload(val comment: Comment, val commentCount: Int) : Payload()
    data class LikePayload(val isLiked: Boolean, val likeCount: Int) : Payload()
    data class EditPayload(val article: Article) : Payload()
    data class FollowPayload(val memberId: String, val following: Boolean) : Payload()
    data class BookPayload(val booked: Boolean) : Payload()
    data class VotePayload(val voteId: String, val submittedsCount: String) : Payload()
}
