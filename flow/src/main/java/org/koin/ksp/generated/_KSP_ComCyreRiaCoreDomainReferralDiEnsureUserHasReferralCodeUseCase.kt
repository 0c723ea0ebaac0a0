/*
 * Records Koin metadata for EnsureUserHasReferralCodeUseCase in the referral domain module. It has
 * the longest dependency list in this domain: GetUserIdUseCase, AuthRepository and
 * ReferralRepository. All three must be resolvable in the container before this use case can be
 * built.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase
 * Function: ensureUserHasReferralCodeUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.ensureUserHasReferralCodeUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf(
        "getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase",
        "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository",
        "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository",
    ),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase"),
)
/**
 * Only the annotation matters here.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiEnsureUserHasReferralCodeUseCase
