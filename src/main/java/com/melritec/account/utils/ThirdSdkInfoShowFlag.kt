/*
 * Support check that reads the third_sdk_info_show boolean resource through PermissionChecker
 * again on every invocation.
 */
package com.melritec.account.utils

import com.melritec.account.R
import com.melritec.core.uitls.PermissionChecker
import appcontext.AppContextHolder

object ThirdSdkInfoShowFlag : () -> Boolean {
    override fun invoke(): Boolean {
        return PermissionChecker.getBoolean(AppContextHolder.getContext(), R.bool.third_sdk_info_show)
    }
}
