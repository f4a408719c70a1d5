package com.melritec.android.mdcomment.export.entity

/** One page of a collection's articles; meta.tail_mark asks for the next page. */
data class CollectionTopicWrapper(
    var articles: List<Article>? = null,
    var meta: Meta? = null,
) {
    data class Meta(var tail_mark: String? = null)
}
