/*
 * Relays order ticket input events: the views hold the fragment as their DealInputCallback, and
 * each callback it receives is passed on unchanged, with the same arguments, to every watcher in
 * mDealInputWatchers. The fragment keeps no input state of its own, so with no watchers every
 * callback does nothing. Bus events it receives are delivered on the main thread and handed to
 * receiveEvent, where subclasses react; the base version ignores them.
 */
package com.melritec.mdtrade.fragment

import androidx.databinding.ViewDataBinding
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.common.base.MBaseFragment
import com.melritec.common.global.entity.CapitalAccountItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sa.BusEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The order ticket as the watcher of its views: a change one view reports reaches every view
 * that registered (addWatcher), in the order they registered. Bus events reach receiveEvent.
 */
abstract class BaseDealStockWatcherFragment<T : ViewDataBinding> : MBaseFragment<T>(), DealInputCallback {
    /**
     * A copy-on-write list: each forEach walks a snapshot, so a watcher that adds or removes
     * watchers while being told of a change does not disturb that pass, and the change shows from
     * the next callback on. The list accepts duplicates, so a watcher added twice hears each event
     * twice.
     */
    protected val mDealInputWatchers: MutableList<DealInputCallback> = CopyOnWriteArrayList()

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread whichever thread posted the
     * event, so receiveEvent may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: BusEvent<*>?) {
        receiveEvent(event)
    }

    /**
     * Override point for subclasses; the event may be null.
     */
    open fun receiveEvent(event: BusEvent<*>?) {
    }

    override fun onPriceSelected(price: String?, assignPrice: Boolean) =
        mDealInputWatchers.forEach { it.onPriceSelected(price, assignPrice) }

    override fun onInputChanged() = mDealInputWatchers.forEach { it.onInputChanged() }

    override fun onInputModeChanged() = mDealInputWatchers.forEach { it.onInputModeChanged() }

    override fun onQtyAmountCutUpdated() = mDealInputWatchers.forEach { it.onQtyAmountCutUpdated() }

    override fun onDealTypeChanged(isChangeByManual: Boolean) =
        mDealInputWatchers.forEach { it.onDealTypeChanged(isChangeByManual) }

    override fun onDirectionChanged(isChangeByManual: Boolean) =
        mDealInputWatchers.forEach { it.onDirectionChanged(isChangeByManual) }

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) =
        mDealInputWatchers.forEach { it.onStockChanged(counterId, stockName, direction) }

    override fun onRthChanged(rth: String?) = mDealInputWatchers.forEach { it.onRthChanged(rth) }

    override fun onOrderTypeChanged(changeByOrderType: Boolean) =
        mDealInputWatchers.forEach { it.onOrderTypeChanged(changeByOrderType) }

    override fun onAdditionTypeChanged(additionType: Int) = mDealInputWatchers.forEach { it.onAdditionTypeChanged(additionType) }

    override fun onAdditionChanged() = mDealInputWatchers.forEach { it.onAdditionChanged() }

    override fun onDealDataChanged() = mDealInputWatchers.forEach { it.onDealDataChanged() }

    override fun onRefresh(isRefresh: Boolean?) = mDealInputWatchers.forEach { it.onRefresh(isRefresh) }

    override fun onCapitalAccountChanged(account: CapitalAccountItem?) =
        mDealInputWatchers.forEach { it.onCapitalAccountChanged(account) }

    override fun clearDealType(counterId: String?, stockName: String?, direction: String?) =
        mDealInputWatchers.forEach { it.clearDealType(counterId, stockName, direction) }

    override fun onDealFillOriginData(data: DealFillOriginData?) =
        mDealInputWatchers.forEach { it.onDealFillOriginData(data) }

    override fun onQuoteLoaded(lastDone: String?, prevClose: String?) =
        mDealInputWatchers.forEach { it.onQuoteLoaded(lastDone, prevClose) }

    override fun onDealOperationClick() = mDealInputWatchers.forEach { it.onDealOperationClick() }

    override fun onShowPricePopup() = mDealInputWatchers.forEach { it.onShowPricePopup() }

    override fun hideSoftInput() = mDealInputWatchers.forEach { it.hideSoftInput() }
}
