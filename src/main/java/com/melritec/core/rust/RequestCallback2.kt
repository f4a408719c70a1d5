package com.melritec.core.rust

import com.melritec.core.network.ApiRequest

/**
 * Listener interface handing each ApiRequest to its implementer through onRequest.
 */
interface RequestCallback2 {
    fun onRequest(request: ApiRequest)
}
