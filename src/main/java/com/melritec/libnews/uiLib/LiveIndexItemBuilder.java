/*
 * Declares the chained setters for a live-index list item: its LiveEntity, a visibility listener
 * for that entity, the Epoxy id variants, the model listeners and a span-size override. Each
 * setter returns the builder, so calls can be chained.
 */
package com.melritec.libnews.uiLib;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdnews.export.entity.LiveEntity;

import org.jetbrains.annotations.Nullable;

import listener.CommonVisibleListener;

@EpoxyBuildScope
public interface LiveIndexItemBuilder {
    /**
     * The entity may be null.
     */
    LiveIndexItemBuilder setEntity(@Nullable LiveEntity data);

    /**
     * Takes a listener typed on LiveEntity, separate from the model-level listeners below.
     */
    LiveIndexItemBuilder setEntityListener(@Nullable CommonVisibleListener<LiveEntity> entityListener);

    /**
     * These id overloads take a long, a pair of longs, strings, a string with a numeric suffix, or
     * several numbers. Epoxy uses a model's id to match it with the same model across builds.
     */
    LiveIndexItemBuilder setIdLong(long id);

    LiveIndexItemBuilder setIdLongs(long id1, long id2);

    LiveIndexItemBuilder setIdString(@androidx.annotation.Nullable CharSequence id);

    LiveIndexItemBuilder setIdStrings(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    LiveIndexItemBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence id, long suffix);

    LiveIndexItemBuilder setIds(@androidx.annotation.Nullable Number... ids);

    /**
     * Takes an OnModelBoundListener, typed on LiveIndexItemModel and LiveIndexItemView.
     */
    LiveIndexItemBuilder setOnClickListener(OnModelBoundListener<LiveIndexItemModel, LiveIndexItemView> listener);

    /**
     * Takes a plain View.OnClickListener, apart from the model-level listener above.
     */
    LiveIndexItemBuilder setClickListener(@Nullable View.OnClickListener listener);

    LiveIndexItemBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<LiveIndexItemModel, LiveIndexItemView> listener);

    /**
     * Takes an OnModelClickListener.
     */
    LiveIndexItemBuilder setOnVisibilityStateChangedListener(@Nullable OnModelClickListener<LiveIndexItemModel, LiveIndexItemView> listener);

    LiveIndexItemBuilder setOnUnbindListener(OnModelUnboundListener<LiveIndexItemModel, LiveIndexItemView> listener);

    /**
     * Takes an OnModelVisibilityStateChangedListener.
     */
    LiveIndexItemBuilder setOnBoundListener(OnModelVisibilityStateChangedListener<LiveIndexItemModel, LiveIndexItemView> listener);

    /**
     * Lets a caller supply the span size in a grid; null is allowed.
     */
    LiveIndexItemBuilder setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
