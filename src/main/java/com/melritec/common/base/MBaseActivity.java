package com.melritec.common.base;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melritec.common.di.component.AppComponent;
import com.melritec.common.mvp.BasePresenter;

/**
 * A page whose layout is bound by data binding: the binding (mBinding) is made with the content
 * view, then the page binds its data (initDataBinding) and its observers (initObserver) before
 * initViews runs.
 */
public abstract class MBaseActivity<B extends ViewDataBinding> extends FBaseActivity<BasePresenter<?, ?>> {

    protected B mBinding;

    @Override
    protected void initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());
        mBinding.setLifecycleOwner(this);
        initDataBinding();
        initObserver();
    }

    protected abstract void initDataBinding();

    protected void initObserver() {
    }

    @Override
    protected void initParams() {
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    /** The view model of the given type held by this page. */
    protected <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }
}
