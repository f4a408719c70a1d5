package com.melritec.common.mvp;

import androidx.lifecycle.LifecycleOwner;

/**
 * The presenter of one screen: attached to its view when the screen is created, and bound to the
 * screen's lifecycle so requests it makes end with the screen; dropped in onDestroy.
 */
public class BasePresenter<M, V extends BaseView> {

    protected M mModel;
    protected V mView;
    private LifecycleOwner lifecycleOwner;

    public BasePresenter() {
    }

    /** A presenter working on the model's data. */
    public BasePresenter(M model) {
        mModel = model;
    }

    public void attachView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void onDestroy() {
        mView = null;
        mModel = null;
        lifecycleOwner = null;
    }
}
