package com.melritec.core.network

import androidx.lifecycle.LifecycleOwner
import tb.ResponseCallback

/**
 * One request that can be run through a callback with enqueue, by suspending with executeSuspend
 * or executeWithCoroutine, or by blocking with execute2.
 */
interface ApiCall<T> {

    fun cancel()

    /**
     * Tells whether this call has been canceled, so a callback or caller can stop acting on it.
     */
    fun isCanceled(): Boolean

    fun isExecuted(): Boolean

    /**
     * 缓存Key
     * 使用该Key应该注意，CacheKey对应生成规则参考[ApiMethod]#getApiCacheKey
     */
    val cacheKey: String

    /**
     * @param invalidCache when true, a response stored for this api method is used instead of requesting
     * @return [ApiCall]
     */
    fun setInvalidCache(invalidCache: Boolean): ApiCall<T>

    /**
     * enqueue
     * @param callback callback
     */
    fun enqueue(callback: ResponseCallback<T>?)

    /** This call with a loading indicator over the activity in front until its answer arrives. */
    fun withLoading(): ApiCall<T> = LoadingApiCall(this)

    /**
     * Enables loading from cache.
     * @return [ApiCall]
     */
    fun setLoadCache(loadCache: Boolean): ApiCall<T>

    /**
     * execute request Use coroutine
     * @return the response
     *
     */
    suspend fun executeWithCoroutine(): FResponse<T>

    /**
     * Disables the cache for this call.
     */
    fun disableCache(): ApiCall<T>

    /**
     * execute request
     * @return the response
     *
     */
    suspend fun executeSuspend(): FResponse<T>

    /**
     * enqueue request
     * @param callback callback
     * @return [ApiCall]
     *
     */
    fun enqueueWithCallback(callback: ResponseCallback<T>?): ApiCall<T>

    /**
     * 请求
     * @return the response
     *
     * @deprecated will block caller thread Use [.executeWithCoroutine] instead
     */
    @Deprecated("will block caller thread Use executeWithCoroutine instead")
    fun execute2(): FResponse<T>

    /**
     * Returns the api method that initiated this call.
     */
    val apiMethod: ApiMethod?

    /**
     * 绑定生命周期
     * 可能在主线程也可能在子线程中执行，
     * 注意线程安全
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner?): ApiCall<T>

    /**
     * 解绑生命周期
     * 可能在主线程也可能在子线程中执行，
     * 注意线程安全
     */
    fun unbindLifecycle()
}
