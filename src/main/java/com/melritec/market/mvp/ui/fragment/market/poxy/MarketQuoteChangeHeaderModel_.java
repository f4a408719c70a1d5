/*
 * Holds the state of a MarketQuoteChangeHeader and pushes it onto the view. bindProps sets both
 * listeners, selectedIndex and showDivider, then afterPropsSet has the header restyle its tabs and
 * wire its buttons. Each setter calls onMutation before writing and returns the model for
 * chaining.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The model of MarketQuoteChangeHeader: the tab picked, the divider, what a tab and the close button call. */
public class MarketQuoteChangeHeaderModel_ extends GeneratedViewModel<MarketQuoteChangeHeaderModel_, MarketQuoteChangeHeader>
        implements MarketQuoteChangeHeaderModelBuilder {
    /**
     * Both listeners receive an Int index. The tab listener gets the tapped tab, and the close
     * listener gets the selected tab.
     */
    private Function1<? super Integer, Unit> onTabClickListener;
    private Function1<? super Integer, Unit> onCloseClickListener;
    /**
     * selectedIndex defaults to 0, the first tab, and showDivider defaults to false, matching the
     * view's own defaults.
     */
    private int selectedIndex;
    private boolean showDivider;

    @Override
    protected MarketQuoteChangeHeader createView(Context context) {
        return new MarketQuoteChangeHeader(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketQuoteChangeHeader view) {
        // Drops the wildcard to match the Kotlin setter. A callback that accepts any supertype of
        // Integer can take an Integer, so the unchecked cast works after erasure.
        view.setOnTabClickListener((Function1<Integer, Unit>) onTabClickListener);
        view.setOnCloseClickListener((Function1<Integer, Unit>) onCloseClickListener);
        view.setSelectedIndex(selectedIndex);
        view.setShowDivider(showDivider);
    }

    @Override
    protected void afterPropsSet(MarketQuoteChangeHeader view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The listeners count only as set or not. The index and divider flag enter as boxed
        // values, so changing either one gives a different array.
        return new Object[]{onTabClickListener != null, onCloseClickListener != null, selectedIndex, showDivider};
    }

    @Override
    public MarketQuoteChangeHeaderModel_ setOnTabClickListener(@Nullable Function1<? super Integer, Unit> listener) {
        onMutation();
        onTabClickListener = listener;
        return this;
    }

    @Override
    public MarketQuoteChangeHeaderModel_ setSelectedIndex(int selectedIndex) {
        onMutation();
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    public MarketQuoteChangeHeaderModel_ setOnCloseClickListener(@Nullable Function1<? super Integer, Unit> listener) {
        onMutation();
        onCloseClickListener = listener;
        return this;
    }

    @Override
    public MarketQuoteChangeHeaderModel_ setShowDivider(boolean showDivider) {
        onMutation();
        this.showDivider = showDivider;
        return this;
    }
}
