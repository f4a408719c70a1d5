/*
 * Base for presenters that verify an account through a GeeTest captcha. Callers fill the verify
 * scene, biz tag, scene, area code and contact through chainable setters that return this.
 * Subclasses read these fields, together with the shared geeCheckApi, when they run a captcha and
 * send codes.
 */
package com.melritec.account.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.melritec.account.AccountHelper;
import com.melritec.account.geetest.GeeCheckApi;
import com.melritec.account.geetest.GeeTestUtils;
import com.melritec.common.mvp.IModel;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.mvp.BaseView;

public class BaseVerifyPresenter<M extends IModel, V extends BaseView> extends BasePresenter<M, V> {

    public static final int ERROR_CODE_ONE = 401075;
    public static final int ERROR_CODE_TWO = 401076;

    protected String areaCode;
    protected String scene;
    protected String contact;
    protected int verifyScene;
    protected String bizTag;

    protected Activity activity;

    /** Whether a member was logged in when the presenter was made; codes sent otherwise go as half-login requests. */
    protected boolean isLogin = AccountHelper.getInstance().isLogin();

    /**
     * One captcha client per presenter. Subclasses call startCaptcha on it, and startGeeTest binds
     * it to this presenter's lifecycle owner after starting it.
     */
    public GeeCheckApi geeCheckApi = new GeeCheckApi();

    public String buildGeeParam(String tag) {
        // Delegates to GeeTestUtils, so every subclass builds its captcha parameter from a tag in
        // the same way.
        return GeeTestUtils.buildParam(tag);
    }

    public void startGeeTest(Activity activity, View anchorView, String tag) {
        this.activity = activity;
        geeCheckApi.start(activity, anchorView, tag);
        geeCheckApi.bindLifecycle(getLifecycleOwner());
    }


    /**
     * The return type is the raw BaseVerifyPresenter, so chained calls lose the subclass's generic
     * parameters.
     */
    public BaseVerifyPresenter setVerifyParams(int verifyScene, String bizTag) {
        this.verifyScene = verifyScene;
        this.bizTag = bizTag;
        return this;
    }

    public BaseVerifyPresenter setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public BaseVerifyPresenter setAccountInfo(String areaCode, String contact) {
        this.areaCode = areaCode;
        this.contact = contact;
        return this;
    }

}
