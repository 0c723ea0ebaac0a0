// Stand-in for Supabase's PostgREST (/rest/v1/{table}): select with column lists, the eq/neq/gt/gte/
// lt/lte/like/ilike/is/in filters (and not.), order, limit/offset or a Range header, exact counts,
// single-object answers, insert, upsert (Prefer resolution + on_conflict), update and delete.
package com.almefen.stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.route
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Answers PostgREST-shaped requests from the in-memory Store under the Store lock, and
 * PostgrestException carries the status and code that are written out as PostgREST's error body.
 * Unlike PostgREST, no role or row-level policy from the token is applied, so every row can be
 * read and written. The only token refused is one signed by Jwt that has expired, so a token with
 * a bad signature passes, where PostgREST rejects it.
 */
class PostgrestException(val status: HttpStatusCode, val code: String, message: String) : Exception(message)

private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns")

fun Route.restRoutes() = route("/rest/v1/{table}") {
    handle {
        try {
            checkToken(call)
            val table = call.parameters["table"]!!
            when (call.request.httpMethod) {
                HttpMethod.Get, HttpMethod.Head -> select(call, table)
                HttpMethod.Post -> insert(call, table)
                HttpMethod.Patch -> update(call, table)
                HttpMethod.Delete -> delete(call, table)
                else -> throw PostgrestException(HttpStatusCode.MethodNotAllowed, "PGRST117", "Unsupported HTTP method")
            }
        } catch (e: PostgrestException) {
            val body = """{"code":${Json.encodeToString(JsonPrimitive(e.code))},"details":null,"hint":null,"message":${Json.encodeToString(JsonPrimitive(e.message))}}"""
            call.respondText(body, ContentType.Application.Json, e.status)
        }
    }
}

/** A token signed here that has expired is refused the way PostgREST refuses it. */
private fun checkToken(call: ApplicationCall) {
    val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim() ?: return
    if (Jwt.isExpiredToken(token)) throw PostgrestException(HttpStatusCode.Unauthorized, "PGRST301", "JWT expired")
}

private fun prefer(call: ApplicationCall): Set<String> =
    call.request.headers.getAll("Prefer").orEmpty().flatMap { it.split(',') }.map { it.trim() }.toSet()

private suspend fun select(call: ApplicationCall, table: String) {
    val (rows, total) = synchronized(Store) {
        // An unknown table is made here as an empty one, where PostgREST answers with an error. A
        // filter on a column that a row lacks treats the cell as null instead of failing.
        val matched = Store.table(table).filter { matchesAll(call, it) }
        val ordered = order(call.request.queryParameters["order"], matched)
        val (offset, limit) = range(call)
        ordered.drop(offset).let { if (limit != null) it.take(limit) else it } to matched.size
    }
    if (call.request.httpMethod == HttpMethod.Head) {
        call.response.header("Content-Range", "*/${if ("count=exact" in prefer(call)) total else "*"}")
        call.respond(HttpStatusCode.OK)
    } else {
        respondRows(call, rows, total, HttpStatusCode.OK, always = true)
    }
}

private suspend fun insert(call: ApplicationCall, table: String) {
    val body = Json.parseToJsonElement(call.receiveText())
    val incoming = if (body is JsonArray) body.map { it.jsonObject } else listOf(body.jsonObject)
    val prefer = prefer(call)
    val conflict = call.request.queryParameters["on_conflict"]?.split(',')?.map { it.trim() } ?: listOf("id")
    val written = synchronized(Store) {
        val rows = Store.table(table)
        incoming.mapNotNull { row ->
            val index = rows.indexOfFirst { old -> conflict.all { it in row && old[it] == row[it] } }
            when {
                index < 0 -> Store.withDefaults(row).also { rows += it }
                "resolution=merge-duplicates" in prefer -> JsonObject(rows[index] + row).also { rows[index] = it }
                "resolution=ignore-duplicates" in prefer -> null
                else -> throw PostgrestException(
                    HttpStatusCode.Conflict, "23505",
                    "duplicate key value violates unique constraint \"${table}_${conflict.joinToString("_")}_key\"",
                )
            }
        }
    }
    respondRows(call, written, written.size, HttpStatusCode.Created)
}

private suspend fun update(call: ApplicationCall, table: String) {
    val changes = Json.parseToJsonElement(call.receiveText()).jsonObject
    val updated = synchronized(Store) {
        val rows = Store.table(table)
        rows.indices.filter { matchesAll(call, rows[it]) }.map { i -> JsonObject(rows[i] + changes).also { rows[i] = it } }
    }
    respondRows(call, updated, updated.size, HttpStatusCode.OK)
}

private suspend fun delete(call: ApplicationCall, table: String) {
    val removed = synchronized(Store) {
        val rows = Store.table(table)
        rows.filter { matchesAll(call, it) }.also { gone -> rows.removeAll { row -> gone.any { it === row } } }
    }
    respondRows(call, removed, removed.size, HttpStatusCode.OK)
}

/** Answers with a JSON array (or one object when the client asks for it), or nothing for return=minimal. */
private suspend fun respondRows(
    call: ApplicationCall,
    rows: List<JsonObject>,
    total: Int,
    status: HttpStatusCode,
    always: Boolean = false,
) {
    val prefer = prefer(call)
    val (offset, _) = if (always) range(call) else 0 to null
    // count=planned and count=estimated give the exact total here, while PostgREST takes those
    // counts from the planner's estimate.
    val count = if ("count=exact" in prefer || "count=planned" in prefer || "count=estimated" in prefer) "$total" else "*"
    call.response.header("Content-Range", if (rows.isEmpty()) "*/$count" else "$offset-${offset + rows.size - 1}/$count")
    if (!always && "return=representation" !in prefer) {
        call.respond(if (status == HttpStatusCode.Created) status else HttpStatusCode.NoContent)
        return
    }
    val projected = rows.map { project(call.request.queryParameters["select"], it) }
    if (call.request.headers["Accept"]?.contains("application/vnd.pgrst.object+json") == true) {
        // The rows of an insert, update or delete are already written when this refuses, while
        // PostgREST rolls the transaction back.
        if (projected.size != 1) throw PostgrestException(
            HttpStatusCode.NotAcceptable, "PGRST116",
            "JSON object requested, multiple (or no) rows returned",
        )
        call.respondText(projected.single().toString(), ContentType.Application.Json, status)
    } else {
        call.respondText(JsonArray(projected).toString(), ContentType.Application.Json, status)
    }
}

private fun project(select: String?, row: JsonObject): JsonObject {
    val columns = select?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
    if (columns == null || "*" in columns) return row
    return JsonObject(columns.associate { column ->
        val plain = column.substringBefore("::")
        val name = plain.substringAfter(':')
        plain.substringBefore(':') to (row[name] ?: JsonNull)
    })
}

private fun range(call: ApplicationCall): Pair<Int, Int?> {
    val params = call.request.queryParameters
    params["offset"]?.let { offset -> return offset.toInt() to params["limit"]?.toInt() }
    params["limit"]?.let { return 0 to it.toInt() }
    val header = call.request.headers["Range"] ?: return 0 to null
    val from = header.substringBefore('-').trim().toInt()
    val to = header.substringAfter('-').trim().toIntOrNull()
    return from to to?.let { it - from + 1 }
}

private fun order(spec: String?, rows: List<JsonObject>): List<JsonObject> {
    if (spec.isNullOrBlank()) return rows
    val keys = spec.split(',').map { it.trim().split('.') }
    return rows.sortedWith { a, b ->
        for (key in keys) {
            val desc = "desc" in key
            val nullsFirst = if ("nullsfirst" in key) true else if ("nullslast" in key) false else desc
            val x = a[key[0]].orNullIfJsonNull()
            val y = b[key[0]].orNullIfJsonNull()
            val result = when {
                x == null && y == null -> 0
                x == null -> if (nullsFirst) -1 else 1
                y == null -> if (nullsFirst) 1 else -1
                else -> compare(x, (y as JsonPrimitive).content).let { if (desc) -it else it }
            }
            if (result != 0) return@sortedWith result
        }
        0
    }
}

private fun JsonElement?.orNullIfJsonNull(): JsonElement? = if (this == null || this is JsonNull) null else this

private fun matchesAll(call: ApplicationCall, row: JsonObject): Boolean =
    call.request.queryParameters.entries().filter { it.key !in reserved }.all { (column, expressions) ->
        expressions.all { matches(row[column].orNullIfJsonNull(), it) }
    }

private fun matches(cell: JsonElement?, expression: String): Boolean {
    val negate = expression.startsWith("not.")
    val rest = expression.removePrefix("not.")
    val op = rest.substringBefore('.')
    val value = rest.substringAfter('.', "")
    val result = when (op) {
        "is" -> when (value) {
            "null" -> cell == null
            "true", "false" -> (cell as? JsonPrimitive)?.booleanOrNull == value.toBoolean()
            else -> throw PostgrestException(HttpStatusCode.BadRequest, "PGRST100", "failed to parse filter (is.$value)")
        }
        "in" -> cell != null && inList(value).any { compare(cell, it) == 0 }
        else -> cell != null && when (op) {
            "eq" -> compare(cell, value) == 0
            "neq" -> compare(cell, value) != 0
            "gt" -> compare(cell, value) > 0
            "gte" -> compare(cell, value) >= 0
            "lt" -> compare(cell, value) < 0
            "lte" -> compare(cell, value) <= 0
            "like", "ilike" -> like(cell, value, op == "ilike")
            else -> throw PostgrestException(HttpStatusCode.BadRequest, "PGRST100", "failed to parse filter ($op.$value)")
        }
    }
    return result != negate
}

private fun inList(value: String): List<String> {
    val inner = value.removePrefix("(").removeSuffix(")")
    val items = mutableListOf<String>()
    val current = StringBuilder()
    var quoted = false
    for (ch in inner) {
        when {
            ch == '"' -> quoted = !quoted
            ch == ',' && !quoted -> items += current.toString().also { current.clear() }
            else -> current.append(ch)
        }
    }
    if (inner.isNotEmpty()) items += current.toString()
    return items
}

private fun like(cell: JsonElement, pattern: String, ignoreCase: Boolean): Boolean {
    // Only * and % become wildcards. Here _ matches itself, while in SQL LIKE it matches any one
    // character.
    val regex = pattern.split('*', '%').joinToString(".*") { Regex.escape(it) }
    val text = (cell as? JsonPrimitive)?.content ?: cell.toString()
    return Regex(regex, if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()).matches(text)
}

/** Numbers compare as numbers, everything else as text (ISO timestamps sort correctly as text). */
private fun compare(cell: JsonElement, value: String): Int {
    val primitive = cell as? JsonPrimitive ?: return cell.toString().compareTo(value)
    if (!primitive.isString) {
        val number = primitive.doubleOrNull
        val other = value.toDoubleOrNull()
        if (number != null && other != null) return number.compareTo(other)
    }
    return primitive.content.compareTo(value)
}
