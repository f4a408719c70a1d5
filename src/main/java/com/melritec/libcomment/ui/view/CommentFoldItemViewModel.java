/*
 * Epoxy model that holds the state of one folded comment row and copies it onto a
 * CommentFoldItemView built in code. That state is a position, a Comment and two callbacks.
 * Chained setters call onMutation() and then store their value. bind() pushes every property to
 * the view, while the two-argument bind() pushes only the properties that changed since the
 * previously bound model. After a bind, handlePostBind() runs the optional bound listener and then
 * the view's afterPropsSet(). equals() and hashCode() compare position and comment by value but
 * compare the callbacks only by whether they are null.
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
import com.melritec.android.mdcomment.export.entity.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class CommentFoldItemViewModel extends EpoxyModel<CommentFoldItemView>
    implements GeneratedModel<CommentFoldItemView>, CommentFoldItemViewModelBuilder {
  /**
   * The four listener fields are set only through their setters and cleared by reset(), and each
   * is invoked from its matching callback method only when it is non-null.
   */
  private OnModelBoundListener<CommentFoldItemViewModel, CommentFoldItemView> onBindListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<CommentFoldItemViewModel, CommentFoldItemView> onUnbindListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<CommentFoldItemViewModel, CommentFoldItemView> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<CommentFoldItemViewModel, CommentFoldItemView> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Passed to the view as is by bind(), and compared by value in equals(), hashCode() and the
   * diffing bind().
   */
  @Nullable
  private Integer position = null;

  @Nullable
  private Comment comment = null;

  /**
   * Zero-argument callback that is handed to the view on bind and replaced with null on unbind.
   */
  @Nullable
  private Function0<Unit> replyClickAction = null;

  /**
   * Callback that receives a Comment; it is handed to the view on bind and replaced with null on
   * unbind.
   */
  @Nullable
  private Function1<? super Comment, Unit> longClickListener = null;

  @Override
  public void handlePostBind(CommentFoldItemView object, int position) {
    // The bound listener runs first, and afterPropsSet() is called on the view afterwards in every
    // case, whether or not a listener is set.
    if (onBindListener_Epoxy_GeneratedModel != null) {
      onBindListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CommentFoldItemView object, int position) {

  }

  @Override
  public CommentFoldItemViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public CommentFoldItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentFoldItemViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommentFoldItemViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentFoldItemViewModel id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public CommentFoldItemViewModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The Number varargs are forwarded to the superclass id() and together form the model id; the
   * array-typed id() further down also routes here.
   */
  @Override
  public CommentFoldItemViewModel setNumbers(@Nullable Number... modelName) {
    super.id(modelName);
    return this;
  }

  /**
   * The view comes from buildView(), so a layout resource is rejected with an exception instead of
   * being stored.
   */
  @Override
  public CommentFoldItemViewModel layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CommentFoldItemViewModel setLongClickListener(
      @Nullable Function1<? super Comment, Unit> longClickListener) {
    // Each setter in this model calls onMutation() before it stores the new value, so the
    // superclass sees the change before the field is written.
    onMutation();
    this.longClickListener = longClickListener;
    return this;
  }

  @Nullable
  public Function1<? super Comment, Unit> getLongClickListener() {
    return longClickListener;
  }

  @Override
  public CommentFoldItemViewModel setOnBindListener(
      OnModelBoundListener<CommentFoldItemViewModel, CommentFoldItemView> onBindListener) {
    onMutation();
    this.onBindListener_Epoxy_GeneratedModel = onBindListener;
    return this;
  }

  @Override
  public CommentFoldItemViewModel setOnUnbindListener(
      OnModelUnboundListener<CommentFoldItemViewModel, CommentFoldItemView> onUnbindListener) {
    onMutation();
    this.onUnbindListener_Epoxy_GeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public CommentFoldItemViewModel setOnVisibilityChangedListener(
      OnModelVisibilityChangedListener<CommentFoldItemViewModel, CommentFoldItemView> onVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_Epoxy_GeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, because the view is built in buildView() and never inflated from a layout
    // resource.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, CommentFoldItemView object) {
    // The user listener gets the visibility values first, and the superclass handling follows in
    // every case.
    if (onVisibilityChangedListener_Epoxy_GeneratedModel != null) {
      onVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CommentFoldItemViewModel setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<CommentFoldItemViewModel, CommentFoldItemView> onVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener_Epoxy_GeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CommentFoldItemView object) {
    if (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
      onVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int position, int totalSpanCount, int maxSpanCount) {
    return position;
  }

  @Override
  public CommentFoldItemViewModel setPosition(@Nullable Integer position) {
    onMutation();
    this.position = position;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Override
  public CommentFoldItemViewModel setReplyClickAction(
      @Nullable Function0<Unit> replyClickAction) {
    onMutation();
    this.replyClickAction = replyClickAction;
    return this;
  }

  @Nullable
  public Function0<Unit> getReplyClickAction() {
    return replyClickAction;
  }

  /**
   * All eight fields are cleared before super.reset(). A field added later must also be reset here.
   */
  @Override
  public CommentFoldItemViewModel reset() {
    onBindListener_Epoxy_GeneratedModel = null;
    onUnbindListener_Epoxy_GeneratedModel = null;
    onVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
    onVisibilityChangedListener_Epoxy_GeneratedModel = null;
    position = null;
    comment = null;
    replyClickAction = null;
    longClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public CommentFoldItemViewModel show() {
    super.show();
    return this;
  }

  @Override
  public CommentFoldItemViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentFoldItemViewModel setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(CommentFoldItemView object) {
    // The superclass unbind and the unbound listener run before the callbacks are cleared, so the
    // listener still sees the view with both callbacks attached.
    super.unbind(object);
    if (onUnbindListener_Epoxy_GeneratedModel != null) {
      onUnbindListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both callbacks leaves the unbound view with none of this model's actions, while the
    // comment and position stay on the view until the next bind overwrites them.
    object.setReplyClickAction(null);
    object.setLongClickListener(null);
  }

  /**
   * The builder-interface aliases below delegate to the matching id() overloads and return this
   * same model.
   */
  @Override
  public CommentFoldItemViewModelBuilder setKey(@Nullable CharSequence key) {
    return id(key);
  }

  @Override
  public EpoxyModel id(@Nullable Number[] modelName) {
    return setNumbers(modelName);
  }

  @Override
  public CommentFoldItemViewModelBuilder setKeyWithVarargs(@Nullable CharSequence key,
      @Nullable CharSequence[] otherKeys) {
    return id(key, otherKeys);
  }

  @Override
  public CommentFoldItemViewModelBuilder setKeyWithId(@Nullable CharSequence key,
      long secondaryId) {
    return id(key, secondaryId);
  }

  @Override
  public CommentFoldItemViewModelBuilder setId(long id) {
    return id(id);
  }

  @Override
  public CommentFoldItemViewModelBuilder setIdWithSecondary(long id1, long id2) {
    return id(id1, id2);
  }

  @Override
  public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public boolean equals(Object o) {
    // Callbacks are compared only by being null or non-null, so two models that hold different
    // non-null lambdas are equal when every other property matches.
    if (o == this) return true;
    if (!(o instanceof CommentFoldItemViewModel)) return false;
    if (!super.equals(o)) return false;
    CommentFoldItemViewModel that = (CommentFoldItemViewModel) o;
    if ((onBindListener_Epoxy_GeneratedModel == null) != (that.onBindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_Epoxy_GeneratedModel == null) != (that.onUnbindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    // Null-safe value comparison: two null positions match, but a null and a non-null position do
    // not.
    if (position != null ? !position.equals(that.position) : that.position != null) {
      return false;
    }
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    if ((replyClickAction == null) != (that.replyClickAction == null)) {
      return false;
    }
    if ((longClickListener == null) != (that.longClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each property is folded in with the multiplier 31, and each callback adds 1 when it is set
    // or 0 when it is null. Example: with superclass hash h and only the bound listener set, the
    // first step gives 31*h + 1, and each of the seven later properties, all null, multiplies that
    // by 31 again.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + (replyClickAction != null ? 1 : 0);
    result = 31 * result + (longClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only position and comment are printed, followed by the superclass text; the callbacks are
    // left out.
    return "CommentFoldItemViewModel_{" +
        "position_Integer=" + position +
        ", comment_Comment=" + comment +
        "}" + super.toString();
  }

  @Override
  public void bind(final CommentFoldItemView object) {
    // Full bind: the superclass runs first, then every property is copied, null values included,
    // so a view reused from another model is overwritten completely.
    super.bind(object);
    object.setLongClickListener(longClickListener);
    object.setComment(comment);
    object.setReplyClickAction(replyClickAction);
    object.setPosition(position);
  }

  // Rebinds only the properties that differ from the previously bound model.
  @Override
  public void bind(CommentFoldItemView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof CommentFoldItemViewModel)) {
      bind(object);
      return;
    }
    CommentFoldItemViewModel that = (CommentFoldItemViewModel) previousModel;
    super.bind(object);
    // A callback is pushed only when its nullness changed, so when both models hold a non-null
    // callback the view keeps the one it already has.
    if ((longClickListener == null) != (that.longClickListener == null)) {
      object.setLongClickListener(longClickListener);
    }
    // The comment and the position are compared by value and pushed only when they differ, so an
    // unchanged comment does not reach the view's setter again.
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      object.setComment(comment);
    }
    if ((replyClickAction == null) != (that.replyClickAction == null)) {
      object.setReplyClickAction(replyClickAction);
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      object.setPosition(position);
    }
  }

  @Override
  public CommentFoldItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context with the parent's full width and its own
    // content height; this is why layout() and getDefaultLayout() throw.
    CommentFoldItemView view = new CommentFoldItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Nullable
  public Comment getComment() {
    return comment;
  }

  @Override
  public CommentFoldItemViewModel setComment(@Nullable Comment comment) {
    onMutation();
    this.comment = comment;
    return this;
  }
}
