/*
 * Inflates one option row of the settings dialog and keeps its title text and check icon. The root
 * LinearLayout is also stored as container, so container and getRoot refer to the same view.
 */
package com.melritec.libnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.libnews.R;

/** View references for news_live_setting_dialog_item: an option of the live's settings dialog. */
public final class NewsLiveSettingDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView checkIcon;

  private NewsLiveSettingDialogItemBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull ImageView checkIcon) {
    this.root = root;
    // container is the root itself, not a child. Padding, listeners or visibility set through
    // either field apply to the whole row.
    this.container = root;
    this.titleText = titleText;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsLiveSettingDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the row layout params from parent while returning the row
    // root itself, not the parent. The row is then added by hand only when asked.
    View root = inflater.inflate(R.layout.news_live_setting_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new NewsLiveSettingDialogItemBinding((LinearLayout) root,
        root.findViewById(R.id.title_text), root.findViewById(R.id.check_icon));
  }
}
