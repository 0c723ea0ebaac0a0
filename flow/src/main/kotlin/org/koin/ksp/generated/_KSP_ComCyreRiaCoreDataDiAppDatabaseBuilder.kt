/*
 * Describes appDatabaseBuilder in the platform data module, tag h5gel6, which is built from
 * AppDirectories and bound to the androidx.room RoomDatabase.Builder type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.appDatabaseBuilder",
  moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
  dependencies = arrayOf("appDirectories:com.almefen.flow.core.domain.utils.AppDirectories"),
  binds = arrayOf("androidx.room.RoomDatabase.Builder"),
)
public class _KSP_ComCyreRiaCoreDataDiAppDatabaseBuilder
