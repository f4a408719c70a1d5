/*
 * Declares the chainable setters that code uses to fill the Epoxy model of the hot events header:
 * its ids, title, click listener, layout, span size, and bind, unbind and visibility callbacks.
 * Every method returns the builder, so calls chain before the model is added.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link HotEventBoxHeaderViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface HotEventBoxHeaderViewModelBuilder {
    /**
     * Each id form yields the one id Epoxy uses to match this header across rebuilds, built from a
     * long, two longs, a key, a key with a number, several keys, or several numbers.
     */
    HotEventBoxHeaderViewModelBuilder id(long id);
    HotEventBoxHeaderViewModelBuilder id(long id1, long id2);
    HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);
    HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys);
    HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable Number... modelIds);
    /**
     * There are two click forms: a plain View listener, or one typed with this model and view. The
     * view stores its listener and attaches it only when afterPropsSet runs.
     */
    HotEventBoxHeaderViewModelBuilder setItemClickListener(@Nullable View.OnClickListener itemClickListener);
    HotEventBoxHeaderViewModelBuilder setItemClickListener(@Nullable OnModelClickListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> itemClickListener);
    HotEventBoxHeaderViewModelBuilder layout(@LayoutRes int layoutRes);
    HotEventBoxHeaderViewModelBuilder onBind(OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener);
    HotEventBoxHeaderViewModelBuilder onUnbind(OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener);
    HotEventBoxHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener);
    HotEventBoxHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener);
    HotEventBoxHeaderViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    /**
     * The title may be null; the view shows it with setText only in afterPropsSet.
     */
    HotEventBoxHeaderViewModelBuilder setTitle(@Nullable String title);
}
