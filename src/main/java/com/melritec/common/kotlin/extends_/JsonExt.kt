package com.melritec.common.kotlin.extends_

import org.json.JSONObject

/** The value under the name, or null when there is none (or it is JSON null). */
fun JSONObject.optValue(name: String?): Any? = opt(name)?.takeIf { it != JSONObject.NULL }

/** The object under the key, or a new empty one when there is none. */
fun JSONObject.optJsonObject(key: String?): JSONObject = optJSONObject(key) ?: JSONObject()

fun JSONObject.putValue(name: String, value: Any?): JSONObject = put(name, value)
