/*
 * Records EnsureUserHasReferralCodeUseCase in the domain module with three dependencies,
 * getUserIdUseCase, authRepository and referralRepository; each entry is a name and a fully
 * qualified type separated by a colon, so Koin can check every one has a definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["getUserIdUseCase:com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase", "authRepository:com.almefen.flow.core.domain.auth.repositories.AuthRepository", "referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"])
public class _KSP_ComCyreRiaCoreDomainReferralUsecasesEnsureUserHasReferralCodeUseCase
