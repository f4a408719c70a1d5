/*
 * Checks for a newer APK and decides whether to show the upgrade dialog. A forced update always
 * shows it. An optional update shows it only when its dialog flag is set and more seconds have
 * passed since the last display than the version's alert frequency. Each display stores the
 * current time as the new last-show time.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.utils.ApkUpdateManager;
import com.melritec.core.uitls.NumberUtils;

import db.PreferenceKeys;

import javax.inject.Inject;

import contract.ApkUpgradeContract;

@ActivityScope
public class ApkUpgradePresenter extends ThirdAccountLoginBasePresenter<ApkUpgradeContract.Model, ApkUpgradeContract.View> {

    @Inject
    public ApkUpgradePresenter() {
    }


    public void checkApkUpgrade() {
        ApkUpdateManager.checkUpdate(new ApkUpdateManager.UpdateCheckListener() {
            @Override
            public void onNoUpdate() {

            }

            @Override
            public void onUpdateAvailable(ApkVersion apkVersion) {
                if (apkVersion == null) {
                    return;
                }
                // 非强制更新：未超过提醒间隔或不需要弹窗时不提示
                if (!apkVersion.isForce()) {
                    // Elapsed seconds since the dialog was last shown. For example, last shown
                    // 3,600,000 ms ago gives 3600; with an alert frequency of "7200" that is not
                    // above 7200, so nothing is shown.
                    long timeInterval = (System.currentTimeMillis() - PreferenceKeys.getVersionLastShowTime()) / 1000;
                    long alertTime = NumberUtils.parseLong(apkVersion.getAlertFrequency());
                    if (timeInterval <= alertTime || !apkVersion.isShowUpgradeDialog()) {
                        return;
                    }
                }
                // Saved before the dialog opens, so the next check measures its interval from this
                // display.
                PreferenceKeys.setVersionLastShowTime(System.currentTimeMillis());
                ApkUpdateManager.showUpdateDialog(apkVersion);
            }
        });
    }

}
