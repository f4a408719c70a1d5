/*
 * Wraps the mine page's rights block. The constructor finds the title, the commission icon and
 * text, the rights card and the card scroller by id. inflate builds the view, adds it to the
 * parent only when asked, and returns the binding.
 */
package com.melritec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.account.R;
import com.melritec.account.mvvm.ui.widget.mine.CardScrollView;

/** View binding of layout_account_user_rights.xml (the mine page's rights block). */
public final class LayoutAccountUserRightsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final TextView titleText;
    public final ImageView commissionIcon;
    public final TextView commissionText;
    public final View rightsCard;
    public final CardScrollView cardScrollView;

    private LayoutAccountUserRightsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // None of these lookups is checked, so an id missing from the layout leaves its field
        // null.
        titleText = rootView.findViewById(R.id.title_text);
        commissionIcon = rootView.findViewById(R.id.commission_icon);
        commissionText = rootView.findViewById(R.id.commission_text);
        rightsCard = rootView.findViewById(R.id.rights_card);
        cardScrollView = rootView.findViewById(R.id.card_scroll_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccountUserRightsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so with a null parent the view is inflated
        // standalone and simply not added, even when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_account_user_rights, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LayoutAccountUserRightsBinding(root);
    }
}
