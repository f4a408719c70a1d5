/*
 * Wraps an inflated item_arouter_manager row, looking up its one text view and recording the
 * binding on the root; nothing is bound or observed.
 */
package com.melritec.libdebug.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.melritec.libdebug.R;

/** Binding of item_arouter_manager (a route: name and path); binds no variables. */
public class ItemArouterManagerBinding extends ViewDataBinding {
    public final TextView tv;

    /**
     * Called by DataBinderMapperImpl after it has matched the layout id and tag.
     */
    public ItemArouterManagerBinding(View root) {
        super((Object) null, root, 0);
        tv = root.findViewById(R.id.tv);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        setRootTag(root);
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
