package com.melritec.market.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appcontext.AppContextHolder

/**
 * The landscape stock search's state: the text searched and the search history (newest first, at
 * most 20, kept in preferences); historyChange counts the history's changes (0: none yet).
 */
class DynamicStockSearchHoriViewModel : ViewModel() {
    private val searchText = MutableLiveData<String?>()
    private val historyList = MutableLiveData<List<String>>()
    private val historyChange = MutableLiveData(0)

    fun searchText() = searchText
    fun historyList() = historyList
    fun historyChange() = historyChange

    private val prefs get() = AppContextHolder.get().getSharedPreferences("stock_search_hori", Context.MODE_PRIVATE)

    fun loadSearchHistory() {
        historyList.value = prefs.getString("history", "")!!.split('\n').filter { it.isNotEmpty() }
        historyChange.value = (historyChange.value ?: 0) + 1
    }

    fun addSearchHistory(text: String) {
        val history = prefs.getString("history", "")!!.split('\n').filter { it.isNotEmpty() && it != text }
        prefs.edit().putString("history", (listOf(text) + history).take(20).joinToString("\n")).apply()
        loadSearchHistory()
    }

    fun clearSearchHistory() {
        prefs.edit().remove("history").apply()
        loadSearchHistory()
    }
}
