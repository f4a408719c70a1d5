package com.melritec.common.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Whether a banner may show over a page: not while one of its dialogs is showing. */
object BannerChecker {
    fun hasBlockingDialog(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }
}
