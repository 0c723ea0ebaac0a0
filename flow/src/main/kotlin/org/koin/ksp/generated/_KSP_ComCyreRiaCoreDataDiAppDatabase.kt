/*
 * Declares appDatabase in the data module with tag 9hscwj; it takes a RoomDatabase builder named
 * builder and provides AppDatabase, which the DAO definitions depend on.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.appDatabase",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("builder:androidx.room.RoomDatabase.Builder_Expect"),
  binds = arrayOf("com.almefen.flow.core.data.database.AppDatabase"),
)
public class _KSP_ComCyreRiaCoreDataDiAppDatabase
