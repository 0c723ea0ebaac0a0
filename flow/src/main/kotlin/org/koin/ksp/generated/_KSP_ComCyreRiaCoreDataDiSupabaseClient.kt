/*
 * Records supabaseClient in the data module, bound to SupabaseClient with no dependencies, which
 * the API definitions and appUpdater consume.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.di.supabaseClient",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  binds = arrayOf("io.github.jan.supabase.SupabaseClient"),
)
public class _KSP_ComCyreRiaCoreDataDiSupabaseClient
