package com.melritec.common.router;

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
        TabRouter.INSTANCE.requestTab(slug);
    }

    public void openNewsList() {
        RouteTable.instance.showMainTab(RouterPaths.AppConstants.HomeTabs.newsTab).navigate();
    }
}
