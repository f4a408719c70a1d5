/*
 * An Epoxy model that builds a SocialAdBannerView in code and pushes three nullable props onto it
 * at bind time: the popup list, a close-click callback and a target-type string. Each setter calls
 * onMutation before storing its value, so Epoxy can check for changes to a model it already holds.
 * The two-argument bind compares against the previous model and re-sets only the props that
 * differ. The close callback and the four lifecycle listeners are compared only by whether they
 * are null, in bind as well as in equals and hashCode. The list and the string are compared by
 * value.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.SocialAdPopup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class SocialAdBannerViewModel extends EpoxyModel<SocialAdBannerView> implements GeneratedModel<SocialAdBannerView>, SocialAdBannerViewModelBuilder {
    /**
     * Each of the four lifecycle listeners counts in equals and hashCode only by being null or
     * not, never by identity.
     */
    private OnModelBoundListener<SocialAdBannerViewModel, SocialAdBannerView> onModelBoundListener;
    private OnModelUnboundListener<SocialAdBannerViewModel, SocialAdBannerView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<SocialAdBannerViewModel, SocialAdBannerView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SocialAdBannerViewModel, SocialAdBannerView> onModelVisibilityChangedListener;
    /**
     * Written by setTitle, and handed to the view through setTargetType when it is bound.
     */
    @Nullable
    private String targetType_String;
    @Nullable
    private List<SocialAdPopup> popups_List;
    /**
     * Compared only by nullness, so replacing one non-null callback with another does not make the
     * model unequal to its previous version.
     */
    @Nullable
    private Function1<? super SocialAdPopup, Unit> closeClickListener_OnClickAction;

    @Override
    public void handlePostBind(SocialAdBannerView object, int position) {
        OnModelBoundListener<SocialAdBannerViewModel, SocialAdBannerView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SocialAdBannerView object, int position) {
    }

    @Override
    public SocialAdBannerViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SocialAdBannerViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SocialAdBannerViewModel id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public SocialAdBannerViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SocialAdBannerViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SocialAdBannerViewModel layout(@LayoutRes int layoutRes) {
        // The view is created in buildView rather than inflated, so setting a layout resource is
        // refused with an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SocialAdBannerViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SocialAdBannerViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SocialAdBannerViewModel onModelBound(OnModelBoundListener<SocialAdBannerViewModel, SocialAdBannerView> listener) {
        // onMutation runs before the field changes, as in every other setter here.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public SocialAdBannerViewModel onUnbound(OnModelUnboundListener<SocialAdBannerViewModel, SocialAdBannerView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public SocialAdBannerViewModel onVisibilityChanged(OnModelVisibilityChangedListener<SocialAdBannerViewModel, SocialAdBannerView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, SocialAdBannerView view) {
        OnModelVisibilityChangedListener<SocialAdBannerViewModel, SocialAdBannerView> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            // The listener receives its arguments in a different order from this method's
            // parameters: the model and view come first, then the percentages and totals.
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
        }
        // The user listener fires first, then Epoxy's base handling runs.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, view);
    }

    @Override
    public SocialAdBannerViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SocialAdBannerViewModel, SocialAdBannerView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // No layout exists to report, because buildView supplies the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SocialAdBannerView view) {
        OnModelVisibilityStateChangedListener<SocialAdBannerViewModel, SocialAdBannerView> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        // As with the size-based visibility callback, the listener runs before the base class.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public SocialAdBannerViewModel setPopups(@Nullable List<SocialAdPopup> popups_List) {
        // Storing the list keeps the caller's reference, and equals then uses the list's own
        // equals.
        onMutation();
        this.popups_List = popups_List;
        return this;
    }

    @Nullable
    public List<SocialAdPopup> getPopups_List() {
        return popups_List;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    @Override
    public SocialAdBannerViewModel reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        targetType_String = null;
        popups_List = null;
        closeClickListener_OnClickAction = null;
        super.reset();
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public SocialAdBannerViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SocialAdBannerViewModel show() {
        super.show();
        return this;
    }

    @Override
    public SocialAdBannerViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SocialAdBannerViewModel setTitle(@Nullable String targetType_String) {
        onMutation();
        this.targetType_String = targetType_String;
        return this;
    }

    @Nullable
    public String getTargetType_String() {
        return targetType_String;
    }

    @Override
    public void unbind(SocialAdBannerView object) {
        super.unbind(object);
        OnModelUnboundListener<SocialAdBannerViewModel, SocialAdBannerView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setCloseClickListener(null);

    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SocialAdBannerViewModel)) return false;
        if (!super.equals(o)) return false;
        SocialAdBannerViewModel that = (SocialAdBannerViewModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null))
            return false;
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null))
            return false;
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null))
            return false;
        // This handles null on either side: two nulls are equal, and null against a value is
        // unequal.
        if (targetType_String != null ? !targetType_String.equals(that.targetType_String) : that.targetType_String != null)
            return false;
        if (popups_List != null ? !popups_List.equals(that.popups_List) : that.popups_List != null)
            return false;
        if ((closeClickListener_OnClickAction == null) != (that.closeClickListener_OnClickAction == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener and the callback adds 1 or 0, so equal models always hash
        // the same.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (targetType_String != null ? targetType_String.hashCode() : 0);
        result = 31 * result + (popups_List != null ? popups_List.hashCode() : 0);
        result = 31 * result + (closeClickListener_OnClickAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the string and the list, then appends the base description. Listeners and the
        // callback are left out.
        return "SocialAdBannerViewModel_{" +
                "targetType_String=" + targetType_String +
                ", popups_List=" + popups_List +
                "}" + super.toString();
    }

    @Override
    public void bind(SocialAdBannerView object) {
        super.bind(object);
        object.setPopups(popups_List);
        object.setCloseClickListener(closeClickListener_OnClickAction);
        object.setTargetType(targetType_String);
    }

    @Override
    public void bind(SocialAdBannerView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof SocialAdBannerViewModel)) {
            bind(object);
            return;
        }
        SocialAdBannerViewModel that = (SocialAdBannerViewModel) previousModel;
        // The base bind is called directly instead of the one-argument bind, which would re-set
        // all three props.
        super.bind(object);
        if (popups_List != null ? !popups_List.equals(that.popups_List) : that.popups_List != null) {
            object.setPopups(popups_List);
        }
        // Only a switch between null and non-null re-sets the listener on the view.
        if ((closeClickListener_OnClickAction == null) != (that.closeClickListener_OnClickAction == null)) {
            object.setCloseClickListener(closeClickListener_OnClickAction);
        }
        if (targetType_String != null ? !targetType_String.equals(that.targetType_String) : that.targetType_String != null) {
            object.setTargetType(targetType_String);
        }
    }

    @Override
    public SocialAdBannerView buildView(ViewGroup parent) {
        SocialAdBannerView view = new SocialAdBannerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public SocialAdBannerViewModel setOnClickAction(@Nullable Function1<? super SocialAdPopup, Unit> closeClickListener_OnClickAction) {
        onMutation();
        this.closeClickListener_OnClickAction = closeClickListener_OnClickAction;
        return this;
    }

    @Nullable
    public Function1<? super SocialAdPopup, Unit> getCloseClickListener_OnClickAction() {
        return closeClickListener_OnClickAction;
    }

}
