/*
 * A thin abstract base over BaseQuickAdapter with no members of its own. Its constructor passes
 * the row layout and the optional initial list straight to the superclass.
 */
package com.melritec.wealth.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** The holdings lists' adapters (StockHoldAdapter). */
public abstract class BaseStockHoldAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseStockHoldAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
