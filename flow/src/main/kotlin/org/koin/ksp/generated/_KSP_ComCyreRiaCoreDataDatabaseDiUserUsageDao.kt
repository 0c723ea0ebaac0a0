/*
 * Records the userUsageDao definition for the database module, resolving AppDatabase as database
 * and exposing the instance as UserUsageDao.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.userUsageDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.UserUsageDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiUserUsageDao
