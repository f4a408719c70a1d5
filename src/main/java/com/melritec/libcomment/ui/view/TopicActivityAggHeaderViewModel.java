/*
 * Carries the four props of a TopicActivityAggHeaderView created in code, title, followingUsers,
 * position and showBottomLine, and forwards Epoxy's lifecycle events to optional listeners. Each
 * prop and listener setter calls onMutation() first, so Epoxy can check that the model is not
 * changed after being added to a controller; the id setters delegate to EpoxyModel. bind pushes
 * all four props into the view, then handlePostBind runs the bound listener and afterPropsSet,
 * where the view joins the title and follower names into its text. equals and hashCode cover all
 * four props beyond the base model data, and so decide when Epoxy rebinds a row.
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
import com.melritec.common.global.entity.User;
import java.util.List;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link TopicActivityAggHeaderView}, built in code, as Epoxy generates it for {@link TopicActivityAggHeaderModelBuilder}. */
public class TopicActivityAggHeaderViewModel extends EpoxyModel<TopicActivityAggHeaderView> implements GeneratedModel<TopicActivityAggHeaderView>, TopicActivityAggHeaderModelBuilder {
    private OnModelBoundListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> boundListener;
    private OnModelUnboundListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> unboundListener;
    private OnModelVisibilityStateChangedListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> visibilityStateListener;
    private OnModelVisibilityChangedListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> visibilityListener;
    /**
     * A null title and a null list are allowed; the view then shows only what is present, or empty
     * text when both are missing.
     */
    private String title;
    /**
     * Kept as passed, without a copy; equals compares it through List.equals element by element,
     * so two models with equal users in the same order match.
     */
    private List<? extends User> followingUsers;
    private int position;
    private boolean showBottomLine;

    @Override
    public TopicActivityAggHeaderViewModel title(@Nullable String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel followingUsers(@Nullable List<? extends User> users) {
        onMutation();
        this.followingUsers = users;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel id(@androidx.annotation.Nullable Number... ids) {
        // EpoxyModel derives one long id from all the numbers.
        super.id(ids);
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel layout(@LayoutRes int layoutRes) {
        // Views of this model are built in code, so every call fails with
        // UnsupportedOperationException instead of setting a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopicActivityAggHeaderViewModel onBind(OnModelBoundListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel onUnbind(OnModelUnboundListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel onVisibilityChanged(OnModelVisibilityChangedListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicActivityAggHeaderViewModel, TopicActivityAggHeaderView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel showBottomLine(boolean show) {
        onMutation();
        this.showBottomLine = show;
        return this;
    }

    @Override
    public TopicActivityAggHeaderViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopicActivityAggHeaderView buildView(ViewGroup parent) {
        TopicActivityAggHeaderView view = new TopicActivityAggHeaderView(parent.getContext());
        // Full width and the height of its content; MarginLayoutParams lets margins be set later.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TopicActivityAggHeaderView view) {
        super.bind(view);
        // Order among these four does not matter: the setters only store, and the view reads them
        // together in afterPropsSet.
        view.setTitle(title);
        view.setFollowingUsers(followingUsers);
        view.setPosition(position);
        view.setShowBottomLine(showBottomLine);
    }

    /**
     * Nothing to prepare, since all props are applied in bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicActivityAggHeaderView view, int position) {
    }

    @Override
    public void handlePostBind(TopicActivityAggHeaderView view, int position) {
        // position here is the adapter position Epoxy passes, which shadows the field set by
        // setPosition; the listener runs before afterPropsSet updates the text.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(TopicActivityAggHeaderView view) {
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicActivityAggHeaderView view) {
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicActivityAggHeaderView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicActivityAggHeaderViewModel) || !super.equals(o)) return false;
        TopicActivityAggHeaderViewModel that = (TopicActivityAggHeaderViewModel) o;
        // Objects.equals boxes the int and boolean fields and compares their values; a change in
        // any of the four props, or in the base data, makes two models differ, and Epoxy binds the
        // row again.
        return Objects.equals(title, that.title) && Objects.equals(followingUsers, that.followingUsers) && Objects.equals(position, that.position) && Objects.equals(showBottomLine, that.showBottomLine);
    }

    @Override
    public int hashCode() {
        // With a null title and list, position 0 and showBottomLine false, Objects.hash gives ((31
        // * 31) * 31) * 31 + 1237 = 924758, as false hashes to 1237; that is added to 31 times the
        // base hash.
        return 31 * super.hashCode() + Objects.hash(title, followingUsers, position, showBottomLine);
    }
}
