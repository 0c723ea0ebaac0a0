/*
 * Reads and writes the user's analytics choice through AnalyticsConfigDao; @Factory gives each
 * injection a new instance.
 */
package com.almefen.flow.core.data.analytics.repository

import com.almefen.flow.core.data.database.dao.AnalyticsConfigDao
import com.almefen.flow.core.data.database.entity.AnalyticsConfigEntity
import com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository
import org.koin.core.annotation.Factory

@Factory(binds = [AnalyticsConfigRepository::class])
class DefaultAnalyticsConfigRepository(
    private val dao: AnalyticsConfigDao,
) : AnalyticsConfigRepository {
    /**
     * With nothing stored yet, analytics counts as on, so it reports until the user turns it off.
     */
    override suspend fun isAnalyticsEnabled(): Boolean = dao.get()?.enabled ?: true

    override suspend fun setAnalyticsEnabled(enabled: Boolean) = dao.upsert(AnalyticsConfigEntity(enabled = enabled))
}
