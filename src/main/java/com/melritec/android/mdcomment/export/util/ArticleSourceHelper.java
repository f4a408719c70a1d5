package com.melritec.android.mdcomment.export.util;

import com.melritec.android.mdcomment.export.entity.Article;

/** The source an article is credited to: its source name, else its author's name. */
public final class ArticleSourceHelper {

    public static final ArticleSourceHelper instance = new ArticleSourceHelper();

    private ArticleSourceHelper() {
    }

    public String getSource(Article article) {
        if (article == null) return "";
        if (article.getSourceName() != null && !article.getSourceName().isEmpty()) return article.getSourceName();
        return article.getAuthor() != null && article.getAuthor().getName() != null ? article.getAuthor().getName() : "";
    }
}
