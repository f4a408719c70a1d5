package com.melritec.libnews.manager;

import android.app.Activity;

import com.melritec.libnews.ui.activity.NewsDetailActivity;

import appcontext.AppContextHolder;

/** Articles opened from articles stack up; "close" leaves them all at once. */
public final class NewsCloseManager {

    private static final NewsCloseManager INSTANCE = new NewsCloseManager();

    public static NewsCloseManager getInstance() {
        return INSTANCE;
    }

    private int openArticles() {
        int n = 0;
        for (Activity a : AppContextHolder.getActivities()) {
            if (a instanceof NewsDetailActivity && !a.isFinishing()) n++;
        }
        return n;
    }

    /** The close button shows once more than one article is open. */
    public boolean isCloseEnabled() {
        return openArticles() > 1;
    }

    public void close() {
        for (Activity a : AppContextHolder.getActivities()) {
            if (a instanceof NewsDetailActivity) a.finish();
        }
    }
}
