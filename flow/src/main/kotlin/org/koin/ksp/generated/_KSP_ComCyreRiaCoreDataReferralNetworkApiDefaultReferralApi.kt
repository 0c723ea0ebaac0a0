/*
 * Declares DefaultReferralApi in the data module, constructed with the SupabaseClient as supabase
 * and bound to ReferralApi for DefaultReferralRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.referral.network.api.DefaultReferralApi",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("supabase:io.github.jan.supabase.SupabaseClient"),
  binds = arrayOf("com.almefen.flow.core.data.referral.network.api.ReferralApi"),
)
public class _KSP_ComCyreRiaCoreDataReferralNetworkApiDefaultReferralApi
