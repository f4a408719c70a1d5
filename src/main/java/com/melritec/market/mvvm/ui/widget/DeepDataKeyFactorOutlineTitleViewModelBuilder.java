/*
 * An Epoxy builder interface for the key-factor title row model; every method returns the builder,
 * so calls chain. The id overloads give the row its identity from a long, two longs, a key, a key
 * with a number, several keys or several numbers. The listener setters hook the model's bind,
 * unbind and visibility events. The remaining setters carry what the view applies in
 * afterPropsSet: text, size, colour, weight, alignment, background, icon, paddings and click
 * handling.
 */
package com.melritec.market.mvvm.ui.widget;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Builder of DeepDataKeyFactorOutlineTitleViewModel (a key factors title row): the members the model sets. */
@EpoxyBuildScope
public interface DeepDataKeyFactorOutlineTitleViewModelBuilder {
    /**
     * Epoxy diffs rows by id, so each model needs an id that is unique among the models the
     * controller builds.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder id(long id);

    DeepDataKeyFactorOutlineTitleViewModelBuilder id(long id1, long id2);

    DeepDataKeyFactorOutlineTitleViewModelBuilder id(@Nullable CharSequence key);

    DeepDataKeyFactorOutlineTitleViewModelBuilder id(@Nullable CharSequence key, long id);

    DeepDataKeyFactorOutlineTitleViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    DeepDataKeyFactorOutlineTitleViewModelBuilder id(@Nullable Number... ids);

    /**
     * Called when the model binds, with the model and its view.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setBoundListener(OnModelBoundListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setUnboundListener(OnModelUnboundListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener);

    /**
     * Reports transitions between visibility states, such as VISIBLE.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener);

    /**
     * Reports visible percentages and pixel sizes as the row scrolls.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener);

    /**
     * In a grid, decides how many spans the row takes; null leaves the default.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setText(@Nullable String text);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setTextSize(float textSize);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setTextColor(int textColor);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setMedium(boolean medium);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setGravityCenterHorizontal(boolean gravityCenterHorizontal);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setBgColor(int bgColor);

    /**
     * On the view, a nonzero bgResId takes precedence, so with both set, bgColor is ignored.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setBgResId(int bgResId);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setRightDrawableId(int rightDrawableId);

    /**
     * The icon is drawn drawableSize square. A zero rightDrawableId shows no icon, and a size of 0
     * leaves a set icon with empty bounds.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setDrawableSize(int drawableSize);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setContentPaddingLeft(int contentPaddingLeft);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setContentPaddingTop(int contentPaddingTop);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setContentPaddingRight(int contentPaddingRight);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setContentPaddingBottom(int contentPaddingBottom);

    /**
     * On the view, a null itemClickListener also makes the row not clickable.
     */
    DeepDataKeyFactorOutlineTitleViewModelBuilder setItemClickListener(@Nullable View.OnClickListener listener);

    DeepDataKeyFactorOutlineTitleViewModelBuilder setItemModelClickListener(@Nullable OnModelClickListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener);
}
