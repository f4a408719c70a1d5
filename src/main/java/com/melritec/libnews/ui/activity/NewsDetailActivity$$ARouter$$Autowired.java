/*
 * Reads the article screen's launch values from its intent. The id, refer, cold start value and
 * source url are read as strings. The via code and the three counts are read as numbers, and the
 * scroll to comment flag as a boolean.
 */
package com.melritec.libnews.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills NewsDetailActivity's @Autowired fields from its intent extras, as ARouter's processor makes it. */
public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    NewsDetailActivity substitute = (NewsDetailActivity) target;
    substitute.articleId = substitute.getIntent().getStringExtra("id");
    substitute.refer = substitute.getIntent().getStringExtra("refer");
    // Int and boolean reads pass the field's current value as default, so a missing extra keeps
    // what the field held before inject; string reads give null instead.
    substitute.likeCount = substitute.getIntent().getIntExtra("like_count", substitute.likeCount);
    substitute.isColdStart = substitute.getIntent().getStringExtra("is_cold_start");
    substitute.sourceUrl = substitute.getIntent().getStringExtra("source_url");
    substitute.contentVia = substitute.getIntent().getIntExtra("content_via", substitute.contentVia);
    substitute.bookmarkCount = substitute.getIntent().getIntExtra("bookmarkes_count", substitute.bookmarkCount);
    substitute.commentCount = substitute.getIntent().getIntExtra("comment_count", substitute.commentCount);
    substitute.scrollToComment = substitute.getIntent().getBooleanExtra("scrollToComment", substitute.scrollToComment);
  }
}
