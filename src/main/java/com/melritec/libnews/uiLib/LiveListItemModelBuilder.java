/*
 * Lists the chaining setters a LiveListItemModel offers: ids, click and visibility listeners,
 * layout, the live entity, and bind and unbind callbacks, each returning the builder so calls can
 * be chained. EpoxyBuildScope marks it as a Kotlin DSL receiver, which keeps an outer builder's
 * methods from being called implicitly inside a nested block.
 */
package com.melritec.libnews.uiLib;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.mdnews.export.entity.LiveEntity;
import org.jetbrains.annotations.Nullable;
import listener.CommonVisibleListener;

/** Builder of {@link LiveListItemModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface LiveListItemModelBuilder {
    /**
     * The id overloads feed Epoxy's model id, used to match models between builds; a CharSequence
     * key with extra keys or a long is combined into one id.
     */
    LiveListItemModelBuilder id(long id);
    LiveListItemModelBuilder id(long id1, long id2);
    LiveListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    LiveListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);
    LiveListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);
    LiveListItemModelBuilder idNumbers(@androidx.annotation.Nullable Number... hashes);
    /**
     * Two forms: a plain view click listener, or one that also receives the model and its
     * position.
     */
    LiveListItemModelBuilder itemClickListener(@Nullable View.OnClickListener itemClickListener);
    LiveListItemModelBuilder itemClickListener(@Nullable OnModelClickListener<LiveListItemModel, LiveListItemView> itemClickListener);
    LiveListItemModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * The live shown by the item; nullable, so a builder may leave it unset.
     */
    LiveListItemModelBuilder liveEntity(@Nullable LiveEntity liveEntity);
    LiveListItemModelBuilder onBind(OnModelBoundListener<LiveListItemModel, LiveListItemView> onModelBoundListener);
    LiveListItemModelBuilder onUnbind(OnModelUnboundListener<LiveListItemModel, LiveListItemView> onModelUnboundListener);
    LiveListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LiveListItemModel, LiveListItemView> onModelVisibilityChangedListener);
    LiveListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LiveListItemModel, LiveListItemView> onModelVisibilityStateChangedListener);
    LiveListItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    /**
     * Separate from onVisibilityChanged: this takes a CommonVisibleListener typed by LiveEntity
     * rather than an Epoxy listener.
     */
    LiveListItemModelBuilder visibleListener(@Nullable CommonVisibleListener<LiveEntity> visibleListener);
    /**
     * Named variants with the same argument shapes as the id overloads above.
     */
    LiveListItemModelBuilder idCharSequence(@androidx.annotation.Nullable CharSequence key);
    LiveListItemModelBuilder idCharSequenceArray(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence[] otherKeys);
    LiveListItemModelBuilder idCharSequenceLong(@androidx.annotation.Nullable CharSequence key, long value);
    LiveListItemModelBuilder idLong(long key);
    LiveListItemModelBuilder idLongLong(long key1, long key2);
}
