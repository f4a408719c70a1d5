// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a list adapter whose
// items are data-binding layouts; each item is bound through its generated binding (null for a
// layout without one).
package global.longbridge.libpierui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseBindingAdapter<B extends ViewDataBinding, T> extends CommonAdapter<T> {

    public BaseBindingAdapter(List<T> data) {
        super(data);
    }

    /** Called once for each binding created. */
    public void onCreateBindItem(B binding) {
    }

    public abstract void onBindItem(B binding, T item, int position, BaseViewHolder holder);

    @Override
    protected BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutResId = getLayoutResId(viewType);
        B binding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
        View itemView = binding != null ? binding.getRoot() : inflater.inflate(layoutResId, parent, false);
        onCreateBindItem(binding);
        return new BaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, item, position, holder);
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}
