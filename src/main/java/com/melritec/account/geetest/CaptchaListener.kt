package com.melritec.account.geetest

/**
 * Outcome of one captcha shown to the user: the provider's result JSON, a cancel, or an error
 * (code, message, and whether the check may be tried again).
 */
interface CaptchaListener {

    fun onSuccess(result: String)

    fun onCancel()

    fun onError(code: String, message: String, retry: Boolean)
}
