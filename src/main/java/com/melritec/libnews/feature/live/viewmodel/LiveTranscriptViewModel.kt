/*
 * Loads a live session's transcripts, speakers and quarterly key data and hands them to observers
 * through LiveData, with subtitles arriving from a websocket callback. Each HTTP call runs on the
 * IO dispatcher, and its result is stored back on the viewModelScope's main thread. Failures only
 * log the status code. Both transcript loaders feed speaker names into one shared map, so a name
 * keeps the same palette value across calls for the lifetime of this ViewModel.
 */
package com.melritec.libnews.feature.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apm.insight.log.VLog
import com.melritec.android.mdmarket.export.api.MarketApiClient
import com.melritec.android.mdmarket.export.entity.QuarterSanKeyModel
import com.melritec.common.global.entity.LiveSocketEntity
import com.melritec.common.kotlin.extends_.isSuccess
import com.melritec.common.ws.IWSCallBack
import com.melritec.common.ws.oldws.LiveWSManager
import com.melritec.libnews.feature.live.model.LiveSpeakers
import com.melritec.libnews.feature.live.model.LiveTranscriptsListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveapi.LiveApiClient

class LiveTranscriptViewModel : ViewModel() {

    companion object {
        private const val TAG = "LiveTranscriptViewModel"
    }

    /**
     * Maps speaker name to palette value, with null names sharing the key "". Entries are never
     * removed. For example, "A" then "B" get valueAt(0) and valueAt(1), and a later "A" keeps its
     * value.
     */
    val speakerIndexes = HashMap<String, Int>()

    // Gives every speaker name not seen before the palette value for the next free position.
    private fun List<LiveSpeakers>.indexSpeakers() {
        // The map size is read before the new entry is inserted, so the first new name gets
        // position 0. A null from valueAt is stored as 0.
        map { s ->
            speakerIndexes.getOrPut(s.name ?: "") { SpeakerPalette.valueAt(speakerIndexes.size) ?: 0 }
        }
    }
    val subtitleLiveData by lazy {
        MutableLiveData<LiveSocketEntity.LiveSubtitle>()
    }
    /**
     * Registers on the LiveWSManager singleton for event "3". A null payload returns early, so
     * observers keep the last subtitle.
     */
    fun subscribeSubtitles() {
        val wsEvent = "3"
        LiveWSManager.getInstance()
            .addWSCallback(wsEvent, object : IWSCallBack<LiveSocketEntity.LiveSubtitle> {
                override fun onWSReceived(t: LiveSocketEntity.LiveSubtitle?) {
                    subtitleLiveData.value = t ?: return
                }
            })
    }

    val transcriptsLiveData by lazy {
        MutableLiveData<LiveTranscriptsListEntity>()
    }

    /**
     * setValue notifies active observers immediately, so they see the body before its speakers are
     * added to speakerIndexes.
     */
    fun loadTranscripts(liveId: String, language: String, kind: Int = 0) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                LiveApiClient.getLiveTranscripts(kind, liveId, language)
                    .executeWithCoroutine()
            }
            if (response != null && response.isSuccess()) {
                transcriptsLiveData.value = response.body
                transcriptsLiveData.value?.transcripts?.let {
                    val speakers: List<LiveSpeakers> = it.flatMap {
                        it.speakers ?: emptyList()
                    }
                    speakers.indexSpeakers()
                }
            } else {
                VLog.e(TAG, "getLiveSummaryTranscripts error : ${response?.statusCode}")
            }
        }
    }

    val speakersLiveData by lazy {
        MutableLiveData<LiveTranscriptsListEntity>()
    }

    /**
     * Uses the same endpoint as loadTranscripts, with kind 3 by default. Speakers nested in
     * transcripts are indexed before the top-level speakers list, so nested names take the earlier
     * palette positions.
     */
    fun loadSpeakers(liveId: String, language: String, kind: Int = 3) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                LiveApiClient.getLiveTranscripts(kind, liveId, language)
                    .executeWithCoroutine()
            }
            if (response != null && response.isSuccess()) {
                speakersLiveData.value = response.body
                speakersLiveData.value?.transcripts?.let {
                    val speakers: List<LiveSpeakers> = it.flatMap { it.speakers ?: emptyList() }
                    speakers.indexSpeakers()
                }
                (speakersLiveData.value?.speakers ?: emptyList()).indexSpeakers()
            } else {
                VLog.e(TAG, "getLiveSummaryTranscripts error : ${response?.statusCode}")
            }
        }
    }

    val quarterKeysLiveData by lazy {
        MutableLiveData<List<QuarterSanKeyModel>>()
    }

    /**
     * Nothing is requested when there are no ids or rptTime is null or empty. Ids are sorted by
     * ascending CounterIdOrder.rank, and only the lowest-ranked one is queried. A null list in the
     * body is published as empty.
     */
    fun loadQuarterKeys(counterIds: List<String>, rptTime: String?) {
        if (counterIds.isEmpty() || rptTime.isNullOrEmpty()) return
        val firstCounterId =
            counterIds.sortedWith(Comparator<String> { first, second -> CounterIdOrder.rank(first!!).compareTo(CounterIdOrder.rank(second!!)) })
                .firstOrNull() ?: return
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                MarketApiClient.getQuarterSanKeys(firstCounterId, rptTime)
                    .executeWithCoroutine()
            }
            if (response != null && response.isSuccess()) {
                quarterKeysLiveData.value = response.body?.list ?: emptyList()
            } else {
                VLog.e(TAG, "getLiveSummaryTranscripts error : ${response?.statusCode}")
            }
        }
    }

    val rptTimeLiveData by lazy {
        MutableLiveData<Long>()
    }

    val counterLiveData by lazy {
        MutableLiveData<Int>()
    }

}
