package safemode

import android.app.Application
import android.content.Intent
import android.os.Process

/**
 * Safe mode: uncaught exceptions go to the app's handler first; one it does not handle goes on to
 * the handler that was there before (which ends the process). relaunchApp starts the app afresh.
 */
object SafeModeManager {

    @JvmStatic
    fun initSafeMode(application: Application, handler: CrashHandler) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (!handler.handleException(throwable)) {
                previous?.uncaughtException(thread, throwable)
            }
        }
    }

    /** Starts the app's launcher in a new task and ends this process. */
    @JvmStatic
    fun relaunchApp(application: Application, throwable: Throwable?) {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
