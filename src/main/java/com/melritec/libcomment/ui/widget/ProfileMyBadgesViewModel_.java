/*
 * Carries the props of a badges row in an Epoxy list and puts them on a ProfileMyBadgesView.
 * Setters record each value on the model and return it for chaining. buildView makes the view in
 * code, bind copies the five props onto it, and handlePostBind then runs the bound listener and
 * asks the view to rebuild its text. Equality and hash cover only the five props and the base
 * model's state, which is what Epoxy's diffing compares to decide whether a row is rebound.
 */
package com.melritec.libcomment.ui.widget;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.BadgeItem;
import java.util.List;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link ProfileMyBadgesView}, built in code, as Epoxy generates it for {@link ProfileMyBadgesViewModelBuilder}. */
public class ProfileMyBadgesViewModel_ extends EpoxyModel<ProfileMyBadgesView> implements GeneratedModel<ProfileMyBadgesView>, ProfileMyBadgesViewModelBuilder {
    /**
     * None of these callbacks is part of equals or hashCode, so replacing only a listener does not
     * make Epoxy treat the model as changed.
     */
    private OnModelBoundListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> boundListener;
    private OnModelUnboundListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> unboundListener;
    private OnModelVisibilityStateChangedListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> visibilityStateListener;
    private OnModelVisibilityChangedListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> visibilityListener;
    /**
     * The view's props, copied onto it in bind. A new prop has to be added to its setter, bind,
     * equals and hashCode together, or rows may not rebind when it changes.
     */
    private Integer count;
    private List<BadgeItem> badges;
    private String label;
    private boolean locked;
    private List<BadgeItem> badgeItems;

    @Override
    public ProfileMyBadgesViewModel_ setCount(@Nullable Integer count) {
        // onMutation lets Epoxy reject a change made after the model was added to a controller.
        // Every prop and listener setter calls it before writing its field.
        onMutation();
        this.count = count;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setBadges(@Nullable List<BadgeItem> badges) {
        onMutation();
        this.badges = badges;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setIds(@androidx.annotation.Nullable Number... ids) {
        // The id setters hand straight to EpoxyModel.id, which gives the row the identity Epoxy
        // uses to match it across diffs.
        super.id(ids);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setClickListener(OnModelBoundListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> clickListener) {
        // The listener given here is stored as the bound listener, and handlePostBind calls it
        // with the adapter position after each bind.
        onMutation();
        this.boundListener = clickListener;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setKey(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setLabel(@Nullable String label) {
        onMutation();
        this.label = label;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setKeys(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setKeyWithId(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setVisibilityStateChangedListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setVisibilityChangedListener(com.airbnb.epoxy.OnModelVisibilityChangedListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> visibilityChangedListener) {
        onMutation();
        this.visibilityListener = visibilityChangedListener;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setUnboundListener(OnModelUnboundListener<ProfileMyBadgesViewModel_, ProfileMyBadgesView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setLocked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setIdPair(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setSpanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ProfileMyBadgesViewModel_ setBadgeItems(@Nullable List<BadgeItem> badgeItems) {
        onMutation();
        this.badgeItems = badgeItems;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because the view is built in code by buildView, so no layout resource exists for
        // this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ProfileMyBadgesView buildView(ViewGroup parent) {
        ProfileMyBadgesView view = new ProfileMyBadgesView(parent.getContext());
        // Width fills the parent; height follows the text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(ProfileMyBadgesView view) {
        // Only copies the props; the text is rebuilt later in handlePostBind, once all of them are
        // on the view, because afterPropsSet reads label, count, locked and both badge lists
        // together. Example: label "Badges", count 3, badgeItems named A and B, unlocked gives
        // "Badges 3 A B"; locked gives "Badges 3".
        super.bind(view);
        view.setCount(count);
        view.setBadges(badges);
        view.setLabel(label);
        view.setLocked(locked);
        view.setBadgeItems(badgeItems);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProfileMyBadgesView view, int position) {
    }

    @Override
    public void handlePostBind(ProfileMyBadgesView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the new props on the view but
        // still the previous text.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(ProfileMyBadgesView view) {
        super.unbind(view);
        // The base model unbinds first, then the unbound listener is told.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProfileMyBadgesView view) {
        // The listener hears of the change before the base model handles it.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileMyBadgesView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // super.equals compares the base model's own state, such as its id; after it, only the
        // five props decide.
        if (!(o instanceof ProfileMyBadgesViewModel_) || !super.equals(o)) return false;
        ProfileMyBadgesViewModel_ that = (ProfileMyBadgesViewModel_) o;
        return Objects.equals(count, that.count) && Objects.equals(badges, that.badges) && Objects.equals(label, that.label) && Objects.equals(locked, that.locked) && Objects.equals(badgeItems, that.badgeItems);
    }

    @Override
    public int hashCode() {
        // Mixes the base model's hash with the five props, matching what equals compares.
        return 31 * super.hashCode() + Objects.hash(count, badges, label, locked, badgeItems);
    }
}
