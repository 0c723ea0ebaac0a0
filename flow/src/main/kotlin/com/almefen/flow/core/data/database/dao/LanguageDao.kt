/*
 * Caches language codes and names in the languages table and looks them up one at a time, in bulk,
 * or all at once sorted by name.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.LanguageEntity

interface LanguageDao {
    suspend fun upsert(language: LanguageEntity)
    suspend fun getAll(): List<LanguageEntity>
    suspend fun getByCode(code: String): LanguageEntity?
    suspend fun getByCodes(codes: List<String>): List<LanguageEntity>

    class Sql(private val db: AppDatabase) : LanguageDao {
        override suspend fun upsert(language: LanguageEntity) =
            db.execute("INSERT OR REPLACE INTO languages VALUES (?,?)", language.code, language.name)

        override suspend fun getAll() = db.query("SELECT * FROM languages ORDER BY name") { LanguageEntity(getText(0), getText(1)) }

        // Reuses the IN query with a one-item list.
        override suspend fun getByCode(code: String) = getByCodes(listOf(code)).firstOrNull()

        // Codes bind one per placeholder, so three codes give IN (?,?,?). An empty list gives IN
        // (NULL), which no row matches, so the result is empty. There is no ORDER BY, so the order
        // of the rows is not fixed.
        override suspend fun getByCodes(codes: List<String>) =
            db.query("SELECT * FROM languages WHERE code IN (${placeholders(codes.size)})", *codes.toTypedArray()) {
                LanguageEntity(getText(0), getText(1))
            }
    }
}

/** "?,?,…" for an IN list of [count] values; an empty list matches nothing. */
internal fun placeholders(count: Int): String = if (count == 0) "NULL" else List(count) { "?" }.joinToString(",")
