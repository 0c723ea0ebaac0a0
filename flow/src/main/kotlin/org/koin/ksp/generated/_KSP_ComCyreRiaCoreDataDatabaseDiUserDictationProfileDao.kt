/*
 * Describes userDictationProfileDao in the database module: it needs AppDatabase as database and
 * binds UserDictationProfileDao, which DefaultPersonalizationRepository takes as its profileDao
 * dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.userDictationProfileDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.UserDictationProfileDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiUserDictationProfileDao
