/*
 * Builds the model for the change text of one security. bindProps hands over the counter, and
 * afterPropsSet makes the view look up its held quote and format the change. Equality rests on the
 * counter alone, so Epoxy binds again only when the counter or id changes.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/** The model of GlobalPurchaseQuoteChangeView: the security's counter. */
public class GlobalPurchaseQuoteChangeViewModel_
        extends GeneratedViewModel<GlobalPurchaseQuoteChangeViewModel_, GlobalPurchaseQuoteChangeView>
        implements GlobalPurchaseQuoteChangeViewModelBuilder {
    /**
     * May be null; the view then shows no text.
     */
    private String quoteCode;

    @Override
    protected GlobalPurchaseQuoteChangeView createView(Context context) {
        return new GlobalPurchaseQuoteChangeView(context);
    }

    @Override
    protected void bindProps(GlobalPurchaseQuoteChangeView view) {
        view.setQuoteCode(quoteCode);
    }

    @Override
    protected void afterPropsSet(GlobalPurchaseQuoteChangeView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The only prop, so the price held for this code plays no part in equality.
        return new Object[]{quoteCode};
    }

    @Override
    public GlobalPurchaseQuoteChangeViewModel_ setQuoteCode(@Nullable String quoteCode) {
        onMutation();
        this.quoteCode = quoteCode;
        return this;
    }
}
