package global.longbridge.android;

import android.view.View;

import global.longbridge.app.android.MainTabLayout;

/**
 * The unread dot on the home (watchlist) tab. The state is kept, so refresh can put it back on a
 * rebuilt tab view.
 */
public class TabBadgeController {

    private final MainTabLayout tabLayout;
    private boolean badgeVisible;

    public TabBadgeController(MainTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
        refresh();
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public void refresh() {
        MainTabLayout.Tab tab = tabLayout.getTab(MainTabs.indexOfTab(
                com.melritec.common.router.RouterPaths.AppConstants.HomeTabs.homeTab));
        View view = tab != null ? tab.getView() : null;
        View badge = view != null ? view.findViewById(R.id.main_tab_badge) : null;
        if (badge != null) {
            badge.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
        }
    }
}
