/*
 * Epoxy model for a ProfileLiveItemView with three attributes: a LiveEntity, a nullable callback
 * that takes a LiveEntity, and an int selectedChangeObjects. Each setter calls onMutation and
 * returns this, and setLiveEntity also marks its bit in attributeBitSet. The one-argument bind
 * pushes all three attributes onto the view, while the two-argument bind pushes only those that
 * differ from a previous model of this class. handlePostBind then fires the bound listener and
 * calls afterPropsSet. unbind fires the unbind listener and then clears the view's callback.
 * equals and hashCode compare the entity with equals, the int by value, and the callback and
 * listeners only by presence.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdnews.export.entity.LiveEntity;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileLiveItemViewModel extends EpoxyModel<ProfileLiveItemView> implements GeneratedModel<ProfileLiveItemView>, ProfileLiveItemModelBuilder {

    /**
     * setLiveEntity sets bit 1, and reset() clears every bit.
     */
    private final BitSet attributeBitSet = new BitSet(3);
    /**
     * Each listener is stored by its setter, called only when non-null, cleared by reset, and
     * counted in equals and hashCode only by whether it is present.
     */
    private OnModelBoundListener<ProfileLiveItemViewModel, ProfileLiveItemView> boundListener;
    private OnModelUnboundListener<ProfileLiveItemViewModel, ProfileLiveItemView> unbindListener;
    private OnModelVisibilityStateChangedListener<ProfileLiveItemViewModel, ProfileLiveItemView> visibilityStateListener;
    private OnModelVisibilityChangedListener<ProfileLiveItemViewModel, ProfileLiveItemView> visibilityChangedListener;
    /**
     * Defaults to 0, and reset restores that value.
     */
    private int selectedChangeObjects = 0;
    /**
     * This field is annotated not-null, yet reset() resets it to null, so bind, equals and hashCode
     * all handle a null value.
     */
    @NotNull
    private LiveEntity liveEntity;
    @Nullable
    private Function1<? super LiveEntity, Unit> liveBookCallback = null;

    @Override
    public ProfileLiveItemViewModel setLiveBookCallback(@Nullable Function1<? super LiveEntity, Unit> liveBookCallback) {
        this.onMutation();
        this.liveBookCallback = liveBookCallback;
        return this;
    }

    @Nullable
    public Function1<? super LiveEntity, Unit> getLiveBookCallback() {
        return this.liveBookCallback;
    }

    @NotNull
    public LiveEntity getLiveEntity() {
        return this.liveEntity;
    }

    @Override
    public ProfileLiveItemViewModel setLiveEntity(@NotNull LiveEntity liveEntity) {
        // The bit is marked before the mutation check and before the value is stored.
        this.attributeBitSet.set(1);
        this.onMutation();
        this.liveEntity = liveEntity;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    public int getSelectedChangeObjects() {
        return this.selectedChangeObjects;
    }

    @Override
    public ProfileLiveItemViewModel setSelectedChangeObjects(int selectedChangeObjects) {
        this.onMutation();
        this.selectedChangeObjects = selectedChangeObjects;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(ProfileLiveItemView object) {
        super.bind(object);
        // The full bind pushes the entity, then the callback, then the int, regardless of what the
        // view held before.
        object.setLiveEntity(this.liveEntity);
        object.setLiveBookCallback(this.liveBookCallback);
        object.setSelectedChangeObjects(this.selectedChangeObjects);
    }

    @Override
    public void bind(ProfileLiveItemView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof ProfileLiveItemViewModel)) {
            this.bind(object);
        } else {
            ProfileLiveItemViewModel that = (ProfileLiveItemViewModel) previousModel;
            super.bind(object);
            // The entity is pushed when exactly one side is null, or when equals reports a
            // difference. Two equal entities in separate instances leave the view untouched.
            if (this.liveEntity != null ? !this.liveEntity.equals(that.liveEntity) : that.liveEntity != null) {
                object.setLiveEntity(this.liveEntity);
            }

            // The callback is pushed only when it goes between null and non-null. When both models
            // hold a callback, the view keeps the one it was given earlier.
            if ((this.liveBookCallback == null) != (that.liveBookCallback == null)) {
                object.setLiveBookCallback(this.liveBookCallback);
            }

            // The int is pushed only on a value change, for example from 0 to 2.
            if (this.selectedChangeObjects != that.selectedChangeObjects) {
                object.setSelectedChangeObjects(this.selectedChangeObjects);
            }

        }
    }

    @Override
    public ProfileLiveItemView buildView(ViewGroup parent) {
        // A new view is made from the parent's context, with full width and a height set by its
        // content.
        ProfileLiveItemView v = new ProfileLiveItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ProfileLiveItemView object, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }
        // afterPropsSet runs after the bound listener on every post-bind.
        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProfileLiveItemView object, int position) {
    }

    @Override
    public ProfileLiveItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ProfileLiveItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel idNumbers(@Nullable Number... other) {
        super.id(other);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel layout(@LayoutRes int p1) {
        // Layout resources are refused, so a chain that calls layout(...) stops here with this
        // exception.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ProfileLiveItemViewModel onBind(OnModelBoundListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener) {
        // onMutation runs before the field is written, so the base model can refuse the change.
        this.onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public ProfileLiveItemViewModel onDetached(OnModelUnboundListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener) {
        this.onMutation();
        this.unbindListener = listener;
        return this;
    }

    @Override
    public ProfileLiveItemViewModel onVisibilityStateChanged(OnModelVisibilityChangedListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisibleOffset, int widthVisibleOffset, ProfileLiveItemView object) {
        if (this.visibilityChangedListener != null) {
            // The listener sees the values before the base handler runs.
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, heightVisibleOffset, widthVisibleOffset);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisibleOffset, widthVisibleOffset, object);
    }

    @Override
    public ProfileLiveItemViewModel onVisibilityChanged(OnModelVisibilityStateChangedListener<ProfileLiveItemViewModel, ProfileLiveItemView> listener) {
        this.onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int state, ProfileLiveItemView object) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, object, state);
        }

        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public int getSpanSize(int p1, int p2, int p3) {
        // Returns the first argument. In Epoxy this is the total span count, so the item fills a
        // full row.
        return p1;
    }

    @Override
    public ProfileLiveItemViewModel reset() {
        // Every listener and attribute goes back to its default, and the bit set is cleared,
        // before super.reset(): selectedChangeObjects becomes 0, and liveEntity and the callback
        // become null.
        this.boundListener = null;
        this.unbindListener = null;
        this.visibilityStateListener = null;
        this.visibilityChangedListener = null;
        this.attributeBitSet.clear();
        this.selectedChangeObjects = 0;
        this.liveEntity = null;
        this.liveBookCallback = null;
        super.reset();
        return this;
    }

    @Override
    public ProfileLiveItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ProfileLiveItemViewModel show(boolean hasStableId) {
        super.show(hasStableId);
        return this;
    }

    @Override
    public ProfileLiveItemViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ProfileLiveItemView object) {
        // The base unbind and the unbind listener run first. Setting the view's callback to null
        // afterwards leaves the view holding no callback from this model.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }

        object.setLiveBookCallback(null);
    }

    @Override
    public ProfileLiveItemModelBuilder idString(@Nullable CharSequence id) {
        return this.id(id);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] others) {
        // This variant returns a raw EpoxyModel and forwards the array to idNumbers.
        return this.idNumbers(others);
    }

    @Override
    public ProfileLiveItemModelBuilder idStrings(@Nullable CharSequence idKey, @Nullable CharSequence[] others) {
        return this.id(idKey, others);
    }

    @Override
    public ProfileLiveItemModelBuilder idStringLong(@Nullable CharSequence idKey1, long idKey2) {
        return this.id(idKey1, idKey2);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProfileLiveItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ProfileLiveItemViewModel that = (ProfileLiveItemViewModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.selectedChangeObjects != that.selectedChangeObjects) {
                return false;
            } else {
                if (this.liveEntity != null) {
                    if (!this.liveEntity.equals(that.liveEntity)) {
                        return false;
                    }
                } else if (that.liveEntity != null) {
                    return false;
                }

                // Only the callback's presence counts, so two different non-null callbacks compare
                // equal.
                return (this.liveBookCallback == null) == (that.liveBookCallback == null);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        // The int is added directly, for example 5 adds 5 before the next multiplication by 31.
        result = 31 * result + this.selectedChangeObjects;
        // The entity's own hashCode is used, or 0 when it is null, which matches the null handling
        // in equals.
        result = 31 * result + (this.liveEntity != null ? this.liveEntity.hashCode() : 0);
        result = 31 * result + (this.liveBookCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public ProfileLiveItemModelBuilder idLong(long id) {
        return this.id(id);
    }

    @Override
    public ProfileLiveItemModelBuilder idLongs(long idKey1, long idKey2) {
        return this.id(idKey1, idKey2);
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // The description lists the int and the entity but not the callback or the listeners.
        String description = "ProfileLiveItemViewModel_{selectedChangeObjects_Int=" + this.selectedChangeObjects + ", liveEntity_LiveEntity=" + this.liveEntity + "}";
        return description + super.toString();
    }
}
