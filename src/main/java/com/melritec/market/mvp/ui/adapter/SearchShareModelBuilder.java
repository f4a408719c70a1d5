/*
 * Builder view of SearchShareModel, in which each setter returns the builder so calls chain. It
 * covers the id overloads, layout, span size, the four Epoxy bind, unbind and visibility
 * listeners, and the row's keyword, night mode, position, stock item and two click callbacks.
 */
package com.melritec.market.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.base.CallbackHolder.BitmapCallback;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.market.databinding.ItemSearchSharelistBinding;

@EpoxyBuildScope
public interface SearchShareModelBuilder {
    /**
     * The setId overloads mirror EpoxyModel's id overloads. SearchShareModel forwards each one to
     * the matching id call.
     */
    SearchShareModelBuilder setId(long id);

    SearchShareModelBuilder setId(long id1, long id2);

    SearchShareModelBuilder setId(@Nullable CharSequence key);

    SearchShareModelBuilder setId(@Nullable CharSequence key, long startingId);

    SearchShareModelBuilder setId(@Nullable CharSequence key, @Nullable CharSequence... keys);

    SearchShareModelBuilder setId(@Nullable Number... ids);

    SearchShareModelBuilder setLayout(@LayoutRes int layoutRes);

    SearchShareModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Listener types are tied to SearchShareModel and its ItemSearchSharelistBinding holder, so a
     * listener written for another model does not fit here.
     */
    SearchShareModelBuilder setOnBind(OnModelBoundListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> boundListener);

    SearchShareModelBuilder setOnUnbind(OnModelUnboundListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> unboundListener);

    SearchShareModelBuilder setOnVisibilityChanged(OnModelVisibilityChangedListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> visibilityChangedListener);

    SearchShareModelBuilder setOnVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchShareModel, com.melritec.market.mvvm.adapter.BindingViewHolder<ItemSearchSharelistBinding>> visibilityStateChangedListener);

    /**
     * In SearchShareModel, each of these data setters calls onMutation() before storing its value,
     * and the stored value takes part in equals and hashCode.
     */
    SearchShareModelBuilder setKeyWord(String keyWord);

    SearchShareModelBuilder setNightMode(boolean nightMode);

    SearchShareModelBuilder setPosition(int position);

    SearchShareModelBuilder setItem(StockListInfo item);

    SearchShareModelBuilder setItemClickListenerHolder(BitmapCallback<Integer> itemClickListenerHolder);

    SearchShareModelBuilder setItemClickListener(BitmapCallback<Integer> itemClickListener);
}
