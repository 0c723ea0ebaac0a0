// Stand-in for the Supabase project's data: the PostgREST tables and the Storage objects, kept in
// memory and seeded from the bundled seed.json (or the JSON file named by stubs.backend.seed).
package com.almefen.stubs.backend

import com.almefen.stubs.setting
import java.io.File
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object Store {
    /** Rows of each table; every access holds the Store's lock. */
    val tables = HashMap<String, MutableList<JsonObject>>()

    /** Storage objects by "bucket/path". */
    val objects = HashMap<String, StoredObject>()

    class StoredObject(val bytes: ByteArray, val contentType: String, val id: String = UUID.randomUUID().toString())

    init {
        val seedFile = setting("stubs.backend.seed", "")
        val text = if (seedFile.isNotEmpty()) File(seedFile).readText()
        else Store::class.java.getResource("/seed.json")!!.readText()
        Json.parseToJsonElement(text).jsonObject.forEach { (table, rows) ->
            tables[table] = (rows as JsonArray).map { it.jsonObject }.toMutableList()
        }
    }

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    /** A new row gets the column defaults of the project's tables: an `id` and a `created_at`. */
    fun withDefaults(row: JsonObject): JsonObject = JsonObject(
        buildMap {
            put("id", JsonPrimitive(UUID.randomUUID().toString()))
            put("created_at", JsonPrimitive(now()))
            putAll(row)
        }
    )

    fun now(): String = Instant.now().toString()

    /** Removes every row and object that belongs to [userId] (the account deletion function). */
    fun deleteUserData(userId: String) = synchronized(this) {
        tables.values.forEach { rows -> rows.removeAll { it.text("user_id") == userId } }
        objects.keys.removeAll { it.substringAfter('/').startsWith("$userId/") }
    }
}

/** The column's value as text; null when it is missing or SQL null. */
fun JsonObject.text(column: String): String? = (this[column] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
