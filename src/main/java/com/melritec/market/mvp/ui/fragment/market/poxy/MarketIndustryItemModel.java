/*
 * Holds the values for one full-width industry row in an Epoxy list: industryChildData, index,
 * mIndicator, tabIndicator, market, language and greenUpRedDown, plus optional bind, unbind and
 * visibility listeners. Epoxy creates a MarketIndustryItem in buildView, and bind copies every
 * value onto it. handlePostBind then calls the bind listener and the view's afterPropsSet. equals
 * and hashCode cover every data field by value and the listeners only by presence, so together
 * they decide whether the row counts as changed. market and language start as null and only get
 * values from setMarket and setLanguage.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.melritec.market.mvvm.entity.IndustryChildItem;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model for a MarketIndustryItem view created in code rather than from a layout. Every setter
 * returns this so calls chain, and every field reaches the view through bind, or through bind on a
 * rebind.
 */
public class MarketIndustryItemModel extends EpoxyModel<MarketIndustryItem> implements GeneratedModel<MarketIndustryItem>, MarketIndustryItemModelBuilder {
    /**
     * Only bits 4 and 6 are set here, by setMarket and setLanguage; reset clears every bit.
     */
    private final BitSet assignedFields = new BitSet(7);
    /**
     * Called from handlePostBind after all values are on the view; when it is null, nothing is
     * called.
     */
    private OnModelBoundListener<MarketIndustryItemModel, MarketIndustryItem> onBindListener;
    /**
     * Stored as given, null included. Its own equals decides, both in equals and in the rebind,
     * whether the row has changed.
     */
    @Nullable
    private IndustryChildItem industryChildData = null;
    /**
     * These three ints start at 0 and return to 0 on reset. Each is passed to the view unchanged
     * and compared with != in the rebind.
     */
    private int mIndicator = 0;
    private int tabIndicator = 0;
    private int index = 0;
    private OnModelUnboundListener<MarketIndustryItemModel, MarketIndustryItem> onUnbindListener;
    /**
     * Null until setMarket runs, and null again after reset; setMarket also sets bit 4 of
     * assignedFields.
     */
    @NotNull
    private String market;
    private OnModelVisibilityStateChangedListener<MarketIndustryItemModel, MarketIndustryItem> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MarketIndustryItemModel, MarketIndustryItem> onVisibilityChangedListener;
    /**
     * False until set; the view receives it through setGreenUpRedDown in both bind paths.
     */
    private boolean greenUpRedDown = false;
    /**
     * Null until setLanguage runs, and null again after reset; setLanguage also sets bit 6 of
     * assignedFields.
     */
    @NotNull
    private String language;

    /**
     * No work happens before binding: values go out in bind, and follow-up work happens in
     * handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketIndustryItem object, int position) {

    }

    /**
     * The bind listener runs before object.afterPropsSet(), so the listener sees the view before that call.
     */
    @Override
    public void handlePostBind(MarketIndustryItem object, int position) {
        OnModelBoundListener<MarketIndustryItemModel, MarketIndustryItem> h = this.onBindListener;
        if (h != null) {
            h.onModelBound(this, object, position);
        }
        object.afterPropsSet();
    }

    /**
     * Only narrows the return type, so a chain keeps this class's setters after hide. The id, show
     * and spanSizeOverride overrides follow the same pattern.
     */
    @Override
    public MarketIndustryItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketIndustryItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketIndustryItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketIndustryItemModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketIndustryItemModel id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MarketIndustryItemModel id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MarketIndustryItemModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public MarketIndustryItemModel setIndex(int index) {
        // Every setter calls onMutation() before writing its field; new setters should keep the same
        // order.
        this.onMutation();
        this.index = index;
        return this;
    }

    /**
     * Keeps the reference as given, null included; bind hands that same object to the view.
     */
    @Override
    public MarketIndustryItemModel setIndustryChildData(@Nullable IndustryChildItem industryChildData) {
        this.onMutation();
        this.industryChildData = industryChildData;
        return this;
    }

    @Nullable
    public IndustryChildItem getIndustryChildData() {
        return industryChildData;
    }

    /**
     * Sets bit 6 in assignedFields first, then follows the usual order of onMutation before the
     * write.
     */
    @Override
    public MarketIndustryItemModel setLanguage(@NotNull String language) {
        this.assignedFields.set(6);
        this.onMutation();
        this.language = language;
        return this;
    }

    @NotNull
    public String getLanguage() {
        return language;
    }

    /**
     * The view is built in buildView, so asking for a layout id always throws.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Passing a layout id always throws, for the same reason as getDefaultLayout.
     */
    @Override
    public MarketIndustryItemModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public int getMIndicator() {
        return mIndicator;
    }

    @Override
    public MarketIndustryItemModel setMIndicator(int mIndicator) {
        this.onMutation();
        this.mIndicator = mIndicator;
        return this;
    }

    /**
     * Always fills the whole row: in a grid of 3 spans it returns 3 for any position or item
     * count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Same pattern as setLanguage, but with bit 4 of assignedFields.
     */
    @Override
    public MarketIndustryItemModel setMarket(@NotNull String market) {
        this.assignedFields.set(4);
        this.onMutation();
        this.market = market;
        return this;
    }

    /**
     * Returns 0 for every instance instead of a layout id, since getDefaultLayout has none.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @NotNull
    public String getMarket() {
        return market;
    }

    @Override
    public MarketIndustryItemModel onBind(OnModelBoundListener<MarketIndustryItemModel, MarketIndustryItem> listener) {
        this.onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public MarketIndustryItemModel onUnbind(OnModelUnboundListener<MarketIndustryItemModel, MarketIndustryItem> listener) {
        this.onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public MarketIndustryItemModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryItemModel, MarketIndustryItem> listener) {
        this.onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    /**
     * The user listener gets the visible percentages and pixel sizes before the superclass does
     * its own handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketIndustryItem object) {
        OnModelVisibilityChangedListener<MarketIndustryItemModel, MarketIndustryItem> h = this.onVisibilityChangedListener;
        if (h != null) {
            h.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MarketIndustryItemModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryItemModel, MarketIndustryItem> listener) {
        this.onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    /**
     * Same order as onVisibilityChanged: listener first, then the superclass.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketIndustryItem object) {
        OnModelVisibilityStateChangedListener<MarketIndustryItemModel, MarketIndustryItem> h = this.onVisibilityStateChangedListener;
        if (h != null) {
            h.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Restores each field to its declared start: the listeners, industryChildData, market and
     * language to null, the three ints to 0 and greenUpRedDown to false. It also clears every
     * assignedFields bit, and super.reset() runs last to clear the base state.
     */
    @Override
    public MarketIndustryItemModel reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.assignedFields.clear();
        this.industryChildData = null;
        this.mIndicator = 0;
        this.tabIndicator = 0;
        this.index = 0;
        this.market = null;
        this.greenUpRedDown = false;
        this.language = null;
        super.reset();
        return this;
    }

    @Override
    public MarketIndustryItemModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketIndustryItemModel show(boolean hidden) {
        super.show(hidden);
        return this;
    }

    @Override
    public MarketIndustryItemModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public int getTabIndicator() {
        return tabIndicator;
    }

    /**
     * Listeners count only as set or unset, so replacing one non-null listener with another leaves
     * the models equal. Every data field must match: two models alike except for tabIndicator 1
     * against 2 are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketIndustryItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketIndustryItemModel that = (MarketIndustryItemModel) o;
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
        // For industryChildData and the two Strings, null matches only null.
        if (industryChildData != null ? !industryChildData.equals(that.industryChildData) : that.industryChildData != null) {
            return false;
        }
        if (mIndicator != that.mIndicator) {
            return false;
        }
        if (tabIndicator != that.tabIndicator) {
            return false;
        }
        if (index != that.index) {
            return false;
        }
        if (market != null ? !market.equals(that.market) : that.market != null) {
            return false;
        }
        if (greenUpRedDown != that.greenUpRedDown) {
            return false;
        }
        if (language != null ? !language.equals(that.language) : that.language != null) {
            return false;
        }
        return true;
    }

    /**
     * Takes any int; bind and the rebind pass it unchanged to the view's setTabIndicator.
     */
    @Override
    public MarketIndustryItemModel setTabIndicator(int tabIndicator) {
        this.onMutation();
        this.tabIndicator = tabIndicator;
        return this;
    }

    /**
     * The superclass unbinds first, and the listener is called only after that work is done.
     */
    @Override
    public void unbind(MarketIndustryItem object) {
        super.unbind(object);
        OnModelUnboundListener<MarketIndustryItemModel, MarketIndustryItem> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Mixes the fields in the order equals checks them, multiplying by 31 at each step. Ints enter
     * as they are, the flag and each listener as 1 or 0, and null objects as 0, so equal models
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (industryChildData != null ? industryChildData.hashCode() : 0);
        result = 31 * result + mIndicator;
        result = 31 * result + tabIndicator;
        result = 31 * result + index;
        result = 31 * result + (market != null ? market.hashCode() : 0);
        result = 31 * result + (greenUpRedDown ? 1 : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    /**
     * Lists every data field and then appends the superclass's text; the listeners are left out.
     */
    @Override
    public String toString() {
        return "MarketIndustryItemModel_{" +
                "industryChildData_IndustryChildItem=" + industryChildData +
                ", mIndicator_Int=" + mIndicator +
                ", tabIndicator_Int=" + tabIndicator +
                ", index_Int=" + index +
                ", market_String=" + market +
                ", greenUpRedDown_Boolean=" + greenUpRedDown +
                ", language_String=" + language +
                "}" +
                super.toString();
    }

    /**
     * Sets every field, nulls included, in the order index, market, industryChildData, mIndicator,
     * tabIndicator, greenUpRedDown, language, so a recycled view keeps nothing from a previous
     * row. afterPropsSet comes later, in handlePostBind.
     */
    @Override
    public void bind(MarketIndustryItem object) {
        super.bind(object);
        object.setIndex(index);
        object.setMarket(market);
        object.setIndustryChildData(industryChildData);
        object.setMIndicator(mIndicator);
        object.setTabIndicator(tabIndicator);
        object.setGreenUpRedDown(greenUpRedDown);
        object.setLanguage(language);
    }

    /**
     * Rebind against the previous model. If that model is another class, it falls back to the full
     * bind. Otherwise only the fields that differ are pushed, so an unchanged field is not set on
     * the view again.
     */
    @Override
    public void bind(MarketIndustryItem object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every field is
        // pushed.
        if (!(previousModel instanceof MarketIndustryItemModel)) {
            bind(object);
            return;
        }
        MarketIndustryItemModel that = (MarketIndustryItemModel) previousModel;
        // The superclass bind runs on this path too, before any field is compared.
        super.bind(object);
        // Each check compares against the previous model: index 3 in both skips setIndex, while 3
        // before and 4 now calls setIndex(4).
        if (index != that.index) {
            object.setIndex(index);
        }
        // String.equals compares text, so a different String object with the same characters skips
        // the setter.
        if (market != null ? !market.equals(that.market) : that.market != null) {
            object.setMarket(market);
        }
        if (industryChildData != null ? !industryChildData.equals(that.industryChildData) : that.industryChildData != null) {
            object.setIndustryChildData(industryChildData);
        }
        if (mIndicator != that.mIndicator) {
            object.setMIndicator(mIndicator);
        }
        if (tabIndicator != that.tabIndicator) {
            object.setTabIndicator(tabIndicator);
        }
        if (greenUpRedDown != that.greenUpRedDown) {
            object.setGreenUpRedDown(greenUpRedDown);
        }
        if (language != null ? !language.equals(that.language) : that.language != null) {
            object.setLanguage(language);
        }
    }

    /**
     * Builds the row from the parent's context, with full parent width and content height;
     * MarginLayoutParams lets the parent apply margins.
     */
    @Override
    public MarketIndustryItem buildView(ViewGroup parent) {
        MarketIndustryItem v = new MarketIndustryItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Stores the flag; unlike setMarket and setLanguage, it sets no assignedFields bit.
     */
    @Override
    public MarketIndustryItemModel setGreenUpRedDown(boolean greenUpRedDown) {
        this.onMutation();
        this.greenUpRedDown = greenUpRedDown;
        return this;
    }

    public boolean isGreenUpRedDown() {
        return greenUpRedDown;
    }
}
