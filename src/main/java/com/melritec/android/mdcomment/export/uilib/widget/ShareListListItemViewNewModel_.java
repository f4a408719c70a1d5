/*
 * An Epoxy model that creates a ShareListListItemViewNew in code, holds one nullable StockListInfo
 * and up to four optional listeners, and pushes the data to the view when bound. Setters call
 * onMutation, store the value and return this, so builder calls can chain. When bound against a
 * previous model of the same class, it sets the data only if it differs. After binding,
 * handlePostBind runs the bound listener and then view.afterPropsSet. equals and hashCode compare
 * the data by value but the listeners only by whether they are set, so replacing one listener with
 * another does not make two models differ.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.common.global.entity.StockListInfo;

import org.jetbrains.annotations.Nullable;

public class ShareListListItemViewNewModel_ extends EpoxyModel<ShareListListItemViewNew>
        implements GeneratedModel<ShareListListItemViewNew>, ShareListListItemViewNewModelBuilder {
    /**
     * Listener fields stay null until set; only whether each one is set counts in equals and
     * hashCode.
     */
    private OnModelBoundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> mOnModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Stays null unless set, and bind then hands null to the view.
     */
    @Nullable
    private StockListInfo sharelistData = null;

    @Override
    public ShareListListItemViewNewModel_ reset() {
        mOnModelBoundListener_epoxyGeneratedModel = null;
        mOnModelUnboundListener_epoxyGeneratedModel = null;
        mOnModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        mOnModelVisibilityChangedListener_epoxyGeneratedModel = null;
        sharelistData = null;
        super.reset();
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ id(long id) {
        super.id(id);
        return this;
    }

    // The builder's id methods delegate to the matching base model methods.

    @Override
    public ShareListListItemViewNewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    @Override
    public ShareListListItemViewNewModel_ id(@androidx.annotation.Nullable CharSequence id) {
        super.id(id);
        return this;
    }


    @Override
    public ShareListListItemViewNewModel_ id(@androidx.annotation.Nullable CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public ShareListListItemViewNewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }


    @Override
    public ShareListListItemViewNewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }


    @Override
    public ShareListListItemViewNewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ShareListListItemViewNewModel_ onBind(OnModelBoundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        // onMutation lets the base model check the change before the new listener is stored.
        onMutation();
        this.mOnModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ onUnbind(OnModelUnboundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        onMutation();
        this.mOnModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        onMutation();
        this.mOnModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShareListListItemViewNew view) {
        OnModelVisibilityChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ShareListListItemViewNewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener) {
        onMutation();
        this.mOnModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShareListListItemViewNew view) {
        OnModelVisibilityStateChangedListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ShareListListItemViewNewModel_ sharelistData(@Nullable StockListInfo sharelistData) {
        // onMutation() runs before each field change, the same way it does in the listener setters.
        onMutation();
        this.sharelistData = sharelistData;
        return this;
    }
    @Nullable
    public StockListInfo getSharelistData() {
        return sharelistData;
    }

    @Override
    public ShareListListItemViewNewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShareListListItemViewNewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }


    @Override
    public void bind(ShareListListItemViewNew object) {
        super.bind(object);
        object.setSharelistData(getSharelistData());
    }

    @Override
    public void handlePostBind(ShareListListItemViewNew view, int position) {
        OnModelBoundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelBoundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }

    @Override
    public void unbind(ShareListListItemViewNew view) {
        super.unbind(view);
        OnModelUnboundListener<ShareListListItemViewNewModel_, ShareListListItemViewNew> listener = mOnModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)  {
            listener.onModelUnbound(this, view);
        }
    }

    @Override
    public void bind(ShareListListItemViewNew object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ShareListListItemViewNewModel_)) {
            bind(object);
            return;
        }
        ShareListListItemViewNewModel_ that = (ShareListListItemViewNewModel_) previousModel;
        super.bind(object);
        // Null-safe compare: both null skips the call, this null with previous non-null sets null,
        // and equal non-null values skip it, so the view keeps its current data.
        if ((sharelistData != null) ? !sharelistData.equals(that.sharelistData) : that.sharelistData != null) {
            object.setSharelistData(getSharelistData());
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Never yields a layout, which matches layout throwing.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public ShareListListItemViewNew buildView(ViewGroup parent) {
        // Built with the parent's context, full width and content height, so each item fills the
        // row.
        final ShareListListItemViewNew v = new ShareListListItemViewNew(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
            ShareListListItemViewNew object, int position) {
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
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
        // Compares only whether each side has a listener: two models with different non-null bound
        // listeners pass this step.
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
        if ((sharelistData != null) ? !sharelistData.equals(that.sharelistData) : that.sharelistData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: after multiplying by 31, each listener adds 1 or 0, and the data adds
        // its own hash, or 0 when null.
        int result = super.hashCode();
        result = 31 * result + (mOnModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mOnModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mOnModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mOnModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + ((sharelistData != null) ? sharelistData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the data, then appends the base model's text.
        return "ShareListListItemViewNewModel_{"
            +"sharelistData_StockListInfo=" + getSharelistData()
            + "}"
            + super.toString();
    }
}
