/*
 * Builder surface of SearchTopicTagModel for adding a tag model to an Epoxy controller. Every
 * method returns the builder so that calls chain, and SearchTopicTagModel implements each one by
 * changing itself and returning this. @EpoxyBuildScope marks the interface as a scope for Epoxy's
 * Kotlin builder DSL. The id variants map onto the id overloads of EpoxyModel.
 */
package com.melritec.market.mvvm.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.base.CallbackHolder;
import com.melritec.market.databinding.ItemSearchTopicTagBinding;
import com.melritec.market.mvvm.entity.SearchTopicTag;

@EpoxyBuildScope
public interface SearchTopicTagModelBuilder {

    /**
     * Sets the keyword stored on the model; it is compared by value in equals.
     */
    SearchTopicTagModelBuilder setKeyWord(String s);
    SearchTopicTagModelBuilder setVisibilityChangedListener(CallbackHolder.BitmapCallback<Integer> visibilityChangedListener);

    SearchTopicTagModelBuilder setItemClickListener(CallbackHolder.BitmapCallback<Integer> itemClickListener);
    /**
     * Builds the model id from any number of Number values.
     */
    SearchTopicTagModelBuilder setIds(@Nullable Number... ids);

    SearchTopicTagModelBuilder setOnModelBoundListener(OnModelBoundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onModelBoundListener);

    /**
     * Builds the id from a single CharSequence key.
     */
    SearchTopicTagModelBuilder setIdCharSequence(@Nullable CharSequence id);

    /**
     * Builds the id from one key followed by any further keys.
     */
    SearchTopicTagModelBuilder setIdVarargs(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    /**
     * Builds the id from a key combined with a long.
     */
    SearchTopicTagModelBuilder setIdWithLong(@Nullable CharSequence input, long id);

    SearchTopicTagModelBuilder setOnModelUnboundListener(OnModelVisibilityStateChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onModelUnboundListener);

    /**
     * Sets the topic tag the model renders; it is compared by value in equals.
     */
    SearchTopicTagModelBuilder setItem(SearchTopicTag item);

    SearchTopicTagModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onVisibilityStateChangedListener);

    SearchTopicTagModelBuilder setOnVisibilityChangedListener(OnModelUnboundListener<SearchTopicTagModel, BindingViewHolder<ItemSearchTopicTagBinding>> onVisibilityChangedListener);

    /**
     * Sets a plain long id.
     */
    SearchTopicTagModelBuilder setId(long arg0);

    /**
     * Builds the id from two longs.
     */
    SearchTopicTagModelBuilder setIdPair(long arg0, long arg1);

    /**
     * Lets the model choose its span size in a grid layout.
     */
    SearchTopicTagModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

    /**
     * Overrides the default item_search_topic_tag layout.
     */
    SearchTopicTagModelBuilder setLayout(@LayoutRes int arg0);

    /**
     * Sets the item position; because equals compares it, a change makes Epoxy rebind the tag.
     */
    SearchTopicTagModelBuilder setPosition(int position);
}
