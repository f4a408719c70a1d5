/*
 * Exposes watchlist operations to other modules through a router-registered service. Nearly every
 * method forwards to the shared WatchListManager singleton or to WatchListEngine, and the class
 * keeps no state of its own. Reads of counters, groups and cached stock lists go to
 * WatchListManager, as do follow, pin and move actions. Group edits such as adding to groups,
 * renaming, clearing and deleting go to WatchListEngine. String group ids are turned into the Long
 * the engine takes with NumberUtils.parseLong first. Outcomes of asynchronous edits reach callers
 * through the EngineCallback they pass, and list changes reach them through the follow-list and
 * stock-list callbacks registered here.
 */
package com.melritec.watchlist.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.global.entity.BaseStock
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.global.entity.StockListCollect
import com.melritec.common.global.entity.StockListInfo
import com.melritec.core.uitls.LogUtils
import com.melritec.core.rust.RustEngine
import com.melritec.core.rust.RustEngine.EngineCallback
import com.melritec.core.uitls.NumberUtils
import com.melritec.watchlist.export.router.WatchListManagerService
import com.melritec.watchlist.ui.dialog.OptionClearBottomDialog
import com.melritec.watchlist.utils.WatchListEngine
import com.melritec.watchlist.utils.WatchListManager
import watchlistcallback.FollowListCallBack
import watchlistcallback.FollowType
import watchlistcallback.StockListCallBack
import uniffi.engine_uniffi.WatchlistSortField

/**
 * ARouter creates this class when a caller requests this path, so the string must match the path
 * callers use.
 */
@Route(path = "/watchlist/manager/service")
class WatchListManagerServiceImple : WatchListManagerService {

    override fun containsCounter(counterId: String): Boolean {
        return WatchListManager.getInstance().containsCounter(counterId)
    }

    override fun isCounterFollowed(counterId: String?): Boolean {
        return WatchListManager.getInstance().isCounterFollowed(counterId)
    }

    /**
     * The lifecycle owner is passed through unchanged, and the manager decides how it ties the
     * callback's lifetime to it.
     */
    override fun registerFollowListCallBack(lifecycleOwner: LifecycleOwner?, followListCallBack: FollowListCallBack) {
        WatchListManager.getInstance().registerFollowListCallBack(lifecycleOwner, followListCallBack)
    }

    override fun attachFollowListCallBack(context: Context?, followListCallBack: FollowListCallBack) {
        WatchListManager.getInstance().attachFollowListCallBack(context, followListCallBack)
    }

    override val followedCounterIds: Set<String>
        get() = WatchListManager.getInstance().followedCounterIds

    override val allCounterIds: Set<String>
        get() = WatchListManager.getInstance().allCounterIds

    /**
     * Adding and removing go to the manager's addStock and removeStock, and the optional cb is
     * handed over as is.
     */
    override fun addCounter(counterId: String, cb: EngineCallback?) {
        WatchListManager.getInstance().addStock(counterId, cb)
    }

    override fun removeCounter(counterId: String, cb: EngineCallback?) {
        WatchListManager.getInstance().removeStock(counterId, cb)
    }

    override fun observeFollowList(lifecycleOwner: LifecycleOwner?, followListCallBack: FollowListCallBack) {
        WatchListManager.getInstance().observeFollowList(lifecycleOwner, followListCallBack)
    }

    override fun unregisterFollowListCallBack(followListCallBack: FollowListCallBack?) {
        WatchListManager.getInstance().unregisterFollowListCallBack(followListCallBack)
    }

    /**
     * The optional lambda is forwarded unchanged, and a null means the caller asks for nothing to
     * run afterwards.
     */
    override fun refreshFollowStocksFromRemote(call: (() -> Unit)?) {
        WatchListManager.getInstance().refreshFollowStocksFromRemote(call)
    }

    override fun getCachedStocks(): MutableList<BaseStock> {
        return WatchListManager.getInstance().cachedStocks
    }

    override fun getSortedStocks(): MutableList<BaseStock> {
        return WatchListManager.getInstance().sortedStocks
    }

    override fun getFollowStocks(): MutableList<BaseStock> {
        return WatchListManager.getInstance().followStocks
    }

    override fun getDefaultStocks(): MutableList<BaseStock> {
        return WatchListManager.getInstance().defaultStocks
    }

    override fun resetFollowState() {
        WatchListManager.getInstance().resetFollowState()
    }

    /**
     * RustEngine.EmptyCallback is supplied in place of a caller callback, so this method offers no
     * way to observe the pin's result.
     */
    override fun pinCounter(counterId: String) {
        WatchListManager.getInstance().pinStock(counterId, RustEngine.EmptyCallback())
    }

    /**
     * Null id or name is replaced by an empty string before the lookup, so the manager never
     * receives null; for example (null, "Foo") is looked up as ("", "Foo").
     */
    override fun getCounterDisplayName(counterId: String?, name: String?): String {
        return WatchListManager.getInstance().getCounterName(counterId ?: "", name ?: "")
    }

    override fun getGroupStockCount(groupId: String?): Int {
        return WatchListManager.getInstance().getGroupStockCount(groupId)
    }

    /**
     * hideEmpty is passed straight to the manager, which applies the filtering.
     */
    override fun getAllGroups(hideEmpty: Boolean): MutableList<StockGroup> {
        return WatchListManager.getInstance().getAllGroups(hideEmpty)
    }

    override fun selectGroup(groupId: String?) {
        WatchListManager.getInstance().selectGroup(groupId)
    }

    override fun getGroupList(): MutableList<StockGroup> {
        return WatchListManager.getInstance().getGroupList()
    }

    override fun findGroupById(groupId: String): StockGroup? {
        return WatchListManager.getInstance().findGroupById(groupId)
    }

    override fun refreshStockListData(stockListCallBack: StockListCallBack?, isNotification: Boolean) {
        WatchListManager.getInstance().refreshStockListData(stockListCallBack, isNotification)
    }

    override fun getStockListCache(): MutableList<BaseStock> {
        return WatchListManager.getInstance().stockListCache
    }

    override fun getStockListByGroup(stockGroup: StockGroup?, origin: Boolean): MutableList<BaseStock> {
        return WatchListManager.getInstance().getStockListByGroup(stockGroup, origin)
    }

    override fun registerStockListCallBack(lifecycleOwner: LifecycleOwner?, stockListCallBack: StockListCallBack) {
        WatchListManager.getInstance().registerStockListCallBack(lifecycleOwner, stockListCallBack)
    }

    override fun unregisterStockListCallBack(stockListCallBack: StockListCallBack?) {
        WatchListManager.getInstance().unregisterStockListCallBack(stockListCallBack)
    }

    /**
     * Takes no arguments and calls the manager's refreshData with null.
     */
    override fun refreshData() {
        WatchListManager.getInstance().refreshData(null)
    }

    override fun moveCounterPosition(counterId: String, counterIdToPosition: String, cb: EngineCallback?) {
        WatchListManager.getInstance().moveCounterPosition(counterId, counterIdToPosition, cb)
    }

    /**
     * The string group id is converted to Long before the engine call, the same conversion used by
     * renameGroup and clearGroupStocks.
     */
    override fun addCountersToGroup(groupId: String, counterIds: List<String>, cb: EngineCallback?) {
        WatchListEngine.addCountersToGroup(NumberUtils.parseLong(groupId), counterIds, cb)
    }

    /**
     * Adds OptionClearBottomDialog under a fixed tag with commitAllowingStateLoss, so the commit
     * does not throw if the host's state is already saved, though the transaction can be lost if
     * that state is restored.
     */
    override fun showWatchlistFragment(childFragmentManager: FragmentManager) {
        childFragmentManager.beginTransaction()
            .add(OptionClearBottomDialog(), "OptionClearBottomDialog")
            .commitAllowingStateLoss()
    }

    /**
     * The trailing lambda given to setGroupOrder is empty and true is returned as soon as the call
     * is made, so the Boolean says nothing about the outcome.
     */
    override fun setGroup(groupId: Long, sortMode: String, sortField: WatchlistSortField, asc: Boolean): Boolean {
        WatchListManager.getInstance().setGroupOrder(groupId, sortMode, sortField, asc) { }
        return true
    }

    /**
     * Every counter in the list is paired with the list of group ids, and both lists go to the
     * engine together.
     */
    override fun addCountersToGroups(counters: List<String>, groups: List<Long>, cb: EngineCallback?) {
        WatchListEngine.addCountersToGroups(counters, groups, cb)
    }

    override fun renameGroup(groupId: String, name: String, cb: EngineCallback?) {
        WatchListEngine.renameGroup(NumberUtils.parseLong(groupId), name, cb)
    }

    override fun createGroup(groupName: String, cb: EngineCallback?) {
        WatchListEngine.createGroup(groupName, cb)
    }

    override fun isCounterInGroup(stockGroup: StockGroup?, counterId: String): Boolean {
        return WatchListManager.getInstance().isCounterInGroup(stockGroup, counterId)
    }

    override fun deleteGroups(groupIds: List<Long>, cb: EngineCallback?) {
        WatchListEngine.deleteGroups(groupIds, cb)
    }

    override fun updateStockListCollect(stockListCollect: StockListCollect?) {
        WatchListManager.getInstance().updateStockListCollect(stockListCollect)
    }

    override fun updateStockListDigest(stockListId: String, digest: String?) {
        WatchListManager.getInstance().updateStockListDigest(stockListId, digest)
    }

    override fun deleteShareList(sharelistId: String) {
        WatchListManager.getInstance().deleteShareList(sharelistId)
    }

    override fun getStockListInfos(): MutableList<StockListInfo> {
        return WatchListManager.getInstance().stockListInfos
    }

    /**
     * removeAll is forwarded to the engine unchanged, and the engine decides what it widens beyond
     * the listed groups.
     */
    override fun removeCountersFromGroups(
        counters: List<String>,
        groups: List<Long>,
        removeAll: Boolean,
        cb: EngineCallback?
    ) {
        WatchListEngine.removeCountersFromGroups(counters, groups, removeAll, cb)
    }

    override fun setTabVisibility(enable: Boolean, visible: Boolean) {
        // Logs both flags under a debug tag before forwarding, so tab subscription changes can be
        // traced.
        LogUtils.logD("测试关注列表板块订阅", "enable:$enable,visible:$visible")
        WatchListEngine.setTabVisibility(enable, visible)
    }

    override fun setAutoRefresh(enable: Boolean) {
        WatchListEngine.setAutoRefresh(enable)
    }

    /**
     * Lets other modules push a follow event of the given type and ids to the listeners registered
     * through this service.
     */
    override fun notifyFollowListCallBack(type: FollowType, ids: List<String>) {
        WatchListManager.getInstance().notifyFollowListCallBack(type, ids)
    }

    override fun setCounterName(counterId: String?, name: String?) {
        WatchListManager.getInstance().setCounterName(counterId, name)
    }

    override fun clearGroupStocks(groupId: String, removeAll: Boolean, cb: EngineCallback?) {
        WatchListEngine.clearGroupStocks(NumberUtils.parseLong(groupId), removeAll, cb)
    }

    /**
     * Passes false to the manager's clearCache, and this service offers no way to pass true.
     */
    override fun clearCache() {
        WatchListManager.getInstance().clearCache(false)
    }

    override fun moveStockPosition(fromPosition: String, toPosition: String, cb: EngineCallback?) {
        WatchListManager.getInstance().moveStockPosition(fromPosition, toPosition, cb)
    }

    /**
     * Left empty because all the data this service reaches lives in WatchListManager and
     * WatchListEngine.
     */
    override fun init(context: Context?) {}
    /**
     * Suspends until the engine's answer is ready, so it must be called from a coroutine.
     */
    override suspend fun isSyncPending(): Boolean {
        return WatchListEngine.isSyncPending()

    }

    override suspend fun invalidTickers(): List<String> {
        return WatchListEngine.invalidTickers()
    }


}
