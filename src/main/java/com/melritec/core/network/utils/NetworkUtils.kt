/*
 * Stateless helpers for the HTTP layer, exposed to Java as statics. They log under one fixed tag,
 * throw a null check with a message, decide whether a param is sent or signable, inspect generic
 * types and pick a body's charset.
 */
package com.melritec.core.network.utils

import com.melritec.core.network.RequestParam
import com.melritec.core.uitls.LogUtils
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.nio.charset.Charset
import okhttp3.ResponseBody

/** Helpers of the HTTP layer: type checks of Api method signatures, params, charsets and its log. */
object NetworkUtils {
    private const val TAG = "Network"

    @JvmStatic
    fun logException(t: Throwable?) {
        LogUtils.error(TAG, "request error", t)
    }

    @JvmStatic
    fun logError(t: Throwable?) = logException(t)

    @JvmStatic
    fun logInfo(message: String?) {
        LogUtils.info(TAG, message)
    }

    @JvmStatic
    fun <T> requireNotNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }

    /** A param is sent when it has a value. */
    @JvmStatic
    fun isValid(param: RequestParam?): Boolean = param?.value != null

    /** Values written as plain text (strings, numbers, booleans) take part in the signature. */
    @JvmStatic
    fun isEncodable(value: Any?): Boolean =
        value is CharSequence || value is Number || value is Boolean || value is Char || value is Enum<*>

    /**
     * Recurses through type arguments and array component types. A plain class gives false, and
     * any type variable or wildcard gives true, so List<String> is false while List<T> and
     * Map<String, ?> are true. Null gives false, and any other Type gives true.
     */
    @JvmStatic
    fun hasTypeVariable(type: Type?): Boolean = when (type) {
        is Class<*> -> false
        is ParameterizedType -> type.actualTypeArguments.any { hasTypeVariable(it) }
        is GenericArrayType -> hasTypeVariable(type.genericComponentType)
        is TypeVariable<*>, is WildcardType -> true
        else -> type != null
    }

    @JvmStatic
    fun getTypeArgument(index: Int, type: ParameterizedType): Type {
        val argument = type.actualTypeArguments[index]
        // A wildcard gives its first upper bound, so List<? extends Foo> at index 0 gives Foo and
        // List<?> gives Object.
        return if (argument is WildcardType) argument.upperBounds[0] else argument
    }

    /**
     * Falls back to UTF-8 when the body is null, has no content type, or the content type names no
     * charset.
     */
    @JvmStatic
    fun getCharset(body: ResponseBody?): Charset =
        body?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
}

fun Throwable.logException() = NetworkUtils.logException(this)
