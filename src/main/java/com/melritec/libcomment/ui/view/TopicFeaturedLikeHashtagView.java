/*
 * Shows a hashtag as "#name" and opens its hashtag page on tap; setContainer stores the container
 * and afterPropsSet renders it.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.android.mdcomment.export.entity.Container;
import com.melritec.common.router.RouteTable;

/** A hashtag the member may like, "#name"; a tap opens its page. */
public class TopicFeaturedLikeHashtagView extends AppCompatTextView {
    private Container container;

    public TopicFeaturedLikeHashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void afterPropsSet() {
        setText(container == null ? null : "#" + container.getName());
        // The id is captured here, so a later setContainer only changes the target after
        // afterPropsSet runs again; a null container or id removes the tap.
        String hashtagId = container == null ? null : container.getHashtag_id();
        setOnClickListener(hashtagId == null ? null : v -> RouteTable.instance.showCommentContainerByHashtagId(hashtagId).navigate());
    }
}
