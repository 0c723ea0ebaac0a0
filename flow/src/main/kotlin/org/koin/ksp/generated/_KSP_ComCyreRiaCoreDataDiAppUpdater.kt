/*
 * Declares appUpdater in the platform data module, which needs three dependencies, the Supabase
 * client, a coroutine context provider and the platform provider, and exposes the result as
 * AppUpdater.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.appUpdater",
  moduleTagId = "h5gel6:ComCyreRiaCoreDataDiPlatformDataModule",
  dependencies = arrayOf(
    "supabase:io.github.jan.supabase.SupabaseClient",
    "coroutineContextProvider:com.almefen.flow.core.domain.coroutines.CoroutineContextProvider",
    "platformProvider:com.almefen.flow.core.domain.platform.PlatformProvider",
  ),
  binds = arrayOf("com.almefen.flow.core.domain.update.AppUpdater"),
)
public class _KSP_ComCyreRiaCoreDataDiAppUpdater
