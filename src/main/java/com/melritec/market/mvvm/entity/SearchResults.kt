package com.melritec.market.mvvm.entity

// The global search's result kinds (GlobalSearchViewModel, SearchAllFragment), with the fields they read.

/** A research (dolphin) answer card; shown only with a profile. */
data class SearchDolphinResult(val profile: String? = null)

/** A help center page. */
data class SearchHelpResult(val id: String? = null, val title: String? = null, val url: String? = null)

/** A question the PortAI assistant answers. */
data class SearchQuestionResult(val id: String? = null, val question: String? = null)

/** A community post. */
data class SearchTopic(val id: String? = null, val title: String? = null, val description: String? = null)

/** A topic or hashtag; a hashtag carries hashtag_id. */
data class SearchTopicTag(val id: String? = null, val hashtag_id: String? = null, val title: String? = null) {
    fun isHashTag(): Boolean = !hashtag_id.isNullOrEmpty()
}
