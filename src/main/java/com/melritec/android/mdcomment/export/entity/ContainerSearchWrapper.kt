package com.melritec.android.mdcomment.export.entity

/** The hashtags (community containers) a search found (SocialApi.searchHashtags). */
class ContainerSearchWrapper {
    var list: List<Container>? = null
}
