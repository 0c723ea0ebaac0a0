/*
 * Declares DatabaseModule with the id that its definitions use as the prefix of their moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.almefen.flow.core.data.database.di.DatabaseModule",
    id = "pt2wjb"
)
class _KSP_ComCyreRiaCoreDataDatabaseDiDatabaseModule
