package com.melritec.common.manager

/** Keys of the tenant feature switches (TenantConfigManager.isFeatureEnabled). */
object FeatureFlag {
    object Feature {
        /** requests go through the native engine */
        const val FF_RUST_ENGINE = "rust_engine"

        /** the wealth data comes from the native engine */
        const val FF_RUST_ENGINE_FORTUNE = "rust_engine_fortune"

        /** the quote, trade and push websockets are the native engine's */
        const val FF_RUST_ENGINE_WEBSOCKET = "rust_engine_websocket"
    }
}
