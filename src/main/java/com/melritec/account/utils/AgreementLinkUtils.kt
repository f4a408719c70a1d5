/*
 * Builds clickable agreement text: buildLinkText joins privacy link labels between optional start
 * and end strings and places a PrivacyLinkSpan over each label. The four handles are created
 * lazily once and shared by their getters, and getSupportedHandles keeps only those reporting
 * isAvailable. openUrl opens a formatted URL with an ACTION_VIEW intent.
 */
package com.melritec.account.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import com.melritec.account.R
import com.melritec.account.ui.dialog.LaunchAgreementDialog

object AgreementLinkUtils {

    /**
     * Each handle is built on first access, and the same instance is returned afterwards.
     */
    private val userAgreementLazy by lazy { createUserAgreementHandle() }
    private val privacyPolicyLazy by lazy { createPrivacyPolicyHandle() }
    private val thirdSdkLazy by lazy { createThirdSdkHandle() }
    private val sdkInfoLazy by lazy { createSdkInfoHandle() }

    private fun openUrl(context: Context, url: String) {
        // An empty URL starts no activity.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(LaunchAgreementDialog.formatAgreementUrl(url))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

    /**
     * The order is fixed as user agreement, privacy policy, third SDK, then SDK info, and
     * unavailable handles are dropped.
     */
    fun getSupportedHandles(): List<PrivacyHandle> {
        return listOf(
                getUserAgreement(),
                getPrivacyPolicy(),
                getThirdSdkLink(),
                getSdkInfo()
        ).filter { it.isAvailable() }
    }

    fun getPrivacyPolicy(): PrivacyHandle {
        return privacyPolicyLazy
    }

    fun buildLinkText(
            context: Context,
            start: String?,
            end: String?,
            vararg args: PrivacyHandle
    ): SpannableString {
        // Handles passed explicitly are used as given, without the isAvailable filter.
        val linkHandles = if (args.isEmpty()) {
            getSupportedHandles()
        } else {
            args.toList()
        }

        val linkTextBuilder = StringBuilder(start ?: "")
        val separator = context.getString(R.string.account_launch_dialog_content_main_3)
        for (i in linkHandles.indices) {
            linkTextBuilder.append(linkHandles[i].getLabelText())
            // Separators go only between labels, so three labels get two separators.
            if (i < linkHandles.size - 1) {
                linkTextBuilder.append(separator)
            }
        }
        val endString = end ?: ""
        linkTextBuilder.append(endString)

        val spanTextBuilder = SpannableString(linkTextBuilder.toString())
        for (handle in linkHandles) {
            // Each span covers the first occurrence of the label in the assembled text; with start
            // "Read " followed by a five-character label, the span runs from 5 to 10.
            spanTextBuilder.setSpan(
                    PrivacyLinkSpan(context, handle),
                    linkTextBuilder.indexOf(handle.getLabelText()),
                    linkTextBuilder.indexOf(handle.getLabelText()) + handle.getLabelText().length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spanTextBuilder
    }

    fun getThirdSdkLink(): PrivacyHandle {
        return thirdSdkLazy
    }

    fun getUserAgreement(): PrivacyHandle {
        return userAgreementLazy
    }

    fun getSdkInfo(): PrivacyHandle {
        return sdkInfoLazy
    }

}
