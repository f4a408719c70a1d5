/*
 * Declares the chained configuration calls for an Epoxy model showing one MarketStockFilterItem
 * row for a ScreenerResultItem. Beyond the shared id, lifecycle listener and span size calls, it
 * takes the item, its position, a checked flag, an ArrayList of selected strings, a
 * ScrollSynchronizer and two Kotlin callbacks for name and selection changes. Each call returns
 * the builder, and the listener generics tie it to MarketStockFilterItemModel_.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.market.mvp.model.entity.ScreenerResultItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface MarketStockFilterItemModelBuilder {
    MarketStockFilterItemModelBuilder setChecked(boolean checked);

    /**
     * Because the ScrollSynchronizer is passed in, one instance can be handed to several rows.
     */
    MarketStockFilterItemModelBuilder setScrollListener(@Nullable ScrollSynchronizer scrollListener);

    /**
     * selectedItems is typed as ArrayList, not List, so callers must pass that concrete class;
     * null is allowed.
     */
    MarketStockFilterItemModelBuilder setSelectedItems(@Nullable ArrayList<String> selectedItems);

    MarketStockFilterItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

    MarketStockFilterItemModelBuilder onBind(
            OnModelBoundListener<MarketStockFilterItemModel_, MarketStockFilterItem> listener
    );

    MarketStockFilterItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketStockFilterItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    MarketStockFilterItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    MarketStockFilterItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MarketStockFilterItemModel_, MarketStockFilterItem> listener
    );

    MarketStockFilterItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MarketStockFilterItemModel_, MarketStockFilterItem> listener
    );

    MarketStockFilterItemModelBuilder onUnbind(
            OnModelUnboundListener<MarketStockFilterItemModel_, MarketStockFilterItem> listener
    );

    /**
     * onNameChanged receives a String and onSelectedChanged a Boolean; from Java, each needs an
     * invoke that returns Unit.INSTANCE.
     */
    MarketStockFilterItemModelBuilder setOnNameChanged(@Nullable Function1<? super String, Unit> onNameChanged);

    MarketStockFilterItemModelBuilder id(long id);

    MarketStockFilterItemModelBuilder id(long id1, long id2);

    MarketStockFilterItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    );

    MarketStockFilterItemModelBuilder setOnSelectedChanged(@Nullable Function1<? super Boolean, Unit> onSelectedChanged);

    /**
     * position is a plain int with no range declared here.
     */
    MarketStockFilterItemModelBuilder setPosition(int position);

    MarketStockFilterItemModelBuilder setItem(@Nullable ScreenerResultItem item);
}
