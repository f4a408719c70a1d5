/*
 * Shows stock holdings as rows whose layout lives in holdItemView, with a horizontal scroll area
 * kept in step across rows by a shared SyncScrollManager. Each bind pushes widths, padding, module
 * name and data into the row view, then registers the row's scroll view with the manager. A set of
 * counter keys records which row has its shortcut bar open; the toggle callback keeps at most one
 * key in it and refreshes the list when another row's bar must close. Replacing the data resets
 * the scroll manager before rows are bound again.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritec.common.global.entity.StockHold;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.ui.holder.StockHoldHolder;
import com.melritec.wealth.util.SyncScrollManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.MergeStatusListener;

public class StockHoldAdapter extends BaseStockHoldAdapter<StockHold, StockHoldHolder> {

    private SyncScrollManager syncScrollManager;
    /**
     * Holds at most one key after any toggle, since showing a bar clears the set first.
     */
    private final Set<String> shortcutBarShowStatusHolder = new HashSet<>();
    private int itemPaddingStart = 0;
    private int itemPaddingEnd = 0;
    private int nameWidth = 0;
    private int expandWidth = 0;
    private MergeStatusListener listener;
    private String moduleName = "";

    public StockHoldAdapter(SyncScrollManager syncScrollManager, @Nullable List<StockHold> data) {
        super(R.layout.wealth_item_stock_2, data);
        this.syncScrollManager = syncScrollManager;
    }


    /**
     * Dummy rows and rows with an empty key never show the shortcut bar, whatever the set holds.
     */
    private boolean getShortCutBarShowStatus(String counterKey, boolean isDummy) {
        return !isDummy && !TextUtils.isEmpty(counterKey) && shortcutBarShowStatusHolder.contains(counterKey);
    }

    public void clearShortCutBarStatus() {
        shortcutBarShowStatusHolder.clear();
    }

    @Override
    public void replaceData(@NonNull Collection<? extends StockHold> collection) {
        // Reset comes before super so that rows bound by the new data register with a fresh
        // manager in convert.
        syncScrollManager.reset();
        super.replaceData(collection);
    }

    public void setItemPaddingHorizontal(int start, int end) {
        this.itemPaddingStart = start;
        this.itemPaddingEnd = end;
    }

    public void setMergeStatusChangeListener(MergeStatusListener listener) {
        this.listener = listener;
    }

    public void setModuleName(String moduleName) {
        // Null becomes "" so the row view never gets a null module name.
        this.moduleName = moduleName == null ? "" : moduleName;
    }

    @Override
    public void setNewData(@Nullable List<StockHold> data) {
        syncScrollManager.reset();
        super.setNewData(data);
    }

    /**
     * Stored only; existing rows pick up the widths on their next bind.
     */
    public void setTotalWidth(int nameWidth, int expandWidth) {
        this.nameWidth = nameWidth;
        this.expandWidth = expandWidth;
    }

    @Override
    protected void convert(@NonNull StockHoldHolder holder, StockHold holdData) {
        if (holdData == null) {
            return;
        }
        holder.holdItemView.setColumnWidth(nameWidth, expandWidth);
        holder.holdItemView.setModuleName(moduleName);
        holder.holdItemView.setPaddingRelative(itemPaddingStart, holder.holdItemView.getPaddingTop(), itemPaddingEnd, holder.holdItemView.getPaddingBottom());
        holder.holdItemView.setWealth(true);
        // A missing uiSortData counts as not dummy.
        holder.holdItemView.setData(holdData, getShortCutBarShowStatus(holdData.getCounterKey(), holdData.uiSortData == null ? false : holdData.uiSortData.isDummy));
        holder.holdItemView.setOnToggleChangePreListener((counterKey, isShow) -> {
            // Trace: set {A}, row B shown gives empty false and contain false; the set becomes
            // {B}, the whole list refreshes so A's bar closes, and false is returned; hiding A
            // from {A} gives contain true, an empty set and true.
            boolean empty = shortcutBarShowStatusHolder.isEmpty();
            boolean contain = shortcutBarShowStatusHolder.remove(counterKey);
            if (isShow) {
                clearShortCutBarStatus();
                shortcutBarShowStatusHolder.add(counterKey);
            }
            if (!contain && !empty) {
                notifyDataSetChanged();
                return false;
            }
            return true;
        });
        holder.holdItemView.setOnMergeStatusChangeListener(() -> {
            if (listener != null) {
                listener.onMergeStatusChanged();
            }
            return null;
        });
        // Bound on every convert so recycled rows join the shared scrolling of the current data.
        syncScrollManager.bindScrollView(holder.holdItemView.getHorizontalScrollView());
    }

}
