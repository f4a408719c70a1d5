/*
 * Binds the views of wealth_fragment_create_account2: inflate builds the layout, optionally adds
 * it to a parent, and the private constructor looks up each view by id once and stores it in a
 * public final field. The fields mix plain widgets with an LBWebView, a ReceiveStockCardView and a
 * NoticeFrameView. Callers reach them only through these fields and getRoot.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.notice.NoticeFrameView;
import com.melritec.common.webview.LBWebView;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.ReceiveStockCardView;

/** View binding of wealth_fragment_create_account2.xml. */
public final class WealthFragmentCreateAccount2Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final LinearLayout webContainer;
    public final LBWebView webLayout;
    public final LinearLayout placeholderView;
    public final ImageView statusIcon;
    public final TextView statusTitle;
    public final TextView statusSubtitle;
    public final LinearLayout progressView;
    public final TextView finishedText;
    public final TextView depositButton;
    public final TextView actionButton;
    public final TextView depositEntry;
    public final TextView notificationText;
    public final LinearLayout orgContainer;
    public final ImageView orgLogo;
    public final TextView orgName;
    public final ReceiveStockCardView stockCardView;
    /**
     * spaceView, spaceViewAlt and bankCardsDivider are typed as plain View, so these fields offer
     * only View methods whatever class the layout uses for them.
     */
    public final View spaceView;
    public final View spaceViewAlt;
    public final TextView bankCardsText;
    public final View bankCardsDivider;
    public final TextView customerServiceText;
    public final TextView helpEntry;
    public final NoticeFrameView noticeView;

    /**
     * Each lookup searches the tree under rootView. findViewById returns null for an id the layout
     * lacks, and a view of the wrong class throws ClassCastException at its assignment.
     */
    private WealthFragmentCreateAccount2Binding(@NonNull View rootView) {
        this.rootView = rootView;
        webContainer = rootView.findViewById(R.id.web_container);
        webLayout = rootView.findViewById(R.id.web_layout);
        placeholderView = rootView.findViewById(R.id.placeholder_view);
        statusIcon = rootView.findViewById(R.id.status_icon);
        statusTitle = rootView.findViewById(R.id.status_title);
        statusSubtitle = rootView.findViewById(R.id.status_subtitle);
        progressView = rootView.findViewById(R.id.progress_view);
        finishedText = rootView.findViewById(R.id.finished_text);
        depositButton = rootView.findViewById(R.id.deposit_button);
        actionButton = rootView.findViewById(R.id.action_button);
        depositEntry = rootView.findViewById(R.id.deposit_entry);
        notificationText = rootView.findViewById(R.id.notification_text);
        orgContainer = rootView.findViewById(R.id.org_container);
        orgLogo = rootView.findViewById(R.id.org_logo);
        orgName = rootView.findViewById(R.id.org_name);
        stockCardView = rootView.findViewById(R.id.stock_card_view);
        spaceView = rootView.findViewById(R.id.space_view);
        spaceViewAlt = rootView.findViewById(R.id.space_view_alt);
        bankCardsText = rootView.findViewById(R.id.bank_cards_text);
        bankCardsDivider = rootView.findViewById(R.id.bank_cards_divider);
        customerServiceText = rootView.findViewById(R.id.customer_service_text);
        helpEntry = rootView.findViewById(R.id.help_entry);
        noticeView = rootView.findViewById(R.id.notice_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the root is
     * added with parent.addView and a null parent throws NullPointerException there. Inflating
     * against parent with attach false still lets the root take LayoutParams built from parent.
     */
    @NonNull
    public static WealthFragmentCreateAccount2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wealth_fragment_create_account2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WealthFragmentCreateAccount2Binding(root);
    }
}
