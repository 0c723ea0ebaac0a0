/*
 * Declares DefaultConfigRepository as ConfigRepository, built from LocalConfigDao and a
 * PlatformProvider, the same provider type DesktopAppDirectories depends on.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.config.DefaultConfigRepository",
    moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
    binds = ["com.almefen.flow.core.domain.config.repository.ConfigRepository"],
    dependencies = ["localConfigDao:com.almefen.flow.core.data.database.dao.LocalConfigDao", "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider"]
)
class _KSP_ComCyreRiaCoreDataConfigDefaultConfigRepository
