/*
 * Keeps a user's word count and word limit in user_usage through AppDatabase, writing and reading
 * the three columns by position, and removes the row in deleteByUserId.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.UserUsageEntity
import kotlinx.coroutines.flow.Flow

interface UserUsageDao {
    suspend fun upsert(usage: UserUsageEntity)
    suspend fun getByUserId(userId: String): UserUsageEntity?
    fun observeByUserId(userId: String): Flow<UserUsageEntity?>
    suspend fun deleteByUserId(userId: String)

    class Sql(private val db: AppDatabase) : UserUsageDao {
        override suspend fun upsert(usage: UserUsageEntity) = with(usage) {
            db.execute("INSERT OR REPLACE INTO user_usage VALUES (?,?,?)", userId, words, wordLimit)
        }

        override suspend fun getByUserId(userId: String) =
            db.query("SELECT * FROM user_usage WHERE user_id = ?", userId) {
                // A NULL limit column reads back as a null wordLimit; a stored number is read as a
                // Long and narrowed with toInt.
                UserUsageEntity(getText(0), getInt(1), longOrNull(2)?.toInt())
            }.firstOrNull()

        override fun observeByUserId(userId: String) = db.observe { getByUserId(userId) }

        override suspend fun deleteByUserId(userId: String) = db.execute("DELETE FROM user_usage WHERE user_id = ?", userId)
    }
}
