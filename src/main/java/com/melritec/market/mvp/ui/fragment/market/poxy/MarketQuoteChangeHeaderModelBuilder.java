/*
 * Declares the chained configuration calls for an Epoxy model showing a MarketQuoteChangeHeader.
 * It takes a selected index, a divider switch and two Kotlin callbacks that receive an Integer,
 * plus the shared id, lifecycle listener and span size calls. Every call returns the builder, and
 * the listener generics tie it to MarketQuoteChangeHeaderModel_.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface MarketQuoteChangeHeaderModelBuilder {
    /**
     * Both click callbacks take an Integer. The super wildcard also accepts a callback typed for
     * Number or Object, and either callback may be null.
     */
    MarketQuoteChangeHeaderModelBuilder setOnTabClickListener(@Nullable Function1<? super Integer, Unit> onTabClickListener);

    /**
     * selectedIndex is a plain int with no range declared here.
     */
    MarketQuoteChangeHeaderModelBuilder setSelectedIndex(int selectedIndex);

    MarketQuoteChangeHeaderModelBuilder setOnCloseClickListener(@Nullable Function1<? super Integer, Unit> onCloseClickListener);

    MarketQuoteChangeHeaderModelBuilder id(@androidx.annotation.Nullable Number... ids);

    MarketQuoteChangeHeaderModelBuilder onBind(
            OnModelBoundListener<MarketQuoteChangeHeaderModel_, MarketQuoteChangeHeader> listener
    );

    MarketQuoteChangeHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketQuoteChangeHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    MarketQuoteChangeHeaderModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    MarketQuoteChangeHeaderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MarketQuoteChangeHeaderModel_, MarketQuoteChangeHeader> listener
    );

    MarketQuoteChangeHeaderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MarketQuoteChangeHeaderModel_, MarketQuoteChangeHeader> listener
    );

    MarketQuoteChangeHeaderModelBuilder onUnbind(
            OnModelUnboundListener<MarketQuoteChangeHeaderModel_, MarketQuoteChangeHeader> listener
    );

    MarketQuoteChangeHeaderModelBuilder id(long id);

    MarketQuoteChangeHeaderModelBuilder id(long id1, long id2);

    MarketQuoteChangeHeaderModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    );

    MarketQuoteChangeHeaderModelBuilder setShowDivider(boolean showDivider);
}
