/*
 * Carries the close callback of a MarketModuleSettingPoxy. createView builds the card, bindProps
 * hands it onDismiss, and afterPropsSet makes the card wire its close button. The setter calls
 * onMutation before writing and returns the model for chaining.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/** The model of MarketModuleSettingPoxy: what the close button calls. */
public class MarketModuleSettingModel extends GeneratedViewModel<MarketModuleSettingModel, MarketModuleSettingPoxy>
        implements MarketModuleSettingModelBuilder {
    private Function0<Unit> onDismiss;

    @Override
    protected MarketModuleSettingPoxy createView(Context context) {
        return new MarketModuleSettingPoxy(context);
    }

    @Override
    protected void bindProps(MarketModuleSettingPoxy view) {
        view.setOnDismiss(onDismiss);
    }

    @Override
    protected void afterPropsSet(MarketModuleSettingPoxy view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // Only whether a callback is set enters the array, so replacing one lambda with another
        // leaves it unchanged.
        return new Object[]{onDismiss != null};
    }

    @Override
    public MarketModuleSettingModel onDismiss(@Nullable Function0<Unit> onDismiss) {
        onMutation();
        this.onDismiss = onDismiss;
        return this;
    }
}
