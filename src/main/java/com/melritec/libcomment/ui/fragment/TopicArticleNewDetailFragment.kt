/*
 * Shows one community article, with its comment list below it. initParams starts the load in the
 * Mavericks view model, and the article onEach subscription sets the page up once, when the first
 * article arrives. Topic posts get a runtime-built WebView above the Epoxy comment list, inside
 * one shared scroller. When the page reaches full progress and the state's dataString is present,
 * renderTopic is evaluated in that WebView; other articles show the comment list at once.
 * LiveEventBus observers, EventBus subscribers and invalidate push changes into the view model.
 * The fragment reads state back through withState to drive the bottom bar, author bar, sharing and
 * the one-time scroll to a replyTo comment.
 */
package com.melritec.libcomment.ui.fragment

import android.content.res.Configuration
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AppApi
import bookmark.BookmarkEvent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.android.libui.skeleton.Skeleton
import com.melritec.android.libui.skeleton.SkeletonScreen
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.BlockToggleResultWrapper
import com.melritec.android.mdcomment.export.entity.Comment
import com.melritec.android.mdcomment.export.entity.LikeToggleResultWrapper
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper
import com.melritec.android.mdcomment.export.event.BadgeWearChangeEvent
import com.melritec.android.mdcomment.export.event.CommentFoldTipCloseEvent
import com.melritec.android.mdcomment.export.event.CommentTranslateEvent
import com.melritec.android.mdcomment.export.event.CommentUnFoldEvent
import com.melritec.android.mdcomment.export.uilib.widget.ChatGptIconView
import com.melritec.android.mdcomment.export.uilib.widget.CommentActionListener
import com.melritec.android.mdcomment.export.uilib.widget.FloatMoreView
import com.melritec.android.mdcomment.export.uilib.widget.ProfileBadgeNameView
import com.melritec.android.mdcomment.export.uilib.widget.TaskShareBubbleView
import com.melritec.android.mdcomment.export.util.TopicTrackUtils
import com.melritec.android.mdcomment.export.util.TranslateHelper
import com.melritec.common.base.FBaseActivity
import com.melritec.common.base.MBaseFragment
import com.melritec.common.eventbus.BindEventBus
import com.melritec.common.global.entity.OnUserFollowChangeEvent
import com.melritec.common.global.entity.User
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.manager.PageLoadTracker
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvvm.ApiException
import com.melritec.common.router.CommunityRouter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.uiLib.DataErrorView
import com.melritec.common.uiLib.UserAvatarView
import com.melritec.common.uiLib.UserNavigator
import com.melritec.common.utils.ErrorMessages
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.track.ArticleReadTracker
import com.melritec.common.utils.track.CommunityTracker
import com.melritec.common.utils.track.ContentViewTracker
import com.melritec.common.utils.track.ExposureTracker
import com.melritec.common.utils.track.ShareTrackUtils
import com.melritec.common.utils.trackdata.ReferHelper
import com.melritec.common.utils.webview.FullScreenDelegate
import com.melritec.common.utils.webview.FullScreenHelper
import com.melritec.common.webview.LBJsApi
import com.melritec.common.webview.LbWebViewClient
import com.melritec.common.webview.PortAiCustomActionWebView
import com.melritec.common.webview.SslErrorHelper
import com.melritec.common.webview.WebCookieManager
import com.melritec.common.webview.WebUrlUtils
import com.melritec.core.uitls.AppUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.FragTopicArticleNewDetailBinding
import com.melritec.libcomment.entity.event.CommentDialogStatusChangeEvent
import com.melritec.libcomment.entity.event.LASettingChangeEvent
import com.melritec.libcomment.ui.view.ChildCommentModel
import com.melritec.libcomment.ui.view.CommentHeaderModel
import com.melritec.libcomment.ui.view.CommentItemViewModel
import com.melritec.libcomment.ui.view.VisibleCommentModel
import com.melritec.libcomment.uilib.FloatActivityView
import com.melritec.libcomment.util.CommentActions
import com.melritec.libcomment.util.DeletedTopicCache
import com.melritec.libcomment.util.LayoutParamsHelper
import com.melritec.libcomment.util.ShareHelper
import com.melritec.libcomment.util.TopicShareDialog
import com.melritec.libcomment.viewmodel.TopicArticleNewDetailState
import com.melritec.libcomment.viewmodel.TopicArticleNewDetailViewModel
import db.PreferenceKeys
import unnamed.onSingleClick
import unnamed.setVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reward.RewardPaySuccessEvent
import style.TextStyleUtils

@BindEventBus
class TopicArticleNewDetailFragment : MBaseFragment<FragTopicArticleNewDetailBinding>(), CommentActionListener,
    CommentActions.CommentDialogCallback, MavericksView {

    /**
     * Launch arguments, read from the bundle in initParams. scrollToReplyTarget clears edit and
     * replyTo after it acts; the WebView layout listener reads replyTo from the bundle again.
     */
    private var articleId: String? = null
    private var from: String? = null
    private var edit: String? = null
    private var replyTo: String? = null
    /**
     * Only the exact string "true" makes setupFloatMoreView show the more-news button.
     */
    private var isColdStart: String? = null
    /**
     * Filled in onCreate from the activity intent, falling back to ReferHelper, and passed to the
     * exit read tracking.
     */
    private var refer: String? = null

    /**
     * Built only for topic posts and inserted as the first child of the scroller; it stays null
     * for other articles, which is why every WebView call goes through a null check.
     */
    private var topicWebView: PortAiCustomActionWebView? = null
    /**
     * Assigned only after showErrorState has inflated the error stub, so it is null until the
     * first error.
     */
    private var dataErrorView: DataErrorView? = null
    /**
     * Assigned by showSkeletonLoading, which initViews reaches through resetToSkeleton;
     * hideSkeletonLater reads it, so it must not run before initViews.
     */
    private lateinit var skeletonScreen: SkeletonScreen
    /**
     * Captured on the first withModels build. Until then requestModelBuild calls are skipped and
     * every model lookup sees an empty list.
     */
    private var epoxyController: EpoxyController? = null
    // Initial setup after the first article result runs only once
    private var initialLoadDone = false
    private var isDeleted = false
    /**
     * Text size preference last applied to the page: through the user agent at setup, and through
     * changeFontSize in onResume when the preference has changed.
     */
    private var fontSize: Int = 0
    // Set once the topic page reached 100% progress in the WebView
    private var webViewLoaded = false

    private val visibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Hosts custom views from onShowCustomView in flFullScreen; lazy because it needs the host
     * activity, which must be an FBaseActivity or the cast throws.
     */
    private val webChromeHelper: FullScreenDelegate by lazy {
        FullScreenHelper(
            requireActivity() as FBaseActivity<*>,
            mBinding.flFullScreen
        )
    }
    /**
     * Wraps flFullScreen's params, which must be FrameLayout.LayoutParams; onKeyboardStatusChanged
     * uses it to adjust the list around a comment while the input keyboard state changes.
     */
    private val layoutParamsHelper by lazy {
        LayoutParamsHelper(
            mBinding.flFullScreen.layoutParams as FrameLayout.LayoutParams
        )
    }
    /**
     * Besides its state, the view model carries plain fields (webViewLoadFinish, requestParseTime)
     * that this fragment reads and writes directly, outside any setState.
     */
    internal val viewModel: TopicArticleNewDetailViewModel by fragmentViewModel()

    // Once the epoxy models are built, scroll to the requested reply target
    private val epoxyListener = OnModelBuildFinishedListener { scrollToReplyTarget() }

    /**
     * One listener shared by every input dialog opened here. A null comment is ignored; any other
     * comment goes to viewModel.addComment.
     */
    private val commentPublishListener = CommentActions.OnCommentPublishListener { comment ->
        if (comment == null) return@OnCommentPublishListener
        withState(viewModel) {
            viewModel.addComment(comment)
        }
    }

    /**
     * Used both when loading (a topic reply loads without a comment anchor) and when scrolling
     * (jump to the comment header instead of to a comment).
     */
    private fun isReplyToTopic(replyTo: String?): Boolean {
        // "-1" means the reply targets the topic itself, not a comment
        return replyTo == "-1"
    }

    /**
     * Runs before the views exist and starts the detail load at once; "id" must be in the bundle,
     * because articleId!! throws otherwise.
     */
    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        articleId = getStringExtra("id")
        from = getStringExtra("from")
        edit = getStringExtra("edit")
        replyTo = getStringExtra("replyTo")
        isColdStart = getStringExtra("is_cold_start")

        // Start time for the load; the dataString observer logs the difference once data arrives.
        viewModel.requestParseTime = System.currentTimeMillis()
        // A topic reply has no comment to anchor on. For example, replyTo "42" loads with "42",
        // while "-1" loads with null.
        val replyToForLoad = if (isReplyToTopic(replyTo)) null else replyTo
        viewModel.loadArticleDetail(articleId!!, replyToForLoad)
    }

    override fun initViews() {
        mBinding.ivBack.setOnClickListener { activity?.finish() }
        mBinding.ivShare.onSingleClick {
            shareArticle()
        }
        // Setup comment actions listener
        mBinding.bottomBar.setActionListener(this)
        // Pull to refresh reloads from scratch. Load-more is only switched on later, by the
        // has_next observer, when another page exists.
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener { viewModel.loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        // Setup visibility tracker for impression tracking
        visibilityTracker.attach(mBinding.rvComments)
        // Without an item animator, rebuilt models do not animate. With focus preservation off,
        // RecyclerView does not try to keep a focused child after layout.
        mBinding.rvComments.apply {
            itemAnimator = null
            setPreserveFocusAfterLayout(false)
        }

        // The WebView and the list share one scroller, so the list's first visible item shows
        // whether the comment header is on screen. Above the header the comment icon is switched
        // with false, at or past it with true. For example, a header at index 3 and first visible
        // item 1 gives false. At scrollY 0 the icon keeps its last state.
        mBinding.scrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY > 0) {
                val headerPosition = findFirstCommentIndex()
                val layoutManager = mBinding.rvComments.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() < headerPosition) {
                    mBinding.bottomBar.switchCommentIcon(false)
                } else {
                    mBinding.bottomBar.switchCommentIcon(true)
                }
            }
            // Within 60dp of the top the author bar stays in its default state. For example, 40dp
            // keeps it hidden, while 80dp shows the author info.
            updateAuthorBar(scrollY < 60.dp)
        }
        setupEpoxyController()
        resetToSkeleton()
        setupFloatMoreView()
        // The share bubble is anchored to the share button with dp offsets.
        TaskShareBubbleView.instance.show(mBinding.ivShare, 8.dp.toInt(), -10.dp.toInt(), -6.dp.toInt())
        // With topic comments turned off for the tenant, the bottom bar and load-more stay off for
        // the whole page.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("news_topic_comment")) {
            hideCommentViews()
        }

        // Runs 500 ms later through the scroller's queue; showFloatActivityView does nothing if
        // the stub is already inflated.
        mBinding.scrollerLayout.postDelayed({
            showFloatActivityView()
        }, 500L)
    }

    /**
     * Inflates the stub once and binds the floating activity view to this article with the type
     * "Topic"; later calls do nothing.
     */
    private fun showFloatActivityView() {
        val floatActivityViewStub = mBinding.floatActivityStub
        if (!floatActivityViewStub.isInflated) {
            floatActivityViewStub.viewStub?.inflate()
            mBinding.root.findViewById<FloatActivityView>(R.id.float_activity_view)
                .bindActivity(articleId, "Topic", this)
        }
    }

    private fun setupFloatMoreView() {
        // Only cold starts show the more-news button; the show and the click each record an event
        // through FloatMoreView.instance.trackEvent.
        if (!TextUtils.equals(isColdStart, "true")) return
        if (!mBinding.floatMoreStub.isInflated) {
            mBinding.floatMoreStub.viewStub?.inflate()
        }
        val floatMoreView = rootView.findViewById<FloatMoreView>(R.id.floatMoreView)
        floatMoreView.visibility = View.VISIBLE
        floatMoreView.setMoreText(getString(R.string.article_float_more_text))
        floatMoreView.setOnClickListener { onFloatMoreClick() }
        FloatMoreView.instance.trackEvent("float", "more-news-show")
    }

    private fun onFloatMoreClick() {
        CommunityRouter.openMoreNews()
        FloatMoreView.instance.trackEvent("float", "more-news")
    }

    /**
     * Reports reading depth when the fragment is destroyed. percent is the WebView's scrollY plus
     * the screen height, divided by its measured height, with a height of 0 raised to 1 to avoid
     * dividing by zero. For example, scrollY 1000, screen 2000 and height 6000 give 0.5. Without a
     * WebView, percent stays 0.
     */
    private fun trackArticleExit() {
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            val webView = topicWebView
            var percent = 0F
            if (webView != null) {
                webView.measure(0, 0)
                val measuredHeight = webView.measuredHeight
                val height = if (measuredHeight == 0) 1 else measuredHeight
                percent = (webView.scrollY + DensityUtils.getScreenHeight(context)) * 1F / height
            }
            // Topic posts and other articles are reported under two different format labels.
            val format = if (article.isTopicPost) {
                "长文"
            } else {
                "短评"
            }
            ArticleReadTracker.trackExit(
                article.title,
                article.id,
                format,
                percent,
                article.author?.name ?: "",
                article.detail_url,
                0L,
                false,
                refer
            )
        }
    }

    /**
     * Only builds the WebView while the fragment is usable and has a context. Index 0 puts it
     * above the comment list in the scroller.
     */
    private fun createTopicWebView() {
        if (!isFragmentEnable()) {
            return
        }
        val context = context ?: return
        val webView = PortAiCustomActionWebView(context)
        topicWebView = webView
        mBinding.scrollerLayout.addView(webView, 0)
        setupTopicWebView()
        // The layout listener only matters when there is a replyTo target to return to as the page
        // grows.
        if (!TextUtils.isEmpty(replyTo)) {
            setupWebViewLayoutListener()
        }
    }

    /**
     * Setup layout listener on WebView to detect when it finishes rendering.
     * Scroll to replyTo only after the WebView height has stabilized.
     * Only needed when there's a replyTo parameter to scroll to.
     */
    private fun setupWebViewLayoutListener() {
        // Bound to the WebView that exists now; if topicWebView is null, no listener is added.
        val webView = topicWebView ?: return

        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeight = 0

            // Does nothing until renderTopic has returned. After that, every real height change
            // re-runs the jump, so the target stays in place while the page keeps growing.
            override fun onGlobalLayout() {
                if (viewModel.webViewLoadFinish) {
                    val currentHeight = webView.height
                    if (currentHeight > 0 && currentHeight != lastHeight) {
                        lastHeight = currentHeight

                        LogUtils.d("TopicArticleNewDetailFragment", "topicWebView height:$currentHeight")

                        // scrollToReplyTarget cleared replyTo after its last jump, so it is read
                        // again from the bundle; edit is not restored, so the input dialog is not
                        // opened again.
                        replyTo = getStringExtra("replyTo")
                        scrollToReplyTarget()
                    }
                }
            }
        }

        // The listener stays registered until the first touch on the scroller.
        webView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Once the user touches the page, stop following WebView height changes
        mBinding.scrollerLayout.setOnTouchListener { _, _ ->
            webView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            // Returning false leaves the touch to the scroller's own handling.
            false
        }
    }

    /**
     * Runs from the evaluateJavascript callback of renderTopic. The flag lets isDataReady pass for
     * topic posts and stops renderTopicData from rendering again.
     */
    private fun onWebViewLoadFinish() {
        viewModel.webViewLoadFinish = true
        LogUtils.d("TopicArticleNewDetailFragment", "webViewLoadFinish topicWebView height:" + topicWebView?.height)
    }

    /**
     * Reached from two callbacks that can arrive in either order: onProgressChanged at 100% and
     * the dataString observer. If the page finishes before the data, this does nothing and the
     * observer renders later; if the data comes first, the progress callback renders.
     */
    private fun renderTopicData() {
        withState(viewModel) { state ->
            if (!TextUtils.isEmpty(state.dataString) && !viewModel.webViewLoadFinish) {
                hideSkeletonLater()

                // tenant_config passes two feature flags to the page script as 1 or 0.
                val jsonConfig = HashMap<String, Any>()
                val tenantConfig: MutableMap<String, Any> = HashMap()
                tenantConfig["community_badge"] =
                    if (TenantConfigManager.getInstance().isFeatureEnabled("community_badge")) 1 else 0
                tenantConfig["profile_following_followers_activities"] =
                    if (TenantConfigManager.getInstance().isFeatureEnabled("profile_following_followers_activities")) 1 else 0
                jsonConfig["tenant_config"] = tenantConfig
                // Evaluates renderTopic(dataString, 0, config) inside try/catch, so a script error
                // stays in the page. dataString is inserted as raw script text, so it must be a
                // valid JavaScript expression, such as a JSON object.
                val js = String.format(
                    "javascript:try{renderTopic(%s,%d,%s)}catch(error){}",
                    state.dataString, 0, JsonUtils.toJson(jsonConfig)
                )
                topicWebView?.evaluateJavascript(js) { onWebViewLoadFinish() }
            }
        }
    }

    private fun renderPrivateSocial(count: Int) {
        withState(viewModel) {
            if (viewModel.webViewLoadFinish) {
                val js = String.format("javascript:try{renderPrivateSocial(%d)}catch(error){}", count)
                topicWebView?.evaluateJavascript(js) {}
            }
        }
    }

    /**
     * Makes the content visible at once and removes the skeleton 50 ms later, ending the page-load
     * timing started in onCreate. Normal loads, errors and SSL errors can each call it, so it may
     * run more than once.
     */
    private fun hideSkeletonLater() {
        mBinding.refreshLayout.visibility = View.VISIBLE
        val hideSkeletonFunc = {
            skeletonScreen.hide()
            mBinding.flSkeleton.visibility = View.GONE
            PageLoadTracker.getInstance().finish(getActivity())
        }
        mBinding.refreshLayout.postDelayed({ hideSkeletonFunc() }, 50L)
    }

    /**
     * invalidate calls this on every Loading state, so a pull to refresh brings the skeleton back
     * as well.
     */
    private fun resetToSkeleton() {
        dataErrorView?.visibility = View.GONE
        showSkeletonLoading()
    }

    /**
     * Each call binds a new skeleton screen and replaces the one held in skeletonScreen.
     */
    private fun showSkeletonLoading() {
        mBinding.flSkeleton.visibility = View.VISIBLE
        skeletonScreen = Skeleton.bind(mBinding.flSkeleton)
            .load(R.layout.skeleton_activity_topic_article_detail)
            .duration(1000)
            .angle(0)
            .show()
    }

    private fun setupTopicWebView() {
        val webView = topicWebView ?: return
        WebUrlUtils.setupWebView(webView)
        // The text size preference is appended to the user agent as "lbTextSize/<n>", so the page
        // can read it at load. For example, size 2 adds "lbTextSize/2".
        fontSize = PreferenceKeys.getNewsTextSize(0)
        val userAgent = String.format("%s %s%d", webView.settings.userAgentString, "lbTextSize/", fontSize)
        webView.settings.userAgentString = userAgent
        // Brightness is stored as a fraction and scaled to 0–255. For example, 0.5 becomes 127; 0
        // or less leaves the window brightness alone.
        val brightness = PreferenceKeys.getNewsLight()
        if (brightness > 0F) {
            AppUtils.setBrightness(activity, (255 * brightness).toInt())
        }
        WebUrlUtils.bindJsApi(activity, webView, LBJsApi::class.java)
        webView.isFocusable = false
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Geolocation is not granted to pages loaded here, and the answer is not
                // remembered (retain false).
                callback.invoke(origin, false, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onHideCustomView() {
                webChromeHelper.hideCustomView()
            }

            // Only the first 100% acts, because webViewLoaded stays true until loadArticleUrl
            // resets it for the next load.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (!webViewLoaded && newProgress == 100) {
                    webViewLoaded = true
                    renderTopicData()
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                webChromeHelper.showCustomView(view, callback)
            }
        })
        val webViewClient = LbWebViewClient()
        webView.setWebViewClient(webViewClient)
        // An SSL error from the page replaces the content with the error view.
        webViewClient.setSslErrorListener { _, _, error -> showSSLError(error) }
        webView.setFixInViewpagerTouchConflict(true, mBinding.flRoot)
        // The icon view gets the WebView from this provider, and gets null once the fragment is no
        // longer added.
        ChatGptIconView.instance.setWebViewProvider { if (isAdded) webView else null }
        webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The first change in the WebView's bottom edge, once the Epoxy controller exists,
                // tells the view model and rebuilds the comment models. The listener then removes
                // itself, so later height changes do not rebuild.
                if (bottom != oldBottom && epoxyController != null) {
                    viewModel.onWebViewHeightChanged(true)
                    epoxyController?.requestModelBuild()
                    webView.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    /**
     * A null error is ignored. Otherwise the skeleton goes, commenting is switched off and
     * SslErrorHelper shows the error using the WebView and the error view.
     */
    private fun showSSLError(error: SslError?) {
        if (error == null) return
        hideSkeletonLater()
        hideCommentViews()
        SslErrorHelper.showSslError(topicWebView, dataErrorView, error, null)
    }

    private fun loadTopicUrl(url: String) {
        // A logged-in user with a token first has cookies synchronized, then the page loads with
        // request headers looked up by a request id (device id plus current millis). Everyone else
        // loads the bare URL.
        val accountService: AccountService? = RouteTable.instance.getAccountService().navigate().get()
        if (accountService != null && accountService.isLoggedIn && !TextUtils.isEmpty(accountService.token)) {
            val requestId = AppUtils.getDeviceId() + System.currentTimeMillis()
            WebCookieManager.instance.synchonizeCookieAndLoadUrl(object : WebCookieManager.CookieSyncCallback {
                override fun getToken(token: String) {
                    topicWebView?.let { view ->
                        val header = WebCookieManager.instance.getHeader(requestId)
                        view.loadUrl(url, header)
                    }
                }

                // When the cookie sync fails, the error goes to ErrorMessages and the URL is not
                // loaded.
                override fun onError(code: Int, message: String?) {
                    ErrorMessages.handleError(code, activity, null)
                }
            })
            return
        }
        topicWebView?.loadUrl(url)
    }

    private fun loadArticleUrl() = withState(viewModel) { state ->
        val article = state.article
        if (article != null) {
            // offline_url is used whenever it is non-empty; otherwise detail_url is used.
            val detailUrl = if (TextUtils.isEmpty(article.offline_url)) {
                article.detail_url
            } else {
                article.offline_url
            }
            // Both flags are reset before loading, so the progress and render callbacks run again
            // for this load. If no URL is present, nothing is loaded.
            webViewLoaded = false
            viewModel.webViewLoadFinish = false
            if (detailUrl != null) {
                loadTopicUrl(detailUrl)
            }
        }
    }

    /**
     * Checks the payment state again after a reward payment, and reloads the page only for a
     * paid-type article that is now paid. The progress dialog is dismissed whenever the callback
     * runs, paid or not.
     */
    private fun checkPayment() {
        showProgress()
        viewModel.loadPayment { payment ->
            if (payment != null && payment.isPayType && payment.isPaid) {
                loadArticleUrl()
            }
            dismissProgress()
        }
    }

    private fun setupEpoxyController() {
        mBinding.rvComments.withModels {
            // each finished build may scroll to the reply target (and open the input) it was opened for
            if (epoxyController == null) addModelBuildListener(epoxyListener)
            epoxyController = this
            // Every build reads the current state and hands it to buildTopicArticleModels. The
            // listener is only added while epoxyController is still null, so it is registered once
            // even though this lambda runs on every build.
            withState(viewModel) { state ->
                buildTopicArticleModels(state, this@TopicArticleNewDetailFragment)
            }
        }
    }

    private fun EpoxyController.addArticleModels() {
        withState(viewModel) { state ->
            buildArticleModels(state)
        }
    }

    override fun initObserver() {
        // Pay and recharge dialogs both report a status code, which handleDialogStatus turns into
        // closing the input dialog.
        LiveEventBus.get("pay_dialog_status_changed", Int::class.javaObjectType).observe(this) { status ->
            handleDialogStatus(status)
        }
        LiveEventBus.get("recharge_dialog_status_changed", Int::class.javaObjectType).observe(this) { status ->
            handleDialogStatus(status)
        }
        // Only an update for the same article id is applied; see handleTopicUpdate.
        LiveEventBus.get("topic_update", Article::class.java).observe(this) { article ->
            handleTopicUpdate(article)
        }
        LiveEventBus.get("topic_vote_changed", TopicVoteDisRunWrapper::class.java).observe(this) {
            viewModel.updateVote(it)
        }
        LiveEventBus.get("article_like", LikeToggleResultWrapper::class.java).observe(this) { result ->
            viewModel.updateArticleLike(
                result.target_id ?: "",
                result.isLiked,
                result.likeCount()
            )
        }
        LiveEventBus.get("comment_delete", String::class.java).observe(this) { commentId ->
            viewModel.deleteComment(commentId)
        }
        LiveEventBus.get("comment_like", LikeToggleResultWrapper::class.java).observe(this) {
            viewModel.updateCommentLike(
                it.target_id,
                it.isLiked,
                it.likeCount()
            )
        }
        LiveEventBus.get("comment_translate", CommentTranslateEvent::class.java).observe(this) {
            viewModel.updateCommentTranslate(it.commentId, it.content, it.isShowTranslate)
        }
        LiveEventBus.get("comment_anim_completed", Boolean::class.javaObjectType).observe(this) {
            viewModel.onCommentAnimCompleted()
        }
        LiveEventBus.get("user_block", BlockToggleResultWrapper::class.java).observe(this) {
            viewModel.updateUserBlocked(it.userId, it.isBlocked)
        }
        LiveEventBus.get("switch_action_position", Int::class.javaObjectType).observe(this) { position ->
            viewModel.switchActionPosition(position)
        }
        // Observed with the host activity, not this fragment, so handleCommentClickMore filters by
        // lifecycle and article id; the context must be a FragmentActivity or the cast throws.
        val hostActivity = context as FragmentActivity
        LiveEventBus.get("comment_click_more", Article::class.java).observe(hostActivity) { article ->
            handleCommentClickMore(article)
        }

        // UniqueOnly with a fixed id keeps a single subscription of this kind. Each new article
        // refreshes follow state, the translate button, the bottom bar and comment visibility. The
        // setup after the initialLoadDone check runs only for the first article after start or a
        // retry.
        viewModel.onEach(TopicArticleNewDetailState::article, UniqueOnly("article")) { article ->
            if (isDetached || !isAdded) return@onEach
            if (article == null) return@onEach
            article.author?.let {
                // The follow state reaches the view model 500 ms later, through
                // updateFollowStatus.
                updateFollowStatus(it.member_id.orEmpty(), it.isFollowing, 500L)
            }
            TranslateHelper.INSTANCE.bindTranslate(article, mBinding.ivTranslate) { language ->
                viewModel.translateArticle(language!!)
                // After a translation request, the page scrolls back to the top half a second
                // later.
                mBinding.ivTranslate.postDelayed({ scrollToTop() }, 500L)
            }
            updateBottomBar()
            if (!article.isCommentOpen) {
                hideCommentViews()
            }

            // Only run initial setup once
            if (initialLoadDone) return@onEach
            initialLoadDone = true

            mBinding.bottomBar.setVisible(true)

            // Topic posts keep the skeleton until renderTopic runs. Other articles show their
            // content at once.
            if (article.isTopicPost) {
                createTopicWebView()
                dismissInputDialog()
                loadArticleUrl()
            } else {
                hideSkeletonLater()
            }

            handleArticleLoaded(article)
        }
        // A null has_next leaves paging as it is. false shows the no-more footer and turns
        // load-more off; true turns load-more on.
        viewModel.onEach(TopicArticleNewDetailState::has_next, UniqueOnly("has_next")) { hasNext ->
            if (isDetached || !isAdded) return@onEach
            if (hasNext != null) {
                mBinding.refreshLayout.setNoMoreData(!hasNext)
                mBinding.refreshLayout.setEnableLoadMore(hasNext)
            }
        }
        viewModel.onEach(TopicArticleNewDetailState::comments, UniqueOnly("comments")) {
            if (isDetached || !isAdded) return@onEach
            updateCommentCount()
        }
        // If the page has already reached 100%, it renders now; otherwise onProgressChanged
        // renders when it gets there.
        viewModel.onEach(TopicArticleNewDetailState::dataString, UniqueOnly("dataString")) { dataString ->
            if (isDetached || !isAdded) return@onEach
            if (!dataString.isNullOrEmpty()) {
                LogUtils.d(
                    "TopicArticleNewDetailFragment",
                    "loadArticleDetail cost:" + (System.currentTimeMillis() - viewModel.requestParseTime)
                )
            }
            if (webViewLoaded) {
                renderTopicData()
            }
        }
        // A true toCommentsTop scrolls the scroller to the comment header.
        viewModel.onEach(TopicArticleNewDetailState::toCommentsTop, UniqueOnly("toCommentsTop")) { toCommentsTop ->
            if (isDetached || !isAdded) return@onEach
            if (toCommentsTop) {
                scrollToComments()
            }
        }
    }

    override fun initDataBinding() {
        mBinding.lifecycleOwner = this
    }

    /**
     * Re-applies the page theme to the topic WebView when the app skin changes.
     */
    override fun applySkin() {
        super.applySkin()
        WebUrlUtils.applyTheme(topicWebView)
    }

    /**
     * Replaces the content with the data error view, inflating its stub only once. Code 1901107
     * shows the resource-missing text and 1901120 the not-visible-by-user-setting text; both hide
     * dataCommonRb. Any other code, including null for errors that are not an ApiException, shows
     * the network error text.
     */
    private fun showErrorState(code: Int?) {
        hideSkeletonLater()
        hideCommentViews()
        mBinding.refreshLayout.visibility = View.GONE
        if (!mBinding.dataErrorStub.isInflated) {
            mBinding.dataErrorStub.viewStub?.inflate()
        }
        val dataErrorView = mBinding.root.findViewById<DataErrorView>(R.id.view_data_error)
        this.dataErrorView = dataErrorView
        if (dataErrorView == null) return
        dataErrorView.setVisible(true)
        dataErrorView.setProgressVisible(false)
        dataErrorView.setBackgroundResource(R.color.front_bg_color_1)
        when (code) {
            1901107 -> {
                dataErrorView.dataEmptyIv.setImageResource(R.mipmap.common_net_error)
                dataErrorView.dataEmptyTv.text = getString(R.string.comment_resource_no_exist)
                dataErrorView.dataCommonRb.setVisible(false)
            }
            1901120 -> {
                dataErrorView.dataEmptyIv.setImageResource(R.mipmap.common_no_data_icon)
                dataErrorView.dataEmptyTv.text = getString(R.string.comment_resource_no_visible_by_user_setting)
                dataErrorView.dataCommonRb.setVisible(false)
            }
            else -> {
                dataErrorView.dataEmptyIv.setImageResource(R.mipmap.common_net_error)
                dataErrorView.dataEmptyTv.text = getString(R.string.common_network_error)
            }
        }
        dataErrorView.setOnErrorClickListener {
            retryLoad(dataErrorView)
        }
    }

    /**
     * 数据加载失败 重试的回调
     */
    private fun retryLoad(dataErrorView: DataErrorView) {
        // Resets initialLoadDone and webViewLoadFinish, so the first-article setup block runs
        // again for the reloaded article and renderTopic can render again.
        dataErrorView.setVisible(false)
        initialLoadDone = false
        viewModel.webViewLoadFinish = false
        viewModel.loadData(true)
    }

    /**
     * Hides the bottom bar and turns load-more off. The has_next observer can turn load-more back
     * on later.
     */
    private fun hideCommentViews() {
        mBinding.bottomBar.setVisible(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    private fun handleCommentClickMore(article: Article) {
        val hostActivity = context as FragmentActivity
        // The event reaches every fragment observing at activity scope, so it is ignored unless
        // the activity is resumed and the article id matches.
        if (hostActivity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        withState(viewModel) { state ->
            if (state.article?.id == article.id) {
                shareArticle()
            }
        }
    }

    /**
     * Called by Mavericks on state changes. Loading only shows the skeleton and returns. Any state
     * other than Success also ends refresh and load-more, and a Fail shows the error for the
     * ApiException code. Every state except Loading ends with a model rebuild.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.loadRequest is Loading) {
                resetToSkeleton()
                return@withState
            }
            if (state.loadRequest !is Success) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                val request = state.loadRequest
                if (request is Fail) {
                    val error = request.error
                    showErrorState((error as? ApiException)?.code)
                }
            }

            if (epoxyController != null) epoxyController?.requestModelBuild()
        }
    }

    private fun handleTopicUpdate(article: Article) {
        withState(viewModel) { state ->
            if (state.article?.id == article.id) {
                viewModel.updateArticle(article)
            }
        }
    }

    /**
     * 1 calls dismissInputDialog(), 2 calls dismissInputDialog(true), and any other status is
     * ignored.
     */
    private fun handleDialogStatus(dialogStatus: Int) {
        when (dialogStatus) {
            1 -> dismissInputDialog()
            2 -> dismissInputDialog(true)
        }
    }

    /**
     * Acts only for topic posts; close is passed through to CommentActions.
     */
    private fun dismissInputDialog(close: Boolean = false) = withState(viewModel) { state ->
        if (state.article?.isTopicPost == true) {
            CommentActions.dismissInputDialog(context, close)
        }
    }

    /**
     * 文章收藏
     */
    override fun setFavorited(v: View?, isFavorite: Boolean) {
        // The argument is not read; the toggle is applied to the article currently in state.
        handleFavoriteClick()
    }

    private fun handleFavoriteClick() {
        withState(viewModel) { state ->
            state.article?.let { CommentActions.bookmarkTopic(it) }
        }
    }

    /**
     * 文章点赞
     */
    override fun setPraised(v: View?, isPraise: Boolean) {
        // Like dispatches CommentActions.likeTopic with the article in state, ignoring isPraise.
        handlePraiseToggle()
    }

    private fun handlePraiseToggle() {
        withState(viewModel) { state ->
            state.article?.let { CommentActions.likeTopic(it) }
        }
    }

    /**
     * 文章评论
     */
    override fun onCollapse() {
        // The bottom bar's comment action records a click, then opens the topic reply dialog.
        LbTrackerManager.trackClick("20032", 1)
        showTopicInputDialog()
    }

    /**
     * 文章分享
     */
    override fun onAvatarClick(v: View?) {
        // In this listener the avatar action shares the article.
        shareArticle()
    }

    /**
     * Share tracking uses position and format labels chosen by isTopicPost. A share result with
     * code 0 is reported through AppApi as a Topic share for this article id.
     */
    private fun shareArticle() {
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            val shareTrack = ShareTrackUtils.build(
                if (article.isTopicPost) "长文顶部" else "讨论详情顶部",
                if (article.isTopicPost) "长文" else "短评",
                article.id
            )
            TopicShareDialog.shareTopic(
                requireActivity() as FBaseActivity<*>,
                article,
                false,
                state.shareExtra,
                shareTrack,
                this,
                { _, result ->
                    if (result != null && result.code == 0) {
                        AppApi.api.shareSocialTarget("Topic", article.id).enqueue(null)
                    }
                },
                isSelf = article.isSelf
            )
            CommunityTracker.trackTopicAction(
                article.id,
                if (article.isTopicPost) "长文详情页" else "讨论详情页",
                "分享"
            )
        }
    }

    override fun onAuthorShareClick() {
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            // Shares the author's profile, typed as "Member", and passes the article along.
            ShareHelper.share(activity, article.memberId, "Member", article)
        }
    }

    /**
     * 文章举报
     */
    override fun onReportClick() {
        // Does nothing while no article is loaded; otherwise it tracks the click and opens the
        // report dialog for this Topic.
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            LbTrackerManager.trackClick("20032", 2, "举报")
            CommentActions.alertReportDialog(context, article.id, "Topic")
            CommunityTracker.trackTopicAction(
                article.id,
                if (article.isTopicPost) "长文详情页" else "讨论详情页",
                "举报"
            )
        }
    }

    /**
     * 文章删除
     */
    override fun onDeleteClick() {
        // The delete dialog calls back with the deleted article; onDeleteResult decides whether it
        // was this page's article.
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            LbTrackerManager.trackClick("20032", 2, "删除")
            CommentActions.alertDeleteTopicDialog(
                context,
                article
            ) { onDeleteResult(it?.id) }
        }
    }

    private fun onDeleteResult(deletedId: String?) {
        // Acts only when the deleted id equals this page's id: it caches the id, posts
        // topic_delete and finishes the activity 2.1 s later.
        if (!TextUtils.isEmpty(deletedId) && deletedId == articleId) {
            DeletedTopicCache.add(deletedId!!)
            LiveEventBusUtils.postEvent("topic_delete", deletedId)
            isDeleted = true
            view?.postDelayed({ activity?.finish() }, 2100L)
        }
    }

    /**
     * 处理文章加载完成
     */
    private fun handleArticleLoaded(article: Article) {
        // Sets the page, id and type for content-view tracking; onPause resets them.
        ContentViewTracker.setPage("帖子详情页")
        ContentViewTracker.setContentId(article.id)
        ContentViewTracker.setContentType(TopicTrackUtils.getContentType(article))
    }

    private fun updateBottomBar() {
        // Each part reads its own values from state. With no article loaded, the counts show 0 and
        // liked and bookmarked show false.
        updateCommentCount()
        updatePraiseState()
        updateFavoriteState()
        updateShareCount()
    }

    private fun updateCommentCount() {
        // The comments observer also calls this, so the count follows every change to the list.
        withState(viewModel) { state ->
            mBinding.bottomBar.setCommentNum(state.commentCount)
        }
    }

    private fun updateFavoriteState() {
        withState(viewModel) { state ->
            mBinding.bottomBar.setFavorite(state.article?.bookmarked ?: false)
            mBinding.bottomBar.setFavoriteNum(state.article?.bookmarkes_count ?: 0)
        }
    }

    private fun updatePraiseState() {
        withState(viewModel) { state ->
            mBinding.bottomBar.setPraise(state.article?.liked ?: false)
            mBinding.bottomBar.setPraiseNum(state.article?.likes_count ?: 0)
        }
    }

    private fun updateShareCount() {
        withState(viewModel) { state ->
            mBinding.bottomBar.setShareNum(state.article?.shares_count ?: 0)
        }
    }

    private fun showTopicInputDialog() {
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            CommentActions.alertTopicAddedInputMsgDialog(context, article, commentPublishListener)
            CommunityTracker.trackTopicAction(
                article.id,
                if (article.isTopicPost) "长文详情页" else "讨论详情页",
                "回复"
            )
        }
    }

    /**
     * Opens a comment on the topic itself, with no name, parent or reply id.
     */
    private fun showCommentInputDialog() {
        withState(viewModel) { state ->
            val article = state.article ?: return@withState
            CommentActions.alertCommentAddedInputMsgDialog(
                context, "Topic", article.id, "", null, null, commentPublishListener
            )
            CommunityTracker.trackTopicAction(
                article.id,
                if (article.isTopicPost) "长文详情页" else "讨论详情页",
                "回复"
            )
        }
    }

    /**
     * 显示回复某条评论的输入弹窗
     */
    internal fun showCommentInputDialogFor(item: Comment) {
        // Comments without a target_id are ignored. A top-level comment (parent_id "0") becomes
        // the parent, with an empty reply id; a child keeps its parent and becomes the reply id.
        // For example, comment 7 under parent 3 gives parent 3 and reply 7.
        if (TextUtils.isEmpty(item.target_id)) return
        val name = item.user?.name ?: ""
        val parentId: String
        var replyId = ""
        if (TextUtils.equals(item.parent_id, "0")) {
            parentId = item.id ?: ""
        } else {
            parentId = item.parent_id ?: ""
            replyId = item.id ?: ""
        }
        CommentActions.alertCommentAddedInputMsgDialog(
            context, "Topic", item.target_id, name, parentId, replyId, commentPublishListener
        )
    }

    private fun updateAuthorBar(isDefault: Boolean) {
        // The default state never inflates the stub; the first scroll past the threshold does.
        // Views are bound only when the bar changes to VISIBLE, so repeated scroll calls while it
        // is shown do nothing. INVISIBLE keeps its space in the layout.
        withState(viewModel) { state ->
            val inflated = mBinding.authorInfoStub.isInflated
            if (isDefault && !inflated) return@withState
            if (!inflated) {
                mBinding.authorInfoStub.viewStub?.inflate()
            }
            mBinding.root.findViewById<ConstraintLayout>(R.id.ll_author_info)?.run {
                if (isDefault) {
                    visibility = View.INVISIBLE
                } else if (state.article != null && visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    // The article's user is preferred, and author is the fallback.
                    val user = state.article?.user
                        ?: state.article?.author

                    setOnClickListener {
                        UserNavigator.navigateToUser(this@TopicArticleNewDetailFragment.context, user)
                    }

                    val avatar = mBinding.root.findViewById<UserAvatarView>(R.id.title_author_avatar)
                    val tvAuthorName = mBinding.root.findViewById<TextView>(R.id.tv_author_name)
                    val tvFollow = mBinding.root.findViewById<TextView>(R.id.tv_follow)
                    val profileBadgeNameView = mBinding.root.findViewById<ProfileBadgeNameView>(R.id.profileBadgeNameView)

                    TextStyleUtils.setMediumBold(tvAuthorName)
                    avatar.setUser(user)
                    tvAuthorName.text = user?.name
                    bindFollowButton(tvFollow, user)
                    bindBadgeName(this, tvAuthorName, tvFollow, profileBadgeNameView, user)
                }
            }
        }
    }

    private fun bindBadgeName(
        layoutAuthorInfo: ConstraintLayout,
        tvAuthorName: TextView,
        tvFollow: TextView,
        profileBadgeNameView: ProfileBadgeNameView,
        user: User?
    ) {
        if (!TenantConfigManager.getInstance().isFeatureEnabled("community_badge")) {
            profileBadgeNameView.setVisible(false)
            return
        }
        // Posted so the author bar has been laid out and its widths are real when
        // bindBadgeNameLayout measures them.
        layoutAuthorInfo.post {
            bindBadgeNameLayout(profileBadgeNameView, tvAuthorName, tvFollow, layoutAuthorInfo, user)
        }
    }

    /**
     * Badges get the width left in the author bar after the name and the follow button.
     */
    private fun bindBadgeNameLayout(
        profileBadgeNameView: ProfileBadgeNameView,
        tvAuthorName: TextView,
        tvFollow: TextView,
        layoutAuthorInfo: ConstraintLayout,
        user: User?
    ) {
        // The feature flag is checked again because the posted run comes later.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("community_badge")) {
            profileBadgeNameView.setVisible(false)
            return
        }
        profileBadgeNameView.setVisible(true)
        // Badges get the bar width minus the name's start, the follow button (only if visible),
        // the name text width and the badge margin. For example, 1000 − 200 − 150 − 300 − 20
        // leaves 330 px.
        val nameWidth = tvAuthorName.paint.measureText(tvAuthorName.text?.toString() ?: "")
        val followWidth = if (tvFollow.visibility == View.VISIBLE) tvFollow.width else 0
        val remainWidth = layoutAuthorInfo.width - tvAuthorName.left - followWidth - nameWidth.toInt()
        val layoutParams = profileBadgeNameView.layoutParams
        val maxWidth = remainWidth - if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0
        profileBadgeNameView.setBadges(user?.wear_badges, user, maxWidth)
    }

    private fun bindFollowButton(tvFollow: TextView, user: User?) {
        // Only users not yet followed get the button, and only when the follow feature is on for
        // the tenant.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("profile_following_followers_activities")) {
            tvFollow.setVisible(false)
            return
        }
        if (user != null && !user.isFollowing) {
            tvFollow.visibility = View.VISIBLE
            tvFollow.setOnClickListener {
                // The button hides right away, and the click is tracked before the request is
                // sent.
                tvFollow.visibility = View.GONE
                trackFollowClick(user)
                // FollowCallback answers (id, isFollow, isFollowSpecial), and only once the server took the follow
                CommentActions.followUser(user.id) { memberId, isFollowing, _ ->
                    updateFollowState(memberId, true, isFollowing)
                    // The follow change is also broadcast on EventBus as an
                    // OnUserFollowChangeEvent.
                    EventBus.getDefault().post(OnUserFollowChangeEvent(true, memberId, isFollowing))
                }
            }
            return
        }
        tvFollow.visibility = View.GONE
    }

    private fun updateFollowState(memberId: String?, success: Boolean, isFollowing: Boolean) {
        withState(viewModel) { state ->
            if (success) {
                // Writes isFollowing straight onto the author object in state, only when its
                // member_id matches.
                state.article?.author?.takeIf { it.member_id == memberId }?.isFollowing = isFollowing
            }
        }
    }

    private fun trackFollowClick(user: User?) {
        val author = user ?: return
        CommunityTracker.trackFollow(author)
    }

    /**
     * 更新文章作者关注状态
     */
    private fun updateFollowStatus(memberId: String, isFollowing: Boolean, postDelay: Long = 0L) {
        // The view-model update is posted on the root view's queue after postDelay ms; the article
        // observer passes 500.
        withState(viewModel) {
            mBinding.root.postDelayed({
                viewModel.updateUserFollow(memberId, isFollowing)
            }, postDelay)
        }
    }

    private fun isScrolledPastHeader(): Boolean {
        return mBinding.scrollerLayout.computeVerticalScrollOffset() > 60.dp
    }

    /**
     * Topic posts scroll the scroller back to the WebView; otherwise the comment list goes to its
     * first item.
     */
    override fun scrollToTop() {
        val webView = topicWebView
        if (webView != null && webView.visibility == View.VISIBLE) {
            mBinding.scrollerLayout.scrollToChild(webView)
        } else {
            mBinding.rvComments.scrollToPosition(0)
        }
    }

    override fun scrollToComments() {
        // The scroller first brings the list into view; then the header model is put at the list's
        // top edge with offset 0.
        mBinding.scrollerLayout.scrollToChild(mBinding.rvComments)
        val headerPosition = findFirstCommentIndex()
        mBinding.rvComments.scrollToPosition(headerPosition)
        val layoutManager = mBinding.rvComments.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(headerPosition, 0)
    }

    /**
     * Scrolls to the comment given by replyTo and opens the input dialog when editing was requested.
     */
    private fun scrollToReplyTarget(callback: (() -> Unit)? = null) {
        // Returns without acting until comments are enabled and isDataReady holds. Each model
        // build, and each WebView height change, tries again.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("news_topic_comment") || !isDataReady()) return
        if (NumberUtils.parseInt(edit) > 0 || !TextUtils.isEmpty(replyTo)) {
            if (isReplyToTopic(replyTo)) {
                scrollToComments()
                callback?.invoke()
            } else {
                // A comment found among the current models is scrolled to 50 ms later. If it is
                // not found, the callback runs without scrolling.
                val position = findCommentPosition(replyTo)
                val itemCount = epoxyController?.adapter?.itemCount ?: 0
                if (position in 0 until itemCount) {
                    mBinding.rvComments.postDelayed({
                        mBinding.scrollerLayout.scrollToChild(mBinding.rvComments)
                        mBinding.rvComments.scrollToPosition(position)
                        val layoutManager = mBinding.rvComments.layoutManager as? LinearLayoutManager
                        layoutManager?.scrollToPositionWithOffset(position, 0)
                        callback?.invoke()
                    }, 50L)
                } else {
                    callback?.invoke()
                }
            }
            // With edit above 0, a comment replyTo opens a reply to that comment if it is built as
            // a model; a topic replyTo or no replyTo opens a plain comment dialog. For example,
            // edit "1" with replyTo "-1" scrolls to the header and opens showCommentInputDialog.
            if (NumberUtils.parseInt(edit) > 0) {
                if (!TextUtils.isEmpty(replyTo) && replyTo != "-1") {
                    findCommentById(replyTo)?.let { showCommentInputDialogFor(it) }
                } else {
                    showCommentInputDialog()
                }
            }
            if (replyTo != null) {
                // The author bar is re-evaluated 100 ms later, for the position after the jump.
                mBinding.scrollerLayout.postDelayed({ updateAuthorBar(mBinding.scrollerLayout.isScrollTop()) }, 100L)
            }
            // Cleared so the jump and dialog happen once per target.
            edit = null
            replyTo = null
            return
        }
        callback?.invoke()
    }

    /**
     * Topic posts also need renderTopic to have returned. In every case the adapter must hold at
     * least one model, so positions can be looked up.
     */
    private fun isDataReady(): Boolean = withState(viewModel) { state ->
        val article = state.article
        val loadFinish = if (article != null && article.isTopicPost) {
            LogUtils.d(
                "TopicArticleNewDetailFragment",
                "loadArticleDetailFinish ${state.loadArticleDetailFinish}  loadRecommendArticlesFinish:${state.loadRecommendArticlesFinish}  loadSocialAdFinish:${state.loadSocialAdFinish}  loadUsersFinish:${state.loadUsersFinish} loadCommentsFinish:${state.loadCommentsFinish}"
            )
            LogUtils.d("TopicArticleNewDetailFragment", "webViewLoadFinish ${viewModel.webViewLoadFinish} ")
            viewModel.isDataLoadFinish() && viewModel.webViewLoadFinish
        } else {
            viewModel.isDataLoadFinish()
        }
        loadFinish && !epoxyController?.adapter?.copyOfModels.isNullOrEmpty()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_topic_article_new_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read timing and page-load timing start here; trackArticleExit and hideSkeletonLater end
        // them.
        ArticleReadTracker.start()
        PageLoadTracker.getInstance().start(getActivity())
        // The intent's "refer" extra takes precedence over ReferHelper.
        refer = getActivity()?.intent?.getStringExtra("refer") ?: ReferHelper.getRefer()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait clears FLAG_FULLSCREEN and forces not-full-screen; landscape does the reverse.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override fun onDestroy() {
        // Exit tracking runs first, while the WebView and its scroll position still exist. The
        // WebView is destroyed afterwards, and the article's comment draft is cleared.
        trackArticleExit()
        super.onDestroy()
        topicWebView?.destroy()
        withState(viewModel) { state ->
            state.article?.let { CommentActions.clearDraft(it.id) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the input dialog with close = true and resets both trackers; onResume sets the
        // exposure page again.
        dismissInputDialog(true)
        ContentViewTracker.reset()
        ExposureTracker.reset()
    }

    override fun onResume() {
        super.onResume()
        withState(viewModel) { state ->
            val article = state.article
            if (article != null && article.isTopicPost) {
                dismissInputDialog()
                // If the font preference changed while the page was away, the page is told the new
                // size. For example, a change from 1 to 3 sends changeFontSize(3).
                if (fontSize != PreferenceKeys.getNewsTextSize(0)) {
                    fontSize = PreferenceKeys.getNewsTextSize(0)
                    topicWebView?.evaluateJavascript(
                        String.format("javascript:changeFontSize(%d)", fontSize)
                    ) {}
                }
            }
        }
        ExposureTracker.setPage("帖子详情页")
        ExposureTracker.setPosition("文末")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBadgeWearChangeEvent(event: BadgeWearChangeEvent) {
        viewModel.updateBadgeWear(event.memberId, event.badges)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookmarkEvent(event: BookmarkEvent?) {
        // Only bookmark events for a Topic with this page's id are applied.
        if (event != null && event.matches("Topic", articleId)) {
            viewModel.updateBookmark(event.bookmarked)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentFoldTipCloseEvent(event: CommentFoldTipCloseEvent) {
        // Rebuilds the models from the current state.
        epoxyController?.requestModelBuild()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentUnFoldEvent(event: CommentUnFoldEvent) {
        withState(viewModel) {
            viewModel.unfoldComment(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardStatusChanged(event: CommentDialogStatusChangeEvent) {
        // The bottom bar is hidden while the comment keyboard is open.
        mBinding.bottomBar.visibility = if (event.isKeyboardOpened) View.GONE else View.VISIBLE
        val position = findPositionFromMemoryKey(event.memoryKey)
        // Only a memoryKey that resolves to a position in the list moves the scroller to the list
        // and adjusts the layout.
        if (position != -1) {
            mBinding.scrollerLayout.scrollToChild(mBinding.rvComments)
            layoutParamsHelper.adjustLayout(event, mBinding.flFullScreen, mBinding.rvComments, position)
        }
    }

    /**
     * Without a threadMode, this runs on the thread that posted the event.
     */
    @Subscribe
    fun onLASettingChanged(event: LASettingChangeEvent) {
        withState(viewModel) {
            viewModel.updateLASetting(event)
        }
    }

    @Subscribe
    fun onRewardPaySuccess(event: RewardPaySuccessEvent) {
        withState(viewModel) { state ->
            if (state.article?.id == event.targetId) {
                checkPayment()
            }
        }
    }

    @Subscribe
    fun onUserFollowChange(event: OnUserFollowChangeEvent) {
        withState(viewModel) {
            viewModel.updateUserFollow(event.member_id, event.isFollowing)
        }
    }

    /**
     * 查找评论完整列表中头部评论的位置
     */
    private fun findFirstCommentIndex(): Int {
        // Returns the adapter index of the first CommentHeaderModel, or -1 when none is built.
        val models = epoxyController?.adapter?.copyOfModels ?: emptyList()
        models.forEachIndexed { index, it ->
            if (it is CommentHeaderModel) {
                return index
            }
        }
        return -1
    }

    /**
     * 通过评论id查找评论
     */
    private fun findCommentById(commentId: String?): Comment? {
        // Searches top-level and child comment models in adapter order; only comments currently
        // built as models can be found.
        if (TextUtils.isEmpty(commentId)) return null
        val models = epoxyController?.adapter?.copyOfModels ?: emptyList()
        models.forEach {
            when (it) {
                is CommentItemViewModel -> {
                    val comment = it.comment()
                    if (comment?.id == commentId) {
                        return comment
                    }
                }
                is ChildCommentModel -> {
                    val comment = it.comment
                    if (comment?.id == commentId) {
                        return comment
                    }
                }
            }
        }
        return null
    }

    private fun findCommentPosition(commentId: String?, isChildComment: Boolean = false): Int {
        // In child mode, a VisibleCommentModel with that commentId is matched first. Otherwise the
        // first top-level or child comment with that id wins.
        if (TextUtils.isEmpty(commentId)) return -1
        val models = epoxyController?.adapter?.copyOfModels ?: emptyList()
        if (isChildComment) {
            models.forEachIndexed { index, it ->
                if (it is VisibleCommentModel && commentId == it.commentId) return index
            }
        }
        models.forEachIndexed { index, it ->
            when (it) {
                is CommentItemViewModel -> {
                    if (it.comment()?.id == commentId) return index
                }
                is ChildCommentModel -> {
                    if (it.comment?.id == commentId) return index
                }
            }
        }
        return -1
    }

    private fun findPositionFromMemoryKey(memoryKey: String?): Int {
        if (TextUtils.isEmpty(memoryKey)) {
            return -1
        }
        // memoryKey: "<page>-<commentId>" or "<page>-<commentId>-<childId>"
        val topicIds = memoryKey!!.split(Regex("-")).toTypedArray()
        // The second part is always the id searched for; a non-empty third part only switches on
        // child mode. For example, "p-12" finds comment 12, "p-12-34" searches child models for
        // 12, and "p-null" goes to the header.
        if (topicIds.size >= 2 && !TextUtils.isEmpty(topicIds[1])) {
            val commentId = topicIds[1]
            if (commentId == "null") {
                return findFirstCommentIndex()
            }
            val isChild = topicIds.size > 2 && !TextUtils.isEmpty(topicIds[2])
            return findCommentPosition(commentId, isChild)
        }
        return -1
    }

    companion object {
        /**
         * "id" is always stored, because initParams requires it. Empty optional values are left
         * out of the bundle.
         */
        fun newInstance(
            id: String,
            from: String?,
            edit: String?,
            replyTo: String?,
            isColdStart: String?
        ): TopicArticleNewDetailFragment {
            val fragment = TopicArticleNewDetailFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("from", from)
            }
            if (!TextUtils.isEmpty(edit)) {
                bundle.putString("edit", edit)
            }
            if (!TextUtils.isEmpty(replyTo)) {
                bundle.putString("replyTo", replyTo)
            }
            if (!TextUtils.isEmpty(isColdStart)) {
                bundle.putString("is_cold_start", isColdStart)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
