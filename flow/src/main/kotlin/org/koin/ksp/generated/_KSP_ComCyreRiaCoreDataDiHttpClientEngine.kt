/*
 * Records a dependency-free httpClientEngine definition in the data module, bound to the Ktor
 * HttpClientEngine type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.httpClientEngine",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  binds = arrayOf("io.ktor.client.engine.HttpClientEngine"),
)
public class _KSP_ComCyreRiaCoreDataDiHttpClientEngine
