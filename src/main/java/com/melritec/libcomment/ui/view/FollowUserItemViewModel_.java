/*
 * Holds the state for one FollowUserItemView row and pushes it into the view when Epoxy binds: the
 * user, a follow flag, a keyword and a Kotlin follow-click callback, plus the padding, skin
 * background and click listener kept by BaseEpoxyModel. A first bind sets every property. A rebind
 * against a previous model of the same class calls only the setters whose values differ. After
 * binding, handlePostBind notifies the bound listener and then calls afterPropsSet, and unbind
 * detaches the follow callback. Every setter calls onMutation before writing, and equals and
 * hashCode compare the same fields, so Epoxy's diffing can tell whether a row needs rebinding.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.common.global.entity.User;
import com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel;
import com.melritec.libcomment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link FollowUserItemView}.
 */
public class FollowUserItemViewModel_ extends BaseEpoxyModel<FollowUserItemView>
        implements GeneratedModel<FollowUserItemView>, FollowUserItemViewModelBuilder {
    /**
     * Null until userInfo is called. It is compared with equals both in the diff bind and in
     * equals.
     */
    @Nullable
    private User userInfo_User = null;
    private boolean showFollow_Boolean = false;
    @Nullable
    private String keyword_String = null;
    /**
     * A Kotlin callback that takes a Boolean. The diff bind and equals look only at whether it is
     * null, never at which callback it is.
     */
    @Nullable
    private Function1<? super Boolean, Unit> followClickListener =
            null;
    /**
     * The four Epoxy listeners below start out null. Only their presence counts in equals and
     * hashCode, and reset clears them again.
     */
    private OnModelBoundListener<FollowUserItemViewModel_, FollowUserItemView> boundListener;
    private OnModelUnboundListener<FollowUserItemViewModel_, FollowUserItemView> unboundListener;
    private OnModelVisibilityStateChangedListener<FollowUserItemViewModel_, FollowUserItemView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FollowUserItemViewModel_, FollowUserItemView> visibilityChangedListener;

    @Override
    public void bind(FollowUserItemView view) {
        // Runs the base bind before this model's own properties are applied.
        super.bind(view);

        view.setUserInfo(this.userInfo_User);
        view.setFollowClickListener(this.followClickListener);
        view.setKeyword(this.keyword_String);
        view.setShowFollow(this.showFollow_Boolean);
    }

    @Override
    public void bind(FollowUserItemView view, EpoxyModel<?> previousModel) {
        // A missing previous model, or one of another class, offers nothing to compare with, so
        // the full bind runs instead.
        if (!(previousModel instanceof FollowUserItemViewModel_)) {
            bind(view);
            return;
        }

        FollowUserItemViewModel_ that = (FollowUserItemViewModel_) previousModel;
        super.bind(view);

        // Null-safe comparison: a user set on this model but absent on the previous one, or the
        // other way round, also counts as a change, so the view can receive null.
        if ((this.userInfo_User != null ? !this.userInfo_User.equals(that.userInfo_User) :
                that.userInfo_User != null)) {
            view.setUserInfo(this.userInfo_User);
        }
        // Only a switch between null and non-null reaches the view. Replacing one non-null
        // callback with another leaves the callback the view already holds.
        if (((this.followClickListener == null) != (that.followClickListener == null))) {
            view.setFollowClickListener(this.followClickListener);
        }
        if ((this.keyword_String != null ? !this.keyword_String.equals(that.keyword_String) :
                that.keyword_String != null)) {
            view.setKeyword(this.keyword_String);
        }
        if ((this.showFollow_Boolean != that.showFollow_Boolean)) {
            view.setShowFollow(this.showFollow_Boolean);
        }
    }

    /**
     * Nothing is prepared before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, FollowUserItemView view, int position) {
    }

    /**
     * Register a listener for when this view is bound.
     */
    @Override
    public FollowUserItemViewModel_ setBoundListener(
            OnModelBoundListener<FollowUserItemViewModel_, FollowUserItemView> listener) {
        // onMutation comes before the write, so Epoxy can reject changes to a model that has
        // already been added.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void handlePostBind(FollowUserItemView view, int position) {
        // Reads the field into a local and null-checks it. Without a registered listener, only
        // afterPropsSet runs.
        OnModelBoundListener<FollowUserItemViewModel_, FollowUserItemView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Comes after the listener on every bind, so the view sees all its properties, including
        // those the diff bind left unchanged, before this call.
        view.afterPropsSet();
    }

    /**
     * Register a listener for when this view is unbound.
     */
    @Override
    public FollowUserItemViewModel_ setUnboundListener(
            OnModelUnboundListener<FollowUserItemViewModel_, FollowUserItemView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void unbind(FollowUserItemView view) {
        // The base unbind runs first and the unbound listener after it. The follow callback is
        // then cleared, so a recycled view no longer calls back into this model's lambda.
        super.unbind(view);
        OnModelUnboundListener<FollowUserItemViewModel_, FollowUserItemView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setFollowClickListener(null);
    }

    /**
     * Register a listener for when this view's visibility changes.
     */
    @Override
    public FollowUserItemViewModel_ setVisibilityChangedListener(
            OnModelVisibilityChangedListener<FollowUserItemViewModel_, FollowUserItemView> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FollowUserItemView view) {
        // The registered listener is called before the base class gets the same visibility values.
        OnModelVisibilityChangedListener<FollowUserItemViewModel_, FollowUserItemView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Register a listener for when this view's visibility state changes.
     */
    @Override
    public FollowUserItemViewModel_ setVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<FollowUserItemViewModel_, FollowUserItemView> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FollowUserItemView view) {
        OnModelVisibilityStateChangedListener<FollowUserItemViewModel_, FollowUserItemView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row. With a grid of 3 spans, each item is 3 spans wide, and
        // position and itemCount have no effect.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used when no other layout is set with layout or setLayout.
        return R.layout.item_view_follow_user;
    }

    /**
     * Setters below write the field only after onMutation, and they return this model typed as
     * FollowUserItemViewModel_ so chains keep access to its own methods.
     */
    public FollowUserItemViewModel_ userInfo(@Nullable User userInfo) {
        onMutation();
        this.userInfo_User = userInfo;
        return this;
    }

    @Nullable
    public User getUserInfo() {
        return this.userInfo_User;
    }

    public FollowUserItemViewModel_ showFollow(boolean showFollow) {
        onMutation();
        this.showFollow_Boolean = showFollow;
        return this;
    }

    public boolean getShowFollow() {
        return this.showFollow_Boolean;
    }

    public FollowUserItemViewModel_ keyword(@Nullable String keyword) {
        onMutation();
        this.keyword_String = keyword;
        return this;
    }

    @Nullable
    public String getKeyword() {
        return this.keyword_String;
    }

    /**
     * Stores the callback as given, and null is allowed. bind later hands it to the view, and
     * unbind sets the view's callback back to null.
     */
    public FollowUserItemViewModel_ followClickListener(@Nullable Function1<? super Boolean, Unit> followClickListener) {
        onMutation();
        this.followClickListener = followClickListener;
        return this;
    }

    @Nullable
    public Function1<? super Boolean, Unit> getFollowClickListener() {
        return this.followClickListener;
    }

    /**
     * The id overloads pass straight to the base class and return this model instead of the base
     * type, which keeps the chain typed.
     */
    @Override
    public FollowUserItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Forwards the numbers to the base id overload rather than to any span setting. Calling
     * super.id means the override id(Number[]) further down is not entered again.
     */
    @Override
    public FollowUserItemViewModel_ setSpanSize(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ paddingBottom(@Nullable Integer paddingBottom) {
        // The padding and background setters store the value through the base class updaters. null
        // is accepted, and reset also passes null to clear them.
        onMutation();
        super.updatePaddingBottom(paddingBottom);
        return this;
    }


    @Override
    public FollowUserItemViewModel_ paddingEnd(@Nullable Integer paddingEnd) {
        onMutation();
        super.updatePaddingEnd(paddingEnd);
        return this;
    }


    @Override
    public FollowUserItemViewModel_ paddingStart(@Nullable Integer paddingStart) {
        onMutation();
        super.updatePaddingStart(paddingStart);
        return this;
    }


    @Override
    public FollowUserItemViewModel_ paddingTop(@Nullable Integer paddingTop) {
        onMutation();
        super.updatePaddingTop(paddingTop);
        return this;
    }


    @Override
    public FollowUserItemViewModel_ skinBackground(@Nullable Integer skinBackground) {
        onMutation();
        super.updateSkinBackground(skinBackground);
        return this;
    }


    @Override
    public FollowUserItemViewModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * show and hide defer to the base class and only narrow the return type.
     */
    @Override
    public FollowUserItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FollowUserItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ setSpanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Stores the callback through the base spanSizeOverride.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ viewClickListener(@Nullable View.OnClickListener viewClickListener) {
        // A plain click listener goes to the base class unchanged.
        onMutation();
        super.updateViewClickListener(viewClickListener);
        return this;
    }

    @Override
    public FollowUserItemViewModel_ viewClickListener(
            @Nullable OnModelClickListener<FollowUserItemViewModel_, FollowUserItemView> viewClickListener) {
        onMutation();
        // A null model listener clears the base click listener instead of wrapping null.
        if (viewClickListener == null) {
            super.updateViewClickListener(null);
            return this;
        }
        // Wraps the model listener so it receives this model when the view is clicked
        super.updateViewClickListener(new WrappedEpoxyModelClickListener<>(viewClickListener));
        return this;
    }


    @Override
    public FollowUserItemViewModel_ reset() {
        // Clears this model's own listeners and properties and the base padding, background and
        // click values before the base reset runs. Afterwards the model matches a newly built one,
        // with showFollow false.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        userInfo_User = null;
        showFollow_Boolean = false;
        keyword_String = null;
        followClickListener = null;
        super.updateSkinBackground(null);
        super.updatePaddingStart(null);
        super.updatePaddingTop(null);
        super.updatePaddingEnd(null);
        super.updatePaddingBottom(null);
        super.updateViewClickListener(null);
        super.reset();
        return this;
    }

    @Override
    public FollowUserItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public FollowUserItemViewModelBuilder setId(@Nullable CharSequence key) {
        // The builder-interface aliases below forward to the overloads above.
        return id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // Goes through setSpanSize, which calls the base id directly, so the two methods do not
        // call each other in a loop.
        return setSpanSize(ids);
    }

    @Override
    public FollowUserItemViewModelBuilder setIdWithKeys(@Nullable CharSequence key,
            @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public FollowUserItemViewModelBuilder setIdWithSuffix(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public FollowUserItemViewModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public FollowUserItemViewModelBuilder setIdPair(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public FollowUserItemViewModelBuilder setLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // setSpanSizeOverride calls the base spanSizeOverride, so this alias does not recurse
        // either.
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is always equal. Any other class is never equal, and the base fields
        // must match before this class's own fields are checked.
        if (other == this) {
            return true;
        }
        if (!(other instanceof FollowUserItemViewModel_)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        FollowUserItemViewModel_ that = (FollowUserItemViewModel_) other;
        // Listeners count only by presence, so two models with different non-null lambdas still
        // compare equal. The user, keyword, padding and background values are compared with
        // equals, null-safely.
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
        if (userInfo_User != null ? !userInfo_User.equals(that.userInfo_User) : that.userInfo_User != null) {
            return false;
        }
        if (showFollow_Boolean != that.showFollow_Boolean) {
            return false;
        }
        if (keyword_String != null ? !keyword_String.equals(that.keyword_String) : that.keyword_String != null) {
            return false;
        }
        if (((followClickListener == null) != (that.followClickListener == null))) {
            return false;
        }
        if ((skinBackground() != null ? !skinBackground().equals(that.skinBackground()) : that.skinBackground() != null)) {
            return false;
        }
        if ((paddingStart() != null ? !paddingStart().equals(that.paddingStart()) : that.paddingStart() != null)) {
            return false;
        }
        if ((paddingTop() != null ? !paddingTop().equals(that.paddingTop()) : that.paddingTop() != null)) {
            return false;
        }
        if ((paddingEnd() != null ? !paddingEnd().equals(that.paddingEnd()) : that.paddingEnd() != null)) {
            return false;
        }
        if ((paddingBottom() != null ? !paddingBottom().equals(that.paddingBottom()) : that.paddingBottom() != null)) {
            return false;
        }
        // Ends on the click listener, again compared only by whether one is set.
        return (viewClickListener() == null) == (that.viewClickListener() == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field in the same order. Listeners add 1 when set and 0 when
        // null, so models that equals treats as the same also hash the same. For example, one
        // model with only the bound listener set and another with only the unbound listener set
        // get different results, because the 1 is multiplied by 31 a different number of times.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (userInfo_User != null ? userInfo_User.hashCode() : 0);
        result = 31 * result + (showFollow_Boolean ? 1 : 0);
        result = 31 * result + (keyword_String != null ? keyword_String.hashCode() : 0);
        result = 31 * result + (followClickListener != null ? 1 : 0);
        result = 31 * result + (skinBackground() != null ? skinBackground().hashCode() : 0);
        result = 31 * result + (paddingStart() != null ? paddingStart().hashCode() : 0);
        result = 31 * result + (paddingTop() != null ? paddingTop().hashCode() : 0);
        result = 31 * result + (paddingEnd() != null ? paddingEnd().hashCode() : 0);
        result = 31 * result + (paddingBottom() != null ? paddingBottom().hashCode() : 0);
        result = 31 * result + (viewClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the values with the click listener, but leaves out the follow callback and the
        // four Epoxy listeners.
        return "FollowUserItemViewModel_{" +
                "userInfo_User=" + userInfo_User +
                ", showFollow_Boolean=" + showFollow_Boolean +
                ", keyword_String=" + keyword_String +
                ", skinBackground=" + skinBackground() +
                ", paddingStart=" + paddingStart() +
                ", paddingTop=" + paddingTop() +
                ", paddingEnd=" + paddingEnd() +
                ", paddingBottom=" + paddingBottom() +
                ", viewClickListener=" + viewClickListener() +
                "}" + super.toString();
    }
}
