/*
 * Pairs a label resource with a URL supplier and a support check. A handle is available only when
 * the check passes and the URL is not blank. Labels are reloaded on each call and passed through
 * StringUtils.toNBSPString.
 */
package com.melritec.account.utils

import androidx.annotation.StringRes
import com.melritec.core.uitls.StringUtils
import appcontext.AppContextHolder

data class PrivacyHandle(
        @StringRes private val labelRes: Int,
        private val getUrl: () -> String,
        private val supportCheck: () -> Boolean
) {
    fun isAvailable(): Boolean {
        return supportCheck() && !getUrl.invoke().isNullOrBlank()
    }

    fun getLabelText(): String {
        return StringUtils.toNBSPString(AppContextHolder.getContext().getString(labelRes))
    }

    /**
     * Strips double quotes and the 《》 brackets from the label.
     */
    fun getCleanLabel(): String {
        return getLabelText()
                .replace("\"", "")
                .replace("《", "")
                .replace("》", "")
    }

    fun getUrl(): String {
        return getUrl.invoke()
    }

}
