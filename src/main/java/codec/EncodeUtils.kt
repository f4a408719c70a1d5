package codec

import android.util.Base64

/** Encodings of values sent to the server. */
object EncodeUtils {
    /** The UTF-8 bytes of the value in Base64 (no line breaks); null gives "". */
    @JvmStatic
    fun encodeBase(value: String?): String =
        if (value == null) "" else Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
