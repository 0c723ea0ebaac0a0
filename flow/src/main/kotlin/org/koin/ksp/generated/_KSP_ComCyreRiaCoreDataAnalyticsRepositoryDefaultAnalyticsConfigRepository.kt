/*
 * Records DefaultAnalyticsConfigRepository in the module tagged 9hscwj. It needs an
 * AnalyticsConfigDao and is bound as AnalyticsConfigRepository, the type the analytics tracker
 * depends on.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.analytics.repository.DefaultAnalyticsConfigRepository", moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule", dependencies = ["dao:com.almefen.flow.core.data.database.dao.AnalyticsConfigDao"], binds = ["com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository"])
class _KSP_ComCyreRiaCoreDataAnalyticsRepositoryDefaultAnalyticsConfigRepository()
