/*
 * Declares the chaining setters of the deep-data tab's empty-state model; each returns the
 * interface so calls can be strung together. They cover the description in four forms, the height,
 * image and button click, Epoxy's bind, unbind and visibility callbacks, and the model's id and
 * grid span.
 */
package com.melritec.market.mvp.ui.widget.stockDetail;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The builder interface of StockDetailDeepTabEmptyViewModel_ (the members the model implements). */
public interface StockDetailDeepTabEmptyViewModelCallbacks {
    /**
     * The description may come as text, a string resource, a formatted string resource or a plural
     * resource with its count i.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setDesc(@Nullable CharSequence desc);

    StockDetailDeepTabEmptyViewModelCallbacks setDescRes(@StringRes int descStringRes);

    StockDetailDeepTabEmptyViewModelCallbacks setDescResFormatted(@StringRes int descStringRes, Object... resFormatArgs);

    StockDetailDeepTabEmptyViewModelCallbacks setDescPlurals(@PluralsRes int pluralRes, int i, Object... pluralArgs);

    /**
     * The view uses the height as its minimum, so 0 lets the content decide.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setHeight(int height);

    /**
     * The view clears its image for resource id 0.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setImageRes(@DrawableRes int image);

    /**
     * The view hides its button when given a null listener.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setShowButtonClick(@Nullable View.OnClickListener onClickListener);

    /**
     * Unlike setShowButtonClick, this listener is also handed the model and the bound view, as
     * Epoxy's OnModelClickListener is.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setShowButtonClickModel(@Nullable OnModelClickListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> showButtonClickModel);

    StockDetailDeepTabEmptyViewModelCallbacks onBind(OnModelBoundListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onBindListener);

    StockDetailDeepTabEmptyViewModelCallbacks onUnbind(OnModelUnboundListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onUnbindListener);

    StockDetailDeepTabEmptyViewModelCallbacks onVisibilityChanged(OnModelVisibilityChangedListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onVisibilityChanged);

    StockDetailDeepTabEmptyViewModelCallbacks onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onVisibilityStateChanged);

    /**
     * Sets the Epoxy id from numbers; the setters below take texts, a pair of longs, or a text and
     * a long.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setIdFromNumbers(@Nullable Number... numbers);

    /**
     * Lets a grid layout give the model a span other than the default.
     */
    StockDetailDeepTabEmptyViewModelCallbacks setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    StockDetailDeepTabEmptyViewModelCallbacks setDescChained(@Nullable CharSequence text);

    StockDetailDeepTabEmptyViewModelCallbacks setIdChained(long id);

    StockDetailDeepTabEmptyViewModelCallbacks setIdPairChained(long idPair1, long idPair2);

    StockDetailDeepTabEmptyViewModelCallbacks setIdFromTextsChained(@Nullable CharSequence text1, @Nullable CharSequence[] extraTexts);

    StockDetailDeepTabEmptyViewModelCallbacks setIdFromTextAndLongChained(@Nullable CharSequence text, long number);
}
