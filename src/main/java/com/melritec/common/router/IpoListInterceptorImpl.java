/*
 * Router interceptor that sends certain navigations to a web view backed by LBJsApi. Any postcard
 * carrying a member_id extra is replaced by its url extra. The path /ipo/record/detail is replaced
 * by the record detail URL with the id appended. Both cases interrupt the original route, and
 * every other navigation continues unchanged.
 */
package com.melritec.common.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.melritec.common.R;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.concurrent.ThreadUtils;

/**
 * 打新记录路由拦截
 */
@Interceptor(name = "ipo_list", priority = 9)
public class IpoListInterceptorImpl implements IInterceptor {

    private boolean isMemberMatch(Bundle extras) {
        // Assumes extras is non-null; process calls this only after checking that.
        String memberId = extras.getString("member_id");
        com.melritec.common.router.service.AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        // True only when member_id is non-empty and equals the logged-in account's id, so an empty
        // or missing id counts as a mismatch.
        if (!TextUtils.isEmpty(memberId) && TextUtils.equals(memberId, accountService.getMemberId())) {
            return true;
        }
        return false;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        Bundle extras = postcard.getExtras();
        // Any route carrying member_id opens its url in a webview. A toast warns on a member
        // mismatch, but the page opens anyway. The original route is interrupted and does not go on.
        if (extras != null && extras.containsKey("member_id")) {
            String url = extras.getString("url");
            RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi.class).navigate();
            if (!isMemberMatch(extras)) {
                // The toast is posted to the UI thread because process may be running on another
                // thread.
                ThreadUtils.runOnUiThread(() -> ToastUtils2.showToast(R.string.common_account_not_match));
            }
            callback.onInterrupt(new RuntimeException("Redirected to webview"));
            return;
        }
        if ("/ipo/record/detail".equals(path)) {
            // A missing id leaves the suffix empty, so only the base detail URL is opened.
            String recordId = "";
            if (extras != null && extras.containsKey("id")) {
                recordId = extras.getString("id");
            }
            // For example, an id of "42" opens IPO_RECORD_DETAIL_URL followed by "42".
            RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.IPO_RECORD_DETAIL_URL + recordId, LBJsApi.class).navigate();
            callback.onInterrupt(new RuntimeException("Redirected to webview"));
            return;
        }
        callback.onContinue(postcard);
    }
}
