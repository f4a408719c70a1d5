package com.melritec.market.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.RequestCallback2
import com.melritec.market.api.MarketApi
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.ConceptOverviewModel
import com.melritec.market.mvvm.entity.ConceptNews
import com.melritec.market.mvvm.entity.ConceptPriceLine
import com.melritec.market.mvvm.entity.ConceptsInfo

/**
 * The concept board (NotionBoardActivity): the board's overview (StockApi.getConceptOverview, by its
 * id or its index counter), the rise/flat/fall counts and net inflow of its stocks, the index it is
 * compared with, its hot news (getConceptHotNews) and the two price lines of the range picked.
 */
class NotionBoardViewModel : ViewModel() {
    private val conceptId = MutableLiveData<String?>()
    private val conceptName = MutableLiveData<String?>()
    private val boardCounterId = MutableLiveData<String?>()
    private val compareCounterId = MutableLiveData<String?>()
    private val compareIndexName = MutableLiveData<String?>()
    private val boardPreClose = MutableLiveData<Float?>()
    private val comparePreClose = MutableLiveData<Float?>()
    private val riseCount = MutableLiveData<Int>()
    private val flatCount = MutableLiveData<Int>()
    private val fallCount = MutableLiveData<Int>()
    private val netInflow = MutableLiveData<String?>()
    private val chartType = MutableLiveData<Int?>(0)
    private val priceList = MutableLiveData<List<ConceptPriceLine>>()
    private val newsList = MutableLiveData<ArrayList<ConceptNews>>(ArrayList())
    private var indexId: String? = null
    private var boardType = 0

    fun conceptId() = conceptId
    fun conceptName() = conceptName
    fun boardCounterId() = boardCounterId
    fun compareCounterId() = compareCounterId
    fun compareIndexName() = compareIndexName
    fun boardPreClose() = boardPreClose
    fun comparePreClose() = comparePreClose
    fun riseCount() = riseCount
    fun flatCount() = flatCount
    fun fallCount() = fallCount
    fun netInflow() = netInflow
    fun chartType() = chartType
    fun priceList() = priceList
    fun newsList() = newsList

    /** 1 a concept, 2 an industry. */
    fun boardType() = boardType

    fun loadByConceptId(id: String?) {
        conceptId.value = id
        loadData()
    }

    fun loadByIndexId(index: String?) {
        indexId = index
        loadData()
    }

    /** Loads the board of the id (or index) set; nothing before one is set. */
    fun loadData() {
        if (conceptId.value.isNullOrEmpty() && indexId.isNullOrEmpty()) {
            return
        }
        StockApi.service.getConceptOverview(conceptId.value.orEmpty(), "chg", "", indexId.orEmpty())
            .enqueue(object : RequestCallback2<ConceptOverviewModel> {
                override fun onReqSuccess(result: ConceptOverviewModel?) {
                    result ?: return
                    boardType = result.type
                    conceptId.value = result.id
                    conceptName.value = result.name
                    riseCount.value = result.rise
                    fallCount.value = result.fall
                    flatCount.value = result.flat
                    netInflow.value = result.net_inflow
                    boardPreClose.value = result.pre_close
                    comparePreClose.value = result.compare_pre_close
                    boardCounterId.value = result.counter_id
                    compareIndexName.value = result.compare_name
                    compareCounterId.value = result.compare_counter_id
                    // the chart of the range picked, now that both counters are known
                    chartType.value = chartType.value
                    loadNews(result.index)
                }
            })
    }

    private fun loadNews(index: String?) {
        StockApi.service.getConceptHotNews(index).enqueue(object : RequestCallback2<ConceptsInfo> {
            override fun onReqSuccess(result: ConceptsInfo?) {
                val list = newsList.value ?: ArrayList()
                list.clear()
                result?.news?.let { list.addAll(it) }
                newsList.value = list
            }
        })
    }

    /** The price lines of the counters for the range (-1 minutes, 0 one month, 1 three months, 2 one year). */
    fun loadChartData(counterIds: Array<String?>, type: Int) {
        MarketApi.service.getConceptTrend(counterIds.filterNotNull().joinToString(","), type)
            .enqueue(object : RequestCallback2<List<ConceptPriceLine>> {
                override fun onReqSuccess(result: List<ConceptPriceLine>?) {
                    priceList.value = result.orEmpty()
                }
            })
    }
}
