/*
 * An ARouter provider of the news part: it says whether news is enabled and loaded, builds the
 * news bridge object for web pages, opens news pages or urls and plays an article's audio.
 * Playback events reach PlaybackListeners added with addPlaybackListener, which
 * removePlaybackListener takes off again.
 */
package com.melritec.common.router.service;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.BaseJsApi;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 资讯的service
 */

public interface NewsService extends IProvider {

    void addPlaybackListener(PlaybackListener playbackListener);

    /**
     * 判断资讯是否开启
     */
    boolean isNewsEnabled();

    BaseJsApi createJsApi(LBWebView mWebView, Activity mActivity);

    void clearCache();

    void setNewsSource(String key);

    void openNewsUrl(String url);

    /** Plays the audio of the news article newsId. */
    void showNewsPlayer(String newsId);

    void loadNewsDetail(String url, boolean firstEnter, boolean showLoading, LoadCallback callback);

    /**
     * 打开资讯页面
     */
    void showNewsPage(FragmentActivity activity, String mNewsUrl, long containerId, boolean hideTitle);

    JSONArray toJsonArray(ArrayList<String> tickSymbols);

    boolean isNewsLoaded();

    void removePlaybackListener(PlaybackListener playbackListener);

    void setNewsVisible(boolean isVisible);

    /**
     * Four abstract methods, so a listener must implement all of them; positions and states arrive
     * as plain ints.
     */
    interface PlaybackListener {
        void onPositionChanged(int position);
        void onStateChanged(int state);
        void onUrlChanged(String url);
        void onBufferingUpdate(int newPosition);
    }

    /**
     * Only onIntercepted has a default (a no-op), so every callback has to handle start, failure
     * and success.
     */
    interface LoadCallback {

        void onStart();

        void onFail();

        void onSuccess();

        /** The action was stopped before its request (a check the member still has to pass). */
        default void onIntercepted() {
        }
    }
}
