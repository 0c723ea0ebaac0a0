/*
 * Keeps each user's dictation profile as one JSON text per user in user_dictation_profiles through
 * AppDatabase. insert writes the full row and update changes only an existing one. getProfile and
 * observeProfile read the row back by user id, with columns in the order user id, JSON, update
 * time.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.UserDictationProfileEntity
import kotlinx.coroutines.flow.Flow

interface UserDictationProfileDao {
    suspend fun getProfile(userId: String): UserDictationProfileEntity?

    /** Adds the profile, replacing one the user already has. */
    suspend fun insert(profile: UserDictationProfileEntity)
    suspend fun update(profile: UserDictationProfileEntity)
    fun observeProfile(userId: String): Flow<UserDictationProfileEntity?>

    class Sql(private val db: AppDatabase) : UserDictationProfileDao {
        override suspend fun getProfile(userId: String) =
            db.query("SELECT * FROM user_dictation_profiles WHERE user_id = ?", userId) {
                UserDictationProfileEntity(getText(0), getText(1), getLong(2))
            }.firstOrNull()

        override suspend fun insert(profile: UserDictationProfileEntity) = db.execute(
            "INSERT OR REPLACE INTO user_dictation_profiles VALUES (?,?,?)",
            profile.userId, profile.profileJson, profile.updatedAt,
        )

        // When the user has no row, the UPDATE matches nothing and no row is created; insert is
        // the path that adds one.
        override suspend fun update(profile: UserDictationProfileEntity) = db.execute(
            "UPDATE user_dictation_profiles SET profile_json = ?, updated_at = ? WHERE user_id = ?",
            profile.profileJson, profile.updatedAt, profile.userId,
        )

        override fun observeProfile(userId: String) = db.observe { getProfile(userId) }
    }
}
