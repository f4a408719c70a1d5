// Stand-in for the uniffi bindings of the native engine's shared crate ("engine"): the HTTP
// response record, the beacon callback and the converters the engine_uniffi bindings borrow.
// See uniffi/engine_uniffi/EngineTypes.kt.
package uniffi.engine

import java.nio.ByteBuffer

/** One HTTP answer as the engine hands it on: the envelope's code/message/data and the transport's status and headers. */
data class ApiResponse(
    var `code`: Int,
    var `status`: UShort,
    var `message`: String,
    var `headers`: Map<String, String>,
    var `data`: String,
    var `traceId`: String,
)

/** Formats a response into the beacon (request log) line the engine records. */
interface BeaconCallback {
    fun toMessage(response: ApiResponse): String
}

object FfiConverterString : uniffi.engine_uniffi.FfiConverterRustBuffer<String> by uniffi.engine_uniffi.FfiConverterString

object FfiConverterMapStringString : uniffi.engine_uniffi.FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> {
        val size = buf.getInt()
        val map = LinkedHashMap<String, String>(size)
        repeat(size) { map[FfiConverterString.read(buf)] = FfiConverterString.read(buf) }
        return map
    }

    override fun allocationSize(value: Map<String, String>): ULong =
        value.entries.fold(4UL) { n, e -> n + FfiConverterString.allocationSize(e.key) + FfiConverterString.allocationSize(e.value) }

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}
