/*
 * Renders a list state from a ListViewModel into an EpoxyRecyclerView and keeps a
 * SmartRefreshLayout in step with it. initViews wires the refresh layout's callbacks to
 * refreshData and onLoadMore. setupRecyclerView then installs a withModels block that stores the
 * controller and calls observeState on each build. Each invalidate reads the state, skips two
 * request types, asks for a model rebuild and passes the request, end flag and list to
 * updateRefreshState. Subclasses supply the state source, the views and the item models.
 */
package com.melritec.common.mvvm

import android.text.TextUtils
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.c1_2
import com.airbnb.mvrx.e1_2
import com.airbnb.mvrx.k_2
import com.airbnb.mvrx.withState
import com.melritec.common.base.MBaseFragment
import com.melritec.common.utils.ToastUtils2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import statemodel.addErrorModel
import statemodel.addLoadingModel

abstract class BaseMvRxListFragment<S : ListState, B : ViewDataBinding> : MBaseFragment<B>(), MavericksView, OnModelBuildFinishedListener {

    /**
     * Read in initViews and again for each handled request, so an override applies on every
     * update.
     */
    open var refreshEnabled = true
    open var loadMoreEnabled = true
    protected var paginationCallback: PaginationCallback? = null
    /**
     * Assigned only inside the withModels block, so it stays null until the first model build
     * runs.
     */
    protected var epoxyController: EpoxyController? = null

    abstract fun buildItemModels(controller: EpoxyController)

    open fun buildEmptyStateModels(controller: EpoxyController) {
    }

    open fun buildHeaderModels(controller: EpoxyController) {
    }

    abstract fun getStateSource(): ListViewModel<S>
    abstract fun getRecyclerView(): EpoxyRecyclerView
    abstract fun getRefreshLayout(): SmartRefreshLayout?
    abstract fun onLoadMore()
    abstract fun refreshData()

    open fun shouldBuildEmptyState(): Boolean = false

    /**
     * Holds the last request object handled by updateRefreshState, compared by identity.
     */
    private var lastDataRequest: Async<*>? = null

    override fun initDataBinding() {
        mBinding.lifecycleOwner = this
    }

    @CallSuper
    override fun initViews() {
        getRefreshLayout()?.Z {
            refreshData()
        }
        getRefreshLayout()?.o0 {
            onLoadMore()
        }
        getRefreshLayout()?.j0(refreshEnabled)
        getRefreshLayout()?.e0(loadMoreEnabled)
        getRecyclerView().itemAnimator = null
        getRecyclerView().preserveFocusAfterLayout = false
        setupRecyclerView()
        epoxyController?.addModelBuildListener(this)
    }

    /**
     * Returns early for k_2 and e1_2 requests, so neither the models nor the refresh layout change
     * while the request is one of those.
     */
    override fun invalidate() {
        withState(getStateSource()) {
            if (it.dataRequest is k_2 || it.dataRequest is e1_2) {
                return@withState
            }
            epoxyController?.requestModelBuild()
            updateRefreshState(it.dataRequest, it.noMoreData, it.list)
        }
    }

    override fun onPause() {
        super.onPause()
        getRefreshLayout()?.let {
            it.R()
            it.l()
        }
    }

    open fun observeState() {
        withState(getStateSource()) { state ->
            if (state.dataRequest is k_2 || state.dataRequest is e1_2) return@withState
            // Header and item models are built only for a non-empty list. An empty list whose
            // request is neither c1_2 nor Fail gets no models.
            epoxyController?.let { controller ->
                if (state.list.isEmpty()) {
                    // An empty list gets a state model that retries through refreshData()
                    when (state.dataRequest) {
                        is c1_2 -> {
                            // shouldBuildEmptyState defaults to false, so by default an empty list
                            // with a c1_2 request shows the loading model.
                            if (shouldBuildEmptyState()) {
                                buildEmptyStateModels(controller)
                            } else {
                                controller.addLoadingModel(retryClickListener = retryClickListener)
                            }
                        }
                        is Fail -> {
                            controller.addErrorModel(retryClickListener = retryClickListener)
                        }
                        else -> {
                        }
                    }
                } else {
                    buildHeaderModels(controller)
                    buildItemModels(controller)
                }
            }
        }
    }

    protected val retryClickListener = View.OnClickListener {
        refreshData()
    }

    open fun setupRecyclerView() {
        getRecyclerView().withModels {
            epoxyController = this
            observeState()
        }
    }

    override fun onModelBuildFinished(result: DiffResult) {
    }

    // Syncs the refresh layout with the latest request; each request is handled only once
    private fun updateRefreshState(dataRequest: Async<*>, noMoreData: Boolean, list: List<*>) {
        if (dataRequest is k_2 || dataRequest is e1_2) return
        // invalidate can run many times for one request, so this identity check makes the layout
        // calls below run once per request object.
        if (dataRequest === lastDataRequest) return
        lastDataRequest = dataRequest
        // Read before the layout calls below, so onRefreshComplete receives the value from before
        // this update.
        val isRefresh = getRefreshLayout()?.D() ?: false
        getRefreshLayout()?.j0(refreshEnabled)
        getRefreshLayout()?.e0(loadMoreEnabled)
        if (noMoreData) {
            getRefreshLayout()?.K()
            getRefreshLayout()?.I()
            // With no more data, load-more stays on only when items are shown and loadMoreEnabled
            // is true. For example, an empty list turns it off.
            getRefreshLayout()?.e0(list.isNotEmpty() && loadMoreEnabled)
        } else {
            getRefreshLayout()?.R()
            getRefreshLayout()?.l()
            getRefreshLayout()?.e0(loadMoreEnabled)
        }
        // A failure while items are still shown is reported by a toast
        if (dataRequest is Fail && list.isNotEmpty()) {
            var message = ""
            (dataRequest.h() as? ApiCall)?.let {
                message = it.message ?: ""
            }
            // Neither an empty message nor the exact text "request failed" is shown as a toast.
            if (!TextUtils.isEmpty(message) && message != "request failed") {
                ToastUtils2.toast(message)
            }
        }
        // Both callbacks receive the same noMoreData flag.
        paginationCallback?.loadMoreAble(noMoreData)
        paginationCallback?.loadMoreState(noMoreData)
        onRefreshComplete(isRefresh, noMoreData)
    }

    /**
     * Called at the end of each handled request with the value read before the layout calls and
     * the end flag. The default does nothing.
     */
    open fun onRefreshComplete(isRefresh: Boolean, noMoreData: Boolean) {
    }
}
