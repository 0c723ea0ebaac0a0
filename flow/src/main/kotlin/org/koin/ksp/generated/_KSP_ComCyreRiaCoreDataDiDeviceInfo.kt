/*
 * Declares a deviceInfo definition in the data module that has no dependencies and is exposed as
 * DeviceInfo.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.deviceInfo",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  binds = arrayOf("com.almefen.flow.core.domain.values.DeviceInfo"),
)
public class _KSP_ComCyreRiaCoreDataDiDeviceInfo
