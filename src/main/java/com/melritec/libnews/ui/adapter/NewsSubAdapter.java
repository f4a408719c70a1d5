/*
 * Builds the news pager's tab list from tenant feature flags, a watchlist preference and the app's
 * va switch. The count, titles, keys and pages are all served from that one list by position. The
 * list is refilled in the constructor and before each change is announced, so callers see a new
 * set of tabs only after notifyDataSetChanged.
 */
package com.melritec.libnews.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouterPaths;
import com.melritec.libnews.R;
import com.melritec.libnews.ui.fragment.DynamicTab;

import java.util.ArrayList;
import java.util.List;

import db.PreferenceKeys;

/**
 * The pages of the news tab: one per feed tab the tenant config turns on, in a fixed order, each
 * the Fragment its route names (a route with no page registered gives an empty page). The list is
 * worked out again on every notifyDataSetChanged.
 */
public class NewsSubAdapter extends FragmentStatePagerAdapter {

    /** A feed tab: its key, its title and the route of its page. */
    public static final class Tab {
        /**
         * The key is what getTabKeys reports. title is a string resource, and it is read only for
         * tabs other than dolphinTab.
         */
        final String key;
        @StringRes
        final int title;
        @Nullable
        final String path;

        Tab(String key, @StringRes int title, @Nullable String path) {
            this.key = key;
            this.title = title;
            this.path = path;
        }
    }

    private final Context context;
    /**
     * The eight tabs are built once per adapter; loadTabs only picks which of them enter tabs, and
     * getPageTitle compares against dolphinTab by identity.
     */
    private final Tab mainTab = new Tab("slug_news", R.string.news_sub_tab_main, RouterPaths.NewsPaths.newsTabImportant);
    private final Tab tab724 = new Tab("7x24", R.string.news_sub_tab_724, RouterPaths.NewsPaths.news7x24);
    private final Tab hotTab = new Tab("hot", R.string.news_sub_tab_hot, RouterPaths.NewsPaths.newsTabHot);
    /**
     * Its title 0 is never looked up, since getPageTitle takes the dolphin name from DynamicTab.
     */
    private final Tab dolphinTab = new Tab("dolphin", 0, RouterPaths.NewsPaths.newsResearch);
    private final Tab ipoTab = new Tab("ipo", R.string.news_sub_tab_ipo, RouterPaths.NewsPaths.newsTabIpo);
    private final Tab insightsTab = new Tab("insights", R.string.news_sub_tab_insights, RouterPaths.NewsPaths.newsDeepList);
    /**
     * Because it has no path, getItem gives the va tab an empty Fragment.
     */
    private final Tab vaTab = new Tab("va", R.string.news_sub_tab_va, null);
    private final Tab watchlistTab = new Tab("watchlist", R.string.news_sub_tab_watchlist, RouterPaths.NewsPaths.newsFollowStocks);
    private final List<Tab> tabs = new ArrayList<>();

    public NewsSubAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
        loadTabs();
    }

    private void loadTabs() {
        TenantConfigManager config = TenantConfigManager.getInstance();
        // Cleared first so a reload replaces the list instead of appending duplicates. The add
        // order below sets the tab order: main, watchlist, 7x24, hot, dolphin, ipo, insights, va.
        tabs.clear();
        addIf(mainTab, isTabVisible(mainTab, config.isFeatureEnabled("feed_news_main")));
        // The watchlist tab needs its feature switch on and the watchlist entrance preference off.
        addIf(watchlistTab, isWatchlistTabEnabled(!PreferenceKeys.isNewsWatchlistEntrance()
                && config.isFeatureEnabled("feed_news_watchlist")));
        addIf(tab724, isTabVisible(tab724, config.isFeatureEnabled("feed_news_724")));
        addIf(hotTab, isTabVisible(hotTab, config.isFeatureEnabled("feed_news_hot")));
        addIf(dolphinTab, isTabVisible(dolphinTab, config.isFeatureEnabled("news_dolphin")));
        addIf(ipoTab, isTabVisible(ipoTab, config.isFeatureEnabled("feed_news_ipo")));
        addIf(insightsTab, isTabVisible(insightsTab, config.isFeatureEnabled("feed_news_insights")));
        addIf(vaTab, isTabVisible(vaTab, AppConfigManager.getInstance().isShowVa()));
    }

    private void addIf(Tab tab, boolean visible) {
        if (visible) {
            tabs.add(tab);
        }
    }

    /** A tab is shown when its switch is on. */
    public boolean isTabVisible(Tab tab, boolean enabled) {
        return tab != null && enabled;
    }

    public boolean isWatchlistTabEnabled(boolean enabled) {
        return isTabVisible(watchlistTab, enabled);
    }

    public Tab getMainTab() {
        return mainTab;
    }

    public Tab get724Tab() {
        return tab724;
    }

    public Tab getHotTab() {
        return hotTab;
    }

    public Tab getDolphinTab() {
        return dolphinTab;
    }

    public Tab getIpoTab() {
        return ipoTab;
    }

    public Tab getInsightsTab() {
        return insightsTab;
    }

    public Tab getVaTab() {
        return vaTab;
    }

    /** The keys of the tabs shown, in order. */
    public List<String> getTabKeys() {
        List<String> keys = new ArrayList<>();
        for (Tab tab : tabs) {
            keys.add(tab.key);
        }
        return keys;
    }

    /** Every page stays alive, so switching tabs keeps each feed where it was. */
    public int getOffscreenPageLimit() {
        // Three tabs give max(1, 2) = 2, so from any page the other two stay within the limit; one
        // tab or none gives 1, not 0 or -1.
        return Math.max(1, tabs.size() - 1);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this whenever a page must be created, and each call goes through ARouter
        // again.
        String path = tabs.get(position).path;
        Object page = path == null ? null : ARouter.getInstance().build(path).navigation(context);
        // A missing path and a route result that is not a Fragment both end in an empty Fragment,
        // since getItem must not return null.
        return page instanceof Fragment ? (Fragment) page : new Fragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Tab tab = tabs.get(position);
        // The identity check means only the dolphinTab object takes its title from DynamicTab.
        return tab == dolphinTab ? DynamicTab.Companion.getDolphinTabName() : context.getString(tab.title);
    }

    @Override
    public void notifyDataSetChanged() {
        // Tabs are reloaded before the super call, so when the pager asks again for getCount and
        // pages, the answers already reflect the current config.
        loadTabs();
        super.notifyDataSetChanged();
    }
}
