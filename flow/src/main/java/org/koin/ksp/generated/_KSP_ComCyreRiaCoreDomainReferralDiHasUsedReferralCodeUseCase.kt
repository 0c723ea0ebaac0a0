/*
 * Records Koin metadata for HasUsedReferralCodeUseCase in the referral domain module. It depends
 * on GetUserIdUseCase from the auth domain and on ReferralRepository, so both must be available in
 * the container when it is built.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase
 * Function: hasUsedReferralCodeUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.hasUsedReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf(
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.HasUsedReferralCodeUseCase"),
)
/**
 * Empty; the annotation holds the definition details.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiHasUsedReferralCodeUseCase
