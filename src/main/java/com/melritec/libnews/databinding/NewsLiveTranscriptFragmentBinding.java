/*
 * Holds the three views of the news_live_transcript_fragment layout under a LinearLayout root.
 * inflate builds the tree and bind looks the views up by id, throwing a NullPointerException that
 * names the first one absent.
 */
package com.melritec.libnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.android.libui.tab.TabPageIndicator;
import com.melritec.libnews.R;

import skin.support.widget.SkinCompatFrameLayout;

public final class NewsLiveTranscriptFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SkinCompatFrameLayout container;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final AppCompatImageView translate;

  private NewsLiveTranscriptFragmentBinding(@NonNull LinearLayout root,
      @NonNull SkinCompatFrameLayout container, @NonNull TabPageIndicator indicator,
      @NonNull AppCompatImageView translate) {
    this.root = root;
    this.container = container;
    this.indicator = indicator;
    this.translate = translate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsLiveTranscriptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveTranscriptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.news_live_transcript_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveTranscriptFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves it naming the missing view.
    missingId: {
      id = R.id.container;
      SkinCompatFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.translate;
      AppCompatImageView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new NewsLiveTranscriptFragmentBinding((LinearLayout) rootView, container, indicator,
          translate);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
