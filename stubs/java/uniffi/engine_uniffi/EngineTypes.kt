// Stand-in for the native engine library "engine_uniffi" and the uniffi bindings generated for it
// (the first commit holds only a few of their files: IntegrityCheckingUniffiLib, the ApiError and
// WatchlistFundInfo converters, LiveScope). No native code is loaded: the objects below do the
// engine's work on the JVM, sending its HTTP and websocket traffic to the configured URLs (the
// local backend stand-in in tests). This file: the engine's records, enums, errors and callback
// interfaces, and the buffer converters the project's converter files build on.
package uniffi.engine_uniffi

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

enum class Env { PROD, PRE, CANARY, SIT }

enum class Level { TRACE, DEBUG, INFO, WARN, ERROR }

enum class ReadyState { OPENING, OPEN, RECONNECTING, CLOSED }

enum class BinaryKind { QUOTE, TRADE }

enum class WatchlistSortField { NONE, NAME, PRICE, CHANGE, CHANGE_RATE, VOLUME, TURNOVER, MARKET_CAP }

data class PortfolioConfig(
    var `showCurrencies`: List<String>,
    var `enableFloatPnl`: Boolean,
    var `skipNegative`: Boolean,
)

data class AppConfig(var `portfolio`: PortfolioConfig)

/** A message the server pushed on a binary websocket: its command and body. */
class PushEvent(val `command`: UInt, val `body`: ByteArray)

data class WatchlistFundInfo(
    var `counterId`: String,
    var `name`: String,
    var `code`: String,
    var `fundAsset`: String,
    var `currency`: String,
    var `navValue`: String,
    var `navChange`: String,
    var `navTimestamp`: String,
    var `navChg`: String,
    var `returnOneWeek`: String,
    var `returnOneMonth`: String,
    var `returnThreeMonths`: String,
    var `returnSixMonths`: String,
    var `returnYtd`: String,
    var `returnOneYear`: String,
    var `returnThreeYears`: String,
    var `returnFiveYears`: String,
    var `returnSinceInception`: String,
)

sealed class ApiException : Exception() {
    class Request(val `code`: Int, val `traceId`: String, val `msg`: String) : ApiException() {
        override val message get() = "code=$code, traceId=$traceId, msg=$msg"
    }

    class Http(
        val `code`: Int,
        val `status`: UShort,
        val `msg`: String,
        val `detail`: String,
        val `traceId`: String,
        val `headers`: Map<String, String>,
        val `data`: String,
    ) : ApiException() {
        override val message get() = "code=$code, status=$status, msg=$msg"
    }

    class WebSocket(val `code`: ULong, val `status`: UByte, val `detail`: String) : ApiException() {
        override val message get() = "code=$code, status=$status, detail=$detail"
    }

    class Other(val `code`: Int, val `detail`: String) : ApiException() {
        override val message get() = "code=$code, detail=$detail"
    }
}

interface LogCallback {
    fun log(level: Level, target: String, context: Map<String, String>)
    fun err(message: String, tag: String, context: Map<String, String>)
}

interface WsCallback {
    fun onPush(evt: PushEvent)
    fun onState(state: ReadyState)
}

interface AppCallback {
    fun onMessage(message: String)
    fun onError(data: String)
}

// ---- buffer converters (the uniffi wire format: big-endian, strings as i32 length + UTF-8) ----

interface FfiConverterRustBuffer<KotlinType> {
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)
}

object FfiConverterInt : FfiConverterRustBuffer<Int> {
    override fun read(buf: ByteBuffer) = buf.getInt()
    override fun allocationSize(value: Int) = 4UL
    override fun write(value: Int, buf: ByteBuffer) { buf.putInt(value) }
}

object FfiConverterUShort : FfiConverterRustBuffer<UShort> {
    override fun read(buf: ByteBuffer) = buf.getShort().toUShort()
    override fun allocationSize(value: UShort) = 2UL
    override fun write(value: UShort, buf: ByteBuffer) { buf.putShort(value.toShort()) }
}

object FfiConverterUByte : FfiConverterRustBuffer<UByte> {
    override fun read(buf: ByteBuffer) = buf.get().toUByte()
    override fun allocationSize(value: UByte) = 1UL
    override fun write(value: UByte, buf: ByteBuffer) { buf.put(value.toByte()) }
}

object FfiConverterULong : FfiConverterRustBuffer<ULong> {
    override fun read(buf: ByteBuffer) = buf.getLong().toULong()
    override fun allocationSize(value: ULong) = 8UL
    override fun write(value: ULong, buf: ByteBuffer) { buf.putLong(value.toLong()) }
}

object FfiConverterString : FfiConverterRustBuffer<String> {
    override fun read(buf: ByteBuffer): String {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return String(bytes, StandardCharsets.UTF_8)
    }

    override fun allocationSize(value: String) = 4UL + value.toByteArray(StandardCharsets.UTF_8).size.toULong()

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(StandardCharsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
