/*
 * Contract supplying the engine with a base URL, default headers, environment, a key-value store,
 * per-URL headers, flags, cookies and an enabled switch.
 */
package com.melritec.core.rust

import uniffi.engine_uniffi.Env

interface EngineConfig {
    val baseUrl: String
    val headers: Map<String, String>
    val env: Env

    fun get(key: String): String?
    fun set(key: String, value: String)
    fun remove(key: String)
    fun getHeadersFor(url: String): Map<String, String>
    fun getFlags(): HashMap<String, Boolean>
    fun getCookies(): MutableMap<String, String>
    fun isEnabled(): Boolean
}
