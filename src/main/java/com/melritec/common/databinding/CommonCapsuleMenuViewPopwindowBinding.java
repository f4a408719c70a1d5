/*
 * Holds the views of the capsule menu popup layout: inflate builds the layout without a parent,
 * and the constructor looks up the title, the two buttons and the menu list once by id.
 */
package com.melritec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.common.R;
import com.melritec.common.uiLib.CapsuleMenuListView;

/** View binding of common_capsule_menu_view_popwindow.xml (the capsule menu popup). */
public final class CommonCapsuleMenuViewPopwindowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final TextView titleText;
    public final View closeButton;
    public final View configButton;
    public final CapsuleMenuListView menuList;

    private CommonCapsuleMenuViewPopwindowBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, and that null is kept in the field
        // as it is.
        titleText = rootView.findViewById(R.id.title_text);
        closeButton = rootView.findViewById(R.id.close_button);
        configButton = rootView.findViewById(R.id.config_button);
        menuList = rootView.findViewById(R.id.menu_list);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCapsuleMenuViewPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller places the root.
        return new CommonCapsuleMenuViewPopwindowBinding(inflater.inflate(R.layout.common_capsule_menu_view_popwindow, null, false));
    }
}
