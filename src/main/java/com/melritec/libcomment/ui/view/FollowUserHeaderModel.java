/*
 * Epoxy model that creates a FollowUserHeaderView in code and binds a user and a follow-user id to
 * it. A controller sets ids, listeners and props through the chained setters. Epoxy then calls
 * buildView once per new view, bind to push the props, handlePostBind to run the bound listener
 * and let the view render, and unbind when the view is recycled. Only the user and the follow-user
 * id take part in equals and hashCode, so Epoxy rebinds when either changes but not when only
 * listeners change.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.User;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link FollowUserHeaderView}, built in code, as Epoxy generates it for {@link FollowUserHeaderViewModelBuilder}. */
public class FollowUserHeaderModel extends EpoxyModel<FollowUserHeaderView> implements GeneratedModel<FollowUserHeaderView>, FollowUserHeaderViewModelBuilder {
    /**
     * Each listener is held here until Epoxy calls the matching lifecycle hook. Any of them may be
     * null, which skips it.
     */
    private OnModelBoundListener<FollowUserHeaderModel, FollowUserHeaderView> boundListener;
    private OnModelUnboundListener<FollowUserHeaderModel, FollowUserHeaderView> unboundListener;
    /**
     * Set by onVisibilityChanged, which takes a state listener, and called from
     * onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<FollowUserHeaderModel, FollowUserHeaderView> visibilityStateListener;
    /**
     * Set by onVisibilityStateChanged, which takes a visibility listener, and called from
     * onVisibilityChanged with the visible percentages and sizes.
     */
    private OnModelVisibilityChangedListener<FollowUserHeaderModel, FollowUserHeaderView> visibilityListener;
    /**
     * Nullable props, both compared in equals and hashed in hashCode.
     */
    private User user;
    private Integer followUserId;

    /**
     * The id aliases forward each argument shape to EpoxyModel.id and return this model, so ids
     * chain like the other setters.
     */
    @Override
    public FollowUserHeaderModel idString(@Nullable CharSequence idString) {
        super.id(idString);
        return this;
    }

    @Override
    public FollowUserHeaderModel idNumbers(@Nullable Number... cacheList) {
        super.id(cacheList);
        return this;
    }

    @Override
    public FollowUserHeaderModel idStrings(@Nullable CharSequence prefix, @Nullable CharSequence... suffixKeys) {
        super.id(prefix, suffixKeys);
        return this;
    }

    @Override
    public FollowUserHeaderModel idStringLong(@Nullable CharSequence idStringKey, long id) {
        super.id(idStringKey, id);
        return this;
    }

    @Override
    public FollowUserHeaderModel idLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FollowUserHeaderModel idLongs(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FollowUserHeaderModel onBind(OnModelBoundListener<FollowUserHeaderModel, FollowUserHeaderView> listener) {
        // onMutation runs before the field changes, so Epoxy can refuse edits to a model already
        // added to a controller.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public FollowUserHeaderModel onVisibilityChanged(OnModelVisibilityStateChangedListener<FollowUserHeaderModel, FollowUserHeaderView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public FollowUserHeaderModel onVisibilityStateChanged(OnModelVisibilityChangedListener<FollowUserHeaderModel, FollowUserHeaderView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public FollowUserHeaderModel onDetached(OnModelUnboundListener<FollowUserHeaderModel, FollowUserHeaderView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public FollowUserHeaderModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public FollowUserHeaderModel setUser(@Nullable User user) {
        onMutation();
        this.user = user;
        return this;
    }

    @Override
    public FollowUserHeaderModel setFollowUserId(@Nullable Integer followUserId) {
        onMutation();
        this.followUserId = followUserId;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy uses buildView instead of inflating a layout for this model, so no layout id
        // exists and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public FollowUserHeaderView buildView(ViewGroup parent) {
        FollowUserHeaderView view = new FollowUserHeaderView(parent.getContext());
        // The header takes the full width and the height of its text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(FollowUserHeaderView view) {
        // super.bind runs first and then the props are set. The view shows them only when
        // afterPropsSet runs in handlePostBind.
        super.bind(view);
        view.setUser(user);
        view.setFollowUserId(followUserId);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FollowUserHeaderView view, int position) {
    }

    @Override
    public void handlePostBind(FollowUserHeaderView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the props already set but the
        // text not yet updated. afterPropsSet then shows the nickname, or the name if the nickname
        // is null.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(FollowUserHeaderView view) {
        // The unbind listener runs after super.unbind.
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FollowUserHeaderView view) {
        // The listener runs first, then Epoxy's own handling.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FollowUserHeaderView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FollowUserHeaderModel) || !super.equals(o)) return false;
        FollowUserHeaderModel that = (FollowUserHeaderModel) o;
        // Objects.equals treats two nulls as equal, so two models with no user and no id match
        // whenever the base comparison agrees.
        return Objects.equals(user, that.user) && Objects.equals(followUserId, that.followUserId);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the same two props that equals compares, so equal models
        // hash alike.
        return 31 * super.hashCode() + Objects.hash(user, followUserId);
    }
}
