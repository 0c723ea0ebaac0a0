/*
 * Declares PaymentApi in the data module with the SupabaseClient and Json as dependencies; binds
 * lists Loggeable, and DefaultPaymentRepository requests it by the PaymentApi type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.subscription.network.api.PaymentApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf(
    "supabaseClient:io.github.jan.supabase.SupabaseClient",
    "json:kotlinx.serialization.json.Json",
  ),
  binds = arrayOf("com.almefen.flow.core.domain.logging.Loggeable"),
)
public class _KSP_ComCyreRiaCoreDataSubscriptionNetworkApiPaymentApi
