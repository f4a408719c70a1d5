package com.melritec.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.melritec.common.di.component.AppComponent;
import com.melritec.common.mvp.BasePresenter;

/**
 * Base of the fragments that show their layout through a view binding B: the binding (mBinding)
 * is made with the content, then the page binds its data (initDataBinding) and its observers
 * (initObserver); initViews runs once the view is created.
 */
public abstract class MBaseFragment<B extends ViewBinding> extends FBaseFragment<BasePresenter<?, ?>> {

    protected B mBinding;

    protected abstract void initDataBinding();

    protected void initObserver() {
    }

    @Override
    protected void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    protected View initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        mBinding = (B) binding;
        initDataBinding();
        initObserver();
        return binding.getRoot();
    }

    /** The fragment's root view (null before its view is made). */
    public View getRootView() {
        return mRootView;
    }

    /** A string argument of the fragment, else the extra of its activity's intent. */
    @Nullable
    protected String getStringExtra(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getString(key);
        }
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        return intent != null ? intent.getStringExtra(key) : null;
    }

    /** An int argument of the fragment, else the extra of its activity's intent (0 when absent). */
    protected int getIntExtra(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getInt(key);
        }
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        return intent != null ? intent.getIntExtra(key, 0) : 0;
    }

    /** A boolean argument of the fragment, else the extra of its activity's intent (false when absent). */
    protected boolean getBooleanExtra(String key) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) {
            return args.getBoolean(key);
        }
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        return intent != null && intent.getBooleanExtra(key, false);
    }

    /** The view model of this type that the fragment's activity holds (shared with its other pages). */
    protected <T extends androidx.lifecycle.ViewModel> T getActivityViewModel(Class<T> type) {
        return new androidx.lifecycle.ViewModelProvider(requireActivity()).get(type);
    }

    /** Whether the fragment is attached to a live activity (views may be touched). */
    protected boolean isFragmentEnable() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && !isDetached();
    }

    /** The navigation controller of the page's host (set on a view above the page's). */
    protected androidx.navigation.NavController nav() {
        return androidx.navigation.Navigation.findNavController(requireView());
    }

    /** Scrolls the page back to its top; pages with a list override it. */
    public void scrollToTop() {
    }

    public void showProgress() {
        if (getActivity() instanceof ProgressView) ((ProgressView) getActivity()).showProgress();
    }

    public void dismissProgress() {
        if (getActivity() instanceof ProgressView) ((ProgressView) getActivity()).dismissProgress();
    }
}
