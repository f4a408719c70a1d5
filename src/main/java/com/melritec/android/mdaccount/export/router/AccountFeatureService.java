package com.melritec.android.mdaccount.export.router;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import captcha.SendCodeCallback;
import captcha.VerifyCallback;

/**
 * Account features other modules use through the router (/account/feature/service): SMS codes
 * behind the captcha and the areas an account may be opened in.
 */
public interface AccountFeatureService extends IProvider {

    void sendSmsCode(Activity activity, View fl_geetest, String areaCode, String account, LifecycleOwner owner, SendCodeCallback sendCodeCallback);

    void verifySmsCode(Activity activity, View fl_geetest, String areaCode, String account, String phcode, VerifyCallback callback);

    List<String> getAllowedAreas();
}
