package com.melritec.core.cache

import callback.ReqCallback
import com.melritec.core.network.ApiCall

/** Hands over the kept answer of the request first (isCache true), then the server's. */
fun <T> ApiCall<T>.requestWithCache(callback: ReqCallback<T>) =
    CacheRequestHelper.request(CacheRequestHelper.MODE_CACHE_THEN_NETWORK, this, callback)
