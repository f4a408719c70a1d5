/*
 * Holds the agreement flag and the privacy-disabled flag, both read from SessionStore when the
 * object is first used. syncAgreementFromServer fetches member social data and stores its
 * updated-info value through setAgreedAndPersist, which is the value isAgreed reports.
 * requestAgreement posts the agree call and reports the outcome to an optional listener.
 */
package com.melritec.account

import callback.RequestCallback2
import com.melritec.android.mdcomment.export.api.MdCommentApi
import com.melritec.android.mdcomment.export.entity.MemberSocial
import db.SessionStore

/**
 * 隐私政策和 APP PUSH 设置相关的业务类
 */
object PrivacyAgreementManager {

    /**
     * Read once at initialization and never written again here, so isPrivacyEnabled reflects the
     * stored value as it was at first access.
     */
    private var privacyDisabled: Boolean = SessionStore.isPrivacyDisabled()
    /**
     * Starts from storage and is changed only through setAgreedAndPersist.
     */
    private var agreedFlag: Boolean = SessionStore.isUserUpdatedInfo()

    fun requestAgreement(listener: AgreementCallback?) {
        MdCommentApi.api.agree().enqueue(AgreementRequestCallback(listener))
    }

    fun setAgreement(value: Boolean) {
        // 当前不做处理
    }

    fun disagree() {
        setAgreement(false)
    }

    fun isAgreed(): Boolean = agreedFlag

    fun isPrivacyEnabled(): Boolean = !privacyDisabled

    fun syncAgreementFromServer() {
        MdCommentApi.api.getMemberSocial().enqueue(UserSocialCallback())
    }

    interface AgreementCallback {
        fun onResult(agreed: Boolean)
    }

    /**
     * Updates memory and SessionStore together so the flag survives a restart.
     */
    fun setAgreedAndPersist(value: Boolean) {
        agreedFlag = value
        SessionStore.setUserUpdatedInfo(value);
    }

    private class AgreementRequestCallback(private val listener: AgreementCallback?) :
        RequestCallback2<String> {
        /**
         * Any success response reports true, whatever the body contains.
         */
        override fun onReqSuccess(data: String?) {
            setAgreement(true)
            listener?.onResult(true)
        }

        override fun onReqFailed(code: Int, message: String?) {
            listener?.onResult(false)
        }
    }

    private class UserSocialCallback : RequestCallback2<MemberSocial?> {
        override fun onReqSuccess(data: MemberSocial?) {
            // A null body leaves every flag unchanged.
            if (data == null) {
                return
            }
            setAgreement(data.isOpened)
            setAgreedAndPersist(data.isIs_updated_info)
            // The status falls back to 0 when the profile or its field is null.
            AccountPreferences.getInstance().chatgptStatus = data.profile?.chatgpt_status ?: 0
        }

        override fun onReqFailed(code: Int, message: String?) {

        }
    }
}
