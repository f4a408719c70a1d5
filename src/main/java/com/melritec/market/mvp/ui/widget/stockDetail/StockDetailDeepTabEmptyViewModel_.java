/*
 * Holds the data for one StockDetailDeepTabEmptyView row in an Epoxy list and pushes it onto the
 * view. The row's data is a drawable id, a height, a description and an optional button click
 * listener. Setters call onMutation, store the value and return this so calls can be chained. The
 * one-argument bind copies every value to the view, while the two-argument bind compares against
 * the previous model and re-sets only the fields that differ. equals and hashCode compare the data
 * fields by value but each listener only by whether it is set, and reset returns every field to
 * its starting value.
 */
package com.melritec.market.mvp.ui.widget.stockDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class StockDetailDeepTabEmptyViewModel_ extends EpoxyModel<StockDetailDeepTabEmptyView>
        implements GeneratedModel<StockDetailDeepTabEmptyView>, StockDetailDeepTabEmptyViewModelCallbacks {
    /**
     * Optional lifecycle listeners. Each is called only when non-null, and equals and hashCode
     * count each one only by whether it is set.
     */
    private OnModelBoundListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onBindListener;
    private OnModelUnboundListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onVisibilityChangedListener;
    /**
     * Drawable resource id passed to the view's setImage. It is 0 until setImageRes is called, and
     * reset puts it back to 0.
     */
    @DrawableRes
    private int image_Int = 0;
    /**
     * Passed unchanged to the view's setHeight; it defaults to 0 and reset restores 0.
     */
    private int height_Int = 0;
    /**
     * Stores the description either as a plain CharSequence or as a string or plural resource with
     * its arguments. It is only turned into text in bind or getDesc, where a Context is available.
     * The constructor and reset both give it a fresh instance, so it is not null.
     */
    private StringAttributeData desc_StringAttributeData = new StringAttributeData(null);
    /**
     * Only whether this is set matters for equals, hashCode and the diffing bind.
     */
    @Nullable
    private View.OnClickListener showButtonClick_OnClickListener = null;

    /**
     * Builds the view in code rather than from a layout, with full width and content height.
     * MarginLayoutParams let the parent apply margins to the row.
     */
    @Override
    public StockDetailDeepTabEmptyView buildView(ViewGroup parent) {
        final StockDetailDeepTabEmptyView v = new StockDetailDeepTabEmptyView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * The row fills the whole grid width, so with a total of 4 spans it gets all 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Returns a fixed type of 0, because this model has no layout resource to take a type from.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Both layout hooks throw because buildView creates the view, so layout(int) must not be
     * called on this model.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Resolves the stored description against the given context, so a resource-based value becomes
     * localized text. The result is marked nullable.
     */
    @androidx.annotation.Nullable
    public CharSequence getDesc(Context context) {
        return desc_StringAttributeData.toString(context);
    }

    @DrawableRes
    public int getImageRes() {
        return image_Int;
    }

    public int getHeight() {
        return height_Int;
    }

    @Nullable
    public View.OnClickListener getShowButtonClick() {
        return showButtonClick_OnClickListener;
    }

    /**
     * Each description setter calls onMutation first so the base class can check that the model
     * may still change. The setter then replaces whichever form the description held before.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ setDesc(@androidx.annotation.Nullable CharSequence desc) {
        onMutation();
        this.desc_StringAttributeData.setValue(desc);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ setDescRes(@StringRes int descStringRes) {
        onMutation();
        this.desc_StringAttributeData.setValue(descStringRes);
        return this;
    }

    /**
     * The format arguments are kept and applied only when the text is resolved. For example, a
     * resource "%d items" with argument 3 resolves to "3 items".
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ setDescResFormatted(@StringRes int descStringRes, Object... resFormatArgs) {
        onMutation();
        this.desc_StringAttributeData.setValue(descStringRes, resFormatArgs);
        return this;
    }

    /**
     * i picks the plural form and pluralArgs fill its placeholders; both are applied when the text
     * is resolved.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ setDescPlurals(@PluralsRes int pluralRes, int i, Object... pluralArgs) {
        onMutation();
        this.desc_StringAttributeData.setValue(pluralRes, i, pluralArgs);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ setHeight(int height) {
        onMutation();
        this.height_Int = height;
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ setImageRes(@DrawableRes int image) {
        onMutation();
        this.image_Int = image;
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ setShowButtonClick(@Nullable View.OnClickListener onClickListener) {
        onMutation();
        this.showButtonClick_OnClickListener = onClickListener;
        return this;
    }

    /**
     * Wraps a model-aware listener so the view gets a plain OnClickListener. Passing null clears
     * any listener, including one set through setShowButtonClick.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ setShowButtonClickModel(@Nullable OnModelClickListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> showButtonClickModel) {
        onMutation();
        if (showButtonClickModel == null) {
            this.showButtonClick_OnClickListener = null;
        } else {
            this.showButtonClick_OnClickListener = new WrappedEpoxyModelClickListener<>(showButtonClickModel);
        }
        return this;
    }

    /**
     * Full bind that pushes all four values. The description is resolved against the view's own
     * context.
     */
    @Override
    public void bind(StockDetailDeepTabEmptyView object) {
        super.bind(object);
        object.setShowButtonClick(showButtonClick_OnClickListener);
        object.setDesc(desc_StringAttributeData.toString(object.getContext()));
        object.setHeight(height_Int);
        object.setImage(image_Int);
    }

    /**
     * Partial bind for a reused view. A previous model of another type falls back to a full bind;
     * otherwise each field is pushed only when it differs from the previous model. For example, if
     * only the height went from 0 to 120, only setHeight(120) runs.
     */
    @Override
    public void bind(StockDetailDeepTabEmptyView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof StockDetailDeepTabEmptyViewModel_)) {
            bind(object);
            return;
        }
        StockDetailDeepTabEmptyViewModel_ that = (StockDetailDeepTabEmptyViewModel_) previousModel;
        super.bind(object);
        // The listener is compared only by whether it is set, the same way equals treats it.
        if ((showButtonClick_OnClickListener == null) != (that.showButtonClick_OnClickListener == null)) {
            object.setShowButtonClick(showButtonClick_OnClickListener);
        }
        // StringAttributeData equality decides whether the text is resolved and set again.
        if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
            object.setDesc(desc_StringAttributeData.toString(object.getContext()));
        }
        if (height_Int != that.height_Int) {
            object.setHeight(height_Int);
        }
        if (image_Int != that.image_Int) {
            object.setImage(image_Int);
        }
    }

    /**
     * Runs after binding and passes the adapter position to the onBind listener, if one is set.
     */
    @Override
    public void handlePostBind(StockDetailDeepTabEmptyView view, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, view, position);
        }
    }

    /**
     * No work is needed before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, StockDetailDeepTabEmptyView rview, int position) {
    }

    /**
     * Tells the unbind listener first, then clears the click listener so a recycled view does not
     * keep this model's handler.
     */
    @Override
    public void unbind(StockDetailDeepTabEmptyView view) {
        super.unbind(view);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, view);
        }
        view.setShowButtonClick(null);
    }

    /**
     * Listener setters go through onMutation like the data setters, because whether a listener is
     * set is part of equals.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ onBind(OnModelBoundListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onBindListener) {
        onMutation();
        this.onBindListener = onBindListener;
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ onUnbind(OnModelUnboundListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onUnbindListener) {
        onMutation();
        this.onUnbindListener = onUnbindListener;
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onVisibilityChanged) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StockDetailDeepTabEmptyViewModel_, StockDetailDeepTabEmptyView> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    /**
     * Calls the model's own listener before the base class handles the same event; the same order
     * is used for visibility state changes.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StockDetailDeepTabEmptyView view) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StockDetailDeepTabEmptyView view) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Gives the description a new StringAttributeData instead of clearing the old one, so no
     * earlier value carries over. The base class then resets its own state.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ reset() {
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        image_Int = 0;
        height_Int = 0;
        desc_StringAttributeData = new StringAttributeData(null);
        showButtonClick_OnClickListener = null;
        super.reset();
        return this;
    }

    /**
     * hide and the show overloads only narrow the return type, so chained calls stay typed as this
     * class.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ show(boolean shown) {
        super.show(shown);
        return this;
    }

    /**
     * Each id overload passes its arguments to the base class and returns this for chaining.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ id(long idPair1, long idPair2) {
        super.id(idPair1, idPair2);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ id(@androidx.annotation.Nullable CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ id(@androidx.annotation.Nullable CharSequence text1, @androidx.annotation.Nullable CharSequence... extraTexts) {
        super.id(text1, extraTexts);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ id(@androidx.annotation.Nullable CharSequence text, long number) {
        super.id(text, number);
        return this;
    }

    /**
     * Sets the id from a list of numbers through the base class. id(Number[]) below routes back
     * here, so both entry points set the id the same way.
     */
    @Override
    public StockDetailDeepTabEmptyViewModel_ setIdFromNumbers(@androidx.annotation.Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModel_ setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public StockDetailDeepTabEmptyViewModelCallbacks setDescChained(@androidx.annotation.Nullable CharSequence text) {
        return id(text);
    }

    /**
     * Entry points from the callbacks interface that return the interface type; each one delegates
     * to the matching id overload.
     */
    @Override
    public StockDetailDeepTabEmptyViewModelCallbacks setIdChained(long id) {
        return id(id);
    }

    @Override
    public StockDetailDeepTabEmptyViewModelCallbacks setIdPairChained(long idPair1, long idPair2) {
        return id(idPair1, idPair2);
    }

    @Override
    public StockDetailDeepTabEmptyViewModelCallbacks setIdFromTextsChained(@androidx.annotation.Nullable CharSequence text1, @androidx.annotation.Nullable CharSequence[] extraTexts) {
        return id(text1, extraTexts);
    }

    @Override
    public StockDetailDeepTabEmptyViewModelCallbacks setIdFromTextAndLongChained(@androidx.annotation.Nullable CharSequence text, long number) {
        return id(text, number);
    }

    /**
     * Array overload from the callbacks interface that routes through setIdFromNumbers.
     */
    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] numbers) {
        return setIdFromNumbers(numbers);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    /**
     * Value equality used when diffing models. The base fields are checked first, then the four
     * listeners by presence only, then the image, height and description by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockDetailDeepTabEmptyViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StockDetailDeepTabEmptyViewModel_ that = (StockDetailDeepTabEmptyViewModel_) o;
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
        if (image_Int != that.image_Int) {
            return false;
        }
        if (height_Int != that.height_Int) {
            return false;
        }
        if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
            return false;
        }
        if ((showButtonClick_OnClickListener == null) != (that.showButtonClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals by adding 1 or 0 for each listener instead of its own hash, so models that
     * are equal under equals always hash the same.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + image_Int;
        result = 31 * result + height_Int;
        result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
        result = 31 * result + (showButtonClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Leaves out the lifecycle listeners and appends the base class text after the closing brace.
     */
    @Override
    public String toString() {
        return "StockDetailDeepTabEmptyViewModel_{" +
                "image_Int=" + image_Int +
                ", height_Int=" + height_Int +
                ", desc_StringAttributeData=" + desc_StringAttributeData +
                ", showButtonClick_OnClickListener=" + showButtonClick_OnClickListener +
                "}" + super.toString();
    }
}
