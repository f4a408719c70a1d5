package com.melritec.libnews.media;

/** What the article reader (text to speech) is doing: the article it reads and whether it plays. */
public final class NewsMediaState {

    private static final NewsMediaState INSTANCE = new NewsMediaState();

    private volatile boolean playing;
    private volatile String currentArticleId;

    public static NewsMediaState getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getCurrentArticleId() {
        return currentArticleId;
    }

    void set(String articleId, boolean playing) {
        this.currentArticleId = articleId;
        this.playing = playing;
    }
}
