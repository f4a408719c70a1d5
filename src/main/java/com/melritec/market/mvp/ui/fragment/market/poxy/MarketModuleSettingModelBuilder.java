package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained builder calls for MarketModuleSettingModel. Each returns the builder.
 */
@EpoxyBuildScope
public interface MarketModuleSettingModelBuilder {

    MarketModuleSettingModelBuilder id(@Nullable Number... ids);

    MarketModuleSettingModelBuilder onBind(com.airbnb.epoxy.u0_2<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder id(@Nullable CharSequence key);

    MarketModuleSettingModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    MarketModuleSettingModelBuilder id(@Nullable CharSequence key1, long key2);

    MarketModuleSettingModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.b1_2<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder onVisibilityChanged(a1_2<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder onUnbind(z0_2<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder id(long key);

    MarketModuleSettingModelBuilder id(long key1, long key2);

    MarketModuleSettingModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.s_2.c spanSizeOverride);

    /**
     * Unlike the code-built models, this builder takes a layout resource.
     */
    MarketModuleSettingModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The callback takes no arguments and may be null.
     */
    MarketModuleSettingModelBuilder onDismiss(@org.jetbrains.annotations.Nullable Function0<Unit> onClick);
}
