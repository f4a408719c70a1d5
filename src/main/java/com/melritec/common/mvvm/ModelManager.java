package com.melritec.common.mvvm;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/** Hands out the view models an activity's views share (scoped to the activity). */
public final class ModelManager {
    private static final ModelManager INSTANCE = new ModelManager();

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    /** The activity's view model provider; the activity must be a FragmentActivity. */
    public ViewModelProvider of(Activity activity) {
        return new ViewModelProvider((FragmentActivity) activity);
    }
}
