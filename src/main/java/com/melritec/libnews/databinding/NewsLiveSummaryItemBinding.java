/*
 * Holds the views of the news_live_summary_item layout. inflate builds the tree, and bind resolves
 * eight required children by id into final fields. bind checks the ids in a fixed order and throws
 * a NullPointerException naming the first one absent. The root must be a ConstraintLayout, and the
 * fields never change after construction.
 */
package com.melritec.libnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.android.libui.view.DividerView;
import com.melritec.libnews.R;
import com.melritec.libnews.feature.live.view.component.NewLiveMultiAvatarView;

import skin.support.widget.SkinCompatTextView;

public final class NewsLiveSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NewLiveMultiAvatarView avatar;

  @NonNull
  public final DividerView bottomDashedLine;

  @NonNull
  public final View circleRing;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final Group speakerGroup;

  @NonNull
  public final SkinCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final DividerView topDashedLine;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private NewsLiveSummaryItemBinding(@NonNull ConstraintLayout root,
      @NonNull NewLiveMultiAvatarView avatar, @NonNull DividerView bottomDashedLine,
      @NonNull View circleRing, @NonNull AppCompatTextView content, @NonNull Group speakerGroup,
      @NonNull SkinCompatTextView time, @NonNull AppCompatTextView title,
      @NonNull DividerView topDashedLine) {
    this.root = root;
    this.avatar = avatar;
    this.bottomDashedLine = bottomDashedLine;
    this.circleRing = circleRing;
    this.content = content;
    this.speakerGroup = speakerGroup;
    this.time = time;
    this.title = title;
    this.topDashedLine = topDashedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsLiveSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; attaching, if requested,
    // happens next with addView.
    View root = inflater.inflate(R.layout.news_live_summary_item, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so the first missing view's id survives the
    // break.
    missingId: {
      id = R.id.avatar;
      NewLiveMultiAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_dashed_line;
      DividerView bottomDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDashedLine == null) {
        break missingId;
      }

      id = R.id.circle_ring;
      View circleRing = ViewBindings.findChildViewById(rootView, id);
      if (circleRing == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.speaker_group;
      Group speakerGroup = ViewBindings.findChildViewById(rootView, id);
      if (speakerGroup == null) {
        break missingId;
      }

      id = R.id.time;
      SkinCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_dashed_line;
      DividerView topDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (topDashedLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NewsLiveSummaryItemBinding((ConstraintLayout) rootView, avatar, bottomDashedLine,
          circleRing, content, speakerGroup, time, title, topDashedLine);
    }
    // The numeric id becomes its full resource name in the message, e.g. package:id/avatar when
    // the avatar view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
