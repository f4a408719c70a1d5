/*
 * Hosts a transcript list and a summary as two child fragments stacked in one container, and shows
 * one of them according to the tab indicator. The shared LiveEntityModel is fetched from the host
 * in onAttach, so it is ready before initViews reads the live status to pick the first tab. After
 * that the host drives the fragment through updateStatus. That call reveals the root view, toggles
 * the translate button and, the first time the status rises from 1, jumps to the summary tab.
 */
package com.melritec.libnews.feature.live.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.base.LazyBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveTranscriptFragmentBinding
import com.melritec.libnews.mvp.presenter.NewsLivePresenter
import com.melritec.libnews.viewmodel.LiveEntityModel

class NewsLiveTranscriptDetailFragment : LazyBaseFragment<NewsLivePresenter>() {

    companion object {
        /**
         * These tags are how showTab tells the children apart, and the transcript tag also marks
         * that the children have already been added.
         */
        private const val TRANSCRIPT_TAG = "transcript"
        private const val SUMMARY_TAG = "summary"

        @JvmStatic
        fun newInstance(
        ): NewsLiveTranscriptDetailFragment {
            return NewsLiveTranscriptDetailFragment()
        }
    }

    private var binding: NewsLiveTranscriptFragmentBinding? = null
    private lateinit var liveEntityModel: LiveEntityModel
    /**
     * Starts at 1 and is overwritten from the model in initViews; updateStatus raises it at most
     * once, because it only acts while the value is still 1.
     */
    private var currentStatus = 1

    private fun addTabFragments() {
        // Children restored by the fragment manager after recreation already carry these tags, so
        // adding them again would stack duplicates in the container.
        if (childFragmentManager.findFragmentByTag(TRANSCRIPT_TAG) != null) return
        val transcriptListFragment = NewsLiveTranscriptListFragment.newInstance()
        val summaryFragment = NewsLiveSummaryFragment.newInstance()

        // Committed immediately so that showTab, called right after from initViews, finds both
        // children in childFragmentManager.fragments.
        childFragmentManager.beginTransaction()
            .add(
                R.id.container,
                transcriptListFragment,
                TRANSCRIPT_TAG
            )
            .add(
                R.id.container,
                summaryFragment,
                SUMMARY_TAG
            )
            .commitNowAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return R.layout.news_live_transcript_fragment
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val mainView = super.initContentView(inflater, container)!!
        binding = NewsLiveTranscriptFragmentBinding.bind(mainView)
        return mainView
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initViews() {
        val bind = binding ?: return
        addTabFragments()
        // A missing entity or status counts as 1; for example status 3 opens tab 1, while status 2
        // opens tab 0.
        val status = liveEntityModel.liveEntityData.value?.status ?: 1
        this.currentStatus = status
        bind.indicator.setTabTitle(0, getString(R.string.news_live_detail_transcript))
        bind.indicator.setTabTitle(1, getString(R.string.news_live_detail_summary))
        bind.indicator.setOnTabChangeListener(::onTabChange)
        bind.translate.setOnClickListener(::onExpandClick)
        // Statuses above 2 open on the summary tab
        val defaultSelectIndex = if (status <= 2) 0 else 1
        selectTab(defaultSelectIndex)
    }

    private fun onTabChange(index: Int) {
        showTab(index)
    }

    private fun onExpandClick(view: View) {
        liveEntityModel.translateClick.value = true
    }

    private fun selectTab(currentIndex: Int) {
        val bind = binding ?: return
        // showTab is also called here directly, so the visible child follows the indicator
        // whatever the indicator's own listener does.
        bind.indicator.setCurrentItem(currentIndex)
        showTab(currentIndex)
    }

    private fun showTab(index: Int) {
        // Any index other than 1 falls back to the transcript.
        val showTag = when (index) {
            0 -> TRANSCRIPT_TAG
            1 -> SUMMARY_TAG
            else -> TRANSCRIPT_TAG
        }
        childFragmentManager.beginTransaction().apply {
            // Every child of this fragment is hidden unless its tag matches, so any other child
            // added to this manager would never show.
            childFragmentManager.fragments.forEach {
                if (showTag == it.tag) {
                    show(it)
                } else {
                    hide(it)
                }
            }
            commitNowAllowingStateLoss()
        }
    }

    override fun setupComponent(appComponent: AppComponent) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must be a ViewModelStoreOwner or the cast throws; the model is scoped
        // to that owner and shared with anything else that asks it for LiveEntityModel.
        val factory = ViewModelProvider(context as ViewModelStoreOwner)
        liveEntityModel = factory[LiveEntityModel::class.java]
    }

    fun hideRootView() {
        val rootView = mRootView ?: return
        rootView.visibility = View.GONE
    }

    fun updateStatus(status: Int, liveEntity: LiveEntity?) {
        // Calls that arrive before the view is bound, or without an entity, change nothing, not
        // even currentStatus.
        liveEntity ?: return
        binding ?: return
        mRootView?.visibility = View.VISIBLE
        binding?.apply {
            translate.visibility = if (liveEntityModel.canTranslate(liveEntity)) View.VISIBLE else View.GONE
        }
        // Switch to the summary once the status moves past the initial one
        if (currentStatus == 1 && status > currentStatus) {
            currentStatus = status
            selectTab(1)
        }
    }
}
