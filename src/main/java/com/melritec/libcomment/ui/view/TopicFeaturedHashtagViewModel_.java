/*
 * Epoxy model for TopicFeaturedHashtagView, inflated from the view_topic_featured_hashtag layout,
 * carrying eight properties. These are six nullable strings (container id, hashtag id, parent URL,
 * hashtag name, label text and background image URL), a subject flag and a view count. The setters
 * call onMutation and store their value. bind pushes all eight properties to the view in a fixed
 * order, and the two-model bind pushes only those that differ from the previously bound model.
 * equals and hashCode use every property by value and the four optional listeners only by whether
 * they are set, while reset restores the defaults null, false and 0.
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
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike a model whose view is built in code, this one supports layout(): getDefaultLayout
 * supplies the resource, and layout or withLayout can replace it.
 */
public class TopicFeaturedHashtagViewModel_ extends EpoxyModel<TopicFeaturedHashtagView> implements GeneratedModel<TopicFeaturedHashtagView>, TopicFeaturedHashtagViewModelBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> onBoundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> onDetachedListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> onVisibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> onVisibilityChangedListener;


  @Nullable
  public String getContainerId() {
    return containerId;
  }

  @Nullable
  private String containerId = null;

  @Override
  public void handlePostBind(TopicFeaturedHashtagView object, int index) {
    {
      // The bound listener receives the adapter position and runs before the view's afterPropsSet,
      // after bind has pushed every property.
      OnModelBoundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener = onBoundListener;
      if (listener != null) {
        listener.onModelBound(this, object, index);
      }
    }
    object.afterPropsSet();
  }

  /**
   * Nothing is prepared before binding, because all view setup happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TopicFeaturedHashtagView object, int position) {
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setHashtagId(@Nullable String hashtagId) {
    // onMutation comes before the write so the base model can check that the change is still
    // allowed, and every setter in this class uses that order.
    onMutation();
    this.hashtagId = hashtagId;
    return this;
  }

  @Nullable
  public String getHashtagId() {
    return hashtagId;
  }

  /**
   * Null by default and after reset, and bind passes null through to the view rather than skipping
   * the call.
   */
  @Nullable
  private String hashtagId = null;

  @Override
  public TopicFeaturedHashtagViewModel_ setHashtagName(@Nullable String hashtagName) {
    onMutation();
    this.hashtagName = hashtagName;
    return this;
  }

  @Nullable
  public String getHashtagName() {
    return hashtagName;
  }

  @Nullable
  private String hashtagName = null;

  @Override
  public TopicFeaturedHashtagViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ id(@androidx.annotation.Nullable CharSequence id,
      long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... other) {
    super.id(id, other);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ idNumbers(@androidx.annotation.Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setLabelText(@Nullable String labelText) {
    onMutation();
    this.labelText = labelText;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() has not set another resource.
    return R.layout.view_topic_featured_hashtag;
  }

  @Nullable
  public String getLabelText() {
    return labelText;
  }

  @Nullable
  private String labelText = null;

  @Override
  public TopicFeaturedHashtagViewModel_ layout(@LayoutRes int layoutRes) {
    // Passes the resource to the base model and returns this for chaining, and withLayout forwards
    // here.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ onBind(
      OnModelBoundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener) {
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public int getSpanSize(int originalPosition, int totalSpanCount, int position) {
    return originalPosition;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ onDetached(
      OnModelUnboundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener) {
    onMutation();
    this.onDetachedListener = listener;
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TopicFeaturedHashtagView view) {
    {
      // The listener gets this model, the view, both visible fractions and both pixel sizes, and
      // then the base class handles the event.
      OnModelVisibilityChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener = onVisibilityChangedListener;
      if (listener != null) {
        listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);

  }

  @Override
  public TopicFeaturedHashtagViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TopicFeaturedHashtagView view) {
    {
      // The listener runs first and the base class afterwards, matching onVisibilityChanged.
      OnModelVisibilityStateChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener = onVisibilityStateChangedListener;
      if (listener != null) {
        listener.onVisibilityStateChanged(this, view, visibilityState);
      }
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setParentUrl(@Nullable String parentUrl) {
    onMutation();
    this.parentUrl = parentUrl;
    return this;
  }

  @Nullable
  public String getParentUrl() {
    return parentUrl;
  }

  @Nullable
  private String parentUrl = null;

  @Override
  public TopicFeaturedHashtagViewModel_ reset() {
    // Every field returns to its declared initial value before the base reset runs: the listeners
    // and strings to null, subject to false and viewCount to 0.
    onBoundListener = null;
    onDetachedListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    this.containerId = null;
    this.hashtagId = null;
    this.subject = false;
    this.parentUrl = null;
    this.hashtagName = null;
    this.labelText = null;
    this.backgroundImageUrl = null;
    this.viewCount = 0;
    super.reset();
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id) {
    // The builder-interface id names route to the overloads above, so both spellings return this
    // instance.
    return id(id);
  }

  @Override
  public EpoxyModel id(@androidx.annotation.Nullable Number[] numbers) {
    // Forwards to idNumbers, which calls the base id(Number...) through super and does not come
    // back here.
    return idNumbers(numbers);
  }

  @Override
  public TopicFeaturedHashtagViewModel_ withSpanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence[] other) {
    return id(id, other);
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setSubject(boolean subject) {
    onMutation();
    this.subject = subject;
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModelBuilder idStringLong(@androidx.annotation.Nullable CharSequence id,
      long id2) {
    return id(id, id2);
  }

  public boolean getSubject() {
    return subject;
  }

  private boolean subject = false;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopicFeaturedHashtagViewModel_)) return false;
    if (!super.equals(o)) return false;
    TopicFeaturedHashtagViewModel_ that = (TopicFeaturedHashtagViewModel_) o;
    // Listeners only count by whether they are set
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onDetachedListener == null) != (that.onDetachedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Each string is compared with equals, and null matches only null. subject and viewCount are
    // compared by value, and any single difference makes the models unequal, which is how Epoxy's
    // diffing detects that a rebind is needed.
    if (containerId != null ? !containerId.equals(that.containerId) : that.containerId != null) {
      return false;
    }
    if (hashtagId != null ? !hashtagId.equals(that.hashtagId) : that.hashtagId != null) {
      return false;
    }
    if (subject != that.subject) {
      return false;
    }
    if (parentUrl != null ? !parentUrl.equals(that.parentUrl) : that.parentUrl != null) {
      return false;
    }
    if (hashtagName != null ? !hashtagName.equals(that.hashtagName) : that.hashtagName != null) {
      return false;
    }
    if (labelText != null ? !labelText.equals(that.labelText) : that.labelText != null) {
      return false;
    }
    if (backgroundImageUrl != null ? !backgroundImageUrl.equals(that.backgroundImageUrl) : that.backgroundImageUrl != null) {
      return false;
    }
    if (viewCount != that.viewCount) {
      return false;
    }
    return true;
  }

  @Override
  public void unbind(TopicFeaturedHashtagView object) {
    // Unlike bind, this clears nothing on the view, so the view keeps its last values until the
    // next bind overwrites them. The detach listener runs after the base unbind.
    super.unbind(object);
    OnModelUnboundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener = onDetachedListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  public int getViewCount() {
    return viewCount;
  }

  private int viewCount = 0;

  @Override
  public int hashCode() {
    // Folds the fields in with factor 31 in wrapping int arithmetic. viewCount is added last with
    // no multiplier after it, so two models that differ only by viewCount 3 and 4 have hashes
    // exactly 1 apart.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onDetachedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (containerId != null ? containerId.hashCode() : 0);
    result = 31 * result + (hashtagId != null ? hashtagId.hashCode() : 0);
    // subject adds 1 when true and 0 when false, so it mirrors the boolean check in equals.
    result = 31 * result + (subject ? 1 : 0);
    result = 31 * result + (parentUrl != null ? parentUrl.hashCode() : 0);
    result = 31 * result + (hashtagName != null ? hashtagName.hashCode() : 0);
    result = 31 * result + (labelText != null ? labelText.hashCode() : 0);
    result = 31 * result + (backgroundImageUrl != null ? backgroundImageUrl.hashCode() : 0);
    result = 31 * result + viewCount;
    return result;
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setViewCount(int viewCount) {
    // Any int is accepted, including negatives, and 0 is both the default and the value after
    // reset.
    onMutation();
    this.viewCount = viewCount;
    return this;
  }

  @Override
  public TopicFeaturedHashtagViewModelBuilder idLong(long id) {
    return id(id);
  }

  @Override
  public TopicFeaturedHashtagViewModelBuilder idLongs(long id1, long id2) {
    return id(id1, id2);
  }

  @Override
  public TopicFeaturedHashtagViewModelBuilder withLayout(@LayoutRes int layoutRes) {
    // Builder-interface name for layout(), so a layout change goes through the same base call.
    return layout(layoutRes);
  }

  @Override
  public EpoxyModel spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Builder-interface name that forwards to withSpanSizeOverride, which stores the callback on
    // the base model.
    return withSpanSizeOverride(spanSizeOverride);
  }

  @Override
  public String toString() {
    // Lists all eight properties with their type suffixes, followed by the base toString, and
    // leaves out the listeners.
    return "TopicFeaturedHashtagViewModel_{"
        + "containerId_String=" + containerId
        + ", hashtagId_String=" + hashtagId
        + ", subject_Boolean=" + subject
        + ", parentUrl_String=" + parentUrl
        + ", hashtagName_String=" + hashtagName
        + ", labelText_String=" + labelText
        + ", backgroundImageUrl_String=" + backgroundImageUrl
        + ", viewCount_Int=" + viewCount
        + "}"
        + super.toString();
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setBackgroundImageUrl(@Nullable String backgroundImageUrl) {
    onMutation();
    this.backgroundImageUrl = backgroundImageUrl;
    return this;
  }

  @Nullable
  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  @Nullable
  private String backgroundImageUrl = null;

  @Override
  public void bind(TopicFeaturedHashtagView object) {
    // The view receives the hashtag id, background image URL, container id, subject, parent URL,
    // label text and view count, and the hashtag name comes last. A view that combines several of
    // these sees them in this order.
    super.bind(object);
    object.setHashtagId(hashtagId);
    object.setBackgroundImageUrl(backgroundImageUrl);
    object.setContainerId(containerId);
    object.setSubject(subject);
    object.setParentUrl(parentUrl);
    object.setLabelText(labelText);
    object.setViewCount(viewCount);
    object.setHashtagName(hashtagName);
  }

  @Override
  public void bind(TopicFeaturedHashtagView object, EpoxyModel otherModel) {
    // A previous model of another class gives nothing to compare against, so all eight properties
    // are pushed.
    if (!(otherModel instanceof TopicFeaturedHashtagViewModel_)) {
      bind(object);
      return;
    }
    TopicFeaturedHashtagViewModel_ that = (TopicFeaturedHashtagViewModel_) otherModel;
    // The base bind still runs on this path before the per-property checks.
    super.bind(object);
    // Only properties that differ from the previously bound model are pushed to the view
    if (hashtagId != null ? !hashtagId.equals(that.hashtagId) : that.hashtagId != null) {
      object.setHashtagId(hashtagId);
    }
    if (backgroundImageUrl != null ? !backgroundImageUrl.equals(that.backgroundImageUrl) : that.backgroundImageUrl != null) {
      object.setBackgroundImageUrl(backgroundImageUrl);
    }
    if (containerId != null ? !containerId.equals(that.containerId) : that.containerId != null) {
      object.setContainerId(containerId);
    }
    // Primitive fields are compared with != and strings with the null-safe equals above, so a
    // change from null to a value is pushed like any other change.
    if (subject != that.subject) {
      object.setSubject(subject);
    }
    if (parentUrl != null ? !parentUrl.equals(that.parentUrl) : that.parentUrl != null) {
      object.setParentUrl(parentUrl);
    }
    if (labelText != null ? !labelText.equals(that.labelText) : that.labelText != null) {
      object.setLabelText(labelText);
    }
    if (viewCount != that.viewCount) {
      object.setViewCount(viewCount);
    }
    if (hashtagName != null ? !hashtagName.equals(that.hashtagName) : that.hashtagName != null) {
      object.setHashtagName(hashtagName);
    }
  }

  @Override
  public TopicFeaturedHashtagViewModel_ setContainerId(@Nullable String containerId) {
    // Stored like the other strings. It takes part in equals, hashCode and both bind paths but has
    // no effect on the layout choice.
    onMutation();
    this.containerId = containerId;
    return this;
  }
}
