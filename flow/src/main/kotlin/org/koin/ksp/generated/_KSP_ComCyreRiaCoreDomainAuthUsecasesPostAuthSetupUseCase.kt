/*
 * Records Koin metadata for the PostAuthSetupUseCase definition on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is tagged to DomainModule. It depends on EnsureUserExistsUseCase,
 * EnsureUserHasReferralCodeUseCase from the referral package, SyncUseCase and EventDispatcher, so
 * it sits above other use cases in the graph.
 */
@MetaDefinition(value = "com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase", moduleTagId = "lowlkp:ComCyreRiaCoreDomainDiDomainModule", dependencies = ["ensureUserExistsUseCase:com.almefen.flow.core.domain.auth.usecases.EnsureUserExistsUseCase", "ensureUserHasReferralCodeUseCase:com.almefen.flow.core.domain.referral.usecases.EnsureUserHasReferralCodeUseCase", "syncUseCase:com.almefen.flow.core.domain.sync.SyncUseCase", "eventDispatcher:com.almefen.flow.core.domain.events.EventDispatcher"])
public class _KSP_ComCyreRiaCoreDomainAuthUsecasesPostAuthSetupUseCase
