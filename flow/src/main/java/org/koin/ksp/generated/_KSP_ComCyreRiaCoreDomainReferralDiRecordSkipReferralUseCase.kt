/*
 * Records Koin metadata for RecordSkipReferralUseCase in the referral domain module. Its single
 * dependency is ReferralRepository, and it is bound to its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Generated Koin definition for referral domain.
 *
 * Class: com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase
 * Function: recordSkipReferralUseCase
 */
@MetaDefinition(
    value = "com.almefen.flow.core.domain.referral.di.recordSkipReferralUseCase",
    moduleTagId = "q0kkvd:ComCyreRiaCoreDomainReferralDiReferralDomainModule",
    dependencies = arrayOf("referralRepository:com.almefen.flow.core.domain.referral.repositories.ReferralRepository"),
    binds = arrayOf("com.almefen.flow.core.domain.referral.usecases.RecordSkipReferralUseCase"),
)
/**
 * No members of its own; only the annotation is used.
 */
class _KSP_ComCyreRiaCoreDomainReferralDiRecordSkipReferralUseCase
