/*
 * Shows one Article's like, comment and share counts with a "more" button, as an Epoxy model view.
 * Epoxy sets the props, then bindArticle fills the counts, wires the click handlers and applies
 * tinted icons. A skin observer, registered only while the view is attached, re-applies those
 * icons when the skin changes. Each user action goes out through CommentActions, TopicShareHelper
 * or the route table, and most actions then report the article id and a type label to the
 * CommentService through notifyArticleAction. A "comment_click_more" bus event can also open the
 * more menu for the matching article.
 */
package com.melritec.libcomment.ui.view.topic

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import callback.LikeCallback
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.android.mdcomment.export.api.CommentApiRegistry
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.LikeToggleResultWrapper
import com.melritec.android.mdcomment.export.service.CommentService
import com.melritec.common.global.entity.Stock
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.kotlin.extends_.tinted
import com.melritec.common.router.RouteTable
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.uiLib.LBLikeLottieView
import com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel
import com.melritec.common.utils.ClickUtils
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.track.TrackHelper
import com.melritec.libcomment.R
import com.melritec.libcomment.util.ArticleJumpHelper
import com.melritec.libcomment.util.CommentActions
import com.melritec.libcomment.util.TopicShareHelper
import global.longbridge.libpierui.widget.SupportDrawableSizeTextView
import skin.support.observe.SkinObserver
import skin.support.SkinCompatManager
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatLinearLayout
import unnamed.throttleClick

@SuppressLint("NonConstantResourceId")
@ModelView(defaultLayout = R.layout.comment_item_topic_bt_action, baseModelClass = BaseEpoxyModel::class)
class TopicItemActionBottomView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = -1
) : SkinCompatLinearLayout(context, attributeSet, defStyleAttr) {

    private val tvIconLike: LBLikeLottieView by lazyFindView(R.id.tv_icon_like)
    private val tvIconComment: SupportDrawableSizeTextView by lazyFindView(R.id.tv_icon_comment)
    private val tvIconShare: SupportDrawableSizeTextView by lazyFindView(R.id.tv_icon_share)
    private val flMore: View by lazyFindView(R.id.fl_more)
    private val ivMore: ImageView by lazyFindView(R.id.iv_more)
    /**
     * Makes setupMoreMenu register its bus observer once per view instance, even though
     * bindArticle runs on every rebind; the observer compares against the current data id, so it
     * follows whichever article is bound.
     */
    private var moreClickObserved = false

    /**
     * Only values above zero are used, as raw pixels; zero or a negative value falls back to 56dp
     * in applyPaddingStart.
     */
    @set:ModelProp
    var paddingStartValue = 0

    @set:ModelProp
    var showAddToCollection = false

    @set:CallbackProp
    var onUninterestedListener: CommentActions.UninterestedListener? = null

    /** Set by a collection's page: the more menu then offers to take the post out of it. */
    var collectCancelTopic: ((Article) -> Unit)? = null

    @set:ModelProp
    var pageName: String? = null

    /**
     * IgnoreRequireHashCode lets Epoxy accept this prop type without requiring it to implement
     * hashCode.
     */
    @set:ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    var shareStock: Stock? = null

    @set:ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    var data: Article? = null

    /**
     * When true, the more button is visible and the more dialog offers the share card; the value
     * is also forwarded to TopicShareHelper.
     */
    @set:ModelProp
    var inFeeds: Boolean = true

    @set:ModelProp
    var inDetailType = ""

    /**
     * Invoked with the comment view only after a comment click passes the permission and deleted
     * checks in onCommentClick.
     */
    @set:CallbackProp
    var itemClickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun bindArticle() {
        // With no article bound, nothing is touched, so the view keeps whatever it last showed.
        // data is a mutable property and can't be smart-cast, which is why it is read again
        // through ?.also.
        data ?: return
        applyPaddingStart()
        data?.also {
            setLikeData(it)
            setCommentNum(it)
            setActionsClickListener(it)
            setShareNum(it)
            applyIconDrawables()
        }
    }

    private fun applyPaddingStart() {
        // Example: paddingStartValue 24 gives 24px of left padding, while 0 gives 56dp converted
        // to pixels; the other three sides keep their current values.
        if (paddingStartValue > 0) {
            setPadding(paddingStartValue, paddingTop, paddingRight, paddingBottom)
        } else {
            setPadding(DensityUtils.dp2px(56), paddingTop, paddingRight, paddingBottom)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added here and removed in onDetachedFromWindow, so a detached view gets
        // no skin callbacks; applySkin lets the base layout catch up on its own skinned
        // attributes.
        SkinCompatManager.getInstance().addObserver(skinObserver)
        applySkin()
    }

    override fun onDetachedFromWindow() {
        SkinCompatManager.getInstance().deleteObserver(skinObserver)
        super.onDetachedFromWindow()
    }

    private fun onSkinChanged() {
        applyIconDrawables()
    }

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so the 18dp square bounds set
     * below are what size the icons; if tinted returns null, that slot gets no icon.
     */
    private fun applyIconDrawables() {
        // start icon
        tvIconComment.setCompoundDrawables(
            SkinCompatResources.getDrawable(context, R.mipmap.icon_comment)
                .tinted(R.color.text_color_1_supplement)?.apply {
                    setBounds(0, 0, DensityUtils.dp2px(18), DensityUtils.dp2px(18))
                }, null, null, null
        )


        tvIconShare.setCompoundDrawables(
            SkinCompatResources.getDrawable(context, R.mipmap.common_icon_share)
                .tinted(R.color.text_color_1_supplement)?.apply {
                    setBounds(0, 0, DensityUtils.dp2px(18), DensityUtils.dp2px(18))
                }, null, null, null
        )

        ivMore.setImageDrawable(SkinCompatResources.getDrawable(context, R.mipmap.common_icon_more2).tinted(R.color.text_color_1_supplement))

    }

    /**
     * This is a property initializer, so it runs during construction and the observer exists
     * before the first attach.
     */
    private val skinObserver = SkinObserver { _, _ ->
        onSkinChanged()
    }

    private fun setActionsClickListener(item: Article) {
        tvIconComment.setOnClickListener { onCommentClick(item) }
        // The like is shown optimistically: the icon flips before the request runs, rollbackLike
        // undoes it on failure, and notifyArticleAction runs at once, whatever the outcome.
        tvIconLike.throttleClick {
            tvIconLike.toggleLike()
            CommentActions.likeOrUnlikeArticle(item, object : LikeCallback {
                override fun onResult(success: Boolean, result: LikeToggleResultWrapper?) {
                    if (success && result != null) {
                        // Click tracking fires only for these page names, and its text follows
                        // item.liked when the callback runs.
                        if ("80000" == pageName || "20012" == pageName) {
                            val text = if (item.liked) "点赞" else "取消点赞"
                            LbTrackerManager.trackEvent(pageName, 61, text)
                        } else if ("20032" == pageName) {
                            val text = if (item.liked) "点赞" else "取消点赞"
                            LbTrackerManager.trackEvent(pageName, 4, text)
                        }
                        // Only a successful toggle with a non-null result is posted on the
                        // "article_like" bus.
                        LiveEventBusUtils.postEvent("article_like", result)
                    } else {
                        tvIconLike.rollbackLike()
                    }
                }
            })
            notifyArticleAction(item)
        }
        tvIconShare.setOnClickListener { onShareClick(item) }
        setupMoreMenu()
    }


    /**
     * Runs on every bind. The click handler reads data at click time rather than a captured item,
     * and INVISIBLE keeps the button's space in the layout when not in feeds.
     */
    private fun setupMoreMenu() {
        if (inFeeds) {
            flMore.visibility = View.VISIBLE
            flMore.throttleClick {
                showMoreDialog(data?.scopes?.isBookmarked)
                notifyArticleAction(data)
            }
        } else {
            flMore.visibility = View.INVISIBLE
        }
        if (moreClickObserved) return
        moreClickObserved = true
        // The context must be a FragmentActivity; the observation is tied to that activity's
        // lifecycle, not to this view's.
        LiveEventBus.get("comment_click_more", Article::class.java)
            .observe(context as FragmentActivity) { article: Article ->
                if ((context as FragmentActivity).lifecycle.currentState == Lifecycle.State.RESUMED && article.id == data?.id && !ClickUtils.isFastClick()) {
                    flMore.performClick()
                }
            }
    }

    private fun setCommentNum(item: Article) {
        tvIconComment.text = formatCount(item.comments_count)
    }

    private fun setLikeData(item: Article) {
        this.tvIconLike.setLikeState(item.liked, this.formatCount(item.likes_count))
    }

    private fun setShareNum(item: Article) {
        tvIconShare.text = formatCount(item.shares_count)
    }

    /**
     * A null topic is ignored; otherwise only its id is posted on the "topic_delete" bus.
     */
    private fun trackTopicDelete(topic: Article?) {
        topic ?: return
        LiveEventBusUtils.postEvent("topic_delete", topic.id)
    }

    private fun showMoreDialog(contentBookmarked: Boolean?) {
        val article = data ?: return
        // One of two fixed labels chosen by topic_type (1 or anything else); the same label is
        // reused for the share action inside the dialog.
        var typeName = if (article.topic_type == 1) "长文" else "短评"

        CommentActions.alertTopicMoreDialog(
            context, article,
            deleteListener = { deleted -> trackTopicDelete(deleted) },
            collectCancelTopic = collectCancelTopic,
            onUninterestedListener = onUninterestedListener,
            onAddDirectlyCollectionListener = null,
            showShareCard = inFeeds,
            showAddToCollection = showAddToCollection,
            contentBookmarked = contentBookmarked,
            pageName = TrackHelper.buildPageInfo("个股讨论区顶部", typeName, article.id),
            delShareClick = { shareArticle(typeName) },
            inDetailType = inDetailType
        )
    }

    private fun shareArticle(typeName: String) {

        // The share area label depends only on whether a stock was supplied to this view.
        var trackPage = if (shareStock == null) {
            "社区feed流底部"
        } else {
            "个股讨论区底部"
        }
        TopicShareHelper.share(context, data, shareStock, inFeeds, shareType = typeName, shareArea = trackPage)
    }

    /**
     * Examples: 0 or -3 gives "" (no count shown), 5 gives "5", 1000 gives "999+".
     */
    private fun formatCount(num: Int): String {
        return when {
            num <= 0 -> ""
            num > 999 -> "999+"
            else -> num.toString()
        }
    }


    private fun notifyArticleAction(item: Article?) {
        item ?: return
        // The service is looked up from the registry on every call, not cached.
        val commentService: CommentService = CommentApiRegistry.instance.getCommentService().navigate().get()

        // Type 1 maps to "Post" and 3 to "Event"; any other value, including unknown ones, is
        // stored as "Topic".
        val resType = if (item.type == 1) {
            "Post"
        } else if (item.type == 3) {
            "Event"
        } else {
            "Topic"
        }
        commentService.storeValue(item.id, resType)
    }

    private fun routeToComment(item: Article) {

        // Asks the target to open input only when there are no comments yet: comments_count 0
        // gives "1", 4 gives "0".
        val showInput = if (item.comments_count > 0) "0" else "1"
        var kind =
            ArticleJumpHelper.jumpIfNeeded(
                item.type,
                item.id,
                showInput,
                true,
                item.content_via,
                item.sourceUrl
            )

        // A true result means jumpIfNeeded already handled the navigation; otherwise the generic
        // topic detail route is used.
        if (kind) {
            return
        }
        RouteTable.instance.showTopicDetailEdit(item.id, null, showInput, "-1").navigate()
    }

    private fun onCommentClick(item: Article) {
        // When the permission check fails or the article is deleted, nothing happens: no
        // navigation, no notify, no listener call.
        if (CommentActions.checkCommentPermission() && !item.isDeleted) {
            routeToComment(item)
            notifyArticleAction(item)
            itemClickListener?.onClick(tvIconComment)
        }
    }

    private fun onShareClick(item: Article) {

        // Unlike the item parameter, both labels here are derived from the current data property;
        // the fifth argument is passed positionally as false.
        var typeName = if (data?.topic_type == 1) "长文" else "短评"

        var trackPage = if (shareStock == null) {
            "社区feed流底部"
        } else {
            "个股讨论区底部"
        }
        TopicShareHelper.share(context, data, shareStock, inFeeds, false, typeName, trackPage)
        notifyArticleAction(item)
    }


}
