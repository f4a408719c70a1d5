/*
 * Shows a live event's transcript in a list, keeps the row matching playback in view, and merges
 * pushed subtitles into it while the live entity's status is 2. View models shared with the host
 * activity drive the flow. Live-entity changes and language changes reload transcripts, and each
 * new transcript list replaces the adapter data. Each playback-time tick runs a throttled sync
 * that moves the adapter's play position, updates the arrow and auto-scrolls unless the user is
 * scrolling by hand. onAttach must run before initViews, because the lateinit view models are read
 * there and by the lazy adapter.
 */
package com.melritec.libnews.feature.live.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.android.libui.guideview.GuideUtils
import com.melritec.common.base.LazyBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.entity.LiveSocketEntity
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveTranscriptListFragmentBinding
import com.melritec.libnews.feature.live.view.component.NewsLiveTranscriptAdapter
import com.melritec.libnews.feature.live.viewmodel.LiveTranscriptViewModel
import com.melritec.libnews.mvp.presenter.NewsLivePresenter
import com.melritec.libnews.ui.newslive.NewsLiveLanguageListener
import com.melritec.libnews.uiLib.LiveRefreshHeader
import com.melritec.libnews.viewmodel.LiveEntityModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NewsLiveTranscriptListFragment : LazyBaseFragment<NewsLivePresenter>() {
    private lateinit var transcriptViewModel: LiveTranscriptViewModel
    private lateinit var liveEntityModel: LiveEntityModel
    private lateinit var binding: NewsLiveTranscriptListFragmentBinding

    /**
     * True after a drag or a row tap; it blocks auto-scroll in syncPlaybackTime until
     * scrollToCurrent runs or the list settles with the current row visible.
     */
    private var manualScrolling = false
    /**
     * Time of the last accepted sync: with ticks at 1000 ms and 1050 ms, the second is dropped
     * because 50 < throttleMillis.
     */
    private var lastUpdateMillis = 0L
    /**
     * Last position scrolled to, -1 before any scroll; it lets non-highlight scrolls skip
     * repeating the same row.
     */
    private var currentIndex = -1

    // 高频回调节流。
    private val throttleMillis = 100L

    /**
     * Lazy because it reads transcriptViewModel.speakerIndexes, which exists only after onAttach;
     * row taps become seek requests.
     */
    private val adapter: NewsLiveTranscriptAdapter by lazy {
        NewsLiveTranscriptAdapter(emptyList(), transcriptViewModel.speakerIndexes).also {
            it.setListener(object : NewsLiveTranscriptAdapter.SubtitleListener {
                override fun onSeek(startTime: Double) {
                    seekTo(startTime)
                }
            })
        }
    }

    /**
     * Reloads transcripts for the current live id whenever a language change is reported.
     */
    private val languageListener: NewsLiveLanguageListener by lazy {
        object : NewsLiveLanguageListener {
            override fun onLanguageChanged(language: String) {
                loadTranscripts()
            }
        }
    }

    /**
     * Only the whole-data onChanged callback is handled, so range-specific adapter notifications
     * leave the notice and empty view as they were.
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateNoticeVisibility()
                binding.emptyView.root.isVisible = adapter.itemCount == 0
            }
        }
    }

    /**
     * An empty live id skips the request but still re-evaluates the notice.
     */
    private fun loadTranscripts() {
        val liveId = liveEntityModel.getLiveId()
        if (liveId.isNotEmpty()) {
            transcriptViewModel.loadTranscripts(liveId, liveEntityModel.channelId)
        }
        updateNoticeVisibility()
    }

    private val subtitleObserver = Observer<LiveSocketEntity.LiveSubtitle?> { subtitle ->
        onSubtitleChanged(subtitle)
    }

    /**
     * Converts the millisecond playback time to seconds, treating null as 0; 12500 becomes 12.5.
     */
    private fun getPlaybackSeconds(): Double {
        return (transcriptViewModel.rptTimeLiveData.value ?: 0L) / 1000.0
    }

    /**
     * In status 2 the last row is current, which is -1 for an empty list; otherwise the adapter
     * maps playback seconds to a row.
     */
    private fun getCurrentItemIndex(): Int {
        return if (liveEntityModel.status == 2) {
            adapter.itemCount - 1
        } else {
            adapter.findPlayIndex(getPlaybackSeconds())
        }
    }

    private fun syncPlaybackTime() {
        val now = System.currentTimeMillis()
        if (now - lastUpdateMillis < throttleMillis) return
        lastUpdateMillis = now

        // Status 2 follows the newest entry instead of the playback clock.
        if (liveEntityModel.status == 2) {
            adapter.syncToLastEntry()
        } else {
            adapter.setPlayTime(getPlaybackSeconds())
        }
        updateArrow()
        if (!manualScrolling) scrollToCurrent(false)
    }

    /**
     * Marks scrolling as manual so syncs that follow do not snap the list away, then posts the
     * start time in milliseconds: 3.25 s becomes 3250.
     */
    private fun seekTo(startTime: Double) {
        manualScrolling = true
        transcriptViewModel.counterLiveData.value = (startTime * 1000).toInt()
    }

    /**
     * Storing false under noticeKey keeps the tip hidden on later initViews and
     * updateNoticeVisibility calls, except for statuses 3 and 5.
     */
    private fun onCloseClick(view: View) {
        binding.tips.isVisible = false
        GuideUtils.Manager.instance().setValue(noticeKey, false)
    }

    /**
     * The delayed call ends the refresh indicator after 10 s; finishRefreshing checks isRefreshing
     * so an already finished header is left alone.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadTranscripts()
        ThreadUtils.postDelayed({ finishRefreshing(refreshLayout) }, 10 * 1000L)
    }

    private fun finishRefreshing(refreshLayout: RefreshLayout) {
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
    }
    private fun onBackToLiveClick(view: View) {
        scrollToCurrent(true)
    }
    /**
     * Reads status from liveEntityData's current value, so pushes that arrive before that value
     * exists are dropped.
     */
    private fun onSubtitleChanged(subtitle: LiveSocketEntity.LiveSubtitle?) {
        subtitle ?: return
        if (liveEntityModel.liveEntityData.value?.status != 2) {
            return
        }
        LogUtils.debug("liveDataObserver= data: ${JsonUtils.toJson(subtitle)}")
        adapter.upsertFromSubtitle(subtitle, liveEntityModel.channelId)
    }

    /**
     * The flag is cleared even when no scroll follows. A highlight request always scrolls to a
     * valid row. A plain sync is skipped when the index is unchanged and the row is fully shown;
     * for example, index 7 with rows 5 to 9 fully visible does nothing.
     */
    private fun scrollToCurrent(highlight: Boolean) {
        manualScrolling = false
        val index = getCurrentItemIndex()
        if (index < 0 || index >= adapter.itemCount ||
            (!highlight && index == currentIndex && isPositionCompletelyVisible(index))
        ) {
            return
        }
        currentIndex = index
        binding.list.scrollToPosition(index)
    }

    /**
     * The arrow hides for no current row or a row that is even partly visible; otherwise it points
     * up if the row is above the first visible one, down if not.
     */
    private fun updateArrow() {
        val manager = binding.list.layoutManager as? LinearLayoutManager ?: return
        val index = getCurrentItemIndex()
        if (index == -1) {
            binding.scrollIndicator.isVisible = false
            return
        }
        if (isPositionVisible(index)) {
            binding.scrollIndicator.isGone = true
            return
        }

        binding.scrollIndicator.isVisible = true
        if (index < manager.findFirstVisibleItemPosition()) {
            binding.scrollIndicator.setImageResource(R.mipmap.common_arrow_up)
        } else {
            binding.scrollIndicator.setImageResource(R.mipmap.common_arrow_down)
        }
    }

    /**
     * Statuses 3 and 5 force the AI notice with its close button hidden. Other statuses follow the
     * stored preference, and an empty list hides the tips in every case.
     */
    private fun updateNoticeVisibility() {
        when (liveEntityModel.status) {
            3, 5 -> {
                binding.tips.closeView?.isVisible = false
                binding.tips.isVisible = true
                binding.tips.marqueeView.text = getString(R.string.news_live_transcript_ai_notice)
            }
            else -> binding.tips.isVisible = GuideUtils.Manager.instance().getValue(noticeKey)
        }
        if (adapter.itemCount == 0) binding.tips.isVisible = false
    }

    /**
     * Without a LinearLayoutManager the row counts as visible, which suppresses scrolling and the
     * arrow.
     */
    private fun isPositionCompletelyVisible(position: Int): Boolean {
        val manager = binding.list.layoutManager as? LinearLayoutManager ?: return true
        return position >= manager.findFirstCompletelyVisibleItemPosition() &&
            position <= manager.findLastCompletelyVisibleItemPosition()
    }

    private fun isPositionVisible(position: Int): Boolean {
        val manager = binding.list.layoutManager as? LinearLayoutManager ?: return true
        return position >= manager.findFirstVisibleItemPosition() &&
            position <= manager.findLastVisibleItemPosition()
    }

    /**
     * Becoming visible jumps back to the current row even if the user had scrolled away.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        scrollToCurrent(true)
    }

    override fun getLayoutId(): Int = R.layout.news_live_transcript_list_fragment

    override fun setupComponent(appComponent: AppComponent) = Unit

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Binds to the view inflated by the base class from getLayoutId; a null return there would
        // throw.
        binding = NewsLiveTranscriptListFragmentBinding.bind(super.initContentView(inflater, container)!!)
        return binding.root
    }

    override fun initParams(savedInstanceState: Bundle?) = Unit

    override fun initViews() {
        binding.tips.isVisible = GuideUtils.Manager.instance().getValue(noticeKey)

        // The disclaimer text set here is replaced by the AI notice when updateNoticeVisibility
        // sees status 3 or 5.
        binding.tips.startMarquee()
        binding.tips.marqueeView?.isClickable = false
        binding.tips.marqueeView?.text = getString(R.string.news_live_transcript_ai_disclaimer)
        binding.tips.closeView?.setOnClickListener { onCloseClick(it) }

        binding.refreshLayout.setRefreshHeader(LiveRefreshHeader(context))
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // The adapter outlives the view, so this registration is paired with the unregister in
        // onDestroyView.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        binding.emptyView.emptyText.setText(R.string.news_transcript_empty)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Settling only clears manual mode when the current row is on screen, so a
                    // user reading elsewhere is not pulled back.
                    RecyclerView.SCROLL_STATE_IDLE -> if (manualScrolling) {
                        if (isPositionVisible(getCurrentItemIndex())) manualScrolling = false
                        updateArrow()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        manualScrolling = true
                    }
                }
            }
        })
        binding.scrollIndicator.setOnClickListener { onBackToLiveClick(it) }

        // These observers use viewLifecycleOwner, so they stop with the view and are attached
        // again on each initViews.
        transcriptViewModel.transcriptsLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setNewData(it.transcripts)
        })
        transcriptViewModel.rptTimeLiveData.observe(viewLifecycleOwner, Observer {
            syncPlaybackTime()
        })
        liveEntityModel.liveEntityData.observe(viewLifecycleOwner, Observer {
            if (it != null) loadTranscripts()
        })
    }


    /**
     * The host must implement ViewModelStoreOwner, or the cast throws; scoping to it shares both
     * view models with sibling screens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = (context as ViewModelStoreOwner)

        transcriptViewModel = ViewModelProvider(activity).get(LiveTranscriptViewModel::class.java)
        liveEntityModel = ViewModelProvider(activity).get(LiveEntityModel::class.java)
        // Observed with the fragment's own lifecycle, so subtitles keep updating the adapter while
        // the view is destroyed and recreated.
        transcriptViewModel.subtitleLiveData.observe(this, subtitleObserver)
        liveEntityModel.languageLiveData.observe(this, languageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Only the subtitle observer is removed by hand; the language listener relies on the lifecycle
     * to end.
     */
    override fun onDetach() {
        super.onDetach()
        transcriptViewModel.subtitleLiveData.removeObserver(subtitleObserver)
    }

    companion object {
        /**
         * Preference key for whether the transcript tip is shown.
         */
        private const val noticeKey = "LIVE_TRANSCRIPT_NOTICE"

        @JvmStatic
        fun newInstance(): NewsLiveTranscriptListFragment {
            return NewsLiveTranscriptListFragment()
        }
    }
}
