package com.melritec.common.global.constant

import com.melritec.common.env.EnvConfig

/**
 * The app's addresses for the mainland (Cn) and the global network. The environment config holds
 * one host per environment, so both networks use its host (the backend stand-in when set).
 */
object AppUrlConst {
    val baseUrlCn: String get() = EnvConfig.INSTANCE.baseUrl
    val baseUrlGlobal: String get() = EnvConfig.INSTANCE.baseUrl

    /** The push socket, the quote socket and the live socket. */
    val wsUrlCn: String get() = EnvConfig.INSTANCE.wsUrl
    val wsUrlGlobal: String get() = EnvConfig.INSTANCE.wsUrl
    val wsQuoteUrlCn: String get() = EnvConfig.INSTANCE.wsUrl
    val wsQuoteUrlGlobal: String get() = EnvConfig.INSTANCE.wsUrl
    val liveWsUrlCn: String get() = EnvConfig.INSTANCE.wsUrl
    val liveWsUrlGlobal: String get() = EnvConfig.INSTANCE.wsUrl

    /** The web hosts (WebUrls 1 to 6). */
    val webUrlCn1: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlGlobal1: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlCn2: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlGlobal2: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlCn3: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlGlobal3: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlCn4: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlGlobal4: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlCn5: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlGlobal5: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlCn6: String get() = EnvConfig.INSTANCE.baseUrl
    val webUrlGlobal6: String get() = EnvConfig.INSTANCE.baseUrl
}
