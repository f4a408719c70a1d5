/*
 * Sends and verifies SMS codes, and lists the areas an account may use. Each send or verify call
 * builds a fresh GeeCheckApi, attaches it to the caller's activity, the view passed as fl_geetest
 * and the area code, then delegates with the channel "sms". The area list comes from
 * SupportedAreaManager and loses its "VAHK" entries when the routed account service reports that
 * VK migration is not allowed.
 */
package com.melritec.account.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.geetest.GeeCheckApi;
import com.melritec.account.SupportedAreaManager;
import com.melritec.android.mdaccount.export.router.AccountFeatureService;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import java.util.Iterator;
import java.util.List;

import captcha.SendCodeCallback;
import captcha.VerifyCallback;

@Route(path = "/account/feature/service")
public class AccountFeatureServiceImpl implements AccountFeatureService {

    @Override
    public void sendSmsCode(Activity activity, View fl_geetest, String areaCode, String account, LifecycleOwner owner, SendCodeCallback sendCodeCallback) {
        GeeCheckApi geeCheckApi = new GeeCheckApi();
        geeCheckApi.attach(activity, fl_geetest, areaCode);
        // Only sending binds the checker to a lifecycle owner; verifySmsCode skips this step.
        geeCheckApi.bindLifecycle(owner);
        geeCheckApi.sendCode(account, sendCodeCallback, "sms");
    }

    @Override
    public void verifySmsCode(Activity activity, View fl_geetest, String areaCode, String account, String phcode, VerifyCallback callback) {
        GeeCheckApi geeCheckApi = new GeeCheckApi();
        geeCheckApi.attach(activity, fl_geetest, areaCode);
        geeCheckApi.verifyCode(account, phcode, callback, "sms");
    }

    @Override
    public List<String> getAllowedAreas() {
        boolean allowVKMigration = ((AccountService) RouteTable.instance.getAccountService().build().navigation()).allowVKMigration();
        // Entries are removed in place through the iterator of the list this call returns, so that
        // list must support Iterator.remove.
        List<String> allowedAreas = SupportedAreaManager.getInstance().getSupportedAreas();
        // 不允许时，移除 VAHK 地区选项
        if (!allowVKMigration) {
            // Example: ["HK", "VAHK"] with migration disallowed leaves ["HK"]; every "VAHK"
            // occurrence is removed, not just the first.
            Iterator<String> iterator = allowedAreas.iterator();
            while (iterator.hasNext()) {
                String code = iterator.next();
                if (!allowVKMigration && TextUtils.equals(code, "VAHK")) {
                    iterator.remove();
                }
            }
        }
        return allowedAreas;
    }

    /**
     * Nothing is set up here; each method does all its work when called.
     */
    @Override
    public void init(Context context) {

    }
}
