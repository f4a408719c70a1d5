package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.melritec.android.libui.drawer.teriary.DrawerState
import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.mdtrade.fragment.BaseDealStockFragment
import com.melritec.trade.R

/**
 * The container of the detail page's quick ticket: the quick part (its header, the quick ticket
 * in fl_container_trade, the day-trade expand view) and, over it, the mirror (the full ticket or
 * the day-trade settings) shown while the drawer is open. The drawer's hover heights are those of
 * the quick part; the pane callback is how the quick ticket reaches the drawer around it.
 */
abstract class QuickDealBaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** What the quick ticket asks of the panel that holds it. */
    interface PaneCallback {
        fun getDrawerLayout(): TertiaryDrawerLayout?
        fun onCloseRequest()
        fun onScrollEnabledChange(enableScroll: Boolean)
        fun onMirrorShow(show: Boolean)
    }

    var paneCallBack: PaneCallback? = null
        private set

    private val quickLayout: View
    private val mirrorLayout: View
    protected val iv_us_night: ImageView
    protected val iv_to_detail: ImageView
    protected val fl_expand_view: FrameLayout

    /** The ticket's view model, shared by the activity's tickets. */
    val stockDealViewModel: StockDealViewModel
        get() = ViewModelProvider(context as FragmentActivity).get(StockDealViewModel::class.java)

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_view_quick_deal, this, true)
        quickLayout = findViewById(R.id.ll_quick_deal)
        mirrorLayout = findViewById(R.id.fl_mirror)
        iv_us_night = findViewById(R.id.iv_us_night)
        iv_to_detail = findViewById(R.id.iv_to_detail)
        fl_expand_view = findViewById(R.id.fl_expand_view)
        iv_to_detail.setOnClickListener { if (canOpenDeal()) openDeal() }
    }

    /** The quick ticket, once the panel is opened. */
    abstract fun getBaseDealStockFragment(): BaseDealStockFragment<*>?

    fun setPaneCallback(callback: PaneCallback?) {
        paneCallBack = callback
    }

    /** The panel has its tickets (openDealPanel ran). */
    fun isInitialized(): Boolean = getBaseDealStockFragment() != null

    fun setMirrorDealVisible(visible: Boolean) {
        mirrorLayout.visibility = if (visible) View.VISIBLE else View.GONE
        paneCallBack?.onMirrorShow(visible)
    }

    fun setMirrorAlpha(alpha: Float) {
        mirrorLayout.alpha = alpha
    }

    fun setQuickDealVisible(visible: Boolean) {
        quickLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** The full ticket can be opened: the quick ticket is there and the counter trades. */
    fun canOpenDeal(): Boolean = getBaseDealStockFragment()?.let { it.isAdded && !it.isTradeDisabled() } == true

    /** Opens the drawer all the way, where the mirror shows the full ticket. */
    fun openDeal() {
        paneCallBack?.getDrawerLayout()?.setState(DrawerState.FILL)
    }

    /** The first hover: the quick part without the day-trade expand view. */
    fun getHoverHeight(): Int = quickLayout.measuredHeight - visibleHeight(fl_expand_view)

    /** The second hover: the whole quick part. */
    fun getHoverHeight2(): Int = quickLayout.measuredHeight

    private fun visibleHeight(view: View): Int = if (view.visibility == View.GONE) 0 else view.measuredHeight

    fun onDrawerClosed() {
        getBaseDealStockFragment()?.getKeyboardController()?.hideKeyboard()
        translationY = 0f
    }

    fun showPanel() {
        visibility = View.VISIBLE
    }

    /** Loads the counter's ticket data again. */
    fun refreshData() {
        val viewModel = stockDealViewModel
        viewModel.setRefresh(true)
        viewModel.loadDealData(viewModel.getDealInfoBean().counterId, null)
    }

    fun resetState() {
        getBaseDealStockFragment()?.resetDealInputs()
    }

    /** The last price of the counter chosen in the panel's stock selector. */
    fun updateLastDone(lastDone: String) {
        stockDealViewModel.getLatestPrice().value = lastDone
    }
}
