/*
 * Presents the engine's groups as StockGroup and BaseStock objects and keeps the member's local
 * settings: the selected group, a sort order per group, and own names for counters. Groups are not
 * copied here; getGroupList and stocks rebuild objects from WatchListEngine.groups on each call,
 * so every read reflects the latest server answer. Changes (add, remove, reorder) go through the
 * engine, whose listener, set in the constructor, recomputes stockListCache and tells each
 * registered StockListCallBack. Follow-list callbacks are told by followed after an add or remove
 * succeeds, by the refresh and observe methods, and by clearCache. Register methods tie a callback
 * to a LifecycleOwner and drop it on ON_DESTROY.
 */
package com.melritec.watchlist.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.StockGroup;
import com.melritec.common.global.entity.StockListCollect;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.core.rust.RustEngine;
import com.melritec.core.uitls.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import uniffi.engine_uniffi.WatchlistSortField;
import watchlistcallback.FollowListCallBack;
import watchlistcallback.FollowType;
import watchlistcallback.StockListCallBack;

/**
 * The watchlist as the app sees it: the groups and their stocks the engine (WatchListEngine) holds,
 * the selected group, each group's sort order, the member's own names for counters, and the
 * callbacks told when the followed counters or the stock list change.
 */
public class WatchListManager {

    /**
     * Created when the class loads, which also installs the engine listener; getInstance returns
     * this same object.
     */
    public static final WatchListManager instance = new WatchListManager();

    /**
     * Copy-on-write lists let a callback unregister itself while a notify loop is iterating over
     * them.
     */
    private final List<FollowListCallBack> followListCallBacks = new CopyOnWriteArrayList<>();
    private final List<StockListCallBack> stockListCallBacks = new CopyOnWriteArrayList<>();
    /**
     * The member's own names, keyed by counter id; stocks shows them in place of the server's
     * name.
     */
    private final Map<String, String> counterNames = new HashMap<>();
    /**
     * Per group id an array {sortMode, sortField, asc}; getStockListByGroup reads it by position,
     * index 1 as the field and index 2 as the direction.
     */
    private final Map<Long, Object[]> groupOrders = new HashMap<>();
    private final Map<String, String> stockListDigests = new HashMap<>();
    private final List<StockListInfo> stockListInfos = new ArrayList<>();
    private StockListCollect stockListCollect;
    private List<BaseStock> stockListCache = new ArrayList<>();
    private String selectedGroupId;

    private WatchListManager() {
        // The engine runs this on the main thread after each successful request, so registered
        // stock list callbacks hear the re-sorted list after every change or reload.
        WatchListEngine.INSTANCE.setListener(() -> {
            notifyStockListCallBacks();
            return Unit.INSTANCE;
        });
    }

    public static WatchListManager getInstance() {
        return instance;
    }

    // ---- groups

    public List<StockGroup> getGroupList() {
        // Builds new StockGroup objects and new id lists on each call, so editing the returned
        // list or groups leaves the engine's data untouched.
        List<StockGroup> list = new ArrayList<>();
        for (JSONObject g : WatchListEngine.INSTANCE.getGroups()) {
            StockGroup group = new StockGroup();
            group.setId(g.optString("id"));
            group.setName(g.optString("name"));
            // The null fallback leaves type null when the server sends no type.
            group.setType(g.optString("type", null));
            group.setCounter_ids(WatchListEngine.INSTANCE.counterIds(g));
            list.add(group);
        }
        return list;
    }

    public List<StockGroup> getAllGroups() {
        return getAllGroups(false);
    }

    public List<StockGroup> getAllGroups(boolean hideEmpty) {
        List<StockGroup> list = getGroupList();
        if (hideEmpty) {
            // Filters the fresh list, so hiding empty groups changes nothing stored.
            list.removeIf(g -> g.getCounter_ids().isEmpty());
        }
        return list;
    }

    public StockGroup findGroupById(String groupId) {
        for (StockGroup g : getGroupList()) {
            // groupId may be null: equals then returns false for every group and the method
            // returns null.
            if (g.getId().equals(groupId)) {
                return g;
            }
        }
        return null;
    }

    public StockGroup getGroupById(String groupId) {
        return findGroupById(groupId);
    }

    public void selectGroup(String groupId) {
        selectedGroupId = groupId;
    }

    /** The selected group, else the first ("All"). */
    private StockGroup currentGroup() {
        // A selected id that no longer exists falls back to the first group; with no groups at all
        // the result is null.
        StockGroup group = selectedGroupId == null ? null : findGroupById(selectedGroupId);
        if (group == null) {
            List<StockGroup> groups = getGroupList();
            group = groups.isEmpty() ? null : groups.get(0);
        }
        return group;
    }

    public int getGroupStockCount(String groupId) {
        // A null groupId means the current group; an unknown id counts as 0.
        StockGroup group = groupId == null ? currentGroup() : findGroupById(groupId);
        return group == null ? 0 : group.getCounter_ids().size();
    }

    public int getStockCount(String groupId) {
        return getGroupStockCount(groupId);
    }

    public boolean isCounterInGroup(StockGroup stockGroup, String counterId) {
        return stockGroup != null && stockGroup.getCounter_ids().contains(counterId);
    }

    public void setGroupOrder(long groupId, String sortMode, WatchlistSortField sortField, boolean asc, Runnable done) {
        // The order is kept locally only and nothing is sent to the engine;
        // notifyStockListCallBacks re-sorts at once, then done runs on the caller's thread.
        groupOrders.put(groupId, new Object[]{sortMode, sortField, asc});
        notifyStockListCallBacks();
        done.run();
    }

    // ---- counters

    public Set<String> getFollowedCounterIds() {
        // Followed counters are exactly the first group's; a counter listed only in a later group
        // is left out here but included in getAllCounterIds.
        List<StockGroup> groups = getGroupList();
        return groups.isEmpty() ? Collections.emptySet() : new LinkedHashSet<>(groups.get(0).getCounter_ids());
    }

    public Set<String> getAllCounterIds() {
        // LinkedHashSet drops duplicates across groups while keeping first-seen order, group by
        // group.
        Set<String> ids = new LinkedHashSet<>();
        for (StockGroup g : getGroupList()) {
            ids.addAll(g.getCounter_ids());
        }
        return ids;
    }

    public boolean containsCounter(String counterId) {
        return getAllCounterIds().contains(counterId);
    }

    public boolean isCounterFollowed(String counterId) {
        // A null id gives false before any lookup.
        return counterId != null && getFollowedCounterIds().contains(counterId);
    }

    public void addStock(String counterId, RustEngine.EngineCallback cb) {
        // The counter is sent with no group ids; followed wraps cb so follow-list callbacks hear
        // ADD only when the request succeeds.
        WatchListEngine.INSTANCE.addCountersToGroups(Collections.singletonList(counterId), Collections.emptyList(),
                followed(FollowType.ADD, counterId, cb));
    }

    public void removeStock(String counterId, RustEngine.EngineCallback cb) {
        // The empty groupIds list is ignored because removeAll is true: the engine sends the first
        // group's id instead.
        WatchListEngine.INSTANCE.removeCountersFromGroups(Collections.singletonList(counterId), Collections.emptyList(),
                true, followed(FollowType.REMOVE, counterId, cb));
    }

    /** Tells the follow-list callbacks once the change is stored, then the caller's callback. */
    private RustEngine.EngineCallback followed(FollowType type, String counterId, RustEngine.EngineCallback cb) {
        // On error only cb hears about it; follow-list callbacks are told nothing.
        return new RustEngine.EngineCallback() {
            @Override
            public void onSuccess() {
                notifyFollowListCallBack(type, Collections.singletonList(counterId));
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (cb != null) {
                    cb.onError(code, message);
                }
            }
        };
    }

    /** Moves the counter to the top of the selected group. */
    public void pinStock(String counterId, RustEngine.EngineCallback cb) {
        StockGroup group = currentGroup();
        // Returns without calling cb when there is no current group or the counter is not in it.
        if (group == null || !group.getCounter_ids().contains(counterId)) {
            return;
        }
        // The ids are copied before editing, then the whole new order is sent, e.g. pinning C in
        // [A, B, C] sends [C, A, B].
        List<String> order = new ArrayList<>(group.getCounter_ids());
        order.remove(counterId);
        order.add(0, counterId);
        WatchListEngine.INSTANCE.sortGroup(group.getId(), order, cb);
    }

    /** Moves the counter to where counterIdToPosition stands in the selected group. */
    public void moveCounterPosition(String counterId, String counterIdToPosition, RustEngine.EngineCallback cb) {
        StockGroup group = currentGroup();
        if (group == null) {
            return;
        }
        List<String> ids = group.getCounter_ids();
        // Both ids become indices for moveStockPosition; an id missing from the group becomes -1,
        // which that method rejects without calling cb.
        moveStockPosition(String.valueOf(ids.indexOf(counterId)), String.valueOf(ids.indexOf(counterIdToPosition)), cb);
    }

    public void moveStockPosition(String fromPosition, String toPosition, RustEngine.EngineCallback cb) {
        StockGroup group = currentGroup();
        if (group == null) {
            return;
        }
        List<String> order = new ArrayList<>(group.getCounter_ids());
        int from = NumberUtils.parseInt(fromPosition);
        int to = NumberUtils.parseInt(toPosition);
        // Both indices must lie inside the list; otherwise nothing is sent and cb is not called.
        if (from < 0 || to < 0 || from >= order.size() || to >= order.size()) {
            return;
        }
        // Remove, then insert: moving 0 to 2 in [A, B, C, D] first gives [B, C, D], then [B, C, A,
        // D], so the moved item ends at index to of the final list.
        order.add(to, order.remove(from));
        WatchListEngine.INSTANCE.sortGroup(group.getId(), order, cb);
    }

    public String getCounterName(String counterId, String name) {
        // The caller's name is used only when no own name is stored.
        String own = counterNames.get(counterId);
        return own == null ? name : own;
    }

    public void setCounterName(String counterId, String name) {
        // Passing null removes the own name, so the server's name shows again.
        if (name == null) {
            counterNames.remove(counterId);
        } else {
            counterNames.put(counterId, name);
        }
    }

    // ---- stocks

    private List<BaseStock> stocks(JSONObject group) {
        List<BaseStock> list = new ArrayList<>();
        // A missing group or securities array yields an empty list.
        JSONArray securities = group == null ? null : group.optJSONArray("securities");
        for (int i = 0; securities != null && i < securities.length(); i++) {
            JSONObject security = securities.optJSONObject(i);
            BaseStock stock = new BaseStock();
            stock.setCounter_id(security.optString("counter_id"));
            stock.setName(getCounterName(stock.getCounter_id(), security.optString("name")));
            // Prices and changes stay as the server's strings; BaseHeaderLayer.columnText formats
            // them for display.
            stock.setLast_done(security.optString("last_done"));
            stock.setChange_rate(security.optString("change_rate"));
            stock.setChange(security.optString("change"));
            list.add(stock);
        }
        return list;
    }

    private JSONObject engineGroup(String groupId) {
        List<JSONObject> groups = WatchListEngine.INSTANCE.getGroups();
        for (JSONObject g : groups) {
            if (g.optString("id").equals(groupId)) {
                return g;
            }
        }
        // An unknown or null id falls back to the first group, so while any group exists some
        // group's stocks come back.
        return groups.isEmpty() ? null : groups.get(0);
    }

    /** The group's stocks (null: the selected group): in its stored order when origin, else in its sort order. */
    public List<BaseStock> getStockListByGroup(StockGroup stockGroup, boolean origin) {
        // Without a StockGroup the selected id is used, even when null, and engineGroup then falls
        // back to the first group.
        String id = stockGroup != null ? stockGroup.getId() : selectedGroupId;
        List<BaseStock> list = stocks(engineGroup(id));
        // Orders are keyed by the id parsed as a long, matching the long given to setGroupOrder.
        Object[] order = id == null ? null : groupOrders.get(NumberUtils.parseLong(id));
        // origin, a missing order or the NONE field all return the server's stored order.
        if (origin || order == null || order[1] == WatchlistSortField.NONE) {
            return list;
        }
        Comparator<BaseStock> by;
        switch ((WatchlistSortField) order[1]) {
            // NAME compares names as text, where String.valueOf turns a null name into "null";
            // CHANGE_RATE compares parsed rates, and every other field falls to the default, which
            // compares parsed prices.
            case NAME:
                by = Comparator.comparing(s -> String.valueOf(s.getName()));
                break;
            case CHANGE_RATE:
                by = Comparator.comparingDouble(s -> NumberUtils.parseDouble(s.getChange_rate()));
                break;
            default:
                by = Comparator.comparingDouble(s -> NumberUtils.parseDouble(s.getLast_done()));
        }
        // asc keeps ascending order; otherwise the comparator is reversed, e.g. prices 3, 1, 2
        // become 3, 2, 1. List.sort is stable, so equal keys keep the server's order.
        list.sort((Boolean) order[2] ? by : by.reversed());
        return list;
    }

    public List<BaseStock> getDefaultStocks() {
        List<JSONObject> groups = WatchListEngine.INSTANCE.getGroups();
        // The first group's stocks in server order, with no sort applied.
        return stocks(groups.isEmpty() ? null : groups.get(0));
    }

    public List<BaseStock> getFollowStocks() {
        return getDefaultStocks();
    }

    public List<BaseStock> getCachedStocks() {
        return getDefaultStocks();
    }

    public List<BaseStock> getSortedStocks() {
        // The selected group's stocks, sorted by its stored order.
        return getStockListByGroup(null, false);
    }

    public List<BaseStock> getStockListCache() {
        // Returns the list built by the last notify itself, not a copy; it is empty until the
        // first successful engine call.
        return stockListCache;
    }

    // ---- refresh and callbacks

    public void refreshData(FollowListCallBack followListCallBack) {
        // On error nobody is told, neither the registered callbacks nor the passed one.
        WatchListEngine.INSTANCE.loadGroups(new RustEngine.EngineCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess() {
                // After a successful reload the registered callbacks hear REFRESH with the first
                // group's counters; the passed callback is told as well unless it is already
                // registered, so it does not hear the same refresh twice.
                List<String> ids = new ArrayList<>(getFollowedCounterIds());
                notifyFollowListCallBack(FollowType.REFRESH, ids);
                if (followListCallBack != null && !followListCallBacks.contains(followListCallBack)) {
                    followListCallBack.onFollowListChanged(FollowType.REFRESH, ids);
                }
            }
        });
    }

    public void refreshFollowStocksFromRemote(Function0<Unit> call) {
        WatchListEngine.INSTANCE.loadGroups(new RustEngine.EngineCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess() {
                if (call != null) {
                    call.invoke();
                }
            }
        });
    }

    /** Loads the stocks again; the callback hears the list, and with isNotification every registered one too. */
    public void refreshStockListData(StockListCallBack stockListCallBack, boolean isNotification) {
        WatchListEngine.INSTANCE.loadGroups(new RustEngine.EngineCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess() {
                // The passed callback gets the sorted list unless isNotification is set and it is
                // registered, since registered callbacks have already heard it from the engine
                // listener, which runs before this.
                if (stockListCallBack != null && !(isNotification && stockListCallBacks.contains(stockListCallBack))) {
                    stockListCallBack.onStockListChanged(getSortedStocks());
                }
            }
        });
    }

    private void notifyStockListCallBacks() {
        // The cache is rebuilt first, so every callback receives the same list object.
        stockListCache = getSortedStocks();
        for (StockListCallBack cb : stockListCallBacks) {
            cb.onStockListChanged(stockListCache);
        }
    }

    public void notifyFollowListCallBack(FollowType type, List<String> ids) {
        for (FollowListCallBack cb : followListCallBacks) {
            cb.onFollowListChanged(type, ids);
        }
    }

    public void registerFollowListCallBack(LifecycleOwner lifecycleOwner, FollowListCallBack followListCallBack) {
        // A duplicate is not added again, but each call still adds one more lifecycle observer.
        if (!followListCallBacks.contains(followListCallBack)) {
            followListCallBacks.add(followListCallBack);
        }
        untilDestroyed(lifecycleOwner, () -> followListCallBacks.remove(followListCallBack));
    }

    public void attachFollowListCallBack(Context context, FollowListCallBack followListCallBack) {
        // A Context that is not a LifecycleOwner registers with no automatic removal; the callback
        // stays until unregisterFollowListCallBack.
        registerFollowListCallBack(context instanceof LifecycleOwner ? (LifecycleOwner) context : null, followListCallBack);
    }

    /** Registers the callback and tells it the followed counters at once. */
    public void observeFollowList(LifecycleOwner lifecycleOwner, FollowListCallBack followListCallBack) {
        registerFollowListCallBack(lifecycleOwner, followListCallBack);
        // The immediate answer comes from the stored groups, without a request.
        followListCallBack.onFollowListChanged(FollowType.REFRESH, new ArrayList<>(getFollowedCounterIds()));
    }

    public void unregisterFollowListCallBack(FollowListCallBack followListCallBack) {
        followListCallBacks.remove(followListCallBack);
    }

    public void registerStockListCallBack(LifecycleOwner lifecycleOwner, StockListCallBack stockListCallBack) {
        if (!stockListCallBacks.contains(stockListCallBack)) {
            stockListCallBacks.add(stockListCallBack);
        }
        untilDestroyed(lifecycleOwner, () -> stockListCallBacks.remove(stockListCallBack));
    }

    public void unregisterStockListCallBack(StockListCallBack stockListCallBack) {
        stockListCallBacks.remove(stockListCallBack);
    }

    private static void untilDestroyed(LifecycleOwner owner, Runnable remove) {
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Only ON_DESTROY removes the callback; the observer itself stays on that
                // lifecycle.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    remove.run();
                }
            });
        }
    }

    // ---- share lists and state

    public List<StockListInfo> getStockListInfos() {
        // Returns the stored list itself, which deleteShareList and clearCache edit in place.
        return stockListInfos;
    }

    public void updateStockListCollect(StockListCollect collect) {
        stockListCollect = collect;
    }

    public void updateStockListDigest(String stockListId, String digest) {
        stockListDigests.put(stockListId, digest);
    }

    public void deleteShareList(String sharelistId) {
        // Removes every info with that id, then the digest under the same id.
        stockListInfos.removeIf(info -> sharelistId.equals(info.getId()));
        stockListDigests.remove(sharelistId);
    }

    /** Forgets the member's watchlist (on logout); notify tells the follow-list callbacks. */
    public void clearCache(boolean notify) {
        // The engine's groups go first, so any read after this sees no groups; stock list
        // callbacks are not told.
        WatchListEngine.INSTANCE.clear();
        stockListCache = new ArrayList<>();
        selectedGroupId = null;
        counterNames.clear();
        groupOrders.clear();
        stockListDigests.clear();
        stockListInfos.clear();
        stockListCollect = null;
        if (notify) {
            // Follow-list callbacks hear REFRESH with an empty id list.
            notifyFollowListCallBack(FollowType.REFRESH, Collections.emptyList());
        }
    }

    public void resetFollowState() {
        // Always notifies, unlike clearCache(false).
        clearCache(true);
    }
}
