/*
 * Runs every watchlist request one at a time on a single background thread, keeps the last groups
 * array the server returned, and reports each result on the main thread. Every public mutator
 * builds a JSON body and goes through call, which sends GET or POST through RustEngine, re-fetches
 * the group list after a success when asked to, replaces groups when the answer carries a groups
 * array, and posts the outcome to the main looper. There, on success, listener runs before the
 * caller's callback, so WatchListManager has rebuilt its stock list cache before the caller
 * reacts. pending counts requests queued or in flight, for isSyncPending.
 */
package com.melritec.watchlist.utils

import android.os.Handler
import android.os.Looper
import com.melritec.core.rust.RustEngine
import com.melritec.core.rust.RustEngine.EngineCallback
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

/**
 * The watchlist side of the native engine: sends the group and stock changes through the engine's
 * HTTP client (RustEngine) to the watchlist API, keeps the groups it answers with and hands them to
 * WatchListManager on the main thread. Each call reports to its EngineCallback there.
 */
object WatchListEngine {

    /**
     * A single thread keeps requests in submission order: each one, including its reload, finishes
     * before the next starts.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Incremented before queueing and decremented once the request is done but before the
     * main-thread post, so isSyncPending can turn false while that call's callbacks are still
     * waiting to run.
     */
    private val pending = AtomicInteger()

    @Volatile
    var tabEnabled = false
        private set

    @Volatile
    var tabVisible = false
        private set

    @Volatile
    var autoRefresh = false
        private set

    /** The groups as the server last answered them: {"id","name","counter_ids","securities"}. */
    @Volatile
    var groups: List<JSONObject> = emptyList()
        private set

    /** Told, on the main thread, each time the groups change. */
    var listener: (() -> Unit)? = null

    /**
     * No reload flag, because this GET's own answer already carries the groups array.
     */
    fun loadGroups(cb: EngineCallback?) = call("GET", "/v1/watchlist/groups", null, cb)

    /**
     * With reload set, a successful create is followed by a fresh GET of the groups, and that
     * answer is what updates groups and decides the reported code.
     */
    fun createGroup(name: String, cb: EngineCallback?) =
        call("POST", "/v1/watchlist/group/create", JSONObject().put("name", name), cb, reload = true)

    /**
     * Group ids go to the server as strings, here and in every other body.
     */
    fun renameGroup(groupId: Long, name: String, cb: EngineCallback?) =
        call("POST", "/v1/watchlist/group/rename", JSONObject().put("id", groupId.toString()).put("name", name), cb, reload = true)

    /**
     * No reload here, so groups changes only if the delete answer itself carries a groups array;
     * the same holds for adding counters.
     */
    fun deleteGroups(groupIds: List<Long>, cb: EngineCallback?) =
        call("POST", "/v1/watchlist/group/delete", JSONObject().put("ids", JSONArray(groupIds.map { it.toString() })), cb)

    /**
     * The single-group form wraps the one id in a list and reuses addCountersToGroups.
     */
    fun addCountersToGroup(groupId: Long, counterIds: List<String>, cb: EngineCallback?) =
        addCountersToGroups(counterIds, listOf(groupId), cb)

    fun addCountersToGroups(counters: List<String>, groupIds: List<Long>, cb: EngineCallback?) =
        call("POST", "/v1/watchlist/stocks/add", JSONObject().put("counter_ids", JSONArray(counters))
            .put("group_ids", JSONArray(groupIds.map { it.toString() })), cb)

    /** removeAll takes the counters out of every group (through the first group, "All"). */
    fun removeCountersFromGroups(counters: List<String>, groupIds: List<Long>, removeAll: Boolean, cb: EngineCallback?) {
        // With removeAll the groupIds argument is ignored and only the first stored group's id is
        // sent; with no groups loaded that list is empty and the request carries no group ids.
        val ids = if (removeAll) groups.take(1).map { it.getString("id") } else groupIds.map { it.toString() }
        call("POST", "/v1/watchlist/stocks/remove", JSONObject().put("counter_ids", JSONArray(counters))
            .put("group_ids", JSONArray(ids)), cb)
    }

    fun clearGroupStocks(groupId: Long, removeAll: Boolean, cb: EngineCallback?) {
        // Looks the group up in the stored groups; if it is absent, counterIds(null) gives an
        // empty list and the removal is sent with no counters.
        val group = groups.firstOrNull { it.getString("id") == groupId.toString() }
        removeCountersFromGroups(counterIds(group), listOf(groupId), removeAll, cb)
    }

    /** Stores the group's new order of counters. */
    fun sortGroup(groupId: String, counterIds: List<String>, cb: EngineCallback?) =
        call("POST", "/v1/watchlist/stocks/sort", JSONObject().put("group_id", groupId)
            .put("counter_ids", JSONArray(counterIds)), cb, reload = true)

    fun setTabVisibility(enable: Boolean, visible: Boolean) {
        tabEnabled = enable
        tabVisible = visible
    }

    fun setAutoRefresh(enable: Boolean) {
        autoRefresh = enable
    }

    /** Forgets the groups (the member logged out). */
    fun clear() {
        // Only the groups are dropped, and listener is not invoked, so observers learn of it only
        // through WatchListManager.clearCache's own notification.
        groups = emptyList()
    }

    fun isSyncPending(): Boolean = pending.get() > 0

    /** Counters the server holds no security for. */
    fun invalidTickers(): List<String> = groups.flatMap { g ->
        val securities = g.optJSONArray("securities") ?: JSONArray()
        (0 until securities.length()).map { securities.getJSONObject(it) }.filter { !it.has("name") }
            .map { it.getString("counter_id") }
    }.distinct()

    /**
     * A null group or one without counter_ids gives an empty list; otherwise the ids come back in
     * the server's order.
     */
    fun counterIds(group: JSONObject?): List<String> {
        val ids = group?.optJSONArray("counter_ids") ?: return emptyList()
        return (0 until ids.length()).map { ids.getString(it) }
    }

    private fun call(method: String, path: String, body: JSONObject?, cb: EngineCallback?, reload: Boolean = false) {
        // Counted before execute, so isSyncPending is already true when the public method returns.
        pending.incrementAndGet()
        worker.execute {
            var code: Int
            var message: String
            try {
                val engine = RustEngine.instance
                var answer = engine.request(method, path, body)
                // A reload follows only a success (code 0); its answer then replaces the first, so
                // code, message and groups all come from the GET.
                if (answer.getInt("code") == 0 && reload) {
                    answer = engine.request("GET", "/v1/watchlist/groups", null)
                }
                code = answer.getInt("code")
                message = answer.optString("message")
                if (code == 0) {
                    // data is a JSON string parsed a second time; a missing data field throws and
                    // turns the success into code -1, and data without a groups array leaves
                    // groups unchanged.
                    val data = JSONObject(answer.getString("data")).optJSONArray("groups")
                    if (data != null) {
                        groups = (0 until data.length()).map { data.getJSONObject(it) }
                    }
                }
            } catch (e: Exception) {
                // Any exception, from the engine or from JSON parsing, is reported as code -1 with
                // its message, or its toString when the message is null.
                code = -1
                message = e.message ?: e.toString()
            }
            pending.decrementAndGet()
            main.post {
                if (code == 0) {
                    listener?.invoke()
                    cb?.onSuccess()
                } else {
                    cb?.onError(code, message)
                }
            }
        }
    }

    /**
     * Dispatches on the method: GET sends no body and no extra headers, any other method is sent
     * as a POST with the body as JSON text (null when there is no body); both pass the same fixed
     * 10, null and empty lambda to the engine.
     */
    private fun RustEngine.request(method: String, path: String, body: JSONObject?): JSONObject = when (method) {
        "GET" -> httpGet(path, HashMap(), 10, null) {}
        else -> httpPost(path, body?.toString(), mapOf("content-type" to "application/json"), 10, null) {}
    }
}
