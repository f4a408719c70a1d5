/*
 * Binding for the live index category page, exposing only its Epoxy list er_list_live. It declares
 * no variables and watches no observables, so every binding hook here does nothing. setVariable
 * rejects every id.
 */
package com.melritec.libnews.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.melritec.libnews.R;

/** Binding of news_fragment_live_index_category (a category's grid of lives); binds no variables. */
public class NewsFragmentLiveIndexCategoryBinding extends ViewDataBinding {
    public final EpoxyRecyclerView erListLive;

    public NewsFragmentLiveIndexCategoryBinding(View root) {
        // Zero local fields means nothing observable is ever registered. That is why onFieldChange
        // can always return false.
        super((Object) null, root, 0);
        erListLive = root.findViewById(R.id.er_list_live);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells the caller this layout has no such variable, for every id, including
        // BindingVariables.data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
