/*
 * Builds the ordered list of feed tabs from tenant configuration and looks tabs up by slug or by
 * position. buildTabs adds at most one tab per slug, in a fixed order: follow, recommend, news,
 * financial, dolphin, live, college. Each tab is kept only when its feature flag is enabled, or,
 * for the financial tab, when its region and name checks pass. The lookup helpers return -1 or an
 * empty string instead of failing when a slug or position has no tab. getDolphinTabName picks a
 * language-specific name from a JSON config and falls back to a string resource.
 */
package com.melritec.libnews.ui.fragment

import android.text.TextUtils
import appcontext.AppContextHolder
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.manager.TenantConfigManager
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.libnews.R

/**
 * 动态Tab数据类
 * @param tabSlug Tab的唯一标识，如 "slug_live", "slug_news"
 * @param tabName Tab的显示名称
 */
data class DynamicTab(
    val tabSlug: String,
    val tabName: String
) {
    companion object {
        /**
         * The list's order is the order of these checks, not anything in the config. With every
         * flag off and the financial check failing, the result is an empty list.
         */
        fun buildTabs(ipRegion: String?): List<DynamicTab> {
            val tabs = mutableListOf<DynamicTab>()

            if (TenantConfigManager.getInstance().isFeatureEnabled("feed_following")) {
                tabs.add(DynamicTab("slug_follow", AppContextHolder.getContext().getString(R.string.news_tab_follow)))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("feed_for_you")) {
                tabs.add(DynamicTab("slug_recommend", AppContextHolder.getContext().getString(R.string.news_tab_recommend)))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("feed_news")) {
                tabs.add(DynamicTab("slug_news", AppContextHolder.getContext().getString(R.string.news_tab_news)))
            }
            val financial = TenantConfigManager.getInstance().getRawString("feed_customizable_tab_contorl")
            val financialName = TenantConfigManager.getInstance().getLocalizedString("feed_customizable_tab_name")!!
            // The region test is a substring match on the raw config string. For example, a raw
            // value of "HK,SG" with ipRegion "SG" adds the tab. A null ipRegion or a null raw
            // value never adds it, and neither does an empty localized name.
            if (financialName.isNotEmpty() && ipRegion != null && financial?.contains(ipRegion) == true) {
                tabs.add(DynamicTab("slug_financial", financialName))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("feed_research")) {
                tabs.add(DynamicTab("slug_dolphin", getDolphinTabName()))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("feed_live")) {
                tabs.add(DynamicTab("slug_live", AppContextHolder.getContext().getString(R.string.news_tab_live)))
            }
            if (TenantConfigManager.getInstance().isFeatureEnabled("feed_course")) {
                tabs.add(DynamicTab("slug_college", AppContextHolder.getContext().getString(R.string.news_tab_college)))
            }

            return tabs
        }

        /**
         * Scans linearly and returns the first index whose slug matches exactly, or -1 if none
         * does.
         */
        fun indexOfSlug(tabs: List<DynamicTab>, slug: String): Int {
            for (i in tabs.indices) {
                if (TextUtils.equals(tabs[i].tabSlug, slug)) {
                    return i
                }
            }
            return -1
        }

        /**
         * Yields an empty string when safeGet finds no tab at the position.
         */
        fun getSlugAt(tabs: List<DynamicTab>, position: Int): String {
            return tabs.safeGet(position)?.tabSlug.orEmpty()
        }

        /**
         * Returns fixed Chinese labels that depend only on the slug, not on tabName or the current
         * language. slug_financial and any unknown slug map to an empty string, as does a position
         * with no tab.
         */
        fun getSlugLabel(tabs: List<DynamicTab>, position: Int): String {
            val tab = tabs.safeGet(position) ?: return ""
            return when (tab.tabSlug) {
                "slug_live" -> "直播"
                "slug_news" -> "资讯"
                "slug_dolphin" -> "投研"
                "slug_college" -> "学堂"
                "slug_follow" -> "关注"
                "slug_recommend" -> "推荐"
                else -> ""
            }
        }

        fun getNameAt(tabs: List<DynamicTab>, position: Int): String {
            return tabs.safeGet(position)?.tabName.orEmpty()
        }

        /**
         * 按当前语言从配置获取投资研究 tab 名称，为空时使用默认文案
         */
        fun getDolphinTabName(): String {
            val configStr = com.melritec.common.manager.TenantConfigManager.getInstance().getRawString("research_tab_name")
            val json = JsonUtils.parseJsonObject(configStr)
            // English is checked first, then Traditional Chinese; every other language reads the
            // "zh-CN" key. If the config does not parse, json is null and the value becomes an
            // empty string.
            val fallback = if (LanguageUtils.isEnglish()) {
                json?.optString("en")
            } else if (LanguageUtils.isTraditionalChinese()) {
                json?.optString("zh-HK")
            } else {
                json?.optString("zh-CN")
            } ?: ""

            // An empty value, from a missing key or no config, falls back to the news_tab_dolphin
            // resource.
            return fallback.orEmpty().ifEmpty {
                AppContextHolder.getContext().getString(R.string.news_tab_dolphin)
            }
        }
    }
}
