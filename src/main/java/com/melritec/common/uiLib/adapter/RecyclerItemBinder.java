package com.melritec.common.uiLib.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and fills the rows of an EfficientRecyclerAdapter. */
public interface RecyclerItemBinder<T, VH extends RecyclerView.ViewHolder> {

    VH createHolder(int position, ViewGroup parent);

    void bindData(int position, VH holder, T entity);
}
