/*
 * Typed binding for the activity_rich_edit layout that keeps final references to a CustomTitleBar
 * and two EditText views, each found by id in the constructor right after the super call.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.libcomment.R;

public abstract class ActivityRichEditBinding extends CommentDataBinding {
  public final CustomTitleBar titleBar;
  public final EditText etTitle;
  public final EditText etContent;

  /**
   * A missing id leaves its field null for good, since the fields are final, and a view of another
   * class fails the implicit cast with ClassCastException.
   */
  protected ActivityRichEditBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    titleBar = root.findViewById(R.id.title_bar);
    etTitle = root.findViewById(R.id.et_title);
    etContent = root.findViewById(R.id.et_content);
  }

  public static ActivityRichEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_rich_edit, root, attachToRoot);
  }

  /**
   * Reuses a binding already tied to view if there is one; otherwise it builds one only for a view
   * from a binding layout.
   */
  public static ActivityRichEditBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
