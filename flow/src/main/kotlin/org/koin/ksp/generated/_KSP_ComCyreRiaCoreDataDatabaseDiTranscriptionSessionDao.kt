/*
 * Declares the transcriptionSessionDao definition for the database module, which pulls AppDatabase
 * in as its database parameter and is bound to the TranscriptionSessionDao type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.database.di.transcriptionSessionDao",
  moduleTagId = "pt2wjb:ComCyreRiaCoreDataDatabaseDiDatabaseModule",
  dependencies = arrayOf("database:com.almefen.flow.core.data.database.AppDatabase"),
  binds = arrayOf("com.almefen.flow.core.data.database.dao.TranscriptionSessionDao"),
)
public class _KSP_ComCyreRiaCoreDataDatabaseDiTranscriptionSessionDao
