/*
 * Reads and replaces a user's local config row, keyed by the user id stored in the id column.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.LocalConfigEntity

interface LocalConfigDao {
    suspend fun getConfig(userId: String): LocalConfigEntity?
    suspend fun upsert(config: LocalConfigEntity)

    class Sql(private val db: AppDatabase) : LocalConfigDao {
        override suspend fun getConfig(userId: String) =
            db.query("SELECT * FROM local_configs WHERE id = ?", userId) {
                // Columns are read by index in schema order. Theme and microphone may be NULL, and
                // the hotkeys stay as JSON text for the mapper to decode.
                LocalConfigEntity(
                    getText(0), getBoolean(1), getBoolean(2), getBoolean(3), getBoolean(4), textOrNull(5), textOrNull(6),
                    getText(7), getBoolean(8), getBoolean(9),
                )
            }.firstOrNull()

        override suspend fun upsert(config: LocalConfigEntity) = with(config) {
            // INSERT OR REPLACE swaps the whole row, so every field must carry its current value,
            // not just the changed ones.
            db.execute(
                "INSERT OR REPLACE INTO local_configs VALUES (?,?,?,?,?,?,?,?,?,?)",
                id, enableTranslation, liveTranscription, onboarded, bubbleEnabled, themeMode, selectedMicrophoneId,
                triggerHotkeysJson, aiEnhancement, smartFormat,
            )
        }
    }
}
