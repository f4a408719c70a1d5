/*
 * Holds the stage list and the tap callback, and applies them to a
 * StockPickerMultiConditionGroupView. createView builds the view, bindProps copies both values
 * onto it, and afterPropsSet then makes it rebuild its rows. Each setter calls onMutation before
 * changing its field and returns the model, so calls can be chained.
 */
package com.melritec.market.mvvm.ui.widget;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.market.mvp.ui.fragment.market.poxy.GeneratedViewModel;
import com.melritec.market.mvvm.entity.ScreenerMultiConfigStageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The model of StockPickerMultiConditionGroupView: the stages and what a tap calls. */
public class StockPickerMultiConditionGroupViewModel_
        extends GeneratedViewModel<StockPickerMultiConditionGroupViewModel_, StockPickerMultiConditionGroupView>
        implements StockPickerMultiConditionGroupViewModelBuilder {
    private List<ScreenerMultiConfigStageItem> stageItems;
    private Function1<? super ScreenerMultiConfigStageItem, Unit> onStageItemSelected;

    @Override
    protected StockPickerMultiConditionGroupView createView(Context context) {
        return new StockPickerMultiConditionGroupView(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(StockPickerMultiConditionGroupView view) {
        view.setStageItems(stageItems);
        // The cast narrows the wildcard function type to the view's property type; it cannot be
        // checked at runtime, hence the suppression.
        view.setOnStageItemSelected((Function1<ScreenerMultiConfigStageItem, Unit>) onStageItemSelected);
    }

    @Override
    protected void afterPropsSet(StockPickerMultiConditionGroupView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // The callback counts only as present or absent, so models with the same list but
        // different listeners give equal props.
        return new Object[]{stageItems, onStageItemSelected != null};
    }

    @Override
    public StockPickerMultiConditionGroupViewModel_ stageItems(@Nullable List<ScreenerMultiConfigStageItem> stageItems) {
        onMutation();
        this.stageItems = stageItems;
        return this;
    }

    @Override
    public StockPickerMultiConditionGroupViewModel_ onStageItemSelected(@Nullable Function1<? super ScreenerMultiConfigStageItem, Unit> listener) {
        onMutation();
        onStageItemSelected = listener;
        return this;
    }
}
