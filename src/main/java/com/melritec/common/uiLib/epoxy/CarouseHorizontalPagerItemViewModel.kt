/*
 * Renders a horizontally paging row inside an Epoxy list. The model holds child models, a start
 * page and callbacks. bind pushes the children into a PagerView, attaches the page callback and
 * jumps to the start page; unbind detaches the callback and clears the children. PagerView tracks
 * its own current page and reports a new one only when a user drag settles on a different page,
 * not on the jump made by show().
 */
package com.melritec.common.uiLib.epoxy

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** An Epoxy model of a horizontal pager: its pages (models), a page a screen wide, the page shown and a listener of the page swiped to. */
class CarouseHorizontalPagerItemViewModel : EpoxyModel<CarouseHorizontalPagerItemViewModel.PagerView>() {
    private var currentItem = 0
    private var models: List<EpoxyModel<*>> = emptyList()
    private var pageSelected: ((Int?) -> Unit)? = null
    private var visibilityListener: OnModelVisibilityStateChangedListener<CarouseHorizontalPagerItemViewModel, PagerView>? = null

    override fun id(key: CharSequence?): CarouseHorizontalPagerItemViewModel = apply { super.id(key) }

    /**
     * Each setter calls onMutation first, which lets Epoxy reject changes to a model that has
     * already been added to a controller.
     */
    fun setCurrentItem(position: Int) = apply { onMutation(); currentItem = position }

    fun setOnPageSelected(listener: (Int?) -> Unit) = apply { onMutation(); pageSelected = listener }

    fun models(models: List<EpoxyModel<*>>) = apply { onMutation(); this.models = models }

    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<CarouseHorizontalPagerItemViewModel, PagerView>) =
        apply { onMutation(); visibilityListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = PagerView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: PagerView) {
        view.setModels(models)
        view.onPageSelected = pageSelected
        view.show(currentItem)
    }

    override fun unbind(view: PagerView) {
        view.onPageSelected = null
        view.clear()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: PagerView) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }

    /**
     * Callbacks are left out, so models that differ only in their callbacks compare equal.
     * hashCode uses a subset of the compared fields, so equal models still hash alike.
     */
    override fun equals(other: Any?) = other is CarouseHorizontalPagerItemViewModel && super.equals(other) &&
        models == other.models && currentItem == other.currentItem

    override fun hashCode() = (31 * super.hashCode() + models.hashCode()) * 31 + currentItem

    /** The pager: a carousel of pages a screen wide that snaps to a page and tells the page a swipe settled on. */
    class PagerView(context: Context) : Carousel(context) {
        var onPageSelected: ((Int?) -> Unit)? = null
        private var current = 0
        private var dragged = false

        init {
            setNumViewsToShowOnScreen(1f)
            addOnScrollListener(object : OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // A drag seen at any point in the gesture is remembered through the following
                    // SETTLING state until IDLE.
                    dragged = dragged || newState == SCROLL_STATE_DRAGGING
                    // This returns -1 when no item is fully visible, and the check below skips
                    // that case.
                    val page = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // Example: current is 0 and the user drags toward page 2. The states go
                    // DRAGGING, SETTLING, IDLE. At IDLE, page 2 differs from 0, so current becomes
                    // 2 and the callback receives 2.
                    if (newState == SCROLL_STATE_IDLE && dragged && page >= 0 && page != current) {
                        current = page
                        onPageSelected?.invoke(page)
                    }
                    dragged = dragged && newState != SCROLL_STATE_IDLE
                }
            })
        }

        override fun getSnapHelperFactory(): SnapHelperFactory = object : SnapHelperFactory() {
            override fun buildSnapHelper(context: Context?) = PagerSnapHelper()
        }

        fun show(page: Int) {
            current = page
            scrollToPosition(page)
        }
    }
}
