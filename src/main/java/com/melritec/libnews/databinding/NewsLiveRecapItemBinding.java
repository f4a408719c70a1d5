/*
 * Holds a recap speaker row's four views: avatar, initial, name and title. bind looks each one up
 * by id under the row root and fails on the first one missing. The private constructor stores
 * them, and callers fill them through the public fields.
 */
package com.melritec.libnews.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.common.uiLib.UserAvatarImageView;
import com.melritec.libnews.R;

/** View binding for news_live_recap_item: a speaker of the live's recap (avatar or initial, name, title). */
public final class NewsLiveRecapItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UserAvatarImageView ivAvatar;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private NewsLiveRecapItemBinding(@NonNull View rootView, @NonNull UserAvatarImageView ivAvatar,
      @NonNull TextView tvInitial, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvInitial = tvInitial;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLiveRecapItemBinding bind(@NonNull View rootView) {
    // The order of this array fixes the indexes used in the casts below: 0 avatar, 1 initial, 2
    // name, 3 title. Reordering the ids without the casts would cast the wrong view and throw
    // ClassCastException.
    int[] ids = {R.id.iv_avatar, R.id.tv_initial, R.id.tv_name, R.id.tv_title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing id. The message names only that one even if later ids
      // are also absent.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new NewsLiveRecapItemBinding(rootView, (UserAvatarImageView) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3]);
  }
}
