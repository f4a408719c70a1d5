/*
 * Implements the global comment service that other modules look up by its route, mostly by
 * forwarding to CommentNavigator, CommentTracker, AdPopupLogger and the API helpers, or by opening
 * a ChatGpt web dialog with its url in the arguments Bundle under "url". Most web-dialog entry
 * points follow one guard pattern: a null context or a fast repeated click returns early, and a
 * missing url starts an asynchronous config reload instead of opening a dialog. showUrlDialog and
 * openIndustryList go through runIfLoggedIn, which shows the agreement dialog first when the
 * account has not agreed yet. The companion's AtomicBoolean is raised when the agreement dialog is
 * requested and cleared when its callback fires, and agreementFlag exposes it to callers.
 */
package com.melritec.libcomment.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdcomment.export.util.AdPopupLogger
import com.melritec.android.mdcomment.export.util.CommentTemplateApi
import com.melritec.android.mdcomment.export.util.CommentTracker
import com.melritec.common.dialog.ThirdShareSingleScreenCapDialog
import com.melritec.common.global.entity.ChatGptTemplate
import com.melritec.common.global.entity.HashTag
import com.melritec.common.global.entity.IPOHolding
import com.melritec.common.global.entity.SocialAdPopup
import com.melritec.common.global.entity.Stock
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.GlobalCommentService
import com.melritec.common.uiLib.dialog.BottomTipDialog
import com.melritec.common.uiLib.listener.ScreenCapListener
import com.melritec.common.utils.ClickUtils
import com.melritec.common.utils.ShareUtils
import com.melritec.common.utils.ToastUtils2
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.LBWebView
import com.melritec.core.cache.CacheRequestHelper
import com.melritec.core.uitls.ActivityUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.dialog.ChatGptEventWebDialog
import com.melritec.libcomment.dialog.ChatGptStockDetailWebDialog
import com.melritec.libcomment.dialog.ChatGptWebDialog
import com.melritec.libcomment.dialog.ChatGptWikiWebDialog
import com.melritec.libcomment.entity.ChatGptTemplates
import com.melritec.libcomment.ui.activity.UserSearchActivity
import com.melritec.libcomment.ui.postershare.dialog.ShareCardIpoDialog
import com.melritec.libcomment.util.CommentActions
import com.melritec.libcomment.util.CommentNavigator
import comment.api.SocialApi
import appcontext.AppContextHolder
import skin.support.content.res.SkinCompatResources
import callback.ReqCallback
import callback.RequestCallback2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The route path is the key other modules use to find this service through ARouter, and init is
 * empty, so no setup is needed after lookup.
 */
@Route(path = "/community/service_global")
class GlobalCommentServiceImpl : GlobalCommentService {

    override fun init(context: Context?) {
    }

    /**
     * shareWithKind writes this value into the share content's member type, so changing it changes
     * what shares from shareWithKind and shareFile report.
     */
    override fun getCommentSource(): String {
        return "Member"
    }

    override fun trackPortAiContentClick(content_id: String?, content_type: String?, click_type: String?, select_info: String?) {
        CommentTracker.trackContentClick(content_id, content_type, click_type,
                select_info)
    }

    override fun shareWithKind(path: String?, showToast: Boolean, shareKind: Int, iShareListener: ScreenCapListener?) {
        val activity = AppContextHolder.getTopActivity()
        // The share dialog is added only when the top activity is a live AppCompatActivity, the
        // path is non-empty and the account has wealth enabled; if any check fails, nothing
        // happens, not even the toast.
        if (activity != null && activity is AppCompatActivity && ActivityUtils.isAlive(activity) && !TextUtils.isEmpty(path)
            && RouteTable.instance.getAccountService().navigate().get().isWealthEnabled) {

            LogUtils.debug("setOnScreenCapListener", path)
            val content = ShareUtils.createShareContent()
            content.memberId = RouteTable.instance.getAccountService().navigate().get().memberId
            content.memberType = getCommentSource()
            // The toast appears as soon as the guards pass, before the dialog is built, and does
            // not depend on anything the share listener reports later.
            if (showToast) {
                ToastUtils2.showToast(R.string.save_image_to_system_album_success)
            }
            val dialog = ThirdShareSingleScreenCapDialog.newInstance(content, shareKind).apply {
                this.setShareListener(iShareListener)
                setImagePath(path)
            }
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where a plain commit would throw; in that case the dialog may not survive
            // a state restore.
            activity.supportFragmentManager.beginTransaction().add(dialog, "screenCapDialog").commitAllowingStateLoss()
        }
    }

    override fun shareImage(activity: Activity?, imagePath: String?, media_kind: Int) {
        CommentNavigator.shareImage(activity, imagePath, media_kind)
    }

    override fun openUrlWithParams(context: Context?, urlParams: String?) {
        if (context == null || ClickUtils.isFastClick()) {
            return
        }
        val articleUrl = AppConfigManager.getInstance().portaiArticleUrl
        if (!articleUrl.isNullOrEmpty()) {
            val url = appendUrlParams(articleUrl, urlParams)
            ChatGptWebDialog().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }.show(context)
        } else {
            AppConfigManager.getInstance().loadAppConfigAsync()
        }
    }

    override fun openWebUrlParams(context: Context?, urlParams: String?) {
        if (context == null || ClickUtils.isFastClick()) {
            return
        }
        val dialog = ChatGptWikiWebDialog()
        val bundle = Bundle()
        val wikiUrl = AppConfigManager.getInstance().portaiWikiUrl
        if (!wikiUrl.isNullOrEmpty()) {
            val url = appendUrlParams(wikiUrl, urlParams)
            bundle.putString("url", url)
            dialog.arguments = bundle
            dialog.show(context)
            // The tracked keyword is read back from the final url, so it is present only when the
            // config url or urlParams carried a keyword query parameter.
            CommentTracker.trackContentClick(
                    click_type = "百科",
                    select_info = Uri.parse(url).getQueryParameter("keyword"))
        } else {
            AppConfigManager.getInstance().loadAppConfigAsync()
        }
    }

    override fun shareStockWithLink(activity: Activity?, stock: Stock?, path: String?, target_link_info: String?, iShareListener: ScreenCapListener?) {
        CommentNavigator.shareStockWithLink(activity, path, target_link_info, stock)
    }

    override fun shareFile(path: String?, showToast: Boolean, iShareListener: ScreenCapListener?) {
        // shareFile is shareWithKind with a fixed kind, so it has the same guards and the same
        // toast behavior.
        shareWithKind(path, showToast, 999, iShareListener)
    }

    override fun getPathFromUri(uri: Uri): String {
        // The returned string is whatever the ChatGptWebDialog builder's build produces for this
        // uri; this method does no file or content resolver lookup.
        return ChatGptWebDialog.Builder().uri(uri).build()
    }

    override fun shareStock(activity: Activity?, stock: Stock?, localPath: String?, modeClass: String?) {
        CommentNavigator.shareStock(activity, stock, localPath, modeClass)
    }

    override fun createWebBridge(webView: LBWebView, activity: Activity): BaseJsApi {
        return JsBridge(webView, activity)
    }

    override fun fetchSocialAdPopups(target_type: String?, callback: (List<SocialAdPopup>?) -> Unit) {
        // A null target type returns before any request is made, and the callback is not invoked.
        // A failed request also leaves the callback uncalled, so callers cannot rely on getting a
        // reply.
        if (target_type == null) {
            return
        }
        CommentTemplateApi.getAdPopups(target_type, object : RequestCallback2<List<SocialAdPopup>> {
            override fun onReqSuccess(data: List<SocialAdPopup>?) {
                callback(data)
            }

            override fun onReqFailed(code: Int, message: String) {
            }
        })
    }

    override fun fetchChatGptTemplate(target_id: String?, target_type: String?, popup: Boolean, callback: (ChatGptTemplate?) -> Unit) {
        // The isCache flag of the result is ignored, so cached and fresh results reach the
        // callback in the same way.
        CacheRequestHelper.request(4,
            SocialApi.api.getChatGptTemplates(target_id, target_type, false, popup),
        object : ReqCallback<ChatGptTemplates> {
            override fun onReqSuccess(isCache: Boolean, data: ChatGptTemplates?) {
                // Only the first template is used. A null response, a null list or an empty list
                // all pass a null template to the callback.
                val template: ChatGptTemplate? = data?.list?.firstOrNull()
                callback(template)
            }

            override fun onReqFailed(code: Int, message: String?) {
            }
        })
    }

    override fun trackAdPopupClick(mode_name: String?, position_name: String?, popup: SocialAdPopup?) {
        // A null popup still logs the event, with a null id and a null title.
        AdPopupLogger.logClick(mode_name, position_name, popup?.id, popup?.title)
    }

    override fun trackAdPopupShow(mode_name: String?, position_name: String?, popup: SocialAdPopup?) {
        AdPopupLogger.logExposure(mode_name, position_name, popup?.id, popup?.title)
    }

    override fun shareIpoHolding(shareJson: IPOHolding?) {
        val activity = AppContextHolder.getTopActivity()
        if (activity != null && activity is AppCompatActivity && ActivityUtils.isAlive(activity)) {
            // Unlike shareWithKind, this path has no wealth check, and a null IPOHolding is still
            // passed to the dialog factory.
            ShareCardIpoDialog.create(shareJson).show(activity.supportFragmentManager)
        }
    }

    override fun showUrlDialog(fragmentManager: FragmentManager, url: String?) {
        // An empty url is rejected before the agreement check, so no agreement dialog appears for it.
        if (ClickUtils.isFastClick() || url.isNullOrEmpty()) {
            return
        }
        runIfLoggedIn {
            // The url is smart-cast to non-null inside the lambda because the early return above
            // has already excluded null.
            showChatDialogForUrl(fragmentManager, url)
        }
    }

    override fun openUrl(context: Context?, url: String?) {
        if (context == null || ClickUtils.isFastClick()) {
            return
        }
        val dialog = ChatGptWebDialog()
        val bundle = Bundle()
        if (!url.isNullOrEmpty()) {
            bundle.putString("url", url)
            // The max height leaves 44dp of the screen uncovered. For a 2400px screen at density 3
            // this gives 2400 - 132 = 2268px.
            bundle.putFloat("max_height", DensityUtils.getScreenHeight(context) - DensityUtils.dp2pxF(44f))
            dialog.arguments = bundle
            dialog.show(context)
        } else {
            // Here the url comes from the caller, not from config, yet an empty one still starts a
            // config reload and shows nothing.
            AppConfigManager.getInstance().loadAppConfigAsync()
        }
    }

    override fun showUserSearchActivity(context: Context?, articleId: String?) {
        UserSearchActivity.start(context, articleId)
    }

    override fun openAskQuestion(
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
    ) {
        // The Subject branch builds a new Subject hashtag from targetId and subject and drops the
        // passed hashTag and the ask fields. The other branch forwards hashTag and the ask fields
        // unchanged. A Subject target with an empty subject falls to the other branch. A type
        // other than tweet or post opens nothing in either branch.
        if ("Subject" == targetType && !TextUtils.isEmpty(subject)) {
            val tag = HashTag().apply {
                id = targetId
                name = subject
                feature_type = "Subject"
            }
            if ("tweet" == type) {
                CommentNavigator.openTweetWithSubject(activity, targetId, targetType, tag, stock)
                return
            } else if ("post" == type) {
                CommentNavigator.openPost(activity, targetId, targetType, null, tag, null, stock)
                return
            }
        } else {
            if ("tweet" == type) {
                CommentNavigator.openTweet(activity, targetId, targetType, "", "", hashTag, null, stock, ask_who, ask_member_id)
                return
            } else if ("post" == type) {
                CommentNavigator.openPost(activity, targetId, targetType, null, hashTag, null, stock, ask_who, ask_member_id, ask_question)
                return
            }
        }
    }

    override fun openIndustryList(context: Context?, param: String?, industryCounterIds: List<String>?) {
        if (context == null || ClickUtils.isFastClick()) {
            return
        }
        // A context that is not a FragmentActivity returns quietly, before the agreement check
        // runs.
        val fragmentActivity = context as? FragmentActivity
        if (fragmentActivity == null || fragmentActivity.supportFragmentManager == null) {
            return
        }
        runIfLoggedIn {
            val dialog = ChatGptEventWebDialog()
            val bundle = Bundle()
            var url: String? = AppConfigManager.getInstance().portaiAnalyzeUrl
            if (!url.isNullOrEmpty()) {
                if (!param.isNullOrEmpty()) {
                    url = url.replace("?", "") + param
                }
                bundle.putString("url", url)
                // Industry ids are passed as a string array under key_industry_ids. A null list
                // leaves the key out.
                if (industryCounterIds != null) {
                    bundle.putStringArray("key_industry_ids", industryCounterIds.toTypedArray())
                }
                dialog.arguments = bundle
                dialog.show(context)
            } else {
                AppConfigManager.getInstance().loadAppConfigAsync()
            }
        }
    }

    override fun isCommentEnabled(): Boolean {
        return CommentActions.checkCommentPermission()
    }

    override fun buildPortAiPrompt(target_id: String?, target_type: String?, guideQuestionText: String?, summary_type: String?, scence: String?): String {
        // This short overload passes a null scene target id, and buildSummaryPrompt passes a null
        // scene to it, so all three calls end in the same builder chain.
        return buildPortAiPrompt(target_id, target_type, guideQuestionText, summary_type, scence, null)
    }

    override fun buildPortAiPrompt(
        target_id: String?,
        target_type: String?,
        guideQuestionText: String?,
        summary_type: String?,
        scence: String?,
        scence_target_id: String?
    ): String {
        // The prompt is the string returned by the builder, and each argument is passed through as
        // given, null included.
        return ChatGptWebDialog.Builder()
            .targetId(target_id)
            .targetType(target_type)
            .guideQuestion(guideQuestionText)
            .summaryType(summary_type)
            .scence(scence)
            .sceneTargetId(scence_target_id).build()
    }

    override fun shareWithTags(activity: Activity?, path: String?, media_kind: Int, tags: List<HashTag>?, iShareListener: ScreenCapListener?) {
        // With tags [Stock, Hashtag A, Hashtag B], only A is passed on. A null or empty list, or a
        // list with no Hashtag-type tag, sends an empty list.
        val isEmpty = tags.isNullOrEmpty()
        val selectedTag: MutableList<HashTag> = mutableListOf()
        if (!isEmpty) {
            // only the first tag of the hashtag type is passed on
            for (tag in tags!!) {
                if (tag != null) {
                    val featureType = tag.feature_type
                    // The match ignores case, so "hashtag" and "HASHTAG" also qualify, and a null
                    // feature type never matches.
                    if ("Hashtag".equals(featureType, true)) {
                        selectedTag.add(tag)
                        break
                    }
                }
            }
        }
        CommentNavigator.shareImage(activity, path, media_kind, selectedTag)
    }

    override fun buildSummaryPrompt(target_id: String?, target_type: String?, guideQuestionText: String?, summary_type: String?): String {
        return buildPortAiPrompt(target_id, target_type, guideQuestionText, summary_type, null)
    }

    override fun getShareKind(): Int {
        return 255
    }

    override fun shareMember(activity: Activity?, memberId: String?, memberType: String?, localPath: String?) {
        CommentNavigator.shareMember(activity, memberId, memberType, localPath)
    }

    // runs the callback directly, or after the agreement dialog has been accepted
    private fun runIfLoggedIn(successCallback: () -> Unit) {
        // A member who has not accepted the agreement gets the agreement dialog first. If there is
        // no top activity, successCallback never runs.
        val accountService: AccountService = RouteTable.instance.getAccountService().navigate().get()
        // The agreed flag is read from the account service on every call, so once the accept
        // request has succeeded, later calls skip the dialog.
        if (accountService.isChatGptAgreed) {
            successCallback()
        } else {
            showAgreementDialog { agreed ->
                agreementFlag.set(false)
                if (agreed) {
                    successCallback()
                }
            }
        }
    }

    private fun appendUrlParams(url: String, urlParams: String?): String {
        val sb = StringBuilder(url)
        if (!urlParams.isNullOrEmpty()) {
            if (!sb.contains("?")) {
                sb.append("?")
            } else {
                sb.append("&")
            }
            sb.append(urlParams.replace("?", ""))
        }
        return sb.toString()
    }

    private fun showChatDialogForUrl(fragmentManager: FragmentManager, url: String) {
        // The stock detail dialog opens only when the target_type query parameter is exactly
        // "stock". A missing parameter or any other value, including "Stock", opens the plain chat
        // dialog; the two dialogs use different fragment tags.
        if ("stock" == Uri.parse(url).getQueryParameter("target_type")) {
            val dialog = ChatGptStockDetailWebDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "ChatGptStockDetailDialog")
        } else {
            val dialog = ChatGptWebDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "ChatGptDialog")
        }
    }

    private fun showAgreementDialog(callback: (Boolean) -> Unit) {
        val accountService = RouteTable.instance.getAccountService().navigate().get()
        // The shared flag is raised before the top-activity check. With no top activity, the
        // method returns with the flag still set and the callback not called.
        agreementShown.set(true)
        val activity = AppContextHolder.getTopActivity()
        if (activity == null) {
            return
        }
        // 创建一个包含 URL 的 Spannable
        val disclaimerTextAgree = activity.getString(R.string.comment_chat_gpt_agreement_disclaimer_protocol)
        val disclaimerText = activity.getString(R.string.comment_chat_gpt_agreement_disclaimer, disclaimerTextAgree)
        val spannable: Spannable = SpannableString.valueOf(disclaimerText)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // The rules url is read from cached tenant config when the link is clicked, not
                // when the dialog is built.
                val url = TenantConfigManager.getInstance().getCachedAppConfigValue("portai-service-rules")
                Router.open(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link color comes from the skin resources, so it follows the active skin, and
                // the underline is turned off.
                ds.color = SkinCompatResources.getColor(activity, R.color.link_text_color)
                ds.isUnderlineText = false
            }
        }
        // indexOf finds the first place the protocol text appears inside the formatted disclaimer,
        // and the span covers exactly its length from there.
        val start: Int = spannable.indexOf(disclaimerTextAgree)
        val end = start + disclaimerTextAgree.length
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val dialog = BottomTipDialog()
            .setTitle(activity.getString(R.string.comment_chat_gpt_agreement_title))
            .setContent(activity.getString(R.string.comment_chat_gpt_agreement_content))
            .setContentSpannable(spannable)
            .setButtonText(activity.getString(R.string.comment_chat_gpt_agreement_btn))
        // The callback gets true as soon as the button is pressed, without waiting for the accept
        // request. The agreed flag is stored only when that request succeeds, so after a failed
        // request the next call shows the dialog again.
        dialog.setOnButtonClick { v ->
            SocialApi.api.acceptChatGptAgreement().enqueue(object : RequestCallback2<Any?> {
                override fun onReqSuccess(data: Any?) {
                    accountService.setChatGptAgreed(true)
                }

                override fun onReqFailed(code: Int, message: String) {
                }
            })
            callback(true)
        }
        dialog.show(activity)
    }

    companion object {
        /**
         * The flag lives in the companion, so every instance of the service shares it.
         * showAgreementDialog raises it and the callback in runIfLoggedIn clears it.
         */
        private val agreementShown = AtomicBoolean(false)

        /**
         * The getter returns the same AtomicBoolean instance, so callers can read the flag and
         * change it directly.
         */
        val agreementFlag: AtomicBoolean get() = agreementShown
    }
}
