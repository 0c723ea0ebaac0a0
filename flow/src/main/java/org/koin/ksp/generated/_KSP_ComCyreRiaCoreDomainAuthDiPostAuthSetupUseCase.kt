/*
 * Declares postAuthSetupUseCase in the auth module, bound to PostAuthSetupUseCase. Three of its
 * four dependencies reach outside auth: the EventBus and SyncUseCase come from the domain module
 * and EnsureUserHasReferralCodeUseCase from the referral package, alongside this module's
 * EnsureUserExistsUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.almefen.flow.core.domain.auth.di.postAuthSetupUseCase",
    binds = [ "com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase"],
    moduleTagId = "yp8cz:ComCyreRiaCoreDomainAuthDiAuthDomainModule",
    dependencies = [ "eventBus:com.almefen.flow.core.domain.events.EventBus", "ensureUserExistsUseCase:com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase", "ensureUserHasReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase", "syncUseCase:com.almefen.flow.core.domain.sync.SyncUseCase"]
)
class _KSP_ComCyreRiaCoreDomainAuthDiPostAuthSetupUseCase()
