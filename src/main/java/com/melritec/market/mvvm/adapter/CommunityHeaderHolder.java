package com.melritec.market.mvvm.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;

/** The holder of the search result rows: the row's view, its children looked up by id. */
public class CommunityHeaderHolder extends EpoxyHolder {
    public View itemView;

    @Override
    protected void bindView(@NonNull View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        return (T) itemView.findViewById(id);
    }
}
