/*
 * Copies the key, version and required flag from info and four links from fronts' front and back
 * parts into fields once, at construction, and adds checked and signed flags. The body fields are
 * not constructor parameters, so a data-class equality or copy ignores them.
 */
package com.melritec.wealth.service

data class AgreementDialogBean(
    val info: AgreementSimple? = null,
    val fronts: AgreementFronts? = null,
) {

    val key: String? = info?.key
    val version: String? = info?.version
    /**
     * When info is null, required is false.
     */
    val required: Boolean = info?.required ?: false

    val frontUrl: String? = fronts?.front?.url
    val frontAltUrl: String? = fronts?.front?.altUrl
    val backUrl: String? = fronts?.back?.url
    val backAltUrl: String? = fronts?.back?.altUrl

    var isChecked: Boolean = false
        get() = field
        set(value) {
            // When required is true, every write is ignored and isChecked stays false.
            if (!required) {
                field = value
            }
        }

    var isSigned: Boolean = false

    /**
     * All six of these strings must be non-empty.
     */
    val isComplete: Boolean
        get() = !key.isNullOrEmpty() &&
                !version.isNullOrEmpty() &&
                !frontUrl.isNullOrEmpty() &&
                !frontAltUrl.isNullOrEmpty() &&
                !backUrl.isNullOrEmpty() &&
                !backAltUrl.isNullOrEmpty()

}
