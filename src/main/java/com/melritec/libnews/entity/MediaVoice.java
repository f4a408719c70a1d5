/*
 * Wraps one voice article for audio playback and resolves the URL of its speech audio, fetching
 * speech data once and caching it. getPath returns the cached URL or starts a network request.
 * Failed requests are retried up to a fixed limit before the listener is told the fetch failed for
 * good. Album and artist are both the same fixed app string, and the title falls back to text
 * taken from the article's description HTML.
 */
package com.melritec.libnews.entity;

import android.text.TextUtils;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.VoiceArticle;
import com.melritec.core.network.ApiCall;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.media.NewsSpeechManager;
import com.melritec.libnews.media.VoiceSettings;

import appcontext.AppContextHolder;

public class MediaVoice {
    private VoiceArticle news;
    private NewsSpeech newsSpeech;
    /**
     * Counts requests in the current getPath call; reset to 0 there, incremented before each
     * request.
     */
    private int retryCount = 0;

    public String getAlbum() {
        return AppContextHolder.getContext().getString(R.string.news_melritec_news);
    }

    public String getArtist() {
        return AppContextHolder.getContext().getString(R.string.news_melritec_news);
    }

    /**
     * Uses the title-only duration when the title-only setting is on, scaled by 1000 and
     * truncated, e.g. 12.5 gives 12500. Returns 0 before speech data is loaded.
     */
    public long getDuration() {
        if (newsSpeech != null) {
            if (VoiceSettings.isTitleOnly()) {
                return Double.valueOf(newsSpeech.title_duration * 1000.0).longValue();
            } else {
                return Double.valueOf(newsSpeech.duration * 1000.0).longValue();
            }
        } else {
            return 0;
        }
    }

    public VoiceArticle getNews() {
        return news;
    }

    public String getNewsId() {
        if (news != null) {
            return news.getId();
        }
        return "";
    }

    public NewsSpeech getNewsSpeech() {
        return newsSpeech;
    }

    /**
     * Answers at once from cached speech data; otherwise starts a fresh fetch with a reset retry
     * count. With neither speech nor news set, the listener is never called.
     */
    public void getPath(GetPathResultListener listener) {
        if (newsSpeech != null) {
            listener.onGet(newsSpeech.url);
        } else {
            if (news != null) {
                retryCount = 0;
                getPathFromNet(listener);
            }
        }
    }

    public void getPathFromNet(GetPathResultListener listener) {
        // Reports a network error without counting an attempt; a retry that finds the network gone
        // ends here too.
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            listener.onNetWorkError();
            return;
        }
        retryCount++;
        NewsSpeechManager.getInstance().requestSpeech(news.getId(), new NewsSpeechManager.SpeechCallback() {
            @Override
            public void onGet(NewsSpeech newsSpeech) {
                // A null result returns without calling the listener and without caching anything.
                if (newsSpeech == null) {
                    return;
                }
                MediaVoice.this.newsSpeech = newsSpeech;
                listener.onGet(MediaVoice.this.newsSpeech.url);
            }

            @Override
            public void onFailed(ApiCall apiCall, int code, String msg) {
                // Retries only positive codes other than 500 and 2. Tracing retryCount: attempts
                // 1, 2 and 3 each retry, and a failure on attempt 4 calls onThoroughlyFailed, so
                // at most four requests run.
                if (retryCount <= 3 && code > 0 && code != 500 && code != 2) {
                    getPathFromNet(listener);
                } else {
                    listener.onThoroughlyFailed();
                }
            }
        });
    }

    public void setNews(VoiceArticle news) {
        this.news = news;
    }

    public String title() {
        if (news != null) {
            if (!TextUtils.isEmpty(news.getTitle())) {
                return news.getTitle();
            } else {
                // With no title, converts the description HTML to display text through the comment
                // service.
                return CommentApiRegistry.instance.getCommentService().navigate().get().getDisplayText(news.getDescription_html());
            }
        } else {
            return "";
        }
    }

    /**
     * Exactly one method is called per resolved path request, except when the speech callback gets
     * null data or when neither speech nor news is set.
     */
    public interface GetPathResultListener {
        void onGet(String path);

        void onNetWorkError();

        void onThoroughlyFailed();
    }
}
