/*
 * Hosts the trade pane of a stock detail screen in a tertiary drawer whose positions (close,
 * hover, hover2, open, fill) decide whether the quick deal view or its mirror shows and whether
 * the top title and quote notice appear. The init block inflates the binding into this view and
 * wires three links. Drawer callbacks drive visibility and fading, a pane callback lets the quick
 * deal view close the pane or lock dragging, and a height proxy reads hover heights from the quick
 * deal view. Order entry through setDirection or applyRepeatOrder ends in showDealFill.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.customview.widget.ViewDragHelper
import com.melritec.android.libui.drawer.teriary.ContentHeightProxy
import com.melritec.android.libui.drawer.teriary.DrawerListener
import com.melritec.android.libui.drawer.teriary.DrawerState
import com.melritec.android.libui.drawer.teriary.TertiaryDrawerLayout
import com.melritec.android.libui.notice.QuoteNotifyView
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.util.EventTracker
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper
import com.melritec.mdtrade.manager.DealManager
import com.melritec.trade.R
import com.melritec.trade.databinding.ViewStockDetailDealBinding

class StockDetailDealView(
    context: Context,
    attributeSet: AttributeSet?
) : DetailDealBaseView(context, attributeSet) {
    /**
     * Set once in init before any listener is attached; every other member reaches the drawer and
     * its child views through it.
     */
    var mBinding: ViewStockDetailDealBinding

    init {
        mBinding =
            ViewStockDetailDealBinding.inflate(LayoutInflater.from(context), this)

        mBinding.drawLayout.addListener(object : DrawerListener {
            override fun onStateChanged(viewState: DrawerState?) {
                // Close hides the title, quote notice and mirror; hover shows the quick deal view
                // instead of the mirror; open shows the mirror. A null state changes nothing.
                if (viewState != null && viewState.isClose()) {
                    hideTopViews()
                    mBinding.quickDealView.onDrawerClosed()
                } else if (viewState != null && viewState.isHover()) {
                    setMirrorShow(false)
                    mBinding.quickDealView.updateLockVisibility()
                } else if (viewState != null && viewState.isOpen()) {
                    setMirrorShow(true)
                }
            }

            override fun onSlide(offset: Int, dragState: Int) {
                ToastUtils2.cancel()
                val hover2 = DrawerState.HOVER_2.getTop(mBinding.drawLayout)
                val fullExpandPosition = DrawerState.FILL.getTop(mBinding.drawLayout)
                // Tops grow downward, so an offset below hover2 means the drawer has been pulled
                // higher than the hover2 position.
                val canSlide = offset < hover2
                // Mirror visibility follows only an active finger drag, and settling after release
                // is left to onStateChanged, while the title alpha below updates on every slide.
                if (dragState == ViewDragHelper.STATE_DRAGGING) {
                    if (canSlide) {
                        mBinding.quickDealView.setMirrorDealVisible(true)
                        // Inside the band of heightMedium just above hover2, both views show and
                        // the mirror fades in. With hover2 800 and heightMedium 200, offset 750
                        // gives 50/200 = 0.25, which rounds to 0.3.
                        if (offset >= hover2 - heightMedium) {
                            val alpha =
                                Math.round(
                                    ((hover2.toFloat() - offset) / heightMedium) * 10.0
                                ).toDouble() / 10.0
                            mBinding.quickDealView.setMirrorAlpha(alpha.toFloat())
                            mBinding.quickDealView.setQuickDealVisible(true)
                        } else {
                            // Above the fade band the mirror is fully opaque and the quick deal
                            // view is hidden.
                            mBinding.quickDealView.setMirrorAlpha(1f)
                            mBinding.quickDealView.setQuickDealVisible(false)
                        }
                    } else {
                        // At or below hover2 the quick deal view returns and the mirror hides.
                        setMirrorShow(false)
                    }
                }
                updateTitleAlpha(hover2, fullExpandPosition, offset)
            }

            override fun onSwipeOpen() {
                super.onSwipeOpen()
                // The deal hall opens on a swipe only when quick mode is off and the quick deal
                // view allows it.
                if (!mBinding.quickDealView.isQuickModeActive() && mBinding.quickDealView.canOpenDeal()) {
                    EventTracker.trackEvent(EventTracker.getPageName(), "上滑打开交易大厅")
                    mBinding.quickDealView.openDeal()
                    if (!mBinding.drawLayout.isOpened()) {
                        // If the swipe did not leave the drawer open, it is closed after 200 ms;
                        // closeDrawer skips this once the activity is finishing.
                        mBinding.drawLayout.postDelayed({ closeDrawer() }, 200)
                    }
                }
            }

            override fun dispatchTouchEvent(ev: MotionEvent?) {
                // Every touch the drawer passes here is reported to DealManager.
                DealManager.onUserTouch()
            }
        })
        mBinding.quickDealView.setPaneCallback(object : QuickDealBaseView.PaneCallback {
            override fun getDrawerLayout(): TertiaryDrawerLayout? {
                return mBinding.drawLayout
            }

            override fun onCloseRequest() {
                resetPane()
            }

            override fun onScrollEnabledChange(enableScroll: Boolean) {
                setScrollEnabled(enableScroll)
            }

            override fun onMirrorShow(show: Boolean) {

            }
        })
        // The drawer reads its snap heights here: hover heights come from the quick deal view,
        // half hover is the integer half of hover (601 gives 300) and the minimum is 20 dp.
        mBinding.drawLayout.setContentHeightProxy(object : ContentHeightProxy {
            override fun isHoverEnabled(): Boolean {
                return true
            }

            override fun getHoverHeight(): Int {
                return mBinding.quickDealView.getHoverHeight()
            }

            override fun getHoverHeight2(): Int {
                return mBinding.quickDealView.getHoverHeight2()
            }

            override fun getHeightDefault(): Int {
                return super.getHeightDefault()
            }

            override fun getHalfHoverHeight(): Int {
                return getHoverHeight() / 2
            }

            override fun getMinHeight(): Int {
                return 20.dp.toInt()
            }
        })
    }

    /**
     * When reached from resetPane the open check has already passed there, so showPanel runs.
     */
    override fun onPaneShown() {
        if (!isPaneOpened()) {
            mBinding.quickDealView.showPanel()
        }
    }

    override fun setDirection(direction: String?) {
        super.setDirection(direction)
        // A direction alone is wrapped in a DealFillOriginData and goes through the same fill path
        // as a repeat order.
        showDealFill(DealFillOriginData(direction))
    }


    override fun resetPane() {
        // An open pane is left as it is; otherwise the panel is shown and the drawer snaps closed.
        if (isPaneOpened()) {
            return
        }
        onPaneShown()
        mBinding.drawLayout.setState(DrawerState.CLOSE)
    }

    override fun setCounterAndDirection(counterId: String?, direction: String?) {
        super.setCounterAndDirection(counterId, direction)
        // The notice and title are bound to the new counter but left hidden; updateTitleAlpha
        // shows them once a slide brings the offset under heightSmall.
        mBinding.quickDealView.openDealPanel(counterId, direction)
        val quoteNoticeView = mBinding.quoteNoticeLayout.findViewById<QuoteNotifyView>(R.id.quote_notice_view)
        // A missing notice view is skipped; the market name is derived from the counter's market.
        quoteNoticeView?.show(
            QuoteNotifyView.PosType.TRADE.posName,
            QuoteCenterUtils.getMarketName(QuoteCenterUtils.getMarket(counterId)), counterId
        )
        setupTitleView()
        hideTopViews()
    }

    override fun applyRepeatOrder(
        counterId: String?,
        direction: String?,
        optionStrategyLeg: OptionStrategyLeg?,
        dealFillOriginData: DealFillOriginData?
    ) {
        super.applyRepeatOrder(counterId, direction, optionStrategyLeg, dealFillOriginData)
        showDealFill(dealFillOriginData)
    }

    override fun isPaneOpened(): Boolean {
        return mBinding.drawLayout.isOpened()
    }

    override fun clearState() {
        mBinding.quickDealView.refreshStockFragment()
    }


    fun setScrollEnabled(canScroll: Boolean) {
        mBinding.drawLayout.setEnableDrag(canScroll)
    }

    override fun hidePane() {
        // In quick mode the pane stays where it is.
        if (!mBinding.quickDealView.isQuickModeActive()) {
            resetPane()
        }
    }

    fun setupTitleView() {
        mBinding.topTitleView.let {
            // The deal fragment serves as both data source and watcher, and the top padding equals
            // the status bar height so the title sits below it.
            it.setDealStockInterface(mBinding.quickDealView.dealFragment)
            it.setWatcher(mBinding.quickDealView.dealFragment)
            it.onDealDataChanged()
            it.setPadding(0, QMUIStatusBarHelper.getStatusBarHeight(context), 0, 0)
        }
    }

    /**
     * Called on drawer close, on a counter change and before each fill.
     */
    private fun hideTopViews() {
        mBinding.topTitleView.setVisibility(INVISIBLE)
        mBinding.quoteNoticeLayout.setVisibility(INVISIBLE)
        setMirrorShow(false)
    }

    fun updateTitleAlpha(hoverTop: Int, fillTop: Int, offset: Int) {
        // Quick mode keeps the title and notice hidden at every offset.
        if (mBinding.quickDealView.isQuickModeActive()) {
            mBinding.topTitleView.setVisibility(INVISIBLE)
            mBinding.quoteNoticeLayout.setVisibility(INVISIBLE)
            return
        }
        // Both views show at full alpha only near the top (offset under heightSmall) while the
        // drawer is not reported open.
        if (offset < heightSmall && !isPaneOpened()) {
            mBinding.topTitleView?.onDealDataChanged()
            mBinding.topTitleView?.setVisibility(VISIBLE)
            mBinding.quoteNoticeLayout?.setVisibility(VISIBLE)
            mBinding.topTitleView?.setAlpha(1f)
            mBinding.quoteNoticeLayout?.setAlpha(1f)
        } else {
            mBinding.topTitleView?.setVisibility(INVISIBLE)
            mBinding.quoteNoticeLayout?.setVisibility(INVISIBLE)
        }
        // Between the fill top and heightSmall the alpha fades with the offset, rounded to tenths:
        // with heightSmall 300 and offset 120, 1 - 0.4 gives 0.6.
        if (offset > fillTop && offset.toFloat() < heightSmall) {
            val alpha = Math.round(
                (1f - (offset.toFloat() / heightSmall)) * 10.0
            ).toDouble() / 10.0
            mBinding.topTitleView?.setAlpha(alpha.toFloat())
            mBinding.quoteNoticeLayout?.setAlpha(alpha.toFloat())
        }
    }

    fun setMirrorShow(show: Boolean) {
        // Alpha is reset to 1 so a partial fade from onSlide does not persist; here the mirror and
        // the quick deal view are always set to opposite visibility.
        mBinding.quickDealView.setMirrorAlpha(1f)
        mBinding.quickDealView.setMirrorDealVisible(show)
        mBinding.quickDealView.setQuickDealVisible(!show)
    }

    override fun refreshPane() {
        mBinding.quickDealView.refreshData()
    }

    override fun onPaneReset() {
        mBinding.quickDealView.resetState()
    }

    override fun onStockSelected(lastDone: String?) {
        lastDone?.let {
            mBinding.quickDealView.updateLastDone(lastDone)
        }
    }

    private fun hoverDrawer() {
        mBinding.drawLayout.setState(DrawerState.HOVER)
    }

    private fun closeDrawer() {
        // The close may run 200 ms after a swipe, so it is dropped once the activity is finishing.
        if (isActivityFinishing()) {
            return
        }
        mBinding.drawLayout.setState(DrawerState.CLOSE)
    }

    fun postHoverDrawer() {
        post { hoverDrawer() }
    }

    /**
     * The hover is posted, so it runs after fillOrderData below, not before.
     */
    private fun showDealFill(data: DealFillOriginData?) {
        // The quick fragment is refreshed and put in default mode before the order data is filled
        // into it.
        hideTopViews()
        mBinding.quickDealView.refreshQuickFragment()
        mBinding.quickDealView.applyDefaultMode()
        postHoverDrawer()
        mBinding.quickDealView.fillOrderData(data)
    }
}
