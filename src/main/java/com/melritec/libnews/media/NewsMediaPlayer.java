/*
 * Reads articles aloud. play marks the article id as playing in NewsMediaState, fetches the
 * article and passes its title and plain text to speak. speak creates the TextToSpeech engine on
 * first use and parks the text in pendingText. flush speaks it once the engine reports ready,
 * tagging the utterance with the current article id. The progress listener compares that tag with
 * NewsMediaState to clear the playing flag. The same check lets late responses and callbacks from
 * an earlier article leave a newer one alone.
 */
package com.melritec.libnews.media;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.core.uitls.JsonUtils;

import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;

/**
 * Reads articles aloud with the system's text to speech: play fetches the article and speaks its
 * title and text; pause stops it (a later play of the same article starts it again).
 */
public final class NewsMediaPlayer {

    private static final NewsMediaPlayer INSTANCE = new NewsMediaPlayer();

    private TextToSpeech tts;
    private boolean ttsReady;
    private String pendingText;

    public static NewsMediaPlayer getInstance() {
        return INSTANCE;
    }

    public void play(String articleId) {
        NewsMediaState.getInstance().set(articleId, true);
        AppApi.api.getNewsDetail(articleId).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                Article article = JsonUtils.fromJson(result, Article.class);
                NewsMediaState state = NewsMediaState.getInstance();
                // Drops the response if pause ran or another play started while the request was in
                // flight. Example: play(A), then play(B), then A's answer arrives; the current id
                // is B, so A is not spoken.
                if (article == null || !state.isPlaying() || !articleId.equals(state.getCurrentArticleId())) return;
                // Falls back to the description when content is null. If both are null, only the
                // title and a newline are spoken.
                String body = article.getContent() != null ? article.getContent() : article.getDescription();
                // Html.fromHtml removes the markup, so tags are not read out.
                speak(article.getTitle() + "\n" + (body == null ? "" : Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)));
            }

            @Override
            public void onReqFailed(int code, String message) {
                // Only a still-current article is marked stopped. A late failure for an earlier
                // article leaves the newer one playing.
                if (articleId.equals(NewsMediaState.getInstance().getCurrentArticleId()))
                    NewsMediaState.getInstance().set(articleId, false);
            }
        });
    }

    public void pause() {
        NewsMediaState.getInstance().set(NewsMediaState.getInstance().getCurrentArticleId(), false);
        // Clearing pendingText keeps an engine that is still starting from speaking after the
        // pause.
        pendingText = null;
        if (tts != null) tts.stop();
    }

    private void speak(String text) {
        pendingText = text;
        if (tts == null) {
            // Engine start-up reports back asynchronously. A failed status keeps ttsReady false,
            // so flush never speaks, and the text waits until pause or a new speak replaces it.
            tts = new TextToSpeech(AppContextHolder.getAppContext(), status -> {
                ttsReady = status == TextToSpeech.SUCCESS;
                // the engine may answer before the constructor returns (tts still null): flushed below then
                if (tts != null) flush();
            });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    // Only the current article's utterance ends playback. A finished utterance of
                    // an earlier article does not touch the newer state.
                    if (utteranceId != null && utteranceId.equals(NewsMediaState.getInstance().getCurrentArticleId()))
                        NewsMediaState.getInstance().set(utteranceId, false);
                }

                @Override
                public void onError(String utteranceId) {
                    if (utteranceId != null && utteranceId.equals(NewsMediaState.getInstance().getCurrentArticleId()))
                        NewsMediaState.getInstance().set(utteranceId, false);
                }
            });
        }
        // When the engine already exists and is ready, this speaks at once; otherwise the start-up
        // callback flushes later.
        flush();
    }

    private void flush() {
        if (!ttsReady || pendingText == null) return;
        String text = pendingText;
        pendingText = null;
        // QUEUE_FLUSH drops whatever is still being spoken, so a new article replaces the old one
        // rather than following it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, NewsMediaState.getInstance().getCurrentArticleId());
    }
}
