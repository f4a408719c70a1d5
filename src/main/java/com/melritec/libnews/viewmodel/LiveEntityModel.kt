package com.melritec.libnews.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.kotlin.extends_.isSuccess
import liveapi.LiveApiClient
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The live shown, shared by the panels of the live screen (scoped to its activity). */
class LiveEntityModel : ViewModel() {

    val liveEntityData = MutableLiveData<LiveEntity>()

    /** The language the transcript is shown in (its channel); the transcript panels reload on a change. */
    val languageLiveData = MutableLiveData<String>()

    /** Set when the translate button of the transcript panel is tapped (the host offers the languages). */
    val translateClick = MutableLiveData<Boolean>()

    /** The live's status (1 upcoming, 2 live now, 3 ended, 4 replay), 0 before it is known. */
    val status: Int get() = liveEntityData.value?.status ?: 0

    /** The transcript channel: the language picked, else the spoken one (empty). */
    val channelId: String get() = languageLiveData.value.orEmpty()

    fun getLiveId(): String = liveEntityData.value?.id.orEmpty()

    fun canTranslate(liveEntity: LiveEntity): Boolean = liveEntity.isTranslatable

    /** Fetches the live again; posts it when its status moved (ended, replay ready ...). */
    fun fetchLiveEntity() {
        val liveId = getLiveId()
        if (liveId.isEmpty()) return
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { LiveApiClient.getLiveDetail(liveId).executeWithCoroutine() }
            val live = response?.body
            if (response != null && response.isSuccess() && live != null && live.status != status) {
                liveEntityData.value = live
            }
        }
    }
}
