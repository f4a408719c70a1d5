/*
 * The constructor looks up the bar's root, the direction text and four percent options by id once,
 * then tags the root view with this binding through setRootTag. It has no variables and no
 * observed fields, so setVariable and onFieldChange answer false, nothing is ever pending, and
 * invalidateAll and executeBindings do nothing. The texts change only when callers set them
 * directly.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melritec.trade.R;

/** Binding of item_input_qty_direction (the keyboard bar's side and parts of the limit); binds no variables. */
public class ItemInputQtyDirectionBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    public final TextView tvDirection;
    public final TextView percentOption1;
    public final TextView percentOption2;
    public final TextView percentOption3;
    public final TextView percentOption4;

    public ItemInputQtyDirectionBinding(View root) {
        super((Object) null, root, 0);
        layoutRoot = root.findViewById(R.id.layout_root);
        tvDirection = root.findViewById(R.id.tv_direction);
        // The four options are separate fields named 1 to 4 after their ids, so code that treats
        // them as a group has to list all four.
        percentOption1 = root.findViewById(R.id.percent_option1);
        percentOption2 = root.findViewById(R.id.percent_option2);
        percentOption3 = root.findViewById(R.id.percent_option3);
        percentOption4 = root.findViewById(R.id.percent_option4);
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
