/*
 * Declares DefaultLanguageApi in the data module, constructed with the SupabaseClient as supabase
 * and exposed as LanguageApi for DefaultLanguageRepository to consume.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.language.network.DefaultLanguageApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("supabase:io.github.jan.supabase.SupabaseClient"),
  binds = arrayOf("com.almefen.flow.core.data.language.network.LanguageApi"),
)
public class _KSP_ComCyreRiaCoreDataLanguageNetworkDefaultLanguageApi
