// Stand-in for Supabase Auth (GoTrue, /auth/v1): e-mail sign-up and password sign-in, e-mail OTP
// verification and password-reset requests, the current user and its update, sign-out, refresh,
// ID-token sign-in and the OAuth redirect (implicit or PKCE). It keeps its accounts in memory; the
// one-time codes it would mail are printed to standard output. A plain sign-in stand-in: it does not
// check third-party ID-token signatures.
package com.almefen.stubs.backend

import com.almefen.stubs.setting
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AuthException(val status: HttpStatusCode, val code: String, message: String) : Exception(message)

private class Account(
    val id: String,
    var email: String,
    var password: String?,
    var metadata: JsonObject,
    val provider: String,
    var confirmedAt: String?,
    val createdAt: String = Store.now(),
    var updatedAt: String = Store.now(),
    var lastSignInAt: String? = null,
)

/** A code sent to an address, and what verifying it grants. */
private class Otp(val code: String, val type: String)

private class AuthCode(val userId: String, val challenge: String?)

private object Accounts {
    val byId = HashMap<String, Account>()
    val refreshTokens = HashMap<String, Pair<String, String>>() // token -> (user id, session id)
    val otps = HashMap<String, Otp>() // email -> code
    val authCodes = HashMap<String, AuthCode>()
    val random = SecureRandom()
    val autoconfirm = setting("stubs.auth.autoconfirm", "true").toBoolean()
    const val TTL = 3600L

    fun byEmail(email: String) = byId.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun token(bytes: Int = 24): String = ByteArray(bytes).also(random::nextBytes)
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    /** "Mails" a six-digit code: it is printed, as a mail catcher would show it. */
    fun sendOtp(email: String, type: String) {
        val code = "%06d".format(random.nextInt(1_000_000))
        // A code here stays valid until it is verified or replaced by the next code for the same
        // address; Supabase Auth codes also lapse after a set time.
        otps[email.lowercase()] = Otp(code, type)
        println("auth stand-in: mail to $email: your $type code is $code")
    }
}

fun Route.authRoutes() = route("/auth/v1") {
    post("/signup") {
        authCall(call) {
            val body = body(call)
            val email = body.string("email") ?: throw AuthException(HttpStatusCode.BadRequest, "validation_failed", "Signup requires a valid email")
            val password = body.string("password") ?: throw AuthException(HttpStatusCode.BadRequest, "validation_failed", "Signup requires a valid password")
            if (password.length < 6) throw AuthException(HttpStatusCode.UnprocessableEntity, "weak_password", "Password should be at least 6 characters.")
            val account = synchronized(Accounts) {
                if (Accounts.byEmail(email) != null) throw AuthException(HttpStatusCode.UnprocessableEntity, "user_already_exists", "User already registered")
                Account(
                    id = UUID.randomUUID().toString(),
                    email = email,
                    password = password,
                    metadata = body["data"] as? JsonObject ?: JsonObject(emptyMap()),
                    provider = "email",
                    confirmedAt = if (Accounts.autoconfirm) Store.now() else null,
                ).also { Accounts.byId[it.id] = it; Accounts.sendOtp(email, "signup") }
            }
            if (account.confirmedAt != null) session(account) else userJson(account)
        }
    }

    post("/token") {
        authCall(call) {
            val body = body(call)
            when (val grant = call.request.queryParameters["grant_type"]) {
                "password" -> {
                    val account = synchronized(Accounts) { Accounts.byEmail(body.string("email").orEmpty()) }
                    if (account == null || account.password != body.string("password")) {
                        throw AuthException(HttpStatusCode.BadRequest, "invalid_credentials", "Invalid login credentials")
                    }
                    if (account.confirmedAt == null) throw AuthException(HttpStatusCode.BadRequest, "email_not_confirmed", "Email not confirmed")
                    session(account)
                }
                "refresh_token" -> {
                    // Removing the token from the map makes each refresh token work only once
                    // here; Supabase Auth also accepts a reused refresh token within its reuse
                    // interval.
                    val (userId, _) = synchronized(Accounts) { Accounts.refreshTokens.remove(body.string("refresh_token")) }
                        ?: throw AuthException(HttpStatusCode.BadRequest, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                    session(account(userId))
                }
                "id_token" -> session(idTokenAccount(body))
                "pkce" -> {
                    val code = synchronized(Accounts) { Accounts.authCodes.remove(body.string("auth_code")) }
                        ?: throw AuthException(HttpStatusCode.NotFound, "flow_state_not_found", "invalid flow state, no valid flow state found")
                    if (code.challenge != null && code.challenge != challengeOf(body.string("code_verifier").orEmpty())) {
                        throw AuthException(HttpStatusCode.BadRequest, "bad_code_verifier", "code challenge does not match previously saved code verifier")
                    }
                    session(account(code.userId))
                }
                else -> throw AuthException(HttpStatusCode.BadRequest, "unsupported_grant_type", "unsupported_grant_type: $grant")
            }
        }
    }

    post("/verify") {
        authCall(call) {
            val body = body(call)
            val email = body.string("email").orEmpty()
            val account = synchronized(Accounts) {
                val otp = Accounts.otps[email.lowercase()]
                // Only the code is compared: the type sent with the request is never checked
                // against the stored Otp's type here, while Supabase Auth requires the verify type
                // to match the code.
                if (otp == null || otp.code != body.string("token")) {
                    throw AuthException(HttpStatusCode.Forbidden, "otp_expired", "Token has expired or is invalid")
                }
                Accounts.otps.remove(email.lowercase())
                Accounts.byEmail(email)!!.also { if (it.confirmedAt == null) it.confirmedAt = Store.now() }
            }
            session(account)
        }
    }

    post("/recover") {
        authCall(call) {
            val email = body(call).string("email").orEmpty()
            synchronized(Accounts) { if (Accounts.byEmail(email) != null) Accounts.sendOtp(email, "recovery") }
            JsonObject(emptyMap())
        }
    }

    get("/user") {
        authCall(call) { userJson(caller(call)) }
    }

    put("/user") {
        authCall(call) {
            val body = body(call)
            val account = caller(call)
            synchronized(Accounts) {
                body.string("password")?.let {
                    if (it == account.password) throw AuthException(HttpStatusCode.UnprocessableEntity, "same_password", "New password should be different from the old password.")
                    if (it.length < 6) throw AuthException(HttpStatusCode.UnprocessableEntity, "weak_password", "Password should be at least 6 characters.")
                    account.password = it
                }
                // The address changes at once here and no confirmation is sent; Supabase Auth by
                // default keeps the old address until the new one is confirmed.
                body.string("email")?.let { account.email = it }
                (body["data"] as? JsonObject)?.let { account.metadata = JsonObject(account.metadata + it) }
                account.updatedAt = Store.now()
            }
            userJson(account)
        }
    }

    post("/logout") {
        authCall(call) {
            val claims = claims(call)
            val sub = claims.string("sub")
            val sessionId = claims.string("session_id")
            val scope = call.request.queryParameters["scope"] ?: "global"
            synchronized(Accounts) {
                Accounts.refreshTokens.entries.removeAll { (_, owner) ->
                    owner.first == sub && when (scope) {
                        "local" -> owner.second == sessionId
                        "others" -> owner.second != sessionId
                        else -> true
                    }
                }
            }
            null
        }
    }

    // OAuth: the stand-in signs in the provider's stand-in account at once and redirects back.
    get("/authorize") {
        authCall(call) {
            val params = call.request.queryParameters
            val provider = params["provider"] ?: throw AuthException(HttpStatusCode.BadRequest, "validation_failed", "Unsupported provider: missing provider")
            val redirect = params["redirect_to"] ?: throw AuthException(HttpStatusCode.BadRequest, "validation_failed", "missing redirect_to")
            val account = providerAccount(provider, "$provider.user@localhost")
            val target = URLBuilder(Url(redirect))
            if (params["code_challenge"] != null) {
                val code = UUID.randomUUID().toString()
                synchronized(Accounts) { Accounts.authCodes[code] = AuthCode(account.id, params["code_challenge"]) }
                target.parameters.append("code", code)
            } else {
                val session = session(account)
                target.fragment = listOf("access_token", "expires_at", "expires_in", "refresh_token", "token_type")
                    .joinToString("&") { "$it=${session.string(it)}" } + "&type=$provider"
            }
            call.respondRedirect(target.buildString())
            Unit
        }
    }
}

/** Runs [block] and answers its JSON (or 204 for null), or the GoTrue error body. */
private suspend fun authCall(call: ApplicationCall, block: suspend () -> Any?) {
    try {
        when (val result = block()) {
            is JsonObject -> call.respondText(result.toString(), ContentType.Application.Json)
            null -> call.respond(HttpStatusCode.NoContent)
        }
    } catch (e: AuthException) {
        val body = buildJsonObject {
            put("code", e.status.value)
            put("error_code", e.code)
            put("msg", e.message)
        }
        call.respondText(body.toString(), ContentType.Application.Json, e.status)
    }
}

private suspend fun body(call: ApplicationCall): JsonObject =
    call.receiveText().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())

private fun JsonObject.string(key: String): String? = text(key)

private fun claims(call: ApplicationCall): JsonObject {
    val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim().orEmpty()
    return Jwt.verify(token) ?: throw AuthException(
        HttpStatusCode.Forbidden, "bad_jwt",
        if (Jwt.isExpiredToken(token)) "invalid JWT: unable to parse or verify signature, token has invalid claims: token is expired"
        else "invalid JWT: unable to parse or verify signature",
    )
}

private fun caller(call: ApplicationCall): Account = account(claims(call).string("sub").orEmpty())

private fun account(id: String): Account = synchronized(Accounts) { Accounts.byId[id] }
    ?: throw AuthException(HttpStatusCode.Forbidden, "user_not_found", "User from sub claim in JWT does not exist")

/** The account of a signed-in request, for the functions and storage; null for the anonymous key. */
fun callerId(call: ApplicationCall): String? {
    val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim() ?: return null
    return Jwt.verify(token)?.text("sub")?.takeIf { synchronized(Accounts) { it in Accounts.byId } }
}

/** Removes an account and its sessions (the account deletion function). */
fun deleteAccount(id: String) = synchronized(Accounts) {
    Accounts.byId.remove(id)
    Accounts.refreshTokens.entries.removeAll { it.value.first == id }
}

private fun idTokenAccount(body: JsonObject): Account {
    val provider = body.string("provider") ?: throw AuthException(HttpStatusCode.BadRequest, "validation_failed", "provider is required")
    val claims = body.string("id_token")?.let(Jwt::decode)
        ?: throw AuthException(HttpStatusCode.BadRequest, "bad_jwt", "Bad ID token")
    val nonce = body.string("nonce")
    val expected = claims.string("nonce")
    if (nonce != null && expected != null && expected != nonce && expected != sha256Hex(nonce)) {
        throw AuthException(HttpStatusCode.BadRequest, "bad_jwt", "Nonces mismatch")
    }
    val email = claims.string("email") ?: throw AuthException(HttpStatusCode.BadRequest, "bad_jwt", "Bad ID token: no email")
    return providerAccount(provider, email)
}

private fun providerAccount(provider: String, email: String): Account = synchronized(Accounts) {
    Accounts.byEmail(email) ?: Account(
        id = UUID.randomUUID().toString(), email = email, password = null,
        metadata = JsonObject(emptyMap()), provider = provider, confirmedAt = Store.now(),
    ).also { Accounts.byId[it.id] = it }
}

private fun sha256Hex(text: String) =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

private fun challengeOf(verifier: String) = Base64.getUrlEncoder().withoutPadding()
    .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

private fun session(account: Account): JsonObject {
    val sessionId = UUID.randomUUID().toString()
    val refresh = Accounts.token()
    val now = System.currentTimeMillis() / 1000
    synchronized(Accounts) {
        Accounts.refreshTokens[refresh] = account.id to sessionId
        account.lastSignInAt = Store.now()
    }
    // This access token carries fewer claims than one from Supabase Auth, which also includes
    // app_metadata, user_metadata, aal and amr.
    val access = Jwt.sign(
        Jwt.claims(
            "sub" to account.id, "email" to account.email, "aud" to "authenticated", "role" to "authenticated",
            "session_id" to sessionId, "is_anonymous" to false, ttlSeconds = Accounts.TTL,
        )
    )
    return buildJsonObject {
        put("access_token", access)
        put("token_type", "bearer")
        put("expires_in", Accounts.TTL)
        put("expires_at", now + Accounts.TTL)
        put("refresh_token", refresh)
        put("user", userJson(account))
    }
}

private fun userJson(account: Account): JsonObject = buildJsonObject {
    put("id", account.id)
    put("aud", "authenticated")
    put("role", "authenticated")
    put("email", account.email)
    put("phone", "")
    account.confirmedAt?.let { put("email_confirmed_at", it); put("confirmed_at", it) }
    account.lastSignInAt?.let { put("last_sign_in_at", it) }
    put("app_metadata", buildJsonObject {
        put("provider", account.provider)
        put("providers", buildJsonArray { add(JsonPrimitive(account.provider)) })
    })
    put("user_metadata", JsonObject(account.metadata + ("email" to JsonPrimitive(account.email))))
    // Identities is always empty here, while Supabase Auth lists the identities linked to the
    // user.
    put("identities", buildJsonArray { })
    put("created_at", account.createdAt)
    put("updated_at", account.updatedAt)
    put("is_anonymous", false)
}
