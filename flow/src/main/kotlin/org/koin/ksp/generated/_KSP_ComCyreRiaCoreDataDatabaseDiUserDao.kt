/*
 * Declares the userDao definition in the database module, built from AppDatabase passed as
 * database and registered under the UserDao type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.userDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.UserDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiUserDao
