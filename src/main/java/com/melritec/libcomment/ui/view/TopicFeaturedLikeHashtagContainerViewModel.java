/*
 * Describes a full-width row that shows a list of nested Epoxy models in a
 * TopicFeaturedLikeHashtagContainerView, which buildView creates in code rather than from a
 * layout. Setters store the carousel options and record in assignedFields which option of each
 * exclusive group was chosen. One group is the visible item count versus the prefetch count; the
 * other is padding by resource, by dp, or by a Padding object. bind applies the chosen option of
 * each group or a default, and the two-argument bind updates only what changed since the previous
 * model. unbind notifies its listener and then clears the view.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class TopicFeaturedLikeHashtagContainerViewModel extends EpoxyModel<TopicFeaturedLikeHashtagContainerView> implements GeneratedModel<TopicFeaturedLikeHashtagContainerView>, TopicFeaturedLikeHashtagContainerViewModelBuilder {
    // Bits 1-2 and 3-5 mark which of the mutually exclusive props was set; bit 6 marks the models
    private final BitSet assignedFields = new BitSet(7);
    private OnModelBoundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onBindListener;
    private OnModelUnboundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onVisibilityChangedListener;
    /**
     * Passed straight to the view on every full bind, and on a partial bind only when it changed.
     */
    private boolean hasFixedSize = false;
    /**
     * This and initialPrefetchItemCount are alternatives. Setting one resets the other to 0 and
     * swaps bits 1 and 2, so equals and bind see only the last choice.
     */
    private float numViewsToShowOnScreen = 0.0F;
    private int initialPrefetchItemCount = 0;
    /**
     * Unset values for this group are 0 for the resource, -1 for dp and null for the object. Each
     * padding setter resets the other two, so at most one padding option holds a real value.
     */
    @DimenRes
    private int paddingRes = 0;
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * The nested models to show. The field is null until setModels is called and again after
     * reset.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    public TopicFeaturedLikeHashtagContainerViewModel() {
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setHasFixedSize(boolean hasFixedSize) {
        this.onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    public boolean getHasFixedSize() {
        return this.hasFixedSize;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel id(long start, long end) {
        super.id(start, end);
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel id(@Nullable CharSequence first, @Nullable CharSequence... otherKeys) {
        super.id(first, otherKeys);
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setIdNumbers(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    /**
     * Chooses the prefetch option: sets bit 2, clears bit 1 and zeroes the visible count. For
     * example, setNumViewsToShowOnScreen(2.5F) followed by setInitialPrefetchItemCount(4) leaves
     * 0.0 and 4, with only bit 2 set.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setInitialPrefetchItemCount(int initialPrefetchItemCount) {
        this.assignedFields.set(2);
        this.assignedFields.clear(1);
        this.numViewsToShowOnScreen = 0.0F;
        this.onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int getInitialPrefetchItemCount() {
        return this.initialPrefetchItemCount;
    }

    /**
     * Always throws, because the view is built in code by buildView and cannot be inflated from a
     * layout resource.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Keeps the caller's list reference. bind later passes it to the view, and equals compares it
     * element by element through List.equals.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
        this.assignedFields.set(6);
        this.onMutation();
        this.models = models;
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> getModels() {
        return this.models;
    }

    /**
     * Mirror of setInitialPrefetchItemCount: sets bit 1, clears bit 2 and resets the prefetch
     * count to 0.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
        this.assignedFields.set(1);
        this.assignedFields.clear(2);
        this.initialPrefetchItemCount = 0;
        this.onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Throws for the same reason as layout. getViewType is overridden below so that this
        // method is not reached when a view type is needed.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public float getNumViewsToShowOnScreen() {
        return this.numViewsToShowOnScreen;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setOnBindListener(OnModelBoundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelBoundListener) {
        this.onMutation();
        this.onBindListener = onModelBoundListener;
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setOnUnbindListener(OnModelUnboundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelUnboundListener) {
        this.onMutation();
        this.onUnbindListener = onModelUnboundListener;
        return this;
    }

    /**
     * Returning the full span count makes this row take a whole grid line.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelVisibilityChangedListener) {
        this.onMutation();
        this.onVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * Returns 0 instead of a layout id. The inherited view type is derived from the layout, which
     * this model does not have.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * The user listener runs before the inherited visibility handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicFeaturedLikeHashtagContainerView view) {
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelVisibilityStateChangedListener) {
        this.onMutation();
        this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicFeaturedLikeHashtagContainerView view) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Chooses the Padding object option: sets bit 5, clears bits 3 and 4, and resets paddingRes to
     * 0 and paddingDp to -1. A null Padding still counts as chosen, so bind passes null to the
     * view.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setPadding(@Nullable Carousel.Padding padding) {
        this.assignedFields.set(5);
        this.assignedFields.clear(3);
        this.paddingRes = 0;
        this.assignedFields.clear(4);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Chooses the dp option with bit 4, clearing the resource and object options and their values.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setPaddingDp(@Dimension(unit = 0) int paddingDp) {
        this.assignedFields.set(4);
        this.assignedFields.clear(3);
        this.paddingRes = 0;
        this.assignedFields.clear(5);
        this.padding = null;
        this.onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    @Dimension(unit = 0)
    public int getPaddingDp() {
        return this.paddingDp;
    }

    @Nullable
    public Carousel.Padding getPadding() {
        return this.padding;
    }

    /**
     * Chooses the resource option with bit 3, resetting the dp value to -1 and the object to null.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setPaddingRes(@DimenRes int paddingRes) {
        this.assignedFields.set(3);
        this.assignedFields.clear(4);
        this.paddingDp = -1;
        this.assignedFields.clear(5);
        this.padding = null;
        this.onMutation();
        this.paddingRes = paddingRes;
        return this;
    }

    @DimenRes
    public int getPaddingRes() {
        return this.paddingRes;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModelBuilder setIdText(@Nullable CharSequence key) {
        return this.id(key);
    }

    /**
     * Forwards to setIdNumbers, so both names produce the same id and return this model.
     */
    @Override
    public EpoxyModel id(@Nullable Number... keys) {
        return this.setIdNumbers(keys);
    }

    /**
     * Clears every bit and restores each field's starting value, with models back to null, so the
     * next build starts with no option chosen in either group.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerViewModel reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.assignedFields.clear();
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        this.padding = null;
        this.models = null;
        super.reset();
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModelBuilder setIdTextVarargs(@Nullable CharSequence first, @Nullable CharSequence... otherKeys) {
        return this.id(first, otherKeys);
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModelBuilder setIdTextLong(@Nullable CharSequence key, long id) {
        return this.id(key, id);
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Listeners are compared only by presence. Plain values are compared field by field, the float
     * through Float.compare, so NaN matches NaN while 0.0 and -0.0 differ. Padding is compared by
     * equals and models by List.equals. The chosen options are seen only through the field values,
     * which the setters reset to 0, -1 or null when not chosen.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TopicFeaturedLikeHashtagContainerViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TopicFeaturedLikeHashtagContainerViewModel that = (TopicFeaturedLikeHashtagContainerViewModel) o;
            if ((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if (this.hasFixedSize != that.hasFixedSize) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                return false;
            } else if (this.paddingRes != that.paddingRes) {
                return false;
            } else if (this.paddingDp != that.paddingDp) {
                return false;
            } else {
                if (this.padding != null) {
                    if (!this.padding.equals(that.padding)) {
                        return false;
                    }
                } else if (that.padding != null) {
                    return false;
                }

                if (this.models != null) {
                    return this.models.equals(that.models);
                } else {
                    return that.models == null;
                }
            }
        }
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The inherited unbind runs first, then the optional unbind listener, and finally clear is
     * called on the view.
     */
    @Override
    public void unbind(TopicFeaturedLikeHashtagContainerView object) {
        super.unbind(object);
        OnModelUnboundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        object.clear();
    }

    /**
     * Mirrors equals. The float adds 0 when it compares equal to 0.0F, which includes -0.0F, and
     * otherwise adds its raw bits; for example, 2.5F adds Float.floatToIntBits(2.5F).
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize ? 1 : 0);
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        result = 31 * result + (this.padding != null ? this.padding.hashCode() : 0);
        result = 31 * result + (this.models != null ? this.models.hashCode() : 0);
        return result;
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModelBuilder setIdLong(long id) {
        return this.id(id);
    }

    @Override
    public TopicFeaturedLikeHashtagContainerViewModelBuilder setIdLongPair(long start, long end) {
        return this.id(start, end);
    }

    /**
     * Asks Epoxy to save this view's state when the view is recycled and to restore it when the
     * view is bound again for a model with the same id.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        return "TopicFeaturedLikeHashtagContainerViewModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    /**
     * Applies one padding option in the priority resource, dp, object; with none chosen it calls
     * setPaddingDp with the unset value -1. It then sets fixed size, then either the visible count
     * or the prefetch count (defaulting to setNumViewsToShowOnScreen(0.0F)), and finally the
     * models.
     */
    @Override
    public void bind(TopicFeaturedLikeHashtagContainerView object) {
        super.bind(object);
        if (this.assignedFields.get(3)) {
            object.setPaddingRes(this.paddingRes);
        } else if (this.assignedFields.get(4)) {
            object.setPaddingDp(this.paddingDp);
        } else if (this.assignedFields.get(5)) {
            object.setPadding(this.padding);
        } else {
            object.setPaddingDp(this.paddingDp);
        }

        object.setHasFixedSize(this.hasFixedSize);
        if (this.assignedFields.get(1)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFields.get(2)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        object.setModels(this.models);
    }

    /**
     * Used when a reused view last showed another model of this class: each value is pushed only
     * if it changed. If this model chose no option in a group but the previous model did, the
     * default is reapplied. For example, a previous setPaddingRes(x) followed by no padding choice
     * here leads to setPaddingDp(-1).
     */
    @Override
    public void bind(TopicFeaturedLikeHashtagContainerView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof TopicFeaturedLikeHashtagContainerViewModel)) {
            this.bind(object);
        } else {
            TopicFeaturedLikeHashtagContainerViewModel that = (TopicFeaturedLikeHashtagContainerViewModel) previousModel;
            super.bind(object);
            if (this.assignedFields.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    object.setPaddingRes(this.paddingRes);
                }
            } else if (this.assignedFields.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    object.setPaddingDp(this.paddingDp);
                }
            } else if (this.assignedFields.get(5)) {
                // The Padding object is compared only if the previous model also chose it.
                // Otherwise the view's padding came from another option and must be replaced even
                // when the values look alike.
                if (that.assignedFields.get(5)) {
                    if (this.padding != null) {
                        if (!this.padding.equals(that.padding)) {
                            object.setPadding(this.padding);
                        }
                    } else if (that.padding != null) {
                        object.setPadding(this.padding);
                    }
                } else {
                    object.setPadding(this.padding);
                }
            } else if (that.assignedFields.get(3) || that.assignedFields.get(4) || that.assignedFields.get(5)) {
                object.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                object.setHasFixedSize(this.hasFixedSize);
            }

            // The visible count is compared with Float.compare, so a change from 0.0 to -0.0 also
            // triggers an update.
            if (this.assignedFields.get(1)) {
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.assignedFields.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.assignedFields.get(1) || that.assignedFields.get(2)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // Models are sent again when the lists differ by List.equals, including a change to or
            // from null.
            if (this.models != null) {
                if (!this.models.equals(that.models)) {
                    object.setModels(this.models);
                }
            } else if (that.models != null) {
                object.setModels(this.models);
            }

        }
    }

    /**
     * Builds the view in code, with a width that fills the parent and a height that wraps its
     * content.
     */
    @Override
    public TopicFeaturedLikeHashtagContainerView buildView(ViewGroup parent) {
        TopicFeaturedLikeHashtagContainerView view = new TopicFeaturedLikeHashtagContainerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Runs after bind and passes the adapter position to the bind listener, if one is set.
     */
    @Override
    public void handlePostBind(TopicFeaturedLikeHashtagContainerView v, int position) {
        OnModelBoundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, v, position);
        }

    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TopicFeaturedLikeHashtagContainerView object, int position) {
    }
}
