package com.melritec.common.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melritec.common.mvp.BasePresenter;

/**
 * Base of the fragments that are pages of a pager or tab host (the news tab, the markets tab, the
 * live pages): an FBaseFragment told by onFragmentVisibleChange when it comes into view, holding
 * its activity, whose progress dialog it shows as a presenter's view.
 */
public abstract class LazyBaseFragment<P extends BasePresenter> extends FBaseFragment<P> {

    protected FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            onFragmentVisible();
        }
    }

    /** Told each time the page comes into view. */
    protected void onFragmentVisible() {
    }

    public FragmentManager getIFragmentManager() {
        return getChildFragmentManager();
    }

    private ProgressView host() {
        return activity instanceof ProgressView ? (ProgressView) activity : null;
    }

    public void showProgress() {
        if (host() != null) host().showProgress();
    }

    public void showProgress(String message) {
        if (host() != null) host().showProgress(message);
    }

    public void showProgress(int messageRes) {
        if (host() != null) host().showProgress(messageRes);
    }

    public void dismissProgress() {
        if (host() != null) host().dismissProgress();
    }

    public void updateProgressMsg(String message) {
        if (host() != null) host().updateProgressMsg(message);
    }

    public boolean isProgressShowing() {
        return host() != null && host().isProgressShowing();
    }
}
