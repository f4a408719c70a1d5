/*
 * Shows one category's live entries in a two-column Epoxy grid backed by a Mavericks view model.
 * The first page is requested on the first resume. The subscriptions in initObserver rebuild the
 * list once a request ends in success or failure, and they post load-finish and has-more events to
 * the event bus. Item visibility feeds an exposure tracker, and a click opens the detail page and
 * logs the click. Scrolling while resumed is forwarded to the comment service, and subscribe
 * events from the bus are handed to the view model.
 */
package com.melritec.libnews.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.android.mdcomment.export.service.CommentBuildService
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.base.MBaseFragment
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.GridSpaceItemDecoration
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.track.ExposureTask
import com.melritec.common.utils.track.ExposureTracker
import com.melritec.common.utils.track.TrackHelper
import com.melritec.core.uitls.DensityUtils
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsFragmentLiveIndexCategoryBinding
import com.melritec.libnews.uiLib.LiveIndexItemModel
import com.melritec.libnews.viewmodel.NewsLiveIndexCategoryFragmentState
import com.melritec.libnews.viewmodel.NewsLiveIndexCategoryFragmentViewModel
import emptyview.addEmptyView
import visibility.CommonVisibleListener

class NewsLiveIndexCategoryFragment : MBaseFragment<NewsFragmentLiveIndexCategoryBinding>(), MavericksView {
    companion object {
        const val CATEGORY_ID_ARG = "categoryId"

        /**
         * A null id is allowed here and is turned into an empty string by initParams.
         */
        fun newInstance(categoryId: String?) = NewsLiveIndexCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID_ARG, categoryId)
            }
        }
    }

    private val viewModel: NewsLiveIndexCategoryFragmentViewModel by fragmentViewModel()

    /**
     * Makes onResume issue the first-page request only once per instance; refresh and reloadLives
     * leave it untouched.
     */
    private var hasLoaded = false
    private var categoryId = ""

    /**
     * Reads the current state synchronously and returns its isDataReady value.
     */
    fun hasData() = withState(
        viewModel,
        NewsLiveIndexCategoryFragmentState::isDataReady
    )

    /**
     * Unlike refresh, this does not pass categoryId; it calls loadLives with true.
     */
    fun reloadLives() {
        viewModel.loadLives(true)
    }

    override fun scrollToTop() {
        mBinding?.erListLive?.scrollToPosition(0)
    }

    override fun getLayoutId(): Int = R.layout.news_fragment_live_index_category

    override fun initDataBinding() {
        mBinding.lifecycleOwner = this
    }

    override fun initObserver() {
        // UniqueOnly with a fixed id means a value already delivered is not sent again when the
        // lifecycle restarts.
        viewModel.onEach(
            NewsLiveIndexCategoryFragmentState::dataRequest,
            deliveryMode = UniqueOnly("dataRequest")
        ) {
            if (isDetached)
                return@onEach
            if (isAdded) {
                // Only finished requests, whether Success or Fail, post the finish event;
                // Uninitialized and Loading post nothing.
                when (it) {
                    is Success, is Fail ->
                        LiveEventBusUtils.postEvent("news_live_load_finish", true)
                    else -> {}
                }
            }
        }

        viewModel.onEach(
            NewsLiveIndexCategoryFragmentState::loadMore,
            deliveryMode = UniqueOnly("loadMore")
        ) {
            if (isDetached)
                return@onEach
            if (isAdded) {
                // Each distinct loadMore value is forwarded unchanged.
                LiveEventBusUtils.postEvent("news_live_has_more", it)
            }
        }

        // Watches both properties, so a change to the lives or to the request status triggers a
        // rebuild.
        viewModel.onEach(
            NewsLiveIndexCategoryFragmentState::categoryLives,
            NewsLiveIndexCategoryFragmentState::dataRequest,
            deliveryMode = UniqueOnly("categoryLives-dataRequest")
        ) { lives, dataRequest ->
            if (isDetached)
                return@onEach
            if (isAdded) {
                // For Uninitialized and Loading the models are not rebuilt, so the list already shown stays on
                // screen.
                when (dataRequest) {
                    is Uninitialized, is Loading -> {
                    }
                    else -> {
                        mBinding.erListLive.withModels {
                            // An empty list after a finished request, including a failed one,
                            // shows the empty tip instead of items.
                            if (lives.isEmpty()) {
                                addEmptyView(textRes = R.string.news_live_empty_tip)
                                return@withModels
                            }
                            lives.forEachIndexed { index, entity ->
                                add(LiveIndexItemModel().apply {
                                    // Joins the index and the entity id, so equal entity ids at
                                    // different positions still get distinct ids; entity 42 at
                                    // index 3 gives "live_item3_42".
                                    id("live_item${index}_${entity.id}")
                                    liveEntity(entity)
                                    // Each item takes one of the grid's two columns.
                                    spanSizeOverride { _, _, _ -> 1 }
                                    onVisibilityChanged(visibilityCallback)
                                    onClick { _ ->
                                        RouteTable.instance.showNewsLiveDetailById(entity.id).navigate()
                                        TrackHelper.trackClick(entity.id.toString(), "动态直播", "直播", null, null)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }

        LiveEventBusUtils.observeEvent(this, "news_live_subscribe", LiveEntity::class.java) {
            // The view model updates state, and the categoryLives subscription above then redraws
            // the list.
            viewModel.onLiveSubscribe(it)
        }
    }

    override fun initParams(arguments: Bundle?) {
        super.initParams(arguments)
        // A missing argument becomes an empty string.
        categoryId = getStringExtra(CATEGORY_ID_ARG).orEmpty()
    }

    override fun initViews() {
        // The tracker must be attached to the list so that the models' onVisibilityChanged
        // callbacks fire.
        visibilityTracker.attach(mBinding.erListLive)
        mBinding.erListLive.layoutManager =
            GridLayoutManager(context, 2)
        // The column count of 2 matches the layout manager above; the other two values are 20dp
        // and 19dp converted to pixels.
        mBinding.erListLive.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DensityUtils.dp2px(20f),
                DensityUtils.dp2px(19f)
            )
        )

        mBinding.erListLive.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolls reported while the fragment is not resumed are not forwarded.
                if (lifecycle.currentState != Lifecycle.State.RESUMED) return
                commentService.onScrollChanged(recyclerView, dy, false)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    // Rendering is driven by the onEach subscriptions in initObserver.
    override fun invalidate() {
    }

    override fun onResume() {
        super.onResume()
        // Passes the list's scrollY with true, whereas the scroll listener passes dy with false.
        commentService.onScrollChanged(mBinding.erListLive, mBinding.erListLive.scrollY, true)
        if (!hasLoaded) {
            // Page 1 with false on first resume; the flag is then set so later resumes skip the
            // request.
            viewModel.requestCategoryLives(categoryId, 1, false)
            hasLoaded = true
        }
    }

    fun refresh() {
        viewModel.refreshCategoryLives(categoryId, 1)
    }

    /**
     * One instance is shared by every item model built in initObserver.
     */
    private val visibilityCallback = VisibilityCallback()

    inner class VisibilityCallback : CommonVisibleListener<LiveEntity>() {
        override fun onVisibilityChanged(
            position: Int?,
            data: LiveEntity,
            visible: Boolean
        ) {
            // The key is the entity id plus the fragment's class name; id 42 gives "42_" followed
            // by that name, so the same entity is tracked separately per fragment class.
            val key = "${data.id}_${this@NewsLiveIndexCategoryFragment.javaClass.name}"
            // Becoming visible queues a task that logs exposure. Becoming hidden removes the task
            // only while the list is scrolling, so it stays queued if the list is idle.
            if (visible) exposureTracker.add(ExposureTask(key) {
                TrackHelper.trackExposure(data.id.toString(), "动态直播", "直播", null, null)
            })
            else if (mBinding.erListLive.scrollState != RecyclerView.SCROLL_STATE_IDLE) exposureTracker.remove(
                key
            )
        }
    }

    /**
     * Resolved through ARouter on first use, which is the first scroll or the first resume.
     */
    private val commentService: CommentBuildService by lazy {
        ARouter.getInstance().navigation(CommentBuildService::class.java)
    }

    private val exposureTracker: ExposureTracker = ExposureTracker()

    /**
     * Created lazily on first access in initViews.
     */
    private val visibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }
}
