/*
 * Builds the market section's tab strip and swipe pager, choosing which tabs appear from tenant
 * feature flags, app config and tabs supplied by an extension service. Each onResume runs
 * setupTabs, then restoreSelectedTab. The first run after a view is created registers for
 * EventBus, loads the module map, builds the tabs, wires both views to one adapter and restores
 * the saved tab index. Later runs rebuild the tab list and rebind only when tab keys or titles
 * changed. The adapter reads tabItems by reference, so changing that list changes what the pager
 * serves.
 */
package com.melritec.market.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.libui.hometab.HomeTabTitleView;
import com.melritec.android.libui.notice.NoticeFrameView;
import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.android.libui.viewpager.ForbiddenScrollViewPager;
import com.melritec.android.mdmarket.export.market.MarketModuleManager;
import com.melritec.common.base.LazyBaseFragment;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.MarketUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.TabItem;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.ui.fragment.market.MarketAllNewFragment;
import com.melritec.market.mvp.ui.fragment.market.MarketDiscoverFragment;

import da.AppServiceLocator;

import java.util.ArrayList;
import java.util.List;

import oa.FundTabChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.VendorLoginPageOpenEvent;

@SuppressLint("NonConstantResourceId")
@Route(path = "/market/findTab")
public class MarketTabFragment extends LazyBaseFragment<BasePresenter<?, ?>> implements TabPageIndicator.OnTabChangeListener {
    @BindView(R2.id.tb)
    TabPageIndicator stockRankTb;
    @BindView(R2.id.vp)
    ForbiddenScrollViewPager stockRankVp;
    @BindView(R2.id.nfv)
    NoticeFrameView mNoticeFrameView;
    @BindView(R2.id.htv)
    HomeTabTitleView mHomeTabTitleView;
    @BindView(R2.id.v_gradient)
    View vGradient;
    FindTabAdapter adapter;

    /**
     * The adapter is built over this same list object, so refreshTabs edits it in place rather
     * than replacing it.
     */
    private final List<TabItem> tabItems = new ArrayList<>();

    /**
     * Resolved through the router when the fragment is constructed; it saves and reads the last
     * selected tab position.
     */
    private AccountService accountService = (AccountService) RouteTable.instance.getAccountService().build().navigation();
    /**
     * Set at the end of the first setupTabs and cleared in onDestroyView, so a recreated view gets
     * a full setup again.
     */
    private boolean initialized;

    // Selects the tab that a pending route asks for, if any
    private void restoreSelectedTab() {
        // Keys are collected in tab order, so the returned index is also the pager position.
        List<String> keyList = new ArrayList<>();
        for (TabItem item : tabItems) {
            keyList.add(item.getKey());
        }
        int index = MarketUtils.Companion.getInstance().findTabIndex(keyList, "market");
        // A negative index means no matching tab was requested; the current selection stays.
        if (index < 0) return;
        // Indicator and pager are both set so they show the same tab.
        stockRankTb.setCurrentItem(index);
        stockRankVp.setCurrentItem(index);
    }

    private void setupTabs() {
        // Runs once per view. It registers for events and loads the module map before the first tab build,
        // and later resumes only diff the tabs.
        if (!this.initialized) {
            // Registration lasts until onDestroy but this branch reruns after each view
            // recreation, and EventBus rejects registering the same subscriber twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            MarketModuleManager.INSTANCE.registerModuleService(AppServiceLocator.instance.getMarketConfigureService().navigate().get().getMarketModuleService());
            MarketModuleManager.INSTANCE.initModuleMap();
            // On the very first call the adapter is null, so refreshTabs creates it over tabItems
            // and fills that list directly before the adapter is bound below.
            refreshTabs(true);
            stockRankVp.setAdapter(adapter);
            stockRankTb.setPagerAdapter(adapter);
            stockRankTb.setOnTabChangeListener(this);
            stockRankVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Finds the market page by tab key and its fragment by type among the child
                    // fragments, and skips this when that list is empty.
                    if (position < tabItems.size() && "market".equals(tabItems.get(position).getKey())) {
                        List<Fragment> fragments = MarketTabFragment.this.getChildFragmentManager().getFragments();
                        if (CollectionUtils2.isEmpty(fragments)) {
                        } else {
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof MarketAllNewFragment) {
                                    MarketAllNewFragment marketAllNewFragment = (MarketAllNewFragment)fragment;
                                    // Only fragments still attached are asked to load.
                                    if (marketAllNewFragment.isAdded() && !marketAllNewFragment.isDetached())
                                        marketAllNewFragment.loadData();
                                }
                            }
                        }
                    }
                    // Keeps the indicator in step when the page changes by swipe or code.
                    stockRankTb.setCurrentItem(position);
                    // Labels are tied to positions 0 to 2, not to tab keys; other positions send
                    // no event. Type 2 marks a pager selection, while onTabChanged sends type 1
                    // for a tab tap.
                    if (position == 0) {
                        LbTrackerManager.trackEvent("20017", 2, "全部");
                    } else if (position == 1){
                        LbTrackerManager.trackEvent("20017", 2, "新股");
                    } else if (position == 2){
                        LbTrackerManager.trackEvent("20017", 2, "基金");
                    }
                    // Saved so the next full setup can reopen this tab.
                    accountService.saveMarketTabIndex(position);
                }
            });
            int tabType = accountService.getMarketTabIndex();
            // A saved index can outlive the tab set; for example, saved 3 with only 3 tabs gives 3
            // >= 3, so the first tab is used.
            if (tabType >= adapter.getCount()) {
                tabType = 0;
            }
            stockRankVp.setCurrentItem(tabType);
            stockRankTb.setCurrentItem(tabType);
            initialized = true;
        } else {
            refreshTabs(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_find_tab;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * State pager adapter in which only the current page reaches the resumed state; it reads the
     * shared tab list live on each call.
     */
    public static class FindTabAdapter extends FragmentStatePagerAdapter {
        private List<TabItem> tabs;

        FindTabAdapter(FragmentManager fm, List<TabItem> tabs) {
            super(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        private Fragment getFragmentEnsureExist(int position) {
            // Out-of-range positions get an empty Fragment rather than an exception.
            if (position >= tabs.size()) {
                return new Fragment();
            }
            // Creates a new fragment on each call; the pager asks for one only when it holds none
            // for that position.
            return tabs.get(position).createFragment();
        }


        @Override
        public int getCount() {
            // Reports zero pages when no list was given.
            return tabs == null ? 0 : tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            return getFragmentEnsureExist(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position >= tabs.size()) {
                return "";
            } else {
                return tabs.get(position).getTitle();
            }

        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, applying the skin to the gradient view.
        initView();
    }

    private void initView() {
        applySkin();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Fades from transparent to the background color, left to right.
        vGradient.setBackground(DrawableUtils.createGradient(R.color.transparent, R.color.bg_color, null, GradientDrawable.Orientation.LEFT_RIGHT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription across view
        // recreations.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the header views; clearing initialized below makes the next onResume redo full
        // setup on the new views.
        mNoticeFrameView.release();
        mHomeTabTitleView.release();
        initialized = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVendorLoginPageOpen(VendorLoginPageOpenEvent event) {
        // Dropping the adapter makes refreshTabs build a fresh one over a cleared tabItems. The
        // new list always holds at least the market tab, so the size comparison sees a change and
        // the new adapter is bound to both views.
        adapter = null;
        refreshTabs(false);
    }

    //切换tab 页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundTabChangeEvent(FundTabChangeEvent event) {
        // Events arriving before the first setup are ignored. The jump needs a tab with the fund
        // key.
        if (adapter == null) {
            return;
        }
        // Searched by key because the fund tab's position depends on which tabs ahead of it are
        // enabled.
        int fundIndex = -1;
        for (int i = 0; i < tabItems.size(); i++) {
            if ("fund".equals(tabItems.get(i).getKey())) {
                fundIndex = i;
                break;
            }
        }
        if (fundIndex >= 0 && event != null && stockRankVp != null) {
            stockRankVp.setCurrentItem(fundIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupTabs();
        // Must follow setupTabs so the tab keys exist to search.
        restoreSelectedTab();
    }

    @Override
    public void onTabChanged(int position) {
        // Tab taps drive the pager; the page listener then saves the index and tracks the
        // selection.
        stockRankVp.setCurrentItem(position);
        if (position == 0) {
            LbTrackerManager.trackEvent("20017", 1, "全部");
            return;
        }
        if (position == 1) {
            LbTrackerManager.trackEvent("20017", 1, "新股");
            return;
        }
        if (position == 2) {
            LbTrackerManager.trackEvent("20017", 1, "基金");
        }
    }

    /**
     * With forceRefresh the new tabs go straight into tabItems; otherwise they are built into a
     * separate list and compared.
     */
    private void refreshTabs(boolean forceRefresh) {
        if (adapter == null) {
            tabItems.clear();
            adapter = new FindTabAdapter(getChildFragmentManager(), tabItems);
        }
        List<TabItem> target = forceRefresh ? tabItems : new ArrayList<>();
        target.clear();
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_discover")) {
            // Tab order is discover, market, fund, structured product, virtual assets, then
            // extension tabs; only the market tab is unconditional.
            target.add(new TabItem("discover", R.string.market_discover_tab_name, null) {
                @Override
                public Fragment createFragment() {
                    return MarketDiscoverFragment.newInstance();
                }
            });
        }
        target.add(new TabItem("market", R.string.market_market_tab_name, null) {
            @Override
            public Fragment createFragment() {
                return MarketAllNewFragment.newInstance();
            }
        });
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_fund_tab")) {
            target.add(new TabItem("fund", R.string.market_find_child_fund, TenantConfigManager.getInstance().getLocalizedString("market_wealth_tab_name")) {
                @Override
                public Fragment createFragment() {
                    return MarketFundFragment.newInstance();
                }
            });
        }
        String structuredProductUrl = TenantConfigManager.getInstance().getResolvedUrl("structured_product_tab_url");
        // The structured product tab needs both a non-empty URL and a non-empty name.
        if (!TextUtils.isEmpty(structuredProductUrl)) {
            String name = TenantConfigManager.getInstance().getLocalizedString("structured_product_tab_name");
            if (!TextUtils.isEmpty(name)) {
                // Resource id 0 is passed because the title comes from the tenant string instead.
                target.add(new TabItem("structured_product", 0, name) {
                    @Override
                    public Fragment createFragment() {
                        return (Fragment) RouteTable.instance.getWebviewFragment(structuredProductUrl).build().navigation();
                    }
                });
            }
        }

        if (AppConfigManager.getInstance().isShowVa()) {
            target.add(new TabItem("fictitious_assets", R.string.common_market_va, null) {
                @Override
                public Fragment createFragment() {
                    return MarketFictitiousAssetsFragment.newInstance();
                }
            });
        }
        List<TabItem> extensionTabs = ((LongPortService) RouteTable.instance.getLongPortService().build().navigation()).getTabItems();
        target.addAll(extensionTabs);
        // When forced, target is tabItems itself, so there is nothing to compare.
        if (tabItems != target) {
            boolean dirty = false;
            //do tab compare
            if (tabItems.size() != target.size()) {
                dirty = true;
            } else {
                for (int i = 0; i < target.size(); i++) {
                    TabItem origin = tabItems.get(i);
                    TabItem current = target.get(i);
                    if (!origin.getKey().equals(current.getKey()) || !origin.getTitle().equals(current.getTitle())) {
                        dirty = true;
                        break;
                    }
                }
            }
            if (dirty) {
                tabItems.clear();
                tabItems.addAll(target);
                // Setting the adapter again on both views makes them pick up the new list,
                // including after the adapter was replaced by a login event.
                stockRankTb.setPagerAdapter(adapter);
                stockRankVp.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Moves the pager to the tab the indicator still shows as selected.
                stockRankVp.setCurrentItem(stockRankTb.getSelectedTabIndex());
            }
        }
        // The limit equals the tab count, for example 4 for 4 tabs, so every created page stays
        // alive instead of being destroyed when off screen.
        stockRankVp.setOffscreenPageLimit(target.size());
    }
}
