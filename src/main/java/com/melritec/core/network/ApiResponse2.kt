/*
 * Holds one response's code, status, message, optional headers and data text, which defaults to an
 * empty string. ResponseKeys gives the matching key names.
 */
package com.melritec.core.network

class ApiResponse2(
    @get:JvmName("code") val code: Int,
    @Suppress("unused") @get:JvmName("status") val status: Int,
    @get:JvmName("message") val message: String,
    @get:JvmName("headers") val headers: Map<String, String>?,
    @get:JvmName("data") val data: String? = ""
) {

    object ResponseKeys {
        const val KEY_CODE = "code"
        const val KEY_MESSAGE = "message"
        const val KEY_DATA = "data"
        const val KEY_HEADERS = "headers"

        @Suppress("unused")
        const val KEY_STATUS = "status"
    }
}
