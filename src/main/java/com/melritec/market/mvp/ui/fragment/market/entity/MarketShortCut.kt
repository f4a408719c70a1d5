package com.melritec.market.mvp.ui.fragment.market.entity

import com.alibaba.fastjson.annotation.JSONField

/** A group of the member's market tools (group 1 comes first) and its entries. */
class MarketShortCut {
    var group: Int = 0

    @field:JSONField(name = "items")
    var marketShortCutItems: List<MarketShortCutItem>? = null
}

/**
 * A market tool: its id, its title (simplified Chinese, traditional Chinese, English), the link it
 * opens, its icons (light and dark, each language's), whether it needs a signed-in member and its badge.
 */
data class MarketShortCutItem(
    var id: String? = null,
    var title: String? = null,
    var title_hk: String? = null,
    var title_en: String? = null,
    @field:JSONField(name = "link_url")
    var linkUrl: String? = null,
    var icon: String? = null,
    var dark_icon: String? = null,
    var icon_hk: String? = null,
    var dark_icon_hk: String? = null,
    var icon_en: String? = null,
    var dark_icon_en: String? = null,
    var badge: String? = null,
    var dark_badge: String? = null,
    var need_login: Boolean = false,
    var option: Option = Option.NONE,
) {
    /** The title in the app's language (zh-HK, en, else simplified Chinese). */
    fun titleOf(language: String?): String? = when (language) {
        "zh-HK" -> title_hk ?: title
        "en" -> title_en ?: title
        else -> title
    }

    companion object {
        enum class Option { NONE }
    }
}
