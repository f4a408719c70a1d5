/*
 * Shows one news article by id. Route extras fill the public fields, and initViews wires up the
 * helpers, the web view, the recycler list, the comment fragment and the bottom bar before
 * loadData asks NewsDetailViewModel for the article. LiveData observers carry the article, its
 * lists and its counters back into the views, and the article body is loaded as built HTML into
 * the web view. That web view's first 100% progress callback injects font size, theme and the news
 * JSON through JavaScript. An article with a non-zero content_via and a source URL is handed to a
 * separate risk web-view fragment instead. The pageLoaded flag and the view model's readiness
 * together gate the optional jump to comments, and finish() records exit tracking and the final
 * comment count before closing.
 */
package com.melritec.libnews.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyVisibilityTracker;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.melritec.android.mdaccount.export.router.AccountSettingService;
import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.event.ArticleEvent;
import com.melritec.android.mdcomment.export.inter.CommentComponent;
import com.melritec.android.mdcomment.export.inter.CommentCountListener;
import com.melritec.android.mdcomment.export.service.CommentBuildService;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.android.mdcomment.export.uilib.widget.ChatGptIconView;
import com.melritec.android.mdcomment.export.uilib.widget.CommentActionListener;
import com.melritec.android.mdcomment.export.uilib.widget.FloatMoreView;
import com.melritec.android.mdcomment.export.uilib.widget.ProfileNaviLayout;
import com.melritec.android.mdcomment.export.uilib.widget.ProfileNaviRightView;
import com.melritec.android.mdcomment.export.uilib.widget.TaskShareBubbleView;
import com.melritec.android.mdcomment.export.uilib.widget.TopicBottomNaviBar;
import com.melritec.android.mdcomment.export.util.ArticleSourceHelper;
import com.melritec.android.mdcomment.export.util.TranslateHelper;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.ChangeModeEvent;
import com.melritec.common.global.entity.OnUserFollowChangeEvent;
import com.melritec.common.global.entity.ShowNewsDetailSettingPanelEvent;
import com.melritec.common.global.entity.User;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.NewsRouter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.tracker.SensorPropertyProvider;
import com.melritec.common.tracker.TrackProperties;
import com.melritec.common.uiLib.DataErrorView;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.common.uiLib.UserNavigator;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.track.ArticlePageTracker;
import com.melritec.common.utils.track.NewsTrackUtils;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.webview.LbWebViewClient;
import com.melritec.common.webview.PortAiCustomActionWebView;
import com.melritec.common.webview.RiskPageLoader;
import com.melritec.common.webview.SslErrorHelper;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.AppUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.melritec.libnews.media.NewsMediaPlayer;
import com.melritec.libnews.media.NewsMediaState;
import com.melritec.libnews.uiLib.SettingPopupWindow;
import com.melritec.libnews.utils.newsdetail.NewsDetailController;
import com.melritec.libnews.utils.newsdetail.NewsDetailViewModel;
import com.melritec.libnews.utils.newsdetail.NewsDetailWebViewClient;
import com.melritec.libnews.utils.newsdetail.NewsRiskHelper;
import com.melritec.libnews.utils.newsdetail.SkeletonHelper;
import com.melritec.libnews.utils.newsdetail.WebViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import appcontext.AppContextHolder;
import com.melritec.common.uiLib.activity.ActivityHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import bookmark.BookmarkEvent;
import db.PreferenceKeys;
import listener.WebLoadListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Registered under this path so the router can open it; fields marked Autowired are filled from
 * the route's extras by the same router.
 */
@Route(path = "/news/detail")
@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class NewsDetailActivity extends FBaseActivity<BasePresenter<?, ?>> implements ScreenCapListener, CommentCountListener, SensorPropertyProvider {

    private static final int ZERO_OFFSET = 0;
    // Start value of the load progress bar and the base of its mapping: web progress 0..100 is
    // drawn as 20..100.
    private static final int PROGRESS_START = 20;

    // Shared by loadCommentFragment and hideCommentFragment so the second can find the fragment
    // the first added.
    private static final String COMMENT_FRAGMENT_TAG = "commentFragment";

    @Autowired(name = "id")
    public String articleId;

    @Autowired(name = "refer")
    public String refer;

    // Only the initial praise number for the bottom bar; later values come from the view model's
    // praiseCount.
    @Autowired(name = "like_count")
    public int likeCount;

    @Autowired(name = "is_cold_start")
    public String isColdStart;//是否是冷启动进详情(true-是 false or null-否)

    @Autowired(name = "source_url")
    public String sourceUrl;

    // Non-zero together with a non-empty sourceUrl sends the page straight to the risk web view in
    // initViews; initParams may overwrite it from a string extra.
    @Autowired(name = "content_via")
    public int contentVia;

    @Autowired(name = "bookmarkes_count")
    public int bookmarkCount;

    // Starts as the route value and is replaced whenever the comment component reports a new count
    // through onCommentCountChanged.
    @Autowired(name = "comment_count")
    public int commentCount;

    // Consumed once: maybeScrollToComments clears it after scheduling the scroll, so later reloads
    // do not jump again.
    @Autowired(name = "scrollToComment")
    public boolean scrollToComment;

    // Current web text size; initWebView and onResume read it from preferences, and the value is
    // passed to the page's changeFontSize script.
    private int fontSize;

    // JSON handed to the page's renderNews script; set from the view model and replaced by the
    // result of a translation.
    private String newsJson;

    // False until the web view first reports 100% progress; loadWebContent resets it so the
    // finished-load handling runs again for the new HTML.
    private boolean pageLoaded = false;

    // True means the article is shown in reading form with the risk container hidden;
    // onReadModeClick flips it.
    private boolean readMode = true;

    private Article article;

    // Language from the view model; drives isTranslated and is passed to the share dialog.
    private String translateLang;

    private NewsDetailViewModel viewModel;
    private NewsDetailController controller;

    // Builds and loads the article HTML and runs translations; onArticleJsonRendered receives the
    // translation result.
    private NewsRiskHelper htmlBuilder;

    private WebViewHelper webViewHelper;
    @BindView(R2.id.tv_author_name)
    TextView tvAuthorName;

    private ProfileNaviRightView profileNaviRightView;

    private com.melritec.libnews.utils.newsdetail.TrackingHelper trackingHelper;

    @BindView(R2.id.rl_play)
    View rlPlay;
    @BindView(R2.id.iv_play_lottie)
    LottieAnimationView lottiePlayView;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;

    @BindView(R2.id.csl_comment_fragment_container)
    ConsecutiveScrollerLayout cslCommentFragmentContainer;

    @BindView(R2.id.rv_news_detail)
    EpoxyRecyclerView mERecyclerView;
    @BindView(R2.id.v_skeleton)
    View vSkeleton;

    // Attached to the recycler in initRecyclerView and asked for a new check on each nested
    // scroll, because the list scrolls inside the outer container rather than by itself.
    private final EpoxyVisibilityTracker visibilityTracker = new EpoxyVisibilityTracker();

    @BindView(R2.id.web_view)
    PortAiCustomActionWebView mWebView;
    @BindView(R2.id.nestedscroll)
    ConsecutiveScrollerLayout nestedContainer;

    @BindView(R2.id.iv_read_mode)
    ImageView civReadMode;
    @BindView(R2.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R2.id.tbn_close)
    ImageButton ibClose;
    @BindView(R2.id.navi_more)
    ProfileNaviLayout profileNaviLayout;

    @BindView(R2.id.tbn_translate)
    ImageView ivTranslate;

    private SkeletonHelper skeletonHelper;

    @BindView(R2.id.tn_bar)
    TopicBottomNaviBar bottomNavigationBar;
    @BindView(R2.id.cl_root)
    ConstraintLayout llRoot;
    @BindView(R2.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // Created lazily by getDataErrorView from a ViewStub; stays null until the first error is
    // shown.
    DataErrorView errorView;

    // Null when the comment feature is off or the routed fragment is not a CommentComponent, so
    // every use checks for null first.
    private CommentComponent commentComponent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_news_detail;
    }

    @Override
    public String getSensorPageName() {
        return "lb_news_detail";
    }

    @Override
    public void fillTrackProperties(TrackProperties properties) {
        properties.pageName = getSensorPageName();
        // Uses the routed id, so the value is present even before the article has loaded.
        properties.contentId = articleId;
    }

    @Override
    protected void initParams() {
        // A string content_via extra, when present, overrides the injected int; NumberUtils parses
        // it.
        String contentViaExtra = getIntent().getStringExtra("content_via");
        if (!TextUtils.isEmpty(contentViaExtra)) {
            this.contentVia = NumberUtils.parseInt(contentViaExtra);
        }

        // Tells the comment service which content is open, as the pair of article id and the
        // "Post" type.
        CommentService service = CommentApiRegistry.instance.getCommentService().navigate().get();
        service.storeValue(articleId, "Post");

        // Pages opened without a refer get a fresh track id, so exit tracking always has a refer
        // to send.
        if (TextUtils.isEmpty(refer)) {
            refer = com.melritec.common.utils.trackdata.SensorTracker.createTrackId();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initViews() {
        // With the comment feature disabled there is no bottom bar and no pull-up loading, since
        // both serve the comment list.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("news_topic_comment")) {
            bottomNavigationBar.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        }
        // Pulling up past the end asks the comment component for more comments through onRefresh.
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        // Helpers must exist before the early return below, because showRiskWebView and later
        // callbacks rely on them.
        initHelpers();
        // Risk content skips the whole native setup: no view model observers, web view setup, list
        // or comment fragment are created on this path.
        if (contentVia != 0 && !TextUtils.isEmpty(sourceUrl)) {
            showRiskWebView(sourceUrl, true);
            return;
        }
        rlPlay.setVisibility(TenantConfigManager.getInstance().isFeatureEnabled("news_audio_player") ? View.VISIBLE : View.GONE);
        profileNaviRightView = new ProfileNaviRightView(getContext()).bindNaviLayout(profileNaviLayout).setOnAuthorClick(this::onAuthorClickUnit);
        profileNaviLayout.setRightView(profileNaviRightView);
        observeViewModel();
        initWebView();
        setupFloatMoreView();
        showShareBubble();
        initRecyclerView();
        // Runs before loadData, so article is normally still null here; updateArticle and pause
        // pass it again later.
        trackingHelper.start(articleId, article);
        ibClose.setVisibility(com.melritec.libnews.manager.NewsCloseManager.getInstance().isCloseEnabled() ? View.VISIBLE : View.GONE);
        // Bound after initWebView has configured the web view with its clients and JavaScript
        // bridge.
        webViewHelper.bind(mWebView,false);
        setupBottomBar();
        loadCommentFragment();
        bindReadModeClick();
        // Must come after observeViewModel, because loadData calls the view model that
        // observeViewModel creates.
        loadData();
    }

    // The controller fills the list from the view model's state; item animations are off so
    // rebuilds in updateController do not animate.
    private void initRecyclerView() {
        controller = new NewsDetailController(articleId);
        mERecyclerView.setAdapter(controller.getAdapter());
        mERecyclerView.setItemAnimator(null);
        visibilityTracker.attach(mERecyclerView);
    }

    // Called on article load and on each resume, so the play and pause icons match the shared
    // media state after returning from elsewhere; without an article it does nothing.
    private void setupPlayerViews() {
        if (article == null) return;
        updateTranslateButton();
        ivPlay.setOnClickListener(this::onPlayClick);
        lottiePlayView.setOnClickListener(this::onPauseClick);
        if (NewsMediaState.getInstance().isPlaying()) {
            ivPlay.setVisibility(View.GONE);
            lottiePlayView.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            lottiePlayView.setVisibility(View.GONE);
        }
    }

    private void setupFloatMoreView() {
        // Only pages opened on a cold start show the floating "more news" entry.
        if (!TextUtils.equals(isColdStart, "true")) return;
        ViewStub viewStub = findViewById(R.id.floatMoreViewStub);
        // The stub is gone once inflated, so on a later call findViewById returns null and the
        // inflated view is looked up directly instead.
        if (viewStub != null) {
            viewStub.inflate();
        }
        FloatMoreView floatMoreView = findViewById(R.id.floatMoreView);
        floatMoreView.setVisibility(View.VISIBLE);
        floatMoreView.setMoreText(getString(R.string.news_detail_float_more_text));
        floatMoreView.setOnClickListener(v -> {
            NewsRouter.instance.openMoreNews();
            FloatMoreView.instance.trackEvent("float", "more-news");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        FloatMoreView.instance.trackEvent("float", "more-news-show");
    }

    private void openSlugNews() {
        NewsRouter.instance.openNewsRoute("slug_news");
        NewsRouter.instance.openNewsList();
    }

    private void updateTranslateButton() {
        TranslateHelper.INSTANCE.bindTranslate(article, ivTranslate, this::onTranslateClick);
    }

    // The view model is created only once; every observer is tied to this activity's lifecycle, so
    // callbacks stop when it is destroyed.
    private void observeViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NewsDetailViewModel.class);
        }
        viewModel.needLoadError().observe(this, this::onNeedLoadError);
        viewModel.noContent().observe(this, this::onNoContent);
        viewModel.lang().observe(this, this::onLangChanged);
        viewModel.article().observe(this, this::onArticleLoaded);
        viewModel.newsJson().observe(this, this::onNewsJsonLoaded);
        viewModel.entities().observe(this, this::onEntityListChanged);
        viewModel.comments().observe(this, this::onCommentListChanged);
        viewModel.topics().observe(this, this::onTopicListChanged);
        viewModel.tags().observe(this, this::onTagListChanged);
        viewModel.followState().observe(this, this::onFollowStateChanged);
        viewModel.praiseCount().observe(this, this::onPraiseCountChanged);
        viewModel.favoriteState().observe(this, this::onFavoriteStateChanged);
        viewModel.recommend().observe(this, this::onRecommendChanged);
        viewModel.translateState().observe(this, this::onTranslateStateChanged);
        viewModel.finishFlag().observe(this, this::onFinishFlag);
    }

    // Only a true value shows the error; false is ignored and leaves the current views as they
    // are.
    private void onNeedLoadError(Boolean need) {
        if (need) showLoadErrorDelayed(true);
    }

    private void onNoContent(Boolean no) {
        if (no) show404Delayed();
    }

    private void onLangChanged(String lang) {
        this.translateLang = lang;
        updateTranslateButton();
    }

    // Same risk check as in initViews, this time on the loaded data; on that path the article is
    // not stored and nothing else below runs.
    private void onArticleLoaded(Article loadedArticle) {
        if (loadedArticle.getContent_via() != 0 && !TextUtils.isEmpty(loadedArticle.getSourceUrl())) {
            showRiskWebView(loadedArticle.getSourceUrl(), true);
            return;
        }
        this.article = loadedArticle;
        if (errorView != null) errorView.setVisibility(View.GONE);
        // Closed comments remove the comment fragment and with it the bottom bar and load-more.
        if (!loadedArticle.isCommentOpen()) hideCommentFragment();
        updateAuthorName(true);
        setupPlayerViews();
        setupContent();
        showContentViews();
        trackArticleView();
        refreshBottomBar();
        // Announces the loaded article to EventBus subscribers as its self flag, id and the "Post"
        // type.
        EventBus.getDefault().post(new ArticleEvent(loadedArticle.isSelf(), articleId, "Post"));
    }

    private void onNewsJsonLoaded(String json) {
        this.newsJson = json;
    }

    // Each list or state change rebuilds the whole list from the view model through
    // updateController, whichever list changed.
    private void onEntityListChanged(List<?> entities) {
        updateController();
    }

    private void onCommentListChanged(List<?> comments) {
        updateController();
    }

    private void onTopicListChanged(List<?> topics) {
        updateController();
    }

    private void onTagListChanged(List<?> tags) {
        updateController();
    }

    private void onFollowStateChanged(Boolean follow) {
        refreshBottomBar();
        updateController();
    }

    private void onPraiseCountChanged(Integer count) {
        refreshBottomBar();
    }

    private void onFavoriteStateChanged(Pair<Boolean, Integer> favorite) {
        refreshBottomBar();
    }

    private void onRecommendChanged(Boolean rec) {
        updateController();
    }

    private void onTranslateStateChanged(Boolean translated) {
        maybeScrollToComments();
    }

    // A true flag shows the no-exist page at once and closes the activity 2100 ms later, leaving
    // time for that page to be seen.
    private void onFinishFlag(Boolean finish) {
        if (finish) {
            showNoExistDelayed(false);
            llRoot.postDelayed(this::closeActivity, 2100L);
        }
    }

    private void closeActivity() {
        finish();
    }

    // The controller reads everything it needs from the view model, so any change only needs this
    // single call.
    private void updateController() {
        controller.setData(viewModel);
    }

    // Seeds the counters from the route extras; refreshBottomBar later replaces them with view
    // model values.
    private void setupBottomBar() {
        bottomNavigationBar.setPraiseNum(likeCount);
        bottomNavigationBar.setCommentNum(commentCount);
        bottomNavigationBar.setFavoriteNum(bookmarkCount);
        // The listener's callbacks map to page actions: reply scrolls to comments, more scrolls
        // back to the text, the avatar slot shares, collapse opens a reply, and praise and
        // favourite go to the view model and tracking.
        bottomNavigationBar.setActionListener(new CommentActionListener() {
            @Override
            public void onReplyClick() {
                scrollToComments();
            }

            @Override
            public void onMoreClick() {
                scrollToContent();
            }

            @Override
            public void onAvatarClick(@Nullable View v) {
                doShare();
            }

            @Override
            public void onCollapse() {
                sendComment();
            }

            @Override
            public void setPraised(@Nullable View v, boolean praised) {
                onPraiseAction(v, praised);
            }

            @Override
            public void setFavorited(@Nullable View v, boolean favorite) {
                onBookmarkClicked(v, favorite);
            }
        });
    }

    private void loadCommentFragment() {
        if (TenantConfigManager.getInstance().isFeatureEnabled("news_topic_comment")) {
            // Built by the router for the "Post" type and this id; commitAllowingStateLoss lets
            // the swap happen even after state has been saved.
            Fragment commentFragment = RouteTable.instance.getCommentCommentFragmentSimple("Post", articleId).navigate().get();
            getSupportFragmentManager().beginTransaction().replace(R.id.csl_comment_fragment_container, commentFragment, COMMENT_FRAGMENT_TAG).commitAllowingStateLoss();
            if (commentFragment instanceof CommentComponent) {
                commentComponent = (CommentComponent) commentFragment;
                // Attaching lets the component call back into this activity for loading state,
                // count changes and scroll requests.
                commentComponent.attach(this);
            }
        }
    }

    // Besides removing the fragment, this hides the container and bottom bar and turns off
    // load-more, so nothing points at the missing comments.
    private void hideCommentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(COMMENT_FRAGMENT_TAG);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        cslCommentFragmentContainer.setVisibility(View.GONE);
        bottomNavigationBar.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
    }

    private void bindReadModeClick() {
        civReadMode.setOnClickListener(this::onReadModeClick);
    }

    @OnClick({R2.id.tbn_back})
    public void clickTitleBack() {
        // The page closes even when the article never loaded; tracking is sent only when one did.
        finish();
        if (article != null) {
            LbTrackerManager.trackClick("20012", 1);
        }
    }

    @OnClick({R2.id.tbn_close})
    public void clickTitleClose() {
        // Closing is delegated to the close manager; this method does not call finish itself.
        com.melritec.libnews.manager.NewsCloseManager.getInstance().close();
        if (article != null) {
            LbTrackerManager.trackClick("20012", 2);
        }
    }

    @OnClick({R2.id.tbn_share})
    public void clickTitleShare() {
        showShareDialog(true, true, -1, true);
    }

    @Override
    public boolean isCleanSaveStateWhenSizeLarge() {
        return true;
    }

    @Override
    public void applySkin() {
        super.applySkin();
        WebUrlUtils.applyTheme(mWebView);
    }

    @Override
    public void finish() {
        // The guard keeps the exit work below to a single run, since finish can be reached from
        // the back button, the title bar, onCreate and the delayed close.
        if (isFinishing()) return;
        // A cold start has no news list underneath, so one is opened before this page goes away.
        if (TextUtils.equals(isColdStart, "true")) {
            openSlugNews();
        }
        // Publishes the last comment count for this article so other screens can update; skipped
        // when the views were never bound.
        if (bottomNavigationBar != null) {
            LiveEventBusUtils.postEvent(
                    "comment_total_count",
                    new com.melritec.android.mdcomment.export.event.CommentCountEvent(articleId, bottomNavigationBar.getCommentNum()));
        }
        trackPageExit();
        FloatMoreView.instance.trackExit("top-bar", "back", TextUtils.equals(isColdStart, "true") ? "cold-start" : "hot-start");
        super.finish();
        ActivityHelper.onActivityFinished(this);
    }

    private void trackPageExit() {
        if (article != null) {
            // Measuring with 0 specs (unspecified) gives the web view's full natural height rather
            // than its on-screen size.
            mWebView.measure(0, 0);
            float contentHeight = mWebView.getMeasuredHeight();
            // A zero height becomes 1 so the division below cannot divide by zero.
            if (Float.compare(contentHeight, 0f) == 0) contentHeight = 1f;
            // Read progress is the bottom edge of the screen over the content height; for example
            // scrollY 600 with a 1920 px screen and 4000 px content gives 2520 / 4000 = 0.63.
            float progress = (mWebView.getScrollY() + DensityUtils.getScreenHeight(this)) * 1.0f / contentHeight;
            NewsTrackUtils.trackPageExit(article.getTitle(), article.getId(),
                    article.isPostFlashNews() ? "\u5feb\u8baf" : "\u8d44\u8baf",
                    progress, article.getSourceName(), article.getUrl(), 0L, article.isOutLink(), refer);
        } else {
            // Without an article only the link exit is recorded, using the routed id and source
            // URL.
            NewsTrackUtils.trackLinkExit(articleId, sourceUrl, refer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id closes the page before any views are bound or listeners registered.
        if (TextUtils.isEmpty(articleId)) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        vSkeleton.setVisibility(View.VISIBLE);
        // skeletonHelper is assigned only in initHelpers, so this line needs initViews to have run
        // already.
        skeletonHelper.show(vSkeleton);
        NewsTrackUtils.init();
        com.melritec.common.manager.ObserverManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
        webViewHelper.release();
        if (mWebView != null) mWebView.removeCallbacks(scrollCheckRunnable);
        if (viewModel != null) viewModel.onCleared();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reading position is reported only when the page is really closing, not on every pause.
        if (isFinishing()) trackingHelper.pause(mWebView, articleId, article);
        ArticlePageTracker.instance.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches a size changed elsewhere while this page was hidden and pushes the new size into
        // the page script.
        if (fontSize != PreferenceKeys.getNewsTextSize(0)) {
            fontSize = PreferenceKeys.getNewsTextSize(0);
            mWebView.evaluateJavascript(String.format("javascript:changeFontSize(%d)", fontSize), value -> {
            });
        }
        // Re-syncs the play and pause icons with the global player state after resuming.
        setupPlayerViews();
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onBackPressed() {
        // Pages navigated inside the web view are stepped back first; only with no history does
        // back close the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    private void onPraiseAction(View v, boolean praised) {
        // The view model handles praising; this page only adds tracking when an article is loaded.
        viewModel.praise(articleId);
        if (article != null)
            NewsTrackUtils.trackAction(article.getId(), article.getTitle(), "\u70b9\u8d5e");
    }

    private void onBookmarkClicked(View v, boolean bookmarked) {
        // The broadcast uses the view model's current favourite state; with no state yet nothing
        // is sent.
        Pair<Boolean, Integer> favoriteState = viewModel.favoriteState().getValue();
        if (favoriteState != null)
            ShareUtils.notifyBookmarkChanged("Post", articleId, favoriteState.getFirst());
        if (article != null)
            NewsTrackUtils.trackAction(article.getId(), article.getTitle(), "\u6536\u85cf");
    }

    private void doShare() {
        showShareDialog(false, false, -1, false);
        if (article != null) {
            NewsTrackUtils.trackAction(article.getId(), article.getTitle(), "\u5206\u4eab");
        }
    }

    private void sendComment() {
        // Replies need both a loaded article and a comment component; otherwise the tap does
        // nothing.
        if (article == null) return;
        if (commentComponent != null) {
            commentComponent.onReply();
            LbTrackerManager.trackClick("20012", 22);
            NewsTrackUtils.trackAction(article.getId(), article.getTitle(), "\u56de\u590d");
        }
    }

    @SensorsDataInstrumented
    private void onShareButtonClick(View view) {
        showSettingPanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAuthorNameClick(View view) {
        // Without an article the click is still reported to the analytics helper, but nothing is
        // opened.
        if (article == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        User user = article.getAuthor();
        UserNavigator.navigateToUser(getContext(), user);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            // Loading shows only the load-more animation; the end of loading finishes the refresh
            // state.
            refreshLayout.autoLoadMoreAnimationOnly();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadFinished(boolean hasNext) {
        if (hasNext) {
            // With no further page the footer shows the no-more-data state, and load-more stays
            // enabled only while hasNext is true.
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        refreshLayout.setEnableLoadMore(hasNext);
        // Scrolls the outer container up by 100 px once loading has finished.
        nestedContainer.scrollBy(0, -100);
    }

    @Override
    public void onScrollToCommentRequested() {
        // The short delay lets pending layout finish before the scroll target is measured.
        llRoot.postDelayed(this::scrollToComments, 50L);
    }

    // Returns Unit because it is passed where a Kotlin no-argument function is expected; it
    // prefers the article's user and falls back to its author.
    private Unit onAuthorClickUnit() {
        if (article == null) return Unit.INSTANCE;
        User user = article.getUser();
        if (user == null) user = article.getAuthor();
        UserNavigator.navigateToUser(getContext(), user);
        return Unit.INSTANCE;
    }

    private void onRefresh(RefreshLayout layout) {
        if (commentComponent == null) return;
        commentComponent.refresh();
    }

    private void onSslErrorHandled(WebView v, SslErrorHandler handler, SslError error) {
        onSslError(error);
    }

    private void onSslError(SslError error) {
        // A null error is ignored; otherwise the error is shown over the web view in the lazily
        // created error view.
        if (error == null) return;
        SslErrorHelper.showSslError(mWebView, getDataErrorView(), error, null);
    }

    @SensorsDataInstrumented
    private void onPlayClick(View v) {
        ivPlay.setVisibility(View.GONE);
        lottiePlayView.setVisibility(View.VISIBLE);
        lottiePlayView.playAnimation();
        // Starts audio for the current article's id; the icons are swapped first so the animated
        // pause view shows at once.
        NewsMediaPlayer.getInstance().play(article.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPauseClick(View v) {
        ivPlay.setVisibility(View.VISIBLE);
        lottiePlayView.setVisibility(View.GONE);
        lottiePlayView.pauseAnimation();
        NewsMediaPlayer.getInstance().pause();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onTranslateClick(String lang) {
        requestTranslation(lang);
    }

    private void requestTranslation(String language) {
        // Translation runs through htmlBuilder, and the translated JSON comes back in
        // onArticleJsonRendered.
        htmlBuilder.translate(this, article.getId(), language, NewsDetailActivity.this::onArticleJsonRendered);
    }

    private void onWebScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Within the first 60 dp of scroll the author line is hidden; past that it shows, and
        // outbound links always show their host.
        updateAuthorName(scrollY < DensityUtils.dp2px(60));
    }

    @SensorsDataInstrumented
    private void onReadModeClick(View view) {
        // Leaving read mode shows the original source page in the risk container, and returning
        // hides that container again.
        readMode = !readMode;
        int iconRes = readMode ? R.mipmap.news_icon_read : R.mipmap.news_icon_read_disable;
        civReadMode.setImageResource(iconRes);
        View container = findViewById(R.id.fl_risk_container);
        // The container's top padding is set to the title bar's height so the page starts below
        // the bar.
        container.setPadding(container.getPaddingLeft(), llTitleBar.getHeight(), container.getPaddingRight(), container.getPaddingBottom());
        if (!readMode) {
            container.setVisibility(View.VISIBLE);
            // The risk fragment is added only once, so later toggles just show or hide the
            // container already holding it.
            showRiskWebView(article.getSourceUrl(), false);
            LbTrackerManager.trackEvent("20012", 72, "\u7f51\u9875");
        } else {
            container.setVisibility(View.GONE);
            LbTrackerManager.trackEvent("20012", 72, "\u9605\u8bfb");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showLoadErrorDelayed(boolean delay) {
        // Posts to the main thread because callers such as the view model and web load listeners
        // may not run on it.
        ThreadUtils.runOnMainThread(() -> showLoadError(delay));
    }

    private void initWebView() {
        progressBar1.setProgress(PROGRESS_START);
        WebUrlUtils.setupWebView(mWebView);
        // Stores the current text size in fontSize and appends it to the user agent; with size 2
        // the agent ends in "lbTextSize/2", so the loaded page can read the size from its first
        // request.
        String lbUserAgent = String.format("%s %s%d", mWebView.getSettings().getUserAgentString(), "lbTextSize/", fontSize = PreferenceKeys.getNewsTextSize(0));
        LogUtils.info("newsTextSize", fontSize + "");
        mWebView.getSettings().setUserAgentString(lbUserAgent);
        // Exposes the app's JavaScript API object to pages in this web view.
        mWebView.addJavascriptObject(new LBJsApi(mWebView, this), null);

        // Starts with wrap-content height inside the scroll layout; setWebViewHeight below then
        // replaces it with a fixed screen height.
        ConsecutiveScrollerLayout.LayoutParams layoutParams = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(layoutParams);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only the first completed load is handled; later progress calls are ignored until
                // loadWebContent resets pageLoaded.
                if (pageLoaded) return;
                if (newProgress == 100) {
                    pageLoaded = true;
                    progressBar1.setVisibility(View.GONE);
                    nestedContainer.setVisibility(View.VISIBLE);
                    // Scripts run only now, once the page is fully loaded and its renderNews and
                    // theme functions exist.
                    renderWebContent();
                    showContentViews();
                    // The scroll listener is set only after the first full load, so author-name
                    // and bottom-bar updates start once the content is there.
                    nestedContainer.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, scrollState) -> {
                        onNestedScrollChanged(v, scrollY, oldScrollY, scrollState);
                    });
                    webViewHelper.syncPlayingState(mWebView, NewsMediaState.getInstance().getCurrentArticleId(), true);
                    maybeScrollAfterLoad();
                } else {
                    nestedContainer.setVisibility(View.GONE);
                    progressBar1.setVisibility(View.VISIBLE);
                    // Maps web progress onto the bar's 20..100 range; for example 50 becomes 20 +
                    // 80 * 0.5 = 60.
                    progressBar1.setProgress((int) (PROGRESS_START + (80 * (newProgress * 1.0f / 100))));
                }
            }

            private void onNestedScrollChanged(View v, int scrollY, int oldScrollY, int scrollState) {
                updateAuthorName(scrollY < DensityUtils.dp2px(60));
                // The bottom bar shows only after 50 dp of scroll.
                bottomNavigationBar.setVisibleAfterScroll(scrollY >= DensityUtils.dp2px(50));
                visibilityTracker.requestVisibilityCheck();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // A closing page denies the request at once instead of opening a dialog on a
                // finishing activity.
                if (isFinishing()) {
                    callback.invoke(origin, false, false);
                    return;
                }
                askGeolocation(NewsDetailActivity.this, origin, callback);
            }
        });

        LbWebViewClient client = new NewsDetailWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The skeleton hides as soon as the page finishes, whatever the result of the
                // load.
                skeletonHelper.hide();
            }


        };
        client.setNetworkErrorListener(new WebLoadListener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadError(int errorCode) {
                // Without a network the no-network error is shown; otherwise a failed page gets
                // the 404 view.
                if (!NetworkUtils.isNetworkConnected(AppContextHolder.getAppContext())) {
                    // 网络未连接，则显示无网络错误
                    showLoadErrorDelayed(true);
                } else {
                    // 网络连接正常，但网页加载失败，则显示404错误
                    show404Delayed();
                }
            }
        });
        client.setSslErrorListener(this::onSslErrorHandled);
        mWebView.setWebViewClient(client);
        mWebView.setOnScrollChangeListener(this::onWebScrollChanged);
        mWebView.setFixInViewpagerTouchConflict(true, profileNaviLayout);
        // Until the content has rendered, the web view gets a fixed screen height; expandWebView
        // or the delayed check switch it to wrap-content.
        setWebViewHeight(false);
        // Schedules the 4000 ms height check; onDestroy removes it again.
        postWebTimeout();
        ChatGptIconView.instance.bindClickHandler(this::onTopicReady);
    }

    private Unit onTopicReady(Boolean tenantReady) {
        // The risk page loads only when the tenant is reported ready.
        if (!tenantReady) return null;
        RiskPageLoader.instance.load(mWebView, articleId, "Post", new ArticleSourceSupplier(this));
        return null;
    }

    // Reads the activity's article at call time, so a later load or translation is picked up by
    // the caller.
    static final class ArticleSourceSupplier implements Function0<String> {
        final NewsDetailActivity activity;

        ArticleSourceSupplier(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public String invoke() {
            return ArticleSourceHelper.instance.getSource(activity.article);
        }
    }

    private void showContentViews() {
        mERecyclerView.setVisibility(View.VISIBLE);
        cslCommentFragmentContainer.setVisibility(View.VISIBLE);
        // Undoes loadData, which collapsed the list to zero height and hid the comment container
        // while loading.
        mERecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNewsDetailSettingPanel(ShowNewsDetailSettingPanelEvent event) {
        showSettingPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkEvent(BookmarkEvent event) {
        // Only events for this article and the "Post" type apply; the local count moves by one,
        // for example 10 becomes 11 on bookmark and 9 on removal.
        if (event != null && event.matches("Post", articleId)) {
            if (article != null && article.getScopes() != null) {
                article.getScopes().setBookmarked(event.bookmarked);
                int bookmarkesCount = article.getBookmarkes_count() + (event.bookmarked ? 1 : -1);
                article.setBookmarkes_count(bookmarkesCount);
                viewModel.updateBookmark(article);
            }
        }
    }

    @Subscribe
    public void onUserFollowChange(OnUserFollowChangeEvent event) {
        // Failed follow changes are ignored; successful ones update the follow state for that
        // member in the view model.
        if (!event.isSuccess()) {
            return;
        }
        viewModel.updateFollow(event.getMember_id(), event.isFollowing());
    }

    private void onChangeModeClick(Boolean isNightMode) {
        AccountSettingService settingService = ARouter.getInstance().navigation(AccountSettingService.class);
        // Saves the chosen theme as "night" or "light" through the account setting service.
        if (isNightMode) settingService.setTheme("night");
        else {
            settingService.setTheme("light");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeModeEvent(ChangeModeEvent event) {
        if (event != null) {
            // A mode change acts like a tap on the read-mode button, and only while that button is
            // visible.
            if (civReadMode.getVisibility() != View.VISIBLE) return;
            civReadMode.performClick();
        }
    }

    private void trackArticleView() {
        ArticlePageTracker.instance.setPageName("资讯详情页");
        ArticlePageTracker.instance.setArticleId(articleId);
        ArticlePageTracker.instance.setSourceName(ArticleSourceHelper.instance.getSource(article));
    }

    // index is stored and used directly as the size passed to the page script and the user agent.
    private void changeFontSize(int index) {
        LogUtils.info("index", index + "");
        PreferenceKeys.setNewsTextSize(index);
        fontSize = index;
        mWebView.evaluateJavascript(String.format("javascript:changeFontSize(%d)", index), value -> {

        });
        // Jumps back to the top when the container can still scroll, because the content height
        // changes with the new size.
        if (nestedContainer.canScrollVertically(ZERO_OFFSET)) nestedContainer.scrollTo(0, 0);
        // Passes the current article to the tracking helper after the size change.
        trackingHelper.updateArticle(article);
    }

    private void showRiskWebView(String url, boolean showReadMode) {
        // The navigation header is hidden even when the fragment already exists and nothing else
        // changes.
        profileNaviLayout.setNaviVisible(false);
        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("NewsDetailRiskWebViewFragment");
        // At most one risk fragment is added per activity; later calls keep the existing one.
        if (fragment != null) return;
        fragment = NewsDetailRiskWebViewFragment.Companion.newInstance(articleId, url, showReadMode);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_risk_container, fragment, "NewsDetailRiskWebViewFragment");
        transaction.commitAllowingStateLoss();
    }

    private DataErrorView getDataErrorView() {
        if (errorView != null) return errorView;
        // First call inflates the stub; the retry click reloads both the article and the comments.
        ViewStub viewStub = findViewById(R.id.view_data_error_stub);
        if (viewStub != null) viewStub.inflate();
        errorView = findViewById(R.id.view_data_error);
        errorView.setOnErrorClickListener(this::reloadData);
        return errorView;
    }

    private void reloadData() {
        LbTrackerManager.trackEvent("20012", 42, "\u5237\u65b0");
        // Reloads the article through the view model and also asks the comment component to reload
        // when it exists.
        loadData();
        if (commentComponent != null) {
            commentComponent.reload();
        }
    }

    private void updateAuthorName(boolean show) {
        if (article != null && article.isOutLink()) {
            tvAuthorName.setVisibility(View.VISIBLE);
            String sourceUrl = article.getSourceUrl();
            if (!TextUtils.isEmpty(sourceUrl)) {
                String host = Uri.parse(sourceUrl).getHost();
                tvAuthorName.setText(host);
            }
            return;
        }
        // For other articles a true show hides the name; otherwise the source name appears and
        // opens the author on tap.
        if (show) {
            tvAuthorName.setVisibility(View.GONE);
            return;
        }
        if (article != null) {
            tvAuthorName.setVisibility(View.VISIBLE);
            tvAuthorName.setText(article.getSourceName());
            tvAuthorName.setOnClickListener(this::onAuthorNameClick);
        }
    }

    @Override
    public void onCommentCountChanged(int commentCount) {
        this.commentCount = commentCount;
        refreshBottomBar();
        // Load-more is enabled only while at least one comment exists.
        refreshLayout.setEnableLoadMore(commentCount > 0);
    }

    private void refreshBottomBar() {
        boolean followed = Boolean.TRUE.equals(viewModel.followState().getValue());
        // Praise falls back to 0 before the view model has a value, while an empty favourite state
        // leaves the bar's current favourite values untouched.
        int praiseCount = viewModel.praiseCount().getValue() != null ? viewModel.praiseCount().getValue() : 0;
        bottomNavigationBar.setPraise(article != null && article.getLiked());
        bottomNavigationBar.setPraiseNum(praiseCount);
        Pair<Boolean, Integer> favoriteState = viewModel.favoriteState().getValue();
        if (favoriteState != null) {
            bottomNavigationBar.setFavorite(favoriteState.getFirst());
            bottomNavigationBar.setFavoriteNum(favoriteState.getSecond());
        }
        bottomNavigationBar.setCommentNum(commentCount);
        if (article != null) {
            bottomNavigationBar.setShareNum(article.getShares_count());
        }
    }

    private void showShareBubble() {
        // Anchors the share bubble to the share button with fixed dp offsets.
        TaskShareBubbleView.instance.show(findViewById(R.id.iv_share), DensityUtils.dp2px(8), -DensityUtils.dp2px(10), -DensityUtils.dp2px(6));
    }

    // Falls back to wrap_content height if the page has not expanded the web view in time
    private final Runnable scrollCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // If the content script has already switched the view to wrap-content, nothing more is
            // needed.
            if (ViewGroup.LayoutParams.WRAP_CONTENT == mWebView.getLayoutParams().height) {
                return;
            }
            setWebViewHeight(true);
        }
    };

    private void setWebViewHeight(boolean wrap) {
        // false gives a fixed height of one screen while the page loads, true lets the web view
        // take its content height.
        int height = wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : DensityUtils.getScreenHeight(this);
        ConsecutiveScrollerLayout.LayoutParams layoutParams = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mWebView.setLayoutParams(layoutParams);
    }

    private void postWebTimeout() {
        mWebView.postDelayed(scrollCheckRunnable, 4000L);
    }

    private void showNoExistDelayed(boolean delay) {
        ThreadUtils.runOnMainThread(() -> showNoExist(delay));
    }

    private void showShareDialog(boolean shareTransmit, boolean shareBlog, int praise, boolean scrollToBottom) {
        CommentBuildService service = ARouter.getInstance().navigation(CommentBuildService.class);
        // Passes the article, the translation state and language, and the tracking ids to the
        // routed comment build service, which opens the dialog; its button opens the settings
        // panel.
        service.openShareDialog(this, article, null, scrollToBottom, shareTransmit, shareBlog, isTranslated(), praise, translateLang, "20012", 3, this::onShareButtonClick);
    }

    private boolean isTranslated() {
        // Needs a loaded article with locale options and a known language; then any language other
        // than the original counts as translated, so "en" on an article written in "fr" gives
        // true.
        if (article == null || article.getLocale_option() == null || TextUtils.isEmpty(translateLang)) {
            return false;
        }
        return !translateLang.equals(article.getOriginalLang());
    }

    private void scrollToComments() {
        // Posted so the jump happens after the current layout pass.
        nestedContainer.post(this::scrollToCommentsPosition);
        LbTrackerManager.trackEvent("20012", 23, "\u8bc4\u8bba");
    }

    private void scrollToCommentsPosition() {
        nestedContainer.scrollToChildWithOffset(cslCommentFragmentContainer, 0);
    }

    private void scrollToContent() {
        // Starts a smooth scroll toward the web view, then jumps straight to the top.
        nestedContainer.smoothScrollToChildWithOffset(mWebView, 0);
        nestedContainer.scrollTo(0, 0);
        LbTrackerManager.trackEvent("20012", 23, "\u6b63\u6587");
    }

    private void initHelpers() {
        skeletonHelper = new SkeletonHelper();
        htmlBuilder = new NewsRiskHelper(this);
        webViewHelper = new WebViewHelper();
        trackingHelper = new com.melritec.libnews.utils.newsdetail.TrackingHelper();
    }

    private void setupContent() {
        if (article == null) return;
        loadWebContent();
        civReadMode.setVisibility(article.isOutLink() ? View.VISIBLE : View.GONE);
    }

    private void loadData() {
        // Collapses the list and hides the comments until showContentViews restores them after the
        // article arrives.
        mERecyclerView.getLayoutParams().height = 0;
        cslCommentFragmentContainer.setVisibility(View.GONE);
        viewModel.loadArticle(articleId, this);
    }

    private void maybeScrollAfterLoad() {
        maybeScrollToComments();
    }

    private void maybeScrollToComments() {
        // Runs from both the page-load and translation-state paths and continues only when the
        // page has loaded and the data is ready, so whichever of the two finishes last triggers
        // it.
        if (!pageLoaded) return;
        if (!viewModel.isDataReady()) return;
        // Without a pending jump the skeleton is simply removed.
        if (!scrollToComment) {
            skeletonHelper.hide();
            return;
        }
        scrollToComment = false;
        // First an instant jump to the comments, then a smooth scroll 100 ms later to settle on
        // them once layout has caught up.
        nestedContainer.post(this::scrollToCommentContainer);
        nestedContainer.postDelayed(this::scrollToCommentAndClear, 100L);
    }

    private void scrollToCommentContainer() {
        nestedContainer.scrollToChildWithOffset(cslCommentFragmentContainer, 0);
    }

    private void scrollToCommentAndClear() {
        nestedContainer.smoothScrollToChildWithOffset(cslCommentFragmentContainer, 0);
        skeletonHelper.hide();
    }

    @NotNull
    private String buildHtml(boolean isLightMode) {
        return htmlBuilder.build(isLightMode, article);
    }

    private void loadWebContent() {
        // Resetting the flag lets the progress handler render the new HTML when this load
        // completes.
        pageLoaded = false;
        String html = buildHtml(false);
        // If htmlBuilder cannot load the HTML directly, it runs the fallback with the same HTML
        // string.
        htmlBuilder.loadHtml(mWebView, html, () -> loadUrlFallback(html));
    }

    /** Asks the member whether the page's origin may have the location; the answer is not retained. */
    static void askGeolocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        // Each way out (OK, Cancel or dismissing the dialog) calls the callback once, and only OK
        // grants access.
        new AlertDialog.Builder(context)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }

    private void loadUrlFallback(String html) {
        // With no network the error view is shown instead of a load attempt.
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getAppContext())) {
            showLoadErrorDelayed(true);
            return;
        }
        JSHookAop.loadUrl(mWebView, html);
        mWebView.loadUrl(html);
    }

    private void showLoadError(boolean isNeedClick) {
        progressBar1.setVisibility(View.GONE);
        // The error view offers a retry tap when isNeedClick is true; every current caller passes
        // true.
        getDataErrorView().showError(false, null, getContext().getString(R.string.news_load_error), isNeedClick);
        skeletonHelper.hide();
        LbTrackerManager.trackEvent("20012", 41, "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u8bd5\u8bd5");
    }

    private void showNoExist(boolean isNeedClick) {
        progressBar1.setVisibility(View.GONE);
        // Shown by onFinishFlag without the retry tap, since the page closes shortly after.
        getDataErrorView().showError(false, null, getContext().getString(R.string.news_load_no_exist), isNeedClick);
        skeletonHelper.hide();
        LbTrackerManager.trackEvent("20012", 41, "\u8a2a\u554f\u5167\u5bb9\u4e0d\u5b58\u5728\u6216\u5df2\u88ab\u522a\u9664");
    }

    private void show404Delayed() {
        ThreadUtils.runOnMainThread(this::show404);
    }

    private void show404() {
        // The 404 view uses an icon and no retry tap.
        getDataErrorView().showErrorWithIcon(
                false, null, getContext().getString(R.string.load_web_404), false, R.mipmap.common_list_empty);
        progressBar1.setVisibility(View.GONE);
        skeletonHelper.hide();
    }

    private void onArticleJsonRendered(String result) {
        newsJson = result;
        // The JSON is passed to renderNews as a script literal, with the entity abbreviation
        // quoted as its second argument.
        String json = String.format("javascript:renderNews(%s,%s)", newsJson, "\"" + getContext().getString(R.string.entity_name_abbr) + "\"");
        mWebView.evaluateJavascript(json, value -> {

        });
        // The same result is parsed as an article; if parsing gives null, the current article is
        // kept.
        Article article = JsonUtils.fromJson(result, Article.class);
        if (article != null) {
            this.article = article;
            updateTranslateButton();
        }
    }

    private void renderWebContent() {
        // Clears earlier history so the back button does not step through previous loads of this
        // page.
        mWebView.clearHistory();
        String fontSizeJs = String.format("javascript:changeFontSize(%d)", fontSize);
        mWebView.evaluateJavascript(fontSizeJs, value -> {
        });
        // The page theme follows the skin manager: "dark-theme" in night skin, "light-theme"
        // otherwise.
        String theme = "javascript:changeTheme(\"" + (skin.support.SkinCompatManager.getInstance().isNightSkin() ? "dark-theme" : "light-theme") + "\")";
        mWebView.evaluateJavascript(theme, value -> {
        });
        // News JSON is rendered only once an article is loaded; its callback switches the web view
        // to its content height.
        if (article != null) {
            String cacheJson = String.format("javascript:renderNews(%s,%s)", newsJson, "\"" + getContext().getString(R.string.entity_name_abbr) + "\"");
            mWebView.evaluateJavascript(cacheJson, value -> {
                expandWebView(value);
            });
        }
    }

    private void expandWebView(String value) {
        setWebViewHeight(true);
    }

    private void showSettingPanel() {
        SettingPopupWindow settingPopupWindow = new SettingPopupWindow(this, DensityUtils.getScreenWidth(this), DensityUtils.dp2px(390));
        settingPopupWindow.setListener(new SettingPopupWindow.SettingListener() {
            @Override
            public void onModeChanged(boolean isDark) {
                onChangeModeClick(isDark);
            }

            @Override
            public void onFontChanged(float scaleSize, int index) {
                changeFontSize(index);
            }

            @Override
            public void onLightChanged(float light) {
                PreferenceKeys.setNewsLight(light);
            }
        });
        settingPopupWindow.setFontIndex(fontSize);
        float light = PreferenceKeys.getNewsLight();
        // A stored brightness above 0 is applied right away, scaled to 0..255; for example 0.5
        // gives 127.
        if (light > 0) {
            AppUtils.setBrightness(this, (int) (255 * light));
        }
        settingPopupWindow.setLightOverride(light);
        // Drops the 390 dp panel above the bottom bar by offsetting it upward by the bar's height
        // plus its own; a 150 px bar with 390 dp at density 3 gives an offset of -(150 + 1170) =
        // -1320 px.
        settingPopupWindow.showAsDropDown(bottomNavigationBar, 0, -bottomNavigationBar.getMeasuredHeight() - DensityUtils.dp2px(390));
    }
}
