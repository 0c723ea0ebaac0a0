/*
 * Stores transcription sessions in the local database and reads them back by id or as pages of one
 * user's history. All reads convert rows through one shared column-index mapper.
 */
package com.almefen.flow.core.data.database.dao

import androidx.sqlite.SQLiteStatement
import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.TranscriptionSessionEntity

interface TranscriptionSessionDao {
    suspend fun insertSession(session: TranscriptionSessionEntity)
    suspend fun insertSessions(sessions: List<TranscriptionSessionEntity>)
    suspend fun deleteSession(sessionId: String)
    suspend fun getSessionById(sessionId: String): TranscriptionSessionEntity?

    /** One page of the user's sessions, newest first. */
    suspend fun getSessionsSync(userId: String, limit: Int, offset: Int): List<TranscriptionSessionEntity>

    class Sql(private val db: AppDatabase) : TranscriptionSessionDao {
        override suspend fun insertSession(session: TranscriptionSessionEntity) = with(session) {
            // Values bind in schema column order. Replacing on id means that saving the same
            // session again overwrites the stored row.
            db.execute(
                "INSERT OR REPLACE INTO transcription_sessions VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                id, userId, audioFilePath, audioFileName, audioFileSize, audioDuration, originalText, processedText,
                languageCode, confidenceScore, words, context, plainText, createdAt, updatedAt, isSynced,
            )
        }

        // Runs one execute per session, so each insert takes the lock separately and wakes
        // observers.
        override suspend fun insertSessions(sessions: List<TranscriptionSessionEntity>) = sessions.forEach { insertSession(it) }

        override suspend fun deleteSession(sessionId: String) =
            db.execute("DELETE FROM transcription_sessions WHERE id = ?", sessionId)

        override suspend fun getSessionById(sessionId: String) =
            db.query("SELECT * FROM transcription_sessions WHERE id = ?", sessionId) { session() }.firstOrNull()

        // Paging example: limit 20 with offset 40 returns the third page of 20 sessions, newest
        // first by created_at.
        override suspend fun getSessionsSync(userId: String, limit: Int, offset: Int) = db.query(
            "SELECT * FROM transcription_sessions WHERE user_id = ? ORDER BY created_at DESC LIMIT ? OFFSET ?",
            userId, limit, offset,
        ) { session() }

        // Indexes follow the transcription_sessions schema. The words column is stored as INTEGER
        // and narrowed to Int here.
        private fun SQLiteStatement.session() = TranscriptionSessionEntity(
            getText(0), getText(1), textOrNull(2), textOrNull(3), longOrNull(4), doubleOrNull(5), getText(6),
            textOrNull(7), getText(8), doubleOrNull(9), longOrNull(10)?.toInt(), textOrNull(11), textOrNull(12),
            getLong(13), getLong(14), getBoolean(15),
        )
    }
}

/**
 * These helpers check for NULL first, so an optional column maps to null instead of being read
 * through the typed getter. They are also used by other DAOs in this package.
 */
internal fun SQLiteStatement.textOrNull(column: Int): String? = if (isNull(column)) null else getText(column)
internal fun SQLiteStatement.longOrNull(column: Int): Long? = if (isNull(column)) null else getLong(column)
internal fun SQLiteStatement.doubleOrNull(column: Int): Double? = if (isNull(column)) null else getDouble(column)
