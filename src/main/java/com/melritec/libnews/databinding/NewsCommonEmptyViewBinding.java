/*
 * Wraps the shared empty-state view. bind finds the empty_text child under a given root and keeps
 * both views. Callers reach the note through emptyText and the whole view through getRoot.
 */
package com.melritec.libnews.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.libnews.R;

/** View binding for news_common_empty_view (included as empty_container): the empty note. */
public final class NewsCommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyText;

  private NewsCommonEmptyViewBinding(@NonNull View rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommonEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child fails at once, and the message carries the full resource name. A layout that
    // lost empty_text is therefore caught when bind runs, not when the text is first set.
    TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
    if (emptyText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_text));
    }
    return new NewsCommonEmptyViewBinding(rootView, emptyText);
  }
}
