package com.melritec.market.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.RequestCallback2
import com.melritec.common.global.entity.FPageResult
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.QuoteChange

/**
 * The market page's unusual options: the latest changes of alert types 12 and 13 (changeList) and
 * of type 14 (extraChangeList), four of each, newest first; the section shows once either has any.
 */
class MarketOptionsChangeDataModel : ViewModel() {
    private val visible = MutableLiveData<Boolean>()
    private val changes = MutableLiveData<List<QuoteChange>>()
    private val extraChanges = MutableLiveData<List<QuoteChange>>()

    fun optionsChangeVisible(): MutableLiveData<Boolean> = visible

    fun changeList(): MutableLiveData<List<QuoteChange>> = changes

    fun extraChangeList(): MutableLiveData<List<QuoteChange>> = extraChanges

    fun requestChangeList() = request("12,13", changes)

    fun requestExtraChangeList() = request("14", extraChanges)

    /** Ends the highlight of the changes pushed since the last refresh. */
    fun refreshChangeData() {
        for (list in listOf(changes, extraChanges)) {
            val value = list.value ?: continue
            if (value.any { it.pushed }) list.value = value.map { it.copy(pushed = false) }
        }
    }

    private fun request(alertTypes: String, target: MutableLiveData<List<QuoteChange>>) {
        MarketApi.service.getOptionsChanges(alertTypes, MAX_SHOWN).enqueue(object : RequestCallback2<FPageResult<QuoteChange>> {
            override fun onReqSuccess(result: FPageResult<QuoteChange>?) {
                target.value = result?.list.orEmpty().sortedByDescending { it.alert_time }.take(MAX_SHOWN)
                val shown = !changes.value.isNullOrEmpty() || !extraChanges.value.isNullOrEmpty()
                if (visible.value != shown) visible.value = shown
            }

            override fun onReqFailed(code: Int, message: String?) {}
        })
    }

    companion object {
        const val MAX_SHOWN = 4
    }
}
