/*
 * Holds one search's state in LiveData that the pages observe. search sets the keyword and a new
 * session id, then sends five independent requests; each callback fills one result holder if its
 * captured key still equals the current keyword. The typed keyword, tab, show state and the help,
 * dolphin, news, list, institution and question holders are exposed for the pages, but no method
 * here sets them. The history is a single newline-joined string in the "global_search"
 * preferences: searchHistory reads it and saveSearchHistory rewrites it.
 */
package com.melritec.market.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appcontext.AppContextHolder
import callback.RequestCallback2
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.global.entity.SearchInstitution
import com.melritec.common.global.entity.SearchUser
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockListInfo
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.SearchNewsInfo
import com.melritec.market.mvvm.entity.SearchDolphinResult
import com.melritec.market.mvvm.entity.SearchHelpResult
import com.melritec.market.mvvm.entity.SearchQuestionResult
import com.melritec.market.mvvm.entity.SearchTopic
import com.melritec.market.mvvm.entity.SearchTopicTag
import com.melritec.android.mdcomment.export.entity.ContainerSearchWrapper
import com.melritec.libcomment.entity.SearchArticle
import comment.api.SocialApi
import java.util.UUID

/**
 * The global search's state, shared by its pages (activity scope): the keyword typed and the one
 * searched, the tab picked, and the results of each kind for the searched keyword. Stocks, users,
 * posts and hashtags come from the server's search endpoints (MarketApi.searchStocks,
 * SocialApi.searchUsers, SocialApi.searchTopics, SocialApi.searchHashtags), recommended words from
 * MarketApi.getSearchRecommendWords;
 * an answer for an older keyword is dropped; a blank keyword clears the results.
 */
class GlobalSearchViewModel : ViewModel() {
    private val keyword = MutableLiveData<String>()
    private val inputKeyword = MutableLiveData<String>()
    private val selectedTab = MutableLiveData<Int>()
    private val showState = MutableLiveData<Boolean>()
    private val dolphinResult = MutableLiveData<SearchDolphinResult>()
    private val helpResults = MutableLiveData<List<SearchHelpResult>>()
    private val recommendWords = MutableLiveData<Array<String>>()
    private val stocks = MutableLiveData<List<Stock>>()
    private val topics = MutableLiveData<List<SearchTopic>>()
    private val topicTags = MutableLiveData<List<SearchTopicTag>>()
    private val news = MutableLiveData<List<SearchNewsInfo>>()
    private val users = MutableLiveData<List<SearchUser>>()
    private val shareLists = MutableLiveData<List<StockListInfo>>()
    private val institutions = MutableLiveData<List<SearchInstitution>>()
    private val questions = MutableLiveData<List<SearchQuestionResult>>()
    /**
     * A new UUID is made on each search call; it is empty until the first one.
     */
    private var sessionId = ""
    /**
     * Replaced on each search; it reads "input" until the first one.
     */
    private var type = "input"

    fun keyword() = keyword
    fun inputKeyword() = inputKeyword
    fun selectedTab() = selectedTab
    fun showState() = showState
    fun dolphinResult() = dolphinResult
    fun helpResults() = helpResults
    fun recommendWords() = recommendWords
    fun stocks() = stocks
    fun topics() = topics
    fun topicTags() = topicTags
    fun news() = news
    fun users() = users
    fun shareLists() = shareLists
    fun institutions() = institutions
    fun questions() = questions
    fun searchSessionId() = sessionId
    fun searchType() = type

    /** Searches the keyword (how it was entered: input, history, recommend ...). */
    fun search(key: String, searchType: String = "input") {
        type = searchType
        // The session id changes even when the keyword is blank.
        sessionId = UUID.randomUUID().toString()
        // The keyword is set before any request, so each callback compares against the newest one;
        // typing "a" and then "ab" drops late answers for "a".
        keyword.value = key
        // A blank keyword sends no request, and only stocks, users, topics, tags and recommended
        // words are emptied.
        if (key.isBlank()) {
            stocks.value = emptyList()
            users.value = emptyList()
            topics.value = emptyList()
            topicTags.value = emptyList()
            recommendWords.value = emptyArray()
            return
        }
        MarketApi.service.searchStocks(key).enqueue(object : RequestCallback2<FPageResult<Stock>> {
            override fun onReqSuccess(result: FPageResult<Stock>?) {
                // A null result or list becomes an empty list.
                if (key == keyword.value) stocks.value = result?.list.orEmpty()
            }
        })
        MarketApi.service.getSearchRecommendWords(key).enqueue(object : RequestCallback2<FPageResult<String>> {
            override fun onReqSuccess(result: FPageResult<String>?) {
                // The list is turned into an array because recommendWords holds Array<String>.
                if (key == keyword.value) recommendWords.value = result?.list.orEmpty().toTypedArray()
            }
        })
        SocialApi.api.searchTopics("", "", key, "", "", "").enqueue(object : RequestCallback2<FPageResult<SearchArticle>> {
            override fun onReqSuccess(result: FPageResult<SearchArticle>?) {
                // Articles are sent with every other parameter empty, and mapped to SearchTopic by
                // their id, title and description.
                if (key == keyword.value) topics.value = result?.list.orEmpty().map { SearchTopic(it.id, it.title, it.description) }
            }
        })
        SocialApi.api.searchHashtags(key, "", "").enqueue(object : RequestCallback2<ContainerSearchWrapper> {
            override fun onReqSuccess(result: ContainerSearchWrapper?) {
                // Each hashtag entry keeps its id, hashtag_id and name.
                if (key == keyword.value) topicTags.value = result?.list.orEmpty().map { SearchTopicTag(it.id, it.hashtag_id, it.name) }
            }
        })
        SocialApi.api.searchUsers(key, "", "").enqueue(object : RequestCallback2<FPageResult<SearchUser>> {
            override fun onReqSuccess(result: FPageResult<SearchUser>?) {
                // Users are published as received; the filters are sent empty.
                if (key == keyword.value) users.value = result?.list.orEmpty()
            }
        })
    }

    /** The keywords searched before, newest first. */
    fun searchHistory(): List<String> =
        AppContextHolder.get().getSharedPreferences("global_search", Context.MODE_PRIVATE)
            .getString("history", "")!!.split('\n').filter { it.isNotEmpty() }

    /** Keeps the keyword first in the search history (at most 20, no repeats). */
    fun saveSearchHistory(key: String) {
        // Blank keywords are not stored.
        if (key.isBlank()) return
        // Removing the key and then putting it first moves a repeat to the front, e.g. history b,
        // a with key a becomes a, b; take(20) then drops the oldest entries.
        val history = searchHistory().filter { it != key }
        // apply updates the preferences in memory at once and writes them to disk later.
        AppContextHolder.get().getSharedPreferences("global_search", Context.MODE_PRIVATE)
            .edit().putString("history", (listOf(key) + history).take(20).joinToString("\n")).apply()
    }
}
