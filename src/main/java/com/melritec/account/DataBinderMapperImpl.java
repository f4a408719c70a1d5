/*
 * Maps layout ids and layout tags to binding objects for a single layout. getDataBinder builds the
 * watchlist settings binding for that layout's id, and getLayoutId turns the layout's tag back
 * into its id. Any other id or tag gives null or 0.
 */
package com.melritec.account;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.account.databinding.AccountFragmentWatchlistSettingMainBinding;

/** The data-binding mapper of the com.melritec.account module (made by the build's binding processor): the watchlist settings layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String WATCHLIST_SETTING_TAG = "layout/account_fragment_watchlist_setting_main_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.account_fragment_watchlist_setting_main
                ? new AccountFragmentWatchlistSettingMainBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null. Otherwise only the first view is bound and any further
        // views are ignored.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return WATCHLIST_SETTING_TAG.equals(tag) ? R.layout.account_fragment_watchlist_setting_main : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variables are registered here, so every id maps to null.
        return null;
    }
}
