package com.melritec.common.utils

import com.google.gson.Gson

object JsonConverter {
    // Round-trips the object through JSON; returns it unchanged if conversion fails
    @JvmStatic
    fun <T> convert(any: T?, classType: Class<T>): T? {
        if (any == null) {
            return null
        }
        var value = any
        try {
            // On success the result is a new instance built by Gson, not the argument itself.
            value = Gson().let { it.fromJson(it.toJson(any), classType) }
        } catch (ignored: Exception) {
        }
        return value
    }
}
