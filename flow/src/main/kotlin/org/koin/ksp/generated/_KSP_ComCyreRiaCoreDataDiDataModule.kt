/*
 * Describes DataModule with id 9hscwj, which includes AudioDataModule and DatabaseModule so their
 * definitions load together with its own.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
  value = "com.almefen.flow.core.data.di.DataModule",
  id = "9hscwj",
  includes = arrayOf(
    "com.almefen.flow.core.data.audio.di.AudioDataModule",
    "com.almefen.flow.core.data.database.di.DatabaseModule",
  ),
)
public class _KSP_ComCyreRiaCoreDataDiDataModule
