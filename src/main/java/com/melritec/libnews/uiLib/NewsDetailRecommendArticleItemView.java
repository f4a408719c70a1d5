/*
 * Shows one recommended article's title as a text row; tapping it opens that article's detail
 * screen through the route table.
 */
package com.melritec.libnews.uiLib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.router.RouteTable;

/** A recommended article under an article's page: its title; a tap opens its page. */
public class NewsDetailRecommendArticleItemView extends AppCompatTextView {
    public NewsDetailRecommendArticleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArticle(Article article) {
        setText(article == null ? null : article.getTitle());
        // A null article clears both the text and the click listener, so a reused row keeps no tap
        // action from an earlier article.
        setOnClickListener(article == null ? null : v -> RouteTable.instance.showNewsDetail(article.getId(), 0, null).navigate());
    }
}
