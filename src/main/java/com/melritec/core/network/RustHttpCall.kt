/*
 * Runs an ApiMethod as an ApiCall through a RustCall delegate that is created on first use. The
 * delegate reports events to an inner ResponseCallback. That callback posts each event through
 * ThreadUtils.post and checks the caller's callback and the cancel state both before posting and
 * again when the task runs. Every entry point (enqueue, execute2, executeSuspend) goes through
 * prepareDelegate, and each can return or deliver a response from the shared CALL_CACHE instead
 * when invalidCache is set. cancel clears the callback, so tasks already queued do nothing, and
 * bindLifecycle ties cancel to an owner's onDestroy.
 */
package com.melritec.core.network

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melritec.core.concurrent.TaskRunnable
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.utils.logException
import com.melritec.core.uitls.ActivityUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.LogUtils
import tb.ResponseCallback
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RustHttpCall<T> constructor(override val apiMethod: ApiMethod) : ApiCall<T> {
    /**
     * Set to true by prepareDelegate. isExecuted and the lifecycle observer read it.
     */
    private var executing: Boolean = false
    /**
     * Set outside the lock so that a cancel made before any delegate exists still counts, both in
     * isCanceled and in prepareDelegate.
     */
    private var canceled: Boolean = false
    /**
     * Read by posted tasks on another thread. cancel sets it to null, and every forwarding path
     * checks for null first.
     */
    @Volatile
    private var callback: ResponseCallback<T>? = null
    private var invalidCache: Boolean = false
    private var loadCache: Boolean = false
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * Created by prepareDelegate or the cacheKey getter. cancel resets it to null, so a later
     * prepareDelegate builds a fresh one.
     */
    var delegate: RustCall<T>? = null
        private set

    private fun prepareDelegate(): RustCall<T> {
        val currentDelegate: RustCall<T>
        synchronized(this) {
            executing = true
            // Creation and the executing flag are set together under the lock, so two concurrent
            // entry points share a single delegate.
            currentDelegate = delegate ?: createDelegate().also { delegate = it }
        }
        // Passes an earlier cancel on to a delegate that was just created, before it is started or
        // executed.
        if (canceled) {
            currentDelegate.cancel()
        }
        attachActivityName()
        return currentDelegate
    }

    /**
     * Writes the top activity's simple class name into the request's cacheKey. If there is no top
     * activity, the request is left unchanged.
     */
    private fun attachActivityName() {
        ActivityUtils.topActivity()?.run {
            delegate?.request?.cacheKey = javaClass.simpleName
        }
    }

    /**
     * Each forwarded event checks twice: once before posting and once inside the task. cancel can
     * run between the two checks, and the second check drops the stale delivery.
     */
    protected fun createDelegate(): RustCall<T> {
        val request = ApiRequest.RequestBuilder(apiMethod).build()
        return RustCall(request, object : ResponseCallback<T> {
            override fun onReqSuccess(result: T?) {
                if (callback != null && !isCanceled()) {
                    postTask({
                        if (callback != null && !isCanceled()) {
                            try {
                                callback?.onReqSuccess(result)
                            } catch (t: Throwable) {
                                // An exception thrown by the caller's onReqSuccess is caught and
                                // reported with baseUrl plus apiPath as the URL, so it does not
                                // escape the posted task.
                                reportError(
                                    "${apiMethod.baseUrl}${apiMethod.apiPath}",
                                    Log.getStackTraceString(t)
                                )
                                t.printStackTrace()
                            }
                        }
                    }, "onReqSuccess")
                }
            }

            override fun onReqFailed(code: Int, message: String?) {
                if (callback != null && !isCanceled()) {
                    postTask({
                        if (callback != null && !isCanceled()) {
                            // The failure reaches both the caller's callback and the global
                            // errorCallback, which is keyed by apiPath.
                            reportFailure(code, message)
                            NetworkManager.instance.errorCallback?.onFailed(
                                apiMethod.apiPath,
                                code,
                                message
                            )
                        }
                    }, "onReqFailed")
                }
            }

            override fun onReqFailedWithData(code: Int, message: String?, data: String?) {
                if (callback != null && !isCanceled()) {
                    postTask({
                        reportData(code, message, data)
                    }, "onReqFailed2")
                }
            }

            override fun onReqFinish() {
                // notifyFinished applies its own callback and cancel checks.
                notifyFinished()
            }

            override fun onTrackLog(trackLogData: TrackLogData?, result: T?) {
                // The interface's default onTrackLog runs before anything is forwarded.
                super.onTrackLog(trackLogData, result)
                if (callback != null && !isCanceled()) {
                    postTask({
                        if (callback != null && !isCanceled()) {
                            try {
                                callback?.onTrackLog(trackLogData, result)
                            } catch (t: Throwable) {
                                reportError(
                                    "${apiMethod.baseUrl}${apiMethod.apiPath}",
                                    Log.getStackTraceString(t)
                                )
                                t.printStackTrace()
                            }
                        }
                    }, "onRequestMonitor")
                }
            }
        })
    }

    /**
     * Does nothing when no global errorCallback is set or when url is null.
     */
    private fun reportError(url: String?, error: String?) {
        NetworkManager.instance.errorCallback?.apply {
            url?.let {
                onUrlError(it, error)
            }
        }
    }

    /**
     * Any exception from the caller's onReqFailed is discarded here, so failure paths never throw.
     */
    private fun reportFailure(code: Int, message: String?) {
        try {
            callback?.onReqFailed(code, message)
        } catch (t: Throwable) {

        }
    }

    private fun reportData(code: Int, message: String?, data: String?) {
        try {
            callback?.onReqFailedWithData(code, message, data)
        } catch (t: Throwable) {
        }
    }

    /**
     * The flag is set first, so isCanceled reports true immediately. The delegate is read under
     * the lock but cancelled outside it.
     */
    override fun cancel() {
        canceled = true
        synchronized(this) {
            delegate
        }?.cancel()
        delegate = null
        // 已经取消，移除回调
        callback = null
    }

    val isCancelRequested: Boolean
        get() = canceled

    /**
     * The call counts as cancelled if its own flag is set, or else if an existing delegate reports
     * it is cancelled. With no delegate and no flag, it returns false.
     */
    override fun isCanceled(): Boolean {
        if (canceled) {
            return true
        }
        synchronized(this) {
            if (delegate != null) {
                return delegate?.isCancelled ?: false
            }
        }
        return false
    }

    /**
     * Creates the delegate if needed but does not mark the call as executing. The key comes from
     * getApiCacheKey applied to the request's fullUrl.
     */
    override val cacheKey: String
        get() {
            var currentDelegate = delegate
            if (currentDelegate == null) {
                currentDelegate = createDelegate()
                delegate = currentDelegate
            }
            return apiMethod.getApiCacheKey(currentDelegate.request.fullUrl)
        }

    protected val isExecuting: Boolean
        get() {
            return executing
        }

    override fun isExecuted(): Boolean {
        return executing
    }

    protected fun getCallback(): ResponseCallback<T>? {
        return callback
    }

    override fun enqueue(callback: ResponseCallback<T>?) {
        // The callback is stored before the delegate is prepared, so events posted from then on
        // can see it.
        setCallback(callback)
        val delegate = prepareDelegate()
        if (invalidCache) {
            // reuse a response stored for this api method, if any
            val result = CALL_CACHE.remove(apiMethod.toString()) as? FResponse<T>
            if (result != null) {
                // If the call was cancelled, it returns without posting the stored response and
                // without starting the delegate.
                if (isCanceled()) {
                    return
                }
                try {
                    postTask({
                        handleResponse(result)
                    }, "enqueue")
                    // Returning here skips delegate.start(). If posting throws, control falls
                    // through to a normal network start.
                    return
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        delegate.start()
    }

    override fun enqueueWithCallback(callback: ResponseCallback<T>?): ApiCall<T> {
        enqueue(callback)
        return this
    }

    /**
     * Uses the same one-shot cache check as enqueue but returns the stored response directly. If
     * the delegate throws, it returns an FResponse built with null and 0 arguments and with its
     * URL set to apiPath, instead of throwing.
     */
    @Deprecated("will block caller thread Use executeWithCoroutine instead")
    override fun execute2(): FResponse<T> {
        val delegate = prepareDelegate()
        if (invalidCache) {
            val result = CALL_CACHE.remove(apiMethod.toString()) as? FResponse<T>
            if (result != null) {
                return result
            }
        }
        return try {
            delegate.execute()
        } catch (t: Throwable) {
            t.logException()
            val response = FResponse<T>(null, 0, null, null, null, null, null, null)
            response.setUrl(apiMethod.apiPath)
            response
        }
    }

    /**
     * Sends the same code and message to both onReqFailed and onReqFailedWithData.
     */
    private fun notifyFailure(code: Int, msg: String?, errorData: String?) {
        if (callback != null) {
            try {
                reportFailure(code, msg)
                reportData(code, msg, errorData)
            } catch (t: Throwable) {
                t.logException()
            }
        }
    }

    private fun notifyRequestFailed() {
        try {
            if (callback != null) {
                reportFailure(-1, "")
                LogUtils.info(TAG, "request failed")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            t.logException()
        }
    }

    /**
     * Delivers a stored response to the callback.
     */
    private fun handleResponse(response: FResponse<T>) {
        if (callback != null) {
            try {
                val body = response.body
                if (body == null) {
                    notifyFailure(-1, "", null)
                    LogUtils.info(TAG, "response data is null")
                } else {
                    callback?.onReqSuccess(body)
                }
            } catch (t: Throwable) {
                reportError(response.getUrl(), Log.getStackTraceString(t))
                t.printStackTrace()
                t.logException()
                notifyFailure(-1, "", null)
                LogUtils.info(TAG, "request failed")
            } finally {
                notifyFinished()
            }
        }
    }

    private fun notifyFinished() {
        // Checked here and again inside the task, because cancel can clear the callback after
        // posting.
        if (callback != null && !isCanceled()) {
            postTask({
                try {
                    if (callback != null && !isCanceled()) {
                        callback?.onReqFinish()
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }, "onRequestFinished")
        }
    }

    protected fun setCallback(callback: ResponseCallback<T>?) {
        this.callback = callback
    }

    override fun setLoadCache(loadCache: Boolean): ApiCall<T> {
        this.loadCache = true
        return this
    }

    /**
     * Suspending version of execute2, with the same cache lookup and the same fallback response on
     * error.
     */
    override suspend fun executeSuspend(): FResponse<T> {
        val delegate = prepareDelegate()
        if (invalidCache) {
            val result = CALL_CACHE.remove(apiMethod.toString()) as? FResponse<T>
            if (result != null) {
                return result
            }
        }
        return try {
            delegate.executeSuspend()
        } catch (t: Throwable) {
            t.logException()
            val response = FResponse<T>(null, 0, null, null, null, null, null, null)
            response.setUrl(apiMethod.apiPath)
            response
        }
    }

    override suspend fun executeWithCoroutine(): FResponse<T> {
        // With isBlockRequest set, the blocking execute2 runs on the IO dispatcher instead of the
        // suspending path.
        if (BlockRequestSwitch.isBlockRequest()) {
            return withContext(Dispatchers.IO) { execute2() }
        }
        LogUtils.debug("RustCall2", "executeWithCoroutine")
        return executeSuspend()
    }

    /**
     * The flag is read only when enqueue, execute2 or executeSuspend runs, so it must be set
     * before those calls.
     */
    override fun setInvalidCache(invalidCache: Boolean): ApiCall<T> {
        this.invalidCache = invalidCache
        return this
    }

    private val isCacheEnabled: Boolean
        get() {
            return apiMethod.isAutoRetry()
        }

    /**
     * Changes the auto-retry flag on the ApiMethod itself, so this call is not the only one that
     * sees the change.
     */
    override fun disableCache(): ApiCall<T> {
        apiMethod.setAutoRetry(false)
        return this
    }

    private fun clearCacheIfFull() {
        if (CALL_CACHE.size > 20) {
            CALL_CACHE.clear()
        }
    }

    /**
     * Prefers the delegate's fullUrl as the tag. It falls back to apiPath before a delegate exists
     * or after cancel has set it to null.
     */
    private fun postTask(runnable: () -> Unit, source: String) {
        // tag the task with the current request url; posted to the main thread, in order
        val url = delegate?.request?.fullUrl ?: apiMethod.apiPath
        ThreadUtils.post(TaskRunnable(runnable, url, source))
    }

    /**
     * Finds the header name case-insensitively and returns the first matching non-null value. It
     * returns an empty string when there are no headers or no match.
     */
    private fun getContentType(headers: Map<String, String?>?): String {
        if (!CollectionUtils2.isEmpty(headers) && headers != null) {
            for ((key, value) in headers) {
                if (key.equals("content-type", ignoreCase = true) && value != null) {
                    return value
                }
            }
        }
        return ""
    }

    private fun isProtoContent(headers: Map<String, String>?): Boolean {
        val contentType: String = getContentType(headers)
        return "application/proto".equals(contentType, ignoreCase = true)
    }

    companion object {
        private const val TAG = "RustHttpCall"
        /**
         * Shared by every instance and every T, which is why reads use unchecked casts. The 20
         * passed here is only an initial capacity.
         */
        private val CALL_CACHE = LinkedHashMap<String, FResponse<*>?>(20)
    }

    /**
     * onDestroy cancels only a call that has been started. A later bind with another owner updates
     * the weak reference but does not add the observer to that new owner.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner?): ApiCall<T> {
        if (lifecycleOwner == null) {
            return this
        }
        // The observer is added at most once per call, and the owner is held only weakly. It is
        // added on the main thread, as Lifecycle requires.
        ThreadUtils.post {
            this.lifecycleOwnerRef = WeakReference(lifecycleOwner)
            if (this.lifecycleObserver == null) {
                this.lifecycleObserver = object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        if (isExecuting) {
                            cancel()
                        }
                    }
                }
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
            }
        }
        return this
    }

    /**
     * Removes the observer only if the owner is still reachable. The observer field and the
     * reference are kept as they are.
     */
    override fun unbindLifecycle() {
        ThreadUtils.post {
            val lifecycleOwner = lifecycleOwnerRef?.get()
            if (lifecycleOwner != null) {
                lifecycleObserver?.let {
                    lifecycleOwner.lifecycle.removeObserver(it)
                }
            }
        }
    }
}
