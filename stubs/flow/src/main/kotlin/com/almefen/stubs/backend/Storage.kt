// Stand-in for Supabase Storage (/storage/v1): uploading objects into any bucket (POST or PUT, with
// x-upsert), signed URLs (POST /object/sign/{bucket}/{path} -> {"signedURL"}), and downloads through
// a signed URL, an authenticated request or the public path.
package com.almefen.stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Serves uploads and downloads from Store.objects, and storageCall writes each StorageError out as
 * a JSON error. Unlike Supabase Storage, any bucket name is accepted and no bucket policy is
 * checked beyond callerId. The public path serves every object, whether or not its bucket is
 * public.
 */
private class StorageError(val status: HttpStatusCode, val error: String, message: String) : Exception(message)

fun Route.storageRoutes() = route("/storage/v1/object") {
    post("/sign/{path...}") {
        storageCall(call) {
            val key = key(call)
            val expiresIn = (Json.parseToJsonElement(call.receiveText()).jsonObject["expiresIn"] as? JsonPrimitive)?.longOrNull
                ?: throw StorageError(HttpStatusCode.BadRequest, "InvalidRequest", "expiresIn is required")
            if (callerId(call) == null) throw StorageError(HttpStatusCode.BadRequest, "Unauthorized", "Invalid JWT")
            synchronized(Store) { Store.objects[key] } ?: throw StorageError(HttpStatusCode.BadRequest, "not_found", "Object not found")
            val token = Jwt.sign(Jwt.claims("url" to key, ttlSeconds = expiresIn))
            val body = buildJsonObject { put("signedURL", "/object/sign/$key?token=$token") }
            call.respondText(body.toString(), ContentType.Application.Json)
        }
    }
    get("/sign/{path...}") {
        storageCall(call) {
            val key = key(call)
            val token = call.request.queryParameters["token"].orEmpty()
            val claims = Jwt.verify(token) ?: throw StorageError(
                HttpStatusCode.BadRequest, "InvalidJWT", if (Jwt.isExpiredToken(token)) "\"exp\" claim timestamp check failed" else "invalid signature",
            )
            if (claims.text("url") != key) throw StorageError(HttpStatusCode.BadRequest, "InvalidSignature", "The url do not match the signature")
            download(call, key)
        }
    }
    get("/authenticated/{path...}") {
        storageCall(call) {
            if (callerId(call) == null) throw StorageError(HttpStatusCode.BadRequest, "Unauthorized", "Invalid JWT")
            download(call, key(call))
        }
    }
    get("/public/{path...}") { storageCall(call) { download(call, key(call)) } }
    post("/{path...}") { storageCall(call) { upload(call) } }
    put("/{path...}") { storageCall(call) { upload(call) } }
}

private fun key(call: ApplicationCall) = call.parameters.getAll("path")!!.joinToString("/")

private suspend fun upload(call: ApplicationCall) {
    if (callerId(call) == null) throw StorageError(HttpStatusCode.BadRequest, "Unauthorized", "Invalid JWT")
    val key = key(call)
    if ('/' !in key) throw StorageError(HttpStatusCode.BadRequest, "InvalidKey", "Invalid key: $key")
    val bytes = call.receive<ByteArray>()
    val upsert = call.request.headers["x-upsert"] == "true"
    val stored = synchronized(Store) {
        if (!upsert && key in Store.objects) throw StorageError(HttpStatusCode.Conflict, "Duplicate", "The resource already exists")
        Store.StoredObject(bytes, call.request.contentType().takeIf { it != ContentType.Any }?.toString() ?: "application/octet-stream").also { Store.objects[key] = it }
    }
    call.respondText(buildJsonObject { put("Key", key); put("Id", stored.id) }.toString(), ContentType.Application.Json)
}

private suspend fun download(call: ApplicationCall, key: String) {
    val stored = synchronized(Store) { Store.objects[key] }
        ?: throw StorageError(HttpStatusCode.BadRequest, "not_found", "Object not found")
    call.respondBytes(stored.bytes, ContentType.parse(stored.contentType))
}

private suspend fun storageCall(call: ApplicationCall, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: StorageError) {
        val body = buildJsonObject { put("statusCode", e.status.value.toString()); put("error", e.error); put("message", e.message) }
        call.respondText(body.toString(), ContentType.Application.Json, e.status)
    }
}
