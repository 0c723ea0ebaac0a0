/*
 * Records metadata for transcriptionStatsDao in the database module, whose single dependency is
 * AppDatabase under the name database and whose exposed type is TranscriptionStatsDao.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.transcriptionStatsDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.TranscriptionStatsDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiTranscriptionStatsDao
