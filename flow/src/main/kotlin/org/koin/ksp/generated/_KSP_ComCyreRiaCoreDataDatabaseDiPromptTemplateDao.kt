/*
 * Records the promptTemplateDao definition under the database module tag, resolving AppDatabase as
 * its database dependency and binding the result to PromptTemplateDao.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.promptTemplateDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.PromptTemplateDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiPromptTemplateDao
