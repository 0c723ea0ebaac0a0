/*
 * Saves and reads a user's transcription statistics row in transcription_stats through
 * AppDatabase. Both writing and reading go by column position. The table's columns, the five
 * placeholders and the read indexes 0 to 4 must therefore follow the entity's field order.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.TranscriptionStatsEntity
import kotlinx.coroutines.flow.Flow

interface TranscriptionStatsDao {
    suspend fun upsert(stats: TranscriptionStatsEntity)
    suspend fun getByUserId(userId: String): TranscriptionStatsEntity?
    fun observeByUserId(userId: String): Flow<TranscriptionStatsEntity?>

    class Sql(private val db: AppDatabase) : TranscriptionStatsDao {
        override suspend fun upsert(stats: TranscriptionStatsEntity) = with(stats) {
            db.execute("INSERT OR REPLACE INTO transcription_stats VALUES (?,?,?,?,?)", id, userId, wpm, timeSaved, words)
        }

        // Gives null when the user has no row, through firstOrNull.
        override suspend fun getByUserId(userId: String) =
            db.query("SELECT * FROM transcription_stats WHERE user_id = ?", userId) {
                TranscriptionStatsEntity(getText(0), getText(1), getDouble(2), getDouble(3), getInt(4))
            }.firstOrNull()

        override fun observeByUserId(userId: String) = db.observe { getByUserId(userId) }
    }
}
