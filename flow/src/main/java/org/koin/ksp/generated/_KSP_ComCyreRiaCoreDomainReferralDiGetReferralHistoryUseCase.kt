/*
 * Records Koin metadata for GetReferralHistoryUseCase in the referral domain module. It depends
 * only on ReferralRepository and is bound to its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase
 * Function: getReferralHistoryUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.getReferralHistoryUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf("referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.GetReferralHistoryUseCase"),
)
/**
 * No members; the annotation carries the definition's value, module tag, dependency and binding.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiGetReferralHistoryUseCase
