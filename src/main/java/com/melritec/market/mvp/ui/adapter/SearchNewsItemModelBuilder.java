/*
 * Lists the setters a search-news row model offers while it is being built. SearchNewsItemModel
 * implements each one and returns itself, so a caller can chain id, data, position, flags and
 * callbacks in any order before handing the model to Epoxy. Listener types bind to
 * SearchNewsItemModel and its SearchNewsHolder.
 */
package com.melritec.market.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.mvp.model.entity.SearchNewsInfo;

@EpoxyBuildScope
public interface SearchNewsItemModelBuilder {
    SearchNewsItemModelBuilder id(@Nullable CharSequence key);

    SearchNewsItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SearchNewsItemModelBuilder id(@Nullable CharSequence key, long id);

    SearchNewsItemModelBuilder id(long id);

    SearchNewsItemModelBuilder id(@Nullable Number... ids);

    SearchNewsItemModelBuilder id(long id1, long id2);

    SearchNewsItemModelBuilder layout(@LayoutRes int layoutRes);

    SearchNewsItemModelBuilder onBind(OnModelBoundListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);

    SearchNewsItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);

    /**
     * SearchNewsItemModel compares data with equals, so a SearchNewsInfo with equal content counts
     * as unchanged.
     */
    SearchNewsItemModelBuilder setData(SearchNewsInfo data);

    SearchNewsItemModelBuilder setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener);

    SearchNewsItemModelBuilder position(int position);

    /**
     * readed and needHighlight are both part of equality, so flipping either flag makes the row
     * differ from its previous version.
     */
    SearchNewsItemModelBuilder readed(boolean readed);

    SearchNewsItemModelBuilder setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener);

    SearchNewsItemModelBuilder needHighlight(boolean needHighlight);

    SearchNewsItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    SearchNewsItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);

    SearchNewsItemModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);
}
