/*
 * Describes one full-width economic card in an Epoxy list. Callers set economicData and optional
 * listeners through chained setters. Epoxy gets a MarketEconomicCardView from buildView, bind
 * copies the data onto it, and handlePostBind then runs the bind listener and the view's
 * afterPropsSet. equals and hashCode compare economicData by value but the four listeners only by
 * whether they are set; Epoxy uses these two methods to tell whether the card has changed.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.market.mvp.model.entity.MarketEconomicEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a MarketEconomicCardView created in code. Its only data field is economicData, which
 * may be null. bind(view) always pushes it to the view; bind(view, previousModel) pushes it only when it changed.
 */
public class MarketEconomicCardViewModel extends EpoxyModel<MarketEconomicCardView> implements GeneratedModel<MarketEconomicCardView>,
        MarketEconomicCardViewModelBuilder {
    /**
     * Called from handlePostBind after the data is on the view; when it is null, nothing is
     * called.
     */
    private OnModelBoundListener<MarketEconomicCardViewModel, MarketEconomicCardView> onBindListener;
    /**
     * Handed to the view as is, null included, and compared with its own equals in equals,
     * hashCode and the rebind.
     */
    @Nullable
    private MarketEconomicEntity economicData = null;
    /**
     * Called from unbind, and only after the superclass has finished unbinding.
     */
    private OnModelUnboundListener<MarketEconomicCardViewModel, MarketEconomicCardView> onUnbindListener;
    /**
     * Called from onVisibilityStateChanged, and the one below from onVisibilityChanged, each
     * before the superclass handling.
     */
    private OnModelVisibilityStateChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> onVisibilityChangedListener;

    /**
     * Nothing happens before binding: the data is pushed in bind, and the follow-up work happens
     * in handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketEconomicCardView object, int position) {

    }

    /**
     * The bind listener runs before object.afterPropsSet(), so the listener sees the view before that call.
     */
    @Override
    public void handlePostBind(MarketEconomicCardView object, int position) {
        OnModelBoundListener<MarketEconomicCardViewModel, MarketEconomicCardView> h = this.onBindListener;
        if (h != null) {
            h.onModelBound(this, object, position);
        }
        object.afterPropsSet();
    }

    /**
     * Only narrows the return type to this class, so a chain keeps this class's setters after
     * hide. The show, id and spanSizeOverride overrides do the same.
     */
    @Override
    public MarketEconomicCardViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Passing a layout id always throws, because buildView builds the view in code.
     */
    @Override
    public MarketEconomicCardViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketEconomicCardViewModel onBind(OnModelBoundListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        // Every setter calls onMutation() before writing its field.
        this.onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public MarketEconomicCardViewModel onUnbind(OnModelUnboundListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        this.onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public MarketEconomicCardViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        this.onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Hands the visible percentages and pixel sizes to the user listener first, then lets the
     * superclass do its own visibility handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketEconomicCardView object) {
        OnModelVisibilityChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> h = this.onVisibilityChangedListener;
        if (h != null) {
            h.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MarketEconomicCardViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        this.onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    /**
     * No layout resource backs this model, so this always throws; the view only ever comes from
     * buildView.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Listener first, then the superclass, as in onVisibilityChanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketEconomicCardView object) {
        OnModelVisibilityStateChangedListener<MarketEconomicCardViewModel, MarketEconomicCardView> h = this.onVisibilityStateChangedListener;
        if (h != null) {
            h.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Puts the four listeners and economicData back to null, their declared starting values, and
     * calls super.reset() last so the base state is cleared too.
     */
    @Override
    public MarketEconomicCardViewModel reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.economicData = null;
        super.reset();
        return this;
    }

    @Override
    public MarketEconomicCardViewModel show() {
        super.show();
        return this;
    }

    /**
     * Always fills the whole row: in a grid of 4 spans it returns 4, whatever the position or item
     * count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketEconomicCardViewModel show(boolean hidden) {
        super.show(hidden);
        return this;
    }

    /**
     * Returns 0 for every instance rather than a layout id, since getDefaultLayout has none to
     * give.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public MarketEconomicCardViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The superclass unbinds first, so the listener is called only after the base unbind work is
     * done.
     */
    @Override
    public void unbind(MarketEconomicCardView object) {
        super.unbind(object);
        OnModelUnboundListener<MarketEconomicCardViewModel, MarketEconomicCardView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Listeners count only as set or unset. Two models with different non-null onBind listeners
     * but equal economicData are therefore equal, so swapping one listener for another does not by
     * itself make the models differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketEconomicCardViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketEconomicCardViewModel that = (MarketEconomicCardViewModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null data matches only null; otherwise MarketEconomicEntity.equals decides.
        if (economicData != null ? !economicData.equals(that.economicData) : that.economicData != null) {
            return false;
        }
        return true;
    }

    /**
     * Kept in step with equals: each listener adds a 31-weighted 1 or 0, so equal models always
     * hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (economicData != null ? economicData.hashCode() : 0);
        return result;
    }

    /**
     * Shows economicData, then appends the superclass's own text.
     */
    @Override
    public String toString() {
        return "MarketEconomicCardViewModel_{" +
                "economicData_MarketEconomicEntity=" + economicData +
                "}" +
                super.toString();
    }

    /**
     * Sets economicData every time, null included, so a recycled card never shows the previous
     * model's data.
     */
    @Override
    public void bind(MarketEconomicCardView object) {
        super.bind(object);
        object.setEconomicData(economicData);
    }

    /**
     * If the previous model is another class, it falls back to the full bind. Otherwise economicData
     * is pushed only when it differs, so equal data does not reset the card.
     */
    @Override
    public void bind(MarketEconomicCardView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MarketEconomicCardViewModel)) {
            // A previous model of another class gives nothing to compare against, so every field
            // is pushed.
            bind(object);
            return;
        }
        MarketEconomicCardViewModel that = (MarketEconomicCardViewModel) previousModel;
        // The superclass bind still runs on this path, as it does in the full bind.
        super.bind(object);
        if (economicData != null ? !economicData.equals(that.economicData) : that.economicData != null) {
            object.setEconomicData(economicData);
        }
    }

    /**
     * Creates the card from the parent's context, with full parent width and a height that wraps
     * its content; MarginLayoutParams lets the parent apply margins.
     */
    @Override
    public MarketEconomicCardView buildView(ViewGroup parent) {
        MarketEconomicCardView v = new MarketEconomicCardView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Nullable
    public MarketEconomicEntity getEconomicData() {
        return economicData;
    }

    /**
     * Stores the value as given, null included, for bind to push to the view.
     */
    @Override
    public MarketEconomicCardViewModel setEconomicData(@Nullable MarketEconomicEntity economicData) {
        this.onMutation();
        this.economicData = economicData;
        return this;
    }
}
