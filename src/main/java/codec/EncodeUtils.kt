package codec

import android.util.Base64

/** Encodings of values sent to the server. */
object EncodeUtils {
    /** The UTF-8 bytes of the value in Base64 (no line breaks); null gives "". */
    @JvmStatic
    fun encodeBase(value: String?): String =
        if (value == null) "" else Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** The text a value of [encodeBase] (a contact's cipher from the server) stands for; null gives "". */
    @JvmStatic
    fun decodeBase(value: String?): String =
        if (value == null) "" else String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
}
