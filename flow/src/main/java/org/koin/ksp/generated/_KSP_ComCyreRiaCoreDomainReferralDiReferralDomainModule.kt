/*
 * Marks the referral domain module; the referral definitions' moduleTagId values start with this
 * id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.domain.referral.di.ReferralDomainModule", id = "q0kkvd")
class _KSP_ComCyreRiaCoreDomainReferralDiReferralDomainModule
