/*
 * Chained setter contract for the share-list item model; ShareListListItemViewNewModel_ implements
 * every method and returns itself, so calls can be strung together. @EpoxyBuildScope marks it as a
 * Kotlin DSL scope.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.common.global.entity.StockListInfo;

@EpoxyBuildScope
public interface ShareListListItemViewNewModelBuilder {

    /**
     * The only data property; null is allowed and is handed to the view as is on bind.
     */
    ShareListListItemViewNewModelBuilder sharelistData(@org.jetbrains.annotations.Nullable StockListInfo sharelistData);

    /**
     * Each id overload derives the model's id from a different mix of numbers and strings.
     */
    ShareListListItemViewNewModelBuilder id(long longId);

    ShareListListItemViewNewModelBuilder id(long id1, long id2);

    ShareListListItemViewNewModelBuilder id(@Nullable CharSequence idString);

    ShareListListItemViewNewModelBuilder id(@Nullable CharSequence key, long value);

    ShareListListItemViewNewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ShareListListItemViewNewModelBuilder id(@Nullable Number... keys);

    /**
     * onBind runs after the data has been set on the view, and onUnbind runs after the base
     * unbind.
     */
    ShareListListItemViewNewModelBuilder onBind(OnModelBoundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener);
    ShareListListItemViewNewModelBuilder onUnbind(OnModelUnboundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener);

    ShareListListItemViewNewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener
    );

    ShareListListItemViewNewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener
    );

    /**
     * Without an override, the model's getSpanSize gives the item the full span count.
     */
    ShareListListItemViewNewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
