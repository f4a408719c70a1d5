package com.melritec.common.utils.track;

/** The article page being read, for the events sent while it is on screen. */
public final class ArticlePageTracker {

    public static final ArticlePageTracker instance = new ArticlePageTracker();

    private String pageName;
    private String articleId;
    private String sourceName;

    private ArticlePageTracker() {
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getArticleId() {
        return articleId;
    }

    /** The page is left: nothing is tied to it any more. */
    public void clear() {
        pageName = null;
        articleId = null;
        sourceName = null;
    }
}
