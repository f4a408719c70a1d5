package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.market.mvp.model.entity.MarketEconomicEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a MarketEconomicCardView created in code. Its only data field is economicData, which
 * may be null. L9 always pushes it to the view; M9 pushes it only when it changed.
 */
public class MarketEconomicCardViewModel extends com.airbnb.epoxy.s_2<MarketEconomicCardView> implements b0_2<MarketEconomicCardView>,
        MarketEconomicCardViewModelBuilder {
    private com.airbnb.epoxy.u0_2<MarketEconomicCardViewModel, MarketEconomicCardView> onBindListener;
    @Nullable
    private MarketEconomicEntity economicData = null;
    private z0_2<MarketEconomicCardViewModel, MarketEconomicCardView> onUnbindListener;
    private com.airbnb.epoxy.b1_2<MarketEconomicCardViewModel, MarketEconomicCardView> onVisibilityStateChangedListener;
    private a1_2<MarketEconomicCardViewModel, MarketEconomicCardView> onVisibilityChangedListener;

    /**
     * Empty on purpose: this model does nothing extra at this point.
     */
    @Override
    public void Q5(EpoxyViewHolder holder, MarketEconomicCardView object, int position) {

    }

    /**
     * The bind listener runs before object.o(), so the listener sees the view before that call.
     */
    @Override
    public void c3(MarketEconomicCardView object, int position) {
        // Read into a local so the null check and the call use the same reference.
        com.airbnb.epoxy.u0_2<MarketEconomicCardViewModel, MarketEconomicCardView> h = this.onBindListener;
        if (h != null) {
            h.a(this, object, position);
        }
        object.o();
    }

    @Override
    public MarketEconomicCardViewModel V9() {
        super.V9();
        return this;
    }

    @Override
    public MarketEconomicCardViewModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel aa(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.aa(key1, key2);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel ba(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.ba(key1, keys);
        return this;
    }

    @Override
    public MarketEconomicCardViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    /**
     * Passing a layout id always throws, because O9 builds the view in code.
     */
    @Override
    public MarketEconomicCardViewModel fa(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketEconomicCardViewModel onBind(com.airbnb.epoxy.u0_2<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        // Every setter calls ha() before writing its field.
        this.ha();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public MarketEconomicCardViewModel onUnbind(z0_2<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        this.ha();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public MarketEconomicCardViewModel onVisibilityChanged(a1_2<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        this.ha();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    /**
     * The listener gets the visibility numbers first, then the superclass handles them.
     */
    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketEconomicCardView object) {
        a1_2<MarketEconomicCardViewModel, MarketEconomicCardView> h = this.onVisibilityChangedListener;
        if (h != null) {
            h.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MarketEconomicCardViewModel onVisibilityStateChanged(com.airbnb.epoxy.b1_2<MarketEconomicCardViewModel, MarketEconomicCardView> listener) {
        this.ha();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    /**
     * Always throws; there is no layout resource behind this model.
     */
    @Override
    @LayoutRes
    protected int P9() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Listener first, then the superclass, as in ka.
     */
    @Override
    public void la(int visibilityState, MarketEconomicCardView object) {
        com.airbnb.epoxy.b1_2<MarketEconomicCardViewModel, MarketEconomicCardView> h = this.onVisibilityStateChangedListener;
        if (h != null) {
            h.a(this, object, visibilityState);
        }
        super.la(visibilityState, object);
    }

    /**
     * Puts the listeners and economicData back to null. A field added later must be reset here
     * too.
     */
    @Override
    public MarketEconomicCardViewModel na() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.economicData = null;
        super.na();
        return this;
    }

    @Override
    public MarketEconomicCardViewModel pa() {
        super.pa();
        return this;
    }

    /**
     * Always returns the full span count, so the card fills its row at any position.
     */
    @Override
    public int S9(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketEconomicCardViewModel qa(boolean hidden) {
        super.qa(hidden);
        return this;
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public MarketEconomicCardViewModel spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.s_2.c spanSizeOverride) {
        super.sa(spanSizeOverride);
        return this;
    }

    /**
     * The superclass unbind runs first, then the unbind listener.
     */
    @Override
    public void ta(MarketEconomicCardView object) {
        super.ta(object);
        z0_2<MarketEconomicCardViewModel, MarketEconomicCardView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    @Override
    public MarketEconomicCardViewModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
        return Z9(key);
    }

    @Override
    public com.airbnb.epoxy.s_2 ca(@androidx.annotation.Nullable Number[] ids) {
        return id(ids);
    }

    @Override
    public MarketEconomicCardViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence[] keys) {
        return ba(key1, keys);
    }

    @Override
    public MarketEconomicCardViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        return aa(key1, key2);
    }

    /**
     * Listeners count only by being set or not; economicData is compared by value, with two nulls
     * counting as equal. Keep hashCode in step with any change here.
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
        if (economicData != null ? !economicData.equals(that.economicData) : that.economicData != null) {
            return false;
        }
        return true;
    }

    /**
     * With no listeners set, a superclass hash of 1 and a data hash of 2, the result is 31^5 + 2 =
     * 28629153.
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

    @Override
    public MarketEconomicCardViewModelBuilder id(long key) {
        return X9(key);
    }

    @Override
    public MarketEconomicCardViewModelBuilder id(long key1, long key2) {
        return Y9(key1, key2);
    }

    @Override
    public com.airbnb.epoxy.s_2 sa(@androidx.annotation.Nullable com.airbnb.epoxy.s_2.c spanSizeOverride) {
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        return "MarketEconomicCardViewModel_{" +
                "economicData_MarketEconomicEntity=" + economicData +
                "}" +
                super.toString();
    }

    /**
     * Full bind: after the superclass bind, economicData is always pushed, even when it is null.
     */
    @Override
    public void L9(MarketEconomicCardView object) {
        super.L9(object);
        object.setEconomicData(economicData);
    }

    /**
     * If the previous model is another class, it falls back to the full L9. Otherwise economicData
     * is pushed only when it differs, so equal data does not reset the card.
     */
    @Override
    public void M9(MarketEconomicCardView object, com.airbnb.epoxy.s_2 previousModel) {
        if (!(previousModel instanceof MarketEconomicCardViewModel)) {
            L9(object);
            return;
        }
        MarketEconomicCardViewModel that = (MarketEconomicCardViewModel) previousModel;
        super.L9(object);
        if (economicData != null ? !economicData.equals(that.economicData) : that.economicData != null) {
            object.setEconomicData(economicData);
        }
    }

    /**
     * Builds the card in code with the parent's context: full parent width, height wrapping the
     * content.
     */
    @Override
    public MarketEconomicCardView O9(ViewGroup parent) {
        MarketEconomicCardView v = new MarketEconomicCardView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Nullable
    public MarketEconomicEntity getEconomicData() {
        return economicData;
    }

    @Override
    public MarketEconomicCardViewModel setEconomicData(@Nullable MarketEconomicEntity economicData) {
        this.ha();
        this.economicData = economicData;
        return this;
    }
}
