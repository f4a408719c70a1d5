/*
 * Fills a post row from an Article: setData writes the author's name and the title into two child
 * TextViews and sets a tap that opens the post by its id.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.global.entity.User;
import com.melritec.common.router.RouteTable;
import com.melritec.libcomment.R;

/** A post in a list: its author and its title (or its text); a tap opens the post. */
public class TopicDetailItemView extends LinearLayout {
    public TopicDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Article article) {
        // Prefers getAuthor and falls back to getUser; a null article, or neither user, leaves the
        // name empty.
        User author = article == null ? null : article.getAuthor() != null ? article.getAuthor() : article.getUser();
        ((TextView) findViewById(R.id.tv_topic_author)).setText(author == null ? null : author.getName());
        // A null or empty title falls back to the description, so a post titled "" shows its text
        // instead.
        String title = article == null ? null : article.getTitle();
        ((TextView) findViewById(R.id.tv_topic_text)).setText(title == null || title.isEmpty() ? (article == null ? null : article.getDescription()) : title);
        // A null article also removes the tap listener, so a reused row does not open the post it
        // showed before.
        setOnClickListener(article == null ? null : v -> RouteTable.instance.showTopicDetail(article.getId(), null).navigate());
    }
}
