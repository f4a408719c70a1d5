package com.melritec.libcomment.entity

/** A post found by a search (SocialApi.searchTopics): its id, title and text. */
class SearchArticle(var id: String? = null, var title: String? = null, var description: String? = null)
