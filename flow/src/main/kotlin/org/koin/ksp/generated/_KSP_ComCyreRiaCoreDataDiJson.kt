/*
 * Declares a data-module json definition bound to kotlinx.serialization Json, which the
 * personalization and payment definitions take.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.json",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  binds = arrayOf("kotlinx.serialization.json.Json"),
)
public class _KSP_ComCyreRiaCoreDataDiJson
