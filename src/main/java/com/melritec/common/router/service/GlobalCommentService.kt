/*
 * ARouter provider contract through which common code reaches comment, web and sharing features.
 * It covers H5 bridges, ChatGPT templates, ad popups, URL opening, sharing, question asking, and
 * Port AI prompts and tracking. The fetch methods return Unit and pass their results to callbacks
 * whose arguments are nullable.
 */
package com.melritec.common.router.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.common.global.entity.ChatGptTemplate
import com.melritec.common.global.entity.HashTag
import com.melritec.common.global.entity.IPOHolding
import com.melritec.common.global.entity.SocialAdPopup
import com.melritec.common.global.entity.Stock
import com.melritec.common.uiLib.listener.ScreenCapListener
import com.melritec.common.webview.LBWebView
import com.melritec.common.webview.BaseJsApi

interface GlobalCommentService : IProvider {

    /**
     * Target-type strings with mixed casing: stock and watchlist are lowercase, while Topic and
     * Post are capitalized. Values must match exactly.
     */
    companion object {
        const val TYPE_STOCK = "stock"
        const val TYPE_WATCHLIST = "watchlist"
        const val TYPE_TOPIC = "Topic"
        const val TYPE_POST = "Post"
    }

    fun isCommentEnabled(): Boolean

    fun getCommentSource(): String

    /**
     * Create an H5 bridge for the given WebView.
     */
    fun createWebBridge(webView: LBWebView, activity: Activity): BaseJsApi

    /**
     * The result arrives only through the callback, and its ChatGptTemplate argument is nullable,
     * so callers must handle null.
     */
    fun fetchChatGptTemplate(
        target_id: String?,
        target_type: String?,
        popup: Boolean,
        callback: (ChatGptTemplate?) -> Unit,
    )

    /**
     * The callback takes a nullable list, so callers must treat null and an empty list as separate
     * outcomes.
     */
    fun fetchSocialAdPopups(
        target_type: String?,
        callback: (List<SocialAdPopup>?) -> Unit,
    )

    fun openUrlWithParams(context: Context?, urlParams: String?)

    fun openUrl(context: Context?, url: String?)

    fun openWebUrlParams(context: Context?, urlParams: String?)

    fun getShareKind(): Int

    fun showUserSearchActivity(context: Context?, articleId: String? = null)

    fun shareMember(
        activity: Activity?,
        memberId: String?,
        memberType: String?,
        localPath: String?
    )

    fun shareFile(path: String?, showToast: Boolean, iShareListener: ScreenCapListener?)

    fun shareWithKind(path: String?, showToast: Boolean, shareKind: Int, iShareListener: ScreenCapListener?)

    fun shareWithTags(
        activity: Activity?,
        path: String?,
        media_kind: Int,
        tagList: List<HashTag>?,
        iShareListener: ScreenCapListener?
    )

    fun shareStock(activity: Activity?, stock: Stock?, localPath: String?, modeClass: String?)

    fun shareStockWithLink(activity: Activity?, stock: Stock?, path: String?, target_link_info: String?, iShareListener: ScreenCapListener?)

    fun shareImage(activity: Activity?, imagePath: String?, media_kind: Int)

    fun shareIpoHolding(shareJson: IPOHolding?)

    /**
     * Returns a non-null String, so implementations must yield a value for any Uri.
     */
    fun getPathFromUri(uri: Uri): String

    fun trackAdPopupShow(mode_name: String?, position_name: String?, popup: SocialAdPopup?)

    fun trackAdPopupClick(mode_name: String?, position_name: String?, popup: SocialAdPopup?)

    fun buildSummaryPrompt(
        target_id: String?,
        target_type: String?,
        guideQuestionText: String?,
        summary_type: String?
    ): String

    fun openAskQuestion(
        activity: Activity,
        type: String,
        targetId: String,
        targetType: String,
        subject: String?,
        hashTag: HashTag?,
        stock: Stock?,
        ask_who: String,
        ask_member_id: String,
        ask_question: String
    )

    /**
     * 打开行业列表页。
     */
    fun openIndustryList(context: Context?, param: String?, industryCounterIds: List<String>?)

    fun showUrlDialog(fragmentManager: FragmentManager, url: String?)

    /**
     * The two overloads differ only by scence_target_id, and the argument count picks which one
     * runs, so both must be implemented.
     */
    fun buildPortAiPrompt(
        target_id: String?,
        target_type: String?,
        guideQuestionText: String?,
        summary_type: String?,
        scence: String?
    ): String

    fun buildPortAiPrompt(
        target_id: String?,
        target_type: String?,
        guideQuestionText: String?,
        summary_type: String?,
        scence: String?,
        scence_target_id: String?
    ): String

    /**
     * All four parameters default to null, so a bare trackPortAiContentClick() call compiles from
     * Kotlin.
     */
    fun trackPortAiContentClick(
        content_id: String? = null,
        content_type: String? = null,
        click_type: String? = null,
        select_info: String? = null
    )
}
