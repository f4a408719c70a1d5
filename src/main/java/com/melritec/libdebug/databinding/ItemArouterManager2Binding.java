/*
 * Wraps an inflated item_arouter_manager2 row. The constructor looks up its five text views and
 * the more button once and tags the root with this binding, while the overrides do no binding
 * work.
 */
package com.melritec.libdebug.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritec.libdebug.R;

/** Binding of item_arouter_manager2 (a page: name, description, class, path, error; the more button); binds no variables. */
public class ItemArouterManager2Binding extends ViewDataBinding {
    public final TextView tvLoadFail;
    public final TextView tvPageDesc;
    public final TextView tvPageClass;
    public final TextView tvPagePath;
    public final TextView tvErrorMsg;
    public final ImageView ivMore;

    /**
     * Public so DataBinderMapperImpl can build it once the root's tag has been checked.
     */
    public ItemArouterManager2Binding(View root) {
        super((Object) null, root, 0);
        tvLoadFail = root.findViewById(R.id.tv_load_fail);
        tvPageDesc = root.findViewById(R.id.tv_page_desc);
        tvPageClass = root.findViewById(R.id.tv_page_class);
        tvPagePath = root.findViewById(R.id.tv_page_path);
        tvErrorMsg = root.findViewById(R.id.tv_error_msg);
        ivMore = root.findViewById(R.id.iv_more);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view returns it.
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
        // No variable id is accepted.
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
