/*
 * Vertical list of posts with one text line per post, showing its title, or its description when
 * the title is null or empty. Tapping a line opens that post's topic detail by its id through the
 * route table.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.router.RouteTable;

import java.util.List;

/** A featured box of posts (the 7x24 flash posts): one line per post; a tap opens the post. */
public class PostFeature7x24BoxView extends LinearLayout {
    public PostFeature7x24BoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void set7x24Data(List<Article> articles) {
        // Every call replaces the lines instead of appending, and a null list leaves the box
        // empty.
        removeAllViews();
        if (articles == null) {
            return;
        }
        for (Article article : articles) {
            TextView line = new TextView(getContext());
            String title = article.getTitle();
            line.setText(title == null || title.isEmpty() ? article.getDescription() : title);
            line.setOnClickListener(v -> RouteTable.instance.showTopicDetail(article.getId(), null).navigate());
            addView(line);
        }
    }
}
