/*
 * Holds the props of a user header row and pushes them onto a TopicActivityUserHeaderView when
 * Epoxy binds it. The props are a createAt string, an action string, a User, an inDetailType
 * string, a Comment and a no-argument click action. Each setter calls onMutation, stores the value
 * and returns this for chaining. Binding either pushes every prop or, given a previous model of
 * the same class, only the props that differ; handlePostBind then runs the bind listener and
 * view.afterPropsSet. equals and hashCode drive Epoxy's diffing: they compare data props by value,
 * but the listeners and the click action only by whether they are present.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Comment;

public class TopicActivityUserHeaderViewModel extends EpoxyModel<com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> implements GeneratedModel<com.melritec.libcomment.ui.view.TopicActivityUserHeaderView>, com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModelBuilder {
    /**
     * Optional lifecycle callbacks; each is null until set and is cleared again by reset.
     */
    private OnModelBoundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> bindListener;
    private OnModelUnboundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> unbindListener;
    private OnModelVisibilityStateChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityChangedListener;
    /**
     * Every prop is nullable and starts null, so a model bound without calling its setters passes
     * null to the view for each one.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.String createAt = null;
    @org.jetbrains.annotations.Nullable
    private java.lang.String action = null;
    /**
     * The User type's own equals decides whether a changed user counts as a difference when
     * diffing and rebinding.
     */
    @org.jetbrains.annotations.Nullable
    private com.melritec.common.global.entity.User userData = null;
    @org.jetbrains.annotations.Nullable
    private java.lang.String inDetailType = null;
    @org.jetbrains.annotations.Nullable
    private Comment comment = null;
    /**
     * A Kotlin no-argument lambda; equals, hashCode and the diffing bind only check whether it is
     * null, not which lambda it is.
     */
    @org.jetbrains.annotations.Nullable
    private kotlin.jvm.functions.Function0<kotlin.Unit> commentClickAction = null;

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setComment(@org.jetbrains.annotations.Nullable Comment comment) {
        // onMutation runs before the field changes so Epoxy can check that the model is not edited
        // after it was added to a controller.
        onMutation();
        this.comment = comment;
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setCommentClickAction(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function0<kotlin.Unit> commentClickAction) {
        onMutation();
        // Replacing one non-null action with another keeps equals true, so Epoxy's diff sees no
        // change for this prop alone.
        this.commentClickAction = commentClickAction;
        return this;
    }

    /**
     * Getters return the stored values as they are and never read anything back from the view.
     */
    @org.jetbrains.annotations.Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> getCommentClickAction() {
        return commentClickAction;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setCreateAt(@org.jetbrains.annotations.Nullable java.lang.String createAt) {
        onMutation();
        this.createAt = createAt;
        return this;
    }

    @org.jetbrains.annotations.Nullable
    public java.lang.String getCreateAt() {
        return createAt;
    }

    @Override
    public void handlePostBind(com.melritec.libcomment.ui.view.TopicActivityUserHeaderView view, int position) {
        // The bind listener runs before afterPropsSet, so it sees the view with every prop applied
        // but before the view's own post-set step.
        OnModelBoundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, view, position);
        }
        // Let the view react once all props have been applied
        view.afterPropsSet();
    }

    /**
     * Nothing has to happen before binding, so this stays empty.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView view, int position) {
    }

    /**
     * These base-class overrides only narrow the return type, so a chain keeps access to this
     * model's own setters.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to EpoxyModel.id and returns this; the id is what matches this row
     * across rebuilt model lists.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel id(@androidx.annotation.Nullable
    java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel id(@androidx.annotation.Nullable
    java.lang.CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel id(@androidx.annotation.Nullable
    java.lang.CharSequence key1, @androidx.annotation.Nullable
    java.lang.CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel id(@androidx.annotation.Nullable
    java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setInDetailType(@org.jetbrains.annotations.Nullable java.lang.String inDetailType) {
        onMutation();
        this.inDetailType = inDetailType;
        return this;
    }

    /**
     * Used when layout() has not been given another resource.
     */
    @Override
    @androidx.annotation.LayoutRes
    protected int getDefaultLayout() {
        return com.melritec.libcomment.R.layout.view_topic_activity_user_header;
    }

    @org.jetbrains.annotations.Nullable
    public java.lang.String getInDetailType() {
        return inDetailType;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel layout(@androidx.annotation.LayoutRes
    int layout) {
        super.layout(layout);
        return this;
    }

    /**
     * Listener setters call onMutation too, because whether a listener is present is part of
     * equals.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setBindListener(OnModelBoundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> bindListener) {
        onMutation();
        this.bindListener = bindListener;
        return this;
    }

    /**
     * Returns the full span count, so the header fills a whole grid row; with 3 spans it takes all
     * 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setUnbindListener(OnModelUnboundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> unbindListener) {
        onMutation();
        this.unbindListener = unbindListener;
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setVisibilityChangedListener(OnModelVisibilityChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The model's own listener is told first, then the base handler runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView view) {
        OnModelVisibilityChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    /**
     * Same order as onVisibilityChanged: the listener first, then the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView view) {
        OnModelVisibilityStateChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityStateChangedListener = this.visibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Nulls every listener and prop before the base reset, so a reused model carries none of its
     * earlier values.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel reset() {
        bindListener = null;
        unbindListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        this.createAt = null;
        this.action = null;
        this.userData = null;
        this.inDetailType = null;
        this.comment = null;
        this.commentClickAction = null;
        super.reset();
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel show() {
        super.show();
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel spanSizeOverride(@androidx.annotation.Nullable
    com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Base unbind runs first, then the unbind listener, and last the view's click action is set to
     * null so the recycled view no longer holds this model's lambda.
     */
    @Override
    public void unbind(com.melritec.libcomment.ui.view.TopicActivityUserHeaderView view) {
        super.unbind(view);
        OnModelUnboundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> unbindListener = this.unbindListener;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, view);
        }
        view.setCommentClickAction(null);
    }

    @org.jetbrains.annotations.Nullable
    public com.melritec.common.global.entity.User getUserData() {
        return userData;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setUserData(@org.jetbrains.annotations.Nullable com.melritec.common.global.entity.User userData) {
        onMutation();
        this.userData = userData;
        return this;
    }

    /**
     * Data props are compared with equals; the four listeners and commentClickAction only by
     * whether each is null, so two models holding different non-null lambdas are equal when
     * everything else matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel)) return false;
        // super.equals covers the base model state, such as id and layout, before any prop is
        // checked.
        if (!super.equals(o)) return false;
        com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel that = (com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (createAt != null ? !createAt.equals(that.createAt) : that.createAt != null) {
            return false;
        }
        if (action != null ? !action.equals(that.action) : that.action != null) {
            return false;
        }
        if (userData != null ? !userData.equals(that.userData) : that.userData != null) {
            return false;
        }
        if (inDetailType != null ? !inDetailType.equals(that.inDetailType) : that.inDetailType != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if ((commentClickAction == null) != (that.commentClickAction == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so equal models hash alike: presence-only fields add 1 or 0, and other fields
     * add their hashCode or 0, each after multiplying by 31. For example, a base hash of 7 with
     * bindListener set becomes 31*7+1 = 218 before the next field.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = 31 * hashCode + (bindListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (unbindListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (visibilityStateChangedListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (visibilityChangedListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (createAt != null ? createAt.hashCode() : 0);
        hashCode = 31 * hashCode + (action != null ? action.hashCode() : 0);
        hashCode = 31 * hashCode + (userData != null ? userData.hashCode() : 0);
        hashCode = 31 * hashCode + (inDetailType != null ? inDetailType.hashCode() : 0);
        hashCode = 31 * hashCode + (comment != null ? comment.hashCode() : 0);
        hashCode = 31 * hashCode + (commentClickAction != null ? 1 : 0);
        return hashCode;
    }

    /**
     * Lists only the data props; the listeners and the click action are left out.
     */
    @Override
    public java.lang.String toString() {
        return "TopicActivityUserHeaderViewModel_{" +
                "createAt_String=" + createAt +
                ", action_String=" + action +
                ", userData_User=" + userData +
                ", inDetailType_String=" + inDetailType +
                ", comment_Comment=" + comment +
                "}" + super.toString();
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel setAction(@org.jetbrains.annotations.Nullable java.lang.String action) {
        onMutation();
        this.action = action;
        return this;
    }

    @org.jetbrains.annotations.Nullable
    public java.lang.String getAction() {
        return action;
    }

    /**
     * The full bind pushes every prop, null or not, in this order: createAt, action, inDetailType,
     * commentClickAction, comment, userData.
     */
    @Override
    public void bind(com.melritec.libcomment.ui.view.TopicActivityUserHeaderView object) {
        super.bind(object);
        object.setCreateAt(createAt);
        object.setAction(action);
        object.setInDetailType(inDetailType);
        object.setCommentClickAction(commentClickAction);
        object.setComment(comment);
        object.setUserData(userData);
    }

    @Override
    public void bind(com.melritec.libcomment.ui.view.TopicActivityUserHeaderView object, EpoxyModel<?> previousModel) {
        // A previous model of another class has no props to compare, so everything goes through
        // the full bind.
        if (!(previousModel instanceof com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel)) {
            bind(object);
            return;
        }
        com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel that = (com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel) previousModel;
        // From here each prop is set only if it differs from the previous model; for example, if
        // only action went from null to a string, setAction is the only setter called.
        super.bind(object);
        if (createAt != null ? !createAt.equals(that.createAt) : that.createAt != null) {
            object.setCreateAt(createAt);
        }
        if (action != null ? !action.equals(that.action) : that.action != null) {
            object.setAction(action);
        }
        if (inDetailType != null ? !inDetailType.equals(that.inDetailType) : that.inDetailType != null) {
            object.setInDetailType(inDetailType);
        }
        // The click action is pushed only when it changes between null and non-null, the same test
        // equals uses.
        if ((commentClickAction == null) != (that.commentClickAction == null)) {
            object.setCommentClickAction(commentClickAction);
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            object.setComment(comment);
        }
        if (userData != null ? !userData.equals(that.userData) : that.userData != null) {
            object.setUserData(userData);
        }
    }

    @org.jetbrains.annotations.Nullable
    public Comment getComment() {
        return comment;
    }
}
