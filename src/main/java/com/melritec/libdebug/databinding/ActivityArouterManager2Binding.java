/*
 * Built only through inflate, which creates the layout and looks up three views once; each
 * override then reports nothing pending and accepts no variable.
 */
package com.melritec.libdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.libdebug.FilterEditText;
import com.melritec.libdebug.R;

/** Binding of activity_arouter_manager2 (title, filter field and the page list); binds no variables. */
public class ActivityArouterManager2Binding extends ViewDataBinding {
    public final CustomTitleBar titlebar;
    public final FilterEditText etFilter;
    public final RecyclerView rvRouter;

    private ActivityArouterManager2Binding(View root) {
        // No binding component and zero observed fields are passed, as nothing here is observed.
        super((Object) null, root, 0);
        // A view id missing from the layout leaves its field null.
        titlebar = root.findViewById(R.id.titlebar);
        etFilter = root.findViewById(R.id.et_filter);
        rvRouter = root.findViewById(R.id.rv_router);
    }

    public static ActivityArouterManager2Binding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root itself.
        return new ActivityArouterManager2Binding(inflater.inflate(R.layout.activity_arouter_manager2, null, false));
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
        // Every variable id is rejected with false.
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
