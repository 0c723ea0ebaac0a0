/*
 * Records the crash tracker definition, which needs a ConfigRepository and is bound as
 * CrashTracker, matching its entry among the h5gel6 module's properties.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.analytics.SentryCrashTracker", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["configRepository:com.almefen.flow.core.domain.config.repository.ConfigRepository"], binds = ["com.almefen.flow.core.domain.analytics.CrashTracker"])
class _KSP_ComCyreRiaCoreDataAnalyticsSentryCrashTracker()
