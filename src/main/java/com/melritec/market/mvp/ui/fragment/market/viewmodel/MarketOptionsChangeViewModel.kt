/*
 * Builds one options-change row for an Epoxy list and keeps it fed with live pushes, using a data
 * model fetched from the host context as a ViewModelStoreOwner. Binding a market config starts
 * observing the model's visibility LiveData. Each emission rebinds the websocket callback if the
 * frame is showing, then asks for a model rebuild. Frame show and hide bind and unbind that
 * callback. Each push is merged into one of the model's two lists, and loadData requests both
 * lists and schedules a refresh after a delay.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.EpoxyController
import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.common.kotlin.extends_.insertAt
import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.common.ws.IWSCallBack
import com.melritec.common.ws.WSApi
import com.melritec.market.mvp.model.entity.QuoteChange
import com.melritec.market.mvvm.viewmodel.MarketOptionsChangeDataModel
import lb.quote.gateway.QuoteChangeDetailOuterClass
import marketconfig.MarketConfig

class MarketOptionsChangeViewModel: BaseMarketEpoxyViewModel() {

    /**
     * The context must be a ViewModelStoreOwner on first access, or the cast throws. The model is
     * scoped to that owner, so other code using the same owner shares its lists and visibility
     * flag.
     */
    private val dataModel: MarketOptionsChangeDataModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(MarketOptionsChangeDataModel::class.java)
    }

    /**
     * Set by onFrameVisible and onFrameHide. Together with the model's visibility flag, it decides
     * whether the websocket callback gets bound.
     */
    private var visible: Boolean = false

    override fun bindMarketConfig(config: MarketConfig) {
        super.bindMarketConfig(config)
        observeVisibleState()
    }

    private fun observeVisibleState() {
        // If the context is not a LifecycleOwner, nothing is observed, and visibility changes
        // never trigger a rebuild or a bind.
        val owner = context as? LifecycleOwner ?: return
        dataModel.optionsChangeVisible().observe(owner) {
            if (visible) {
                bindWsCallback()
            }
            requestBuildModelCallBack?.invoke()
        }
    }

    override fun buildModel(controller: EpoxyController?) {
        // A null flag counts as hidden, so no row is added until the model reports true.
        if (dataModel.optionsChangeVisible().value != true || controller == null) {
            return
        }
        controller.add(MarketOptionsChangeViewModel2().apply {
            // A fixed id lets Epoxy match this row across rebuilds instead of treating it as new.
            id("MarketOptionsChangeView")
            visibilityStateChangedListener { model, view, visibilityState ->
                updateModelVisibleState(visibilityState)
            }
        })
    }

    override fun loadData(forceLoad: Boolean) {
        dataModel.requestChangeList()
        dataModel.requestExtraChangeList()
        (context as? FragmentActivity)?.let {
            // The refresh runs only when the context is a FragmentActivity and is tied to that
            // activity; other hosts skip it.
            CoroutineUtils.launchDelayed(it, 1000) { dataModel.refreshChangeData() }
        }
    }

    override fun onFrameHide() {
        super.onFrameHide()
        this.visible = false
        // Unbinding on hide stops pushes from updating the lists while the frame is off screen.
        WSApi.unBindOptionsChangeChange(optionsChangeCallback)
    }

    override fun onFrameVisible() {
        super.onFrameVisible()
        this.visible = true
        bindWsCallback()
    }

    private val optionsChangeCallback = object : IWSCallBack<QuoteChangeDetailOuterClass.QuoteChangeDetail> {
        override fun onWSReceived(quoteChangeDetail: QuoteChangeDetailOuterClass.QuoteChangeDetail?) {
            ThreadUtils.post {
            quoteChangeDetail?.also { wsCallData ->
                // Each list keeps at most four entries
                if (wsCallData.alertType == 12 || wsCallData.alertType == 13) {
                    // Alert types 12 and 13 update the main list, 14 updates the extra list, and
                    // any other type is dropped. A null list is treated as empty.
                    val dataList = mergeChangeList(wsCallData, dataModel.changeList().value ?: ArrayList())
                    // For example, four entries plus a new one make five, and subList(0, 4) keeps
                    // the new entry and drops the last one.
                    val newData = if (dataList.size > 4) {
                        dataList.subList(0, 4)
                    } else {
                        dataList
                    }
                    // Merges run in order on the main thread, so each push reads the list the
                    // previous one set.
                    dataModel.changeList().value = newData
                } else if (wsCallData.alertType == 14) {
                    val dataList = mergeChangeList(wsCallData, dataModel.extraChangeList().value ?: ArrayList())
                    val newData = if (dataList.size > 4) {
                        dataList.subList(0, 4)
                    } else {
                        dataList
                    }
                    dataModel.extraChangeList().value = newData
                }
            }
            }
        }
    }


    // Puts the pushed change first unless it is already listed or older than the newest entry
    private fun mergeChangeList(wsData: QuoteChangeDetailOuterClass.QuoteChangeDetail?, data:List<QuoteChange> ):
            List<QuoteChange> {
        if (wsData != null) {
            // Ids are compared as strings because QuoteChange stores them that way. A repeated
            // push returns the list unchanged.
            data.forEach {
                if (it.id == wsData.id.toString()) {
                    return data
                }
            }
            // If the newest entry has alert_time 500, a push at 400 is ignored, while one at 500
            // or later is inserted. An empty list compares against 0.
            if (wsData.alertTime < (data.firstOrNull()?.alert_time ?: 0L)) {
                return data
            }
            val changeValues = ArrayList<String>()
            // The pushed change values are copied into an ArrayList so they can be passed on as an
            // array.
            wsData.changeValuesList?.forEach {
                changeValues.add(it)
            }
            return data.insertAt(0, QuoteChange(
                wsData.counterId, wsData.name, wsData.alertType,
                wsData.alertName, wsData.alertTime, wsData.emotion,
                wsData.id.toString(), null, changeValues.toTypedArray(), true
            ))
        }
        return data
    }

    private fun bindWsCallback() {
        // Binding needs both the model flag and frame visibility, since this is called from both
        // the frame-visible path and the visibility observer.
        if(dataModel.optionsChangeVisible().value == true && visible) {
            WSApi.bindOptionsChangeChange(optionsChangeCallback)
        }
    }

    override fun refresh() {
        // Rebuilds with the current data first, then reloads both lists.
        requestBuildModelCallBack?.invoke()
        loadData(true)
    }
}
