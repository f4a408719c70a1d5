/*
 * Binds the most-used trade settings layout. inflate builds the view tree and hands it to bind,
 * which finds the one required child, the recycler view, and wraps it with the root in a binding.
 */
package com.melritec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.account.R;

/**
 * View binding of account_activity_trade_most_used_setting (what the build's view binding makes).
 */
public final class AccountActivityTradeMostUsedSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private AccountActivityTradeMostUsedSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityTradeMostUsedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached, so the caller must attach or
        // set it as content itself.
        View root = inflater.inflate(R.layout.account_activity_trade_most_used_setting, null, false);
        return bind(root);
    }

    @NonNull
    public static AccountActivityTradeMostUsedSettingBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            // A layout without recycler_view fails here, instead of returning a binding with a
            // null list.
            throw new NullPointerException("Missing required view with ID: recycler_view");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new AccountActivityTradeMostUsedSettingBinding((LinearLayout) rootView, recyclerView);
    }
}
