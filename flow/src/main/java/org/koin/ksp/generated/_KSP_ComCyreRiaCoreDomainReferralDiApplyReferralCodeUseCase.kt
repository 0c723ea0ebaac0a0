/*
 * Records Koin metadata for ApplyReferralCodeUseCase in the referral domain module. It needs only
 * ReferralRepository, which the other referral definitions also list.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase
 * Function: applyReferralCodeUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.applyReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf("referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase"),
)
/**
 * Empty marker class that holds the annotation.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiApplyReferralCodeUseCase
