/*
 * Epoxy model for a TopicFeaturedLikeHashtagView whose only content property is a Container. Its
 * view comes from a layout resource: view_topic_featured_like_hashtag by default, or one passed to
 * layout(). bind() copies the container onto the view, and the two-argument bind() does so only
 * when the container differs from the previous model's by equals(). handlePostBind() runs the
 * optional bound listener and then afterPropsSet() on the view. The model implements
 * HashtagViewModelBuilder through aliases such as setKey, setId and setLayout, which forward to
 * the id() and layout() methods.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Container;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

public class TopicFeaturedLikeHashtagViewModel extends EpoxyModel<TopicFeaturedLikeHashtagView>
    implements GeneratedModel<TopicFeaturedLikeHashtagView>, HashtagViewModelBuilder {
  /**
   * Each listener is stored by its setter, cleared by reset(), and called from its matching
   * callback method only when it is non-null.
   */
  private OnModelBoundListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onBindListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onUnbindListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Null by default and again after reset(). L9 passes null to the view unchanged.
   */
  @Nullable
  private Container container = null;

  @Override
  public TopicFeaturedLikeHashtagViewModel hide() {
    super.hide();
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The Number varargs are forwarded to the superclass id() and together form the model id.
   */
  @Override
  public TopicFeaturedLikeHashtagViewModel setNumbers(@Nullable Number... modelName) {
    super.id(modelName);
    return this;
  }

  /**
   * The superclass stores the resource, and it replaces the one from getDefaultLayout() for this
   * model.
   */
  @Override
  public TopicFeaturedLikeHashtagViewModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel setOnBindListener(
      OnModelBoundListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onBindListener) {
    // Every setter in this model calls onMutation() before storing its value. New setters should keep that
    // order.
    onMutation();
    this.onBindListener_Epoxy_GeneratedModel = onBindListener;
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel setOnUnbindListener(
      OnModelUnboundListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onUnbindListener) {
    onMutation();
    this.onUnbindListener_Epoxy_GeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel setOnVisibilityChangedListener(
      OnModelVisibilityChangedListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_Epoxy_GeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TopicFeaturedLikeHashtagView object) {
    // The user listener receives the visibility values first, and the superclass handling follows
    // in every case.
    if (onVisibilityChangedListener_Epoxy_GeneratedModel != null) {
      onVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener_Epoxy_GeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TopicFeaturedLikeHashtagView object) {
    if (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
      onVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout used when no layout() call supplied a resource.
    return R.layout.view_topic_featured_like_hashtag;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel reset() {
    // Every field is reset here before super.reset(). A field added later must also be cleared here,
    // or it carries over after a reset.
    onBindListener_Epoxy_GeneratedModel = null;
    onUnbindListener_Epoxy_GeneratedModel = null;
    onVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
    onVisibilityChangedListener_Epoxy_GeneratedModel = null;
    container = null;
    super.reset();
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel show() {
    super.show();
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int position, int totalSpanCount, int maxSpanCount) {
    return position;
  }

  @Override
  public void unbind(TopicFeaturedLikeHashtagView object) {
    // Only the unbind listener runs here, so the container stays on the view until another bind
    // replaces it.
    super.unbind(object);
    if (onUnbindListener_Epoxy_GeneratedModel != null) {
      onUnbindListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TopicFeaturedLikeHashtagView object, int position) {

  }

  @Override
  public void handlePostBind(TopicFeaturedLikeHashtagView object, int position) {
    // The bound listener runs first, and afterPropsSet() is called on the view afterwards whether
    // or not a listener is set.
    if (onBindListener_Epoxy_GeneratedModel != null) {
      onBindListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
    }
    object.afterPropsSet();
  }

  /**
   * The builder-interface aliases below forward to the id() overloads and return this same model.
   */
  @Override
  public HashtagViewModelBuilder setKey(@Nullable CharSequence key) {
    return id(key);
  }

  /**
   * Routes to setNumbers(), so both numeric id entry points share one path.
   */
  @Override
  public EpoxyModel id(@Nullable Number[] modelName) {
    return setNumbers(modelName);
  }

  @Override
  public HashtagViewModelBuilder setKeyWithVarargs(@Nullable CharSequence key,
      @Nullable CharSequence[] otherKeys) {
    return id(key, otherKeys);
  }

  @Override
  public HashtagViewModelBuilder setKeyWithId(@Nullable CharSequence key, long secondaryId) {
    return id(key, secondaryId);
  }

  @Override
  public HashtagViewModelBuilder setId(long id) {
    return id(id);
  }

  @Override
  public HashtagViewModelBuilder setIdWithSecondary(long id1, long id2) {
    return id(id1, id2);
  }

  /**
   * Goes through layout(), so the resource is stored exactly as a direct layout() call would store
   * it.
   */
  @Override
  public HashtagViewModelBuilder setLayout(@LayoutRes int layoutRes) {
    return layout(layoutRes);
  }

  @Override
  public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return setSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public TopicFeaturedLikeHashtagViewModel setContainer(@Nullable Container container) {
    onMutation();
    this.container = container;
    return this;
  }

  @Nullable
  public Container getContainer() {
    return container;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only as null or non-null, while the container is compared with its own
    // equals(), and two null containers match.
    if (o == this) return true;
    if (!(o instanceof TopicFeaturedLikeHashtagViewModel)) return false;
    if (!super.equals(o)) return false;
    TopicFeaturedLikeHashtagViewModel that = (TopicFeaturedLikeHashtagViewModel) o;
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
    if (container != null ? !container.equals(that.container) : that.container != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with superclass hash h and only the unbind listener set, the steps give 31*h, then
    // 31*(31*h) + 1, and then three more multiplications by 31 for the remaining null properties.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (container != null ? container.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the container is printed, followed by the superclass text.
    return "TopicFeaturedLikeHashtagViewModel_{" +
        "container_Container=" + container +
        "}" + super.toString();
  }

  @Override
  public void bind(final TopicFeaturedLikeHashtagView object) {
    // The superclass binds first, then the container is copied even when it is null, so a reused
    // view always takes this model's value.
    super.bind(object);
    object.setContainer(container);
  }

  // Rebinds only the properties that differ from the previously bound model.
  @Override
  public void bind(TopicFeaturedLikeHashtagView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TopicFeaturedLikeHashtagViewModel)) {
      bind(object);
      return;
    }
    TopicFeaturedLikeHashtagViewModel that = (TopicFeaturedLikeHashtagViewModel) previousModel;
    super.bind(object);
    // The container is pushed only when it differs by equals(), and an equal container already on
    // the view is left in place.
    if (container != null ? !container.equals(that.container) : that.container != null) {
      object.setContainer(container);
    }
  }
}
