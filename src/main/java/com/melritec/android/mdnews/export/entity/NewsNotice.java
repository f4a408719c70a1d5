package com.melritec.android.mdnews.export.entity;

/**
 * A notice of the news lists (an article shown in a counter's list); its one caller,
 * ArticleVisibilityListener, only hands it on.
 */
public class NewsNotice {
}
