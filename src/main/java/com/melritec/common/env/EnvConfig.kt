package com.melritec.common.env

import db.PreferenceKeys
import java.util.concurrent.ConcurrentHashMap

/**
 * The environment the app talks to. [INSTANCE] is the one chosen in the environment switcher
 * (stored in PreferenceKeys, read once per process, so a switch applies after a restart;
 * production when none is stored). The base URL is the environment's host, unless the system
 * property `backend.url` names another server (the backend stand-in on this machine).
 */
class EnvConfig {

    private var values: Map<String, String> = ConcurrentHashMap()

    fun getValues(): Map<String, String> = values

    fun setValues(values: ConcurrentHashMap<String, String>) {
        this.values = values
    }

    val source: EnvSource by lazy {
        PreferenceKeys.getAppEnvironment().toIntOrNull()?.let { EnvSource.of(it) } ?: EnvSource.PROD
    }

    val flag: Int
        get() = source.flag

    val baseUrl: String
        get() = System.getProperty("backend.url")?.takeIf { it.isNotEmpty() } ?: source.host

    /** The environment's websocket address: the host's ws(s) form, or the system property `backend.ws`. */
    val wsUrl: String
        get() = System.getProperty("backend.ws")?.takeIf { it.isNotEmpty() } ?: source.host.replaceFirst("http", "ws") + "/ws"

    fun getHostList(): List<EnvSource> = EnvSource.values().toList()

    fun getEnvName(flag: Int): String = EnvSource.of(flag)?.description() ?: ""

    fun isTest(): Boolean = source == EnvSource.TEST

    fun isPre(): Boolean = source == EnvSource.PRE

    fun isProd(): Boolean = source == EnvSource.PROD

    companion object {
        @JvmField
        val INSTANCE = EnvConfig()
    }
}
