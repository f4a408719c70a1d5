// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library, the 2.x line the app is written
// against; Maven Central serves only 3.x, whose API differs): binds one view type of a
// multi-type list.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;
    public List<T> mData;
    /** The adapter the provider binds for (MultipleItemRvAdapter sets it). */
    public BaseQuickAdapter adapter;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
