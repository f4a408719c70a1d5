/*
 * Decides whether a password is acceptable. The base rule is
 * ValidationUtils.isPasswordFormatValid. When the tenant's password strength feature is on, the
 * password must also contain a digit and one of the listed special characters. The flag is read
 * once and then cached for the process.
 */
package com.melritec.account.utils

import com.apm.insight.log.VLog
import com.melritec.common.manager.TenantConfigManager
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.ValidationUtils
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object PasswordPolicyManager {
    private const val TAG = "PasswordPolicyManager"
    // Requires at least one digit and at least one special character
    private val passwordPattern: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[!@#$%^&*?.,:;()\\[\\]{}_\\-+=~'\"|\\\\/]).*$")
    /**
     * A missing TenantConfigManager instance yields false, and config changes made after the first
     * read are not seen.
     */
    private val enhancedPolicyEnabled: Boolean by lazy {
        return@lazy TenantConfigManager.getInstance()?.isFeatureEnabled("password_policy_strength") ?: false
    }

    @JvmStatic
    fun isEnhancedPasswordPolicyEnabled(): Boolean {
        LogUtils.log(TAG, "isEnhancedPasswordPolicyEnabled: $enhancedPolicyEnabled")
        return enhancedPolicyEnabled
    }

    @JvmStatic
    fun isPasswordValid(password: String?): Boolean {
        // Null or empty input is rejected in both modes.
        if (password.isNullOrEmpty()) {
            return false
        }
        if (isEnhancedPasswordPolicyEnabled()) {
            if (!ValidationUtils.isPasswordFormatValid(password)) {
                return false
            }
            // This is reached only after the base check passes; "abcd1234", for example, fails
            // here because it has no special character.
            return try {
                passwordPattern.matcher(password).matches()
            } catch (e: PatternSyntaxException) {
                LogUtils.logError("PasswordValidator", "Invalid regex pattern", e)
                false
            } catch (e: Exception) {
                VLog.e(TAG, "isPasswordValid error: ${e.message}")
                false
            }
        } else {
            return ValidationUtils.isPasswordFormatValid(password)
        }
    }
}
