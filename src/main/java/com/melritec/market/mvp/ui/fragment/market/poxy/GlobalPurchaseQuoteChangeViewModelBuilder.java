/*
 * Declares the chained configuration calls for an Epoxy model that displays a
 * GlobalPurchaseQuoteChangeView and carries one optional quote code. Every call returns the
 * builder, so a caller can set the code, an id and any listeners in one expression before the
 * model is added to a list. The listener types fix the model class to
 * GlobalPurchaseQuoteChangeViewModel_.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * The build-scope marker stops Kotlin builder lambdas from implicitly calling into an outer
 * builder while this one is open.
 */
@EpoxyBuildScope
public interface GlobalPurchaseQuoteChangeViewModelBuilder {
    GlobalPurchaseQuoteChangeViewModelBuilder setQuoteCode(@Nullable String quoteCode);

    /**
     * Each id overload reduces its arguments to the one long id Epoxy uses to match models across
     * rebuilds, so the values passed must be unique within a list.
     */
    GlobalPurchaseQuoteChangeViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    GlobalPurchaseQuoteChangeViewModelBuilder onBind(
            OnModelBoundListener<GlobalPurchaseQuoteChangeViewModel_, GlobalPurchaseQuoteChangeView> listener
    );

    GlobalPurchaseQuoteChangeViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    GlobalPurchaseQuoteChangeViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    GlobalPurchaseQuoteChangeViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    GlobalPurchaseQuoteChangeViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GlobalPurchaseQuoteChangeViewModel_, GlobalPurchaseQuoteChangeView> listener
    );

    GlobalPurchaseQuoteChangeViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GlobalPurchaseQuoteChangeViewModel_, GlobalPurchaseQuoteChangeView> listener
    );

    GlobalPurchaseQuoteChangeViewModelBuilder onUnbind(
            OnModelUnboundListener<GlobalPurchaseQuoteChangeViewModel_, GlobalPurchaseQuoteChangeView> listener
    );

    GlobalPurchaseQuoteChangeViewModelBuilder id(long id);

    GlobalPurchaseQuoteChangeViewModelBuilder id(long id1, long id2);

    GlobalPurchaseQuoteChangeViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    );
}
