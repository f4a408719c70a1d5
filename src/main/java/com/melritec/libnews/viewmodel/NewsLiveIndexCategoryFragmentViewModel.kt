package com.melritec.libnews.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.alibaba.fastjson.JSON
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.kotlin.extends_.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveapi.LiveApiClient

/** One category of the live index: its lives loaded so far, the last page, whether more follow. */
data class NewsLiveIndexCategoryFragmentState(
    val categoryId: String = "",
    val page: Int = 0,
    val categoryLives: List<LiveEntity> = emptyList(),
    val dataRequest: Async<List<LiveEntity>> = Uninitialized,
    val loadMore: Boolean = false,
) : MavericksState {
    val isDataReady: Boolean get() = categoryLives.isNotEmpty()
}

/** The lives of a category of the live index, a page at a time (`GET /v1/lives/category`). */
class NewsLiveIndexCategoryFragmentViewModel(initialState: NewsLiveIndexCategoryFragmentState) :
    MavericksViewModel<NewsLiveIndexCategoryFragmentState>(initialState) {

    /** Asks for a page of the category; a page after the first is added to the lives shown. */
    fun requestCategoryLives(categoryId: String, page: Int, append: Boolean) {
        setState { copy(categoryId = categoryId, dataRequest = Loading()) }
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                LiveApiClient.getCategoryLives(categoryId, page).executeWithCoroutine()
            }
            val body = response.body?.let { JSON.parseObject(it) }
            if (!response.isSuccess() || body == null) {
                setState { copy(dataRequest = Fail(IllegalStateException(response.result?.message))) }
                return@launch
            }
            val lives = JSON.parseArray(body.getString("list") ?: "[]", LiveEntity::class.java)
            setState {
                copy(page = page, categoryLives = if (append) categoryLives + lives else lives,
                    dataRequest = Success(lives), loadMore = body.getBooleanValue("has_more"))
            }
        }
    }

    /** The first page again (pull to refresh). */
    fun refreshCategoryLives(categoryId: String, page: Int) = requestCategoryLives(categoryId, page, false)

    /** The first page again (reload), else the next page of the category. */
    fun loadLives(reload: Boolean) = withState {
        if (reload) requestCategoryLives(it.categoryId, 1, false) else requestCategoryLives(it.categoryId, it.page + 1, true)
    }

    /** A live was booked or unbooked elsewhere: the list shows its new state. */
    fun onLiveSubscribe(live: LiveEntity) = setState {
        copy(categoryLives = categoryLives.map { if (it.id == live.id) live else it })
    }
}
