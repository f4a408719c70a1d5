/*
 * Record of one network call for logging: URL, trace id, result code and message, exception text,
 * timings and bodies, all nullable and defaulting to null. Only responseUploadData is mutable, so
 * it can be set after construction.
 */
package com.melritec.core.network

data class TrackLogData(
    val url: String? = null, val xTraceId: String? = null,
    val code: Int? = null, val message: String? = null, val exception: String? = null,
    val activityName: String? = null,
    val startTime: Long? = null, val endTime: Long? = null, val parseTime: Long? = null,
    val requestBody: String? = null, val responseStatus: Int? = null,
    val responseData: String? = null,
    var responseUploadData: String? = null
) {

    /** Same form as toString, but with responseUploadData in place of responseData. */
    fun toUploadString(): String {
        // Unset fields print as the literal text null, as Kotlin string templates render null that
        // way.
        return "TrackLogData(url=$url, xTraceId=$xTraceId, code=$code, message=$message, exception=$exception, activityName=$activityName, startTime=$startTime, endTime=$endTime, parseTime=$parseTime, requestBody=$requestBody, responseStatus=$responseStatus, responseUploadData=$responseUploadData)"
    }
}
