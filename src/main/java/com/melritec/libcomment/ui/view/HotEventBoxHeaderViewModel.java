package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;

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

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link HotEventBoxHeaderView}, which is built in code rather than inflated.
 */
public class HotEventBoxHeaderViewModel
    extends EpoxyModel<HotEventBoxHeaderView>
    implements GeneratedModel<HotEventBoxHeaderView>, HotEventBoxHeaderViewModelBuilder {
  /**
   * Set by onBind and called from handlePostBind before afterPropsSet.
   */
  private OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> boundListener;

  /**
   * Despite its name, this holds the listener set by onUnbind, and ta calls it.
   */
  private OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> visibilityStateListener;

  /**
   * Despite its name, this holds the listener set by onVisibilityStateChanged, and la calls it.
   */
  private OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> detachedListener;

  private OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> visibilityChangedListener;

  @Nullable
  private String title_String = null;
  @Nullable
  private View.OnClickListener itemClickListener_OnClickListener = null;


  @Override
  public HotEventBoxHeaderViewModel V9() {
    super.V9();
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel X9(long id) {
    super.X9(id);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel Y9(long id1, long id2) {
    super.Y9(id1, id2);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
    super.Z9(key);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel aa(
      @androidx.annotation.Nullable CharSequence key1, long key2) {
    super.aa(key1, key2);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel ba(
      @androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.ba(key1, keys);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel id(@androidx.annotation.Nullable Number... modelIds) {
    // Calls super.ca, not ca, because this class's ca forwards back here and the call would never
    // end.
    super.ca(modelIds);
    return this;
  }

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public HotEventBoxHeaderViewModel setItemClickListener(
      @Nullable View.OnClickListener itemClickListener) {
    ha();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel setItemClickListener(
      @Nullable OnModelClickListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> itemClickListener) {
    ha();
    // A null model listener clears the stored click listener instead of being wrapped.
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      // The wrapper lets a model-aware listener be stored and passed to the view as a plain
      // View.OnClickListener.
      this.itemClickListener_OnClickListener =
          new WrappedEpoxyModelClickListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView>(itemClickListener);
    }
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel fa(@LayoutRes int layoutRes) {
    // The view is built in O9, so asking for a layout resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HotEventBoxHeaderViewModel onBind(OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    ha();
    this.boundListener = listener;
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel onUnbind(OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    ha();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel onVisibilityChanged(OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    ha();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void ka(float percentVisibleHeight, float percentVisibleWidth, int totalHeight,
      int totalWidth, HotEventBoxHeaderView object) {
    // The listener runs before super.ka, so it sees each visibility change first.
    OnModelVisibilityChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
    }
    super.ka(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
  }

  @Override
  @LayoutRes
  protected int P9() {
    // No layout exists for this view, and O9 creates it instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HotEventBoxHeaderViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener) {
    ha();
    this.detachedListener = listener;
    return this;
  }

  @Override
  public void la(int visibilityState, HotEventBoxHeaderView object) {
    OnModelVisibilityStateChangedListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = detachedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.la(visibilityState, object);
  }

  @Override
  public HotEventBoxHeaderViewModel na() {
    boundListener = null;
    visibilityStateListener = null;
    detachedListener = null;
    visibilityChangedListener = null;
    // The title and click listener go back to null along with the listeners.
    title_String = null;
    itemClickListener_OnClickListener = null;
    super.na();
    return this;
  }

  @Override
  public int S9(int spanCount, int position, int itemCount) {
    // Always takes the full span count, whatever the position or item count.
    return spanCount;
  }

  @Override
  public HotEventBoxHeaderViewModel pa() {
    super.pa();
    return this;
  }

  @Override
  protected int T9() {
    return 0;
  }

  @Override
  public HotEventBoxHeaderViewModel qa(boolean show) {
    super.qa(show);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Calls super.sa, not sa, because this class's sa forwards back here.
    super.sa(spanSizeOverride);
    return this;
  }

  @Override
  public HotEventBoxHeaderViewModel setTitle(@Nullable String title) {
    ha();
    this.title_String = title;
    return this;
  }

  @Nullable
  public String getTitle() {
    return title_String;
  }

  @Override
  public void ta(HotEventBoxHeaderView object) {
    super.ta(object);
    OnModelUnboundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // After the unbind listener runs, the view's click listener is cleared, so a recycled view
    // keeps none from this model.
    object.setItemClickListener(null);
  }

  @Override
  public HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
    return Z9(key);
  }

  @Override
  public HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    return aa(key1, key2);
  }

  @Override
  public HotEventBoxHeaderViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence[] keys) {
    return ba(key1, keys);
  }

  @Override
  public EpoxyModel ca(@androidx.annotation.Nullable Number[] modelIds) {
    return id(modelIds);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotEventBoxHeaderViewModel)) return false;
    if (!super.equals(o)) return false;
    HotEventBoxHeaderViewModel that = (HotEventBoxHeaderViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((detachedListener == null) != (that.detachedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // The title is compared by content, and two null titles count as equal. The click listener
    // counts only by presence.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (detachedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // The title adds its String hash, or 0 when it is null. This matches the equals rule, so equal
    // models hash alike.
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public HotEventBoxHeaderViewModelBuilder id(long id) {
    return X9(id);
  }

  @Override
  public HotEventBoxHeaderViewModelBuilder id(long id1, long id2) {
    return Y9(id1, id2);
  }

  @Override
  public EpoxyModel sa(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return spanSizeOverride(spanSizeOverride);
  }

  @Override
  public String toString() {
    return "HotEventBoxHeaderViewModel_{"
        + "title_String=" + title_String
        + ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(HotEventBoxHeaderView object, int position) {
    OnModelBoundListener<HotEventBoxHeaderViewModel, HotEventBoxHeaderView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HotEventBoxHeaderView object,
      int position) {
  }

  @Override
  public void L9(HotEventBoxHeaderView object) {
    super.L9(object);
    // The click listener is pushed before the title.
    object.setItemClickListener(itemClickListener_OnClickListener);
    object.setTitle(title_String);
  }

  @Override
  public void M9(HotEventBoxHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every property is pushed.
    if (!(previousModel instanceof HotEventBoxHeaderViewModel)) {
      L9(object);
      return;
    }
    HotEventBoxHeaderViewModel that = (HotEventBoxHeaderViewModel) previousModel;
    super.L9(object);
    // The click listener is pushed only when it switches between null and non-null. A different
    // non-null listener leaves the view's current one in place.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      object.setItemClickListener(itemClickListener_OnClickListener);
    }
    // The title is pushed only when its text differs from the previous model's, with null compared
    // as a value.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
  }

  @Override
  public HotEventBoxHeaderView O9(ViewGroup parent) {
    // Built from the parent's context, with full width and content height. MarginLayoutParams lets
    // the parent apply margins.
    HotEventBoxHeaderView v = new HotEventBoxHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
