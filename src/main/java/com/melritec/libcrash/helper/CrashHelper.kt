/*
 * Installs a crash handler through SafeModeManager and reacts to each reported throwable by
 * notifying an optional listener and then offering to restart or continue. register stores the
 * listener in this object and then hands a CrashDialogCallback to SafeModeManager. The callback
 * later reads crashListener and safeMode from this same object, so register must run before a
 * crash for the listener to be reached. The prompt is a dialog over the listener's current
 * activity when that activity is usable, otherwise a toast.
 */
package com.melritec.libcrash.helper

import android.app.Application
import android.view.View
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.libcrash.R
import safemode.CrashHandler
import safemode.SafeModeManager

object CrashHelper {

    var crashListener: CrashListener? = null
    /**
     * When true, handleException skips the listener callback; the prompt is still shown either
     * way.
     */
    var safeMode: Boolean = false

    private fun setupSafeMode(application: Application) {
        SafeModeManager.initSafeMode(
            application,
           CrashDialogCallback(
               application
           )
        )
    }

    /**
     * 检查是否需要恢复
     */
    private fun checkAndRecover() {
        if (safeMode && !SafeModeRecovery.get().hasRecovered()) {
            SafeModeRecovery.get()
                .recover()
        }
    }

    fun register(
        application: Application,
        listener: CrashListener
    ) {
        crashListener = listener
        setupSafeMode(application)
    }
    class CrashDialogCallback(private val application: Application): CrashHandler {

        override fun handleException(throwable: Throwable): Boolean {
            if(!safeMode) {
                crashListener?.onCrash(throwable)
            }
            // The prompt is posted to run 260 ms later instead of being shown inside the handler
            // call.
            ThreadUtils.postDelayed({
                showCrashDialog(application,throwable)
            }, 260L)
            return false
        }

        private fun showCrashDialog(application: Application, throwable: Throwable) {
            try {
                val activity = crashListener?.getCurrentActivity()
                // A null listener or activity, or an activity that is finishing or destroyed,
                // cannot host the dialog, so these cases fall back to a toast with the same tip
                // text.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val dialog = CommonDialog.newInstance("", activity.getText(R.string.app_crash_tip), true)
                    dialog.setRightBtn(R.string.app_restart) { onRestartClicked(application, throwable, it) }
                    dialog.setLeftBtn(R.string.app_continue) { onContinueClicked(dialog, it) }
                    dialog.show(activity)
                }else {
                    ToastUtils2.showToast(R.string.app_crash_tip,application)
                }
            }catch (e: Exception){
                ToastUtils2.showToast(R.string.app_crash_tip,application)
            }

        }

        private fun onRestartClicked(application: Application, throwable: Throwable, view: View) {
            SafeModeManager.relaunchApp(
                application,
                throwable
            )
        }

        private fun onContinueClicked(dialog: CommonDialog, view: View) {
            dialog.dismiss()
        }
    }
}
