/*
 * Declares the chained setters a list screen uses to configure one live row of a profile before
 * Epoxy shows it. Each call returns the builder itself, so the props, an id, a layout, lifecycle
 * listeners and a span-size override can all be set in one expression. The three props match the
 * setters of ProfileLiveItemView, which only stores them and renders them later in afterPropsSet.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdnews.export.entity.LiveEntity;
import java.util.BitSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link ProfileLiveItemViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ProfileLiveItemModelBuilder {
    /**
     * A null callback leaves the view's book button without a click listener; a non-null one
     * receives the row's entity when the button is tapped.
     */
    ProfileLiveItemModelBuilder setLiveBookCallback(@Nullable Function1<? super LiveEntity, Unit> liveBookCallback);
    ProfileLiveItemModelBuilder setLiveEntity(@NotNull LiveEntity liveEntity);
    ProfileLiveItemModelBuilder setSelectedChangeObjects(int selectedChangeObjects);
    /**
     * The id overloads give the model its Epoxy id, which must stay stable and distinct among the
     * models of one list so that Epoxy's diffing can match rows between updates.
     */
    ProfileLiveItemModelBuilder id(long id);
    ProfileLiveItemModelBuilder id(long id1, long id2);
    ProfileLiveItemModelBuilder id(@Nullable CharSequence key);
    ProfileLiveItemModelBuilder id(@Nullable CharSequence key1, long key2);
    ProfileLiveItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    ProfileLiveItemModelBuilder idNumbers(@Nullable Number... other);
    ProfileLiveItemModelBuilder layout(@LayoutRes int p1);
    ProfileLiveItemModelBuilder onBind(OnModelBoundListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener);
    ProfileLiveItemModelBuilder onDetached(OnModelUnboundListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener);
    ProfileLiveItemModelBuilder onVisibilityStateChanged(OnModelVisibilityChangedListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener);
    ProfileLiveItemModelBuilder onVisibilityChanged(OnModelVisibilityStateChangedListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener);
    ProfileLiveItemModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
    ProfileLiveItemModelBuilder idString(@Nullable CharSequence id);
    ProfileLiveItemModelBuilder idStrings(@Nullable CharSequence idKey, @Nullable CharSequence[] others);
    ProfileLiveItemModelBuilder idStringLong(@Nullable CharSequence idKey1, long idKey2);
    ProfileLiveItemModelBuilder idLong(long id);
    ProfileLiveItemModelBuilder idLongs(long idKey1, long idKey2);
}
