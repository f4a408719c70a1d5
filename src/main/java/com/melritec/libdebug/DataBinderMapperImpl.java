/*
 * Maps the module's two list item layouts to their bindings. A binding is made only when both the
 * layout id and the root view's tag agree; any other layout or tag gives null or 0.
 */
package com.melritec.libdebug;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.libdebug.databinding.ItemArouterManager2Binding;
import com.melritec.libdebug.databinding.ItemArouterManagerBinding;

/** The data-binding mapper of the com.melritec.libdebug module (made by the build's binding processor): its two list item layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ITEM_TAG = "layout/item_arouter_manager_0";
    private static final String ITEM2_TAG = "layout/item_arouter_manager2_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view of item_arouter_manager whose tag is not ITEM_TAG, for example, gets null rather
        // than a binding.
        if (layoutId == R.layout.item_arouter_manager && ITEM_TAG.equals(view.getTag())) {
            return new ItemArouterManagerBinding(view);
        }
        return layoutId == R.layout.item_arouter_manager2 && ITEM2_TAG.equals(view.getTag())
                ? new ItemArouterManager2Binding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view is used; a null or empty array gives null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return ITEM_TAG.equals(tag) ? R.layout.item_arouter_manager : ITEM2_TAG.equals(tag) ? R.layout.item_arouter_manager2 : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variables exist, so no id has a name.
        return null;
    }
}
