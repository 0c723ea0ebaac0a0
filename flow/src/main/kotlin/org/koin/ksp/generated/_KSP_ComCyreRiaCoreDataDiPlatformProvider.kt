/*
 * Declares platformProvider in the data module with no dependencies, bound to PlatformProvider,
 * which appUpdater in the platform data module requests.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.platformProvider",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  binds = arrayOf("com.almefen.flow.core.domain.platform.PlatformProvider"),
)
public class _KSP_ComCyreRiaCoreDataDiPlatformProvider
