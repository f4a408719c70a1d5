package com.melritec.market.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.mvp.model.entity.SearchNewsInfo;

/**
 * Chainable builder for SearchNewsItemModel. position, readed and needHighlight have no set
 * prefix. The model's no-argument methods of the same names read them back.
 */
@EpoxyBuildScope
public interface SearchNewsItemModelBuilder {
    SearchNewsItemModelBuilder id(@Nullable CharSequence key);

    SearchNewsItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SearchNewsItemModelBuilder id(@Nullable CharSequence key, long id);

    SearchNewsItemModelBuilder id(long id);

    SearchNewsItemModelBuilder id(@Nullable Number... ids);

    SearchNewsItemModelBuilder id(long id1, long id2);

    SearchNewsItemModelBuilder layout(@LayoutRes int layoutRes);

    SearchNewsItemModelBuilder onBind(u0_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);

    SearchNewsItemModelBuilder onVisibilityChanged(a1_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);

    SearchNewsItemModelBuilder setData(SearchNewsInfo data);

    SearchNewsItemModelBuilder setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener);

    SearchNewsItemModelBuilder position(int position);

    SearchNewsItemModelBuilder readed(boolean readed);

    SearchNewsItemModelBuilder setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener);

    SearchNewsItemModelBuilder needHighlight(boolean needHighlight);

    SearchNewsItemModelBuilder spanSizeOverride(@Nullable s_2.c callback);

    SearchNewsItemModelBuilder onVisibilityStateChanged(b1_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);

    SearchNewsItemModelBuilder onUnbind(com.airbnb.epoxy.z0_2<SearchNewsItemModel, SearchNewsModelBase.SearchNewsHolder> listener);
}
