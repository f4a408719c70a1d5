/*
 * Holds the settings for one carousel row of an Epoxy list and applies them to a
 * CarouselHorizontalStaggeredView built in code. The fluent setters store padding, item count,
 * fixed-size, child models and listeners, and record in setFlags which padding option and which
 * count option was chosen last. buildView creates the view. bind(view) pushes every setting, while
 * bind(view, previousModel) pushes only what differs from the model last shown in that view. The
 * callback methods run the stored listeners around the base-class hooks, and equals and hashCode
 * decide whether Epoxy treats two models as the same content.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Model for a CarouselHorizontalStaggeredView. The bits in setFlags mean: 1
 * numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6
 * models. Bits 1–2 form one group and bits 3–5 another. In each group the setters keep at most one
 * bit set, and bind(view) and bind(view, previousModel) read the bits to choose which view setter runs.
 */
public class CarouselHorizontalStaggeredViewModel extends EpoxyModel<CarouselHorizontalStaggeredView>
        implements GeneratedModel<CarouselHorizontalStaggeredView>,
        com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModelBuilder {

    // Indices of the attributes that were set explicitly; used to choose among mutually exclusive setters.
    private final BitSet setFlags = new BitSet(7);
    /**
     * Called from handlePostBind with the view and its adapter position; null means no callback.
     */
    private OnModelBoundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> boundListener;
    /**
     * Called from unbind after super.unbind and before view.clear().
     */
    private OnModelUnboundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> unboundListener;
    /**
     * Set by setVisibilityChangedListener and called from onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> visibilityStateChangedListener;
    /**
     * Set by setVisibilityStateChangedListener and called from onVisibilityChanged.
     */
    private OnModelVisibilityChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> visibilityChangedListener;
    /**
     * A partial bind pushes this only when it differs from the previous model's value.
     */
    private boolean hasFixedSize = false;
    /**
     * 0 is the count that bind(view) applies when neither count setter was called. It is also the value
     * setInitialPrefetchItemCount and reset() reset this field to.
     */
    private float numViewsToShowOnScreen = 0F;
    /**
     * 0 by default, and setNumViewsToShowOnScreen and reset() put it back to 0, so after any count
     * setter only one of the two count fields holds a non-default value.
     */
    private int initialPrefetchItemCount = 0;
    /**
     * 0 by default, and again whenever setPaddingDp, setPadding or reset() run; bind reads it only
     * while flag 3 is set.
     */
    @DimenRes
    private int paddingRes = 0;
    /**
     * -1 is the value bind(view) passes to setPaddingDp when no padding setter was called. It is also the
     * value the other two padding setters and reset() reset this field to.
     */
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;
    /**
     * setPaddingDp, setPaddingRes and reset() clear this to null. setPadding may also store null,
     * which bind then hands to the view's setPadding.
     */
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * Null until setModels runs and again after reset(); bind(view) hands whatever it holds to the
     * view's setModels, null included.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    /**
     * No flag is kept for this value, because bind(view) always applies it, so the default false also
     * reaches the view.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel setHasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return CarouselHorizontalStaggeredViewModel.this;
    }

  public boolean isHasFixedSize() {
    return hasFixedSize;
  }

    /**
     * Each base-class override here returns this, typed as the model class, so calls can be
     * chained without a cast.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel id(@Nullable CharSequence key, long firstSubKey) {
        super.id(key, firstSubKey);
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * This calls super.id, not id. This class overrides id to call idNumbers, so going through
     * this.id would recurse without end.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel idNumbers(@Nullable Number... key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel setInitialPrefetchItemCount(int initialPrefetchItemCount) {
        // Choosing the prefetch count clears flag 1 and zeroes numViewsToShowOnScreen, so
        // bind(view) calls setInitialPrefetchItemCount instead of setNumViewsToShowOnScreen; e.g.
        // setNumViewsToShowOnScreen(2.5f) followed by setInitialPrefetchItemCount(4) leaves only
        // flag 2 set, numViewsToShowOnScreen 0 and initialPrefetchItemCount 4.
        setFlags.set(2);
        setFlags.clear(1);
        this.numViewsToShowOnScreen = 0;
        onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int getInitialPrefetchItemCount() {
        return initialPrefetchItemCount;
    }

    /**
     * The view is built in buildView rather than inflated, so any layout id is refused with an exception.
     * getDefaultLayout refuses in the same way.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    /**
     * The list is stored by reference. bind(view, previousModel) compares it to the previous model's list with equals, so
     * the same list changed in place compares equal to itself and is not pushed to the view again.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
        setFlags.set(6);
        onMutation();
        this.models = models;
        return CarouselHorizontalStaggeredViewModel.this;
    }

  @NonNull
  public List<? extends EpoxyModel<?>> getModels() {
    return models;
  }

    @Override
    public CarouselHorizontalStaggeredViewModel setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // The reverse of setInitialPrefetchItemCount: flag 1 is set, flag 2 is cleared and
        // initialPrefetchItemCount goes back to 0, and a fractional value such as 1.5f is kept as
        // given.
        setFlags.set(1);
        setFlags.clear(2);
        this.initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    @LayoutRes protected int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    public float getNumViewsToShowOnScreen() {
        return numViewsToShowOnScreen;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel setBoundListener(OnModelBoundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener) {
        // onMutation runs before the listener is stored; passing null removes the callback.
        onMutation();
        this.boundListener =
                listener;
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel setUnboundListener(OnModelUnboundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener) {
        onMutation();
        this.unboundListener =
                listener;
        return this;
    }

    /**
     * Returns totalSpanCount unchanged and ignores position and itemCount.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Stores the listener in visibilityChangedListener, the field that onVisibilityChanged reads.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel setVisibilityStateChangedListener(OnModelVisibilityChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener) {
        onMutation();
        this.visibilityChangedListener =
                listener;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * The registered listener runs first, then super.onVisibilityChanged. A null listener is skipped.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarouselHorizontalStaggeredView view) {
        OnModelVisibilityChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView>
                listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Stores the listener in visibilityStateChangedListener, the field that
     * onVisibilityStateChanged reads.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel setVisibilityChangedListener(OnModelVisibilityStateChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener) {
        onMutation();
        this.visibilityStateChangedListener =
                listener;
        return this;
    }

    /**
     * The order is: the listener, then view.onVisibilityStateChanged with the same state, then super.onVisibilityStateChanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CarouselHorizontalStaggeredView view) {
        OnModelVisibilityStateChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView>
                listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        view.onVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public CarouselHorizontalStaggeredViewModel setPadding(@Nullable Carousel.Padding padding) {
        // Choosing a Padding object resets the resource and dp fields to 0 and -1, so bind(view)
        // takes the flag-5 branch; setPadding(null) still sets flag 5, and bind then passes null
        // to the view.
        setFlags.set(5);
        setFlags.clear(3);
        this.paddingRes = 0;
        setFlags.clear(4);
        this.paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel setPaddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
        // Sets flag 4 and drops the other two padding choices; e.g. setPaddingRes(r) then
        // setPaddingDp(8) leaves only flag 4 set, with paddingRes 0, padding null and paddingDp 8.
        setFlags.set(4);
        setFlags.clear(3);
        this.paddingRes = 0;
        setFlags.clear(5);
        this.padding = null;
        onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    @Dimension(unit = Dimension.DP)
    public int getPaddingDp() {
        return paddingDp;
    }

    @Nullable
    public Carousel.Padding getPadding() {
        return padding;
    }

    @Override
    public CarouselHorizontalStaggeredViewModel setPaddingRes(@DimenRes int paddingRes) {
        // Sets flag 3, which both bind methods check first, and resets paddingDp to -1 and padding
        // to null.
        setFlags.set(3);
        setFlags.clear(4);
        this.paddingDp = -1;
        setFlags.clear(5);
        this.padding = null;
        onMutation();
        this.paddingRes = paddingRes;
        return this;
    }

    @DimenRes
    public int getPaddingRes() {
        return paddingRes;
    }

    /**
     * These named id variants forward to the matching id overload and return the builder type.
     */
    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModelBuilder idCharSequence(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] key) {
        return idNumbers(key);
    }

    /**
     * Restores every field and all flags to their declaration defaults before super.reset. After
     * this, a reset model matches a fresh one in every field this class declares.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.setFlags.clear();
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        this.padding = null;
        this.models = null;
        super.reset();
        return CarouselHorizontalStaggeredViewModel.this;
    }

    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModelBuilder idCharSequenceArray(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public CarouselHorizontalStaggeredViewModel show() {
        super.show();
        return this;
    }

    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModelBuilder idCharSequenceLong(@Nullable CharSequence key, long firstSubKey) {
        return id(key, firstSubKey);
    }

    @Override
    public CarouselHorizontalStaggeredViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * super.equals runs before any field check, so the base model's own state must match too.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselHorizontalStaggeredViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CarouselHorizontalStaggeredViewModel that = (CarouselHorizontalStaggeredViewModel)
                o;
        // Listeners are compared only by whether each one is set, so two models with different
        // non-null bound listeners still count as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (hasFixedSize != that.hasFixedSize) {
            return false;
        }
        // Float.compare is used rather than ==, so 0F and -0F count as different and NaN equals
        // NaN.
        if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
            return false;
        }
        if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
            return false;
        }
        if (paddingRes != that.paddingRes) {
            return false;
        }
        if (paddingDp != that.paddingDp) {
            return false;
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        // models is compared with List.equals, element by element. setFlags is not compared at
        // all, so models holding the same field values are equal whichever setters put them there.
        return models != null ? models.equals(that.models) : that.models == null;
    }

    /**
     * This calls super.spanSizeOverride, the base model's own.
     */
    @Override
    public CarouselHorizontalStaggeredViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * super.unbind runs first, then the unbind listener if one is set, then view.clear().
     */
    @Override
    public void unbind(CarouselHorizontalStaggeredView view) {
        super.unbind(view);
        OnModelUnboundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView>
                listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        // view.clear() runs last, after the listener has seen the view.
        view.clear();
    }

    @Override
    public int hashCode() {
        // Built from the same parts as equals so that equal models hash alike: listeners add 1 or
        // 0, and the lists and the Padding use their own hashCode.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        // In Java, -0.0f == +0.0f, so both zeros add 0 here, while any other value, such as 1.0f,
        // adds Float.floatToIntBits of itself; equals still tells the two zeros apart, and unequal
        // models may share a hash.
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen)
                : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModelBuilder idLong(long id) {
        return id(id);
    }

    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModelBuilder idLongLong(long id, long secondId) {
        return id(id, secondId);
    }

    /**
     * Returning true asks Epoxy to save this view's state when it is recycled and to restore it
     * when a model with the same id binds again.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public String toString() {
        // Lists this class's fields, then appends the base model's own toString.
        return "CarouselHorizontalStaggeredViewModel_{"
               + "hasFixedSize_Boolean=" + hasFixedSize
               + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
               + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
               + ", paddingRes_Int=" + paddingRes
               + ", paddingDp_Int=" + paddingDp
               + ", padding_Padding=" + padding
               + ", models_List=" + models
               + "}"
               + super.toString();
    }

    @Override
    public void bind(CarouselHorizontalStaggeredView object) {
        // super.bind runs first. Padding is then chosen by checking flags 3, 4 and 5 in that
        // order, so exactly one padding call reaches the view.
        super.bind(object);
        if (setFlags.get(3)) {
            object.setPaddingRes(paddingRes);
        }
        else if (setFlags.get(4)) {
            object.setPaddingDp(paddingDp);
        }
        else if (setFlags.get(5)) {
            object.setPadding(padding);
        }
        else {
            object.setPaddingDp(paddingDp);
        }
        object.setHasFixedSize(hasFixedSize);
        // Exactly one count call reaches the view on each full bind; e.g. after
        // setInitialPrefetchItemCount(3) only setInitialPrefetchItemCount(3) runs, and the view's
        // numViewsToShowOnScreen is not touched.
        if (setFlags.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        else if (setFlags.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        }
        else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        object.setModels(models);
    }

    /**
     * Partial bind against the model previously shown in this view. A previous model of another
     * type gets a full bind. Otherwise only values that differ from the previous model are pushed.
     */
    @Override
    public void bind(CarouselHorizontalStaggeredView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CarouselHorizontalStaggeredViewModel)) {
            bind(object);
            return;
        }
        CarouselHorizontalStaggeredViewModel that = (CarouselHorizontalStaggeredViewModel)
                previousModel;
        // The base bind here goes through super.bind(view), not super.bind(view, previousModel).
        super.bind(object);
        // When this model chose a padding, it is pushed only if its value differs from the
        // previous model's same field; e.g. if the previous model used setPaddingDp(8) and this
        // one uses setPaddingRes(r) with r non-zero, r is compared with the previous paddingRes of
        // 0 and pushed.
        if (setFlags.get(3)) {
            if (paddingRes != that.paddingRes) {
                object.setPaddingRes(paddingRes);
            }
        }
        else if (setFlags.get(4)) {
            if (paddingDp != that.paddingDp) {
                object.setPaddingDp(paddingDp);
            }
        }
        else if (setFlags.get(5)) {
            // A Padding object is compared only when the previous model also chose one; otherwise
            // it is always pushed.
            if (that.setFlags.get(5)) {
                if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
                    object.setPadding(padding);
                }
            }
            else {
                object.setPadding(padding);
            }
        }
        else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
            object.setPaddingDp(paddingDp);
        }
        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        // Counts follow the same pattern: the chosen option is compared with the previous model's
        // field, and the default numViewsToShowOnScreen is pushed only when the previous model had
        // chosen a count.
        if (setFlags.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        }
        else if (setFlags.get(2)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        }
        else if (that.setFlags.get(1) || that.setFlags.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
    }

    @Override
    public CarouselHorizontalStaggeredView buildView(ViewGroup parent) {
        // The view is created in code from the parent's context, full width and wrap-content
        // height.
        CarouselHorizontalStaggeredView v = new CarouselHorizontalStaggeredView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CarouselHorizontalStaggeredView object, int position) {

    }

    /**
     * Runs after binding; the bound listener, if one is set, gets this model, the view and the
     * adapter position.
     */
    @Override
    public void handlePostBind(CarouselHorizontalStaggeredView view, int position) {
        OnModelBoundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView>
                listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
    }
}
