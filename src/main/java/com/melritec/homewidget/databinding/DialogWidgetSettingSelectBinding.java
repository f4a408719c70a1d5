/*
 * Holds the root of the widget option picker dialog and three child views found in it by id. It is
 * built only through bind, which takes an already inflated view.
 */
package com.melritec.homewidget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melritec.homewidget.R;

/** View binding of dialog_widget_setting_select.xml (the home widget's option picker). */
public final class DialogWidgetSettingSelectBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final View cdItem;
    public final TextView tvSettingTitle;
    public final RecyclerView rvSettingList;

    private DialogWidgetSettingSelectBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the given view, and these fields keep
        // that null unchecked.
        cdItem = rootView.findViewById(R.id.cd_item);
        tvSettingTitle = rootView.findViewById(R.id.tv_setting_title);
        rvSettingList = rootView.findViewById(R.id.rv_setting_list);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWidgetSettingSelectBinding bind(@NonNull View rootView) {
        return new DialogWidgetSettingSelectBinding(rootView);
    }
}
