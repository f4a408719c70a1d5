/*
 * Declares the watchlist operations other modules reach through ARouter as an IProvider: reading
 * stocks and groups, editing group membership, order and names, following counters, and
 * registering stock-list and follow-list callbacks. Many mutating calls take an optional
 * EngineCallback, while reads return plain lists or sets directly; invalidTickers and
 * isSyncPending are suspend functions and need a coroutine.
 */
package com.melritec.watchlist.export.router

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.common.global.entity.BaseStock
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.global.entity.StockListCollect
import com.melritec.common.global.entity.StockListInfo
import com.melritec.core.rust.RustEngine.EngineCallback
import watchlistcallback.FollowListCallBack
import watchlistcallback.FollowType
import watchlistcallback.StockListCallBack
import uniffi.engine_uniffi.WatchlistSortField

interface WatchListManagerService : IProvider {

    fun getDefaultStocks(): List<BaseStock>

    fun getCachedStocks(): List<BaseStock>

    fun clearCache()

    fun getGroupList(): List<StockGroup>

    fun findGroupById(groupId: String): StockGroup?

    fun selectGroup(groupId: String?)

    fun isCounterInGroup(stockGroup: StockGroup?, counterId: String): Boolean

    /**
     * Both arguments have defaults, a null group and origin false; Kotlin forbids an override from
     * redeclaring these defaults, so they hold for every implementation.
     */
    fun getStockListByGroup(stockGroup: StockGroup? = null, origin: Boolean = false): List<BaseStock>

    fun getGroupStockCount(groupId: String?): Int

    fun containsCounter(counterId: String): Boolean

    fun addCounter(counterId: String, cb: EngineCallback?)

    fun removeCounter(counterId: String, cb: EngineCallback?)

    fun pinCounter(counterId: String)

    /**
     * The list is nullable, so callers must handle null apart from an empty list.
     */
    suspend fun invalidTickers(): List<String>?

    fun createGroup(groupName: String, cb: EngineCallback?)

    fun renameGroup(groupId: String, name: String, cb: EngineCallback?)

    /**
     * Group ids are Long here, in setGroup and in the multi-group calls, but String in the
     * single-group calls, so callers convert between them.
     */
    fun deleteGroups(groupIds: List<Long>, cb: EngineCallback?)

    fun clearGroupStocks(groupId: String, removeAll: Boolean, cb: EngineCallback?)

    fun getSortedStocks(): List<BaseStock>

    fun setAutoRefresh(enable: Boolean)

    fun refreshData()

    suspend fun isSyncPending(): Boolean

    /**
     * Returns a non-null String even when both arguments are null.
     */
    fun getCounterDisplayName(counterId: String?, name: String?): String

    fun setCounterName(counterId: String?, name: String?)

    fun deleteShareList(sharelistId: String)

    fun addCountersToGroup(groupId: String, counterIds: List<String>, cb: EngineCallback?)

    /**
     * Returns a Boolean instead of taking a callback like the other group edits.
     */
    fun setGroup(groupId: Long, sortMode: String, sortField: WatchlistSortField, asc: Boolean): Boolean

    fun moveStockPosition(fromPosition: String, toPosition: String, cb: EngineCallback?)

    fun moveCounterPosition(counterId: String, counterIdToPosition: String, cb: EngineCallback?)

    fun registerStockListCallBack(lifecycleOwner: LifecycleOwner?, stockListCallBack: StockListCallBack)

    fun unregisterStockListCallBack(stockListCallBack: StockListCallBack?)

    fun refreshStockListData(stockListCallBack: StockListCallBack?, isNotification: Boolean = false)


    fun getStockListInfos(): List<StockListInfo>

    fun updateStockListCollect(stockListCollect: StockListCollect?)

    fun resetFollowState()

    fun setTabVisibility(enable: Boolean, visible: Boolean)

    fun getStockListCache(): List<BaseStock>

    fun updateStockListDigest(stockListId: String, digest: String?)

    fun refreshFollowStocksFromRemote(call: (() -> Unit)? = null)

    val followedCounterIds: Set<String>

    val allCounterIds: Set<String>

    fun isCounterFollowed(counterId: String?): Boolean

    fun getFollowStocks(): List<BaseStock>

    /**
     * ids defaults to an empty list, so a notification can be sent with only a FollowType.
     */
    fun notifyFollowListCallBack(type: FollowType, ids: List<String> = emptyList())

    fun removeCountersFromGroups(counters: List<String>, groupIds: List<Long>, removeAll: Boolean, cb: EngineCallback?)

    fun registerFollowListCallBack(lifecycleOwner: LifecycleOwner?, followListCallBack: FollowListCallBack)

    fun addCountersToGroups(counters: List<String>, groupIds: List<Long>, cb: EngineCallback?)

    fun attachFollowListCallBack(context: Context?, followListCallBack: FollowListCallBack)

    fun unregisterFollowListCallBack(followListCallBack: FollowListCallBack?)

    fun observeFollowList(lifecycleOwner: LifecycleOwner?, followListCallBack: FollowListCallBack)

    /**
     * abstract adds nothing in an interface; like the other members these have no body and must be
     * implemented.
     */
    abstract fun showWatchlistFragment(childFragmentManager: FragmentManager)

    abstract fun getAllGroups(hideEmpty: Boolean = false): List<StockGroup>
}
