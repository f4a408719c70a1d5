/*
 * An Epoxy model that binds one recommended article to a NewsDetailRecommendArticleItemView
 * inflated from the recommendation layout. Each setter calls onMutation before it writes its
 * field, and returns the model so that calls can be chained. equals and hashCode compare the
 * article id, the article and the position, so Epoxy rebinds the row when any of them changes.
 */
package com.melritec.libnews.uiLib;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libnews.R;

import java.util.Objects;

/** A recommended article under an article's page, at its position in the recommendations. */
public class RecommendArticleItemModel extends EpoxyModel<NewsDetailRecommendArticleItemView> {
    private String articleId;
    private Article article;
    private int position;

    /** The article whose page shows the recommendation. */
    public RecommendArticleItemModel setArticleId(@NonNull String articleId) {
        // Epoxy's onMutation check must run before the field changes, so that a model already
        // added to a controller is not changed without being noticed.
        onMutation();
        this.articleId = articleId;
        return this;
    }

    public RecommendArticleItemModel setArticle(Article article) {
        onMutation();
        this.article = article;
        return this;
    }

    public RecommendArticleItemModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.news_detail_recommend_item;
    }

    @Override
    public void bind(@NonNull NewsDetailRecommendArticleItemView view) {
        // Only the article reaches the view; articleId and position take part in diffing but do
        // not change what is shown.
        view.setArticle(article);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecommendArticleItemModel && super.equals(o) && position == ((RecommendArticleItemModel) o).position
                && Objects.equals(articleId, ((RecommendArticleItemModel) o).articleId) && Objects.equals(article, ((RecommendArticleItemModel) o).article);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hash(articleId, article, position);
    }
}
