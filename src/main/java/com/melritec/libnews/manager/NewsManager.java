package com.melritec.libnews.manager;

import com.melritec.common.router.RouteTable;

import appcontext.AppContextHolder;

/** What the news web pages share: their settings screen, and whether their bar offers a close button. */
public final class NewsManager {

    private static final NewsManager INSTANCE = new NewsManager();

    public static NewsManager getInstance() {
        return INSTANCE;
    }

    /** Opens the news settings. */
    public void openConfig() {
        RouteTable.instance.showNewsLiveSettings().navigate();
    }

    /** A page opened over other screens offers close, which leaves it in one tap. */
    public boolean isCloseVisible() {
        return AppContextHolder.getActivities().size() > 1;
    }
}
