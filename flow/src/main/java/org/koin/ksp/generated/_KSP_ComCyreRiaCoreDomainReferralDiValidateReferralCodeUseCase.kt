/*
 * Records Koin metadata for ValidateReferralCodeUseCase in the referral domain module. It depends
 * only on ReferralRepository, listed under the parameter name referralRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.ValidateReferralCodeUseCase
 * Function: validateReferralCodeUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.validateReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf("referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.ValidateReferralCodeUseCase"),
)
/**
 * Empty class that exists to carry the annotation.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiValidateReferralCodeUseCase
