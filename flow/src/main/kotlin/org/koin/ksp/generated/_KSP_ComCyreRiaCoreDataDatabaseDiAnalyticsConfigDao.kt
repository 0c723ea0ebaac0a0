/*
 * Declares the AnalyticsConfigDao definition of the database module, obtained from AppDatabase;
 * its moduleTagId prefix matches the id declared for DatabaseModule.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.data.database.di.analyticsConfigDao",
    moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
    binds = ["com.almefen.flow.core.data.database.dao.AnalyticsConfigDao"],
    dependencies = ["database:com.almefen.flow.core.data.database.AppDatabase"]
)
class _KSP_ComCyreRiaCoreDataDatabaseDiAnalyticsConfigDao
