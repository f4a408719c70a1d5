package com.melritec.android.mdcomment.export.uilib.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.common.global.entity.StockListInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a ShareListListItemViewNew that is built in code, not from a layout. Its state is
 * sharelistData plus four optional listeners.
 */
public class ShareListListItemViewNewModel_ extends s_2<ShareListListItemViewNew>
        implements b0_2<ShareListListItemViewNew>, ShareListListItemViewNewModelBuilder {
    private u0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelBoundListener_epoxyGeneratedModel;
    private z0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelUnboundListener_epoxyGeneratedModel;
    private b1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private a1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelVisibilityChangedListener_epoxyGeneratedModel;
    @Nullable
    private StockListInfo sharelistData = null;

    @Override
    public ShareListListItemViewNewModel_ na() {
        // Every listener and the data are dropped before the parent's handling runs, so a reused
        // model keeps nothing from its last setup.
        mOnModelBoundListener_epoxyGeneratedModel = null;
        mOnModelUnboundListener_epoxyGeneratedModel = null;
        mOnModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        mOnModelVisibilityChangedListener_epoxyGeneratedModel = null;
        sharelistData = null;
        super.na();
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ X9(long id) {
        super.X9(id);
        return this;
    }

    // The builder's id methods delegate to the matching base model methods.
    @Override
    public ShareListListItemViewNewModelBuilder id(long id) {
        return X9(id);
    }

    @Override
    public ShareListListItemViewNewModel_ Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public ShareListListItemViewNewModelBuilder id(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public ShareListListItemViewNewModel_ Z9(@androidx.annotation.Nullable CharSequence id) {
        super.Z9(id);
        return this;
    }

    @Override
    public ShareListListItemViewNewModelBuilder id(@androidx.annotation.Nullable CharSequence id) {
        return Z9(id);
    }

    @Override
    public ShareListListItemViewNewModel_ aa(@androidx.annotation.Nullable CharSequence key,
            long id) {
        super.aa(key, id);
        return this;
    }

    @Override
    public ShareListListItemViewNewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            long id) {
        return aa(key, id);
    }

    @Override
    public ShareListListItemViewNewModel_ ba(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    @Override
    public ShareListListItemViewNewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        return ba(key, otherKeys);
    }

    /**
     * This must call super.ca, not ca: the ca override below calls back into this method, so doing
     * so would recurse without end.
     */
    @Override
    public ShareListListItemViewNewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    @Override
    public s_2 ca(@androidx.annotation.Nullable Number... ids) {
        return id(ids);
    }

    /**
     * Views come from O9, so a layout resource can never be set on this model.
     */
    @Override
    public ShareListListItemViewNewModel_ fa(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ShareListListItemViewNewModel_ onBind(u0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        ha();
        this.mOnModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ onUnbind(z0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        ha();
        this.mOnModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ onVisibilityChanged(a1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        ha();
        this.mOnModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShareListListItemViewNew view) {
        // The model's own listener runs before the parent's handling of the same event.
        a1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ShareListListItemViewNewModel_ onVisibilityStateChanged(b1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        ha();
        this.mOnModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void la(int visibilityState, ShareListListItemViewNew view) {
        // The listener sees the state first, and then the parent handles it.
        b1_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.a(this, view, visibilityState);
        }
        super.la(visibilityState, view);
    }

    @Override
    public ShareListListItemViewNewModel_ sharelistData(@Nullable StockListInfo sharelistData) {
        // ha() runs before each field change, the same way it does in the listener setters.
        ha();
        this.sharelistData = sharelistData;
        return this;
    }
    @Nullable
    public StockListInfo getSharelistData() {
        return sharelistData;
    }

    @Override
    public ShareListListItemViewNewModel_ V9() {
        super.V9();
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ pa() {
        super.pa();
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ qa(boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ spanSizeOverride(@androidx.annotation.Nullable s_2.c spanSizeOverrideCallback) {
        // This calls the parent's sa. The sa override below calls back here, so calling sa would
        // loop forever.
        super.sa(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public s_2 sa(@androidx.annotation.Nullable s_2.c spanSizeOverrideCallback) {
        return spanSizeOverride(spanSizeOverrideCallback);
    }

    @Override
    public void L9(ShareListListItemViewNew object) {
        // Data is set after the parent's bind, even when it is null, so a recycled view never
        // keeps the previous item's list.
        super.L9(object);
        object.setSharelistData(getSharelistData());
    }

    @Override
    public void c3(ShareListListItemViewNew view, int position) {
        // The bound listener runs after the properties are set and before afterPropsSet. That
        // means it sees the new data but not the view's final step.
        u0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelBoundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.a(this, view, position);
        }
        view.afterPropsSet();
    }

    @Override
    public void ta(ShareListListItemViewNew view) {
        super.ta(view);
        // The parent's unbind runs first, and the unbound listener is called after it.
        z0_2<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.a(this, view);
        }
    }

    @Override
    public void M9(ShareListListItemViewNew object, s_2 previousModel) {
        // A previous model of another type says nothing about the view's state, so the view gets a
        // full bind.
        if (!(previousModel instanceof ShareListListItemViewNewModel_)) {
            L9(object);
            return;
        }
        ShareListListItemViewNewModel_ that = (ShareListListItemViewNewModel_) previousModel;
        super.L9(object);
        // Null-safe comparison: the view is updated only when the data really changed, for example
        // from null to a value or between two unequal lists.
        if ((sharelistData != null) ? !sharelistData.equals(that.sharelistData) : that.sharelistData != null) {
            object.setSharelistData(getSharelistData());
        }
    }

    @Override
    @LayoutRes
    protected int P9() {
        // Views for this model are built in O9, so no layout id exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public ShareListListItemViewNew O9(ViewGroup parent) {
        final ShareListListItemViewNew v = new ShareListListItemViewNew(parent.getContext());
        // Fills the parent's width and wraps its content height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void Q5(EpoxyViewHolder holder,
            ShareListListItemViewNew object, int position) {
    }

    @Override
    public int S9(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row. In a 3-column grid this returns 3 for every position.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareListListItemViewNewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ShareListListItemViewNewModel_ that = (ShareListListItemViewNewModel_) o;
        // Listeners are compared only by whether each is set. Swapping one listener for another
        // does not make two models unequal, so it does not cause a rebind.
        if ((mOnModelBoundListener_epoxyGeneratedModel == null) != (that.mOnModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((mOnModelUnboundListener_epoxyGeneratedModel == null) != (that.mOnModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((mOnModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.mOnModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((mOnModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.mOnModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The data is compared with equals, so an equal but separate StockListInfo counts as
        // unchanged.
        if ((sharelistData != null) ? !sharelistData.equals(that.sharelistData) : that.sharelistData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching how equals checks only whether it is present.
        result = 31 * result + (mOnModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mOnModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mOnModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mOnModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + ((sharelistData != null) ? sharelistData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShareListListItemViewNewModel_{"
            +"sharelistData_StockListInfo=" + getSharelistData()
            + "}"
            + super.toString();
    }
}
