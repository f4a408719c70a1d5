/*
 * Chainable builder contract for TopicPostRewardViewModel. Data setters cover an enabled flag and
 * a nullable TopicPayment. Callback setters take a no-argument reward click function and a
 * page-change function that receives an Integer. It also declares plain and model-aware click
 * listeners, ids, bind, unbind and visibility listeners, span size override and a layout resource.
 * Each method returns the builder for chaining in an @EpoxyBuildScope block.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.libcomment.entity.TopicPayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface TopicPostRewardViewModelBuilder {
    /**
     * A primitive boolean, so enabled always has a true or false value.
     */
    TopicPostRewardViewModelBuilder setEnabled(boolean enabled);

    /**
     * A Kotlin Function0 returning Unit, called with no arguments; null means no handler.
     */
    TopicPostRewardViewModelBuilder setOnRewardClickListener(@Nullable Function0<Unit> onRewardClickListener);

    TopicPostRewardViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicPostRewardViewModelBuilder setOnBindListener(OnModelBoundListener<TopicPostRewardViewModel, TopicPostRewardView> listener);

    /**
     * A plain View.OnClickListener, separate from the reward click function and the model click
     * listener.
     */
    TopicPostRewardViewModelBuilder setOnClickListener(@Nullable View.OnClickListener listener);

    TopicPostRewardViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicPostRewardViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicPostRewardViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicPostRewardViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicPostRewardViewModel, TopicPostRewardView> listener);

    TopicPostRewardViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicPostRewardViewModel, TopicPostRewardView> listener);

    TopicPostRewardViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicPostRewardViewModel, TopicPostRewardView> listener);

    /**
     * The function receives an Integer, and the ? super bound also accepts a function typed on a
     * supertype such as Number or Any.
     */
    TopicPostRewardViewModelBuilder setOnPageChangedListener(@Nullable Function1<? super Integer, Unit> onPageChangedListener);

    TopicPostRewardViewModelBuilder id(long id);

    TopicPostRewardViewModelBuilder id(long key, long id);

    TopicPostRewardViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override);

    TopicPostRewardViewModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Nullable, so the model can be built before any payment is known.
     */
    TopicPostRewardViewModelBuilder setPayment(@Nullable TopicPayment payment);

    /**
     * The model-aware click variant receives this model and view types; null is allowed.
     */
    TopicPostRewardViewModelBuilder setOnModelClickListener(@Nullable OnModelClickListener<TopicPostRewardViewModel, TopicPostRewardView> listener);
}
