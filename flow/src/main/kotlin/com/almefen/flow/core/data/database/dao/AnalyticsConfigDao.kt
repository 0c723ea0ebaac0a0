/*
 * Stores the analytics switch as a row in analytics_config.
 */
package com.almefen.flow.core.data.database.dao

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.entity.AnalyticsConfigEntity

interface AnalyticsConfigDao {
    suspend fun get(): AnalyticsConfigEntity?
    suspend fun upsert(config: AnalyticsConfigEntity)

    class Sql(private val db: AppDatabase) : AnalyticsConfigDao {
        // Only the row with id 1 is read, and the result is null when that row is missing.
        override suspend fun get() =
            db.query("SELECT * FROM analytics_config WHERE id = 1") { AnalyticsConfigEntity(getInt(0), getBoolean(1)) }
                .firstOrNull()

        // Writes under config.id and replaces any row with that id, so only an id of 1 is seen by
        // get.
        override suspend fun upsert(config: AnalyticsConfigEntity) =
            db.execute("INSERT OR REPLACE INTO analytics_config VALUES (?,?)", config.id, config.enabled)
    }
}
