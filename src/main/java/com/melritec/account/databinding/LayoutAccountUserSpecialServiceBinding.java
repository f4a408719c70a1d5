/*
 * Wraps the mine page's account manager block, exposing its content area, the manager's name text
 * and the phone button. It follows the same inflate and lookup steps as the other layout bindings
 * here, and an id missing from the layout leaves its field null.
 */
package com.melritec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.account.R;

/** View binding of layout_account_user_special_service.xml (the mine page's account manager block). */
public final class LayoutAccountUserSpecialServiceBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final View contentLayout;
    public final TextView managerText;
    public final View phoneButton;

    private LayoutAccountUserSpecialServiceBinding(@NonNull View rootView) {
        this.rootView = rootView;
        contentLayout = rootView.findViewById(R.id.content_layout);
        managerText = rootView.findViewById(R.id.manager_text);
        phoneButton = rootView.findViewById(R.id.phone_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccountUserSpecialServiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_account_user_special_service, parent, false);
        // The root is added only when attachToParent is true and a parent exists. Passing true
        // with a null parent returns an unattached binding without error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LayoutAccountUserSpecialServiceBinding(root);
    }
}
