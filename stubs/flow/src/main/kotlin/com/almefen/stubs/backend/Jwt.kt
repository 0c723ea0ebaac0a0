// Stand-in for the token signing of Supabase Auth (GoTrue) and Storage: HS256 JSON Web Tokens signed
// with the secret from the setting stubs.jwt.secret.
package com.almefen.stubs.backend

import com.almefen.stubs.setting
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

object Jwt {
    private val secret = setting("stubs.jwt.secret", "flow-stand-in-secret").toByteArray()
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun sign(claims: JsonObject): String {
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        return "$header.$payload.${signature("$header.$payload")}"
    }

    /** Claims of a token signed here and not expired; null for any other token. */
    fun verify(token: String): JsonObject? {
        val claims = decode(token) ?: return null
        if (signature(token.substringBeforeLast('.')) != token.substringAfterLast('.')) return null
        return claims.takeIf { !isExpired(it) }
    }

    /** True when [token] was signed here but its `exp` has passed. */
    fun isExpiredToken(token: String): Boolean {
        val claims = decode(token) ?: return false
        return signature(token.substringBeforeLast('.')) == token.substringAfterLast('.') && isExpired(claims)
    }

    /** The payload of any three-part token, signature unchecked (ID tokens of other issuers). */
    fun decode(token: String): JsonObject? = runCatching {
        val parts = token.split('.')
        require(parts.size == 3)
        Json.parseToJsonElement(String(decoder.decode(parts[1]))).jsonObject
    }.getOrNull()

    fun claims(vararg pairs: Pair<String, Any?>, ttlSeconds: Long): JsonObject = buildJsonObject {
        val now = System.currentTimeMillis() / 1000
        put("iat", JsonPrimitive(now))
        put("exp", JsonPrimitive(now + ttlSeconds))
        pairs.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Number -> put(key, JsonPrimitive(value))
                is Boolean -> put(key, JsonPrimitive(value))
                else -> put(key, JsonPrimitive(value.toString()))
            }
        }
    }

    private fun isExpired(claims: JsonObject): Boolean {
        val exp = (claims["exp"] as? JsonPrimitive)?.longOrNull ?: return false
        return exp <= System.currentTimeMillis() / 1000
    }

    private fun signature(data: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return encoder.encodeToString(mac.doFinal(data.toByteArray()))
    }
}
