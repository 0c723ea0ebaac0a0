/*
 * Declares DefaultSttProviderApi in the data module, built from the SupabaseClient as supabase and
 * bound to SttProviderApi, which DefaultSttProviderRepository takes as api.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.sttprovider.network.DefaultSttProviderApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("supabase:io.github.jan.supabase.SupabaseClient"),
  binds = arrayOf("com.almefen.flow.core.data.sttprovider.network.SttProviderApi"),
)
public class _KSP_ComCyreRiaCoreDataSttproviderNetworkDefaultSttProviderApi
