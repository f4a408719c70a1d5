/*
 * Shows a live broadcast's summary: a horizontal strip of speakers, a vertical transcript list and
 * a web view that loads a summary page. Both view models come from the host activity in onAttach,
 * and they must be set before initViews touches the lazy adapters, which read speakerIndexes.
 * loadSummary asks the transcript view model to load speakers. speakersLiveData then feeds both
 * adapters, while quarterKeysLiveData decides whether the web page is shown and loaded.
 * loadSummary runs again on a language change, on a non-null live entity, on every visible event
 * and at the first refreshAll.
 */
package com.melritec.libnews.feature.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.android.mdmarket.export.entity.QuarterSanKeyModel
import com.melritec.common.base.LazyBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.kotlin.recycler.RecyclerViewItemDecoration
import com.melritec.common.webview.LBJsApi
import com.melritec.common.webview.LBWebView
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveSummaryFragmentBinding
import com.melritec.libnews.feature.live.model.LiveTranscriptsListEntity
import com.melritec.libnews.feature.live.view.component.NewsLiveRecapAdapter
import com.melritec.libnews.feature.live.view.component.NewsLiveSummaryAdapter
import com.melritec.libnews.feature.live.viewmodel.LiveTranscriptViewModel
import com.melritec.libnews.mvp.presenter.NewsLivePresenter
import com.melritec.libnews.ui.newslive.NewsLiveLanguageListener
import com.melritec.libnews.viewmodel.LiveEntityModel

/**
 * 直播摘要
 */
class NewsLiveSummaryFragment : LazyBaseFragment<NewsLivePresenter>() {

    companion object {
        private const val TAG = "NewsLiveSummaryFragment"

        @JvmStatic
        fun newInstance() = NewsLiveSummaryFragment()
    }

    // 与宿主 Activity 共享的 ViewModel，在 onAttach 中获取
    private lateinit var transcriptViewModel: LiveTranscriptViewModel

    private lateinit var liveEntityModel: LiveEntityModel

    private lateinit var binding: NewsLiveSummaryFragmentBinding

    /**
     * Lazy because transcriptViewModel is only assigned in onAttach; the first access comes from
     * setupRecapList, which runs later. Both adapters get the speakerIndexes value from the same
     * view model.
     */
    private val recapAdapter by lazy {
        NewsLiveRecapAdapter(emptyList(), transcriptViewModel.speakerIndexes)
    }

    private val summaryAdapter by lazy {
        NewsLiveSummaryAdapter(emptyList(), transcriptViewModel.speakerIndexes)
    }

    //切换语言监听
    private val languageListener by lazy {
        object : NewsLiveLanguageListener {
            override fun onLanguageChanged(language: String) {
                loadSummary()
            }
        }
    }

    //数据变化监听
    private val adapterDataObserver by lazy {
        // Only the whole-data-set callback is overridden, so notifications about item ranges leave
        // the empty view as it was. The empty view shows exactly when the transcript list has zero
        // items.
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.emptyView.root.visibility = if (summaryAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.news_live_summary_fragment
    }

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The superclass inflates getLayoutId(); the !! throws if it returns null.
        binding = NewsLiveSummaryFragmentBinding.bind(super.initContentView(inflater, container)!!)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding.tips.visibility = View.VISIBLE
        binding.tips.startMarquee()
        binding.tips.closeView.visibility = View.GONE
        // marqueeView may be null, in which case the block is skipped. Multi-line text with a
        // wrap-content height lets the disclaimer wrap and grow instead of staying on one line.
        binding.tips.marqueeView?.run {
            text = getString(R.string.news_live_recap_ai_disclaimer)
            isClickable = false
            setSingleLine(false)
            setTextColor(ContextCompat.getColor(context, R.color.text_color_2))
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.liveRecapTitle.text = getString(R.string.news_live_recap_title)
        setupRecapList()
        setupSummaryList()
        transcriptViewModel.speakersLiveData.observe(viewLifecycleOwner, Observer {
            renderTranscripts(it)
        })
        transcriptViewModel.quarterKeysLiveData.observe(viewLifecycleOwner, Observer {
            renderSummary(it)
        })
        // A null entity is ignored. A real one may carry the live id that an earlier loadSummary
        // lacked, so loading is retried here.
        liveEntityModel.liveEntityData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            loadSummary()
        })
        //empty
        binding.emptyView.emptyText.setText(R.string.news_summary_empty)
        binding.financeWebView.setFixInViewpagerTouchConflict(true, binding.container)
        refreshAll()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a ViewModelStoreOwner.
        val owner = context as ViewModelStoreOwner
        transcriptViewModel = ViewModelProvider(owner).get(LiveTranscriptViewModel::class.java)
        liveEntityModel = ViewModelProvider(owner).get(LiveEntityModel::class.java)
        // Observed with the fragment's own lifecycle rather than the view's, so the listener stays
        // registered across view recreation until the fragment is destroyed.
        liveEntityModel.languageLiveData.observe(this, languageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setupSummaryList. The lazy adapter outlives the view, and
        // RecyclerView throws if the same observer is registered twice when the view is recreated.
        summaryAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * 加载转录数据
     */
    private fun loadSummary() {
        val liveId = liveEntityModel.getLiveId()
        // With no live id yet, nothing is requested; the liveEntityData observer calls again once
        // the entity arrives.
        if (liveId.isEmpty()) return
        transcriptViewModel.loadSpeakers(liveId, liveEntityModel.channelId)
    }

    /**
     * Loads with whatever id is known now, then fetches the entity, whose result triggers a second
     * load through the observer.
     */
    private fun refreshAll() {
        loadSummary()
        refreshLiveEntity()
    }


    private fun refreshLiveEntity() {
        liveEntityModel.fetchLiveEntity()
    }

    private fun setupRecapList() {
        val manager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.liveRecapList.layoutManager = manager
        binding.liveRecapList.adapter = recapAdapter
        // Colour 0 is fully transparent, so the decoration only adds a 12dp gap between speaker
        // cards.
        binding.liveRecapList.addItemDecoration(
            RecyclerViewItemDecoration.Builder(context).color(0).thickness(dp2px(12)).build()
        )
    }

    private fun setupSummaryList() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = manager
        binding.list.adapter = summaryAdapter
        summaryAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    /**
     * 加载H5
     */
    private fun renderSummary(data: List<QuarterSanKeyModel>) {
        // An empty quarter list hides the whole web section and loads no page.
        if (data.isNullOrEmpty()) {
            binding.liveFinanceGroup.visibility = View.GONE
            return
        }
        binding.liveFinanceGroup.visibility = View.VISIBLE
        val liveId = liveEntityModel.getLiveId()
        // The section is already visible here, but without a live id no page is loaded into it.
        if (liveId.isNullOrEmpty()) return
        // Placeholders in the route template are replaced first; the live id then fills the
        // template's format specifier.
        val url = String.format(
            CommonConst.AccountRoutes.replaceUrlPlaceHolder(CommonConst.AccountRoutes.LIVE_SUMMARY_URL),
            liveId
        )
        binding.financeWebView.loadUrl(url)
    }

    private fun renderTranscripts(data: LiveTranscriptsListEntity) {
        // Speakers always go to the recap adapter before visibility is chosen; an empty or null
        // speaker list hides the recap group.
        recapAdapter.setNewData(data.speakers)
        if (data.speakers.isNullOrEmpty()) {
            binding.liveRecapGroup.visibility = View.GONE
        } else {
            binding.liveRecapGroup.visibility = View.VISIBLE
        }
        // Transcripts go to the summary list, whose data observer toggles the empty view.
        summaryAdapter.setNewData(data.transcripts)
    }

    private fun regJsApi(jsbridgeWebView: LBWebView?) {
        // Does nothing when no web view is given. Otherwise it attaches an LBJsApi bound to the
        // activity and the fragment lifecycle under an empty namespace.
        if (jsbridgeWebView == null) return
        val jsApi = LBJsApi(jsbridgeWebView, activity, lifecycle)
        jsbridgeWebView.addJavascriptObject(jsApi, "")
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        //refresh
        loadSummary()
    }
}
