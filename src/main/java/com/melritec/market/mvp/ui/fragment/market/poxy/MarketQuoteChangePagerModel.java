/*
 * Holds the changes of one tab and how they are shown, and passes them to a
 * MarketQuoteChangePager. bindProps copies the list, the key, the expanded flag and both
 * callbacks, then afterPropsSet makes the pager draw its rows. Each setter calls onMutation first
 * and returns the model for chaining.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.market.mvp.model.entity.QuoteChange;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The model of MarketQuoteChangePager: the changes of a tab (key), expanded or not, what a row and "more" call. */
public class MarketQuoteChangePagerModel extends GeneratedViewModel<MarketQuoteChangePagerModel, MarketQuoteChangePager>
        implements MarketQuoteChangePagerModelBuilder {
    /**
     * Starts as an empty list, so binding before quoteChanges is set draws no rows and no "more"
     * line.
     */
    private List<QuoteChange> quoteChanges = Collections.emptyList();
    /**
     * The pager only hands key back through onSelect, together with the list size; it does not
     * change what is drawn.
     */
    private String key = "";
    private boolean expanded;
    /**
     * Row taps use the pager's own fun interface, which receives the change and its position in
     * the shown list.
     */
    private MarketQuoteChangePager.OnItemClickListener onItemClick;
    /**
     * Receives the full list size and the key when the "more" line is tapped.
     */
    private Function2<? super Integer, ? super String, Unit> onSelect;

    @Override
    protected MarketQuoteChangePager createView(Context context) {
        return new MarketQuoteChangePager(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketQuoteChangePager view) {
        view.setQuoteChanges(quoteChanges);
        view.setKey(key);
        view.setExpanded(expanded);
        view.setOnItemClick(onItemClick);
        // Drops the wildcards to match the Kotlin setter. A callback taking supertypes of Integer
        // and String can take those types, so the cast works after erasure.
        view.setOnSelect((Function2<Integer, String, Unit>) onSelect);
    }

    @Override
    protected void afterPropsSet(MarketQuoteChangePager view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The list, key and flag enter as values, while the two listeners count only as set or
        // not.
        return new Object[]{quoteChanges, key, expanded, onItemClick != null, onSelect != null};
    }

    @Override
    public MarketQuoteChangePagerModel quoteChanges(List<QuoteChange> quoteChanges) {
        onMutation();
        // Stores the caller's list itself rather than a copy.
        this.quoteChanges = quoteChanges;
        return this;
    }

    @Override
    public MarketQuoteChangePagerModel key(String key) {
        onMutation();
        this.key = key;
        return this;
    }

    @Override
    public MarketQuoteChangePagerModel expanded(boolean expanded) {
        onMutation();
        this.expanded = expanded;
        return this;
    }

    @Override
    public MarketQuoteChangePagerModel onItemClick(@Nullable MarketQuoteChangePager.OnItemClickListener listener) {
        onMutation();
        onItemClick = listener;
        return this;
    }

    @Override
    public MarketQuoteChangePagerModel onSelect(@Nullable Function2<? super Integer, ? super String, Unit> listener) {
        onMutation();
        onSelect = listener;
        return this;
    }
}
