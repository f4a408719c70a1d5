/*
 * Hands each row's holder creation and data binding to one RecyclerItemBinder, over a list that
 * setData swaps in whole; the row count is that list's size.
 */
package com.melritec.common.uiLib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/** A list adapter over its data, the rows made and filled by a binder. */
public class EfficientRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** A row holder whose @BindView fields are bound from its view. */
    public static class ButterKnifeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are bound when the holder is made, so the binder can fill them at once.
         */
        public ButterKnifeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final RecyclerItemBinder<T, VH> binder;
    private List<T> data = new ArrayList<>();

    public EfficientRecyclerAdapter(RecyclerItemBinder<T, VH> binder) {
        this.binder = binder;
    }

    public void setData(List<T> data) {
        // Keeps the given list itself, not a copy, and turns null into an empty list. Every row is
        // then rebound.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binder gets the view type as its first argument; unless getItemViewType is
        // overridden, that is 0.
        return binder.createHolder(viewType, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        binder.bindData(position, holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
