package com.melritec.libnews.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.router.Router;
import com.melritec.common.router.service.NewsService;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.NetworkManager;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The news module's service (/news_single/service): opens news pages and links, loads a news
 * detail page ahead, and keeps the playback listeners, the news source and whether the news page
 * is shown.
 */
@Route(path = "/news_single/service")
public class NewsServiceImpl implements NewsService {
    private final List<PlaybackListener> playbackListeners = new CopyOnWriteArrayList<>();
    private volatile boolean newsLoaded;
    private String newsSource;
    private boolean newsVisible;

    @Override
    public void init(Context context) {
    }

    @Override
    public void addPlaybackListener(PlaybackListener playbackListener) {
        playbackListeners.add(playbackListener);
    }

    @Override
    public void removePlaybackListener(PlaybackListener playbackListener) {
        playbackListeners.remove(playbackListener);
    }

    @Override
    public boolean isNewsEnabled() {
        return true;
    }

    /** News pages use the app's common bridge; the news module adds none of its own. */
    @Override
    public BaseJsApi createJsApi(LBWebView mWebView, Activity mActivity) {
        return null;
    }

    @Override
    public void clearCache() {
        newsLoaded = false;
    }

    @Override
    public void setNewsSource(String key) {
        newsSource = key;
    }

    @Override
    public void openNewsUrl(String url) {
        Router.open(url);
    }

    /** Fetches the detail page; the callback hears the outcome on the main thread. */
    @Override
    public void loadNewsDetail(String url, boolean firstEnter, boolean showLoading, LoadCallback callback) {
        callback.onStart();
        NetworkManager.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.post(callback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                newsLoaded = response.isSuccessful();
                ThreadUtils.post(newsLoaded ? callback::onSuccess : callback::onFail);
            }
        });
    }

    /** Makes newsId the article being played; the playback listeners hear of it. */
    @Override
    public void showNewsPlayer(String newsId) {
        for (PlaybackListener listener : playbackListeners) {
            listener.onUrlChanged(newsId);
        }
    }

    @Override
    public void showNewsPage(FragmentActivity activity, String mNewsUrl, long containerId, boolean hideTitle) {
        Router.openPage(activity, mNewsUrl, false);
    }

    @Override
    public JSONArray toJsonArray(ArrayList<String> tickSymbols) {
        return new JSONArray(tickSymbols);
    }

    @Override
    public boolean isNewsLoaded() {
        return newsLoaded;
    }

    @Override
    public void setNewsVisible(boolean isVisible) {
        newsVisible = isVisible;
    }
}
