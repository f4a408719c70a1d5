/*
 * Hosts the main tabbed screen: a ViewPager2 with user swiping turned off, paired with a custom
 * tab layout whose tabs each hold two stacked Lottie icons. Lifecycle callbacks do the startup
 * work in stages. onCreate registers listeners and starts background initialisation, initParams
 * reads the launch intent and registers EventBus and a network receiver, initViews binds account
 * services and builds the tabs, and onResume refreshes data; onDestroy undoes the registrations.
 * Tab choice can come from intent extras, routed fields or EventBus events, and most of these
 * paths end in Tab.select(). The selection listener then keeps currentTabIndex, the pager page and
 * the icon animations in step. The class also sets fold/split-screen embedding rules, shows update
 * prompts and social-notice dialogs, and exits on a double back press.
 */
package global.longbridge.app.android;

import aa.ByteArrayBody;
import aa.NumberFormatUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.embedding.RuleController;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.apm.insight.log.VLog;
import com.melritec.account.geetest.GeetestHelper;
import com.melritec.account.utils.LoginUtils;
import com.melritec.account.utils.screencap.ScreenCapHelper;
import com.melritec.account.utils.singular.SingularReporter;
import com.melritec.android.mdcomment.export.event.DynamicTabScrollTopEvent;
import com.melritec.android.mdcomment.export.event.ApiCall;
import com.melritec.android.mdmarket.export.router.MarketQuoteService;
import com.melritec.common.base.BaseBottomSheetDialogFragment;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.dataCenter.DataCenter;
import com.melritec.common.dataCenter.base.DataCenterListener;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.events.EventManager;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.LBSocialNotice;
import com.melritec.common.global.entity.WSocialRecommendUserData;
import com.melritec.common.kotlin.expansion.FoldScreenHelper;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.ChangeDomainHelper;
import com.melritec.common.manager.NetWorkChangReceiver;
import com.melritec.common.manager.NetworkStateManager;
import com.melritec.common.manager.LayoutPreloader;
import com.melritec.common.manager.net.NetStateMonitor;
import com.melritec.common.manager.quotenotify.QuoteNotifyManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.subcribe.SubscribeManagerImpl;
import com.melritec.common.router.MarketTabRouter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.Router;
import com.melritec.common.security.SecurityDeviceUtil;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.utils.QiyuServiceHelper;
import com.melritec.common.utils.LiveUnReadCache;
import com.melritec.common.utils.ReceiverUtils;
import com.melritec.common.utils.SingularUtil;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.PageVisibilityHolder;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.ApkUpdateManager;
import com.melritec.common.utils.track.TrackHelper;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.common.webview.NewsFastWebHelper;
import com.melritec.common.webview.offlinepkg.OfflinePkgManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.Utils;
import com.melritec.core.uitls.DebugLog;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.systemui.SystemUiUtils;
import com.melritec.libcomment.dialog.RecommendedAttentionDialog;
import com.melritec.libcomment.dialog.SpecialAttentionDialog;
import com.melritec.libcrash.keep.CrashKeepAlive;
import com.melritec.market.mvp.ui.utils.StockCommentGuide;
import com.melritec.performance.monitor.AppStartMonitor;
import com.melritec.watchlist.export.router.WatchListManagerService;
import com.melritec.watchlist.utils.WatchListUtils;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

import da.AppServiceLocator;

import db.AppSettings;

import global.longbridge.android.LaunchActivity;
import global.longbridge.android.MainTabPagerAdapter;
import global.longbridge.android.R;
import global.longbridge.android.StartupTimer;
import global.longbridge.android.TabLayoutMediator;
import global.longbridge.android.compliance.RecommendationSwitchTipProxy2;
import global.longbridge.android.MainTabs;
import global.longbridge.android.TabBadgeController;
import global.longbridge.android.OutLinkConfig;
import global.longbridge.android.widgets.WidgetsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import lf.WatchListRouter;

import message.MessageReadEvent;

import oa.SelectMainActivityTabEvent;
import oa.LiveUnReadEvent;
import oa.FoldScreenEvent;
import oa.OutLinkEvent;
import oa.SplitScreenEvent;
import events.NetworkContext;
import oa.ExitAppEvent;
import oa.WealthTabChangeEvent;
import oa.FundTabChangeEvent;
import oa.TabBarVisibilityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import appcontext.AppContextHolder;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

@CrashKeepAlive
@SuppressLint("NonConstantResourceId")
@Route(path = "/app/main")
public class MainActivity extends FBaseTrackActivity<BasePresenter<?, ?>> implements SkinCompatSupportable {

    /**
     * Window in milliseconds within which a second back press exits instead of showing the hint
     * toast again.
     */
    private static final long BACK_PRESS_INTERVAL = 2000L;

    /**
     * One page per main tab; setupTabs turns off user input, so only tab selection changes the
     * page.
     */
    @BindView(R.id.main_view_pager)
    ViewPager2 mainViewPager;
    @BindView(R.id.main_tab_layout)
    MainTabLayout mainTabLayout;
    @BindView(R.id.space)
    View mSpace;

    /**
     * setupTabs checks this key first; startPosition is used only when the key is empty or
     * unknown.
     */
    @Autowired(name = "tab")
    public String startTab;
    /**
     * Legacy index passed through mapTabIndex; with the field's default of 0 it selects index 0.
     */
    @Autowired(name = "position")
    public int startPosition;
    /**
     * Fallback action for handleNotificationIntent when the intent itself carries no notification
     * extra.
     */
    @Autowired(name = "notification")
    public String startNotification;
    @Autowired(name = "notificationId")
    public String startNotificationId;

    /**
     * Set once the network receiver is registered, so onDestroy unregisters it only after a
     * registration.
     */
    private boolean receiverRegistered = false;
    private NetWorkChangReceiver networkChangeReceiver;
    /**
     * Time of the first back press; 0 after an exit so the next press always counts as a first
     * press.
     */
    private long lastBackPressTime = 0;
    private ScreenCapHelper screenCapHelper;
    /**
     * Updated on every tab selection; refreshTabIcons and onNewsIconChange use it to find the tab
     * they act on.
     */
    private int currentTabIndex = 0;
    private MainTabPagerAdapter tabPagerAdapter;
    /**
     * Label of the "portfolio" tab, captured in setupTabView; while it is null,
     * updateWealthTabText does nothing.
     */
    private TextView wealthTabText;
    /**
     * These services are resolved through the routers when the activity object is built, before
     * onCreate runs.
     */
    private final LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();
    private WatchListManagerService watchListService = WatchListRouter.instance.getWatchListManagerService().navigate().get();
    private MarketQuoteService marketQuoteService = AppServiceLocator.instance.getMarketQuoteService().navigate().get();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field so the same listener instance registered in onCreate can be unregistered in
     * onDestroy.
     */
    private final DataCenterListener<LBSocialNotice> socialNoticeListener = (notice, isLocal) -> handleSocialNotice(notice, isLocal);
    private TabBadgeController tabBadgeController;
    /**
     * Records where the feed tab's dynamic icon was left: 0.5 after an event of type 1, and 0
     * after types 2 and 4. onTabSelected treats any value above 0 as a cue to show the dynamic
     * icon at its midpoint.
     */
    private float feedIconProgress;
    /**
     * Both set by updateAnimationFile; dynamicAnimationFile must be set before setupTabView or
     * refreshTabIcons load it into the feed icon.
     */
    private boolean nightMode;
    private String dynamicAnimationFile;

    /**
     * Registers this activity with the account service as an account listener.
     */
    private void initAccountService() {

        RouteTable.instance.getAccountService().navigate().get().addAccountListener(this);
    }

    private void clearPendingState() {
    }

    /**
     * Posted through the pager with a 2 s delay. It refreshes the account with no callback, then
     * fetches the live unread count and posts it as a LiveUnReadEvent. onResume calls this every
     * time, so each resume schedules one more round.
     */
    private void scheduleDelayedRequests() {
        mainViewPager.postDelayed(
                () -> {
                    AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
                    if (accountService != null) {
                        accountService.refreshAccount(null);
                    }
                    LiveUnReadCache.getInstance().fetchUnread(entity -> EventBus.getDefault().post(new LiveUnReadEvent(entity)));
                }, 2000L);
    }

    // Maps a legacy position value to its tab index
    private int mapTabIndex(int value) {
        // Positions 2 and 3 both map to tab 2, and 5 maps to 4; anything outside 0..5, such as -1
        // or 6, falls back to tab 0.
        final int[] MAPPING = {0, 1, 2, 2, 3, 4};
        if (value < 0 || value >= MAPPING.length) {
            return 0;
        }
        return MAPPING[value];
    }

    /**
     * MainTabs picks the asset from the tab index and the current nightMode, so call
     * updateAnimationFile first after a theme change.
     */
    private String getTabAnimationFile(int index) {
        return MainTabs.getTabAsset(index, nightMode);
    }

    /**
     * The tab's icon layout holds two Lottie children: child 0 is the static icon and child 1 the
     * dynamic one. Every caller assumes both exist.
     */
    private LottieAnimationView getTabLottieView(ViewGroup tabIconView, boolean isDynamic) {
        return (LottieAnimationView) tabIconView.getChildAt(isDynamic ? 1 : 0);
    }

    /**
     * Reads night mode from the account service and picks the matching dynamic asset for the feed
     * icon.
     */
    private void updateAnimationFile() {
        nightMode = RouteTable.instance.getAccountService().navigate().get().isNightMode();
        dynamicAnimationFile = nightMode ? "main_dynamic_up_night.json" : "main_dynamic_up.json";
    }


    /**
     * Without a logged-in account, this opens the welcome route and stops. Otherwise it tries
     * sources in order: first a tab key extra, then a numeric position extra. If neither resolves
     * a tab, it hands the intent to handleNotificationIntent after 1 s. The null checks on
     * mainViewPager send the intent down the notification path when the pager is not available.
     */
    private void handleLaunchIntent(Intent intent) {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        if (accountService == null || !accountService.isLoggedIn()) {
            RouteTable.instance.showWelcomeFromLaunch(false).navigate();
            return;
        }

        String tabKey = intent.getStringExtra("tab");
        if (mainViewPager != null && !TextUtils.isEmpty(tabKey) && MainTabs.hasTab(tabKey)) {
            String market = intent.getStringExtra("market");
            // A "market" extra with the "home" key selects that market through MarketTabRouter and
            // leaves the current tab unchanged.
            if (!TextUtils.isEmpty(market) && TextUtils.equals(tabKey, "home")) {
                MarketTabRouter.Companion.getInstance().selectMarket(market);
                return;
            }

            int tabIndex = MainTabs.indexOfTab(tabKey);
            if (mainTabLayout != null && tabIndex >= 0 && tabIndex < mainTabLayout.getTabCount()) {
                MainTabLayout.Tab tab = mainTabLayout.getTab(tabIndex);
                if (tab != null) {
                    tab.select();
                }
            }
            return;
        }

        // The position may arrive as an int extra or as a string. For example, the string "3"
        // parses to 3, and mapTabIndex turns it into tab 2; if both extras are missing, the value
        // stays -1.
        int rawPosition = intent.getIntExtra("position", -1);
        if (rawPosition == -1) {
            String position = intent.getStringExtra("position");
            rawPosition = NumberUtils.parseInt(TextUtils.isEmpty(position) ? "-1" : position);
        }
        // Notification and out-link extras are handled only on this path, so an intent with a
        // valid position never reaches handleNotificationIntent.
        if (rawPosition == -1 || mainViewPager == null) {
            ThreadUtils.runOnMainDelayed(() -> handleNotificationIntent(intent), 1000L);
            return;
        }

        int targetIndex = mapTabIndex(rawPosition);
        if (mainTabLayout != null && targetIndex >= 0 && targetIndex < mainTabLayout.getTabCount()) {
            MainTabLayout.Tab tab = mainTabLayout.getTab(targetIndex);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * updateFoldRules runs first so embedding rules and spacer visibility are set before the pages
     * exist. The offscreen limit equals the item count, which keeps every tab page alive once it
     * is created. The mediator builds each tab through setupTabView, and the listener added
     * afterwards handles selection changes.
     */
    private void setupTabs() {
        updateFoldRules();
        tabPagerAdapter = new MainTabPagerAdapter(this);
        mainViewPager.setAdapter(tabPagerAdapter);
        mainViewPager.setUserInputEnabled(false);
        mainViewPager.setOffscreenPageLimit(tabPagerAdapter.getItemCount());
        final List<MainTabs.TabItem> tabList = MainTabs.getTabs();
        new TabLayoutMediator(mainTabLayout, mainViewPager, true, false,
                (tab, position) -> setupTabView(tabList, tab, position)).attach();


        mainTabLayout.addOnTabSelectedListener(new MainTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull MainTabLayout.Tab tab) {
                // The index is stored before anything else; the pager jumps without smooth
                // scrolling because swiping is off.
                currentTabIndex = tab.getPosition();
                mainViewPager.setCurrentItem(currentTabIndex, false);

                View view = tab.getView();
                TrackHelper.trackTabClick(tab.getTrackName(), "", TrackUtils.getTabTrackId(currentTabIndex));
                String currentTab = MainTabs.getTabKey(currentTabIndex);
                if (view != null) {
                    view.findViewById(R.id.main_tab_tv).setSelected(true);
                    ViewGroup tabIconView = view.findViewById(R.id.image_layout);
                    LottieAnimationView staticAnim = getTabLottieView(tabIconView, false);

                    // When the dynamic feed icon was left past its start (feedIconProgress 0.5),
                    // it is shown frozen at its midpoint. Otherwise the static icon replays from
                    // frame 0.
                    if ("feed".equals(currentTab)) {
                        LottieAnimationView dynamicAnim = getTabLottieView(tabIconView, true);
                        if (feedIconProgress > 0) {
                            staticAnim.setVisibility(View.INVISIBLE);
                            dynamicAnim.setVisibility(View.VISIBLE);
                            dynamicAnim.setProgress(0.5f);
                        } else {
                            staticAnim.setVisibility(View.VISIBLE);
                            dynamicAnim.setVisibility(View.INVISIBLE);
                            staticAnim.setProgress(0);
                            staticAnim.playAnimation();
                        }
                    } else {
                        staticAnim.setProgress(0);
                        staticAnim.playAnimation();
                    }

                    // The portfolio label is refreshed on selection, because account-opened state
                    // can change while another tab is shown.
                    if ("portfolio".equals(currentTab)) {
                        updateWealthTabText();
                    }
                }

            }

            // Both icons go back to static at frame 0, so the feed tab's dynamic icon is always
            // hidden once that tab loses selection.
            @Override
            public void onTabUnselected(@NonNull MainTabLayout.Tab tab) {
                View view = tab.getView();
                if (view != null) {
                    view.findViewById(R.id.main_tab_tv).setSelected(false);
                    ViewGroup imageLayout = view.findViewById(R.id.image_layout);
                    LottieAnimationView staticAnim = getTabLottieView(imageLayout, false);
                    LottieAnimationView dynamicAnim = getTabLottieView(imageLayout, true);
                    staticAnim.setVisibility(View.VISIBLE);
                    dynamicAnim.setVisibility(View.INVISIBLE);

                    staticAnim.cancelAnimation();
                    staticAnim.setProgress(0);
                }
            }

            // Reselecting home, market or feed posts a different event for each key; reselecting
            // any other tab does nothing.
            @Override
            public void onTabReselected(@NonNull MainTabLayout.Tab tab) {
                String key = MainTabs.getTabKey(tab.getPosition());
                switch (key) {
                    case "home":
                        EventBus.getDefault().post(new NumberFormatUtils());
                        break;
                    case "market":
                        EventBus.getDefault().post(new ByteArrayBody());
                        break;
                    case "feed":
                        // This event also reaches onNewsIconChange in this class; type 3 matches
                        // no case there, so it only swaps to the dynamic icon.
                        EventBus.getDefault().post(new DynamicTabScrollTopEvent(3));
                        break;
                    default:
                        break;
                }
            }
        });


        // The initial tab comes from the routed fields; when the key is present and known,
        // startPosition is ignored.
        if (!TextUtils.isEmpty(startTab) && MainTabs.hasTab(startTab)) {
            int index = MainTabs.indexOfTab(startTab);
            if (mainTabLayout != null && index >= 0 && index < mainTabLayout.getTabCount()) {
                MainTabLayout.Tab tab = mainTabLayout.getTab(index);
                if (tab != null) {
                    tab.select();
                }
            }
        } else if (startPosition > -1) {
            int index = mapTabIndex(startPosition);
            if (mainTabLayout != null && index >= 0 && index < mainTabLayout.getTabCount()) {
                MainTabLayout.Tab tab = mainTabLayout.getTab(index);
                if (tab != null) {
                    tab.select();
                }
            }
        }

        // The update check runs 300 ms later on the main thread, after the tabs are in place.
        ThreadUtils.runOnMainDelayed(this::checkUpdate, 300L);

        mainViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Records the visible tab key for other code and reapplies the tab bar colours on each
            // page change.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                PageVisibilityHolder.currentTab = MainTabs.getTabKey(position);
                applyTabBarColors();
            }
        });
    }

    /**
     * If the out link equals OutLinkConfig's jump target, only an OutLinkEvent is posted.
     * Otherwise the checks run in priority order: customer-service extra, then notification
     * action, then plain link. An action is tracked with its id as "box_id" before the page opens.
     */
    private void handleNotificationIntent(Intent intent) {
        String action = intent.getStringExtra("notifycation");
        if (intent.getStringExtra("notifycation") == null) {
            action = startNotification;
        }
        String id = intent.getStringExtra("notifycation_id");
        String link = intent.getStringExtra("out_link_jump");
        if(OutLinkConfig.INSTANCE.getJumpTarget().equals(link)){
            EventBus.getDefault().post(new OutLinkEvent());
        }else {
            if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {//open cs
                QiyuServiceHelper.openService(this);
            } else if (!TextUtils.isEmpty(action)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("box_id", id);
                LbTrackerManager.trackEvent("40019", 2, action, map);
                Router.openPage(this, action, true);
            } else if (!TextUtils.isEmpty(link)) {
                Router.openPage(this, link, true);
            }
        }

        // Replaces the activity's intent with an empty one, so later reads through getIntent()
        // find none of these extras.
        setIntent(new Intent());
    }

    /**
     * The mediator calls this once per position. It inflates main_view_tab into the tab and loads
     * the icons, which play at triple speed. The home tab starts selected, with its label marked
     * and its static icon at the last frame, since no selection event has fired yet. If the tab
     * has no container, nothing is set up.
     */
    private void setupTabView(List<MainTabs.TabItem> tabList, MainTabLayout.Tab tab, int position) {
        View container = tab.getContainer();
        if (container != null) {
            container.setBackgroundColor(ContextCompat.getColor(this,
                    com.ll.chart.R.color.transparent));

            tab.setLayout(R.layout.main_view_tab);
            View tabView = tab.getView();
            MainTabs.TabItem item = tabList.get(position);
            // The tab item is read before this check; a tab whose layout produced no view is left
            // undecorated.
            if (tabView == null) {
                return;
            }

            ViewGroup tabIconView = tabView.findViewById(R.id.image_layout);
            TextView tabNameLabel = tabView.findViewById(R.id.main_tab_tv);
            LottieAnimationView staticLottie = getTabLottieView(tabIconView, false);
            LottieAnimationView dynamicLottie = getTabLottieView(tabIconView, true);
            staticLottie.setAnimation(getTabAnimationFile(position));
            // Only the feed tab gets a dynamic animation here; refreshTabIcons later loads it into
            // every tab.
            if ("feed".equals(item.key)) {
                dynamicLottie.setAnimation(dynamicAnimationFile);
            }
            staticLottie.setSpeed(3);
            dynamicLottie.setSpeed(3);

            if ("home".equals(item.key)) {
                tabNameLabel.setSelected(true);
                staticLottie.setProgress(1.0f);
            }

            tabNameLabel.setGravity(Gravity.CENTER);
            tabNameLabel.setText(item.titleRes);

            // The portfolio label is kept so account changes can rename it later.
            if ("portfolio".equals(item.key)) {
                this.wealthTabText = tabNameLabel;
                updateWealthTabText();
            }

            longPortService.bindSymbolView(item.key, tabView, tabNameLabel);
        }
    }

    /**
     * Posted from initViews, so screen capture, the news web view and device security setup run on
     * a later main-thread turn, after initViews returns.
     */
    private void initDeferredServices() {
        initScreenCap();
        RouteTable.instance.getNewsService().navigate().get().setNewsVisible(false);
        NewsFastWebHelper.getInstance().initWebView();
        SecurityDeviceUtil.INSTANCE.init(getContext());
    }

    /**
     * Moves the layout preloader's context from LaunchActivity to this activity.
     */
    private void setupLaunchMonitor() {
        LayoutPreloader.INSTANCE.switchContext(LaunchActivity.class.getName(), this);
    }

    /**
     * Sums the counts in the notice's map; for example {a:2, b:0} gives 2 and shows the badge,
     * while an empty or all-zero map hides it. Data that is not a HashMap, or a null count,
     * throws. The exception is swallowed and the badge stays as it was.
     */
    private void updateUnreadBadge(LBSocialNotice notice) {
        try {
            int count = 0;
            HashMap<String, Integer> map = (HashMap) notice.getData();
            for (Integer i : map.values()) {
                count += i;
            }
            if (tabBadgeController != null) {
                tabBadgeController.setBadgeVisible(count > 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The dialog is shown only when the data is a WSocialRecommendUserData; its text is formatted
     * with the user count.
     */
    private void showRecommendedAttentionDialog(LBSocialNotice notice) {
        if (!(notice.getData() instanceof WSocialRecommendUserData)) {
            return;
        }
        WSocialRecommendUserData data = (WSocialRecommendUserData) notice.getData();

        String content = getContext().getString(com.melritec.libcomment.R.string.comment_user_recommend_desc, data.getCount());
        RecommendedAttentionDialog dialog = new RecommendedAttentionDialog(data.getId(), data.getAvatar(), data.getType(), data.getCertification(), content);
        dialog.show();
    }

    /**
     * The DataCenter listener calls this, so each UI action is posted to the main thread. Notices
     * with null data and notices of unlisted types are dropped.
     */
    private void handleSocialNotice(LBSocialNotice notice, boolean isLocal) {
        if (notice == null) {
            return;
        }
        if (notice.getData() == null) {
            return;
        }
        if (notice.getType().equals("watchlistUnreadCount")) {
            ThreadUtils.runOnMain(() -> updateUnreadBadge(notice));
        } else if (notice.getType().equals("recommendedAttention")) {
            ThreadUtils.runOnMain(() -> showRecommendedAttentionDialog(notice));
        } else if (notice.getType().equals("specialAttention")) {
            ThreadUtils.runOnMain(() -> {
                if (!(notice.getData() instanceof WSocialRecommendUserData)) {
                    return;
                }
                WSocialRecommendUserData data = (WSocialRecommendUserData) notice.getData();
                SpecialAttentionDialog dialog = new SpecialAttentionDialog(data.getId(), data.getAvatar(), data.getType(), data.getCertification());
                dialog.show();
            });
        }
    }

    /**
     * A capital account change can flip the opened state, so the portfolio label is recomputed.
     */
    private void onCapitalAccountChanged(CapitalAccountItem capitalAccountItem) {
        updateWealthTabText();
    }

    /**
     * Runs only when the "async_inflater_android" feature is on, and then 1 s later.
     */
    private void scheduleLaunchMonitor() {
        if (AppConfigManager.getInstance().isFeatureOn("async_inflater_android")) {
            mainHandler.postDelayed(this::setupLaunchMonitor, 1000L);
        }
    }

    /**
     * && binds tighter than ||, so the spacer is hidden in split mode, or when neither the fold is
     * open nor large-screen mode is on. For example, an open fold not in split mode shows it, and
     * the same fold in split mode hides it.
     */
    private void updateSpaceVisibility() {
        if (!FBaseActivity.isFoldScreenOpen() && !FoldScreenHelper.isLargeScreenMode(Utils.getApp()) || AppSettings.isSplitMode()) {
            mSpace.setVisibility(View.GONE);
        } else {
            mSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On devices without split support, no rules are touched. Otherwise the split rules from
     * main_split_config load only when the screen is expanded and split mode is on; every other
     * case clears the rules with an empty set.
     */
    private void updateFoldRules() {
        //不是折叠屏直接返回
        if (!FoldScreenHelper.isSplitScreenSupported(Utils.getApp())) {
            updateSpaceVisibility();
            return;
        }
        //是折叠屏
        RuleController ruleController = RuleController.getInstance(Utils.getApp());
        if (FBaseActivity.isFoldScreenOpen() || FoldScreenHelper.isLargeScreenMode(Utils.getApp())) {//初始化折叠屏
            if (AppSettings.isSplitMode()) { //分屏
                ruleController.setRules(RuleController.parseRules(Utils.getApp(), R.xml.main_split_config));
                DebugLog.log("测试折叠屏", "初始化设置成分屏");
            } else { //折叠屏未分屏
                ruleController.setRules(new TreeSet<>());
                DebugLog.log("测试折叠屏", "初始化设置成通屏");
            }
        } else {//折叠屏未展开
            ruleController.setRules(new TreeSet<>());
            DebugLog.log("测试折叠屏", "初始化设置成通屏");
        }
        updateSpaceVisibility();
    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts; the flag lets onDestroy
     * unregister the receiver.
     */
    private void registerNetworkReceiver() {
        networkChangeReceiver = new NetWorkChangReceiver();
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ReceiverUtils.registerReceiver(this, networkChangeReceiver, networkFilter);
        receiverRegistered = true;
    }

    /**
     * Started from initDeferredServices; releaseScreenCap stops it.
     */
    private void initScreenCap() {
        screenCapHelper = new ScreenCapHelper();
        screenCapHelper.start();
    }



    /**
     * Shows the open-account text while the account is not opened, and the regular wealth title
     * otherwise.
     */
    private void updateWealthTabText() {
        if (wealthTabText == null) {
            return;
        }
        if (RouteTable.instance.getAccountService().navigate().get().isAccountNotOpened()) {
            wealthTabText.setText(com.ll.chart.R.string.wealth_tab_open_account);
        } else {
            wealthTabText.setText(global.longbridge.android.R.string.main_tab_wealth);
        }
    }

    private void initAccountCallback() {
        RouteTable.instance.getAccountService().navigate().get().registerAccountCallback(this);
    }

    /**
     * A forced version always prompts. Otherwise it prompts only when the upgrade-dialog flag is
     * set and the seconds since the last prompt exceed the alert frequency. For example, with a
     * frequency of "86400", a prompt 3600 s ago blocks the dialog, while one 90000 s ago allows
     * it. Each shown prompt stores the current time; failures are ignored.
     */
    private void checkUpdate() {
        ApkUpdateManager.check(new ApkUpdateManager.UpdateCallback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onResult(ApkVersion apkVersion) {
                if (apkVersion == null) {
                    return;
                }
                clearPendingState();
                boolean showDialog;
                if (apkVersion.isForce()) {
                    showDialog = true;
                } else {
                    long now = System.currentTimeMillis();
                    long lastShow = AppSettings.getLastUpgradeAlertTime();
                    long intervalSec = (now - lastShow) / 1000L;
                    long frequencySec = NumberUtils.parseLong(apkVersion.getAlertFrequency());
                    showDialog = intervalSec > frequencySec
                            && apkVersion.isShowUpgradeDialog();
                }
                if (showDialog) {
                    AppSettings.setLastUpgradeAlertTime(System.currentTimeMillis());
                    BaseBottomSheetDialogFragment dialog = RouteTable.instance.getApkUpgradeDialog(apkVersion, true).navigate().get();
                    dialog.show(getSupportFragmentManager(), "ApkUpdateBottomSheetDialog");
                }
            }
        });
    }

    /**
     * Paired with unbindAccountService, which onDestroy calls.
     */
    private void bindAccountNotifier() {
        RouteTable.instance.getAccountService().navigate().get().registerNotifier(this);
    }

    private void unbindAccountService() {
        RouteTable.instance.getAccountService().navigate().get().unregisterNotifier(this);
    }

    /**
     * Nulls the helper after stopping it, so repeated calls do nothing.
     */
    private void releaseScreenCap() {
        if (screenCapHelper != null) {
            screenCapHelper.stop();
            screenCapHelper = null;
        }
    }

    private void applyTabBarColors() {
        if (currentTabIndex == MainTabs.indexOfTab("home")) {
            boolean read = messageReadFlag;
        }
        // Colours come through the skin resources, so the tab bar and spacer follow the current
        // skin; callers include page changes, message-read events and applySkin.
        mainTabLayout.setBackgroundColor(SkinCompatResources.getColor(this, com.bigkoo.pickerview.R.color.front_bg_color_1));
        mSpace.setBackgroundColor(SkinCompatResources.getColor(this, com.bigkoo.pickerview.R.color.front_bg_color_1));
    }

    /**
     * Re-reads night mode, then reloads both animations on every tab, skipping tabs without a
     * view. Each static icon is reset to frame 0, except the current tab's, which is set to its
     * last frame so it still looks selected. Each tab's symbol view is bound again.
     */
    public void refreshTabIcons() {
        updateAnimationFile();

        int tabCount = mainTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            MainTabLayout.Tab tab = mainTabLayout.getTab(i);
            if (tab == null) {
                continue;
            }
            View tabView = tab.getView();
            if (tabView == null) {
                continue;
            }

            ViewGroup tabIconView = tabView.findViewById(R.id.image_layout);
            LottieAnimationView staticLottie = getTabLottieView(tabIconView, false);
            LottieAnimationView dynamicLottie = getTabLottieView(tabIconView, true);
            staticLottie.setAnimation(getTabAnimationFile(i));
            dynamicLottie.setAnimation(dynamicAnimationFile);
            staticLottie.setProgress(0);

            if (i == currentTabIndex) {
                staticLottie.setProgress(1.0f);
            }

            TextView tabNameLabel = tabView.findViewById(R.id.main_tab_tv);
            longPortService.bindSymbolView(MainTabs.getTabKey(i), tabView, tabNameLabel);
        }

    }


    /**
     * Registers this activity as owner of the capital account callback; each change renames the
     * portfolio tab.
     */
    public void subscribeCapitalAccount() {
        RouteTable.instance.getAccountService().navigate().get()
                .addAccountItemListener(this, this::onCapitalAccountChanged);
    }

    /**
     * Returns early if the tab layout is not bound yet; initViews also calls this after setupTabs
     * so the new tabs get themed icons.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (mainTabLayout == null) {
            return;
        }
        applyTabBarColors();
        refreshTabIcons();
    }

    @Override
    public String getControlValue() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public String getPageId() {
        return null;
    }

    /**
     * updateAnimationFile must run before setupTabs reads dynamicAnimationFile. The time spent
     * from EventBus registration through the night-mode read is recorded under
     * "MainActivity_initParams"; the network monitor starts after that.
     */
    @Override
    protected void initParams() {
        StartupTimer timer = StartupTimer.INSTANCE;
        long start = timer.now();
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        handleLaunchIntent(getIntent());
        registerNetworkReceiver();
        updateAnimationFile();
        timer.record("MainActivity_initParams", start, timer.now());
        NetStateMonitor.INSTANCE.start();
    }

    /**
     * The badge controller and account listeners are set up before the tabs. setupTabs must come
     * before RecommendationSwitchTipProxy2, which receives the configured pager, and before
     * applySkin, which needs the tabs for refreshTabIcons. Deferred services are posted last.
     */
    @Override
    protected void initViews() {
        StartupTimer timer = StartupTimer.INSTANCE;
        long start = timer.now();
        SystemUiUtils.fitStatusBar(rootView, true);
        ChangeDomainHelper.INSTANCE.checkDomain();
        tabBadgeController = new TabBadgeController(mainTabLayout);
        OutLinkConfig.INSTANCE.init();
        bindAccountNotifier();
        initAccountCallback();
        initAccountService();
        subscribeCapitalAccount();
        OfflinePkgManager.getInstance().checkUpdate();
        AppConfigManager.getInstance().setAppStateFlag(false);
        setupTabs();
        new RecommendationSwitchTipProxy2(this, mainViewPager);
        applySkin();
        mainViewPager.post(this::initDeferredServices);
        timer.record("MainActivity_initViews", start, timer.now());
    }

    @Override
    public boolean isCleanSaveStateWhenSizeLarge() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The social notice listener registered here is removed in onDestroy. Customer-service setup
     * and SingularUtil init and flush run on the shared executor, so they do not block this
     * method. The pending invite code and phone-login flag are reset on each creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StartupTimer timer = StartupTimer.INSTANCE;
        long start = timer.now();
        super.onCreate(savedInstanceState);
        scheduleLaunchMonitor();

        watchListService.resetFollowState();
        DataCenter.getInstance().register(socialNoticeListener);
        ThreadUtils.EXECUTOR.submit(() -> {
            QiyuServiceHelper.init(true);
        });
        QiyuServiceHelper.registerListener();

        LoginUtils.setInviteCode("");
        LoginUtils.phoneLoginPending = false;

        NetworkStateManager.getInstance().refreshRegion();

        ThreadUtils.EXECUTOR.submit(() -> {
            SingularUtil.INSTANCE.init();
            SingularUtil.INSTANCE.flush();
        });

        SingularReporter.reportOnLaunch();

        GeetestHelper.preload();

        timer.record("MainActivity_onCreate", start, timer.now());
    }

    /**
     * Undoes the work of the setup methods: EventBus, the network receiver (only if it was
     * registered), screen capture, the social listener and the account notifier. It then releases
     * quote notification, quote subscriptions tied to this activity, and watchlist state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (receiverRegistered && networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        releaseScreenCap();
        DataCenter.getInstance().unregister(socialNoticeListener);
        unbindAccountService();

        QuoteNotifyManager.getInstance().release();
        SubscribeManagerImpl.getInstance().removeSubscribersByContext(this);
        QuoteDataCenter.getInstance().removeObserver(this);
        WatchListUtils.clear();
    }

    /**
     * Unlike updateFoldRules, this picks rules from split mode alone, without checking split
     * support or fold state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFoldChanged(FoldScreenEvent e) {
        updateSpaceVisibility();
        RuleController ruleController = RuleController.getInstance(Utils.getApp());
        if (AppSettings.isSplitMode()) {
            ruleController.setRules(RuleController.parseRules(Utils.getApp(), R.xml.main_split_config));
            DebugLog.log("测试折叠屏", "折叠，设置成分屏");
        } else {
            ruleController.setRules(new TreeSet<>());
            DebugLog.log("测试折叠屏", "折叠，设置成通屏");
        }
    }

    /**
     * Selects the market tab only when isEnabled() is TRUE; a null value counts as disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundTabChangeEvent(FundTabChangeEvent event) {
        if (event == null) {
            return;
        }

        if (mainViewPager == null) {
            return;
        }

        if (event.isEnabled() == null || !event.isEnabled()) {
            return;
        }
        int index = MainTabs.indexOfTab("market");
        if (index > -1) {
            MainTabLayout.Tab tab = mainTabLayout.getTab(index);
            if (tab != null) {
                tab.select();
            }
        }

    }

    /**
     * A first press, or a press at least 2000 ms after the last one, shows the hint toast and
     * records the time. A press at 0 ms toasts, one at 1500 ms exits, and one at 2500 ms would
     * toast again. With "android_background_strategy" on, the process is also killed 200 ms after
     * finish(). The back key is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) >= BACK_PRESS_INTERVAL) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils2.showToast(R.string.activity_main_exit);
            } else {
                lastBackPressTime = 0;
                finish();
                if (AppConfigManager.getInstance().isFeatureOn("android_background_strategy")) {
                    LogUtils.i("AppLifecycleWatcher", "MainActivity finish Process killed");
                    ThreadUtils.runOnMainDelayed(() -> {
                        VLog.e("AppLifecycleWatcher", "MainActivity finish Process killed");
                        Process.killProcess(Process.myPid());
                        System.exit(10);
                    }, 200L);
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes only when the event's action is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(ExitAppEvent event) {
        if (event != null && event.action == 1) {
            finish();
        }
    }

    /**
     * The new intent is passed in directly; getIntent() still returns the previous one, because
     * nothing here calls setIntent with it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLaunchIntent(intent);
    }

    /**
     * Acts on whichever tab is current and always swaps to the dynamic icon. Type 1 plays the
     * first half, 0 to 0.5, unless the icon already sits at 0.5. Type 2 plays the second half, 0.5
     * to 1, unless it is already at 0. Type 4 resets to frame 0 without playing; other types only
     * swap the icons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsIconChange(DynamicTabScrollTopEvent e) {
        MainTabLayout.Tab tab = mainTabLayout.getTab(currentTabIndex);
        if (tab == null) {
            return;
        }

        View view = tab.getView();
        if (view == null) {
            return;
        }

        ViewGroup tabIconView = view.findViewById(R.id.image_layout);
        LottieAnimationView dynamicAnim = getTabLottieView(tabIconView, true);
        LottieAnimationView staticAnim = getTabLottieView(tabIconView, false);
        staticAnim.setVisibility(View.INVISIBLE);
        dynamicAnim.setVisibility(View.VISIBLE);

        switch (e.getType()) {
            case 1: {
                if (feedIconProgress != 0.5f) {
                    feedIconProgress = 0.5f;
                    dynamicAnim.setMinProgress(0f);
                    dynamicAnim.setMaxProgress(0.5f);
                    dynamicAnim.playAnimation();
                }
                break;
            }
            case 2: {
                if (feedIconProgress != 0) {
                    feedIconProgress = 0;
                    dynamicAnim.setMinProgress(0.5f);
                    dynamicAnim.setMaxProgress(1f);
                    dynamicAnim.playAnimation();
                }
                break;
            }
            case 4: {
                feedIconProgress = 0;
                dynamicAnim.setMinProgress(0f);
                dynamicAnim.setProgress(0);
                break;
            }
            default:
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the app as not visible for PageVisibilityHolder readers while paused.
        PageVisibilityHolder.setAppVisible(false);
    }

    /**
     * Every resume marks the app visible, schedules the delayed account refresh, and refreshes the
     * watchlist, tab badge and wealth data.
     */
    @Override
    protected void onResume() {
        StartupTimer timer = StartupTimer.INSTANCE;
        long start = timer.now();
        long monitorStart = AppStartMonitor.INSTANCE.getTimeFromStart();

        super.onResume();
        PageVisibilityHolder.setAppVisible(true);
        LiveEventBusUtils.setLifecycleObserverAlwaysActive(false);
        EventManager.INSTANCE.onPageVisible(this, true);

        clearPendingState();
        scheduleDelayedRequests();
        watchListService.refreshData();
        tabBadgeController.refresh();
        WealthDataManager.getInstance().refresh(null);


        // Startup timing is recorded once per activity instance. The render-finish entry is posted
        // to rootView, so it runs after the current resume pass, and then the startup data and
        // timer report are built.
        if (firstResume) {

            timer.record("MainActivity_onResume", start, timer.now());

            rootView.post(() -> {
                AppStartMonitor monitor = AppStartMonitor.INSTANCE;
                monitor.addSubTask("MainActivity_renderFinish", monitorStart, monitor.getTimeFromStart());
                monitor.buildAppStartupData();

                StartupTimer.INSTANCE.record("MainActivity_renderFinish", start, StartupTimer.INSTANCE.now());
                StartupTimer.INSTANCE.report();
            });
            firstResume = false;
        }

        // WidgetsHelper.show is called on every resume, not only the first.
        WidgetsHelper.INSTANCE.show(this);
    }

    /**
     * Finishes every other tracked activity from the top of the list downwards, then selects the
     * tab for the event's key. An unknown key gives -1, which fails the range check and selects
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMainActivityTabEvent(SelectMainActivityTabEvent event) {
        if (event == null) {
            return;
        }
        List<Activity> activities = AppContextHolder.getActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != this && activity != null) {
                activity.finish();
            }
        }
        final int tabIndex = MainTabs.indexOfTab(event.tabKey);
        if(tabIndex >= 0 && tabIndex <= mainTabLayout.getTabCount() - 1){
            final MainTabLayout.Tab tab = mainTabLayout.getTab(tabIndex);
            if (tab != null){
                tab.select();
            }
        }

    }

    /**
     * Chooses embedding rules from split mode alone, then posts a NetworkContext event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitEvent(SplitScreenEvent event) {
        RuleController ruleController = RuleController.getInstance(Utils.getApp());
        if (AppSettings.isSplitMode()) {
            ruleController.setRules(RuleController.parseRules(Utils.getApp(), R.xml.main_split_config));
            DebugLog.log("测试折叠屏", "设置成分屏");
        } else {
            ruleController.setRules(new TreeSet<>());
            DebugLog.log("测试折叠屏", "设置成通屏");
        }
        EventBus.getDefault().post(new NetworkContext());
    }

    /**
     * Each comment-sent event is recorded in StockCommentGuide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSendCommentEvent(ApiCall event) {
        if (event == null) {
            return;
        }

        StockCommentGuide.INSTANCE.recordCommentSent();
    }

    /**
     * Selects the portfolio tab, provided the pager is bound and the tab key exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWealthTabChangeEvent(WealthTabChangeEvent event) {
        if (event == null) {
            return;
        }

        if (mainViewPager == null) {
            return;
        }

        int index = MainTabs.indexOfTab("portfolio");
        if (index > -1) {
            MainTabLayout.Tab tab = mainTabLayout.getTab(index);
            if (tab != null) {
                tab.select();
            }
        }

    }


    @Override
    protected boolean registerWindowLayoutInfoListener() {
        return true;
    }


    @Override
    protected void setFitsSystemWindows() {

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Holds the read state from the latest MessageReadEvent; each event also reapplies the tab bar
     * colours.
     */
    private boolean messageReadFlag = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        if (event == null) {
            return;
        }
        messageReadFlag = event.read;
        applyTabBarColors();
    }
    /**
     * Uses GONE rather than INVISIBLE, so a hidden tab bar takes no layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(TabBarVisibilityEvent event) {
        if (event == null) {
            return;
        }
        mainTabLayout.setVisibility(event.visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stays true until the first onResume has recorded its startup timing.
     */
    private boolean firstResume = true;
}
