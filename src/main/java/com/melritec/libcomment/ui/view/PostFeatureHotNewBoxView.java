package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melritec.android.mdcomment.export.entity.Article;

import java.util.List;

/** The featured box of hot new posts: shown as the 7x24 box shows its posts. */
public class PostFeatureHotNewBoxView extends PostFeature7x24BoxView {
    public PostFeatureHotNewBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHotData(List<Article> articles) {
        set7x24Data(articles);
    }
}
