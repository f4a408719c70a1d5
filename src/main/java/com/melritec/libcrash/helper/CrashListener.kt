package com.melritec.libcrash.helper

import android.app.Activity

/** Told of each crash; gives the activity the crash dialog shows over. */
interface CrashListener {
    fun onCrash(throwable: Throwable)

    fun getCurrentActivity(): Activity?
}
