/*
 * Describes DefaultReferralRepository in the data module, which depends on ReferralApi under the
 * name referralApi and is bound to the domain ReferralRepository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  value = "com.almefen.flow.core.data.referral.repository.DefaultReferralRepository",
  moduleTagId = "9hscwj:ComCyreRiaCoreDataDiDataModule",
  dependencies = arrayOf("referralApi:com.almefen.flow.core.data.referral.network.api.ReferralApi"),
  binds = arrayOf("com.almefen.flow.core.domain.referral.repositories.ReferralRepository"),
)
public class _KSP_ComCyreRiaCoreDataReferralRepositoryDefaultReferralRepository
