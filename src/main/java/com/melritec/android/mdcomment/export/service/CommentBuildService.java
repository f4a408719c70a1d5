package com.melritec.android.mdcomment.export.service;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import androidx.fragment.app.DialogFragment;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.global.entity.StockDetail;

/** Builds the community's panels for other pages: the share panel of an article, the recommended members of a stock. */
public interface CommentBuildService extends IProvider {

    void openShareDialog(Activity activity, Article article, String imagePath, boolean scrollToBottom, boolean shareTransmit,
                         boolean shareBlog, boolean translated, int praise, String lang, String pageId, int controlId,
                         View.OnClickListener onSettingClick);

    /** The banner recommending members who discuss the stock, shown after it was followed. */
    DialogFragment createRecommendDialog(String counterId, StockDetail stockDetail);

    /** A feed list of another page scrolled by dy (reset: the page came back into view at that scroll). */
    void onScrollChanged(View list, int dy, boolean reset);
}
