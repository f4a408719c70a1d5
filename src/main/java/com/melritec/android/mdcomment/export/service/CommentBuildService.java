package com.melritec.android.mdcomment.export.service;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.android.mdcomment.export.entity.Article;

/** Builds the community's panels for other pages: the share panel of an article. */
public interface CommentBuildService extends IProvider {

    void openShareDialog(Activity activity, Article article, String imagePath, boolean scrollToBottom, boolean shareTransmit,
                         boolean shareBlog, boolean translated, int praise, String lang, String pageId, int controlId,
                         View.OnClickListener onSettingClick);
}
