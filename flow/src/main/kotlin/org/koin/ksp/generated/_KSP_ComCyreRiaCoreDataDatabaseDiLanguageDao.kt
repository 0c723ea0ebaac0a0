/*
 * Declares the LanguageDao definition of the database module, obtained from AppDatabase, in the
 * same shape as the analytics config DAO definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.database.di.languageDao",
    moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
    binds = ["com.almefen.flow.core.data.database.dao.LanguageDao"],
    dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase"]
)
class _KSP_ComCyreRiaCoreDataDatabaseDiLanguageDao
