/*
 * Fluent builder contract that SearchUserModel implements, so a search-user row can be set up in
 * one chained expression. It sets the row's data (keyword, position, item and two Integer
 * callbacks), its Epoxy id through ids and the id2 overloads, its lifecycle listeners, its span
 * override and its layout. Every method returns the builder.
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
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.SearchUser;
import com.melritec.market.databinding.ItemSearchUserBinding;
import com.melritec.market.mvvm.adapter.BindingViewHolder;

@EpoxyBuildScope
public interface SearchUserModelBuilder {
    SearchUserModelBuilder setKeyWord(String keyWord);

    /**
     * The position is compared as an int in the model's equals, so a new index counts as a change.
     */
    SearchUserModelBuilder setPosition(int position);

    /**
     * The click and visibility callbacks take Integer values, and the model compares them with
     * equals.
     */
    SearchUserModelBuilder setItemClickListener(CallbackHolder.BitmapCallback<Integer> callback);

    SearchUserModelBuilder setVisibilityListener(CallbackHolder.BitmapCallback<Integer> callback);

    SearchUserModelBuilder setItem(SearchUser item);

    /**
     * ids and id2 are the builder's id setters. The model forwards them to EpoxyModel.id, so every
     * overload sets the same id.
     */
    SearchUserModelBuilder ids(@Nullable Number... p0);
    /**
     * Lifecycle listeners are typed to SearchUserModel and its binding holder, so a callback gets
     * the concrete model and the binding without casting.
     */
    SearchUserModelBuilder onBind(OnModelBoundListener<SearchUserModel,BindingViewHolder<ItemSearchUserBinding> >p0);

    SearchUserModelBuilder id2(@Nullable CharSequence p0);

    SearchUserModelBuilder id2(@Nullable CharSequence p0, @Nullable CharSequence... p1);
    SearchUserModelBuilder id2(@Nullable CharSequence p0, long p1);

    SearchUserModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchUserModel,BindingViewHolder<ItemSearchUserBinding>>p0);

    SearchUserModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchUserModel,BindingViewHolder<ItemSearchUserBinding>>p0);

    SearchUserModelBuilder onUnbind(OnModelUnboundListener<SearchUserModel,BindingViewHolder<ItemSearchUserBinding>>p0);

    SearchUserModelBuilder id2(long p0);

    SearchUserModelBuilder id2(long p0, long p1);

    /**
     * Sets Epoxy's span size callback for this model.
     */
    SearchUserModelBuilder spanSizeOverride2(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Sets a layout resource that replaces the model's default layout.
     */
    SearchUserModelBuilder layout2(@LayoutRes int p0);
}
