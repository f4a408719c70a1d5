/*
 * Maps this module's one data-bound layout, news_fragment_live_index_category, to
 * NewsFragmentLiveIndexCategoryBinding. A view is bound only when the layout id matches and its
 * root tag equals the layout tag. Any other id or tag yields null from getDataBinder or 0 from
 * getLayoutId.
 */
package com.melritec.libnews;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.libnews.databinding.NewsFragmentLiveIndexCategoryBinding;

/** The data-binding mapper of the com.melritec.libnews module (made by the build's binding processor): the live index category page. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String LIVE_INDEX_CATEGORY_TAG = "layout/news_fragment_live_index_category_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both checks must pass, so a view with no tag or a different tag gets null rather than a
        // binding of the wrong shape.
        return layoutId == R.layout.news_fragment_live_index_category && LIVE_INDEX_CATEGORY_TAG.equals(view.getTag())
                ? new NewsFragmentLiveIndexCategoryBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view is bound. A null or empty array yields null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the tag check above: an unknown or null tag gives 0.
        return LIVE_INDEX_CATEGORY_TAG.equals(tag) ? R.layout.news_fragment_live_index_category : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
