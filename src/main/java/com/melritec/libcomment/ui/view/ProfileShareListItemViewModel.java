/*
 * Carries one StockListInfo to a ProfileShareListItemView created in code and forwards Epoxy's
 * lifecycle events to optional listeners. The prop and listener setters call onMutation() before
 * storing, which lets Epoxy check that the model is not changed once added to a controller. On
 * display Epoxy calls buildView, then bind to push the prop, then handlePostBind, which runs the
 * bound listener and only then afterPropsSet, where the view draws its text. equals and hashCode,
 * which Epoxy's diffing uses to decide whether a row needs rebinding, cover the base model data
 * plus stockListInfo.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.StockListInfo;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;

/** Epoxy model of {@link ProfileShareListItemView}, built in code, as Epoxy generates it for {@link ProfileShareListItemViewModelBuilder}. */
public class ProfileShareListItemViewModel extends EpoxyModel<ProfileShareListItemView> implements GeneratedModel<ProfileShareListItemView>, ProfileShareListItemViewModelBuilder {
    /**
     * Each of the four listeners is optional: it stays null until its setter is called and is
     * checked for null before use.
     */
    private OnModelBoundListener<ProfileShareListItemViewModel, ProfileShareListItemView> boundListener;
    private OnModelUnboundListener<ProfileShareListItemViewModel, ProfileShareListItemView> unboundListener;
    private OnModelVisibilityStateChangedListener<ProfileShareListItemViewModel, ProfileShareListItemView> visibilityStateListener;
    private OnModelVisibilityChangedListener<ProfileShareListItemViewModel, ProfileShareListItemView> visibilityListener;
    /**
     * The only prop; it takes part in equals and hashCode, so a value that is not equal makes
     * Epoxy treat the row as changed and bind it again.
     */
    private StockListInfo stockListInfo;

    @Override
    public ProfileShareListItemViewModel ids(@Nullable Number... ids) {
        // EpoxyModel derives one long id from all the numbers, so their values and order together
        // identify the row.
        super.id(ids);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel bindListener(OnModelBoundListener<ProfileShareListItemViewModel, ProfileShareListItemView> bindListener) {
        onMutation();
        this.boundListener = bindListener;
        return this;
    }

    @Override
    public ProfileShareListItemViewModel key(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel keys(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel keyAndId(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel visibilityStateListener(OnModelVisibilityStateChangedListener<ProfileShareListItemViewModel, ProfileShareListItemView> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public ProfileShareListItemViewModel visibilityListener(OnModelVisibilityChangedListener<ProfileShareListItemViewModel, ProfileShareListItemView> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public ProfileShareListItemViewModel unbindListener(OnModelUnboundListener<ProfileShareListItemViewModel, ProfileShareListItemView> unbindListener) {
        onMutation();
        this.unboundListener = unbindListener;
        return this;
    }

    @Override
    public ProfileShareListItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel idPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ProfileShareListItemViewModel stockListInfo(@NotNull StockListInfo stockListInfo) {
        onMutation();
        this.stockListInfo = stockListInfo;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is made in buildView, so no layout resource exists and asking for one fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ProfileShareListItemView buildView(ViewGroup parent) {
        ProfileShareListItemView view = new ProfileShareListItemView(parent.getContext());
        // Full width and the height of its text; MarginLayoutParams lets margins be set on the row
        // later.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(ProfileShareListItemView view) {
        // super.bind runs EpoxyModel's own bind work first; the view only stores the prop here and
        // shows it in afterPropsSet.
        super.bind(view);
        view.setStockListInfo(stockListInfo);
    }

    /**
     * Nothing to do before bind, since the only prop is applied in bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProfileShareListItemView view, int position) {
    }

    @Override
    public void handlePostBind(ProfileShareListItemView view, int position) {
        // The listener runs before afterPropsSet, so it sees the view with the prop stored but its
        // text not yet updated.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(ProfileShareListItemView view) {
        // The listener is told only after EpoxyModel's own unbind.
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProfileShareListItemView view) {
        // The listener hears the new state before EpoxyModel's own handler.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileShareListItemView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // super.equals compares the base model data such as the id; the listeners take no part, so
        // two models that differ only in a listener are equal.
        if (!(o instanceof ProfileShareListItemViewModel) || !super.equals(o)) return false;
        ProfileShareListItemViewModel that = (ProfileShareListItemViewModel) o;
        return Objects.equals(stockListInfo, that.stockListInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash with one argument is 31 plus that value's hash, so with super.hashCode() =
        // 7 and a null stockListInfo the result is 31 * 7 + 31 = 248.
        return 31 * super.hashCode() + Objects.hash(stockListInfo);
    }
}
