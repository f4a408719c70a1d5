/*
 * Shares one coroutine scope that runs on ThreadUtils.executor. It uses a SupervisorJob, so one
 * failing child does not cancel the others, and a handler that drops uncaught exceptions.
 */
package com.melritec.core.network

import com.melritec.core.concurrent.ThreadUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object NetworkScope {
    @Volatile
    private var scope = createScope()

    private fun createScope() = CoroutineScope(
        ThreadUtils.executor.asCoroutineDispatcher() + SupervisorJob() + ScopeExceptionHandler(CoroutineExceptionHandler)
    )

    @JvmStatic
    fun getScope(): CoroutineScope {
        if (isActive(scope)) {
            return scope
        }
        synchronized(this@NetworkScope) {
            if (!isActive(scope)) {
                scope = createScope()
            }
            return scope
        }
    }

    private fun isActive(scope: CoroutineScope) = scope.coroutineContext[Job]?.isActive == true

    private class ScopeExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught exceptions of coroutines in this scope are ignored.
        }
    }
}
