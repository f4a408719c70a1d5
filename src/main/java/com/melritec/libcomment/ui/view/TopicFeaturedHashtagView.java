/*
 * Shows one featured hashtag tile. The setters only store props, and afterPropsSet, called once
 * they are all set, loads the background, fills the name, label and view count, and installs the
 * tap. The tap picks its target when it runs, from the fields at that moment.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.Router;
import com.melritec.core.image.ImageLoader;
import com.melritec.libcomment.R;

/**
 * A featured hashtag: "#name", its label and how often it was viewed; a tap opens its page, or the
 * container's link when it has one.
 */
public class TopicFeaturedHashtagView extends LinearLayout {
    private String hashtagId;
    private String hashtagName;
    private String labelText;
    private String parentUrl;
    private String containerId;
    private String backgroundImageUrl;
    private boolean subject;
    /**
     * Passed as the format argument of the views string resource.
     */
    private int viewCount;

    public TopicFeaturedHashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHashtagId(String hashtagId) {
        this.hashtagId = hashtagId;
    }

    public void setHashtagName(String hashtagName) {
        this.hashtagName = hashtagName;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setParentUrl(String parentUrl) {
        this.parentUrl = parentUrl;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    /** A subject is shown by its name alone, without the leading "#". */
    public void setSubject(boolean subject) {
        this.subject = subject;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void afterPropsSet() {
        // Loads the background, then fills the text views; name "abc" shows as "#abc", or as "abc"
        // when subject is set, and a null name clears the text.
        ImageLoader.load((ImageView) findViewById(R.id.iv_hashtag_background), backgroundImageUrl);
        ((TextView) findViewById(R.id.tv_hashtag_name)).setText(hashtagName == null ? null : subject ? hashtagName : "#" + hashtagName);
        ((TextView) findViewById(R.id.tv_hashtag_label)).setText(labelText);
        ((TextView) findViewById(R.id.tv_hashtag_views)).setText(getResources().getString(R.string.community_hashtag_views, viewCount));
        // The lambda reads parentUrl and hashtagId at tap time, so setters called later change the
        // target without another afterPropsSet; a non-empty parentUrl wins, an empty one falls
        // through to the hashtag page, and with neither value the tap does nothing.
        setOnClickListener(v -> {
            if (parentUrl != null && !parentUrl.isEmpty()) {
                Router.open(parentUrl);
            } else if (hashtagId != null) {
                RouteTable.instance.showCommentContainerByHashtagId(hashtagId).navigate();
            }
        });
    }
}
