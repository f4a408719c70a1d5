package com.melritec.android.mdnews.export.entity

/** A news notice of a list (the market's copy of ArticleVisibilityListener reports one); no file of the build reads its fields yet. */
class NewsNotice
