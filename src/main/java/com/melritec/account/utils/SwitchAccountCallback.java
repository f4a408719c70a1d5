/*
 * Listener that LoginUtils.switchAccount hands to AccountHelper.switchUser to finish a user
 * switch. On success it refreshes the account, then saves the member's uuid and settings, updates
 * push state, posts SwitchAccountEvent, opens the main tab, rebinds the engine and calls
 * onSuccess. Every failure path goes through LoginUtils.notifySwitchFailure with the stored id.
 */
package com.melritec.account.utils;

import com.melritec.account.AccountHelper;
import com.melritec.account.mvp.model.entity.MemberInfoBean;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.push.PushUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.rust.RustEngineManager;
import com.melritec.core.uitls.StringUtils;

import org.greenrobot.eventbus.EventBus;

class SwitchAccountCallback  implements AccountHelper.AccountSwitchListener {

    final LoginUtils.SwitchCallback callback;
    /**
     * The switchId from switchAccount, which is re-selected on failure when the session is still
     * valid.
     */
    final long userId;

    SwitchAccountCallback(LoginUtils.SwitchCallback callback, long userId) {
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public void onSwitchFailed() {
        LoginUtils.notifySwitchFailure(callback, userId);
    }

    @Override
    public void onSwitchSuccess(MemberInfoBean memberInfo, boolean uuidIsEmpty) {
        // An empty uuid returns without calling onSuccess or onFail.
        if (uuidIsEmpty) {
            return;
        }
        RouteTable.instance.getAccountService().navigate()
                .get().refreshAccountFromToken(new AccountService.AccountItemCallback() {
            @Override
            public void onFail() {
                LoginUtils.notifySwitchFailure(callback, userId);
            }

            @Override
            public void onSuccess(CapitalAccountItem defaultAccountItem) {
                // Missing member info clears the tracking id and reports failure before anything
                // is saved.
                if (memberInfo != null && memberInfo.member != null) {
                    LoginUtils.setTrackingMemberId(memberInfo.member.getMember_id());
                } else {
                    LoginUtils.setTrackingMemberId("");
                    LoginUtils.notifySwitchFailure(callback, userId);
                    return;
                }
                AccountHelper.getInstance().setUuid(memberInfo.member.uuid);
                AccountHelper.getInstance().saveSetting(memberInfo.setting);
                PushUtils.updatePushState(1);
                EventBus.getDefault().post(new accountevent.SwitchAccountEvent());
                RouteTable.instance.showMainTabDefault().navigate();
                RustEngineManager.INSTANCE.resetAndBind(StringUtils.getOrDefault(memberInfo.member.uuid, ""), StringUtils.getOrDefault(memberInfo.member.getMember_id(), ""));
                // The caller's onSuccess runs last, after state is saved, the main tab is opened
                // and the engine is rebound.
                callback.onSuccess();
            }
        });
    }

    @Override
    public void onReqFailed(int code, String error) {
        LoginUtils.notifySwitchFailure(callback, userId);
    }

}
