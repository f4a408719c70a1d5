package com.melritec.common.mvp;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melritec.common.base.ProgressView;

/**
 * The view side of a presenter: a screen with a context, a fragment manager and a progress dialog.
 */
public interface BaseView extends ProgressView {
    Context getContext();

    FragmentManager getIFragmentManager();
}
