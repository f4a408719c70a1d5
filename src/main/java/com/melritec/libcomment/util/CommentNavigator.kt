/*
 * Builds ARouter postcards for the community's short-post and long-post editors and navigates to
 * them from the given activity, while the share methods fill a ShareContent and show it in a
 * ThirdShareDialog. Every editor entry point starts from the same base postcard, which carries the
 * target id, type and name, the hashtag as JSON and the stock as a Serializable. Each entry point
 * then adds its own keys before navigating. Each share method builds its content through one
 * helper and hands it to one method that shows the dialog. The object keeps no state, so calls can
 * come in any order.
 */
package com.melritec.libcomment.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.GuessShareInfo
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.global.entity.HashTag
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockListInfo
import com.melritec.common.router.RouteTable
import com.melritec.common.router.RouterPaths
import com.melritec.common.utils.ShareUtils
import com.melritec.core.uitls.JsonUtils
import share.ShareContent

/**
 * Opens the community's editors and pages, and the share panel for what the community shares.
 * The short-post editor takes tweets, the long-post editor posts; both get the target the post
 * is written under.
 */
object CommentNavigator {

    /**
     * The base that the editor entry points share. A null hashtag gives a null "hashtag" extra
     * instead of JSON, and the stock goes in as a Serializable. Callers must add their own keys
     * before they call navigation, because the postcard is returned unsent.
     */
    private fun editor(path: String, targetId: String?, targetType: String?, targetName: String?, hashTag: HashTag?, stock: Stock?): Postcard {
        return ARouter.getInstance().build(path)
            .withString("target_id", targetId)
            .withString("target_type", targetType)
            .withString("target_name", targetName)
            .withString("hashtag", hashTag?.let { JsonUtils.toJson(it) })
            .withSerializable("stock", stock)
    }

    /**
     * Passes every argument through to the short-post editor, and from_web tells the editor
     * whether the call came from a web page.
     */
    @JvmStatic
    fun openTweetEditor(
        activity: Activity?, targetId: String?, targetType: String?, source: String?, targetName: String?,
        hashTag: HashTag?, content: String?, stock: Stock?, askWho: String?, askMemberId: String?, fromWeb: Boolean
    ) {
        editor(RouterPaths.CommunityPaths.communityCommentRichSpanEdit, targetId, targetType, targetName, hashTag, stock)
            .withString("source", source)
            .withString("content", content)
            .withString("ask_who", askWho)
            .withString("ask_member_id", askMemberId)
            .withBoolean("from_web", fromWeb)
            .navigation(activity)
    }

    @JvmStatic
    fun openTweet(
        activity: Activity?, targetId: String?, targetType: String?, source: String?, targetName: String?,
        hashTag: HashTag?, content: String?, stock: Stock?, askWho: String?, askMemberId: String?
    ) {
        // Java callers get the short-post editor with from_web fixed to false.
        openTweetEditor(activity, targetId, targetType, source, targetName, hashTag, content, stock, askWho, askMemberId, false)
    }

    @JvmStatic
    fun openTweetWithSubject(activity: Activity?, targetId: String?, targetType: String?, hashTag: HashTag?, stock: Stock?) {
        // The hashtag's name doubles as the target name. Source and content are sent as empty
        // strings, not null, and both asking fields are null.
        openTweetEditor(activity, targetId, targetType, "", hashTag?.name, hashTag, "", stock, null, null, false)
    }

    @JvmStatic
    fun openPostEditor(activity: Activity?, targetId: String?, targetType: String?, targetName: String?, hashTag: HashTag?) {
        // Same long-post editor as openPost, but with no stock, article or asking fields.
        editor(RouterPaths.CommunityPaths.communityCommentLongRichEdit, targetId, targetType, targetName, hashTag, null)
            .navigation(activity)
    }

    @JvmStatic
    @JvmOverloads
    fun openPost(
        activity: Activity?, targetId: String?, targetType: String?, targetName: String?, hashTag: HashTag?,
        article: Article?, stock: Stock?, askWho: String? = null, askMemberId: String? = null, askQuestion: String? = null
    ) {
        editor(RouterPaths.CommunityPaths.communityCommentLongRichEdit, targetId, targetType, targetName, hashTag, stock)
            .withString("article", article?.let { JsonUtils.toJson(it) })
            .withString("ask_who", askWho)
            .withString("ask_member_id", askMemberId)
            .withString("ask_question", askQuestion)
            .navigation(activity)
    }

    /** Edits a member's existing post. */
    @JvmStatic
    fun openMemberPost(activity: Activity?, memberId: String?, targetType: String?, article: Article?) {
        // The member id takes the place of the target id. Name, hashtag and stock are null, so
        // only the type and the article JSON give the editor its context.
        openPost(activity, memberId, targetType, null, null, article, null)
    }

    /** A short post that shares a stock list. */
    @JvmStatic
    fun openStockListPost(activity: Activity?, targetId: String?, targetType: String?, targetName: String?, stockList: StockListInfo?) {
        // The list goes to the short-post editor as JSON under "sharelist", with no hashtag or
        // stock.
        editor(RouterPaths.CommunityPaths.communityCommentRichSpanEdit, targetId, targetType, targetName, null, null)
            .withString("sharelist", stockList?.let { JsonUtils.toJson(it) })
            .navigation(activity)
    }

    /** A short post about what a page shares: a stock list goes in as one, anything else as its JSON. */
    @JvmStatic
    fun openPage(activity: Activity?, extra: Any?) {
        // A StockListInfo becomes its own target: its id and name, with the type "Sharelist".
        if (extra is StockListInfo) {
            openStockListPost(activity, extra.id, "Sharelist", extra.name, extra)
            return
        }
        // No target keys are set here. A String is passed through unchanged, any other object is
        // turned into JSON, and a null extra leaves "share" null.
        ARouter.getInstance().build(RouterPaths.CommunityPaths.communityCommentRichSpanEdit)
            .withString("share", extra?.let { it as? String ?: JsonUtils.toJson(it) })
            .navigation(activity)
    }

    @JvmStatic
    fun openStockGroup(activity: Activity?, id: String?, type: Int) {
        // Only type 1 turns the flag on, and every other value, including 0, passes false.
        RouteTable.instance.showSharelistDetail(id, type == 1).navigate()
    }

    private fun share(context: Context?, content: ShareContent) {
        // The dialog needs supportFragmentManager, so a null context or one that is not a
        // FragmentActivity returns without showing anything.
        val activity = context as? FragmentActivity ?: return
        ThirdShareDialog.newInstance(content).show(activity.supportFragmentManager)
    }

    private fun content(title: String?, text: String?, url: String?, image: String?): ShareContent {
        // The same url fills both webPageUrl and the target url, so a null link leaves both empty.
        return ShareUtils.createShareContent().apply {
            this.title = title
            this.text = text
            this.webPageUrl = url
            this.drawableResUrl = image
            setTargetUrl(url)
        }
    }

    @JvmStatic
    fun shareToWeChat(activity: Activity?, title: String?, summary: String?, link: String?, image: String?, isSeries: Boolean, stock: Stock?) {
        // Same content as the other shares, with with_wechat set to true on top.
        share(activity, content(title, summary, link, image).apply { with_wechat = true })
    }

    @JvmStatic
    fun shareToWeibo(activity: Activity?, title: String?, summary: String?, link: String?) {
        // A title, summary and link but no image.
        share(activity, content(title, summary, link, null))
    }

    @JvmStatic
    fun shareHashTag(activity: Activity?, title: String?, summary: String?, link: String?, image: String?, hashTag: HashTag?) {
        share(activity, content(title, summary, link, image).apply {
            // shareId is null when no hashtag is given, yet the panel still opens.
            shareType = "Hashtag"
            shareId = hashTag?.id
        })
    }

    @JvmStatic
    fun shareStock(activity: Activity?, stock: Stock?, text: String?, image: String?) {
        // Only text and image are filled, and the title and url stay null.
        share(activity, content(null, text, null, image).apply { shareType = "Stock" })
    }

    @JvmStatic
    fun shareStockWithLink(activity: Activity?, image: String?, link: String?, stock: Stock?) {
        // The link fills both url fields, and the title and text stay null.
        share(activity, content(null, null, link, image).apply { shareType = "Stock" })
    }

    @JvmStatic
    fun shareGuess(activity: Activity?, info: GuessShareInfo?) {
        // A null info still opens the panel, with a null title, text and counter_id.
        share(activity, content(info?.title, info?.result, null, null).apply {
            shareType = "Guess"
            counter_id = info?.counter_id
        })
    }

    @JvmStatic
    @JvmOverloads
    fun shareImage(activity: Activity?, imagePath: String?, mediaKind: Int, tags: List<HashTag>? = null) {
        // Only the first tag is used, for the text (its name) and the shareId (its id). A null or
        // empty list leaves both null.
        share(activity, content(null, tags?.firstOrNull()?.name, null, imagePath).apply {
            shareType = "Image"
            shareId = tags?.firstOrNull()?.id
        })
    }

    @JvmStatic
    fun shareMember(activity: Activity?, memberId: String?, memberType: String?, image: String?) {
        // Only the image and the member fields are filled, so there is no title, text or url.
        share(activity, content(null, null, null, image).apply {
            this.memberId = memberId
            this.memberType = memberType
        })
    }
}
