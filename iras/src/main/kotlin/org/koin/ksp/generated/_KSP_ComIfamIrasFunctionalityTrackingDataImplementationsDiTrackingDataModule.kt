/*
 * Attaches metadata to an empty class naming TrackingDataModule as an object module, id 4e9zwe, in
 * the default configuration.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
  id = "4e9zwe",
  value = "com.drareto.iras.functionality.tracking.data.implementations.di.TrackingDataModule",
  configurations = arrayOf("default"),
  isObject = true
)
class _KSP_ComIfamIrasFunctionalityTrackingDataImplementationsDiTrackingDataModule
