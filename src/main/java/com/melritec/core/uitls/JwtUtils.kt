package com.melritec.core.uitls

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/** JSON web tokens signed with HMAC-SHA256. */
object JwtUtils {
    /** A token carrying the claims, with "exp" (ms) as the expiry, signed with the secret. */
    @JvmStatic
    fun jwtEncode(claims: Map<String, Any?>, secret: String?, exp: Long): String {
        val header = JSONObject().put("alg", "HS256").put("typ", "JWT").toString()
        val payload = JSONObject(claims).put("exp", exp).toString()
        val content = base64Url(header.toByteArray()) + "." + base64Url(payload.toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.orEmpty().toByteArray(), "HmacSHA256"))
        return content + "." + base64Url(mac.doFinal(content.toByteArray()))
    }

    /** The claim's value (as text) in the token's payload, or null when it has none or is no JWT. */
    @JvmStatic
    fun getClaim(token: String?, name: String): String? {
        val parts = token.orEmpty().split(".")
        if (parts.size < 2) return null
        return try {
            val json = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            if (json.has(name)) json.get(name).toString() else null
        } catch (e: Exception) {
            null
        }
    }

    private fun base64Url(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
