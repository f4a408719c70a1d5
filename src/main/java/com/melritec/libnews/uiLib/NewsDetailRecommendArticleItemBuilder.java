/*
 * Declares the chained setters for a recommended-article item in a news detail list: the article's
 * id, the Article itself, its position, the Epoxy id variants, four model listeners typed on
 * RecommendArticleItemModel and NewsDetailRecommendArticleItemView, and a span-size override. Each
 * setter returns the builder so calls chain.
 */
package com.melritec.libnews.uiLib;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface NewsDetailRecommendArticleItemBuilder {
    /**
     * The article id is marked not null, unlike the Article below.
     */
    NewsDetailRecommendArticleItemBuilder setArticleId(@NotNull String articleId);

    /**
     * The Article may be null.
     */
    NewsDetailRecommendArticleItemBuilder setArticle(@Nullable Article article);

    /**
     * Item position passed in by the caller.
     */
    NewsDetailRecommendArticleItemBuilder setPosition(int position);

    /**
     * The id overloads take a long, two longs, strings, a string with a numeric suffix or several
     * numbers, and Epoxy uses the id to match models across builds.
     */
    NewsDetailRecommendArticleItemBuilder setIdLong(long id);

    NewsDetailRecommendArticleItemBuilder setIdLongs(long id1, long id2);

    NewsDetailRecommendArticleItemBuilder setIdString(@androidx.annotation.Nullable CharSequence id);

    NewsDetailRecommendArticleItemBuilder setIdStrings(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    NewsDetailRecommendArticleItemBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence id, long suffix);

    NewsDetailRecommendArticleItemBuilder setIds(@androidx.annotation.Nullable Number... ids);

    /**
     * Takes an OnModelBoundListener, typed on the model and view classes named here.
     */
    NewsDetailRecommendArticleItemBuilder setOnClickListener(OnModelBoundListener<RecommendArticleItemModel, NewsDetailRecommendArticleItemView> listener);

    NewsDetailRecommendArticleItemBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<RecommendArticleItemModel, NewsDetailRecommendArticleItemView> listener);

    NewsDetailRecommendArticleItemBuilder setOnUnbindListener(OnModelUnboundListener<RecommendArticleItemModel, NewsDetailRecommendArticleItemView> listener);

    NewsDetailRecommendArticleItemBuilder setOnBoundListener(OnModelVisibilityStateChangedListener<RecommendArticleItemModel, NewsDetailRecommendArticleItemView> listener);

    /**
     * Lets a caller supply the span size in a grid; null is allowed.
     */
    NewsDetailRecommendArticleItemBuilder setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
