package com.melritec.android.mdcomment.export.uilib.widget

import com.melritec.common.global.entity.ChatGptTemplate
import db.PreferenceKeys

/**
 * What the stock page's AI guide did per security, scene and template: how often it was shown and
 * when it was last shown and tapped, kept in the preferences so its 24-hour rules hold across launches.
 */
class StockDetailGuideActionRecord {
    class Record(val showCount: Int, private val lastShow: Long, private val lastClick: Long) {
        val isClickIn24Hour: Boolean get() = lastClick > 0 && System.currentTimeMillis() - lastClick < DAY
        val isShowIn24Hour: Boolean get() = lastShow > 0 && System.currentTimeMillis() - lastShow < DAY
    }

    /** The guide was shown: counted within the 24 hours from its first show. */
    fun markScene(targetId: String, scene: String, template: ChatGptTemplate?) {
        val old = read(targetId, scene, template)
        val now = System.currentTimeMillis()
        val within = old != null && now - old[1] < DAY
        write(targetId, scene, template, if (within) old!![0] + 1 else 1, if (within) old!![1] else now, old?.get(2) ?: 0)
    }

    /** The guide was tapped. */
    fun record(targetId: String, scene: String, template: ChatGptTemplate?) {
        val old = read(targetId, scene, template)
        write(targetId, scene, template, old?.get(0) ?: 0, old?.get(1) ?: 0, System.currentTimeMillis())
    }

    fun queryAction(targetId: String, scene: String, template: ChatGptTemplate?): Record? =
        read(targetId, scene, template)?.let { Record(it[0].toInt(), it[1], it[2]) }

    private fun key(targetId: String, scene: String, template: ChatGptTemplate?) =
        "chatgpt_stock_guide_${targetId}_${scene}_${template?.id}"

    private fun read(targetId: String, scene: String, template: ChatGptTemplate?): List<Long>? =
        PreferenceKeys.prefs.preferences.getString(key(targetId, scene, template), null)
            ?.split(',')?.mapNotNull { it.toLongOrNull() }?.takeIf { it.size == 3 }

    private fun write(targetId: String, scene: String, template: ChatGptTemplate?, count: Long, show: Long, click: Long) {
        PreferenceKeys.prefs.put(key(targetId, scene, template), "$count,$show,$click")
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
