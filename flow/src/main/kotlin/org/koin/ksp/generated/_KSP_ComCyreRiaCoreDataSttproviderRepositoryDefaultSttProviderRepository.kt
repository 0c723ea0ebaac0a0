/*
 * Describes DefaultSttProviderRepository, built from SttProviderApi as api and SttProviderDao as
 * dao, and bound to both SttProviderRepository and Synchronizable, so either type resolves to this
 * definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.sttprovider.repository.DefaultSttProviderRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf(
    "api:com.almefen.flow.core.data.sttprovider.network.SttProviderApi",
    "dao:com.almefen.flow.core.data.database.dao.SttProviderDao",
  ),
  binds = arrayOf(
    "com.almefen.flow.core.domain.sttprovider.repository.SttProviderRepository",
    "com.almefen.flow.core.domain.sync.Synchronizable",
  ),
)
public class _KSP_ComCyreRiaCoreDataSttproviderRepositoryDefaultSttProviderRepository
