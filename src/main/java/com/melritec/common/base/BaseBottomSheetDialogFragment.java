package com.melritec.common.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's bottom sheets. */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /** Shows the sheet over the activity (tagged with its class name); nothing without one. */
    public void show(Context context) {
        if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager(), getClass().getSimpleName());
        }
    }
}
