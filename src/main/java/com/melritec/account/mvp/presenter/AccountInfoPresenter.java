/*
 * Runs two background jobs for the account screen on the RxJava io scheduler and delivers their
 * results to the view on the Android main thread. refreshAccount asks the routed AccountService to
 * refresh member info and then signals the view. loadHashedInfo hashes the device info joined with
 * a salt and hands the digest to the view. Both subscriptions go into one CompositeDisposable that
 * onDestroy disposes, so no observer reaches mView after teardown.
 */
package com.melritec.account.mvp.presenter;

import android.content.Context;

import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.SaltUtils;
import com.melritec.core.uitls.HashUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import contract.AccountInfoContract;

public class AccountInfoPresenter extends BasePresenter<AccountInfoContract.Model, AccountInfoContract.View> {
    /**
     * Holds every subscription this presenter makes. Once it is disposed in onDestroy, RxJava
     * disposes any later addition at once.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public AccountInfoPresenter() {
    }

    public void refreshAccount(final Context context) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // This runs on an io thread, so a blocking lookup or refresh here does not stall
                // the UI.
                AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
                accountService.refreshMemberInfo(context, null);
                // The emitted value carries nothing. It only marks that refreshMemberInfo has
                // returned, so that onNext can tell the view.
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String value) {
                        mView.onAccountRefreshed();
                    }

                    // An exception from the subscribe body ends here, and the view is still
                    // told that the refresh has ended.
                    @Override
                    public void onError(Throwable e) {
                        mView.onAccountRefreshed();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    public void loadHashedInfo(final Context context) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The device info comes first and the salt is appended after it. Changing this
                // order changes the digest the view shows.
                String info = HashUtils.getDeviceInfo(context) + SaltUtils.getSalt();
                String hashedInfo = HashUtils.hash(info);
                e.onNext(hashedInfo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String value) {
                        mView.showHashedInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending refresh or hash job, so neither observer touches mView after the
        // presenter is destroyed.
        disposables.dispose();
    }
}
