/*
 * Keeps rows of the users table through AppDatabase: upsert writes a whole UserEntity and
 * getByAuthId reads one back by its auth id. Both go by position across all sixteen columns, so
 * the write order and the read indexes must change together with the entity.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.UserEntity

interface UserDao {
    suspend fun upsert(user: UserEntity)
    suspend fun getByAuthId(authId: String): UserEntity?

    /** Deletes the transcripts kept on this device. */
    suspend fun clearHistory()

    class Sql(private val db: AppDatabase) : UserDao {
        override suspend fun upsert(user: UserEntity) = with(user) {
            db.execute(
                "INSERT OR REPLACE INTO users VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                id, authId, email, fullName, avatarUrl, preferredLanguage, createdAt, updatedAt, languagesJson,
                autoDetect, interactionSounds, privacyMode, speechToTextProvider, enableSpeakerDiarization,
                translationTargetLanguage, meetingRecordingLimit,
            )
        }

        override suspend fun getByAuthId(authId: String) =
            db.query("SELECT * FROM users WHERE auth_id = ?", authId) {
                // Indexes 3, 4 and 14 are read with textOrNull because fullName, avatarUrl and
                // translationTargetLanguage may be NULL.
                UserEntity(
                    getText(0), getText(1), getText(2), textOrNull(3), textOrNull(4), getText(5), getLong(6), getLong(7),
                    getText(8), getBoolean(9), getBoolean(10), getBoolean(11), getText(12), getBoolean(13),
                    textOrNull(14), getInt(15),
                )
            }.firstOrNull()

        // Deletes every row of transcription_sessions, for all users.
        override suspend fun clearHistory() = db.execute("DELETE FROM transcription_sessions")
    }
}
