/*
 * Holds the views of the news_live_subtitle_item layout. inflate builds the view tree, and bind
 * looks up ten required children by id into final fields. If a child is absent, bind throws a
 * NullPointerException that names the first missing id. The root must be a ConstraintLayout, and
 * callers read each child from its field instead of searching the tree again.
 */
package com.melritec.libnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.common.uiLib.UserAvatarImageView;
import com.melritec.libnews.R;

import skin.support.widget.SkinCompatTextView;

public final class NewsLiveSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView avatarText;

  @NonNull
  public final Barrier barrierContentTop;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final View playIndicator;

  @NonNull
  public final FrameLayout speakerAvatar;

  @NonNull
  public final SkinCompatTextView speakerDesc;

  @NonNull
  public final Group speakerGroup;

  @NonNull
  public final UserAvatarImageView speakerIcon;

  @NonNull
  public final SkinCompatTextView speakerName;

  @NonNull
  public final SkinCompatTextView time;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NewsLiveSubtitleItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView avatarText, @NonNull Barrier barrierContentTop,
      @NonNull AppCompatTextView content, @NonNull View playIndicator,
      @NonNull FrameLayout speakerAvatar, @NonNull SkinCompatTextView speakerDesc,
      @NonNull Group speakerGroup, @NonNull UserAvatarImageView speakerIcon,
      @NonNull SkinCompatTextView speakerName, @NonNull SkinCompatTextView time) {
    this.root = root;
    this.avatarText = avatarText;
    this.barrierContentTop = barrierContentTop;
    this.content = content;
    this.playIndicator = playIndicator;
    this.speakerAvatar = speakerAvatar;
    this.speakerDesc = speakerDesc;
    this.speakerGroup = speakerGroup;
    this.speakerIcon = speakerIcon;
    this.speakerName = speakerName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsLiveSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the item root itself, which bind needs;
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.news_live_subtitle_item, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveSubtitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found; lookups stop at the first failure.
    missingId: {
      id = R.id.avatar_text;
      AppCompatTextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.barrier_content_top;
      Barrier barrierContentTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierContentTop == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.playIndicator;
      View playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.speaker_avatar;
      FrameLayout speakerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (speakerAvatar == null) {
        break missingId;
      }

      id = R.id.speaker_desc;
      SkinCompatTextView speakerDesc = ViewBindings.findChildViewById(rootView, id);
      if (speakerDesc == null) {
        break missingId;
      }

      id = R.id.speaker_group;
      Group speakerGroup = ViewBindings.findChildViewById(rootView, id);
      if (speakerGroup == null) {
        break missingId;
      }

      id = R.id.speaker_icon;
      UserAvatarImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.speaker_name;
      SkinCompatTextView speakerName = ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.time;
      SkinCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NewsLiveSubtitleItemBinding((ConstraintLayout) rootView, avatarText,
          barrierContentTop, content, playIndicator, speakerAvatar, speakerDesc, speakerGroup,
          speakerIcon, speakerName, time);
    }
    // getResourceName turns the numeric id into its full resource name for the message, of the
    // form package:id/time when the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
