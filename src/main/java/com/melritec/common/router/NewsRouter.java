package com.melritec.common.router;

import com.melritec.libnews.ui.fragment.DynamicTab;

/** Opens the news screens: the main screen's news tab, and the feed tab a slug names within it. */
public final class NewsRouter {

    public static final NewsRouter instance = new NewsRouter();

    private NewsRouter() {
    }

    /** More news: the news tab of the main screen. */
    public void openMoreNews() {
        openNewsList();
    }

    /** Makes the news tab open on the feed tab with this slug (when the tenant shows that tab). */
    public void openNewsRoute(String slug) {
        int index = DynamicTab.Companion.indexOfSlug(DynamicTab.Companion.buildTabs(null), slug);
        if (index >= 0) {
            TabRouter.INSTANCE.recordTabSelected(index);
        }
    }

    public void openNewsList() {
        RouteTable.instance.showMainTab(RouterPaths.AppConstants.HomeTabs.newsTab).navigate();
    }
}
