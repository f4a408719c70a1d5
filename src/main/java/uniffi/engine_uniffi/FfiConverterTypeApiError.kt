/*
 * Converts ApiException values to and from a byte buffer that crosses the native boundary. read
 * turns a 4-byte tag of 1 to 4 into the Request, Http, WebSocket or Other variant and then reads
 * that variant's fields in a fixed order. allocationSize adds the tag and field sizes so a buffer
 * can be sized before writing. write emits the same tag and fields in the same order. All three
 * must agree field by field, because adding, removing or reordering a field in one of them shifts
 * every later read.
 */
package uniffi.engine_uniffi

import java.nio.ByteBuffer

import kotlin.ULong

public object FfiConverterTypeApiError : FfiConverterRustBuffer<ApiException>{
    override fun read(buf: ByteBuffer): ApiException {
        // The tag is read first, and any value outside 1 to 4 throws instead of returning a
        // partial error. Kotlin evaluates the constructor arguments left to right, so their order
        // is the wire order and must match the sequence in write.
        return when(buf.getInt()) {
            1 -> ApiException.Request(
                FfiConverterInt.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            // Http takes the headers map and its last string through the uniffi.engine converters,
            // not this package's. allocationSize and write use the same converters for those two
            // fields, so the encodings line up.
            2 -> ApiException.Http(
                FfiConverterInt.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                uniffi.engine.FfiConverterMapStringString.read(buf),
                uniffi.engine.FfiConverterString.read(buf),
                )
            // WebSocket reads an unsigned 64-bit code and an unsigned byte status, unlike the Int
            // code of the other variants.
            3 -> ApiException.WebSocket(
                FfiConverterULong.read(buf),
                FfiConverterUByte.read(buf),
                FfiConverterString.read(buf),
                )
            4 -> ApiException.Other(
                FfiConverterInt.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The buffer is sized from this result before write runs, so every term here must match a
     * field that write emits for the same variant. For example, Other is 4 for the tag, plus the
     * Int converter's size for code, plus the string converter's size for detail.
     */
    override fun allocationSize(value: ApiException): ULong {
        return when(value) {
            is ApiException.Request -> (
                // 4 bytes for the variant tag, plus the size of each field
                4UL
                + FfiConverterInt.allocationSize(value.code)
                + FfiConverterString.allocationSize(value.traceId)
                + FfiConverterString.allocationSize(value.msg)
            )
            is ApiException.Http -> (
                // 4 bytes for the variant tag, plus the size of each field
                4UL
                + FfiConverterInt.allocationSize(value.code)
                + FfiConverterUShort.allocationSize(value.status)
                + FfiConverterString.allocationSize(value.msg)
                + FfiConverterString.allocationSize(value.detail)
                + FfiConverterString.allocationSize(value.traceId)
                + uniffi.engine.FfiConverterMapStringString.allocationSize(value.headers)
                + uniffi.engine.FfiConverterString.allocationSize(value.data)
            )
            is ApiException.WebSocket -> (
                // 4 bytes for the variant tag, plus the size of each field
                4UL
                + FfiConverterULong.allocationSize(value.code)
                + FfiConverterUByte.allocationSize(value.status)
                + FfiConverterString.allocationSize(value.detail)
            )
            is ApiException.Other -> (
                // 4 bytes for the variant tag, plus the size of each field
                4UL
                + FfiConverterInt.allocationSize(value.code)
                + FfiConverterString.allocationSize(value.detail)
            )
        }
    }

    override fun write(value: ApiException, buf: ByteBuffer) {
        when(value) {
            is ApiException.Request -> {
                // Tag 1 must match the 1 branch in read. The order code, traceId, msg matches
                // read's argument order.
                buf.putInt(1)
                FfiConverterInt.write(value.code, buf)
                FfiConverterString.write(value.traceId, buf)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is ApiException.Http -> {
                buf.putInt(2)
                FfiConverterInt.write(value.code, buf)
                FfiConverterUShort.write(value.status, buf)
                FfiConverterString.write(value.msg, buf)
                FfiConverterString.write(value.detail, buf)
                FfiConverterString.write(value.traceId, buf)
                uniffi.engine.FfiConverterMapStringString.write(value.headers, buf)
                uniffi.engine.FfiConverterString.write(value.data, buf)
                Unit
            }
            is ApiException.WebSocket -> {
                // code is written as a ULong and status as a UByte, the same converters that read
                // uses for tag 3.
                buf.putInt(3)
                FfiConverterULong.write(value.code, buf)
                FfiConverterUByte.write(value.status, buf)
                FfiConverterString.write(value.detail, buf)
                Unit
            }
            is ApiException.Other -> {
                buf.putInt(4)
                FfiConverterInt.write(value.code, buf)
                FfiConverterString.write(value.detail, buf)
                Unit
            }
        }
    }

}
