/*
 * Dagger-injectable verification presenter for the account view; it adds no behavior to
 * BaseVerifyPresenter.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.common.mvp.IModel;

import javax.inject.Inject;

import contract.AccountContract;

public class AccountPresenter extends BaseVerifyPresenter<IModel, AccountContract.View> {

    @Inject
    public AccountPresenter() {
    }

}
