/*
 * Inflates activity_arouter_manager through inflate and keeps its single list view. With nothing
 * to bind, each override reports no work and rejects every variable.
 */
package com.melritec.libdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.libdebug.R;

/** Binding of activity_arouter_manager (the route list); binds no variables. */
public class ActivityArouterManagerBinding extends ViewDataBinding {
    public final RecyclerView rv;

    private ActivityArouterManagerBinding(View root) {
        // Zero observed fields are registered.
        super((Object) null, root, 0);
        // Null if the layout has no view with id rv.
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityArouterManagerBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller attaches getRoot() itself.
        return new ActivityArouterManagerBinding(inflater.inflate(R.layout.activity_arouter_manager, null, false));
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
