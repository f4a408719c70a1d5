package com.melritec.android.mdtrade.export.respository

/**
 * The transports OrderGateway picks from.
 */
enum class ByteArrayBody {
    WS, HTTP
}
