/*
 * Records the analytics tracker definition of the module tagged h5gel6, with the same value,
 * dependencies and binds as its entry among that module's top-level annotated properties.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.almefen.flow.core.data.analytics.AmplitudeAnalyticsTracker", moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule", dependencies = ["configRepository:com.almefen.flow.core.domain.analytics.repository.AnalyticsConfigRepository", "deviceInfo:com.almefen.flow.core.domain.values.DeviceInfo"], binds = ["com.almefen.flow.core.domain.analytics.AnalyticsTracker", "com.almefen.flow.core.domain.logging.Loggeable"])
class _KSP_ComCyreRiaCoreDataAnalyticsAmplitudeAnalyticsTracker()
