/*
 * An Epoxy model that binds an array of recommended words to a FlexboxLayout row and adds four
 * optional callbacks: bound, unbound, visibility and visibility-state. Each fluent setter returns
 * the same instance so calls can be chained, and each field setter calls onMutation() before it
 * assigns. equals and hashCode look at the words by content but at each listener only by whether
 * it is set. reset() clears every field this class adds before handing off to the base reset.
 */
package com.melritec.market.mvp.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.flexbox.FlexboxLayout;
import com.melritec.market.R;

import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class RecommendWordModel extends RecommendWordModelBase implements GeneratedModel<FlexboxLayout>, FlexboxLayoutModelBuilder {
  /**
   * Called from handlePostBind with the adapter position once binding is done; null means no
   * callback is made.
   */
  @Nullable
  private OnModelBoundListener<RecommendWordModel, FlexboxLayout> boundListener;
  @Nullable
  private OnModelVisibilityStateChangedListener<RecommendWordModel, FlexboxLayout> visibilityStateListener;
  @Nullable
  private OnModelVisibilityChangedListener<RecommendWordModel, FlexboxLayout> visibilityListener;
  @Nullable
  private OnModelUnboundListener<RecommendWordModel, FlexboxLayout> unboundListener;

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel id(@Nullable
      CharSequence t) {
    super.id(t);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel id(@Nullable
      CharSequence t, long hash) {
    super.id(t, hash);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel id(@Nullable
      CharSequence t, @Nullable
      CharSequence... otherTokens) {
    super.id(t, otherTokens);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel id(@Nullable
      Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel layout(@LayoutRes
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel onBind(
      @Nullable
      OnModelBoundListener<RecommendWordModel, FlexboxLayout> listener) {
    // Like every setter here, onMutation() runs before the field is assigned.
    onMutation();
    boundListener = listener;
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel onUnbind(
      @Nullable
      OnModelUnboundListener<RecommendWordModel, FlexboxLayout> listener) {
    onMutation();
    unboundListener = listener;
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel onVisibilityChanged(
      @Nullable
      OnModelVisibilityChangedListener<RecommendWordModel, FlexboxLayout> listener) {
    onMutation();
    visibilityListener = listener;
    return this;
  }

  /**
   * The user listener runs before the base implementation, and its arguments are reordered so that
   * the model and the view come first.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      FlexboxLayout view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel onVisibilityStateChanged(
      @Nullable
      OnModelVisibilityStateChangedListener<RecommendWordModel, FlexboxLayout> listener) {
    onMutation();
    visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FlexboxLayout view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel reset() {
    // All four listeners and the words are nulled before super.reset(), so a reused model keeps
    // none of the callbacks or tags from an earlier build.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    words = null;
    super.reset();
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(int) was never called on the model.
    return R.layout.market_item_recommed_word;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel spanSizeOverride(
      @Nullable
      SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(FlexboxLayout view) {
    // The base unbind runs first and the listener only afterwards, so the callback sees the view
    // after the base class has finished with it.
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel setTags(String[] words) {
    onMutation();
    this.words = words;
    return this;
  }

  public String[] getWords() {
    return this.words;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof com.melritec.market.mvp.ui.adapter.RecommendWordModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    com.melritec.market.mvp.ui.adapter.RecommendWordModel that = (com.melritec.market.mvp.ui.adapter.RecommendWordModel) o;
    // Only presence is compared, not identity. Two models that both have a bound listener, even
    // different lambdas, pass this check, while one with a listener and one without fail it.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Arrays.equals compares element by element. For example, {"tea","coffee"} equals a separate
    // array {"tea","coffee"}, and two null arrays are also equal.
    if (!Arrays.equals(words, that.words)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 0 or 1, which keeps hashCode consistent with the presence-only
    // comparison in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // Arrays.hashCode gives 0 for a null array, matching equals, which treats two null word arrays
    // as equal.
    result = 31 * result + Arrays.hashCode(words);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendWordModel_{" +
        "words=" + words +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(FlexboxLayout view, int position) {
    // No listener means nothing happens after binding; when one is set it receives this model, the
    // bound view and the position.
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
  }

  /**
   * Left empty, so no work is done before binding for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, FlexboxLayout view, int position) {
  }

  @Override
  public com.melritec.market.mvp.ui.adapter.RecommendWordModel show() {
    super.show();
    return this;
  }
}
