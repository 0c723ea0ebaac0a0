/*
 * Describes PlatformDataModule with id h5gel6, the prefix its definitions' module tags carry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
  value = "com.almefen.flow.core.data.di.PlatformDataModule",
  id = "h5gel6",
)
public class _KSP_ComCyreRiaCoreDataDiPlatformDataModule
