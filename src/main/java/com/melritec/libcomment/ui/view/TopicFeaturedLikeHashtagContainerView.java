package com.melritec.libcomment.ui.view;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

/** The row of hashtags the member may like, scrolled sideways. */
public class TopicFeaturedLikeHashtagContainerView extends Carousel {
    public TopicFeaturedLikeHashtagContainerView(Context context) {
        super(context);
    }
}
