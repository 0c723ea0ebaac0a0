/*
 * Records SubscriptionApi in the data module, which takes the SupabaseClient as supabaseClient,
 * binds Loggeable, and is requested by DefaultSubscriptionRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.subscription.network.api.SubscriptionApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("supabaseClient:io.github.jan.supabase.SupabaseClient"),
  binds = arrayOf("com.almefen.flow.core.domain.logging.Loggeable"),
)
public class _KSP_ComCyreRiaCoreDataSubscriptionNetworkApiSubscriptionApi
