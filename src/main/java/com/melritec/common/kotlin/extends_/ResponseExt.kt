package com.melritec.common.kotlin.extends_

import com.melritec.core.network.FResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as coroutineLaunch

/** A 2xx response whose envelope code is 0. */
fun FResponse<*>.isSuccess(): Boolean = isSuccessful && (result?.code ?: -1) == 0

/** Same as isSuccess. */
fun FResponse<*>.checkSuccess(): Boolean = isSuccess()

/** isSuccess, for a response that may still be handed to its caller. */
fun FResponse<*>.checkSuccessAndDeliver(): Boolean = isSuccess() && isDeliverable

/** Runs block off the main thread; a failure in it is logged instead of crashing the app. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job =
    coroutineLaunch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }, block = block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** A copy of the list with the item at index replaced. */
fun <T> List<T>.replaceItem(index: Int, item: T): List<T> = toMutableList().also { it[index] = item }

/** A copy of the list with [item] put at [index]. */
fun <T> List<T>.insertAt(index: Int, item: T): List<T> = toMutableList().also { it.add(index, item) }
