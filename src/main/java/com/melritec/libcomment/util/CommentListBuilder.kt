/*
 * Builds the Epoxy model sequence for a comment list: a header, then either an empty-state
 * placeholder or the author tip, load-previous row, top-level comments with their child replies,
 * an optional fold button and a footer. buildCommentList is the entry point and decides the
 * branch. addCommentItems walks the top-level comments and calls addChildComments for each one,
 * and addFoldButton and addBottomPlaceViews are shared by both branches. Rows appear in the order
 * they are added. The state for how many replies are shown lives in each parent's
 * showChildCommentCount, which addChildComments can raise.
 */
package com.melritec.libcomment.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdcomment.export.entity.Comment
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.dpFloat
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.uiLib.epoxy.DividerModel
import com.melritec.common.uiLib.epoxy.EpoxySpaceParams
import com.melritec.common.uiLib.epoxy.SpaceModel
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.dialog.CommentFoldListDialog
import com.melritec.libcomment.ui.view.ChildCommentModel
import com.melritec.libcomment.ui.view.CommentFoldButtonModel
import com.melritec.libcomment.ui.view.CommentHeaderModel
import com.melritec.libcomment.ui.view.CommentItemViewModel
import com.melritec.libcomment.ui.view.CommentListBottomLongPortPlaceViewModel
import com.melritec.libcomment.ui.view.CommentListBottomPlaceViewModel
import com.melritec.libcomment.ui.view.CommentListChildMoreViewModel
import com.melritec.libcomment.ui.view.CommentListEmptyViewModel
import com.melritec.libcomment.ui.view.LoadPreCommentsModel
import com.melritec.libcomment.ui.view.TopicCommentFoldTipView
import com.melritec.libcomment.ui.view.TopicCommentFoldTipViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import appcontext.AppContextHolder
import listener.CommonVisibleListener
import kotlin.math.ceil

/**
 * When comments is empty, the function returns early after the placeholder, optional fold button
 * and footer, so hasPreComments, replyTo and noMoreData have no effect in that case.
 */
fun EpoxyController.buildCommentList(
    context: Context?,
    targetId: String?,
    targetType: String?,
    comments: List<Comment>,
    total: Int,
    isAuthor: Boolean,
    hasFoldedComments: Boolean,
    naviToCommentListener: View.OnClickListener?,
    viewMoreListener: ((String) -> Unit)?,
    replyClickListener: ((Comment) -> Unit)?,
    longClickListener: ((Comment) -> Unit)?,
    hasPreComments: Boolean? = null,
    loadPreClickListener: View.OnClickListener? = null,
    replyTo: String? = null,
    commentSort: Int? = null,
    noMoreData: Boolean? = null,
    visibleListener: CommonVisibleListener<Comment>? = null,
) {
    val header = CommentHeaderModel().apply {
        id("comment_list_header")
        // With a null context the header is still added, but with no count text, total or sort
        // set.
        context?.let {
            val commentText: String = it.getString(R.string.comment_comment_text)
            // With total 3 and English active this gives the comment text plus "s". With total 1,
            // or any other language, the text stays unchanged.
            val countStr: String =
                if (total > 1 && LanguageUtils.isEnglish()) commentText + "s" else commentText
            commentCount(countStr)
            commentTotal(total)
            sort(commentSort)
        }
    }
    add(header)
    
    // The flag is read once per build and picks the footer in both branches: the long-port divider
    // and placeholder when set, otherwise a spacer or the no-more footer.
    val showMDFlag = TenantConfigManager.getInstance().isFeatureEnabled("comments_longport_brand")
    if (comments.isEmpty()) {
        val placeViewNoData = CommentListEmptyViewModel().apply {
            id("comment_list_empty")
            setTitleRes(R.string.comment_first_add_comment)
            setViewClickListener(naviToCommentListener)
        }
        add(placeViewNoData)
        if (hasFoldedComments) {
            addFoldButton(
                context = context,
                targetId = targetId,
                targetType = targetType,
                isAuthor = isAuthor,
                needLine = false
            )
        }
        if (showMDFlag) {
            addBottomPlaceViews()
        } else {
            val bottomSpace = SpaceModel().apply {
                id("topic_comment_fold_button_bottom_epoxySpace")
                epoxySpaceParam(EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 20.dpFloat.toInt()))
            }
            add(bottomSpace)
        }
        return
    }

    // The tip and its spacer appear only for the author, and only while
    // TopicCommentFoldTipView.hasTip() returns false.
    if (isAuthor && !TopicCommentFoldTipView.hasTip()) {
        val tipViewModel = TopicCommentFoldTipViewModel().apply { id("topic_comment_fold_tip_view") }
        add(tipViewModel)
        add(SpaceModel().apply {
            id("topic_comment_fold_tip_view-bottom-space")
            epoxySpaceParam(EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 20.dpFloat.toInt()))
        })
    }

    if (hasPreComments == true) {
        val topMore = LoadPreCommentsModel().apply {
            id("topic_comment_more")
            loadPreListener(loadPreClickListener)
        }
        add(topMore)
    }
    addCommentItems(
        targetId = targetId,
        comments = comments,
        viewMoreListener = viewMoreListener,
        replyClickListener = replyClickListener,
        longClickListener = longClickListener,
        replyTo = replyTo,
        visibleListener = visibleListener
    )
    if (hasFoldedComments) {
        addFoldButton(
            context = context,
            targetId = targetId,
            targetType = targetType,
            isAuthor = isAuthor,
            needLine = false
        )
    }

    if (showMDFlag) {
        addBottomPlaceViews()
    }else{
        // Without the flag, a footer is added only when noMoreData is true; null and false add
        // nothing after the comments.
        if(noMoreData == true){
            val topLine = DividerModel()
            topLine.id("commentListBottomPlaceView_top_line")
            topLine.setTopMarginEx(20.dp)
            topLine.setBottomMarginEx(20.dp)
            topLine.setStartMarginEx(20.dp)
            topLine.bold(true)
            add(topLine)
            val bottomPlace = CommentListBottomPlaceViewModel()
            bottomPlace.id("commentListBottomPlaceView")
            bottomPlace.setNoMore(noMoreData)
            add(bottomPlace)
        }
    }
}


/**
 * Adds one item per visible top-level comment, followed by its replies. Items after the first get
 * a 20dp spacer above them. The spacer check uses the index in the full list, so skipped comments
 * still count.
 */
private fun EpoxyController.addCommentItems(
    targetId: String?,
    comments: List<Comment>,
    viewMoreListener: ((String) -> Unit)?,
    replyClickListener: ((Comment) -> Unit)?,
    longClickListener: ((Comment) -> Unit)?,
    replyTo: String? = null,
    visibleListener: CommonVisibleListener<Comment>? = null,
) {
    comments.forEachIndexed { index, comment ->
        val childComments: List<Comment>? = comment.comments
        // A folded comment is hidden only when it has no replies; a folded comment with replies is
        // still shown.
        if (comment.isFolded && (childComments == null || childComments.isEmpty())) {
            return@forEachIndexed
        }
        if (index != 0) {
            add(SpaceModel().apply {
                id("${index}_top_space")
                epoxySpaceParam(EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 20.dp))
            })
        }
        val commentItem = CommentItemViewModel().apply {
            // The model id comes from comment.id, so two comments with the same id would produce
            // the same model id.
            id("comment_${comment.id}")
            comment(comment)
            // The divider is hidden on the comment whose id equals replyTo.
            hideDivider(comment.id == replyTo)
            replyClickAction {
                replyClickListener?.invoke(comment)
            }
            longClickListener(longClickListener)
            position(index)
            visibleListener(visibleListener)
        }
        add(commentItem)
        addChildComments(targetId, comment, replyTo, viewMoreListener, replyClickListener, longClickListener)
    }
}

/**
 * Collects the spacer, reply rows and "more" row into allEpoxyModels, then adds them at the end.
 * It shows the first showChildCommentCount replies, and a "more" row when there are further
 * replies.
 */
private fun EpoxyController.addChildComments(
    targetId: String?,
    parentComment: Comment,
    replyTo: String? = null,
    viewMoreListener: ((String) -> Unit)?,
    replyClickListener: ((Comment) -> Unit)?,
    longClickListener: ((Comment) -> Unit)?,
) {
    val childComments: List<Comment>? = parentComment.comments
    if (childComments.isNullOrEmpty()) return
    // A parent without an id gives an empty parentCommentId, so its model ids start with "comment_child__".
    val parentCommentId: String = parentComment.id ?: ""
    val allEpoxyModels: MutableList<EpoxyModel<*>> = ArrayList<EpoxyModel<*>>()
    var showCount: Int = 2
    //如果跳转到某条子评论，需要处理showCount
    val commentIdIndex: Int =
        childComments.indexOfFirst { it.id == replyTo }
    // When replyTo matches a reply, the visible count is raised so that reply is on screen, using
    // pages of 5 after the first 2. Index 7 gives realIndex 6, ceil(1.2) = 2, page 3, count 5*2+2
    // = 12. Index 0 gives ceil(-0.2) = 0, page 1, count 2. Index 2 gives page 2, count 7.
    if (commentIdIndex != -1) {
        //需要跳转
        val realIndex = commentIdIndex - 1//用于求子评论在第几层页面
        val commentPageIndex = ceil(realIndex * 1.0f / 5).toInt() + 1//用于求子评论在第几层页面
        parentComment.showChildCommentCount = 5 * (commentPageIndex - 1) + showCount
    }
    // The starting value of 2 is used only in the formula above; from here the parent's stored
    // count decides. A value written here stays on the Comment for later builds.
    showCount = parentComment.showChildCommentCount
    // Example: 5 replies with showCount 2 gives hasMore true and shows replies 0 and 1.
    val hasMore: Boolean = childComments.size > showCount
    val foldList: List<Comment> =
        if (hasMore) childComments.subList(0, showCount) else childComments
    if (foldList.isNotEmpty()) {
        allEpoxyModels.add(SpaceModel().apply {
            id("top_comment_child_bottom_space_${parentCommentId}")
            epoxySpaceParam(EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 20.dp))
        })
    }
    foldList.forEachIndexed { index, child ->
        allEpoxyModels.add(ChildCommentModel().apply {
            id("comment_child_${parentCommentId}_${child.id}")
            position(index)
            horizontalDividerHeight(61.dp)
            targetId(targetId)
            parentId(parentCommentId)
            comment(child)
            onRetry { replyClickListener?.invoke(child) }
            onLongClick(longClickListener)
        })
        // Spacers go only between replies, not after the last one.
        if (index != foldList.lastIndex) {
            allEpoxyModels.add(SpaceModel().apply {
                id("${parentCommentId}_${index}_comment_child_bottom_space")
                epoxySpaceParam(EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 16.dp))
            })
        }
    }
    if (hasMore) {
        allEpoxyModels.add(CommentListChildMoreViewModel().apply {
            id("comment_child_$parentCommentId" + "_comment_more")
            setMoreText(
                if (showCount == 2) {
                    val size = childComments.size - showCount
                    if (size == 1)
                        AppContextHolder.getContext().getString(R.string.comment_one_replay)
                    else AppContextHolder.getContext()
                        .getString(R.string.comment_nums_replay, size.toString())
                } else {
                    AppContextHolder.getContext().getString(R.string.comment_more_replay)
                }
            )
            setPaddingStart(61.dp)
            setPaddingTop(16.dp)
            setPaddingBottom(4.dp)
            // The click passes the parent's id (empty when it has none) to viewMoreListener and
            // then records the click for tracking.
            setItemClickListener { view ->
                viewMoreListener?.invoke(parentCommentId)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }
    allEpoxyModels.forEach {
        add(it)
    }
}


/**
 * @param needLine :顶部是分割线还是空格
 */
private fun EpoxyController.addFoldButton(
    context: Context?,
    targetId: String?,
    targetType: String?,
    isAuthor: Boolean,
    needLine: Boolean,
) {
    // Both calls in buildCommentList pass false, so the fold button is always preceded by the 20dp
    // spacer from the else branch.
    if (needLine) {
        val topLine = DividerModel()
        topLine.id("topic_comment_fold_button_top_line")
        topLine.setTopMarginEx(20.dp)
        topLine.setBottomMarginEx(20.dp)
        topLine.setStartMarginEx(20.dp)
        topLine.setThickness(20.dp)
        topLine.bold(true)
        add(topLine)
    } else {

        val topLine = SpaceModel()
        topLine.id("topic_comment_fold_button_top_epoxySpace")
        topLine.epoxySpaceParam(EpoxySpaceParams(ViewGroup.LayoutParams.MATCH_PARENT, 20.dpFloat.toInt()))
        add(topLine)
    }
    add(CommentFoldButtonModel().apply {
        id("topic_comment_fold_button")
        setItemClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // The context captured at build time is used. When it is null, the click is only
                // tracked and no dialog opens.
                val safeContext = context
                if (safeContext == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The dialog receives the same target and author values that the list was built
                // with.
                CommentFoldListDialog.show(safeContext, targetId, targetType, isAuthor)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    })
}

/**
 * Used in both branches when the flag is set, whether or not noMoreData is true. It adds a bold
 * divider followed by the long-port placeholder row.
 */
private fun EpoxyController.addBottomPlaceViews(){
    val topLine = DividerModel()
    topLine.id("commentListBottomLongPortPlaceView_top_line")
    topLine.setTopMarginEx(20.dp)
    topLine.setBottomMarginEx(20.dp)
    topLine.setStartMarginEx(20.dp)
    topLine.bold(true)
    add(topLine)
    val longPortPlace = CommentListBottomLongPortPlaceViewModel()
    longPortPlace.id("commentListBottomLongPortPlaceView")
    add(longPortPlace)
}
