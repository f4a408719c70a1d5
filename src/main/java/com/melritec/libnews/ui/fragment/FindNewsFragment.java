/*
 * Hosts a tabbed pager of news sub-pages. On each resume it builds a NewsSubAdapter once per
 * created view, hands it to both the ViewPager and the TabPageIndicator, and re-applies the tab
 * index kept by TabRouter. Tab taps, swipes and routed restores all keep tabIndex in step, and the
 * scroll-to-top event uses it to find the current child page. EventBus delivery runs from onCreate
 * to onDestroy, while analytics page start and end follow onResume and onPause.
 */
package com.melritec.libnews.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.android.mdcomment.export.event.DynamicTabScrollTopEvent;
import com.melritec.android.mdcomment.export.inter.ScrollTopTarget;
import com.melritec.common.base.LazyBaseFragment;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.TabRouter;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.melritec.libnews.ui.adapter.NewsSubAdapter;
import com.melritec.libnews.viewmodel.News7x24ViewModel;

import db.PreferenceKeys;

import oa.SelectMainActivityTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯tab容器fragment
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/news_single/news_tab")
public class FindNewsFragment extends LazyBaseFragment<BasePresenter<?, ?>> {
    /**
     * Tab strip; it gets the same adapter as viewPager, so both list the same pages.
     */
    @BindView(R2.id.tabPageIndicator)
    TabPageIndicator tabPageIndicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.fr_root)
    FrameLayout frRoot;

    /**
     * Taken from the context's ViewModelStoreOwner, so other screens under the same owner share
     * this instance; here it is only paused and resumed with the fragment.
     */
    private News7x24ViewModel viewModel;
    /**
     * Position of the selected page. Tab taps, page changes and routed restores write it; touch
     * tracking and scroll-to-top read it.
     */
    private int tabIndex;
    private NewsSubAdapter adapter;
    /**
     * Lets initViewPager run once per view; onViewCreated clears it so a recreated view gets a new
     * adapter and listeners.
     */
    private boolean viewPagerInitialized = false;

    /**
     * Re-attaches the adapter to the pager and indicator so both re-read the tab list. With false
     * it returns at once, so initViewPager's own lines do the first attach. It also keeps the
     * current pages when no tab would be visible.
     */
    private void refreshTabs(boolean rebuildIfNeeded) {
        if (adapter == null || tabPageIndicator == null) {
            return;
        }
        if (!rebuildIfNeeded) {
            return;
        }
        if (!hasVisibleTabs()) {
            return;
        }
        adapter.notifyDataSetChanged();
        tabPageIndicator.setPagerAdapter(adapter);
        viewPager.setAdapter(adapter);
    }

    /**
     * Counts the tabs the adapter reports visible under each tenant feature flag. The watchlist
     * tab counts only when the news watchlist entrance preference is off and its flag is on. Only
     * a count above zero matters, so one visible tab is enough.
     */
    private boolean hasVisibleTabs() {
        NewsSubAdapter resolver = adapter;
        int visibleTabCount = 0;
        if (resolver.isTabVisible(resolver.getMainTab(), TenantConfigManager.getInstance().isFeatureEnabled("feed_news_main"))) {
            visibleTabCount++;
        }
        if (resolver.isTabVisible(resolver.get724Tab(), TenantConfigManager.getInstance().isFeatureEnabled("feed_news_724"))) {
            visibleTabCount++;
        }
        if (resolver.isTabVisible(resolver.getHotTab(), TenantConfigManager.getInstance().isFeatureEnabled("feed_news_hot"))) {
            visibleTabCount++;
        }
        if (resolver.isTabVisible(resolver.getDolphinTab(), TenantConfigManager.getInstance().isFeatureEnabled("news_dolphin"))) {
            visibleTabCount++;
        }
        if (resolver.isTabVisible(resolver.getIpoTab(), TenantConfigManager.getInstance().isFeatureEnabled("feed_news_ipo"))) {
            visibleTabCount++;
        }
        if (resolver.isTabVisible(resolver.getInsightsTab(), TenantConfigManager.getInstance().isFeatureEnabled("feed_news_insights"))) {
            visibleTabCount++;
        }
        if (resolver.isTabVisible(resolver.getVaTab(), AppConfigManager.getInstance().isShowVa())) {
            visibleTabCount++;
        }
        if (resolver.isWatchlistTabEnabled(!PreferenceKeys.isNewsWatchlistEntrance()
                && TenantConfigManager.getInstance().isFeatureEnabled("feed_news_watchlist"))) {
            visibleTabCount++;
        }
        return visibleTabCount > 0;
    }

    /**
     * Indicator tap handler: it jumps without animation, then stores the position and logs a tab
     * click for it.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position, false);
        tabIndex = position;
        LbTrackerManager.trackClick("20016", 3, TrackUtils.getTabTrackId(position));
    }

    /**
     * Logs a click for tabIndex as it stands at ACTION_UP; returning false lets the indicator go
     * on handling the touch.
     */
    private boolean onTabTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LbTrackerManager.trackClick("20016", 2, TrackUtils.getTabTrackId(tabIndex));
        }
        return false;
    }

    private void setIndicatorItem(int position) {
        tabPageIndicator.setCurrentItem(position);
    }

    private void setViewPagerItem(int position) {
        viewPager.setCurrentItem(position);
    }

    private void initViewPager() {
        if (viewPagerInitialized) {
            return;
        }
        viewPagerInitialized = true;
        adapter = new NewsSubAdapter(getContext(), getChildFragmentManager(), 1);
        refreshTabs(false);
        viewPager.setAdapter(adapter);
        // Keeps as many neighbouring pages alive as the adapter asks for.
        viewPager.setOffscreenPageLimit(adapter.getOffscreenPageLimit());
        tabPageIndicator.setPagerAdapter(adapter);

        tabPageIndicator.setOnTabChangeListener(this::selectTab);

        // Every page change ends here: the indicator follows the pager, and TabRouter records the
        // position both as the current selection and as the preference before it is tracked.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabPageIndicator.setCurrentItem(position);
                tabIndex = position;
                TabRouter.INSTANCE.recordTabSelected(position);
                TabRouter.INSTANCE.recordTabPreference(position);
                TrackUtils.trackPageEvent("资讯", null, TrackUtils.getTabTrackId(position));
            }
        });

        tabPageIndicator.setOnTouchListener(this::onTabTouch);
        // Resolve the initial tab selection.
        syncTabSelection();
    }

    /**
     * Restores the routed tab selection on the indicator and pager.
     */
    public void syncTabSelection() {
        // Returns when no adapter exists yet, for example when an event arrives before the first
        // resume.
        if (adapter == null) {
            return;
        }
        // Only a positive index is applied, so a restored 0 leaves the current page. Both moves
        // are posted, so they run after the messages already queued for those views.
        int restored = TabRouter.INSTANCE.restoreTabIndex(adapter.getTabKeys());
        if (restored > 0) {
            tabIndex = restored;
            tabPageIndicator.post(() -> setIndicatorItem(restored));
            viewPager.post(() -> setViewPagerItem(restored));
        }
        if (adapter != null) {
            // The page parameter is tracked with the restored value even when it was not applied.
            LbTrackerManager.trackPageParam("20016", TrackUtils.getTabTrackId(restored));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_news_container;
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {

    }

    @Override
    protected void initViews() {
        // Created only on the first call, so later initViews calls reuse the same instance.
        if (null == viewModel) {
            viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(News7x24ViewModel.class);
        }
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so a repeated onCreate is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LbTrackerManager.onPageEnd("20016");
        if (null != viewModel) {
            viewModel.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViewPager does nothing after the first resume of a view. refreshTabs(true)
        // re-attaches the adapter on every resume, so changed flags reach the tabs.
        initViewPager();
        LbTrackerManager.onPageStart("20016");
        if (null != viewModel) {
            viewModel.resume();
        }
        refreshTabs(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMainActivityTabEvent(SelectMainActivityTabEvent mainActivityTabEvent) {
        if (mainActivityTabEvent == null) {
            return;
        }
        // Re-apply the routed tab target.
        syncTabSelection();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view has a new pager and indicator, so the next resume must rebuild the adapter
        // and listeners.
        viewPagerInitialized = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollToTopEvent(DynamicTabScrollTopEvent dynamicTabScrollTopEvent) {
        // Only a resumed fragment reacts, so instances in the background do not scroll.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        // Types 3 and 4 both jump the current page to the top without animation; only type 3 also
        // refreshes it afterwards.
        if (3 == dynamicTabScrollTopEvent.getType() || 4 == dynamicTabScrollTopEvent.getType()) {
            if (adapter != null) {
                Fragment curFragment = adapter.getItem(tabIndex);
                // Only pages that implement ScrollTopTarget respond; other pages are left as they
                // are.
                if (curFragment instanceof ScrollTopTarget) {
                    ScrollTopTarget scrollTop = (ScrollTopTarget) curFragment;
                    scrollTop.prepareScrollTop();
                    scrollTop.scrollToPosition(0, false);
                    if (3 == dynamicTabScrollTopEvent.getType()) {
                        scrollTop.refreshAfterScrollTop();
                    }
                }
            }
        }
    }
}
