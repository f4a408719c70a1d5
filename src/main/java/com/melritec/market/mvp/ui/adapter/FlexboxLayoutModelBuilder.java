/*
 * Fluent builder contract for a model whose lifecycle listeners are typed to RecommendWordModel
 * and a FlexboxLayout view. Every method returns the builder, so the tags, the id, the listeners,
 * the span override and the layout can be set in one chained expression.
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
import com.google.android.flexbox.FlexboxLayout;

@EpoxyBuildScope
public interface FlexboxLayoutModelBuilder {
    /**
     * Takes the tags as a single array, not as varargs.
     */
    FlexboxLayoutModelBuilder setTags(String[] tags);

    /**
     * The id overloads take numbers, text, or text with a long, so callers can build a stable id
     * from whatever keys they have.
     */
    FlexboxLayoutModelBuilder id(@Nullable Number... p0);
    FlexboxLayoutModelBuilder onBind(OnModelBoundListener<RecommendWordModel,FlexboxLayout>p0);

    FlexboxLayoutModelBuilder id(@Nullable CharSequence p0);

    FlexboxLayoutModelBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);
    FlexboxLayoutModelBuilder id(@Nullable CharSequence p0, long p1);

    FlexboxLayoutModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecommendWordModel,FlexboxLayout>p0);

    FlexboxLayoutModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecommendWordModel,FlexboxLayout>p0);

    FlexboxLayoutModelBuilder onUnbind(OnModelUnboundListener<RecommendWordModel,FlexboxLayout>p0);

    FlexboxLayoutModelBuilder id(long p0);

    FlexboxLayoutModelBuilder id(long p0, long p1);

    FlexboxLayoutModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Sets a layout resource for this one model instead of the default one.
     */
    FlexboxLayoutModelBuilder layout(@LayoutRes int p0);
}
