/*
 * Declares the chainable setup calls for a GlobalPurchaseChgViewModel that binds to a
 * GlobalPurchaseChgView. Every method returns the builder, so data, identity, listeners and span
 * settings can be set in one chained expression. setMarket, setIndexStatics and setShowChange
 * carry the row's data. The id overloads give the model its identity from numbers or text keys,
 * and the listener calls attach callbacks for bind, unbind and visibility changes.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.model.entity.IndexStaticsInfo;

@EpoxyBuildScope
public interface GlobalPurchaseChgViewModelBuilder {
    GlobalPurchaseChgViewModelBuilder setMarket(@NonNull String market);

    GlobalPurchaseChgViewModelBuilder setIndexStatics(@Nullable IndexStaticsInfo indexStaticsInfo);

    GlobalPurchaseChgViewModelBuilder id(@Nullable Number... ids);

    GlobalPurchaseChgViewModelBuilder onBind(OnModelBoundListener<GlobalPurchaseChgViewModel, GlobalPurchaseChgView> listener);

    GlobalPurchaseChgViewModelBuilder id(@Nullable CharSequence key);

    GlobalPurchaseChgViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    GlobalPurchaseChgViewModelBuilder id(@Nullable CharSequence key1, long key2);

    GlobalPurchaseChgViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GlobalPurchaseChgViewModel, GlobalPurchaseChgView> listener);

    GlobalPurchaseChgViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GlobalPurchaseChgViewModel, GlobalPurchaseChgView> listener);

    GlobalPurchaseChgViewModelBuilder onUnbind(OnModelUnboundListener<GlobalPurchaseChgViewModel, GlobalPurchaseChgView> listener);

    GlobalPurchaseChgViewModelBuilder id(long key);

    GlobalPurchaseChgViewModelBuilder id(long key1, long key2);

    GlobalPurchaseChgViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    GlobalPurchaseChgViewModelBuilder setShowChange(boolean show);
}
