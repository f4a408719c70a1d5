/*
 * Declares the setters that fill a ShareListDetailStockItemViewModel_ before Epoxy binds it to a
 * ShareListDetailStockItemView. Some setters carry data: the stock item, list position, article,
 * counter ids, scroll synchronizer and three flags. Others set hooks: the follow callback and four
 * listeners. The id, key and span setters fix the model's identity and grid width. In the shown
 * model, the data fields decide equality and are pushed to the view on bind, while the hooks count
 * only by whether they are set.
 */
package com.melritec.libcomment.ui.widget;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libcomment.entity.ShareListStockItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Every setter returns the builder so that calls can be chained. The model class below is the one
 * implementation shown here. Each property setter there calls onMutation() before it writes its field.
 */
@EpoxyBuildScope
public interface ShareListDetailStockItemViewModelBuilder {
    ShareListDetailStockItemViewModelBuilder setShareListStockItem(@Nullable ShareListStockItem shareListStockItem);

    ShareListDetailStockItemViewModelBuilder setPosition(@Nullable Integer position);

    ShareListDetailStockItemViewModelBuilder setAddedWatch(boolean addedWatch);

    ShareListDetailStockItemViewModelBuilder setSimpleType(boolean simpleType);

    ShareListDetailStockItemViewModelBuilder setArticle(@Nullable Article article);

    ShareListDetailStockItemViewModelBuilder setSyncScrollManager(@Nullable ScrollSynchronizer syncScrollManager);

    /**
     * The model keeps the given list reference and compares lists with ArrayList.equals. A new
     * list holding the same strings in the same order therefore counts as unchanged on rebind.
     */
    ShareListDetailStockItemViewModelBuilder setCounterIds(@Nullable ArrayList<String> counterIds);

    ShareListDetailStockItemViewModelBuilder setIds(@androidx.annotation.Nullable Number... ids);

    ShareListDetailStockItemViewModelBuilder setIndustry(boolean industry);

    /**
     * Despite the name, this is an OnModelBoundListener. The model calls it after each bind, just
     * before the view's afterPropsSet().
     */
    ShareListDetailStockItemViewModelBuilder setClickListener(OnModelBoundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> clickListener);

    ShareListDetailStockItemViewModelBuilder setKey(@androidx.annotation.Nullable CharSequence key);

    ShareListDetailStockItemViewModelBuilder setKeys(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    /**
     * setKey, setKeys, setKeyWithId, setId, setIdPair and setIds all forward to EpoxyModel's id
     * overloads in the shown model.
     */
    ShareListDetailStockItemViewModelBuilder setKeyWithId(@androidx.annotation.Nullable CharSequence key, long id);

    ShareListDetailStockItemViewModelBuilder setVisibilityStateChangedListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> visibilityStateChangedListener);

    ShareListDetailStockItemViewModelBuilder setVisibilityChangedListener(com.airbnb.epoxy.OnModelVisibilityChangedListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> visibilityChangedListener);

    ShareListDetailStockItemViewModelBuilder setUnboundListener(OnModelUnboundListener<ShareListDetailStockItemViewModel_, ShareListDetailStockItemView> unboundListener);

    ShareListDetailStockItemViewModelBuilder setId(long id);

    ShareListDetailStockItemViewModelBuilder setIdPair(long id, long id2);

    ShareListDetailStockItemViewModelBuilder setSpanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The callback takes a Boolean and returns nothing. The model compares it only by null-ness,
     * so replacing one non-null callback with another changes neither equals nor hashCode.
     */
    ShareListDetailStockItemViewModelBuilder setFollowCallback(@Nullable Function1<? super Boolean, Unit> followCallback);
}
