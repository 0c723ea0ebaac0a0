/*
 * Records Koin metadata for GetUserReferralCodeUseCase in the referral domain module. It needs
 * only ReferralRepository; unlike HasUsedReferralCodeUseCase, it lists no GetUserIdUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase
 * Function: getUserReferralCodeUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.getUserReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf("referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.GetUserReferralCodeUseCase"),
)
/**
 * Empty class whose annotation is its only content.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiGetUserReferralCodeUseCase
