package com.melritec.market.mvvm.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyHolder;

/** A holder of a data-binding row: its binding, made from the row's view. */
public class BindingViewHolder<T extends ViewDataBinding> extends EpoxyHolder {
    public T binding;

    @Override
    protected void bindView(@NonNull View itemView) {
        binding = DataBindingUtil.bind(itemView);
    }
}
