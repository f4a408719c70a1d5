/*
 * Decides when stock-detail guides may appear and records what was shown. It keeps per-day view
 * counters and one JSON record in GuideStorage, and follow-pop counter ids in FeatureConfig.
 * increaseViewCount writes the daily per-counter counts, which canShowDeclareGuide compares with a
 * configured threshold. recordCommentGuideShown and recordCommentSent update the stored record
 * that canShowCommentGuide checks. Guide switches, config and last show times come from
 * GuideTaskManager.
 */
package com.melritec.market.mvp.ui.utils

import com.melritec.android.libui.guideview.GuideStorage
import com.melritec.android.libui.guideview.GuideTaskManager
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.market.config.FeatureConfig
import com.melritec.market.mvp.model.entity.StockCommentGuideRecord
import db.PreferenceKeys
import java.util.Calendar
import java.util.Date

object StockCommentGuide {
    private const val VIEW_TAG_PREFIX = "stock_detail_view_tag"
    private const val RECORD_KEY = "guide_record"

    /**
     * The threshold is the config's reach_count, and a missing config or a count of 0 both mean 2.
     * For example, three views today against reach_count 0 passes, since 3 >= 2.
     */
    private fun canShowByViewCount(counterId: String?): Boolean {
        val key = buildViewTagKey(counterId)
        val count = GuideStorage.holder.getInstance().getInt(key)
        // 从配置中获取触达次数，默认为2次
        val config = GuideTaskManager.holder.getInstance().getConfigData()
        val threshold = config?.reach_count?.takeIf { it != 0 } ?: 2
        return count >= threshold
    }

    /**
     * The key embeds today's formatted date and the counter id, so counts start again each day and
     * are kept per counter; a null id is appended as the text "null".
     */
    private fun buildViewTagKey(counterId: String?): String {
        return VIEW_TAG_PREFIX + DateUtils.formatDate(Date().time) + counterId
    }

    private fun removeViewTag(tag: String) {
        GuideStorage.holder.getInstance().remove(tag)
    }

    /**
     * A missing or empty stored value yields a fresh default record; otherwise the JSON is parsed,
     * and a null parse result is passed on to callers.
     */
    private fun loadRecord(): StockCommentGuideRecord? {
        val json = GuideStorage.holder.getInstance().getString(RECORD_KEY)
        if (json.isNullOrEmpty()) {
            return StockCommentGuideRecord()
        }
        return JsonUtils.fromJson(json, StockCommentGuideRecord::class.java)
    }

    /**
     * Only the week-of-month numbers are compared, so times in the same numbered week of different
     * months also match; a time of 0 means nothing was stored.
     */
    private fun isSameWeekOfMonth(time: Long): Boolean {
        if (time == 0L) {
            return false
        }
        val nowCalendar = Calendar.getInstance()
        val timeCalendar = Calendar.getInstance()
        nowCalendar.time = Date()
        timeCalendar.time = Date(time)
        return nowCalendar.get(Calendar.WEEK_OF_MONTH) ==
                timeCalendar.get(Calendar.WEEK_OF_MONTH)
    }

    /**
     * A stored time of 0 means the event never happened, and it counts as outside the current
     * week.
     */
    private fun isSameWeekOfYear(time: Long): Boolean {
        if (time == 0L) {
            return false
        }
        val nowCalendar = Calendar.getInstance()
        val timeCalendar = Calendar.getInstance()
        nowCalendar.time = Date()
        timeCalendar.time = Date(time)
        // Within 7 days as well, so a week running over New Year (week 1 from late December) is
        // still one week, and a like-numbered week of another year is not.
        return Math.abs(nowCalendar.timeInMillis - timeCalendar.timeInMillis) < 7 * 24 * 60 * 60 * 1000L &&
                nowCalendar.get(Calendar.WEEK_OF_YEAR) ==
                timeCalendar.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * Allowed when the guide switch is on and the share button has not been clicked, and the guide
     * was either never shown (last time 0) or last shown at least 7 days ago. Any exception from
     * these lookups yields false.
     */
    fun canShowLiveTradingShareGuide(): Boolean {
        try {
            if (!GuideTaskManager.holder.getInstance().isGuideEnabled(
                    "stock_detail_live_trading_share_guide") ||
                PreferenceKeys.isClickLiveTradingShareButton()
            ) {
                return false
            }
            val lastTime = GuideTaskManager.holder.getInstance()
                .getLastShowTime("stock_detail_live_trading_share_guide")
            val diffDays = DateUtils.getDaysFromNow(Date(lastTime))
            return lastTime == 0L || diffDays >= 7
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The gates are checked in order: the config switch, then today's view count for this counter,
     * then the total and weekly limits in canShowCommentGuide.
     */
    fun canShowDeclareGuide(counterId: String?): Boolean {
        if (!GuideTaskManager.holder.getInstance().isGuideEnabled(
                "stock_detail_declare_guide_write_comment")
        ) {
            return false
        }
        if (!canShowByViewCount(counterId)) {
            return false
        }
        if (!canShowCommentGuide()) {
            return false
        }
        return true
    }

    /**
     * A record that parses to null allows the guide. Otherwise the guide is blocked after three
     * shows, or when the last show or the last sent comment falls in the current week. For
     * example, times 2 with both timestamps at 0 returns true.
     */
    fun canShowCommentGuide(): Boolean {
        val record = loadRecord() ?: return true
        // 展示达到三次则不再展示
        if (record.times >= 3) {
            return false
        }
        // 判断上次展示引导时间是否在周内
        if (isSameWeekOfYear(record.last_time)) {
            return false
        }
        // 判断上次发送评论时间是否在周内
        if (isSameWeekOfYear(record.sendCommentTime)) {
            return false
        }
        return true
    }

    /**
     * Allowed only for a non-empty counter id that is not yet in the stored follow-pop set;
     * markFollowPopShown adds ids to that set.
     */
    fun shouldShowFollowPop(counterId: String?): Boolean {
        if (StringUtils.isEmpty(counterId)) {
            return false
        }
        val set = FeatureConfig.getStockFollowPopRecord()
        return !set.contains(counterId!!)
    }

    /**
     * 清理视图覆盖计数
     */
    fun clearViewTags() {
        // Any key containing the prefix is removed, so counters for every day and every counter
        // go, not only today's.
        val allEntries = GuideStorage.holder.getInstance().getPreferences().all
        allEntries?.forEach {
            if (it.key != null && it.key.contains(VIEW_TAG_PREFIX)) {
                removeViewTag(it.key)
            }
        }
    }

    fun getTooltipIcon(): String? {
        return GuideTaskManager.holder.getInstance().getConfigData()?.tooltip?.icon
    }

    fun getTooltipDescription(): String? {
        return GuideTaskManager.holder.getInstance().getConfigData()?.tooltip?.description
    }

    /**
     * A missing key reads as 0 and is stored as 1; both branches store count + 1.
     */
    fun increaseViewCount(counterId: String?) {
        val key = buildViewTagKey(counterId)
        val count = GuideStorage.holder.getInstance().getInt(key)
        if (count == 0) {
            GuideStorage.holder.getInstance().putInt(key, 1)
        } else {
            GuideStorage.holder.getInstance().putInt(key, count + 1)
        }
    }

    /**
     * Increments times and stamps last_time, then rewrites the whole record as JSON;
     * canShowCommentGuide reads these fields for its three-show limit and weekly check.
     */
    fun recordCommentGuideShown() {
        val record = loadRecord()
        record?.apply {
            times += 1
            last_time = Date().time
        }
        GuideStorage.holder.getInstance().putString(RECORD_KEY, JsonUtils.toJson(record))
    }

    /**
     * Changes only sendCommentTime, which blocks the comment guide for the rest of that week.
     */
    fun recordCommentSent() {
        val record = loadRecord()
        record?.apply {
            sendCommentTime = Date().time
        }
        GuideStorage.holder.getInstance().putString(RECORD_KEY, JsonUtils.toJson(record))
    }

    fun markFollowPopShown(counterId: String?) {
        if (StringUtils.isEmpty(counterId)) {
            return
        }
        FeatureConfig.addStockFollowPopRecord(counterId)
    }
}
