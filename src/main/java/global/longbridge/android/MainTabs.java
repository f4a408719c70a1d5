package global.longbridge.android;

import androidx.annotation.StringRes;

import com.melritec.common.router.RouterPaths;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main screen's tabs, in order (the indexes of RouterPaths.AppConstants.HomeTabs): each with
 * its key, title, the route of its page and its icon animation.
 */
public final class MainTabs {

    public static final class TabItem {
        public final String key;
        @StringRes
        public final int titleRes;
        /** Route of the tab's page (a Fragment). */
        public final String path;
        /** Icon animation asset, without the night suffix and extension. */
        public final String asset;

        TabItem(String key, @StringRes int titleRes, String path, String asset) {
            this.key = key;
            this.titleRes = titleRes;
            this.path = path;
            this.asset = asset;
        }
    }

    private static final List<TabItem> TABS = Collections.unmodifiableList(Arrays.asList(
            new TabItem(RouterPaths.AppConstants.HomeTabs.homeTab, R.string.main_tab_home,
                    RouterPaths.MarketPaths.marketFollowTab, "main_tab_home"),
            new TabItem(RouterPaths.AppConstants.HomeTabs.marketTab, R.string.main_tab_market,
                    RouterPaths.MarketPaths.marketFindTab, "main_tab_market"),
            new TabItem(RouterPaths.AppConstants.HomeTabs.feedTab, R.string.main_tab_feed,
                    RouterPaths.CommunityPaths.communityCommentCircleFragment, "main_tab_feed"),
            new TabItem(RouterPaths.AppConstants.HomeTabs.newsTab, R.string.main_tab_news,
                    RouterPaths.NewsSinglePaths.newsTab, "main_tab_news"),
            new TabItem(RouterPaths.AppConstants.HomeTabs.portfolioTab, R.string.main_tab_wealth,
                    RouterPaths.WealthPaths.wealthTab, "main_tab_portfolio")));

    private MainTabs() {
    }

    public static List<TabItem> getTabs() {
        return TABS;
    }

    /** The key of the tab at index, or "" when there is none. */
    public static String getTabKey(int index) {
        return index >= 0 && index < TABS.size() ? TABS.get(index).key : "";
    }

    /** The index of the tab with key, or -1. */
    public static int indexOfTab(String key) {
        for (int i = 0; i < TABS.size(); i++) {
            if (TABS.get(i).key.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean hasTab(String key) {
        return indexOfTab(key) >= 0;
    }

    /** The icon animation of the tab at index, in its night variant when nightMode is on. */
    public static String getTabAsset(int index, boolean nightMode) {
        String asset = TABS.get(index).asset;
        return nightMode ? asset + "_night.json" : asset + ".json";
    }
}
