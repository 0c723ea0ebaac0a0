/*
 * Declares Koin metadata for the localConfigDao definition in the database module, which takes
 * AppDatabase as its database parameter and exposes LocalConfigDao.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.localConfigDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.LocalConfigDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiLocalConfigDao
