/*
 * Describes the sttProviderDao definition in the database module: it needs AppDatabase, named
 * database, and provides SttProviderDao, which DefaultSttProviderRepository requests as dao.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.sttProviderDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.SttProviderDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiSttProviderDao
