/*
 * Declares the fluent builder for a MarketLbHotModel whose view is a MarketLbHotPoxyItem: every
 * method returns the builder so calls chain, and the listener methods are typed to that model and
 * view pair.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.model.entity.HotListBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface MarketLbHotModelBuilder {

    /**
     * Takes a Kotlin function from String to Unit, so a Kotlin lambda can be passed directly; null
     * is allowed.
     */
    MarketLbHotModelBuilder clickListener(@Nullable Function1<? super String, Unit> clickListener);

    MarketLbHotModelBuilder currentIndex(int currentIndex);

    MarketLbHotModelBuilder hotTab(@NotNull ArrayList<String> hotTab);

    MarketLbHotModelBuilder withId(long id1);

    MarketLbHotModelBuilder withId(long id1, long id2);

    MarketLbHotModelBuilder withId(@Nullable CharSequence key);

    MarketLbHotModelBuilder withId(@Nullable CharSequence key1, long key2);

    MarketLbHotModelBuilder withId(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    MarketLbHotModelBuilder withId(@Nullable Number... keys);

    MarketLbHotModelBuilder withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Takes a layout resource id for the model's view.
     */
    MarketLbHotModelBuilder withLayout(@LayoutRes int layoutRes);

    MarketLbHotModelBuilder onBind(OnModelBoundListener<MarketLbHotModel, MarketLbHotPoxyItem> boundListener);

    MarketLbHotModelBuilder onUnbind(OnModelUnboundListener<MarketLbHotModel, MarketLbHotPoxyItem> unboundListener);

    MarketLbHotModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketLbHotModel, MarketLbHotPoxyItem> visibilityChangedListener);

    MarketLbHotModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketLbHotModel, MarketLbHotPoxyItem> visibilityStateChangedListener);

    /**
     * The hot list entity may be null.
     */
    MarketLbHotModelBuilder hotList(@Nullable HotListBean hotList);

}
