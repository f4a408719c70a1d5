/*
 * Keeps live transcript entries on screen, marks the entry at the current play position and grows
 * the list as live subtitles arrive. upsertFromSubtitle either merges a subtitle into the last
 * entry or appends a new one, and lastSubtitleStartTime tells the two cases apart. setPlayTime
 * stores the position and rebinds only the rows whose indicator moves, with findPlayIndex locating
 * the entry by binary search. Tapping a row reports its start time through SubtitleListener.
 */
package com.melritec.libnews.feature.live.view.component

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.apm.insight.log.VLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.LiveSocketEntity
import com.melritec.common.router.RouteTable
import com.melritec.common.webview.LBJsApi
import com.melritec.core.image.ImageLoader
import com.melritec.core.uitls.LogUtils
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveSubtitleItemBinding
import com.melritec.libnews.feature.live.model.LiveTranscriptsEntity
import transcript.SubtitleMerger

class NewsLiveTranscriptAdapter(data: List<LiveTranscriptsEntity>?, private val avatarColorMap: HashMap<String, Int>) : BaseQuickAdapter<LiveTranscriptsEntity, BaseDataBindingHolder<NewsLiveSubtitleItemBinding>>(R.layout.news_live_subtitle_item, data) {

    /**
     * Start time of the subtitle that the last entry is still collecting; null, or any other
     * value, makes the next subtitle a new entry.
     */
    private var lastSubtitleStartTime: String? = null

    /**
     * Play position in seconds, starting at 0.0, so before any setPlayTime the indicator sits on
     * the first entry of a non-empty list.
     */
    private var playTime: Double = 0.0

    private var listener: SubtitleListener? = null

    private fun playIndex(playTime: Double): Int {
        return findPlayIndex(playTime)
    }

    companion object{
        private val logTag = "NewsLiveTranscriptAdapter"
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        try {
            super.unregisterAdapterDataObserver(observer)
        } catch (e: Throwable) {
        }
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        try {
            super.registerAdapterDataObserver(observer)
        } catch (_: Throwable) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<NewsLiveSubtitleItemBinding> {
        val base = super.onCreateViewHolder(parent, viewType) as BaseDataBindingHolder<NewsLiveSubtitleItemBinding>
        base.binding = NewsLiveSubtitleItemBinding.bind(base.itemView)
        return base
    }

    override fun convert(holder: BaseDataBindingHolder<NewsLiveSubtitleItemBinding>, script: LiveTranscriptsEntity) {
        holder.binding.time.text = script.startTimeStr
        holder.binding.content.text = script.content

        // indexOf finds the row by equality and scans the list on each bind; the indicator shows
        // only on the row that equals the play index.
        val index = data.indexOf(script)
        val playIndex = this.playIndex(this.playTime)

        holder.binding.playIndicator.visibility = if (index == playIndex) VISIBLE else GONE
        holder.itemView.setOnClickListener {
            listener?.onSeek(script.safeStartTime)
        }

        val speakers = script.speakers.orEmpty()
        // Only the first speaker is shown, and only when its name is non-empty; otherwise the
        // whole speaker group is hidden.
        if (speakers.isNotEmpty() && speakers.first().name?.isNotEmpty() == true) {
            holder.binding.speakerGroup.visibility = VISIBLE
            val speaker = speakers.first()
            val name = speaker.name.orEmpty()
            val title = speaker.title.orEmpty()
            val photo = speaker.avatar.orEmpty()

            holder.binding.speakerName.text = name
            holder.binding.speakerDesc.text = title
            //主持人
            if (speaker.kind == 1) {
                holder.binding.avatarText.visibility = GONE
                holder.binding.speakerIcon.setImageResource(R.mipmap.news_host_speaker_avatar)
            } else {
                ImageLoader.load(holder.binding.speakerIcon, photo)
                // The initial letter appears only when there is no photo URL; its background is
                // tinted with the speaker's color from the map, or with 0 when the name has no
                // entry.
                holder.binding.avatarText.visibility = if (photo.isEmpty()) VISIBLE else GONE
                holder.binding.avatarText.text = (speaker.name ?: "").firstOrNull().toString()
                val color = avatarColorMap.getOrDefault(name, 0)
                holder.binding.avatarText.background?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            if (speaker.kind == 2) {
                holder.binding.speakerAvatar.setOnClickListener {
                    speaker.internalId?.takeIf { it > 0 }?.let { id ->
                        RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.PROFILE_PAGE +"/"+ id, LBJsApi::class.java).navigate()
                    }
                }
            }else{
                // An empty listener replaces a profile click left over from a kind 2 speaker bound
                // earlier to this recycled holder.
                holder.binding.speakerAvatar.setOnClickListener { }
            }
        } else {
            holder.binding.speakerGroup.visibility = GONE
        }
        holder.binding.content.text = script.content
    }
    interface SubtitleListener {
        fun onSeek(startTime: Double)
    }

    fun setListener(listener: SubtitleListener?) {
        this.listener = listener
    }

    fun setPlayTime(playTimeSeconds: Double) {
        if (this.playTime == playTimeSeconds) return

        val oldPlayTime = this.playTime
        this.playTime = playTimeSeconds

        val oldIndex = playIndex(oldPlayTime)
        val newIndex = playIndex(playTimeSeconds)

        // Only the rows whose indicator changes are rebound: moving from 7 s to 11 s over starts
        // [0, 5, 10] refreshes rows 1 and 2.
        if (oldIndex != newIndex) {
            if (oldIndex != -1) notifyItemChanged(oldIndex)
            if (newIndex != -1) notifyItemChanged(newIndex)
        }
    }
    fun syncToLastEntry() {
        data.lastOrNull()?.let { lastEntry ->
            setPlayTime(lastEntry.safeStartTime)
        }
    }

    // Index of the last entry starting at or before the play time, clamped to the list.
    fun findPlayIndex(playTimeSeconds: Double): Int {
        if (data.isEmpty()) return -1
        // Expects entries in ascending safeStartTime. With starts [0, 5, 10] and time 7, the
        // search returns -3 (insertion point 2), giving 3 - 2 = 1; time 10 hits index 2 exactly;
        // time -1 gives -1, which is clamped to 0.
        val index = data.binarySearch { it.safeStartTime.compareTo(playTimeSeconds) }
        return (if (index < 0) -index - 2 else index).coerceIn(0, data.size - 1)
    }

    fun upsertFromSubtitle(subtitle: LiveSocketEntity.LiveSubtitle, language: String) {

        LogUtils.log(logTag, "insertOrUpdateByLiveSubtitle subtitle: ${subtitle.getLanguageText(language)}")
        val subtitleStartTime = subtitle.start_time.orEmpty()
        if (subtitleStartTime.isEmpty()) {
            VLog.w(logTag, "subtitleStartTime isEmpty")
            return
        }

        // With no entries the comparison value is the empty string, so any non-empty start time
        // passes.
        val lastEntry = data.lastOrNull()
        val entityStartTime = lastEntry?.startTime.orEmpty()

        // Start times are compared as strings, and a subtitle that sorts before the last entry's
        // start is dropped.
        if (subtitleStartTime < entityStartTime) {
            VLog.w(logTag, "insertOrUpdateByLiveSubtitle subtitleStartTime < entityStartTime")
            return
        }

        // A repeat of the tracked start time updates the entry being built: SubtitleMerger changes
        // the last entity and its row is rebound instead of a duplicate being appended.
        if (!lastSubtitleStartTime.isNullOrEmpty() && lastSubtitleStartTime == subtitleStartTime && lastEntry != null) {
            SubtitleMerger.merge(
                lastEntry,
                subtitle,
                language
            )
            notifyItemChanged(itemCount - 1)
        } else {
            lastSubtitleStartTime = subtitleStartTime
            val addEntity = LiveTranscriptsEntity.fromSubtitle(subtitle, language)
            addData(addEntity)
        }

        // A paragraph end clears the tracking, so the next subtitle is appended even if it repeats
        // this start time.
        if (subtitle.isIsNewParagraph) {
            lastSubtitleStartTime = null
        }
    }
}
