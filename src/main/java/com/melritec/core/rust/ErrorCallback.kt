/*
 * Callback that receives a failed request with its error code, message and a nullable response.
 */
package com.melritec.core.rust

import com.melritec.core.network.ApiRequest
import com.melritec.core.network.ApiResponse2

interface ErrorCallback {
    fun onError(
        request: ApiRequest,
        code: Int,
        message: String,
        response: ApiResponse2?
    )
}
