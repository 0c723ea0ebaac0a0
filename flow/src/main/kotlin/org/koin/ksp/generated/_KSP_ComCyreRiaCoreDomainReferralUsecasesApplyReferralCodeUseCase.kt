/*
 * Marker class giving Koin metadata for ApplyReferralCodeUseCase: the domain module tag plus one
 * required dependency, referralRepository of type ReferralRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.almefen.flow.core.domain.referral.usecases.ApplyReferralCodeUseCase", moduleTagId="lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies=["referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"])
public class _KSP_ComCyreRiaCoreDomainReferralUsecasesApplyReferralCodeUseCase
