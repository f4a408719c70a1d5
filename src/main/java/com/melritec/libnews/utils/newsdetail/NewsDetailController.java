/*
 * An Epoxy controller that turns the current values of a NewsDetailViewModel into the rows below
 * the article. These are prefixed text rows for securities, tags and topics, one row for each
 * comment, and then a header and the recommended articles. setData stores the view model and asks
 * for a rebuild, and buildModels reads the LiveData values at that moment. Later changes therefore
 * appear only after another setData or requestModelBuild. Nothing is built until the article has
 * loaded.
 */
package com.melritec.libnews.utils.newsdetail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libnews.R;
import com.melritec.libnews.uiLib.NewsDetailHeaderModel;
import com.melritec.libnews.uiLib.RecommendArticleItemModel;

import java.util.List;

/**
 * The list under an article's page: the securities, tags and topics it is about, its comments and
 * the recommended articles under their header (a tap opens one).
 */
public class NewsDetailController extends EpoxyController {

    private final String articleId;
    private NewsDetailViewModel viewModel;

    public NewsDetailController(String articleId) {
        this.articleId = articleId;
    }

    public void setData(NewsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        if (viewModel == null || viewModel.article().getValue() == null) return;
        // Securities get "$" and tags get "#", so a tag "ai" shows as "#ai"; topics keep their
        // text as it is.
        rows("entity", viewModel.entities().getValue(), "$");
        rows("tag", viewModel.tags().getValue(), "#");
        rows("topic", viewModel.topics().getValue(), "");
        List<JSONObject> comments = viewModel.comments().getValue();
        for (int i = 0; comments != null && i < comments.size(); i++) {
            JSONObject comment = comments.get(i);
            // Each comment row shows "name: content", uses the comment id as its Epoxy id, and has
            // no click action.
            new RowModel(comment.getString("name") + ": " + comment.getString("content"), null).id("comment", comment.getString("id")).addTo(this);
        }
        if (Boolean.TRUE.equals(viewModel.recommend().getValue())) {
            // The header is added only when at least one recommended article will follow it.
            if (!viewModel.getRecommendArticles().isEmpty()) {
                new NewsDetailHeaderModel().setTitleRes(R.string.news_detail_related).id("recommend_header").addTo(this);
            }
            List<Article> recommended = viewModel.getRecommendArticles();
            for (int i = 0; i < recommended.size(); i++) {
                // The position is the article's index in the recommendation list, counted from 0.
                new RecommendArticleItemModel().setArticleId(articleId).setArticle(recommended.get(i)).setPosition(i)
                        .id("recommend", recommended.get(i).getId()).addTo(this);
            }
        }
    }

    private void rows(String kind, List<String> values, String prefix) {
        for (int i = 0; values != null && i < values.size(); i++) {
            // The id pairs kind plus article id with the value, so the same string, such as "AAPL"
            // as both a security and a tag, still gets distinct ids in the two lists.
            new RowModel(prefix + values.get(i), null).id(kind + articleId, values.get(i)).addTo(this);
        }
    }

    /** One line of text; tappable when it has an action. */
    static final class RowModel extends EpoxyModel<TextView> {
        private final String text;
        private final Runnable onClick;

        RowModel(String text, Runnable onClick) {
            this.text = text;
            this.onClick = onClick;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.news_detail_row;
        }

        @Override
        public void bind(@NonNull TextView view) {
            view.setText(text);
            view.setOnClickListener(onClick == null ? null : v -> onClick.run());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RowModel && super.equals(o) && text.equals(((RowModel) o).text);
        }

        @Override
        public int hashCode() {
            return 31 * super.hashCode() + text.hashCode();
        }
    }
}
