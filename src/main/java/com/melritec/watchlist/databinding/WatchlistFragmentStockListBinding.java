/*
 * Finds the stock-list fragment's views by id and fits them into the data-binding base class while
 * binding nothing: the variable, field-change and binding hooks all do nothing. inflate builds the
 * layout unattached, adds it to the parent itself when asked, and then looks the views up in the
 * new root.
 */
package com.melritec.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melritec.watchlist.R;

/** Binding of watchlist_fragment_stock_list (the group list, its pull-to-refresh and empty view); binds no variables. */
public class WatchlistFragmentStockListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvStocks;
    public final View layoutEmpty;
    public final ImageView ivDataEmpty;
    public final TextView tvDataEmpty;
    public final TextView tvCreateStockList;

    private WatchlistFragmentStockListBinding(View root) {
        // No binding component and a local field count of 0, so no observable field ever drives
        // onFieldChange.
        super((Object) null, root, 0);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        rvStocks = root.findViewById(R.id.rv_stocks);
        layoutEmpty = root.findViewById(R.id.layout_empty);
        ivDataEmpty = root.findViewById(R.id.iv_data_empty);
        tvDataEmpty = root.findViewById(R.id.tv_data_empty);
        tvCreateStockList = root.findViewById(R.id.tv_create_stock_list);
    }

    public static WatchlistFragmentStockListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the returned root as the layout's
        // own view. A null parent with attachToParent true just skips the add.
        View root = inflater.inflate(R.layout.watchlist_fragment_stock_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WatchlistFragmentStockListBinding(root);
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
        // Returning false tells the caller that no variable id is known here.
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
